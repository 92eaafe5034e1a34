// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

public class Bukkit {
	static Server server;

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}
}
