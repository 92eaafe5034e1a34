/*
 * Registers the warp command executor and the menu listener on enable, then writes the default
 * config if missing and reloads it.
 */
package com.daldenor;

import com.daldenor.warp.Warp;
import com.daldenor.warp.WarpInventory;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public void onEnable(){
		
		this.getCommand("warp").setExecutor(new Warp(this));
		this.getServer().getPluginManager().registerEvents(new WarpInventory(this), this);
		
		this.saveDefaultConfig();
        this.reloadConfig();
        
    
	}

	public void onDisable(){

	}
}
