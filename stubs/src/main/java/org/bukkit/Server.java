// Stand-in for a Minecraft server (not rebuilt): loads the plug-in from plugin.yml, takes
// standard input as a player's or the console's lines, prints what they would see.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final World world = new World("world");
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	private final Player player = new Player(this, new Location(world, 0, 64, 0, 0, 0));

	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		// Creates the main class and calls onEnable at once; Bukkit also calls onLoad first, which
		// never runs here.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, (String) description.get("name"));
		Map<String, Map<String, List<String>>> described = (Map) description.get("commands");
		for (String name : described.keySet()) {
			Command command = new Command();
			commands.put(name, command);
			for (String alias : described.get(name).get("aliases")) commands.put(alias, command);
		}
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.line(in.nextLine());
	}

	public void line(String line) {
		String[] words = line.trim().split(" +");
		String word = words[0];
		if (word.equals("hold")) player.hand = new ItemStack(Material.valueOf(words[1].toUpperCase()));
		else if (word.equals("move")) {
			double[] d = new double[5];
			for (int i = 1; i < words.length; i++) d[i - 1] = Double.parseDouble(words[i]);
			player.location = new Location(world, d[0], d[1], d[2], (float) d[3], (float) d[4]);
		} else if (word.equals("use")) pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		else if (word.equals("click")) {
			InventoryClickEvent click = new InventoryClickEvent(player, Integer.parseInt(words[1]));
			pluginManager.callEvent(click);
			System.out.println("click cancelled: " + click.isCancelled());
		} else if (word.equals("deop")) player.op = false;
		else if (word.startsWith("/")) player.performCommand(line.trim().substring(1));
		else dispatch(new CommandSender("Console"), line);
	}

	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String label = words[0].toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		try {
			return command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			System.out.println("Internal error in /" + label + ": " + e);
			return false;
		}
	}

	public Command getPluginCommand(String name) { return commands.get(name); }
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * The owner is ignored here, while in Bukkit it becomes the inventory's holder, and Bukkit
	 * rejects sizes that are not a multiple of 9.
	 */
	public Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
