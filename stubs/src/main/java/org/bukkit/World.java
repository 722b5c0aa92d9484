// Stand-in for the server API.
package org.bukkit;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.inventory.ItemStack;

public class World {
	/** Each item dropped, in order, with where it fell. */
	public final List<Entry<ItemStack, Location>> drops = new ArrayList<>();
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only recorded here; Bukkit spawns an Item entity nearby.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(new SimpleEntry<>(item, location));
	}
}
