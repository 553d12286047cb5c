// Stand-in of an item stack: material, enchantments with levels, and meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * Amount and damage are ignored; this stub keeps no count or durability, unlike Bukkit.
     */
    public ItemStack(Material type, int amount, short damage) {
        this(type);
    }

    public Material getType() {
        return type;
    }

    public boolean containsEnchantment(Enchantment enchantment) {
        return enchantments.containsKey(enchantment);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    /** Refuses a level outside the enchantment's range and an item it cannot enchant. */
    public void addEnchantment(Enchantment enchantment, int level) {
        if (level < enchantment.getStartLevel() || level > enchantment.getMaxLevel()) {
            throw new IllegalArgumentException("Level " + level + " is out of range for " + enchantment.getName());
        }
        if (!enchantment.canEnchantItem(this)) {
            throw new IllegalArgumentException(enchantment.getName() + " cannot enchant " + type);
        }
        enchantments.put(enchantment, level);
    }

    public ItemMeta getItemMeta() {
        ItemMeta copy = new ItemMeta();
        copy.setLore(meta.getLore());
        return copy;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = new ItemMeta();
        this.meta.setLore(meta.getLore());
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(type.name());
        enchantments.forEach((enchantment, level) -> text.append(' ').append(enchantment.getName()).append(' ').append(level));
        return meta.getLore() == null ? text.toString() : text + " lore " + meta.getLore();
    }
}
