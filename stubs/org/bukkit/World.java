// Stand-in: the server API's world.
package org.bukkit;

public class World{
}
