// Stand-in for Forge's Configuration: a plain text file a person can edit, each category in braces
// and each key as "# comment" over "name=value".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

    public Configuration(File file)
    {
        // Nothing is read here, so callers must call load; Forge's constructor loads the file
        // itself.
        this.file = file;
    }

    public File getConfigFile() { return this.file; }

    public ConfigCategory getCategory(String name)
    {
        if (!this.categories.containsKey(name)) { this.categories.put(name, new ConfigCategory()); }
        return this.categories.get(name);
    }

    /** Reads the file, if there is one; lines it can't read are skipped. */
    public void load()
    {
        if (!this.file.exists()) { return; }
        String category = null;
        List<String> lines;
        try
        {
            lines = Files.readAllLines(this.file.toPath(), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        for (String line : lines)
        {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) { continue; }
            if (line.endsWith("{")) { category = line.substring(0, line.length() - 1).trim(); }
            else if (line.equals("}")) { category = null; }
            else if (category != null && line.contains("="))
            {
                String name = line.substring(0, line.indexOf('=')).trim();
                this.getCategory(category).put(name, new Property(name, line.substring(line.indexOf('=') + 1).trim()));
            }
        }
    }

    /** The property of the file, or a new one holding the default. */
    public Property get(String category, String key, String defaultValue)
    {
        Property prop = this.getCategory(category).get(key);
        if (prop == null)
        {
            prop = new Property(key, defaultValue);
            this.getCategory(category).put(key, prop);
        }
        return prop;
    }

    public Property get(String category, String key, int defaultValue, String comment, int minValue, int maxValue)
    {
        // minValue and maxValue are ignored, unlike in Forge, which stores them on the property as
        // its range.
        Property prop = this.get(category, key, Integer.toString(defaultValue));
        prop.comment = comment;
        return prop;
    }

    public void save()
    {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ConfigCategory> category : this.categories.entrySet())
        {
            text.append(category.getKey()).append(" {\n");
            for (Property prop : category.getValue().values())
            {
                if (prop.comment != null) { text.append("    # ").append(prop.comment).append('\n'); }
                // No type letter is written before the name, unlike in Forge, which writes one
                // such as I: for integers.
                text.append("    ").append(prop.getName()).append('=').append(prop.getString()).append("\n\n");
            }
            text.append("}\n");
        }
        try
        {
            this.file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(this.file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
