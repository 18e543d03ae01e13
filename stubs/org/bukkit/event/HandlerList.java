// Stand-in: the server API's handler list.
package org.bukkit.event;

public class HandlerList{
}
