// Stand-in for Minecraft's ShapelessRecipes: a list of stacks and an output.
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ShapelessRecipes implements IRecipe
{
    public final List<ItemStack> field_77579_b;   // inputs
    private final ItemStack output;

    public ShapelessRecipes(ItemStack output, List<ItemStack> inputs)
    {
        this.output = output;
        this.field_77579_b = inputs;
    }

    public ItemStack func_77571_b() { return this.output; }

    public int func_77570_a() { return this.field_77579_b.size(); }
}
