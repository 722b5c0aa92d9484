package me.drasanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Loads the built plugin from its plugin.yml, as the server does, and fires breaks through the server. */
public class SpawnerSilkTest {

	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	/**
	 * StreamHandler buffers its output, so tests call flush before reading the buffer.
	 */
	private final Handler handler = new StreamHandler(log, new SimpleFormatter());
	private final Server server = new Server();
	private final World world = new World("world");
	private final Player player = new Player();
	private JavaPlugin plugin;

	@Before
	public void load() throws Exception {
		// Attached before loading so the message logged during onEnable is caught.
		Logger.getLogger("Minecraft").addHandler(handler);
		plugin = StandInServer.load(server, new File("target/classes"));
	}

	@After
	public void unhook() {
		// Without removal, every earlier test's handler would stay on the shared logger.
		Logger.getLogger("Minecraft").removeHandler(handler);
	}

	private BlockBreakEvent breakBlock(Material type, EntityType mob, Enchantment enchantment) {
		ItemStack tool = new ItemStack(Material.DIAMOND_PICKAXE);
		tool.addEnchantment(enchantment, 1);
		// With no enchantment the hand is left empty, which the stub inventory reports as an AIR
		// item, and the tool built above goes unused.
		player.getInventory().setItemInMainHand(enchantment == null ? null : tool);
		return StandInServer.breakBlock(server, player, new Location(world, 3, 12, -7), type, mob);
	}

	@Test
	public void enableLogsAndRegistersTheBreakHandler() {
		handler.flush();
		assertTrue(log.toString().contains("INFO: [SpawnerSilk] is enabled !"));
		// Exp falling from 15 to 0 on a silk-touch spawner shows the listener was registered
		// during enable.
		assertEquals(0, breakBlock(Material.SPAWNER, EntityType.ZOMBIE, Enchantment.SILK_TOUCH).getExpToDrop());
	}

	@Test
	public void disableLogs() {
		plugin.onDisable();
		handler.flush();
		assertTrue(log.toString().contains("INFO: [SpawnerSilk] is disabled !"));
	}

	@Test
	public void silkTouchSpawnerGivesItsEggAndDropsASpawnerWithoutExp() {
		BlockBreakEvent event = breakBlock(Material.SPAWNER, EntityType.SKELETON, Enchantment.SILK_TOUCH);
		// A break that another plugin has cancelled gives nothing.
		BlockBreakEvent cancelled = new BlockBreakEvent(new Block(Material.SPAWNER, event.getBlock().getLocation(),
				new CreatureSpawner(EntityType.SKELETON)), player, StandInServer.BREAK_EXP);
		cancelled.setCancelled(true);
		server.getPluginManager().callEvent(cancelled);
		// Two silk-touch spawner breaks were fired but only one egg and one drop exist, so the
		// cancelled break changed nothing.
		assertEquals("[1 SKELETON_SPAWN_EGG]", player.getInventory().getContents().toString());
		assertEquals(1, world.drops.size());
		assertEquals("1 SPAWNER", world.drops.get(0).getKey().toString());
		// The spawner must fall at the broken block's own Location object.
		assertSame(event.getBlock().getLocation(), world.drops.get(0).getValue());
		assertEquals(0, event.getExpToDrop());
	}

	@Test
	public void withoutSilkTouchInTheMainHandTheBreakIsLeftAlone() {
		assertEquals(StandInServer.BREAK_EXP, breakBlock(Material.SPAWNER, EntityType.SKELETON, Enchantment.DIG_SPEED).getExpToDrop());
		assertEquals(StandInServer.BREAK_EXP, breakBlock(Material.SPAWNER, EntityType.SKELETON, null).getExpToDrop());
		assertTrue(player.getInventory().getContents().isEmpty());
		assertTrue(world.drops.isEmpty());
	}

	@Test
	public void otherBlocksAreLeftAloneEvenWithSilkTouch() {
		assertEquals(StandInServer.BREAK_EXP, breakBlock(Material.STONE, null, Enchantment.SILK_TOUCH).getExpToDrop());
		assertTrue(player.getInventory().getContents().isEmpty());
		assertTrue(world.drops.isEmpty());
	}

	@Test
	public void mobsWhoseEggIsNamedOtherwiseOrUnlistedGetTheirEgg() {
		breakBlock(Material.SPAWNER, EntityType.MUSHROOM_COW, Enchantment.SILK_TOUCH);
		breakBlock(Material.SPAWNER, EntityType.PIG_ZOMBIE, Enchantment.SILK_TOUCH);
		breakBlock(Material.SPAWNER, EntityType.IRON_GOLEM, Enchantment.SILK_TOUCH);
		// Eggs come in break order because the stub inventory appends, and the iron golem spawner
		// is expected to give a pig egg.
		assertEquals("[1 MOOSHROOM_SPAWN_EGG, 1 ZOMBIE_PIGMAN_SPAWN_EGG, 1 PIG_SPAWN_EGG]",
				player.getInventory().getContents().toString());
	}
}
