package bukkit.TwerkingCrops.Functions;

import bukkit.TwerkingCrops.Core;
import bukkit.TwerkingCrops.Enchantments.MainEnchants;
import bukkit.TwerkingCrops.ReflectionUtil;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Bone-meals crops around a sneaking player and lets ripe stems fruit, with what 1.8 has. The 1.9+
 * and 1.13 classes extend it.
 */
public class PlayerEvents_1_8 implements PlayerEvents, Listener {
	String PackageName = Bukkit.getServer().getClass().getPackage().getName();
	/**
	 * Takes the last package segment, e.g. "org.bukkit.craftbukkit.v1_12_R1" gives "v1_12_R1". The
	 * sneak handler uses it to choose whether to scan.
	 */
	String ServerVersion = PackageName.substring(PackageName.lastIndexOf('.') + 1);

	private int randomN = 0;
	private int succes = 0;
	/**
	 * Kept between sneaks. If the player wears no leggings, the previous level stays in effect.
	 */
	private int EnchLevel = 0;

	private Random random = new Random();

	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		Player player = e.getPlayer();

		if (!(player.hasPermission("Twerk.use"))) {
			return;
		}

		// Every toggle counts as a shift; Core's timer shows the count each second.
		if (Core.getInstace().getConfig().getString("Custom.TwerkPerSecond").contentEquals("TRUE")) {
			Core.getInstace().TwerkData.merge(player.getUniqueId(), 1, Integer::sum);
		}

		if (!player.isSneaking()) {
			return;
		}

		if (Core.getInstace().getConfig().getString("Custom.CustomEnchants").contentEquals("TRUE")) {
			ItemStack leggings = player.getInventory().getLeggings();
			if (leggings != null) {
				readEnchantLevel(leggings);
			}
		}

		if (Core.getInstace().getConfig().getString("Custom.Randomizer").contentEquals("TRUE")) {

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

		if (!(Core.getInstace().getConfig().getString("Custom.Twerking").contentEquals("TRUE"))) {
			return;
		}

		// Execute Block Ticker: the same scan for 1.8 to 1.13. Any other server version gets no scan.
		if (ServerVersion.contains("v1_8_") || ServerVersion.contains("v1_9_") || ServerVersion.contains("v1_10_")
				|| ServerVersion.contains("v1_11_") || ServerVersion.contains("v1_12_") || ServerVersion.contains("v1_13_")) {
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
		return;
	}

	/**
	 * Reads the CropGrower level of the leggings into EnchLevel.
	 */
	protected void readEnchantLevel(ItemStack leggings) {
		if (leggings.containsEnchantment(MainEnchants.ench)) {
			EnchLevel = leggings.getEnchantmentLevel(MainEnchants.ench);
		} else {
			EnchLevel = 0;
		}
	}

	/**
	 * Breaking a grown fruit or its stem frees the stem to fruit again.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Location loc = e.getBlock().getLocation();
		Location stem = Core.getInstace().BlockToStem.remove(loc);
		HashMap<Location, Material> fruit = Core.getInstace().StemToBlock.remove(stem == null ? loc : stem);
		if (fruit != null) {
			Core.getInstace().BlockToStem.keySet().removeAll(fruit.keySet());
		}
	}

	/**
	 * A block of Core's lists is grown by one bone meal, or fruits when it is a ripe stem, and is
	 * marked with particles.
	 */
	public void CheckSeed(Block block) {
		if (Core.getInstace().Version8.contains(block.getType()) || Core.getInstace().Version9.contains(block.getType())) {
			if ((block.getType() == Material.MELON_STEM || block.getType() == Material.PUMPKIN_STEM) && block.getData() == 7) {
				checkStem(block, block.getRelative(1, -1, 0));
				checkStem(block, block.getRelative(-1, -1, 0));
				checkStem(block, block.getRelative(0, -1, 1));
				checkStem(block, block.getRelative(0, -1, -1));
			} else {
				grow(block);
			}
			createParticles(block.getLocation());
		}
	}

	/**
	 * Answers whether something stands in the block's space.
	 */
	public boolean EntityInSpace(Block block) {
		return block.getType() != Material.AIR;
	}

	/**
	 * Answers whether the stem's fruit still stands.
	 */
	public boolean CheckHasBlock(Block block) {
		return Core.getInstace().StemToBlock.containsKey(block.getLocation());
	}

	/**
	 * Grows the stem's fruit on the free space above the soil when the soil is dirt, grass or
	 * farmland and the stem has no fruit standing.
	 */
	public void checkStem(Block stem, Block soil) {
		Block space = soil.getRelative(0, 1, 0);
		if (CheckHasBlock(stem) || EntityInSpace(space)
				|| (soil.getType() != Material.DIRT && soil.getType() != Material.GRASS && soil.getType() != Material.SOIL)) {
			return;
		}
		Material fruit = stem.getType() == Material.MELON_STEM ? Material.MELON_BLOCK : Material.PUMPKIN;
		space.setType(fruit);
		HashMap<Location, Material> blockMap = new HashMap<Location, Material>();
		blockMap.put(space.getLocation(), fruit);
		Core.getInstace().StemToBlock.put(stem.getLocation(), blockMap);
		Core.getInstace().BlockToStem.put(space.getLocation(), stem.getLocation());
	}

	public void createParticles(Location loc) {
		if (Core.getInstace().getConfig().getString("Custom.Particles").equals("TRUE")) {
			// Offsets to the block centre. The particles are sent to every online player, not
			// only nearby ones.
			Location newLoc = new Location(loc.getWorld(), loc.getX() + 0.5, loc.getY() + 0.5, loc.getZ() + 0.5);
			for (Player p : Bukkit.getOnlinePlayers()) {
				showParticles(p, newLoc);
			}
		}
	}

	protected void showParticles(Player p, Location loc) {
		p.playEffect(loc, Effect.VILLAGER_PLANT_GROW, 5);
	}

	/**
	 * One bone meal on the block.
	 */
	protected void grow(Block block) {
		ReflectionUtil.boneMeal(block.getLocation());
	}
}
