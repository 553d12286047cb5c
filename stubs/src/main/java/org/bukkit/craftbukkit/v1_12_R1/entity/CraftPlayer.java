// Stand-in of the server's player class; every player is one.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    public CraftPlayer(String name, Location location, String... permissions) {
        super(name, location, permissions);
    }
}
