// Stand-in of the game's dye item: bone meal on a growable block raises its growth data by one.
package net.minecraft.server.v1_12_R1;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class ItemDye {
    /** Answers whether the block at that place grew. */
    public static boolean a(ItemStack boneMeal, World world, BlockPosition at) {
        Block block = world.world.getBlockAt(at.x, at.y, at.z);
        Material type = block.getType();
        int ripe = type == Material.BEETROOT_BLOCK ? 3
                : type == Material.CROPS || type == Material.CARROT || type == Material.POTATO
                || type == Material.MELON_STEM || type == Material.PUMPKIN_STEM ? 7 : 0;
        if (block.getData() >= ripe) {
            return false;
        }
        block.setData((byte) (block.getData() + 1));
        return true;
    }
}
