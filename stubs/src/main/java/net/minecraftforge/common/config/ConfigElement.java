// Stand-in for Forge's ConfigElement: a category or a property as the config screen shows it.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigElement
{
    private ConfigCategory category;
    private Property property;

    public ConfigElement(ConfigCategory category)
    {
        this.category = category;
    }

    public ConfigElement(Property property)
    {
        this.property = property;
    }

    /** An element for each property of the category. */
    public List<ConfigElement> getChildElements()
    {
        List<ConfigElement> children = new ArrayList<ConfigElement>();
        for (Property prop : this.category.values()) { children.add(new ConfigElement(prop)); }
        return children;
    }

    public String getName() { return this.property.getName(); }

    public String get() { return this.property.getString(); }

    public void set(String value) { this.property.set(value); }
}
