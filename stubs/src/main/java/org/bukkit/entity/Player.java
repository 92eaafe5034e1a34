// Stand-in for a player: place, held item, open menu.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final Server server;
	public Location location;
	public ItemStack hand = new ItemStack(Material.AIR);
	public Inventory open;
	public boolean op = true;

	public Player(Server server, Location location) {
		super("Player");
		this.server = server;
		this.location = location;
	}

	/**
	 * Here any permission follows op alone, ignoring Bukkit's permission defaults.
	 */
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	/**
	 * Same as the feet here; Bukkit adds the eye height.
	 */
	public Location getEyeLocation() { return location; }
	public ItemStack getItemInHand() { return hand; }
	public boolean performCommand(String command) { return server.dispatch(this, command); }

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("Player opens " + inventory);
	}

	public void closeInventory() {
		open = null;
		System.out.println("Player closes the inventory");
	}

	public void teleport(Location to) {
		location = to;
		System.out.println("Player teleports to " + to);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) { System.out.println("Player hears " + sound); }
}
