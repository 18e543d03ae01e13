package com.qualavel.soundcancel.api;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by SoundCanceller for each sound packet sent to a player.
 */
public class SoundSendEvent extends Event implements Cancellable{
	
	private static HandlerList list = new HandlerList();
	
	private boolean cancelled;
	private String name;
	private Location loc;
	private float volume;
	private float pitch;
	private boolean canChangeSound;
	
	private Player p;
	
	/**
	 * p must be non-null because its world is used. The packet must hold ints in c, d, e and g and
	 * a float in f, or the casts fail.
	 */
	public SoundSendEvent(String name, ReflectedObject packet, Player p, boolean canChangeSound){
		this.cancelled = false;
		this.name = name;
		// Coordinates are stored at 8 units per block and truncated by integer division. For
		// example, c=100 gives x=12.
		loc = new Location(p.getWorld(), (int)packet.get("c").toObject() / 8, (int)packet.get("d").toObject() / 8, (int)packet.get("e").toObject() / 8);
		volume = (float)packet.get("f").toObject();
		// Pitch is stored scaled by 63. For example, g=63 gives 1.0 and g=126 gives 2.0.
		pitch = (int)packet.get("g").toObject() / 63.0F;
		this.p = p;
		this.canChangeSound = canChangeSound;
	}
	public boolean canChangeSound(){
		return canChangeSound;
	}
	/**
	 * Sets the sound that will be sent.
	 * Does nothing if {@link #canChangeSound()} is false.
	 */
	public void setSound(String name){
		if(canChangeSound){
			this.name = name;
		}
	}
	/**
	 * Gets location of sound:
	 * x = c / 8
	 * y = d / 8
	 * z = e / 8
	 * @return Location of sound
	 */
	public Location getLocation(){
		return loc;
	}
	/**
	 * Gets volume of sound.
	 */
	public float getVolume(){
		return volume;
	}
	/**
	 * Gets pitch of sound.
	 * g/63
	 */
	public float getPitch(){
		return pitch;
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean b) {
		this.cancelled = b;
	}
	/**
	 * Gets sound name sent
	 */
	public String getSoundName(){
		return name;
	}
	/**
	 * Gets player.
	 */
	public Player getPlayer(){
		return p;
	}

	@Override
	public HandlerList getHandlers() {
		return list;
	}
	public static HandlerList getHandlerList(){
		return list;
	}
}
