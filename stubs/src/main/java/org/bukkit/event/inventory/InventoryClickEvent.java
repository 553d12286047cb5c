// Stand-in of the event when a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
    private final int rawSlot;
    private final int slot;
    private ItemStack cursor;

    /** A click on a slot of the view (raw) that is that slot of its own inventory, with the cursor's item. */
    public InventoryClickEvent(Inventory inventory, int rawSlot, int slot, ItemStack cursor) {
        super(inventory);
        this.rawSlot = rawSlot;
        this.slot = slot;
        this.cursor = cursor;
    }

    public int getRawSlot() {
        return rawSlot;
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
