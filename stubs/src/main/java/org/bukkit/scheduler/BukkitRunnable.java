// Stand-in of a task that the server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    public long nextRun;
    public long period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.period = period;
        Bukkit.getServer().schedule(this, delay);
    }
}
