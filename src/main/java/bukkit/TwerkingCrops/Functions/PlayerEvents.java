/*
 * Contract for a listener that receives sneak-toggle and block-break events and exposes helpers
 * taking a Block, two of them returning boolean, plus one taking a Location.
 */
package bukkit.TwerkingCrops.Functions;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public interface PlayerEvents {

    void onSneak(PlayerToggleSneakEvent event);

    void onBlockBreak(BlockBreakEvent event);

    void CheckSeed(Block seed);

    boolean EntityInSpace(Block block);

    boolean CheckHasBlock(Block block);

    void checkStem(Block stem, Block soil);

    void createParticles(Location loc);

}
