// Stand-in for the game's sounds.
package org.bukkit;

public enum Sound {
	/**
	 * Bukkit lists many sounds; only this one exists here.
	 */
	CHICKEN_EGG_POP
}
