/*
 * Checks the CropGrower anvil rules and the lore line that PlayerEvents_1_9_ABOVE writes, by
 * building items with /book and give and combining them in the anvil.
 */
package bukkit.TwerkingCrops;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EnchantTest extends StandIn {

    @Test
    void anvilSumsEqualBooksAndPutsABookOnLeggings() throws Exception {
        start();
        run("join alice Twerk.staff", "alice /book CropGrower 1", "alice /book CropGrower 1", "anvil alice 0 1");
        // Two level-1 books sum to level 2, and the result takes the lore line "CropGrower II".
        assertEquals("alice slot 0: ENCHANTED_BOOK CropGrower 2 lore [CropGrower II]", run("inv alice").trim());
        // The leggings go to slot 1, so "anvil alice 1 0" puts the leggings first and the level-2
        // book second, and the leggings get level 2.
        run("give alice LEATHER_LEGGINGS", "anvil alice 1 0");
        assertEquals("alice slot 0: LEATHER_LEGGINGS CropGrower 2 lore [CropGrower II]", run("inv alice").trim());
    }

    @Test
    void anvilRefusesBooksOfUnequalLevels() throws Exception {
        start();
        // Levels 1 and 2 differ, so no result is prepared and both books stay where they were.
        String out = run("join alice Twerk.staff", "alice /book CropGrower 1", "alice /book CropGrower 2", "anvil alice 0 1", "inv alice");
        assertEquals("alice anvil: no result\n"
                + "alice slot 0: ENCHANTED_BOOK CropGrower 1\n"
                + "alice slot 1: ENCHANTED_BOOK CropGrower 2", out.substring(out.indexOf("alice anvil")).trim());
    }

    @Test
    void anvilGivesNoResultForAClickOnAPlayerSlotOrWithAnItemOnTheCursor() throws Exception {
        start();
        // Raw slot 32 is a player slot, not the anvil's result slot 2, so the click takes nothing.
        run("join alice Twerk.staff", "alice /book CropGrower 1", "alice /book CropGrower 1", "give alice LEATHER_LEGGINGS",
                "anvil alice 0 1 32");
        String book = "ENCHANTED_BOOK CropGrower 1";
        assertEquals("alice slot 0: " + book + "\nalice slot 1: " + book + "\nalice slot 2: LEATHER_LEGGINGS", run("inv alice").trim());
        run("anvil alice 0 1 2 2");
        // Both books are still level 1, so the click with a loaded cursor merged nothing either.
        assertEquals("alice slot 0: LEATHER_LEGGINGS\nalice slot 1: " + book + "\nalice slot 2: " + book, run("inv alice").trim());
    }

    @Test
    void openingAnInventoryWritesTheLoreLineOfCropGrowerItems() throws Exception {
        start();
        // The level-3 book had no lore until the open event wrote "CropGrower III".
        run("join alice Twerk.staff", "alice /book CropGrower 3", "alice /book CropGrower 1", "open alice 1");
        assertEquals("alice slot 0: ENCHANTED_BOOK CropGrower 3 lore [CropGrower III]", run("inv alice").trim());
    }
}
