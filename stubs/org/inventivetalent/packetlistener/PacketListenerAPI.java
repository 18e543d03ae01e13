// Stand-in: the packet listener plug-in.
package org.inventivetalent.packetlistener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.inventivetalent.packetlistener.handler.PacketHandler;
import org.inventivetalent.packetlistener.handler.SentPacket;

public class PacketListenerAPI{
	private static PacketListenerAPI instance;
	private final List<PacketHandler> handlers = new ArrayList<>();
	public PacketListenerAPI(){
		instance = this;
	}
	public static void addPacketHandler(PacketHandler handler){
		instance.handlers.add(handler);
	}
	// False where a handler dropped the packet.
	public boolean send(Player player, Object packet){
		SentPacket sent = new SentPacket(player, packet);
		for(PacketHandler handler : handlers){
			handler.onSend(sent);
		}
		return !sent.isCancelled();
	}
}
