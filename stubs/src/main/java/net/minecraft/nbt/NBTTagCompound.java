// Stand-in for Minecraft's NBTTagCompound: named values, printed as {name=value, ...}.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound
{
    /**
     * Insertion order is kept here; Minecraft's compound keeps its tags in an unordered HashMap.
     */
    private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

    public void func_74782_a(String key, NBTTagCompound value) { this.tags.put(key, value); }

    public void func_74757_a(String key, boolean value) { this.tags.put(key, value); }

    public void func_74776_a(String key, float value) { this.tags.put(key, value); }

    public void func_74778_a(String key, String value) { this.tags.put(key, value); }

    public void func_74774_a(String key, byte value) { this.tags.put(key, value); }

    public void func_74777_a(String key, short value) { this.tags.put(key, value); }

    @Override
    public String toString()
    {
        return this.tags.toString();
    }
}
