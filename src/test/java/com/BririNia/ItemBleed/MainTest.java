/*
 * Drives the plugin compiled into target/classes through a scripted server. Each test writes
 * config.yml into a temporary plugins folder and loads the plugin. It then types join, perm, hit,
 * wait and command lines in order and checks what players were told and hold, or what dropped in
 * the world.
 */
package com.BririNia.ItemBleed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import standin.Server;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;
	JavaPlugin plugin;

	/**
	 * Null creates only the folder and returns the path, so the plugin's default can be read back.
	 */
	Path config(String yml) throws Exception {
		Path file = plugins.getRoot().toPath().resolve("ItemBleed/config.yml");
		Files.createDirectories(file.getParent());
		return yml == null ? file : Files.write(file, yml.getBytes());
	}

	void start(String yml, String... lines) throws Exception {
		// Written before loading so the plugin reads this file instead of writing its default.
		config(yml);
		server = new Server(plugins.getRoot());
		plugin = server.load(new File("target/classes"));
		run(lines);
	}

	void run(String... lines) throws Exception {
		for (String line : lines) server.run(line);
	}

	// What the player was told (colour codes as '$') and holds.
	String got(String name) {
		// "[][]" means no message and no item.
		return server.players.get(name).messages.toString().replace('\u00a7', '$') + server.players.get(name).getInventory().items;
	}

	@Test
	public void startWritesDefaultConfigAndRegistersListener() throws Exception {
		start(null);
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config(null)));
		assertEquals(2, server.pm.handlers.size());
	}

	@Test
	public void opIsWarned30TicksAfterJoinAndNonOpNever() throws Exception {
		// After 29 ticks Op has nothing; the 30th tick delivers the warning.
		start("GET_THE_ITEM_IN_YOUR_INVENTORY: false", "join Op op", "join Bob", "wait 29");
		assertEquals("[][]", got("Op"));
		run("wait 1");
		assertTrue(got("Op").contains("$b$l\nGET_THE_ITEM_IN_YOUR_INVENTORY == FALSE!"));
		assertEquals("[][]", got("Bob"));
	}

	@Test
	public void itembleedShowsAuthorAndVersion() throws Exception {
		start(null, "join Bob", "Bob /itembleed");
		assertEquals("[$6$lAuthor: $9$lExampleAuthor$6$l\nVersion: $5$l1.0][]", got("Bob"));
	}

	@Test
	public void reloadTakesEditedConfig() throws Exception {
		// Op holds chance1 only by being op. At -1 the first hit wins nothing; after Ann's reload
		// the same hit gives a diamond.
		start("chance1: -1", "join Op op", "join Ann", "perm Ann itembleed.reload", "hit Op Ann 1");
		config("chance1: 100");
		run("Ann /itembleedreload", "hit Op Ann 1");
		assertEquals("[$a$lItemBleed 1.0 Has been reloaded][]", got("Ann"));
		assertEquals("[$aYou won 1 DIAMOND!][DIAMOND x 1]", got("Op"));
	}

	@Test
	public void reloadWithoutPermissionDoesNothing() throws Exception {
		start("chance1: -1", "join Bob");
		config("chance1: 100");
		run("Bob /itembleedreload");
		assertEquals("[][]", got("Bob"));
		assertEquals(-1, plugin.getConfig().getInt("chance1"));
	}

	@Test
	public void hitGivesItemWithColouredMessage() throws Exception {
		start("chance1: 100", "join Ann", "join Bob", "perm Ann itembleed.chance1", "hit Ann Bob 2");
		assertEquals("[$aYou won 1 DIAMOND!][DIAMOND x 1]", got("Ann"));
		// A flow mapping holds two keys; the console runs the reload, and the second diamond comes
		// without a message.
		config("{chance1: 100, MESSAGE_ON_DROP: false}");
		run("/itembleedreload", "hit Ann Bob 2");
		assertEquals("[$aYou won 1 DIAMOND!][DIAMOND x 1, DIAMOND x 1]", got("Ann"));
	}

	@Test
	public void onlyFirstChancePermissionHeldCounts() throws Exception {
		// Ann holds 3 and 5 and wins by chance3; Bob's chance2 at -1 blocks his chance4 at 100.
		start("{chance2: -1, chance3: 100, chance4: 100, chance5: 100}", "join Ann", "join Bob", "perm Ann itembleed.chance5",
				"perm Ann itembleed.chance3", "perm Bob itembleed.chance4", "perm Bob itembleed.chance2", "hit Ann Bob 1", "hit Bob Ann 1");
		assertEquals("[$aYou won 2 GOLD_INGOT!][GOLD_INGOT x 2]", got("Ann"));
		assertEquals("[][]", got("Bob"));
	}

	@Test
	public void noItemForCancelledEmptyOrNonPlayerHits() throws Exception {
		// With no wait line, op Ann's join warning never fires, so any message would come from a
		// hit.
		start("{chance1: 100, GET_THE_ITEM_IN_YOUR_INVENTORY: false}", "join Ann op", "join Bob", "hit Ann Bob 1 cancelled",
				"hit Ann Bob 0", "hit Zombie Bob 1", "hit Ann Zombie 1");
		assertEquals("{}[][]", server.world.drops + got("Ann"));
	}

	@Test
	public void itemDropsAtHitPlayer() throws Exception {
		// Bob joined second, so he stands at x 1 and the diamond drops at 1,64,0, not at Ann's
		// spot.
		start("{chance1: 100, GET_THE_ITEM_IN_YOUR_INVENTORY: false}", "join Ann op", "join Bob", "hit Ann Bob 1");
		assertEquals("[$aYou won 1 DIAMOND!][]", got("Ann"));
		assertEquals("{DIAMOND x 1=1,64,0}", server.world.drops.toString());
	}
}
