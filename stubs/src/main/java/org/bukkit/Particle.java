// Stand-in of the particle types the plugin shows.
package org.bukkit;

public enum Particle {
    VILLAGER_HAPPY
}
