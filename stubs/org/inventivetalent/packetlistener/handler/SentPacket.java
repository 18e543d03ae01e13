// Stand-in: the packet listener's sent packet.
package org.inventivetalent.packetlistener.handler;

import java.lang.reflect.Field;

import org.bukkit.entity.Player;

public class SentPacket{
	private final Player player;
	private final Object packet;
	private boolean cancelled;
	public SentPacket(Player player, Object packet){
		this.player = player;
		this.packet = packet;
	}
	public String getPacketName(){
		return packet.getClass().getSimpleName();
	}
	public Player getPlayer(){
		return player;
	}
	public boolean hasPlayer(){
		return player != null;
	}
	public Object getPacket(){
		return packet;
	}
	public Object getPacketValue(String name){
		try{
			Field field = packet.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(packet);
		}catch(ReflectiveOperationException e){
			throw new IllegalArgumentException(e);
		}
	}
	public boolean isCancelled(){
		return cancelled;
	}
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
