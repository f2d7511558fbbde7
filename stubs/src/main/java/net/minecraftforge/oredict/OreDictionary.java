// Stand-in for Forge's OreDictionary: a list of stacks per ore name.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary
{
    private static final Map<String, ArrayList<ItemStack>> ores = new HashMap<String, ArrayList<ItemStack>>();

    public static void registerOre(String name, Block block)
    {
        // Forge registers the block with wildcard damage 32767; here the damage is 0.
        getOres(name).add(new ItemStack(block));
    }

    /** The live list of the name, which later registrations still fill. */
    public static ArrayList<ItemStack> getOres(String name)
    {
        if (!ores.containsKey(name)) { ores.put(name, new ArrayList<ItemStack>()); }
        return ores.get(name);
    }

    /** Forgets every ore name, as a new game start does. */
    public static void Clear()
    {
        ores.clear();
    }

    /** A recipe input as ore recipes keep it: a stack, or the list of an ore name. */
    static Object Input(Object thing)
    {
        if (thing instanceof ItemStack) { return ((ItemStack) thing).func_77946_l(); }
        if (thing instanceof Item) { return new ItemStack((Item) thing); }
        if (thing instanceof Block) { return new ItemStack((Block) thing); }
        return getOres((String) thing);
    }
}
