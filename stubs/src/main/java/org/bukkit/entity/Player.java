// Stand-in of an online player; what he sees is printed with his name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private boolean sneaking;

    public Player(String name, Location location, String... permissions) {
        this.name = name;
        this.location = location;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        // Hashes the bare name, so the id matches neither an account's id nor Bukkit's
        // offline-mode id, which hashes a prefixed name.
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public boolean hasPermission(String permission) {
        // Only the exact strings given at construction count; Bukkit also weighs operator status,
        // permission defaults and child permissions.
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + ChatColor.stripColor(message));
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz) {
        System.out.println(name + " sees " + count + " " + particle + " particles at " + at);
    }

    public void playEffect(Location at, Effect effect, int data) {
        System.out.println(name + " sees effect " + effect + " at " + at);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            System.out.println(name + " " + type + ": " + BaseComponent.toPlainText(components));
        }
    }
}
