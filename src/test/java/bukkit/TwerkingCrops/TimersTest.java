/*
 * Runs the plugin through console lines and checks its timed work: the twerk rate in the action
 * bar, the planted-crop records in config.yml and seeds.yml across a stop and start, and custom
 * growth times. Tests read printed output, the YAML files or block states.
 */
package bukkit.TwerkingCrops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class TimersTest extends StandIn {

    @Test
    void twerkRateShowsInTheActionBarFromTwoShiftsASecond() throws Exception {
        start();
        run("console /set TwerkPerSecond TRUE");
        restart();
        run("join alice Twerk.use", "sneak alice 3");
        // Three toggles fall within one second of twenty ticks, so the bar reads 3.
        String out = run("tick 20");
        assertTrue(out.contains("alice ACTION_BAR: Twerking at 3 shifts per second"), out);
        // One toggle in the next second stays under two a second, so no action bar may show.
        run("sneak alice 1");
        assertFalse(run("tick 20").contains("ACTION_BAR"));
    }

    @Test
    void plantedCropsAreRecordedAndBrokenOnesForgottenAcrossARestart() throws Exception {
        start();
        run("join alice", "place alice 1 63 1 CARROT", "place alice 3 63 1 CARROT", "place alice 2 63 1 POTATO",
                "break alice 1 63 1");
        assertNull(YamlConfiguration.loadConfiguration(data("seeds.yml")).get("CARROT.0"));
        stop();
        FileConfiguration config = YamlConfiguration.loadConfiguration(data("config.yml"));
        FileConfiguration seeds = YamlConfiguration.loadConfiguration(data("seeds.yml"));
        // Two carrots placed and one broken leave a count of 1; the one left, at 3 63 1, is entry
        // 0.
        assertEquals(1, config.getInt("Ints.CARROT"));
        assertEquals(1, config.getInt("Ints.POTATO"));
        assertEquals("3 63 1", seeds.getInt("CARROT.0.x") + " " + seeds.getInt("CARROT.0.y") + " " + seeds.getInt("CARROT.0.z"));
        assertEquals("2 63 1", seeds.getInt("POTATO.0.x") + " " + seeds.getInt("POTATO.0.y") + " " + seeds.getInt("POTATO.0.z"));

        start();
        // The record of 3 63 1 is back after the restart, so breaking it brings the count to 0.
        run("join alice", "break alice 3 63 1");
        stop();
        assertEquals(0, YamlConfiguration.loadConfiguration(data("config.yml")).getInt("Ints.CARROT"));
    }

    @Test
    void customTimeGrowsCropsPlantedBeforeAndAfterTheStart() throws Exception {
        start();
        run("join alice", "place alice 3 63 1 CARROT", "tp alice 0 64 0 world_nether", "place alice 5 63 1 CARROT",
                "setblock 5 63 1 CARROT", "console /set CustomTime TRUE");
        Core.getInstace().getConfig().set("CustomTime.CARROT", 1);
        restart();
        run("tick 20");
        assertEquals("CARROT 1", block(3, 63, 1));
        assertEquals("CARROT 1", run("block 5 63 1 world_nether").trim());
        // The overworld carrot at 5 63 1 came from setblock, not place, so it has no record and
        // stays at 0.
        assertEquals("CARROT 0", block(5, 63, 1));
        run("join alice", "place alice 4 63 1 CARROT", "tick 20");
        assertEquals("CARROT 1", block(4, 63, 1));
    }
}
