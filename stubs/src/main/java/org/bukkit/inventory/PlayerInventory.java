// Stand-in of a player's inventory with its leggings slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private ItemStack leggings;

    public PlayerInventory() {
        super(36);
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
    }
}
