// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	public static standin.Server server;

	public static PluginManager getPluginManager() {
		return server.pm;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}
}
