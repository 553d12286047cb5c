// Stand-in of a configuration read from YAML; a missing file reads as empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return loadConfiguration(in);
        } catch (IOException missing) {
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader in) {
        YamlConfiguration config = new YamlConfiguration();
        // Malformed YAML throws here, where Bukkit logs the error and returns an empty
        // configuration.
        Object values = new Yaml().load(in);
        if (values instanceof Map) {
            fill(config.root, (Map<?, ?>) values);
        }
        return config;
    }
}
