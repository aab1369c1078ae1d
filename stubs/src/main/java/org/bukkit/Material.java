// Stand-in for Bukkit's Material: a few materials with their numeric ids.
package org.bukkit;

public enum Material {
	STONE(1), DIAMOND(264), GOLD_INGOT(266);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}
}
