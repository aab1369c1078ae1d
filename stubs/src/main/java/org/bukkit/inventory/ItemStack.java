// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Identity equality; Bukkit's ItemStack compares contents.
 */
public class ItemStack {
	public final Material type;
	public final int amount;

	public ItemStack(int id, int amount) {
		type = Material.getMaterial(id);
		this.amount = amount;
	}

	public String toString() {
		return type + " x " + amount;
	}
}
