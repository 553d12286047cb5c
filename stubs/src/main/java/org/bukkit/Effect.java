// Stand-in of the effect types the plugin plays.
package org.bukkit;

public enum Effect {
    VILLAGER_PLANT_GROW
}
