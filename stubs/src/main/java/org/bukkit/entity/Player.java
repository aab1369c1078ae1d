// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

/**
 * A concrete player built from a name, op flag and location, unlike Bukkit, where Player is an
 * interface.
 */
public class Player extends Entity {
	final PlayerInventory inventory = new PlayerInventory(name);

	public Player(String name, boolean op, Location location) {
		super(name, op, location);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
