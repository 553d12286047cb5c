// Stand-in of an event on an inventory.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public abstract class InventoryEvent {
    private final Inventory inventory;

    protected InventoryEvent(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
