// Stand-in for the server API.
package org.bukkit.event;

public abstract class Event {
}
