// Stand-in: the server API's cancellable event.
package org.bukkit.event;

public interface Cancellable{
	boolean isCancelled();
	void setCancelled(boolean cancel);
}
