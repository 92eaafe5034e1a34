// Stand-in for the 1.8 game's materials, with their numeric ids.
package org.bukkit;

public enum Material {
	/**
	 * Other ids and names give null here, unlike Bukkit.
	 */
	AIR(0), STONE(1), DIRT(3), DIAMOND(264), COMPASS(345);

	private final int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }

	public static Material getMaterial(int id) {
		for (Material material : values()) if (material.id == id) return material;
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) if (material.name().equals(name)) return material;
		return null;
	}
}
