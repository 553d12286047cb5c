// Stand-in of an item's meta: its lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain class here, while Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
    private List<String> lore;

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }
}
