/*
 * Gives tests one server per test in a temporary folder. It captures everything printed while that
 * server starts, stops or runs console lines, and the captured text becomes the return value.
 */
package bukkit.TwerkingCrops;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the built plugin on the stand-in server in a fresh work folder, through the console's verbs.
 */
abstract class StandIn {

    @TempDir
    File folder;
    CraftServer server;

    interface Step {
        void run() throws Exception;
    }

    /** What the step printed. */
    static String printed(Step step) throws Exception {
        // The real console stream is kept so that finally can restore it even when the step
        // throws.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            step.run();
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    String start() throws Exception {
        server = new CraftServer(folder);
        // The plugin is loaded from the compiled classes, so tests need a build first.
        return printed(() -> server.start(new File("target/classes")));
    }

    String stop() throws Exception {
        CraftServer running = server;
        // Clearing the field before stopping keeps stopRunning from stopping the same server a
        // second time, even when stop throws.
        server = null;
        return printed(running::stop);
    }

    String restart() throws Exception {
        stop();
        return start();
    }

    String run(String... lines) throws Exception {
        return printed(() -> {
            // The lines run in order against one server, and their output is joined in one string.
            for (String line : lines) {
                server.command(line);
            }
        });
    }

    String block(int x, int y, int z) throws Exception {
        return run("block " + x + " " + y + " " + z).trim();
    }

    File data(String name) {
        // Resolves a path inside the plugin's data folder under the test folder, such as
        // seeds.yml.
        return new File(folder, "plugins/TwerkingCrops/" + name);
    }

    @AfterEach
    void stopRunning() throws Exception {
        if (server != null) {
            stop();
        }
    }
}
