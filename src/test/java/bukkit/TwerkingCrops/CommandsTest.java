/*
 * Drives /set and /book through console lines and checks the chat output, config.yml and the
 * players' inventories. Each test starts a fresh server, and StandIn stops it afterwards.
 */
package bukkit.TwerkingCrops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommandsTest extends StandIn {

    @Test
    void setTurnsAFunctionOnInConfig() throws Exception {
        start();
        String out = run("console /set Particles true");
        // The success message shows the canonical function name and the upper-cased value.
        assertTrue(out.contains("console: Particles is now TRUE"), out);
        assertTrue(new String(Files.readAllBytes(data("config.yml").toPath())).contains("Particles: 'TRUE'"));
    }

    @Test
    void setRefusesUnknownFunctionsAndValuesWrongUseAndNonStaff() throws Exception {
        start();
        // The commands run in order. The first fails on the function name, and the second fails on
        // the value, because "MAYBE" is neither TRUE nor FALSE. The third has no arguments, and
        // bob lacks Twerk.staff.
        String out = run("console /set Foo TRUE", "console /set Particles maybe", "console /set", "join bob", "bob /set Particles TRUE");
        assertTrue(out.contains("no such function. Functions: CustomTime/Particles/Randomizer/CustomEnchants/TwerkPerSecond/Twerking"), out);
        assertTrue(out.contains("the value must be TRUE or FALSE"), out);
        assertTrue(out.contains("console: Use: /set <Function> <TRUE|FALSE>"), out);
        assertTrue(out.contains("bob: You have no permission to do that."), out);
        // None of the refused commands reached UpdateConfig, so Particles keeps FALSE.
        assertEquals("FALSE", Core.getInstace().getConfig().getString("Custom.Particles"));
    }

    @Test
    void bookGivesStaffAnEnchantedBook() throws Exception {
        start();
        String out = run("join alice Twerk.staff", "alice /book CropGrower 2", "inv alice");
        assertTrue(out.contains("alice: You got a book of CropGrower 2"), out);
        // The book lands in alice's first free slot.
        assertTrue(out.contains("alice slot 0: ENCHANTED_BOOK CropGrower 2"), out);
    }

    @Test
    void bookRefusesBadLevelsUnknownEnchantsConsoleAndNonStaff() throws Exception {
        start();
        // "x" parses to level 0 and "9" exceeds the maximum of 3, so both give the bad-level
        // message.
        String out = run("join alice Twerk.staff", "join bob", "alice /book CropGrower 9", "alice /book CropGrower x",
                "alice /book Foo 1", "bob /book CropGrower 1", "console /book CropGrower 1", "inv alice", "inv bob");
        assertTrue(out.contains("alice: The level of CropGrower is a number from 1 to its maximum, not 9"), out);
        // The %Level% placeholder carries the raw argument, not the parsed 0.
        assertTrue(out.contains("not x"), out);
        assertTrue(out.contains("alice: No enchantment Foo. Enchantments: CropGrower"), out);
        assertTrue(out.contains("bob: You have no permission to do that."), out);
        assertTrue(out.contains("console: Only players can get a book."), out);
        // No refused command gave a book, so neither inventory lists any slot.
        assertTrue(!out.contains("slot"), out);
    }
}
