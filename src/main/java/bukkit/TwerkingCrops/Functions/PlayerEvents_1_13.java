package bukkit.TwerkingCrops.Functions;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/**
 * Twerking on 1.13, which has neither the Enchantment(int) constructor that MainEnchants needs nor
 * the ItemDye.a that ReflectionUtil.boneMeal calls.
 */
public class PlayerEvents_1_13 extends PlayerEvents_1_8 {

	/**
	 * CropGrower is off on 1.13, so the randomizer keeps level 0.
	 */
	@Override
	protected void readEnchantLevel(ItemStack leggings) {
	}

	/**
	 * Raises the growth data by one up to ripe: 3 for beetroot, 7 for the other crops and stems.
	 */
	@Override
	protected void grow(Block block) {
		if (block.getType() == Material.SAPLING || block.getType() == Material.LONG_GRASS) {
			return;
		}
		int ripe = block.getType() == Material.BEETROOT_BLOCK ? 3 : 7;
		if (block.getData() < ripe) {
			block.setData((byte) (block.getData() + 1));
		}
	}
}
