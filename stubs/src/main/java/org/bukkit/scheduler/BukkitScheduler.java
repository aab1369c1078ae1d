// Stand-in for Bukkit's BukkitScheduler: runs each task after its delay in ticks.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	long now;
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();

	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.put(task, now + ticks);
	}

	public void tick(long ticks) {
		while (ticks-- > 0) {
			now++;
			List<Runnable> due = new ArrayList<>();
			tasks.entrySet().removeIf(t -> t.getValue() <= now && due.add(t.getKey()));
			due.forEach(Runnable::run);
		}
	}
}
