// Stand-in of a world: blocks by coordinates, air until set.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
    protected final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        // Unset places are air, unlike generated Bukkit terrain.
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }
}
