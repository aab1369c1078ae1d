// Stand-in for Bukkit's PluginManager: runs the @EventHandler methods registered.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
		}
	}

	/**
	 * Handler exceptions propagate wrapped; Bukkit logs each and calls the rest.
	 */
	public void callEvent(Object event) throws Exception {
		for (EventPriority p : EventPriority.values()) {
			for (Method m : handlers.keySet()) {
				if (m.getAnnotation(EventHandler.class).priority() == p && m.getParameterTypes()[0].isInstance(event)) m.invoke(handlers.get(m), event);
			}
		}
	}
}
