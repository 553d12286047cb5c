package bukkit.TwerkingCrops;

import bukkit.TwerkingCrops.Enchantments.MainEnchants;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles the custom leggings enchantment in anvils, adds its lore line to items, and bone-meals
 * crops around a sneaking player.
 */
public class PlayerEvents implements Listener {
	String PackageName = Core.getInstace().getServer().getClass().getPackage().getName();
	/**
	 * Takes the last package segment, e.g. "org.bukkit.craftbukkit.v1_12_R1" gives "v1_12_R1". The
	 * sneak handler uses it to choose whether to scan.
	 */
	String ServerVersion = PackageName.substring(PackageName.lastIndexOf('.') + 1);

	/**
	 * One lore list shared by all handlers. It is cleared before each use.
	 */
	ArrayList<String> loreEnch = new ArrayList<>();

	ArrayList<Material> Version8 = new ArrayList<>();
	ArrayList<Material> Version9 = new ArrayList<>();

	private int randomN = 0;
	private int succes = 0;
	/**
	 * Kept between sneaks. If the player wears no leggings, the previous level stays in effect.
	 */
	private int EnchLevel = 0;

	private Random random = new Random();

	@EventHandler
	public void onAnvilEvent(InventoryClickEvent e) {
		final Inventory inv = e.getInventory();

		if (inv instanceof org.bukkit.inventory.AnvilInventory) {
			AnvilInventory anvil = (AnvilInventory) inv;

			// Slot 2 is the anvil result. Taking it puts the result on the cursor and empties all
			// three slots.
			if (e.getSlot() == 2) {
				ItemStack stack = anvil.getItem(2);

				if (stack != null) {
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

		if (inventory instanceof org.bukkit.inventory.AnvilInventory) {
			AnvilInventory anvil = (AnvilInventory) inventory;

			ItemStack[] items = anvil.getContents();
			ItemStack item1 = items[0];
			ItemStack item2 = items[1];

			if ((item1 == null) || (item2 == null)) {
				return;
			}

			// Book onto a non-book item. The result is a fresh stack of the first item's type
			// carrying only this enchantment at the book's level, so the first item's other meta
			// is not carried over.
			if ((item2.getType() == Material.ENCHANTED_BOOK) && (item1.getType() != Material.ENCHANTED_BOOK)) {
				if (item2.containsEnchantment(MainEnchants.ench)) {
					int enchLevel = item2.getEnchantmentLevel(MainEnchants.ench);
					ItemStack item4 = new ItemStack(item1.getType());
					item4.addEnchantment(MainEnchants.ench, enchLevel);
					System.out.println(enchLevel + "WRONG");

					if (item4 != null) {
						ItemMeta meta = item4.getItemMeta();
						if (meta != null) {
							loreEnch.clear();
							System.out.println(enchLevel + "WRONG");

							if (enchLevel == 1)
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " I");
							if (enchLevel == 2) {
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " II");
							}
							if (enchLevel == 3) {
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " III");
							}
							meta.setLore(loreEnch);

							item4.setItemMeta(meta);
							e.setResult(item4);
							return;
						}
					}
				}
			}
			// Book plus book: both levels must be equal, and the sum is capped at 3. For example,
			// 1+1 gives 2, and 2+2 gives 4, which becomes 3.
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

					ItemStack item4 = new ItemStack(item1.getType());
					item4.addEnchantment(MainEnchants.ench, EnchantmentLevel);

					if (item4 != null) {
						ItemMeta meta = item4.getItemMeta();
						if (meta != null) {
							loreEnch.clear();
							System.out.println(EnchantmentLevel);

							// Level 1 cannot reach here, since two equal levels of at least 1 sum
							// to at least 2.
							if (EnchantmentLevel == 2) {
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " II");
							}
							if (EnchantmentLevel == 3) {
								loreEnch.add(ChatColor.GRAY + MainEnchants.ench.getName() + " III");
							}

							meta.setLore(loreEnch);

							item4.setItemMeta(meta);
							e.setResult(item4);
							return;
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onInventoryUpdate(InventoryOpenEvent e) {
		if (!(e.getPlayer() instanceof Player))
			return;

		final Player player = (Player) e.getPlayer();
		final Inventory inv = e.getInventory();
		final Inventory pInv = player.getInventory();

		int slot = 0;
		int pSlot = 0;

		for (ItemStack item : pInv) {
			// The counter is incremented before use, so -1 + pSlot is the zero-based slot of this
			// item.
			pSlot++;
			if (item != null) {
				// String.valueOf turns a missing lore into "null". Only items without any lore get
				// the lore line written.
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
					player.getOpenInventory().setItem(-1 + slot, item);
				}
			}
		}
	}

	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		Player player = e.getPlayer();

		if (!(player.hasPermission("Twerk.use"))) {
			return;
		}

		if (!player.isSneaking()) {
			return;
		}

		if (Core.getInstace().getConfig().getString("Enable.CustomEnchants").contentEquals("TRUE")) {
			ItemStack leggings = player.getInventory().getLeggings();
			if (leggings != null) {
				if (leggings.containsEnchantment(MainEnchants.ench)) {
					int level = leggings.getEnchantmentLevel(MainEnchants.ench);
					EnchLevel = level;
				} else {
					EnchLevel = 0;
				}
			}
		}

		if (Core.getInstace().getConfig().getString("Enable.Randomizer").contentEquals("TRUE")) {

			// Generate numbers
			if (EnchLevel == 0)
				succes = random.nextInt(5);
			if (EnchLevel == 1)
				succes = random.nextInt(4);
			if (EnchLevel == 2)
				succes = random.nextInt(3);
			if (EnchLevel == 3)
				succes = random.nextInt(2);

			// Success Chance
			if (EnchLevel == 0)
				randomN = 4;
			if (EnchLevel == 1)
				randomN = 3;
			if (EnchLevel == 2)
				randomN = 2;
			if (EnchLevel == 3)
				randomN = 1;

			// Compensate value
			if (succes < randomN) {
				return;
			}
		}

		if (!(Core.getInstace().getConfig().getString("Enable.Twerking").contentEquals("TRUE"))) {
			return;
		}

		// Fill Block Lists
		initLists();

		// Execute Block Ticker
		if (ServerVersion.contains("v1_8_")) {
			World world = player.getWorld();

			int yOffset = 0;
			// When the player's own block is farmland, the scan is raised by one.
			if (player.getLocation().getBlock().getType() == Material.SOIL) {
				yOffset++;
			}

			// Scans from the player's height down to y=1 over three x columns (x-2 to x) and three
			// z columns (z-1 to z+1). Every listed crop found is bone-mealed.
			for (int y = (int) player.getLocation().getY(); y >= 1; --y) {
				for (int xOff = -2; xOff <= 0; ++xOff) {
					for (int zOff = -1; zOff <= 1; ++zOff) {
						Block block = world.getBlockAt((int) player.getLocation().getX() + xOff, y + yOffset,
								(int) player.getLocation().getZ() + zOff);

						CheckSeed(block);
					}
				}
			}
		}

		// Same scan for 1.9 to 1.13. Any other server version gets no scan.
		if (ServerVersion.contains("v1_9_") || ServerVersion.contains("v1_10_") || ServerVersion.contains("v1_11_")
				|| ServerVersion.contains("v1_12_") || ServerVersion.contains("v1_13_")) {
			World world = player.getWorld();

			int yOffset = 0;
			if (player.getLocation().getBlock().getType() == Material.SOIL) {
				yOffset++;
			}

			for (int y = (int) player.getLocation().getY(); y >= 1; --y) {
				for (int xOff = -2; xOff <= 0; ++xOff) {
					for (int zOff = -1; zOff <= 1; ++zOff) {
						Block block = world.getBlockAt((int) player.getLocation().getX() + xOff, y + yOffset,
								(int) player.getLocation().getZ() + zOff);

						CheckSeed(block);
					}
				}
			}
		}
		return;
	}

	/**
	 * Fills the list only once, on the first sneak that reaches the scan.
	 */
	private void initLists() {
		// Already filled on an earlier sneak
		if (!Version8.isEmpty()) {
			return;
		}
		Version8.add(Material.SAPLING);
		Version8.add(Material.SEEDS);
		Version8.add(Material.POTATO);
		Version8.add(Material.CARROT);
		Version8.add(Material.MELON_SEEDS);
		Version8.add(Material.PUMPKIN_SEEDS);
		Version8.add(Material.CROPS);
		Version8.add(Material.BEETROOT_BLOCK);
	}

	/**
	 * Any block whose type is in either list is grown and marked with particles.
	 */
	private void CheckSeed(Block block) {
		if (Version8.contains(block.getType()) || Version9.contains(block.getType())) {
			ReflectionUtil.boneMeal(block.getLocation());
			createParticles(block.getLocation());
		}
	}

	private void createParticles(Location loc) {
		if (Core.getInstace().getConfig().getString("Enable.Particles").equals("TRUE")) {
			// Offsets to the block centre. Five particles are sent to every online player, not
			// only nearby ones.
			Location newLoc = new Location(loc.getWorld(), loc.getX() + 0.5, loc.getY() + 0.5, loc.getZ() + 0.5);
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.spawnParticle(Particle.VILLAGER_HAPPY, newLoc, 5, 0.2, 0.2, 0.2);
			}
		}
	}
}
