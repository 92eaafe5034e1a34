// Stand-in for an inventory menu: its title and slots.
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getTitle() { return title; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	public String toString() {
		String text = "inventory \"" + title + "\"";
		for (int i = 0; i < items.length; i++) if (items[i] != null) text += "\n  slot " + i + ": " + items[i];
		return text;
	}
}
