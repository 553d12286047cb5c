// Stand-in of what a player has open: the top inventory.
package org.bukkit.inventory;

public class InventoryView {
    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public void setItem(int slot, ItemStack item) {
        top.setItem(slot, item);
    }
}
