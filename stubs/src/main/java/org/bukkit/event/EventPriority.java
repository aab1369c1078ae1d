// Stand-in for Bukkit's EventPriority, in running order.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, MONITOR
}
