/*
 * Hooks outgoing sound packets, turns each into a SoundSendEvent and applies the event's result
 * back to the packet. Both branches skip packets without a player.
 */
package com.qualavel.soundcancel.listeners;

import com.qualavel.soundcancel.api.ReflectedObject;
import com.qualavel.soundcancel.api.SoundSendEvent;

import org.bukkit.Bukkit;
import org.inventivetalent.packetlistener.PacketListenerAPI;
import org.inventivetalent.packetlistener.handler.PacketHandler;
import org.inventivetalent.packetlistener.handler.ReceivedPacket;
import org.inventivetalent.packetlistener.handler.SentPacket;

public class SoundCanceller extends PacketHandler{
	private int version;
	public SoundCanceller(){
		PacketListenerAPI.addPacketHandler(this);
		String name = Bukkit.getServer().getClass().getPackage().getName();
		// A package such as org.bukkit.craftbukkit.v1_8_R3 splits on "_" to give "8" at index 1.
		version = Integer.parseInt(name.split("_")[1]);
		System.out.println("The server version should be 1." + version + " if it is not, please contact exampledev as there might be errors while using SoundCancellerAPI.");
	}
	@Override
	public void onReceive(ReceivedPacket packet) {
	}
	
	@Override
	public void onSend(SentPacket packet){
		// On version 8 or lower, a named sound packet keeps its name as a String in field "a", so
		// it takes the same path as the custom sound packet.
		if(packet.getPacketName().equals("PacketPlayOutCustomSoundEffect") || (packet.getPacketName().equals("PacketPlayOutNamedSoundEffect") && version <= 8)){
			if(packet.getPlayer() == null || !packet.hasPlayer()){
				return;
			}
			ReflectedObject object = new ReflectedObject(packet.getPacket());
			String name = (String)object.get("a").toObject();
			SoundSendEvent event = new SoundSendEvent(name, object, packet.getPlayer(), true);
			Bukkit.getPluginManager().callEvent(event);
			// Writes back any name a listener set through setSound.
			object.setField("a", event.getSoundName());
			packet.setCancelled(event.isCancelled());
		}
		else if(packet.getPacketName().equals("PacketPlayOutNamedSoundEffect")){
			if(packet.getPlayer() == null || !packet.hasPlayer()){
				return;
			}
			ReflectedObject object = new ReflectedObject(packet.getPacket());
			// Here field "a" is an effect object, and the name comes from calling "a" on its "b"
			// key.
			ReflectedObject effect = new ReflectedObject(packet.getPacketValue("a"));
			ReflectedObject key = effect.get("b");
			if(key == null){
				System.out.println("Key is null line 50 SoundCanceller.java");
				return;
			}
			String name = (String)key.getMethod("a").invoke().toObject();
			if(name == null){
				System.out.println("Name is null line 74 SoundCanceller.java");
				return;
			}
			// Passes false because this path never writes the name back to the packet.
			SoundSendEvent event = new SoundSendEvent(name, object, packet.getPlayer(), false);
			Bukkit.getPluginManager().callEvent(event);
			packet.setCancelled(event.isCancelled());
		}
	}

}
