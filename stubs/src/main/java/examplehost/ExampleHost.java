// Stand-in for the game that hosts the mod: a short example host, not Minecraft or Forge. It loads
// mods as FML does, then plays their jobs from commands on standard input.
package examplehost;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class ExampleHost
{
    private static final String Usage = "break BLOCK [FORTUNE] [silk] | place BLOCK | villager | tooltip ITEM | recipes | config [ENTRY VALUE]";

    /** java examplehost.ExampleHost client|server GAMEFOLDER MODCLASS... */
    public static void main(String[] args) throws Exception
    {
        List<Class<?>> modClasses = new ArrayList<Class<?>>();
        for (int i = 2; i < args.length; i = i + 1) { modClasses.add(Class.forName(args[i])); }
        Map<String, Object> mods = Start(Side.valueOf(args[0].toUpperCase()), new File(args[1]), modClasses.toArray(new Class<?>[0]));
        for (Object[] message : FMLInterModComms.Sent)
        {
            System.out.println("IMC to " + message[0] + ", not delivered (no such mod): " + message[1] + " = " + message[2]);
        }
        World world = new World(false);
        System.out.println(Usage);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine())
        {
            try
            {
                Run(line.trim().split("\\s+"), world, mods);
            }
            catch (RuntimeException e)
            {
                System.out.println(Usage);
            }
        }
    }


    /**
     * Starts a new game with the mods, as FML does: each mod is made and gets its proxy, then every
     * mod's pre-init runs, then every init, then every post-init. Returns the mods by mod id.
     */
    public static Map<String, Object> Start(Side side, File gameFolder, Class<?>... modClasses) throws Exception
    {
        // What an earlier start in this process left is forgotten.
        MinecraftForge.EVENT_BUS.Clear();
        GameRegistry.Clear();
        OreDictionary.Clear();
        CraftingManager.func_77594_a().func_77592_b().clear();
        FMLInterModComms.Sent.clear();
        I18n.Translations.clear();
        // The game's own blocks and items are registered before any mod's.
        Class.forName(Blocks.class.getName());
        Class.forName(Items.class.getName());
        Map<String, Object> mods = new LinkedHashMap<String, Object>();
        for (Class<?> modClass : modClasses)
        {
            Object mod = modClass.newInstance();
            for (Field field : modClass.getFields())
            {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) { field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance()); }
            }
            String modId = modClass.getAnnotation(Mod.class).modid();
            mods.put(modId, mod);
            InputStream lang = side == Side.CLIENT ? modClass.getResourceAsStream("/assets/" + modId + "/lang/en_US.lang") : null;
            if (lang != null) { LoadLang(lang); }
        }
        for (Map.Entry<String, Object> mod : mods.entrySet())
        {
            Fire(mod, new FMLPreInitializationEvent(new File(gameFolder, "config/" + mod.getKey() + ".cfg")));
        }
        for (Map.Entry<String, Object> mod : mods.entrySet()) { Fire(mod, new FMLInitializationEvent()); }
        for (Map.Entry<String, Object> mod : mods.entrySet()) { Fire(mod, new FMLPostInitializationEvent()); }
        return mods;
    }


    /**
     * Breaks the block as the game does: its default drop, or the block itself with silk touch, goes
     * through the harvest event; each drop left that passes the drop chance is returned.
     */
    public static List<ItemStack> Break(World world, Block block, int fortune, boolean silk)
    {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        // Only one drop is made, and its metadata is always 0. The game instead calls
        // quantityDropped for the count and damageDropped for the metadata of each drop.
        Item dropped = block.func_149650_a(0, world.field_73012_v, fortune);
        if (silk) { drops.add(new ItemStack(block)); }
        else if (dropped != null) { drops.add(new ItemStack(dropped)); }
        // The position is always 0, 64, 0 and the metadata 0, whatever block is broken. The game
        // passes the real position and metadata.
        BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(0, 64, 0, world, block, fortune, 1.0f, drops, silk);
        MinecraftForge.EVENT_BUS.post(event);
        List<ItemStack> result = new ArrayList<ItemStack>();
        for (ItemStack drop : event.drops)
        {
            if (world.field_73012_v.nextFloat() <= event.dropChance) { result.add(drop); }
        }
        return result;
    }


    /** A player places the block; returns the block standing there afterwards. */
    public static Block Place(World world, Block block)
    {
        // The block is set before the place event is posted, so a handler sees it already placed.
        // Place returns whatever a handler leaves at that spot.
        world.func_147449_b(0, 64, 0, block);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(0, 64, 0, world, block));
        return world.func_147439_a(0, 64, 0);
    }


    /** The tooltip lines that the handlers give a stack of the item held by a player. */
    public static List<String> Tooltip(Item item)
    {
        List<String> lines = new ArrayList<String>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), new EntityPlayer(), lines));
        return lines;
    }


    /** Opens the mod's config screen as the mod list's Config button does. */
    public static GuiConfig OpenConfig(Object mod) throws Exception
    {
        IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.getClass().getAnnotation(Mod.class).guiFactory()).newInstance();
        return (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(new GuiScreen());
    }


    // ------------------ private section ---------------------------

    private static void Run(String[] words, World world, Map<String, Object> mods) throws Exception
    {
        if (words[0].equals("break"))
        {
            int fortune = words.length > 2 && !words[2].equals("silk") ? Integer.parseInt(words[2]) : 0;
            for (ItemStack drop : Break(world, BlockNamed(words[1]), fortune, words[words.length - 1].equals("silk"))) { System.out.println(drop); }
        }
        else if (words[0].equals("place") && words.length == 2)
        {
            System.out.println(GameRegistry.findUniqueIdentifierFor(Place(world, BlockNamed(words[1]))));
        }
        else if (words[0].equals("villager"))
        {
            EntityVillager villager = new EntityVillager();
            MerchantRecipe gravelForFlint = new MerchantRecipe(new ItemStack(Blocks.field_150351_n, 10), new ItemStack(Items.field_151166_bC), new ItemStack(Items.field_151145_ak, 4, 0));
            MerchantRecipeList trades = new MerchantRecipeList();
            trades.addAll(Arrays.asList(gravelForFlint, gravelForFlint, new MerchantRecipe(new ItemStack(Items.field_151166_bC), null, new ItemStack(Items.field_151045_i))));
            villager.func_70930_a(trades);
            MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(villager));
            for (MerchantRecipe trade : villager.func_70934_b(null))
            {
                System.out.println(trade.func_77394_a() + (trade.func_77398_c() ? " + " + trade.func_77396_b() : "") + " -> " + trade.func_77397_d());
            }
        }
        else if (words[0].equals("tooltip") && words.length == 2)
        {
            Item item = GameRegistry.Items.get(words[1]);
            if (item == null) { throw new IllegalArgumentException(words[1]); }
            for (String line : Tooltip(item)) { System.out.println(line); }
        }
        else if (words[0].equals("recipes"))
        {
            for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
            {
                System.out.println(Describe(recipe));
            }
        }
        else if (words[0].equals("config") && words.length != 2)
        {
            for (Object mod : mods.values())
            {
                if (mod.getClass().getAnnotation(Mod.class).guiFactory().isEmpty()) { continue; }
                GuiConfig screen = OpenConfig(mod);
                if (words.length > 2)
                {
                    screen.Typed.put(String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1)), words[words.length - 1]);
                    screen.Press(new GuiButton(GuiConfig.DoneButtonId));
                }
                System.out.println(screen.title);
                System.out.println(screen.titleLine2);
                for (ConfigElement element : screen.configElements) { System.out.println("  " + element.getName() + " = " + element.get()); }
            }
        }
        else
        {
            System.out.println(Usage);
        }
    }


    /** Calls the mod's event handler methods that take this event, with the mod as the active one. */
    private static void Fire(Map.Entry<String, Object> mod, Object event) throws Exception
    {
        GameRegistry.ActiveModId = mod.getKey();
        for (Method method : mod.getValue().getClass().getMethods())
        {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) { method.invoke(mod.getValue(), event); }
        }
    }


    private static void LoadLang(InputStream lang) throws Exception
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(lang, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine())
        {
            if (line.contains("=")) { I18n.Translations.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1)); }
        }
    }


    private static Block BlockNamed(String name)
    {
        Block block = GameRegistry.Blocks.get(name);
        if (block == null) { throw new IllegalArgumentException(name); }
        return block;
    }


    /** The recipe's kind, inputs and output, as the recipes command prints it. */
    public static String Describe(IRecipe recipe)
    {
        Object inputs = "?";
        if (recipe instanceof ShapedRecipes) { inputs = Arrays.asList(((ShapedRecipes) recipe).field_77574_d); }
        if (recipe instanceof ShapelessRecipes) { inputs = ((ShapelessRecipes) recipe).field_77579_b; }
        if (recipe instanceof ShapedOreRecipe) { inputs = Arrays.asList(((ShapedOreRecipe) recipe).getInput()); }
        if (recipe instanceof ShapelessOreRecipe) { inputs = ((ShapelessOreRecipe) recipe).getInput(); }
        return recipe.getClass().getSimpleName() + " " + inputs + " -> " + recipe.func_77571_b();
    }
}
