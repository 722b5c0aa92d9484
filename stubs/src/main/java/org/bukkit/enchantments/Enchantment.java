// Stand-in for the server API.
package org.bukkit.enchantments;

public enum Enchantment {
	/**
	 * Bukkit defines many more enchantments.
	 */
	DIG_SPEED, SILK_TOUCH
}
