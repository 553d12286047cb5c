// Stand-in of the server's world class: its game handle, and its blocks kept in a file from stop to start.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class CraftWorld extends World {
    public CraftWorld(String name) {
        super(name);
    }

    public net.minecraft.server.v1_12_R1.World getHandle() {
        // A new wrapper each call, where CraftBukkit hands back the same game world each time.
        return new net.minecraft.server.v1_12_R1.World(this);
    }

    /** Reads lines "x y z MATERIAL data". */
    public void load(File file) throws IOException {
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath())) {
                String[] word = line.split(" ");
                Block block = getBlockAt(Integer.parseInt(word[0]), Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                block.setType(Material.valueOf(word[3]));
                block.setData(Byte.parseByte(word[4]));
            }
        }
    }

    public void save(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (Block block : blocks.values()) {
            if (block.getType() != Material.AIR) {
                lines.add(block.getX() + " " + block.getY() + " " + block.getZ() + " " + block.getType() + " " + block.getData());
            }
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), lines);
    }
}
