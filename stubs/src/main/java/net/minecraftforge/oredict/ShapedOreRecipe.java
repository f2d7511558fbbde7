// Stand-in for Forge's ShapedOreRecipe: rows of characters, then character and stack, item, block
// or ore name pairs; a blank or unmapped character is an empty slot.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe
{
    private final ItemStack output;
    private final Object[] input;
    private int width = 0;

    public ShapedOreRecipe(ItemStack result, Object... recipe)
    {
        this.output = result.func_77946_l();
        String shape = "";
        int i = 0;
        // Forge also takes the rows as a String array or after a leading Boolean; this stub
        // doesn't.
        for (; i < recipe.length && recipe[i] instanceof String; i = i + 1)
        {
            shape += (String) recipe[i];
            this.width = ((String) recipe[i]).length();
        }
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; i + 1 < recipe.length; i = i + 2) { keys.put((Character) recipe[i], OreDictionary.Input(recipe[i + 1])); }
        this.input = new Object[shape.length()];
        for (int slot = 0; slot < shape.length(); slot = slot + 1) { this.input[slot] = keys.get(shape.charAt(slot)); }
    }

    public ItemStack func_77571_b() { return this.output; }

    public int func_77570_a() { return this.input.length; }

    public Object[] getInput() { return this.input; }
}
