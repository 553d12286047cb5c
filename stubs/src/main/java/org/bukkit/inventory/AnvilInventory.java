// Stand-in of an anvil: slots 0 and 1 take the items, slot 2 holds the result.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
    public AnvilInventory() {
        super(3);
    }
}
