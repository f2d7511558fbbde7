// Stand-in for Minecraft's IRecipe: a crafting recipe's output and size.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe
{
    ItemStack func_77571_b();   // output

    int func_77570_a();   // number of input slots
}
