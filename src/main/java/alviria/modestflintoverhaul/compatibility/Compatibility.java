package alviria.modestflintoverhaul.compatibility;

import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Railcraft is not a compile dependency: it is told about our block through its inter-mod
 * messages, which are simply not delivered when Railcraft is absent.
 */
public class Compatibility
{
    /**
     * Sends a rock-crusher recipe: the input stack, the two match flags, and each output stack with
     * its chance as output0, output1, ...
     */
    public static void AddRockCrusherRecipe(ItemStack input, boolean matchMeta, boolean matchNBT, Map<ItemStack, Float> outputs)
    {
        NBTTagCompound message = new NBTTagCompound();
        message.func_74782_a("input", input.func_77955_b(new NBTTagCompound()));
        message.func_74757_a("matchMeta", matchMeta);
        message.func_74757_a("matchNBT", matchNBT);
        // Outputs are numbered from 0 with no gaps, in the map's iteration order. An empty map
        // sends a recipe that has no output keys.
        int i = 0;
        for (Map.Entry<ItemStack, Float> output : outputs.entrySet())
        {
            NBTTagCompound stack = output.getKey().func_77955_b(new NBTTagCompound());
            // The chance sits in each output's own compound, next to its item fields. For example,
            // a nugget at 0.1 is sent as chance=0.1.
            stack.func_74776_a("chance", output.getValue());
            message.func_74782_a("output" + i, stack);
            i = i + 1;
        }
        FMLInterModComms.sendMessage("Railcraft", "rock-crusher", message);
    }


    /**
     * Sends the block as ballast in the form modid:blockName@meta, blockName being the name the
     * block was registered under.
     */
    public static void AddBallastBlock(String modId, Block block)
    {
        // The block must already be registered, because its name is read back from the registry.
        // Meta is always 0, e.g. modestflintoverhaul:GravelWithNoFlint@0.
        FMLInterModComms.sendMessage("Railcraft", "ballast", modId + ":" + GameRegistry.findUniqueIdentifierFor(block).name + "@0");
    }
}
