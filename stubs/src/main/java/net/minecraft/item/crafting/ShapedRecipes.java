// Stand-in for Minecraft's ShapedRecipes: a grid of stacks, row by row, and an output.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class ShapedRecipes implements IRecipe
{
    public final int field_77576_b;   // width
    public final int field_77577_c;   // height
    public final ItemStack[] field_77574_d;   // inputs
    private final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] inputs, ItemStack output)
    {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = inputs;
        this.output = output;
    }

    public ItemStack func_77571_b() { return this.output; }

    public int func_77570_a() { return this.field_77576_b * this.field_77577_c; }
}
