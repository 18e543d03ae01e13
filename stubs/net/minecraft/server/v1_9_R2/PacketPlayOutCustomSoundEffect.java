// Stand-in: the server's custom sound packet.
package net.minecraft.server.v1_9_R2;

public class PacketPlayOutCustomSoundEffect extends SoundPacket{
	public String a;
	public PacketPlayOutCustomSoundEffect(String name, double x, double y, double z, float volume, float pitch){
		super(x, y, z, volume, pitch);
		a = name;
	}
}
