// Stand-in of the server, and its console (shared/JOBS.md): loads a plugin jar, enables it, then
// runs one verb a line from standard input until `stop` or the input's end.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer extends Server {
    private final File folder;
    private final CraftWorld world = new CraftWorld("world");
    private final CraftWorld nether = new CraftWorld("world_nether");
    private JavaPlugin plugin;

    /** A server whose plugins, data and worlds lie in that folder. */
    public CraftServer(File folder) throws IOException {
        this.folder = folder;
        for (CraftWorld each : new CraftWorld[]{world, nether}) {
            worlds.put(each.getName(), each);
            each.load(worldFile(each));
        }
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."));
        server.start(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && server.command(line); line = in.readLine()) {
        }
        server.stop();
    }

    public void start(File pluginJar) throws Exception {
        Bukkit.setServer(this);
        // Only the one jar given is loaded, where a real server loads every plugin in its plugins
        // folder.
        plugin = JavaPlugin.load(pluginJar, new File(folder, "plugins"));
        plugin.onEnable();
    }

    public void stop() throws IOException {
        plugin.onDisable();
        world.save(worldFile(world));
        nether.save(worldFile(nether));
    }

    private File worldFile(CraftWorld of) {
        return new File(folder, of.getName() + "/blocks.txt");
    }

    /** Runs one console line; answers false for `stop`. */
    public boolean command(String line) {
        String[] word = line.trim().split("\\s+");
        try {
            return verb(word);
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
            return true;
        }
    }

    private boolean verb(String[] word) {
        switch (word[0]) {
            case "stop":
                return false;
            case "join":
                players.put(word[1], new CraftPlayer(word[1], new Location(world, 0, 64, 0), Arrays.copyOfRange(word, 2, word.length)));
                break;
            case "tp":
                player(word[1]).teleport(new Location(word.length > 5 ? getWorld(word[5]) : world, number(word, 2), number(word, 3), number(word, 4)));
                break;
            case "setblock":
                block(word, 1).setType(Material.valueOf(word[4]));
                block(word, 1).setData((byte) (word.length > 5 ? number(word, 5) : 0));
                break;
            case "place":
                Block placed = block(player(word[1]).getWorld(), word, 2);
                placed.setType(Material.valueOf(word[5]));
                // Nothing checks whether the event was cancelled, so the placed block stays, where
                // a real server takes it back.
                getPluginManager().callEvent(new BlockPlaceEvent(placed, player(word[1])));
                break;
            case "break":
                Block broken = block(player(word[1]).getWorld(), word, 2);
                getPluginManager().callEvent(new BlockBreakEvent(broken, player(word[1])));
                // The block turns to air whatever the listeners did, while a real server keeps it
                // when the event is cancelled.
                broken.setType(Material.AIR);
                break;
            case "block":
                Block looked = block(word.length > 4 ? getWorld(word[4]) : world, word, 1);
                System.out.println(looked.getType() + " " + looked.getData());
                break;
            case "sneak":
                for (int i = 0; i < (word.length > 2 ? number(word, 2) : 1); i++) {
                    Player player = player(word[1]);
                    getPluginManager().callEvent(new PlayerToggleSneakEvent(player, !player.isSneaking()));
                    player.setSneaking(!player.isSneaking());
                }
                break;
            case "give":
                player(word[1]).getInventory().addItem(new ItemStack(Material.valueOf(word[2])));
                break;
            case "wear":
                PlayerInventory worn = player(word[1]).getInventory();
                worn.setLeggings(worn.getItem(number(word, 2)));
                worn.setItem(number(word, 2), null);
                break;
            case "inv":
                PlayerInventory shown = player(word[1]).getInventory();
                for (int slot = 0; slot < 36; slot++) {
                    print(word[1] + " slot " + slot, shown.getItem(slot));
                }
                print(word[1] + " leggings", shown.getLeggings());
                break;
            case "anvil":
                anvil(player(word[1]), number(word, 2), number(word, 3), word.length > 4 ? number(word, 4) : 2, word.length > 5 ? number(word, 5) : -1);
                break;
            case "open":
                Inventory chest = new Inventory(27);
                if (word.length > 2) {
                    chest.setItem(0, player(word[1]).getInventory().getItem(number(word, 2)));
                    player(word[1]).getInventory().setItem(number(word, 2), null);
                }
                getPluginManager().callEvent(new InventoryOpenEvent(player(word[1]), chest));
                break;
            case "tick":
                for (int i = 0; i < (word.length > 1 ? number(word, 1) : 1); i++) {
                    // Time moves only by this verb, where a real server ticks twenty times a
                    // second by itself.
                    tick();
                }
                break;
            default:
                dispatch(word);
        }
        return true;
    }

    /**
     * Lays the two slots' items into an anvil; with a result set, clicks a raw slot of its view (2 the
     * result, 3 to 29 the player's slots 9 to 35, 30 to 38 his slots 0 to 8), holding the item of the
     * held slot if one is given, and puts the cursor into the player's inventory; then closes it.
     */
    private void anvil(Player player, int first, int second, int raw, int held) {
        PlayerInventory inventory = player.getInventory();
        AnvilInventory anvil = new AnvilInventory();
        anvil.setItem(0, inventory.getItem(first));
        anvil.setItem(1, inventory.getItem(second));
        inventory.setItem(first, null);
        inventory.setItem(second, null);
        getPluginManager().callEvent(new PrepareAnvilEvent(anvil));
        if (anvil.getItem(2) == null) {
            System.out.println(player.getName() + " anvil: no result");
        } else {
            ItemStack cursor = held < 0 ? null : inventory.getItem(held);
            if (held >= 0) {
                inventory.setItem(held, null);
            }
            int slot = raw < 3 ? raw : raw < 30 ? raw + 6 : raw - 30;
            ItemStack taken = getPluginManager().callEvent(new InventoryClickEvent(anvil, raw, slot, cursor)).getCursor();
            if (taken != null) {
                inventory.addItem(taken);
            }
        }
        for (int slot = 0; slot < 2; slot++) {
            if (anvil.getItem(slot) != null) {
                inventory.addItem(anvil.getItem(slot));
            }
        }
    }

    private void dispatch(String[] word) {
        Command command = word.length > 1 && word[1].startsWith("/") ? plugin.getCommand(word[1].substring(1)) : null;
        if (command == null) {
            System.out.println("unknown: " + String.join(" ", word));
            return;
        }
        CommandSender sender = word[0].equals("console") ? getConsoleSender() : player(word[0]);
        command.execute(sender, Arrays.copyOfRange(word, 2, word.length));
    }

    private static void print(String what, ItemStack item) {
        if (item != null) {
            System.out.println(what + ": " + ChatColor.stripColor(item.toString()));
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    private Block block(String[] word, int from) {
        return block(world, word, from);
    }

    private static Block block(World in, String[] word, int from) {
        return in.getBlockAt(number(word, from), number(word, from + 1), number(word, from + 2));
    }

    private static int number(String[] word, int index) {
        return Integer.parseInt(word[index]);
    }
}
