// Stand-in for the server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();
	private ItemStack itemInMainHand;

	public void addItem(ItemStack... added) {
		// Only appended here; Bukkit merges into slots and returns leftovers.
		items.addAll(Arrays.asList(added));
	}

	public List<ItemStack> getContents() {
		return items;
	}

	public ItemStack getItemInMainHand() {
		return itemInMainHand == null ? new ItemStack(Material.AIR) : itemInMainHand;
	}

	public void setItemInMainHand(ItemStack item) {
		itemInMainHand = item;
	}
}
