// Stand-in for Forge's ShapelessOreRecipe: inputs given as stacks, items, blocks or ore names.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapelessOreRecipe implements IRecipe
{
    private final ItemStack output;
    private final ArrayList<Object> input = new ArrayList<Object>();

    public ShapelessOreRecipe(ItemStack result, Object... recipe)
    {
        this.output = result.func_77946_l();
        for (Object thing : recipe) { this.input.add(OreDictionary.Input(thing)); }
    }

    public ItemStack func_77571_b() { return this.output; }

    public int func_77570_a() { return this.input.size(); }

    public ArrayList<Object> getInput() { return this.input; }
}
