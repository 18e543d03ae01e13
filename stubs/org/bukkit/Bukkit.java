// Stand-in: the server API's entry point.
package org.bukkit;

import org.bukkit.craftbukkit.v1_9_R2.Server;

public class Bukkit{
	private static Server server;
	/**
	 * Replaces any earlier server, unlike Bukkit, which throws once one is set.
	 */
	public static void setServer(Server server){
		Bukkit.server = server;
	}
	public static Server getServer(){
		return server;
	}
	public static Server getPluginManager(){
		return server;
	}
}
