// Stand-in of an inventory: numbered slots of items.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class Inventory implements Iterable<ItemStack> {
    private final ItemStack[] items;

    public Inventory(int size) {
        items = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /**
     * Takes the first empty slot only, with no stacking; when full, the item is silently lost.
     */
    public void addItem(ItemStack item) {
        int free = Arrays.asList(items).indexOf(null);
        if (free >= 0) {
            items[free] = item;
        }
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(items).iterator();
    }
}
