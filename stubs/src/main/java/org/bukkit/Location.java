// Stand-in for the server API.
package org.bukkit;

public class Location {
	private final World world;
	/**
	 * Bukkit's Location holds doubles, not ints.
	 */
	private final int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public String toString() {
		return world.getName() + "(" + x + ", " + y + ", " + z + ")";
	}
}
