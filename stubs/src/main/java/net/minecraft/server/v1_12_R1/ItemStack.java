// Stand-in of the game's own item stack, which the bone meal of ItemDye.a needs no more of.
package net.minecraft.server.v1_12_R1;

public class ItemStack {
}
