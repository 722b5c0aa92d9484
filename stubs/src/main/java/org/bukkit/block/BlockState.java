// Stand-in for the server API.
package org.bukkit.block;

public interface BlockState {
}
