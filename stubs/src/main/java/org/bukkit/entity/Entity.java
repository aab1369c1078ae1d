// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
	final Location location;

	public Entity(String name, boolean op, Location location) {
		super(name, op);
		this.location = location;
	}

	public World getWorld() {
		return location.world;
	}

	/**
	 * Shared, not the fresh copy Bukkit returns.
	 */
	public Location getLocation() {
		return location;
	}
}
