// Stand-in of Bukkit's enchantments and their registry, which accepts no new ones while the server runs.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    private static final Map<Integer, Enchantment> byId = new HashMap<>();
    private static final Map<String, Enchantment> byName = new HashMap<>();
    /**
     * Fixed false and never changed here, so any enchantment that passes the duplicate check is
     * refused with the state error.
     */
    private static boolean acceptingNew = false;
    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    public abstract boolean canEnchantItem(ItemStack item);

    public static void registerEnchantment(Enchantment enchantment) {
        if (byId.containsKey(enchantment.id) || byName.containsKey(enchantment.getName())) {
            throw new IllegalArgumentException("Enchantment " + enchantment.getName() + " is registered already");
        }
        if (!acceptingNew) {
            throw new IllegalStateException("The server registers no new enchantments now");
        }
        byId.put(enchantment.id, enchantment);
        byName.put(enchantment.getName(), enchantment);
    }

    /**
     * Nothing registers built-in enchantments in this stub, so a vanilla name gives null here,
     * unlike Bukkit.
     */
    public static Enchantment getByName(String name) {
        return byName.get(name);
    }
}
