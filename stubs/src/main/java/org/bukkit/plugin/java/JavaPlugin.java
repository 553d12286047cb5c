// Stand-in of a plugin's base class, and of the loading a server does: plugin.yml in the plugin's jar
// names its main class, name and commands; its data folder is plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Logger logger = new Logger(null, null) {
        @Override
        public void log(LogRecord record) {
            System.out.println("[" + dataFolder.getName() + "] " + record.getMessage());
        }
    };
    private URLClassLoader loader;
    private File dataFolder;
    private FileConfiguration config;

    /**
     * Reads only main, name and commands from plugin.yml; version and dependencies are neither
     * read nor required, and onEnable is not called.
     */
    public static JavaPlugin load(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.loader = loader;
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        Object named = description.get("commands");
        if (named instanceof Map) {
            ((Map<?, ?>) named).keySet().forEach(command -> plugin.commands.put(command.toString(), new Command(command.toString())));
        }
        loaded.put(plugin.getClass(), plugin);
        return plugin;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> main) {
        // Gives null for a class never loaded, where Bukkit's getPlugin throws instead of
        // returning.
        return main.cast(loaded.get(main));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** The data folder's config.yml, with the jar's config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            try (Reader in = new InputStreamReader(loader.findResource("config.yml").openStream(), StandardCharsets.UTF_8)) {
                config.setDefaults(YamlConfiguration.loadConfiguration(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            dataFolder.mkdirs();
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = loader.findResource("config.yml").openStream()) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
