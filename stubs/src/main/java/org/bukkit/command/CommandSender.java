// Stand-in for the console or a player: prints the messages it gets.
package org.bukkit.command;

public class CommandSender {
	private final String name;

	public CommandSender(String name) { this.name = name; }

	public boolean hasPermission(String permission) { return true; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
