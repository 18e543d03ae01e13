// Stand-in: the server's sound and its key.
package net.minecraft.server.v1_9_R2;

public class SoundEffect{
	private MinecraftKey b;
	public SoundEffect(String name){
		b = new MinecraftKey(name);
	}
	static class MinecraftKey{
		private String name;
		MinecraftKey(String name){
			this.name = name;
		}
		String a(){
			return name;
		}
	}
}
