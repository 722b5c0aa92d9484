// Stand-in for the server API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	private final Block block;
	private final Player player;
	private int expToDrop;
	private boolean cancelled;

	/**
	 * Bukkit's constructor takes only the block and the player.
	 */
	public BlockBreakEvent(Block block, Player player, int expToDrop) {
		this.block = block;
		this.player = player;
		this.expToDrop = expToDrop;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	public int getExpToDrop() {
		return expToDrop;
	}

	public void setExpToDrop(int expToDrop) {
		this.expToDrop = expToDrop;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
