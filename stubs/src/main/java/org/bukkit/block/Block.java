// Stand-in for the server API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Material type;
	private final Location location;
	private final BlockState state;

	public Block(Material type, Location location, BlockState state) {
		this.type = type;
		this.location = location;
		this.state = state;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Same object each call; Bukkit returns a fresh snapshot.
	 */
	public BlockState getState() {
		return state;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}
}
