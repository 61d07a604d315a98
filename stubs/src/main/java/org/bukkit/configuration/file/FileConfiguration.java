// Bukkit stand-in: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> yaml;

    public FileConfiguration(InputStream in) { yaml = new Yaml().load(in); }

    /**
     * Top-level keys only; Bukkit resolves dotted paths into nested sections.
     */
    public Object get(String path) { return yaml.get(path); }
    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
}
