// Stand-in for the server API.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner implements BlockState {
	/**
	 * Fixed here, unlike Bukkit's CreatureSpawner, which also offers setSpawnedType.
	 */
	private final EntityType spawnedType;

	public CreatureSpawner(EntityType spawnedType) {
		this.spawnedType = spawnedType;
	}

	public EntityType getSpawnedType() {
		return spawnedType;
	}
}
