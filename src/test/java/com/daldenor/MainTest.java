/*
 * Tests the warp plug-in end to end through the stub Server: each test types player or console
 * lines, then checks the printed replies and the warps.yml or config.yml the plug-in writes. The
 * stubs report by printing, so the tests capture System.out. Each test starts from deleted files
 * and a fresh server.
 */
package com.daldenor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;

public class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Deleting both files lets the next server's enable step write the default config again
		// and start with no warps.
		new File("plugins/FancyWarps/warps.yml").delete();
		new File("plugins/FancyWarps/config.yml").delete();
		System.setOut(new PrintStream(out));
		server = new Server();
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) server.line(line);
		return out.toString();
	}

	private String file(String name) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/FancyWarps", name).toPath()), "UTF-8");
	}

	@Test
	public void enableWritesTheDefaultConfigOnlyWhenAbsent() throws Exception {
		assertTrue(file("config.yml").contains("Item: 345"));
		Files.write(new File("plugins/FancyWarps/config.yml").toPath(), "Item: 1\nInventory: {Title: '&aMine'}\n".getBytes());
		// The new server keeps this rewritten file: item 1 is STONE, and '&a' in the title comes
		// out as '§a'.
		server = new Server();
		assertTrue(run("hold stone", "use").contains("opens inventory \"§aMine\""));
	}

	@Test
	public void setwarpSavesWhereThePlayerStands() throws Exception {
		run("/setwarp spawn", "move 1.5 70 -3 90 45", "hold diamond");
		assertTrue(run("/setwarp home").contains("[Player] §6[FancyWarps] §ahome §7created."));
		// spawn, saved with air in hand, comes first with icon 1; home keeps the numbers given to
		// move and icon 264 for the diamond.
		assertTrue(file("warps.yml").contains("icon: 1\n  home:\n    world: world\n    x: 1.5\n    y: 70.0\n"
				+ "    z: -3.0\n    yaw: 90.0\n    pitch: 45.0\n    icon: 264\n"));
		assertTrue(run("setwarp home").contains("You have to be a player!"));
		assertTrue(run("/setwarp").contains("Too less arguments!"));
	}

	@Test
	public void warpOpensTheMenuOfWarps() throws Exception {
		assertTrue(run("/warp").startsWith("Player opens"));
		run("/setwarp home", "/warpmodify home lore A/br B");
		// 'A/br B' becomes the lines ' A' and ' B', and air in hand gave a STONE icon.
		assertTrue(run("/warp").contains("opens inventory \"§6Warps\"\n  slot 0: STONE \"home\" [ A,  B]"));
		for (int i = 0; i < 12; i++) run("/setwarp w" + i);
		// With thirteen warps, the menu has at least 37 slots to hold w11.
		assertTrue(run("/warp").contains("slot 36: STONE \"w11\""));
		// With op off, the stub player lacks every permission and /warp prints nothing.
		assertEquals("", run("deop", "/warp"));
	}

	@Test
	public void clickTeleportsToTheWarp() throws Exception {
		run("move 5 80 6 10 20", "/setwarp home", "move 0 64 0", "/warp");
		// Slot 0 is home: the click teleports to its saved place and facing, plays a sound, closes
		// the menu and cancels the event.
		assertEquals("Player teleports to world 5.0 80.0 6.0 10.0 20.0\nPlayer hears CHICKEN_EGG_POP\n"
				+ "Player closes the inventory\nclick cancelled: true\n", run("click 0"));
		run("/setwarp &aHome", "/warp");
		// With two warps, slot 2 is empty, so the click is only cancelled.
		assertEquals("click cancelled: true\n", run("click 2"));
		assertTrue(run("click 1").startsWith("Player teleports"));
	}

	@Test
	public void rightClickWithTheConfiguredItemOpensTheMenu() throws Exception {
		run("hold compass");
		assertTrue(run("use").contains("opens inventory"));
		assertEquals("", run("hold stone", "use"));
	}

	@Test
	public void warpmodifySetsLoreAndIcon() throws Exception {
		run("/setwarp home");
		assertEquals("[Player] §6[FancyWarps] §7Lore set successfully!\n", run("/warpmodify home lore A nice/br place"));
		assertTrue(file("warps.yml").contains("lore:\n    - ' A nice'\n    - ' place'"));
		run("/warpmodify home icon 264");
		assertTrue(file("warps.yml").contains("icon: 264"));
		run("hold dirt", "/warpmodify home icon");
		assertTrue(file("warps.yml").contains("icon: 3"));
		run("/warpmodify home icon compass");
		assertTrue(file("warps.yml").contains("icon: 345"));
		assertTrue(run("hold air", "/warpmodify home icon").contains("nothing in your Hand!"));
		assertTrue(run("/warpmodify away icon").contains("Warp have to be set first!"));
		// The pattern needs 'Unknown parameter!' twice: once for an unknown field and once for an
		// icon value that is not an item.
		assertTrue(run("/warpmodify home name", "/warpmodify home icon x").matches("(?s)(.*Unknown parameter!){2}\n"));
	}

	@Test
	public void delwarpRemovesTheWarp() throws Exception {
		run("/setwarp home");
		assertTrue(run("delwarp home").contains("[Console] §6[FancyWarps] §ahome§7 deleted"));
		assertFalse(file("warps.yml").contains("home"));
		assertTrue(run("delwarp").contains("Too less arguments!"));
	}
}
