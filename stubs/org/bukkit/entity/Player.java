// Stand-in: the server API's player.
package org.bukkit.entity;

import org.bukkit.World;

public class Player{
	private final World world;
	public Player(World world){
		this.world = world;
	}
	public World getWorld(){
		return world;
	}
}
