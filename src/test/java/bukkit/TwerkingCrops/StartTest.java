/*
 * Starts the plugin and checks its startup messages, commands, permissions and enchantment
 * registration. After the stop it checks that the enchantment is gone and that its files were
 * written. A second test checks that an unrecognised server version stops the plugin before any
 * file is written.
 */
package bukkit.TwerkingCrops;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bukkit.TwerkingCrops.Commands.BookFunctie;
import bukkit.TwerkingCrops.Commands.SetFunctie;
import bukkit.TwerkingCrops.Enchantments.MainEnchants;

import java.io.File;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

class StartTest extends StandIn {

    @Test
    void enablesWithCommandsPermissionsAndEnchantmentAndSavesOnStop() throws Exception {
        String out = start();
        // This server reports version v1_12_R1, taken from its class's package.
        assertTrue(out.contains("Your server is running version v1_12_R1"), out);
        assertTrue(out.contains("Succesfully enabled correct NMS Classes"), out);
        // Only the five listed functions are checked for a startup message.
        for (String function : new String[]{"CustomTime", "Particles", "Randomizer", "CustomEnchants", "TwerkPerSecond"}) {
            assertTrue(out.contains("[Twerking-Crops] " + function + " succesfully"), function);
        }
        assertInstanceOf(SetFunctie.class, Core.getInstace().getCommand("set").getExecutor());
        assertInstanceOf(BookFunctie.class, Core.getInstace().getCommand("book").getExecutor());
        assertNotNull(server.getPluginManager().getPermission("Twerk.use"));
        assertNotNull(server.getPluginManager().getPermission("Twerk.staff"));
        // Registration keeps the very object MainEnchants holds, not a copy.
        assertSame(MainEnchants.ench, Enchantment.getByName("CropGrower"));

        stop();
        // After the stop, the name lookup no longer finds CropGrower.
        assertNull(Enchantment.getByName("CropGrower"));
        assertTrue(data("config.yml").isFile() && data("seeds.yml").isFile() && data("Data/Data.dat").isFile());
    }

    @Test
    void anUnknownServerVersionDisablesThePluginBeforeItLoadsOrSavesAnything() throws Exception {
        // The empty anonymous subclass belongs to this test's package, so the server class's
        // package ends in TwerkingCrops instead of a version segment like v1_12_R1.
        server = new CraftServer(folder) {
        };
        String out = printed(() -> server.start(new File("target/classes")));
        assertTrue(out.contains("Failed to find the NMS class corresponding to your version!"), out);
        stop();
        // Because the plugin disabled itself during startup, not even the stop writes config.yml.
        assertFalse(data("config.yml").exists());
    }
}
