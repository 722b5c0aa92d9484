// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final PlayerInventory inventory = new PlayerInventory();

	public PlayerInventory getInventory() {
		return inventory;
	}
}
