/*
 * Defines an enchantment with a fixed name and maximum level, starting at level 1. It can go only
 * on enchanted books and on items whose material name ends in _LEGGINGS.
 */
package bukkit.TwerkingCrops.Enchantments;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/**
 * An enchantment of this plugin for leggings, which enchanted books carry too.
 */
public class CustomEnchantment extends Enchantment {

    private final String name;
    private final int maxLevel;

    public CustomEnchantment(int id, String name, int maxLevel) {
        // The numeric id goes to Bukkit's Enchantment constructor; MainEnchants passes 101.
        super(id);
        this.name = name;
        this.maxLevel = maxLevel;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getMaxLevel() {
        return maxLevel;
    }

    @Override
    public int getStartLevel() {
        return 1;
    }

    @Override
    public boolean canEnchantItem(ItemStack item) {
        // Matches LEATHER_LEGGINGS or DIAMOND_LEGGINGS, for example, by name suffix.
        return item.getType() == Material.ENCHANTED_BOOK || item.getType().name().endsWith("_LEGGINGS");
    }
}
