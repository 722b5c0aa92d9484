/*
 * Lets a player who breaks a monster spawner with a Silk Touch tool in the main hand keep it as an
 * item, plus a spawn egg for the mob it was set to. On enable the plugin registers itself as the
 * listener for its own block-break handler. For each break the handler reads the spawner's mob
 * type from the block state and puts the matching egg into the breaker's inventory, falling back
 * to a pig egg. It then drops a plain spawner item at the block and sets the experience to zero.
 * No state is kept between events.
 */
package me.drasanix;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin main class and its own event listener, so one instance owns the handler.
 */
public class SpawnerSilk extends JavaPlugin implements Listener {

	/**
	 * Writes to the shared server logger named "Minecraft" rather than the plugin's own logger, so
	 * each message adds the "[SpawnerSilk]" prefix by hand.
	 */
	public final Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {

		PluginManager pm = this.getServer().getPluginManager();
		// The plugin is passed twice, as the listener and as its owning plugin; without this call
		// onBlockBreak is never invoked.
		pm.registerEvents(this, this);

        this.log.info("[SpawnerSilk] is enabled !");
	}

	@Override
	public void onDisable() 
	{
		 this.log.info("[SpawnerSilk] is disabled !");
	}

	/**
	 * Runs on every block break; only spawners broken with a Silk Touch
	 * tool are handled.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {

		// Cancelled breaks and breaks of any other block type are left untouched.
		if (e.getBlock().getType() == Material.SPAWNER && !e.isCancelled()) {

            // The breaking player receives the egg, not whoever owns or placed the spawner.
            Player p = e.getPlayer();

			// Only the main hand is checked, and containsKey accepts Silk Touch at any level; a
			// Silk Touch tool held in the off hand does not count.
			if (p.getInventory().getItemInMainHand().getEnchantments().containsKey(Enchantment.SILK_TOUCH)) {
				// The Material.SPAWNER check above guarantees this state is a CreatureSpawner. It
				// is read before the block is removed, because a BlockBreakEvent is handled before
				// the break takes effect.
				CreatureSpawner spawner = (CreatureSpawner) e.getBlock().getState();
				// The configured mob type is the only spawner setting carried over. Delay, range
				// and other spawner settings are not read.
				EntityType entity = spawner.getSpawnedType();
				// Most cases map an entity type to the spawn egg with the same name. The few
				// exceptions are marked where the names differ.
				switch (entity) {
				case PIG:
                    p.getInventory().addItem(new ItemStack(Material.PIG_SPAWN_EGG));
					break;
				case SKELETON:
                    p.getInventory().addItem(new ItemStack(Material.SKELETON_SPAWN_EGG));
					break;
				case SPIDER:
                    p.getInventory().addItem(new ItemStack(Material.SPIDER_SPAWN_EGG));
					break;
				case ZOMBIE:
                    p.getInventory().addItem(new ItemStack(Material.ZOMBIE_SPAWN_EGG));
					break;
				case CAVE_SPIDER:
                    p.getInventory().addItem(new ItemStack(Material.CAVE_SPIDER_SPAWN_EGG));
					break;
				case BLAZE:
                    p.getInventory().addItem(new ItemStack(Material.BLAZE_SPAWN_EGG));
					break;
				case SILVERFISH:
                    p.getInventory().addItem(new ItemStack(Material.SILVERFISH_SPAWN_EGG));
					break;
				case BAT:
                    p.getInventory().addItem(new ItemStack(Material.BAT_SPAWN_EGG));
					break;
				case CAT:
                    p.getInventory().addItem(new ItemStack(Material.CAT_SPAWN_EGG));
					break;
				case CHICKEN:
                    p.getInventory().addItem(new ItemStack(Material.CHICKEN_SPAWN_EGG));
					break;
				case COD:
                    p.getInventory().addItem(new ItemStack(Material.COD_SPAWN_EGG));
					break;
				case COW:
                    p.getInventory().addItem(new ItemStack(Material.COW_SPAWN_EGG));
					break;
				case CREEPER:
                    p.getInventory().addItem(new ItemStack(Material.CREEPER_SPAWN_EGG));
					break;
				case DOLPHIN:
                    p.getInventory().addItem(new ItemStack(Material.DOLPHIN_SPAWN_EGG));
					break;
				case DONKEY:
                    p.getInventory().addItem(new ItemStack(Material.DONKEY_SPAWN_EGG));
					break;
				case DROWNED:
                    p.getInventory().addItem(new ItemStack(Material.DROWNED_SPAWN_EGG));
					break;
				case ELDER_GUARDIAN:
                    p.getInventory().addItem(new ItemStack(Material.ELDER_GUARDIAN_SPAWN_EGG));
					break;
				case ENDERMAN:
                    p.getInventory().addItem(new ItemStack(Material.ENDERMAN_SPAWN_EGG));
					break;
				case ENDERMITE:
                    p.getInventory().addItem(new ItemStack(Material.ENDERMITE_SPAWN_EGG));
					break;
				case EVOKER:
                    p.getInventory().addItem(new ItemStack(Material.EVOKER_SPAWN_EGG));
					break;
				case FOX:
                    p.getInventory().addItem(new ItemStack(Material.FOX_SPAWN_EGG));
					break;
				case GHAST:
                    p.getInventory().addItem(new ItemStack(Material.GHAST_SPAWN_EGG));
					break;
				case GUARDIAN:
                    p.getInventory().addItem(new ItemStack(Material.GUARDIAN_SPAWN_EGG));
					break;
				case HORSE:
                    p.getInventory().addItem(new ItemStack(Material.HORSE_SPAWN_EGG));
					break;
				case HUSK:
                    p.getInventory().addItem(new ItemStack(Material.HUSK_SPAWN_EGG));
					break;
				case LLAMA:
                    p.getInventory().addItem(new ItemStack(Material.LLAMA_SPAWN_EGG));
					break;
				case MAGMA_CUBE:
                    p.getInventory().addItem(new ItemStack(Material.MAGMA_CUBE_SPAWN_EGG));
					break;
				// The entity constant and the egg material are named differently here:
				// MUSHROOM_COW maps to MOOSHROOM_SPAWN_EGG.
				case MUSHROOM_COW:
                    p.getInventory().addItem(new ItemStack(Material.MOOSHROOM_SPAWN_EGG));
					break;
				case PANDA:
                    p.getInventory().addItem(new ItemStack(Material.PANDA_SPAWN_EGG));
					break;
				case MULE:
                    p.getInventory().addItem(new ItemStack(Material.MULE_SPAWN_EGG));
					break;
				case OCELOT:
                    p.getInventory().addItem(new ItemStack(Material.OCELOT_SPAWN_EGG));
					break;
				case PARROT:
                    p.getInventory().addItem(new ItemStack(Material.PARROT_SPAWN_EGG));
					break;
				case PHANTOM:
                    p.getInventory().addItem(new ItemStack(Material.PHANTOM_SPAWN_EGG));
					break;
				case PILLAGER:
                    p.getInventory().addItem(new ItemStack(Material.PILLAGER_SPAWN_EGG));
					break;
				case POLAR_BEAR:
                    p.getInventory().addItem(new ItemStack(Material.POLAR_BEAR_SPAWN_EGG));
					break;
				case PUFFERFISH:
                    p.getInventory().addItem(new ItemStack(Material.PUFFERFISH_SPAWN_EGG));
					break;
				case RABBIT:
                    p.getInventory().addItem(new ItemStack(Material.RABBIT_SPAWN_EGG));
					break;
				case RAVAGER:
                    p.getInventory().addItem(new ItemStack(Material.RAVAGER_SPAWN_EGG));
					break;
				case SALMON:
                    p.getInventory().addItem(new ItemStack(Material.SALMON_SPAWN_EGG));
					break;
				case SHEEP:
                    p.getInventory().addItem(new ItemStack(Material.SHEEP_SPAWN_EGG));
					break;
				case SHULKER:
                    p.getInventory().addItem(new ItemStack(Material.SHULKER_SPAWN_EGG));
					break;
				case SKELETON_HORSE:
                    p.getInventory().addItem(new ItemStack(Material.SKELETON_HORSE_SPAWN_EGG));
					break;
				case SLIME:
                    p.getInventory().addItem(new ItemStack(Material.SLIME_SPAWN_EGG));
					break;
				case SQUID:
                    p.getInventory().addItem(new ItemStack(Material.SQUID_SPAWN_EGG));
					break;
				case STRAY:
                    p.getInventory().addItem(new ItemStack(Material.STRAY_SPAWN_EGG));
					break;
				case TRADER_LLAMA:
                    p.getInventory().addItem(new ItemStack(Material.TRADER_LLAMA_SPAWN_EGG));
					break;
				case TROPICAL_FISH:
                    p.getInventory().addItem(new ItemStack(Material.TROPICAL_FISH_SPAWN_EGG));
					break;
				case TURTLE:
                    p.getInventory().addItem(new ItemStack(Material.TURTLE_SPAWN_EGG));
					break;
				case VEX:
                    p.getInventory().addItem(new ItemStack(Material.VEX_SPAWN_EGG));
					break;
				case VILLAGER:
                    p.getInventory().addItem(new ItemStack(Material.VILLAGER_SPAWN_EGG));
					break;
				case VINDICATOR:
                    p.getInventory().addItem(new ItemStack(Material.VINDICATOR_SPAWN_EGG));
					break;
				case WANDERING_TRADER:
                    p.getInventory().addItem(new ItemStack(Material.WANDERING_TRADER_SPAWN_EGG));
					break;
				case WITCH:
                    p.getInventory().addItem(new ItemStack(Material.WITCH_SPAWN_EGG));
					break;
				case WITHER_SKELETON:
                    p.getInventory().addItem(new ItemStack(Material.WITHER_SKELETON_SPAWN_EGG));
					break;
				case WOLF:
                    p.getInventory().addItem(new ItemStack(Material.WOLF_SPAWN_EGG));
					break;
				case ZOMBIE_HORSE:
                    p.getInventory().addItem(new ItemStack(Material.ZOMBIE_HORSE_SPAWN_EGG));
					break;
				// Another naming mismatch: the PIG_ZOMBIE entity maps to ZOMBIE_PIGMAN_SPAWN_EGG.
				case PIG_ZOMBIE:
                    p.getInventory().addItem(new ItemStack(Material.ZOMBIE_PIGMAN_SPAWN_EGG));
					break;
				case ZOMBIE_VILLAGER:
                    p.getInventory().addItem(new ItemStack(Material.ZOMBIE_VILLAGER_SPAWN_EGG));
					break;
				// Any mob type not listed above also yields a pig egg. So a spawner set to an
				// unlisted mob gives the same egg as a pig spawner, and its real type is lost.
				default:
                    p.getInventory().addItem(new ItemStack(Material.PIG_SPAWN_EGG));
					break;
				}
				// A new, default spawner item with a count of 1. The mob type is carried only by
				// the egg given above, not stored on this item.
				ItemStack mobSpawner = new ItemStack(Material.SPAWNER, 1);

				// The item is dropped in the world at the broken block's location, not added to
				// the inventory. Only the egg goes straight to the player.
				e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), mobSpawner);
				// Removes the experience orbs a broken spawner would otherwise release. The event
				// itself is not cancelled, so the block is still destroyed normally and this
				// dropped item is the only spawner the player gets.
				e.setExpToDrop(0);
			}
		}
	}
}
