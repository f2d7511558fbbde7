/*
 * Makes crafting recipes that take gravel also accept the block given to SetNewGravelBlock by
 * walking the global recipe list once. Forge ore recipes are edited in place: a gravel slot
 * becomes a list of the original stack plus a gravelBlockMF stack, and an existing list gets that
 * stack appended. Vanilla shaped and shapeless recipes are kept, and a copy with gravel swapped
 * for gravelBlockMF is added after the scan. The static fields are shared: InitFields fills gravel
 * lazily, while gravelMF and gravelBlockMF come only from SetNewGravelBlock.
 */
package alviria.modestflintoverhaul.compatibility;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class CraftingTableRecipeManager
{

    /**
     * The two Forge ore types are changed in place, while vanilla ShapedRecipes and
     * ShapelessRecipes keep their original and gain a converted copy. Recipes of any other type
     * pass through untouched.
     */
    public static void GoThroughRecipes()
    {
        List<IRecipe> registeredRecipes = CraftingManager.func_77594_a().func_77592_b();
        List<IRecipe> moreToAdd = new ArrayList<IRecipe>();
        for (IRecipe entry: registeredRecipes)  // add or amend as needed
        {
            if (entry.func_77571_b() == null) continue;
            if (entry instanceof ShapelessOreRecipe)
            {
                if (ContainsGravel((ShapelessOreRecipe)entry))
                    AlterInsteadOfCreatingCopy((ShapelessOreRecipe)entry);
            }
            else if (entry instanceof ShapedOreRecipe)
            {
                if (ContainsGravel((ShapedOreRecipe)entry))
                    AlterInsteadOfCreatingCopy((ShapedOreRecipe)entry);
            }
            else if (entry instanceof ShapelessRecipes)
            {
                if (ContainsGravel((ShapelessRecipes)entry))
                    moreToAdd.add(CreateCopy((ShapelessRecipes)entry));
            }
            else if (entry instanceof ShapedRecipes)
            {
                if (ContainsGravel((ShapedRecipes)entry))
                    moreToAdd.add(CreateCopy((ShapedRecipes)entry));
            }
        }
        // Copies are appended only after the scan, because adding to registeredRecipes inside the
        // for-each would change the list under its running iterator; the copies are therefore
        // never scanned themselves.
        for (IRecipe item : moreToAdd)
        {
            registeredRecipes.add(item);
        }
    }
    /**
     * Every gravel test compares a stack's func_77973_b() to this item by reference.
     */
    private static Item gravel = null;
    /**
     * Used to spot lists that already carry the new block's item.
     */
    private static Item gravelMF = null;
    private static Block gravelBlockMF = null;
    private static void InitFields() // does not again init twice if already done.
    {
        if (gravel == null) gravel = Item.func_150898_a(Blocks.field_150351_n);
    }
    /**
     * A gravel stack with field_77994_a 2 becomes a gravelBlockMF stack of 2; other stacks come
     * back as their func_77946_l() result, and null stays null.
     */
    private static ItemStack GetStackCopy(ItemStack original) // or copies gravel into gravelMF
    {
        if (original == null) return null;
        if (original.func_77973_b() == gravel)
            return new ItemStack(gravelBlockMF, original.field_77994_a);
        else
            return original.func_77946_l();
    }

    /**
     * Ingredients keep their order, each passed through GetStackCopy.
     */
    private static ShapelessRecipes CreateCopy(ShapelessRecipes original)
    {
        InitFields();
        List<ItemStack> list = new ArrayList<ItemStack>();
        for (Object element : original.field_77579_b)
        {
            list.add(GetStackCopy((ItemStack)element));
        }
        return new ShapelessRecipes(original.func_77571_b(), list);
    }

    /**
     * Width, height and output are kept and each slot is converted; null slots stay null, so the
     * layout is unchanged.
     */
    private static ShapedRecipes CreateCopy(ShapedRecipes original)
    {
        InitFields();
        ItemStack[] recipeItems = new ItemStack[original.field_77574_d.length];
        for (int i = 0; i < recipeItems.length; ++i)
            recipeItems[i] = GetStackCopy(original.field_77574_d[i]);
        return new ShapedRecipes(original.field_77576_b, original.field_77577_c, recipeItems, original.func_77571_b());
    }

// the following is for ore recipes:
    private static ShapelessOreRecipe CreateCopy(ShapelessOreRecipe original)
    {
        // A list holding gravel but not gravelMF is replaced by one gravelBlockMF stack; any other
        // list is passed on as the same list object.
        InitFields();
        ArrayList<Object> input = new ArrayList<Object>();
        for (Object stackOrList : original.getInput())
        {
            if (stackOrList instanceof ItemStack)
            {
                input.add(GetStackCopy((ItemStack)stackOrList));
            }
            else // it's a list
            {
                boolean gravelFound = false;
                boolean gravelMFFound = false;
                ItemStack replacement = null;
                for (Object stack : (List)stackOrList)
                {
                    if (((ItemStack) stack).func_77973_b() == gravel)
                    {
                        gravelFound = true;
                        replacement = GetStackCopy((ItemStack) stack);
                    }
                    else if (((ItemStack) stack).func_77973_b() == gravelMF)
                    {
                        gravelMFFound = true;
                    }
                }
                if(gravelFound && !gravelMFFound)
                    input.add(replacement);
                else
                    input.add(stackOrList);
            }
        }
        return new ShapelessOreRecipe(original.func_77571_b(), input);
    }

    /**
     * Writes into the array from getInput(): a single gravel stack becomes a list of that stack
     * and a gravelBlockMF stack of the same size, so the slot accepts either, and a list holding
     * gravel but no gravelMF gets such a stack appended.
     */
    private static void AlterInsteadOfCreatingCopy(ShapedOreRecipe recipe)
    {
        InitFields();
        for (int i=0; i< recipe.getInput().length; ++i)
        {
            Object stackOrList = recipe.getInput()[i];
            if (stackOrList == null) continue;
            if (stackOrList instanceof ItemStack)
            {
                ItemStack stack = (ItemStack)stackOrList;
                if (stack.func_77973_b() == gravel)
                {
                    // The slot is assigned the list before it is filled, which works because the
                    // slot holds the list object itself.
                    ArrayList lista = new ArrayList<ItemStack>();
                    recipe.getInput()[i] = lista;
                    lista.add(stack);
                    lista.add(GetStackCopy(stack));
                }
            }
            else // it's a list
            {
                List<ItemStack> lista = (List)stackOrList;
                boolean gravelFound = false;
                boolean gravelMFFound = false;
                ItemStack replacement = null;
                for (ItemStack stack : lista)
                {
                    if (stack.func_77973_b() == gravel)
                    {
                        gravelFound = true;
                        replacement = GetStackCopy(stack);
                    }
                    else if (stack.func_77973_b() == gravelMF)
                    {
                        gravelMFFound = true;
                    }
                }
                if(gravelFound && !gravelMFFound)
                    lista.add(replacement);
            }
        }
    }

    /**
     * Same rewrite as the shaped version, but slots are read and replaced with get and set on the
     * List from getInput().
     */
    private static void AlterInsteadOfCreatingCopy(ShapelessOreRecipe recipe) // copypasta from above
    {
        InitFields();
        for (int i=0; i< recipe.getInput().size(); ++i)
        {
            Object stackOrList = recipe.getInput().get(i);
            if (stackOrList == null) continue;
            if (stackOrList instanceof ItemStack)
            {
                ItemStack stack = (ItemStack)stackOrList;
                if (stack.func_77973_b() == gravel)
                {
                    ArrayList lista = new ArrayList<ItemStack>();
                    recipe.getInput().set(i, lista);
                    lista.add(stack);
                    lista.add(GetStackCopy(stack));
                }
            }
            else
            {
                List<ItemStack> lista = (List)stackOrList;
                boolean gravelFound = false;
                boolean gravelMFFound = false;
                ItemStack replacement = null;
                for (ItemStack stack : lista)
                {
                    if (stack.func_77973_b() == gravel)
                    {
                        gravelFound = true;
                        replacement = GetStackCopy(stack);
                    }
                    else if (stack.func_77973_b() == gravelMF)
                    {
                        gravelMFFound = true;
                    }
                }
                if(gravelFound && !gravelMFFound)
                    lista.add(replacement);
            }
        }
    }

    /**
     * The grid width is inferred from the slot count func_77570_a(): 9, 4 and 1 are taken as 3x3,
     * 2x2 and 1x1, and any other count reads a field named width through ReflectionHelper.
     */
    private static ShapedOreRecipe CreateCopy(ShapedOreRecipe original)
    {
        int width = 0;
        if (original.func_77570_a() == 9) //3x3
        {
            width = 3;
        }
        else if (original.func_77570_a() == 4) //2x2
        {
            width = 2;
        }
        else if (original.func_77570_a() == 1) //1x1
        {
            width = 1;
        }
        else // dunno - try with reflection then
        {
            try
            {
                Field field = ReflectionHelper.findField(ShapedOreRecipe.class, "width");
                width = field.getInt(original);
            }
            catch (Exception e)
            {
            }
        }
        // For example, 6 slots with width 3 give 2 rows.
        int height = original.func_77570_a() / width;

        InitFields();
        ArrayList<Object> input = new ArrayList<Object>();
        char letter = 'A';
// figure out shape first
        for (int y = 0; y < height; ++y)
        {
            // Each row is a run of consecutive letters, so width 3 and height 2 give "ABC" and
            // "DEF", one letter per slot in reading order.
            String row = "";
            for (int x = 0; x < width; ++x)
            {
                row += (letter++);
            }
            input.add(row);
        }
        // Restarting at 'A' makes the second pass hand out letters in the same slot order as the
        // shape rows.
        letter = 'A';
// and copy the stacks / stack lists
        for (Object stackOrList : original.getInput()) // this is how shaped handles it and it will be ilegal to add anything non-char here
        {
            // An empty slot uses up its letter without a mapping, keeping later letters on their
            // slots; if the third slot is null, 'C' gets no ingredient and the fourth slot is
            // mapped as 'D'.
            if (stackOrList == null)
            {
                letter++;
            }
            else if (stackOrList instanceof ItemStack)
            {
                input.add(letter++);
                input.add(GetStackCopy((ItemStack)stackOrList));
            }
            else
            {
                boolean gravelFound = false;
                boolean gravelMFFound = false;
                ItemStack replacement = null;
                for (Object stack : (List)stackOrList)
                {
                    if (((ItemStack) stack).func_77973_b() == gravel)
                    {
                        gravelFound = true;
                        replacement = GetStackCopy((ItemStack) stack);
                    }
                    else if (((ItemStack) stack).func_77973_b() == gravelMF)
                    {
                        gravelMFFound = true;
                    }
                }
                if(gravelFound && !gravelMFFound)
                {
                    input.add(letter++);
                    input.add(replacement);
                }
                else
                {
                    input.add(letter++);
                    input.add(stackOrList);
                }
            }
        }
        // Shape rows come first and letter and ingredient pairs after them, the order the
        // ShapedOreRecipe constructor reads its arguments in.
        return  new ShapedOreRecipe(original.func_77571_b(), input.toArray(new Object[input.size()]));
    }

    private static boolean ContainsGravel(ShapedRecipes recipe)
    {
        InitFields();
        for (int i = 0; i < recipe.field_77574_d.length; ++i)
        {
            if (recipe.field_77574_d[i] == null) continue;
            if (recipe.field_77574_d[i].func_77973_b() == gravel) return true;
        }
        return false;
    }

    private static boolean ContainsGravel(ShapelessRecipes recipe) // to add gravelMF to recipe we first have to make sure that recipe is not a flintMF one.
    {
        InitFields();
        for (Object stack : recipe.field_77579_b)
        {
            if (((ItemStack) stack).func_77973_b() == gravel) return true;
        }
        return false;
    }

    /**
     * Lists go through ListContainsGravel, so a list that also names gravelMF does not count.
     */
    private static boolean ContainsGravel(ShapedOreRecipe recipe) // to add gravelMF to recipe we first have to make sure that recipe is not a flintMF one.
    {
        InitFields();
        for (Object stackOrList : recipe.getInput())
        {
            if (stackOrList == null) continue;
            if (stackOrList instanceof ItemStack)
            {
                if (((ItemStack)stackOrList).func_77973_b() == gravel) return true;
            }
            else if (ListContainsGravel((List)stackOrList)) return true;
        }
        return false;
    }

    private static boolean ContainsGravel(ShapelessOreRecipe recipe) // to add gravelMF to recipe we first have to make sure that recipe is not a flintMF one.
    {
        InitFields();
        for (Object stackOrList : recipe.getInput())
        {
            if (stackOrList instanceof ItemStack)
            {
                if (((ItemStack)stackOrList).func_77973_b() == gravel) return true;
            }
            else if (ListContainsGravel((List)stackOrList)) return true;
        }
        return false;
    }

    /**
     * Each gravel entry adds 1 and each gravelMF entry subtracts 10, and only a positive total
     * counts: [gravel, gravelMF] scores -9 and is rejected. It reads gravel without calling
     * InitFields, relying on its callers.
     */
    private static boolean ListContainsGravel(List<?> list)
    {
        int letsVote = 0;
        for (Object stack : list)
        {
            if (((ItemStack) stack).func_77973_b() == gravel) ++letsVote;
            if (((ItemStack) stack).func_77973_b() == gravelMF) letsVote -= 10;
        }
        return letsVote > 0;
    }

    /**
     * GetStackCopy builds stacks from gravelBlockMF, so this has to be called before
     * GoThroughRecipes.
     */
    public static void SetNewGravelBlock(Block gravelWithNoFlint)
    {
        gravelBlockMF = gravelWithNoFlint;
        gravelMF = Item.func_150898_a(gravelWithNoFlint);
    }
}
