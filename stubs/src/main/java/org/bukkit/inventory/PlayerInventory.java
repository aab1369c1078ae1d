// Stand-in for Bukkit's PlayerInventory: keeps and prints the items given.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
	final String owner;
	public final List<ItemStack> items = new ArrayList<>();

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack item) {
		items.add(item);
		System.out.println(owner + " gets " + item);
	}
}
