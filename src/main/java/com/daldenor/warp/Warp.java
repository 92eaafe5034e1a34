/*
 * Handles four commands by label: warp opens a chest menu of saved warps, setwarp stores the
 * player's position and held item as a warp, delwarp removes one, and warpmodify changes a warp's
 * lore or icon. All four share one YAML configuration backed by warps.yml, and each change is
 * saved to disk at once. The menu rereads the file before building. Each warp lives under
 * warps.<name> with world, x, y, z, yaw, pitch, a numeric icon id and an optional lore list.
 * WarpInventory recognises the menu by its configured title and finds the warp from an icon's
 * display name.
 */
package com.daldenor.warp;

import com.daldenor.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Warp implements CommandExecutor{

	/**
	 * The path is relative to the server's working directory, and the file is read once when the
	 * executor is built.
	 */
	public File warpsFile = new File("plugins/FancyWarps", "warps.yml");
	public FileConfiguration warps = YamlConfiguration.loadConfiguration(warpsFile);
	
	private Main plugin;

	/**
	 * Six rows of nine slots, so slot indices run from 0 to 53.
	 */
	int size = 54;
	
	public Warp(Main plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		// Stays null for the console, so setwarp and warpmodify answer with a message and warp
		// does nothing.
		Player player = null;
		if(sender instanceof Player){
			player = (Player) sender;
			
		}
		// WARP
		if(label.equalsIgnoreCase("warp")){
			if(player != null){
				if(player.hasPermission("fw.warp")){
					// Inventory.Title is read with '&' turned into '§', the same way WarpInventory
					// builds the title it matches clicks against.
					Inventory inv = plugin.getServer().createInventory(null, size, plugin.getConfig().getString("Inventory.Title").replace('&', '§'));
					int i = 0;
						// LOADING WARPS
						try {
							// Reloading here makes the menu reflect edits written to warps.yml
							// since the executor was built; on failure the last loaded content is
							// used.
							warps.load(warpsFile);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}
						if(warps.contains("warps")) for(String warp : warps.getConfigurationSection("warps").getKeys(false)){	
								// Checked before the slot jump below, so a warp reaching this
								// point with i = 46 or more closes the player's inventory without
								// opening the menu.
								if(i > 45){
									player.closeInventory();
									player.sendMessage("§6[FancyWarps] §7Too many Warps!");
									return true;
								}
								
								// Once i passes 9, 18, 27 or 36 it is moved up to 18, 27, 36 or
								// 45; for example the eleventh warp arrives with i = 10 and is
								// placed in slot 18.
								if(i>36) i = 45;
								else if(i>27) i = 36;
								else if(i>18) i = 27;
								else if(i>9) i = 18;
	
								// SETTING ICON
								ItemStack item = new ItemStack(warps.getInt("warps." + warp + ".icon"));
								// SETTING NAME
								ItemMeta meta = item.getItemMeta();
									// The warp key becomes the display name, and WarpInventory
									// turns '§' back into '&' to find the key again.
									meta.setDisplayName(warp.replace('&', '§'));
								// SETTING LORE
								try{
									// getStringList yields an empty list when no lore has been
									// set.
									meta.setLore(warps.getStringList("warps." + warp + ".lore"));
									}catch(NullPointerException e){
										meta.setLore(null);
									}
								// APPLYING EVERYTHING
								item.setItemMeta(meta);
								// GETTING MOVED INTO INVENTORY
								inv.setItem(i, item);
								// INCREASING ITERATION
								i++;
							}
				player.openInventory(inv);
				}
			}
			// Returning true, even without permission or a player, keeps Bukkit from printing the
			// command's usage text.
			return true;
		}
		
		
		// SETWARP
		 else  if (label.equalsIgnoreCase("setwarp")){
			if(player != null){
					if(player.hasPermission("fw.setwarp")){
							if(args.length >= 1){
								// SAVING EVERYTHING IN A LOCATION
								Location location = player.getLocation();
								// The first argument is used as the warp key as typed, so running
								// setwarp again with the same name overwrites that warp.
								String prefix = "warps." + args[0] + ".";
								ItemStack heldItem = player.getItemInHand();
								// CREATING LOCATION
								warps.set(prefix + "world", location.getWorld().getName());
								warps.set(prefix + "x", location.getX());
								warps.set(prefix + "y", location.getY());
								warps.set(prefix + "z", location.getZ());
								warps.set(prefix + "yaw", location.getYaw());
								warps.set(prefix + "pitch", location.getPitch());
								// CREATING ICON
								warps.set(prefix + "icon", heldItem.getType() == Material.AIR ? 1 : heldItem.getType().getId());
								// SAVING
								try {
									warps.save(warpsFile);
									sender.sendMessage("§6[FancyWarps] §a" + args[0] + " §7created.");
								} catch (IOException e) {
									e.printStackTrace();
								}
							} else{
							sender.sendMessage("§6[FancyWarps] §7Too less arguments!");
							}
					}
				} else{
					sender.sendMessage("§6[FancyWarps] §7You have to be a player!");
			}
		return true;	
		}
		// DELWARP
		else if (label.equalsIgnoreCase("delwarp")){

			// Checks the sender rather than a player, so the console may delete warps too.
			if(sender.hasPermission("fw.delwarp")){
					if(args.length >= 1){
						// Setting a path to null removes the whole warps.<name> section.
						warps.set("warps." + args[0], null);
						
							try {
								warps.save(warpsFile);
								sender.sendMessage("§6[FancyWarps] §a" + args[0] + "§7 deleted");
							} catch (IOException e) {
								e.printStackTrace();
							}
					} else{
						
					sender.sendMessage("§6[FancyWarps] §7Too less arguments!");
			}
		}
		return true;
		}
		// WARPMODIFY
		else if (label.equalsIgnoreCase("warpmodify")){
			if(player != null){
					if(player.hasPermission("fw.modify")){
							
							if(args.length >= 2){
								// Lore and icon edits are refused unless setwarp has already
								// created the warp.
								if(warps.contains("warps." + args[0])){
									// MODIFY LORE
									if(args[1].equalsIgnoreCase("lore")){
									// Every word is prefixed with a space, so "lore Hello /br
									// World" gives " Hello /br World".
									String lore = "";
									for(int i = 2; i < args.length; i++){
										lore = lore + " " + args[i].replace('&', '§');
									
									}
									
									List<String> loreList = new ArrayList<String>();
									// Splitting that string on "/br" gives the lines " Hello " and
									// " World".
									for(String s : lore.split("/br")) loreList.add(s);
									
									warps.set("warps." + args[0] + ".lore", loreList);
									
										try {
											warps.save(warpsFile);
											player.sendMessage("§6[FancyWarps] §7Lore set successfully!");
										} catch (IOException e) {
											e.printStackTrace();
										}
										
									}
								// MODIFY ICON
								else if(args[1].equalsIgnoreCase("icon")){
									if(args.length >= 3){
										try{
											// A numeric third argument is stored as the icon id
											// directly; any other text falls through to the
											// material name lookup below.
											int i = Integer.parseInt(args[2]);
											warps.set("warps." + args[0] + ".icon", i);
											
											try {
												warps.save(warpsFile);
												player.sendMessage("§6[FancyWarps] §7Icon changed to §a" + Material.getMaterial(i));
												
											} catch (IOException e) {
												e.printStackTrace();
											}
											
											
										} catch(NumberFormatException e){
											// Names are upper-cased before lookup, so "stone" and
											// "STONE" match the same material.
											if(Material.getMaterial(args[2].toUpperCase()) == null){ player.sendMessage("§6[FancyWarps] §7Unknown parameter!"); return true; }
											warps.set("warps." + args[0] + ".icon", Material.getMaterial(args[2].toUpperCase()).getId());
											player.sendMessage("§6[FancyWarps] §7Icon changed to §a" + Material.getMaterial(args[2].toUpperCase()));
										
											try {
											warps.save(warpsFile);
											} catch (IOException e1) {
											e1.printStackTrace();
											}
										}
									}
									else

										if(args.length == 2){
											// With no third argument the held item's material
											// becomes the icon, but only when the hand is not
											// empty.
											if(player.getItemInHand().getType() != Material.AIR){
											warps.set("warps." + args[0] + ".icon", player.getItemInHand().getType().getId());
											
											try {
												warps.save(warpsFile);
												player.sendMessage("§6[FancyWarps] §7Icon changed to §a" + player.getItemInHand().getType());
												} catch (IOException e) {
											e.printStackTrace();
											}
											} else player.sendMessage("§6[FancyWarps] §7Too less arguments or nothing in your Hand!");
										
										
									} else{
										player.sendMessage("§6[FancyWarps] §7Too less arguments!");
									}
								}
									
									
								else {
									player.sendMessage("§6[FancyWarps] §7Unknown parameter!");
							}} else{
								player.sendMessage("§6[FancyWarps] §7Warp have to be set first!");
							}
						} else{
								player.sendMessage("§6[FancyWarps] §7Too less arguments!");
						}
					}
				}
				else{
					sender.sendMessage("§6[FancyWarps] §7You have to be a player!");
		}
		return true;
		}
		else return false;
	}
	
}
