// Stand-in of the game's own world: a handle on the Bukkit world.
package net.minecraft.server.v1_12_R1;

public class World {
    public final org.bukkit.World world;

    public World(org.bukkit.World world) {
        this.world = world;
    }
}
