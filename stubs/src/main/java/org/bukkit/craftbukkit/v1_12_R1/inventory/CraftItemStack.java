// Stand-in of the server's item bridge: copies a Bukkit item into the game's own.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import net.minecraft.server.v1_12_R1.ItemStack;

public class CraftItemStack {
    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
        return new ItemStack();
    }
}
