/*
 * Extends PlayerEvents_1_8 with anvil handling for the custom enchantment MainEnchants.ench, lore
 * lines naming its level, and 1.9-API particles. Preparing an anvil builds a result from an item
 * plus a book carrying the enchantment, or from two books of equal level. Clicking the result slot
 * moves it to the cursor and empties the anvil. Opening any inventory adds the level lore to
 * enchanted items that have no lore, both in the player's inventory and in the opened one. All
 * these handlers share the single loreEnch list.
 */
package bukkit.TwerkingCrops.Functions;

import bukkit.TwerkingCrops.Enchantments.MainEnchants;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles the custom leggings enchantment in anvils, adds its lore line to items, and shows
 * particles with the 1.9 API; the twerking itself is PlayerEvents_1_8's.
 */
public class PlayerEvents_1_9_ABOVE extends PlayerEvents_1_8 {
	/**
	 * Shared scratch list for lore lines; each handler clears it before filling it and passing it
	 * to setLore.
	 */
	ArrayList<String> loreEnch = new ArrayList<>();

	@EventHandler
	public void onAnvilEvent(InventoryClickEvent e) {
		final Inventory inv = e.getInventory();

		if (inv instanceof AnvilInventory) {
			AnvilInventory anvil = (AnvilInventory) inv;

			// Raw slot 2 is the anvil result (the player's own slots have higher raw numbers).
			// Taking it with an empty cursor puts the result on the cursor and empties all three
			// slots.
			if (e.getRawSlot() == 2) {
				ItemStack stack = anvil.getItem(2);

				// The result is taken only onto an empty cursor, so an item already held is never
				// replaced.
				if (stack != null && (e.getCursor() == null || e.getCursor().getType() == Material.AIR)) {
					e.setCursor(stack);

					anvil.setItem(0, null);
					anvil.setItem(1, null);
					anvil.setItem(2, null);
				}
			}
		}
	}

	@EventHandler
	public void onAnvilEvent(PrepareAnvilEvent e) {
		final Inventory inventory = e.getInventory();

		if (inventory instanceof AnvilInventory) {
			AnvilInventory anvil = (AnvilInventory) inventory;

			// Slots 0 and 1 are the two anvil inputs; if either is empty no result is set.
			ItemStack[] items = anvil.getContents();
			ItemStack item1 = items[0];
			ItemStack item2 = items[1];

			if ((item1 == null) || (item2 == null)) {
				return;
			}

			if ((item2.getType() == Material.ENCHANTED_BOOK) && (item1.getType() != Material.ENCHANTED_BOOK)) {
				if (item2.containsEnchantment(MainEnchants.ench)) {
					int enchLevel = item2.getEnchantmentLevel(MainEnchants.ench);
					// The result is a fresh single item of item1's type, so item1's amount, name
					// and other enchantments are not carried over. addEnchantment rejects levels
					// outside the enchantment's range or items it cannot apply to.
					ItemStack result = new ItemStack(item1.getType());
					result.addEnchantment(MainEnchants.ench, enchLevel);
					System.out.println(enchLevel + "WRONG");

					if (result != null) {
						ItemMeta meta = result.getItemMeta();
						if (meta != null) {
							loreEnch.clear();
							System.out.println(enchLevel + "WRONG");

							// Only levels 1 to 3 get a numeral; any other level leaves the lore
							// list empty.
							if (enchLevel == 1)
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " I");
							if (enchLevel == 2) {
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " II");
							}
							if (enchLevel == 3) {
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " III");
							}
							meta.setLore(loreEnch);

							result.setItemMeta(meta);
							e.setResult(result);
							return;
						}
					}
				}
			}
			// Two books merge only at equal levels: 1+1 gives II and 2+2 = 4 is capped to III,
			// while 1 and 2 return with no result. The cap runs before the equality check, which
			// compares the uncapped levels.
			if ((item1.getType() == Material.ENCHANTED_BOOK) && (item2.getType() == Material.ENCHANTED_BOOK)) {
				if ((item1.containsEnchantment(MainEnchants.ench)) && (item2.containsEnchantment(MainEnchants.ench))) {
					int EnchantmentLevel1 = item1.getEnchantmentLevel(MainEnchants.ench);
					int EnchantmentLevel2 = item2.getEnchantmentLevel(MainEnchants.ench);
					int EnchantmentLevel = EnchantmentLevel1 + EnchantmentLevel2;

					if (EnchantmentLevel > 3) {
						EnchantmentLevel = 3;
					}

					if (EnchantmentLevel1 != EnchantmentLevel2) {
						return;
					}

					System.out.println(EnchantmentLevel);

					ItemStack result = new ItemStack(item1.getType());
					result.addEnchantment(MainEnchants.ench, EnchantmentLevel);

					if (result != null) {
						ItemMeta meta = result.getItemMeta();
						if (meta != null) {
							loreEnch.clear();
							System.out.println(EnchantmentLevel);

							if (EnchantmentLevel == 2) {
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " II");
							}
							if (EnchantmentLevel == 3) {
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " III");
							}

							meta.setLore(loreEnch);

							result.setItemMeta(meta);
							e.setResult(result);
							return;
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onInventoryUpdate(InventoryOpenEvent e) {
		// Only players have an inventory to scan.
		if (!(e.getPlayer() instanceof Player))
			return;

		final Player player = (Player) e.getPlayer();
		final Inventory inv = e.getInventory();
		final Inventory pInv = player.getInventory();

		int slot = 0;
		int pSlot = 0;

		// The counter rises before the null check, so it follows the iteration position; the third
		// item gives pSlot 3 and is written back to slot 2.
		for (ItemStack item : pInv) {
			pSlot++;
			if (item != null) {
				// String.valueOf on a null lore list gives "null", so the check selects enchanted
				// items that have no lore yet.
				final String lore = String.valueOf(item.getItemMeta().getLore());
				if (item.containsEnchantment(MainEnchants.ench) && (lore.equalsIgnoreCase("null"))) {
					final ItemMeta meta = item.getItemMeta();
					final int level = item.getEnchantmentLevel(MainEnchants.ench);

					loreEnch.clear();

					if (level == 1) {
						loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " I");
					}
					if (level == 2) {
						loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " II");
					}
					if (level == 3) {
						loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " III");
					}

					meta.setLore(loreEnch);

					item.setItemMeta(meta);
					player.getInventory().setItem(-1 + pSlot, item);
				}
			}
		}

		// Same pass over the inventory being opened, with its own slot counter.
		for (ItemStack item : inv) {
			slot++;
			if (item != null) {
				final String lore = String.valueOf(item.getItemMeta().getLore());
				if (item.containsEnchantment(MainEnchants.ench) && (lore.equalsIgnoreCase("null"))) {
					final ItemMeta meta = item.getItemMeta();
					final int level = item.getEnchantmentLevel(MainEnchants.ench);

					loreEnch.clear();

					if (level == 1) {
						loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " I");
					}
					if (level == 2) {
						loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " II");
					}
					if (level == 3) {
						loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " III");
					}

					meta.setLore(loreEnch);

					item.setItemMeta(meta);
					inv.setItem(-1 + slot, item);
				}
			}
		}
	}

	@Override
	protected void showParticles(Player p, Location newLoc) {
		// Five happy-villager particles, spread by up to 0.2 blocks on each axis around the given
		// location.
		p.spawnParticle(Particle.VILLAGER_HAPPY, newLoc, 5, 0.2, 0.2, 0.2);
	}
}
