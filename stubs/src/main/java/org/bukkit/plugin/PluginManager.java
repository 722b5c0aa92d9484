// Stand-in for the server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	/** Registers each @EventHandler method of the listener for the events its parameter takes. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods count, in order added; Bukkit also finds private ones and sorts by
		// priority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		handlers.forEach(handler -> handler.accept(event));
	}
}
