// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
	public final World world;
	final int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Bukkit prints more, including the world.
	 */
	public String toString() {
		return x + "," + y + "," + z;
	}
}
