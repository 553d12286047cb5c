// Stand-in of the event when a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
    private final int slot;
    private ItemStack cursor;

    public InventoryClickEvent(Inventory inventory, int slot) {
        super(inventory);
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCursor() {
        return cursor;
    }

    public void setCursor(ItemStack cursor) {
        this.cursor = cursor;
    }
}
