// Stand-in: the packet listener's handler.
package org.inventivetalent.packetlistener.handler;

public abstract class PacketHandler{
	public abstract void onSend(SentPacket packet);
	public abstract void onReceive(ReceivedPacket packet);
}
