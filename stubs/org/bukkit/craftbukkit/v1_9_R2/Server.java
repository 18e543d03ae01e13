// Stand-in for the game server: loads the plug-in from plugin.yml, runs console lines and
// sends sound packets to one player. Its package gives the version.
package org.bukkit.craftbukkit.v1_9_R2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.server.v1_9_R2.PacketPlayOutCustomSoundEffect;
import net.minecraft.server.v1_9_R2.PacketPlayOutNamedSoundEffect;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.inventivetalent.packetlistener.PacketListenerAPI;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender{
	public final Player player = new Player(new World());
	private final PacketListenerAPI packets = new PacketListenerAPI();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;
	public Server(File plugins) throws ReflectiveOperationException{
		Bukkit.setServer(this);
		Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName("" + yml.get("main")).getConstructor().newInstance();
		plugin.init(new File(plugins, "" + yml.get("name")), yml.get("commands").keySet());
		plugin.onEnable();
	}
	public Server getPluginManager(){
		return this;
	}
	/**
	 * Keeps the listener and ignores the plug-in, which may be null; Bukkit refuses a plug-in that
	 * is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}
	public void callEvent(Event event){
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				// Calls every public handler method whose parameter accepts the event, with no
				// priorities or ignoreCancelled checks, unlike Bukkit's handler lists.
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					try{
						method.invoke(listener, event);
					}catch(ReflectiveOperationException e){
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
	// Runs a line such as "soundcancel add foo" as the sender.
	public void dispatch(CommandSender sender, String line){
		String[] words = line.replaceFirst("^/", "").split(" +");
		Command command = plugin.getCommand(words[0]);
		if(command == null){
			sender.sendMessage("Unknown command.");
		}else{
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	// The console holds every permission.
	public boolean hasPermission(String permission){
		return true;
	}
	public void sendMessage(String message){
		System.out.println(message.replaceAll("\u00a7.", ""));
	}
	// False where a packet handler dropped the packet.
	public boolean send(Object packet){
		return packets.send(player, packet);
	}
	public static void main(String[] args) throws Exception{
		Server server = new Server(new File("plugins"));
		for(Scanner in = new Scanner(System.in); in.hasNextLine();){
			String line = in.nextLine().trim();
			String[] words = line.split(" ");
			if(words[0].equals("playsound") || words[0].equals("customsound")){
				PacketPlayOutCustomSoundEffect custom = new PacketPlayOutCustomSoundEffect(words[words.length - 1], 12.5, 64, -3.5, 1, 1);
				boolean sent = server.send(words[0].equals("customsound") ? custom : new PacketPlayOutNamedSoundEffect(custom.a, 12.5, 64, -3.5, 1, 1));
				server.sendMessage(sent ? "The player hears " + custom.a : "The packet was dropped.");
			}else{
				server.dispatch(server, line);
			}
		}
	}
}
