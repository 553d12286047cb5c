// Stand-in of the game's own item stack: the material of the Bukkit item it copies.
package net.minecraft.server.v1_12_R1;

import org.bukkit.Material;

public class ItemStack {
    public final Material type;

    public ItemStack(Material type) {
        this.type = type;
    }
}
