// Stand-in: what the server's sound packets share.
package net.minecraft.server.v1_9_R2;

public abstract class SoundPacket{
	private int c, d, e, g;
	private float f;
	// The place goes in at eight times the block position and the pitch at 63 times.
	protected SoundPacket(double x, double y, double z, float volume, float pitch){
		c = (int)(x * 8);
		d = (int)(y * 8);
		e = (int)(z * 8);
		f = volume;
		g = (int)(pitch * 63);
	}
}
