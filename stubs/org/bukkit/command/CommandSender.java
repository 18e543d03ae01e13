// Stand-in: the server API's command sender.
package org.bukkit.command;

public interface CommandSender{
	boolean hasPermission(String permission);
	void sendMessage(String message);
}
