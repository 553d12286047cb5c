/*
 * Records where carrot, potato, wheat and beetroot crops are placed and forgets them when broken,
 * keeping two stores on the shared Core instance in step: numbered x/y/z/world entries in the
 * seeds file, and per-crop Location lists with a size field beside each. On placement the next
 * index is read from the main config counter "Ints.<TYPE>", the entry is written under that index,
 * and the counter is then raised by one. On a break the Location is dropped from the list and
 * every seeds index below the counter is scanned for matching coordinates. Counters only ever
 * grow, so broken crops leave gaps in the numbering rather than freeing their index for reuse.
 */
package bukkit.TwerkingCrops.Functions;

import bukkit.TwerkingCrops.Core;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class CropTimer implements Listener {

	@EventHandler
	public void Placeblock(BlockPlaceEvent e) {
		Material blk = e.getBlock().getType();

		// Carrot Add
		if (blk == Material.CARROT) {
			// getInt yields 0 for a missing key, so the first carrot goes under index 0; with the
			// counter at 3, keys CARROT.3.x to CARROT.3.w are written and the counter becomes 4.
			int i = Core.getInstace().getConfig().getInt("Ints.CARROT");

			Core.getInstace().cfgm.getSeeds().set("CARROT." + i + ".x", e.getBlock().getX());
			Core.getInstace().cfgm.getSeeds().set("CARROT." + i + ".y", e.getBlock().getY());
			Core.getInstace().cfgm.getSeeds().set("CARROT." + i + ".z", e.getBlock().getZ());
			Core.getInstace().cfgm.getSeeds().set("CARROT." + i + ".w", e.getBlock().getLocation().getWorld().getName());

			// The counter lives in the main config, not the seeds file, so it is saved separately
			// at the end of the method.
			Core.getInstace().getConfig().set("Ints.CARROT", i + 1);
			Core.getInstace().CarrotLocation.add(e.getBlock().getLocation());
			// The count is recomputed from the list size rather than incremented, so it stays
			// equal to the list even if an add or remove had no effect.
			Core.getInstace().CarrotValue = Core.getInstace().CarrotLocation.size();
		}

		// Potato Add
		if (blk == Material.POTATO) {
			int i = Core.getInstace().getConfig().getInt("Ints.POTATO");

			Core.getInstace().cfgm.getSeeds().set("POTATO." + i + ".x", e.getBlock().getX());
			Core.getInstace().cfgm.getSeeds().set("POTATO." + i + ".y", e.getBlock().getY());
			Core.getInstace().cfgm.getSeeds().set("POTATO." + i + ".z", e.getBlock().getZ());
			Core.getInstace().cfgm.getSeeds().set("POTATO." + i + ".w", e.getBlock().getLocation().getWorld().getName());

			Core.getInstace().getConfig().set("Ints.POTATO", i + 1);
			Core.getInstace().PotatoLocation.add(e.getBlock().getLocation());
			Core.getInstace().PotatoValue = Core.getInstace().PotatoLocation.size();
		}

		// Seeds Add
		if (blk == Material.CROPS) {
			int i = Core.getInstace().getConfig().getInt("Ints.SEEDS");

			Core.getInstace().cfgm.getSeeds().set("SEEDS." + i + ".x", e.getBlock().getX());
			Core.getInstace().cfgm.getSeeds().set("SEEDS." + i + ".y", e.getBlock().getY());
			Core.getInstace().cfgm.getSeeds().set("SEEDS." + i + ".z", e.getBlock().getZ());
			Core.getInstace().cfgm.getSeeds().set("SEEDS." + i + ".w", e.getBlock().getLocation().getWorld().getName());

			Core.getInstace().getConfig().set("Ints.SEEDS", i + 1);
			Core.getInstace().WheatLocation.add(e.getBlock().getLocation());
			Core.getInstace().WheatValue = Core.getInstace().WheatLocation.size();
		}
		// Beetroot Seeds
		if (blk == Material.BEETROOT_BLOCK) {
			int i = Core.getInstace().getConfig().getInt("Ints.BEETROOT");

			Core.getInstace().cfgm.getSeeds().set("BEETROOT." + i + ".x", e.getBlock().getX());
			Core.getInstace().cfgm.getSeeds().set("BEETROOT." + i + ".y", e.getBlock().getY());
			Core.getInstace().cfgm.getSeeds().set("BEETROOT." + i + ".z", e.getBlock().getZ());
			Core.getInstace().cfgm.getSeeds().set("BEETROOT." + i + ".w", e.getBlock().getLocation().getWorld().getName());

			Core.getInstace().getConfig().set("Ints.BEETROOT", i + 1);
			Core.getInstace().BeetrootLocation.add(e.getBlock().getLocation());
			Core.getInstace().BeetrootValue = Core.getInstace().BeetrootLocation.size();
		}

		// Both saves run on every placement, including non-crop blocks. Saving the raised counter
		// with the entries keeps a restart from reissuing an index and overwriting a stored crop.
		Core.getInstace().cfgm.saveSeeds();
		Core.getInstace().saveConfig();
	}

	@EventHandler
	public void removeBlock(BlockBreakEvent e) {
		Material blk = e.getBlock().getType();
		Location Loc = e.getBlock().getLocation();

		if (blk == null) {
			System.out.println("[Twerking-Crops] Error 37: Please report to plugin author, server crash prevented.");
			return;
		}

		// Carrot Remove
		if (blk == Material.CARROT) {
			// The counter is the scan bound, so every index ever issued is checked, including ones
			// already cleared.
			int i = Core.getInstace().getConfig().getInt("Ints.CARROT");

			// List.remove relies on Location.equals; a block location has whole-number coordinates
			// and the same world, so it matches the one added on placement, and only the first
			// equal element is removed.
			Core.getInstace().CarrotLocation.remove(Loc);
			Core.getInstace().CarrotValue = Core.getInstace().CarrotLocation.size();
			// Scans indices 0 up to one below the counter. Every index whose x, y and z all match
			// the broken block is cleared, not only the first.
			for (int a = 0; a < i; a++) {
				if (Core.getInstace().cfgm.getSeeds().getInt("CARROT." + a + ".x") == Loc.getBlockX()) {
					if (Core.getInstace().cfgm.getSeeds().getInt("CARROT." + a + ".y") == Loc.getBlockY()) {
						if (Core.getInstace().cfgm.getSeeds().getInt("CARROT." + a + ".z") == Loc.getBlockZ()) {
							// Setting a path to null removes that whole index section from the
							// seeds file.
							Core.getInstace().cfgm.getSeeds().set("CARROT." + a, "");
							Core.getInstace().cfgm.getSeeds().set("CARROT." + a, null);
						}
					}
				}
			}
		}

		// Potato Remove
		if (blk == Material.POTATO) {
			int i = Core.getInstace().getConfig().getInt("Ints.POTATO");

			Core.getInstace().PotatoLocation.remove(Loc);
			Core.getInstace().PotatoValue = Core.getInstace().PotatoLocation.size();
			for (int a = 0; a < i; a++) {
				if (Core.getInstace().cfgm.getSeeds().getInt("POTATO." + a + ".x") == Loc.getBlockX()) {
					if (Core.getInstace().cfgm.getSeeds().getInt("POTATO." + a + ".y") == Loc.getBlockY()) {
						if (Core.getInstace().cfgm.getSeeds().getInt("POTATO." + a + ".z") == Loc.getBlockZ()) {
							Core.getInstace().cfgm.getSeeds().set("POTATO." + a, "");
							Core.getInstace().cfgm.getSeeds().set("POTATO." + a, null);
						}
					}
				}
			}
		}

		// Seeds Remove
		if (blk == Material.CROPS) {
			int i = Core.getInstace().getConfig().getInt("Ints.SEEDS");

			Core.getInstace().WheatLocation.remove(Loc);
			Core.getInstace().WheatValue = Core.getInstace().WheatLocation.size();
			for (int a = 0; a < i; a++) {
				if (Core.getInstace().cfgm.getSeeds().getInt("SEEDS." + a + ".x") == Loc.getBlockX()) {
					if (Core.getInstace().cfgm.getSeeds().getInt("SEEDS." + a + ".y") == Loc.getBlockY()) {
						if (Core.getInstace().cfgm.getSeeds().getInt("SEEDS." + a + ".z") == Loc.getBlockZ()) {
							Core.getInstace().cfgm.getSeeds().set("SEEDS." + a, "");
							Core.getInstace().cfgm.getSeeds().set("SEEDS." + a, null);
						}
					}
				}
			}
		}

		// Beetroot Seeds Remove
		if (blk == Material.BEETROOT_BLOCK) {
			int i = Core.getInstace().getConfig().getInt("Ints.BEETROOT");

			Core.getInstace().BeetrootLocation.remove(Loc);
			Core.getInstace().BeetrootValue = Core.getInstace().BeetrootLocation.size();
			for (int a = 0; a < i; a++) {
				if (Core.getInstace().cfgm.getSeeds().getInt("BEETROOT." + a + ".x") == Loc.getBlockX()) {
					if (Core.getInstace().cfgm.getSeeds().getInt("BEETROOT." + a + ".y") == Loc.getBlockY()) {
						if (Core.getInstace().cfgm.getSeeds().getInt("BEETROOT." + a + ".z") == Loc.getBlockZ()) {
							Core.getInstace().cfgm.getSeeds().set("BEETROOT." + a, "");
							Core.getInstace().cfgm.getSeeds().set("BEETROOT." + a, null);
						}
					}
				}
			}
		}
		// Only the seeds file is saved because a break never changes the counters.
		Core.getInstace().cfgm.saveSeeds();
	}

}
