// Stand-in: the packet listener's received packet; none come here.
package org.inventivetalent.packetlistener.handler;

public class ReceivedPacket{
}
