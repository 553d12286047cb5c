/*
 * Checks twerk growth: for a player with Twerk.use, every two sneak toggles grow a crop one stage
 * while Twerking is on. It also checks that particles go to every online player, that CropGrower
 * leggings raise the Randomizer chance, and that a ripe stem keeps one fruit until that fruit is
 * broken.
 */
package bukkit.TwerkingCrops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TwerkTest extends StandIn {

    @Test
    void twerkingGrowsCropsForPlayersWithTwerkUseWhileTwerkingIsOn() throws Exception {
        start();
        run("setblock -1 62 0 SOIL", "setblock -1 63 0 CROPS 0", "join alice Twerk.use", "sneak alice 2");
        assertEquals("CROPS 1", block(-1, 63, 0));
        run("sneak alice 4");
        assertEquals("CROPS 3", block(-1, 63, 0));
        run("join bob", "sneak bob 2");
        // bob lacks Twerk.use, so his two toggles leave the crop at 3.
        assertEquals("CROPS 3", block(-1, 63, 0));
        run("console /set Twerking FALSE", "sneak alice 2");
        assertEquals("CROPS 3", block(-1, 63, 0));
    }

    @Test
    void grownBlocksShowParticlesToEveryOnlinePlayer() throws Exception {
        start();
        run("setblock -1 63 0 CARROT 0", "join alice Twerk.use", "join bob", "console /set Particles TRUE");
        String out = run("sneak alice 2");
        // The particles sit at the block's centre: -1 + 0.5, 63 + 0.5 and 0 + 0.5.
        assertTrue(out.contains("alice sees 5 VILLAGER_HAPPY particles at -0.5 63.5 0.5"), out);
        assertTrue(out.contains("bob sees 5 VILLAGER_HAPPY particles at -0.5 63.5 0.5"), out);
    }

    @Test
    void randomizerGrowsByChanceThatCropGrowerLeggingsRaise() throws Exception {
        start();
        run("join alice Twerk.use Twerk.staff", "console /set Randomizer TRUE", "console /set CustomEnchants TRUE");
        int bare = grownOf(200);
        // Slots 0 and 1 go into the anvil, and taking the result puts the leggings back, expected
        // in the freed slot 0 that wear reads.
        run("give alice LEATHER_LEGGINGS", "alice /book CropGrower 3", "anvil alice 0 1", "wear alice 0");
        int level3 = grownOf(200);
        // one in five without the enchantment, one in two with level 3
        assertTrue(bare > 15 && bare < 70 && level3 > 70 && level3 < 130, bare + " " + level3);
    }

    private int grownOf(int twerks) throws Exception {
        int grown = 0;
        for (int i = 0; i < twerks; i++) {
            // The crop is reset to stage 0 before each twerk, so each try counts at most once.
            run("setblock -1 63 0 CROPS 0", "sneak alice 2");
            grown += block(-1, 63, 0).equals("CROPS 1") ? 1 : 0;
        }
        return grown;
    }

    @Test
    void ripeStemGrowsOneFruitUntilItIsBrokenAlsoAfterARestart() throws Exception {
        start();
        run("setblock 0 63 0 MELON_STEM 7", "setblock 0 62 1 DIRT", "join alice Twerk.use", "sneak alice 2");
        assertEquals("MELON_BLOCK 0", block(0, 63, 1));
        run("setblock 1 62 0 DIRT", "sneak alice 4");
        // With the first melon still standing, four more toggles grow no second one on the new
        // dirt.
        assertEquals("AIR 0", block(1, 63, 0));
        run("break alice 0 63 1", "sneak alice 2");
        assertEquals("MELON_BLOCK 0", block(1, 63, 0));
        assertEquals("AIR 0", block(0, 63, 1));

        restart();
        run("join alice Twerk.use", "sneak alice 2");
        // After the restart the stem still counts its melon at 1 63 0, so no second fruit appears
        // until that one is broken.
        assertEquals("AIR 0", block(0, 63, 1));
        run("break alice 1 63 0", "sneak alice 2");
        assertEquals("MELON_BLOCK 0", block(1, 63, 0));
    }
}
