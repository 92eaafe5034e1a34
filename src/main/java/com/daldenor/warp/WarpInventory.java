/*
 * Reacts to clicks in the warp menu and to right-clicks with the configured item. A click in an
 * inventory whose title equals the configured title is cancelled, warps.yml is reread, and the
 * clicked icon's name is mapped back to a warp whose stored location the player is teleported to.
 * Right-clicking air or a block while holding the item whose numeric id equals config "Item" runs
 * the warp command, which opens that menu.
 */
package com.daldenor.warp;

import com.daldenor.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class WarpInventory implements Listener {
	
	public Main plugin;
	public ItemStack WARP;
	FileConfiguration warps;

	
	
	public WarpInventory(Main plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		
		Player player = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		
		if(e.getInventory().getTitle().equalsIgnoreCase(plugin.getConfig().getString("Inventory.Title").replace('&', '§'))){
			// Cancelling stops the icons from being taken out of the menu.
			e.setCancelled(true);
			// Reread on each click so warps saved or changed by the command executor are seen.
			warps = YamlConfiguration.loadConfiguration(new File("plugins/FancyWarps", "warps.yml"));
				if(item == null || item.getItemMeta() == null || item.getItemMeta().getDisplayName() == null) return;
				// The clicked icon's display name is the warp key, with '&' for '§'.
				String prefix = "warps." + item.getItemMeta().getDisplayName().replace('§', '&') + ".";
				 World w =  Bukkit.getWorld(warps.getString(prefix + "world"));
				 double x = warps.getDouble(prefix + "x");
				 double y = warps.getDouble(prefix + "y");
				 double z = warps.getDouble(prefix + "z");
				 double yaw = warps.getDouble(prefix + "yaw");
				 double pitch = warps.getDouble(prefix + "pitch");
				 // Yaw and pitch come back from YAML as doubles and are narrowed to the float
				 // values Location takes.
				 Location l = new Location(w, x, y, z, (float)yaw,(float) pitch);
			player.teleport(l);
			player.playSound(player.getEyeLocation(), Sound.CHICKEN_EGG_POP, 1, 1);
			player.closeInventory();
		}
		
	}
	
	// WARP ICON
	@EventHandler
	public void onCompassOpen(PlayerInteractEvent e){
		Player player = e.getPlayer();
		ItemStack heldItem = player.getItemInHand();
		
		// Both right-click actions count, so the menu opens whether or not the player aims at a
		// block.
		if(e.getAction() == Action.RIGHT_CLICK_AIR | e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(heldItem.getType().getId() == plugin.getConfig().getInt("Item")){
				player.performCommand("warp");
			}
		}
	}
	

}
