// Stand-in for the server API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;

	public Server getServer() {
		return server;
	}

	/** Called by the server that loads the plugin, before onEnable. */
	public void setServer(Server server) {
		this.server = server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
