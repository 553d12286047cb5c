// Stand-in of the event when items lie in an anvil; the result goes into its slot 2.
package org.bukkit.event.inventory;

import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent extends InventoryEvent {
    public PrepareAnvilEvent(AnvilInventory anvil) {
        super(anvil);
    }

    public void setResult(ItemStack result) {
        getInventory().setItem(2, result);
    }
}
