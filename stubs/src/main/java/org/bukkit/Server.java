// Stand-in of the server: its worlds, online players, plugin manager, console sender and a tick scheduler.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    protected final Map<String, World> worlds = new LinkedHashMap<>();
    protected final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private long currentTick;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("console: " + ChatColor.stripColor(message));
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public String getName() {
            return "console";
        }
    };

    public String getVersion() {
        return "stand-in (MC: 1.12.2)";
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public void schedule(BukkitRunnable task, long delay) {
        task.nextRun = currentTick + delay;
        tasks.add(task);
    }

    /** Runs one server tick: every task that is due runs, and is due again a period later. */
    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (task.nextRun <= currentTick) {
                // Each task repeats, with a period below one counting as one tick, unlike Bukkit,
                // where a task run later with no period runs once; no task is ever taken off the
                // list.
                task.nextRun = currentTick + Math.max(1, task.period);
                task.run();
            }
        }
    }
}
