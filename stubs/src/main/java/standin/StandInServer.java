// Stand-in for the server, not the real one: loads a plugin jar from its plugin.yml, enables it,
// fires block breaks by one player, prints what came of them and disables the plugin.
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map.Entry;
import java.util.Properties;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	/** The exp each break drops before any plugin changes it. */
	public static final int BREAK_EXP = 15;

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			System.err.println("usage: <plugin jar> <enchantment, or none> <block> [mob...]");
			System.exit(2);
		}
		Server server = new Server();
		JavaPlugin plugin = load(server, new File(args[0]));
		Player player = new Player();
		ItemStack tool = new ItemStack(Material.DIAMOND_PICKAXE);
		if (!args[1].equals("none")) {
			tool.addEnchantment(Enchantment.valueOf(args[1]), 1);
		}
		player.getInventory().setItemInMainHand(tool);
		World world = new World("world");
		Material type = Material.valueOf(args[2]);
		String[] mobs = args.length > 3 ? Arrays.copyOfRange(args, 3, args.length) : new String[] {"PIG"};
		for (String mob : mobs) {
			BlockBreakEvent event = breakBlock(server, player, new Location(world, 0, 64, 0), type, EntityType.valueOf(mob));
			System.out.println("broke " + type + (type == Material.SPAWNER ? " of " + mob : "")
					+ ": exp left to drop " + event.getExpToDrop());
		}
		System.out.println("inventory: " + player.getInventory().getContents());
		for (Entry<ItemStack, Location> drop : world.drops) {
			System.out.println("dropped " + drop.getKey() + " at " + drop.getValue());
		}
		plugin.onDisable();
	}

	/** Fires the break of a block (for a spawner, of the given mob) by the player; returns the event. */
	public static BlockBreakEvent breakBlock(Server server, Player player, Location location, Material type, EntityType mob) {
		BlockState state = type == Material.SPAWNER ? new CreatureSpawner(mob) : new BlockState() {};
		// Every break starts at 15 exp, stone too; the real server gives each block its own
		// amount.
		BlockBreakEvent event = new BlockBreakEvent(new Block(type, location, state), player, BREAK_EXP);
		// Nothing follows the event here, cancelled or not; the real server then breaks the block
		// and drops its items.
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Loads a plugin as the server does: reads plugin.yml from the jar (or classes folder), creates
	 * its main class through a class loader over it, hands it the server and enables it.
	 */
	public static JavaPlugin load(Server server, File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
		Properties description = new Properties();
		// Read as Java properties, not YAML, so only plain key: value lines like main are
		// understood.
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.setServer(server);
		plugin.onEnable();
		return plugin;
	}
}
