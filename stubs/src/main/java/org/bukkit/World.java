// Stand-in for Bukkit's World: keeps and prints the items dropped.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class World {
	public final Map<ItemStack, Location> drops = new LinkedHashMap<>();

	public void dropItem(Location at, ItemStack item) {
		drops.put(item, at);
		System.out.println("dropped " + item + " at " + at);
	}
}
