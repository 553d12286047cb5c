// Stand-in of the 1.12 materials that the plugin and its checks use.
package org.bukkit;

public enum Material {
    AIR, DIRT, GRASS, SOIL, SAPLING, LONG_GRASS, SEEDS, CROPS, CARROT, POTATO, BEETROOT_BLOCK,
    MELON_STEM, PUMPKIN_STEM, MELON_BLOCK, PUMPKIN, INK_SACK, ENCHANTED_BOOK,
    LEATHER_LEGGINGS;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException unknown) {
            return null;
        }
    }
}
