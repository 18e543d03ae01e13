// Stand-in: the server's named sound packet.
package net.minecraft.server.v1_9_R2;

/**
 * The server's own packet takes a SoundEffect and a sound category; this stub builds the effect
 * from a name and has no category.
 */
public class PacketPlayOutNamedSoundEffect extends SoundPacket{
	private SoundEffect a;
	public PacketPlayOutNamedSoundEffect(String name, double x, double y, double z, float volume, float pitch){
		super(x, y, z, volume, pitch);
		a = new SoundEffect(name);
	}
}
