/*
 * Creates, loads and saves seeds.yml in the plugin's data folder. seeds() must run first, because
 * getSeeds, saveSeeds and reloadSeeds all use the file it sets.
 */
package bukkit.TwerkingCrops;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The seeds.yml file in the data folder, where CropTimer records planted crops.
 */
public class ConfigManager {

    private File seedsFile;
    private FileConfiguration seedsCfg;

    /**
     * Creates seeds.yml when it is missing, and loads it.
     */
    public void seeds() {
        // Creates the folder first, because createNewFile cannot create missing parent folders.
        Core.getInstace().getDataFolder().mkdirs();
        seedsFile = new File(Core.getInstace().getDataFolder(), "seeds.yml");
        try {
            // An existing file is left as it is, so saved seeds survive a restart.
            seedsFile.createNewFile();
        } catch (IOException e) {
            Core.getInstace().getLogger().severe("Could not create seeds.yml: " + e);
        }
        // Runs even when the file could not be created.
        reloadSeeds();
    }

    public FileConfiguration getSeeds() {
        return seedsCfg;
    }

    public void saveSeeds() {
        try {
            seedsCfg.save(seedsFile);
        } catch (IOException e) {
            Core.getInstace().getLogger().severe("Could not save seeds.yml: " + e);
        }
    }

    /**
     * Replaces the in-memory configuration and drops any changes that were not saved.
     */
    public void reloadSeeds() {
        seedsCfg = YamlConfiguration.loadConfiguration(seedsFile);
    }
}
