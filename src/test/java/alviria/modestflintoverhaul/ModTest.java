/*
 * Starts the mod in the example host and checks what a player would see: the config file, the
 * config screen, block drops, placing, villager trades, tooltips, crafting recipes and the
 * messages sent to Railcraft. Start writes the config file's general category first, so each test
 * chooses its values before the mod's pre-init reads them. ExampleHost.Start clears the event bus,
 * registries, ore names, recipes, sent messages and translations, so a test may start several
 * times. Handlers a test adds must be registered after Start, since Start forgets earlier ones.
 */
package alviria.modestflintoverhaul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alviria.modestflintoverhaul.forced.ClientProxy;

import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import examplehost.ExampleHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.Entity;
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
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test starts the mod through the example host's loader, as a player's game does. */
public class ModTest
{
    /**
     * Gives each test an empty game folder, so a config file written by one test never reaches
     * another.
     */
    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    private static final Block gravel = Blocks.field_150351_n;
    /**
     * Every chance is 0 or 100, so each fortune level's result is certain. Level 1 is set to 0,
     * which proves each level is rolled on its own entry.
     */
    private static final String chances = "Chance for the flint to drop on fortune level 0=100\nChance for the flint to drop on fortune level 1=0\n"
            + "Chance for the flint to drop on fortune level 2=100\nChance for the flint to drop on fortune level 3=100";

    /** Another mod, whose init registers an item and recipes with and without gravel. */
    @Mod(modid = "testmod")
    public static class TestMod
    {
        @Mod.EventHandler
        public void Init(FMLInitializationEvent event)
        {
            // The host sets the active mod id to testmod while this runs, so the block and its
            // item register as testmod:chip, the name the alternative-flint test uses.
            GameRegistry.registerBlock(new BlockFalling(Material.field_151595_p), "chip");
            ItemStack flint = new ItemStack(Items.field_151145_ak);
            List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
            recipes.add(new ShapedRecipes(1, 2, new ItemStack[] {new ItemStack(gravel), null}, flint));
            recipes.add(new ShapelessRecipes(flint, Arrays.asList(new ItemStack(gravel), new ItemStack(gravel))));
            recipes.add(new ShapedOreRecipe(flint, "g ", 'g', gravel));
            recipes.add(new ShapelessOreRecipe(flint, gravel, Items.field_151166_bC));
            recipes.add(new ShapelessRecipes(flint, Arrays.asList(new ItemStack(Items.field_151166_bC))));
            recipes.add(new ShapedOreRecipe(flint, "b", 'b', "blockGravel"));
        }
    }

    /** Adds flint, gravel and a diamond to every harvest, with its own drop chance. */
    public static class ExtraDrops
    {
        /**
         * The host keeps each drop when nextFloat() <= dropChance, so 1.0 keeps every drop.
         */
        float dropChance;

        @SubscribeEvent
        public void OnHarvestDrops(BlockEvent.HarvestDropsEvent event)
        {
            // The flint and gravel added here are what the mod is expected to remove; the diamond
            // shows that other drops survive.
            event.drops.addAll(Arrays.asList(new ItemStack(Items.field_151145_ak), new ItemStack(gravel), new ItemStack(Items.field_151045_i)));
            event.dropChance = this.dropChance;
        }
    }


    /** Starts this mod, then the others, with the config file's general category holding the lines. */
    private Object Start(Side side, String configLines, Class<?>... otherMods) throws Exception
    {
        // Only the lines given are written, so missing entries take their defaults; test 228 sees
        // level 1 still at 50.
        Files.write(this.Config().toPath(), ("general {\n" + configLines + "\n}\n").getBytes(StandardCharsets.UTF_8));
        List<Class<?>> mods = new ArrayList<Class<?>>(Arrays.asList(otherMods));
        // This mod goes first, so its pre-init, init and post-init each run before the other
        // mods'.
        mods.add(0, ModModestFlintOverhaul.class);
        return ExampleHost.Start(side, this.game.getRoot(), mods.toArray(new Class<?>[0])).get(ModModestFlintOverhaul.ModId);
    }

    private File Config()
    {
        // Must match config/<mod id>.cfg, the file the host hands the mod in pre-init.
        File config = new File(this.game.getRoot(), "config/modestflintoverhaul.cfg");
        // Creates the config folder, so Files.write works before the host has made it.
        config.getParentFile().mkdirs();
        return config;
    }

    private String ConfigText() throws Exception
    {
        return new String(Files.readAllBytes(this.Config().toPath()), StandardCharsets.UTF_8);
    }

    private static String Break(Block block, int fortune, boolean silk)
    {
        return ExampleHost.Break(new World(false), block, fortune, silk).toString();
    }

    private static Block NoFlintGravel()
    {
        return GameRegistry.Blocks.get("modestflintoverhaul:GravelWithNoFlint");
    }


    @Test
    public void StartWritesTheConfigFileAndRegistersTheBlockAndItsOreName() throws Exception
    {
        ExampleHost.Start(Side.SERVER, this.game.getRoot(), ModModestFlintOverhaul.class);
        // The config holds ten entries: ten comments indented as "    # ", and 11 parts after
        // splitting on "=", so one "=" per entry.
        assertEquals(10, this.ConfigText().split("\n    # ").length - 1);
        assertEquals(11, this.ConfigText().split("=").length);
        // The default for level 2 is 40, and its comment states the 0-100 range.
        assertTrue(this.ConfigText().contains("80 flint per 100 gravel blocks. Allowed values: 0-100 (integer).\n    Chance for the flint to drop on fortune level 2=40\n"));
        assertTrue(GameRegistry.Blocks.containsKey("modestflintoverhaul:GravelWithNoFlint"));
        // The ore name lists the no-flint gravel before the game's gravel.
        assertEquals("[1 modestflintoverhaul:GravelWithNoFlint, 1 minecraft:gravel]", OreDictionary.getOres("blockGravel").toString());
    }

    @Test
    public void EditedValuesAreUsedAtTheNextStartAndANonNumberFallsBackToTheDefault() throws Exception
    {
        Start(Side.SERVER, "Amount of flint dropped on fortune level 0=4\nChance for the flint to drop on fortune level 0=100");
        // Amount 4 at level 0 with a certain chance gives four flint besides the gravel.
        assertEquals("[1 minecraft:gravel, 1 minecraft:flint, 1 minecraft:flint, 1 minecraft:flint, 1 minecraft:flint]", Break(gravel, 0, false));
        Start(Side.SERVER, "Amount of flint dropped on fortune level 0=four\nChance for the flint to drop on fortune level 0=100");
        // "four" is not a number, so the default amount of one flint is used.
        assertEquals("[1 minecraft:gravel, 1 minecraft:flint]", Break(gravel, 0, false));
    }

    @Test
    public void DoneOnTheConfigScreenSavesTheChangedEntry() throws Exception
    {
        // Start returns the mod instance, and OpenConfig reads the guiFactory named on its @Mod.
        GuiConfig screen = ExampleHost.OpenConfig(Start(Side.CLIENT, ""));
        assertEquals("Editing " + this.Config().getAbsolutePath(), screen.titleLine2);
        assertEquals(10, screen.configElements.size());
        screen.Typed.put("Chance for the flint to drop on fortune level 0", "100");
        // A typed value is written only when the button with DoneButtonId is pressed.
        screen.Press(new GuiButton(GuiConfig.DoneButtonId));
        assertTrue(this.ConfigText().contains("fortune level 0=100\n"));
        // Only the changed entry differs after saving; level 1 keeps its default of 50.
        assertTrue(this.ConfigText().contains("fortune level 1=50\n"));
    }

    @Test
    public void TerrainGravelDropsGravelAndFlintRolledByFortuneCappedAtThree() throws Exception
    {
        Start(Side.SERVER, chances);
        assertEquals("[1 minecraft:gravel, 1 minecraft:flint]", Break(gravel, 0, false));
        assertEquals("[1 minecraft:gravel]", Break(gravel, 1, false));
        assertEquals("[1 minecraft:gravel, 1 minecraft:flint, 1 minecraft:flint]", Break(gravel, 2, false));
        // Fortune 7 gives three flint, the same as level 3, because fortune is capped at three.
        assertEquals("[1 minecraft:gravel, 1 minecraft:flint, 1 minecraft:flint, 1 minecraft:flint]", Break(gravel, 7, false));
    }

    @Test
    public void OtherHandlersDropsAreKeptByTheirDropChanceButNotTheirFlintOrGravel() throws Exception
    {
        // Level 0 chance 0 means the mod adds no flint of its own, so any flint in the result
        // would come from ExtraDrops.
        Start(Side.SERVER, "Chance for the flint to drop on fortune level 0=0");
        ExtraDrops extra = new ExtraDrops();
        MinecraftForge.EVENT_BUS.register(extra);
        extra.dropChance = 1.0f;
        // The ExtraDrops flint and gravel are removed, and its diamond passes at chance 1.
        assertEquals("[1 minecraft:gravel, 1 minecraft:diamond]", Break(gravel, 0, false));
        extra.dropChance = 0.0f;
        // At chance 0 the diamond is lost, but the mod's own gravel drop is still there.
        assertEquals("[1 minecraft:gravel]", Break(gravel, 0, false));
    }

    @Test
    public void SilkTouchOnTerrainGravelDropsTheNoFlintGravel() throws Exception
    {
        Start(Side.SERVER, chances);
        // Silk touch gives the no-flint block, not the game's gravel, even at fortune 3.
        assertEquals("[1 modestflintoverhaul:GravelWithNoFlint]", Break(gravel, 3, true));
    }

    @Test
    public void TheAlternativeFlintItemDropsInPlaceOfFlintAndBadNamesFallBackToFlint() throws Exception
    {
        // The name key comes last, so each case only appends its name. Variation 2 appears as the
        // @2 metadata in the drop.
        String chip = "Alternative flint item variation=2\nChance for the flint to drop on fortune level 0=100\nAlternative flint item name=";
        Start(Side.SERVER, chip + "testmod:chip", TestMod.class);
        assertEquals("[1 minecraft:gravel, 1 testmod:chip@2]", Break(gravel, 0, false));
        // Bad names are: empty, no colon, an extra colon, an existing game item, and a name with
        // nothing registered under it.
        for (String name : new String[] {"", "testmod", "testmod:chip:chip", "minecraft:diamond", "testmod:nothing"})
        {
            Start(Side.SERVER, chip + name, TestMod.class);
            // The name is the assertion message, so a failure shows which case broke.
            assertEquals(name, "[1 minecraft:gravel, 1 minecraft:flint]", Break(gravel, 0, false));
        }
    }

    @Test
    public void PlacingSwapsTheTwoGravels() throws Exception
    {
        Start(Side.SERVER, "");
        // Placing swaps the blocks, so gravel picked up from a break becomes the no-flint block
        // once placed, and the reverse.
        assertEquals(NoFlintGravel(), ExampleHost.Place(new World(false), gravel));
        assertEquals(gravel, ExampleHost.Place(new World(false), NoFlintGravel()));
    }

    @Test
    public void PlacedGravelDropsGravelAndNeverFlint() throws Exception
    {
        Start(Side.SERVER, chances);
        assertEquals("[1 minecraft:gravel]", Break(NoFlintGravel(), 3, false));
        // With silk touch the host offers the no-flint block itself, and the mod still turns it
        // into plain gravel.
        assertEquals("[1 minecraft:gravel]", Break(NoFlintGravel(), 3, true));
    }

    @Test
    public void AClientWorldIsLeftAlone() throws Exception
    {
        Start(Side.SERVER, chances);
        // World(true) is a client world, where neither drops nor placing are changed.
        assertEquals("[1 minecraft:gravel]", ExampleHost.Break(new World(true), gravel, 0, false).toString());
        assertEquals(gravel, ExampleHost.Place(new World(true), gravel));
    }

    @Test
    public void AVillagerLosesOnlyItsFirstGravelForFlintTrade() throws Exception
    {
        Start(Side.SERVER, "");
        ItemStack emerald = new ItemStack(Items.field_151166_bC);
        ItemStack flint = new ItemStack(Items.field_151145_ak);
        // Only the third trade is removed: gravel plus emerald for flint. The first has no second
        // item, the second sells emerald, and `second`, though built the same, comes later.
        MerchantRecipe noSecondItem = new MerchantRecipe(new ItemStack(gravel, 10), null, flint);
        MerchantRecipe noFlint = new MerchantRecipe(new ItemStack(gravel, 10), emerald, emerald);
        MerchantRecipe second = new MerchantRecipe(new ItemStack(gravel, 10), emerald, flint);
        MerchantRecipeList trades = new MerchantRecipeList();
        trades.addAll(Arrays.asList(noSecondItem, noFlint, new MerchantRecipe(new ItemStack(gravel, 10), emerald, flint), second));
        EntityVillager villager = new EntityVillager();
        villager.func_70930_a(trades);
        // A plain entity that is not a villager leaves the trades untouched.
        MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(new Entity()));
        assertEquals(4, trades.size());
        MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(villager));
        assertEquals(Arrays.asList(noSecondItem, noFlint, second), trades);
    }

    @Test
    public void TooltipsTellTheTwoGravelsApartOnTheServer() throws Exception
    {
        Start(Side.SERVER, "");
        // Labels are inverted because placing swaps blocks. The game's gravel item places as
        // no-flint gravel, so it reads as already searched. The no-flint item places as the game's
        // gravel, so it may still hold flint.
        assertEquals(Arrays.asList("This pile was already searched for flint."), ExampleHost.Tooltip(Item.func_150898_a(gravel)));
        assertEquals(Arrays.asList("Might contain some flint."), ExampleHost.Tooltip(Item.func_150898_a(NoFlintGravel())));
        assertEquals(0, ExampleHost.Tooltip(Items.field_151145_ak).size());
        // A tooltip event with no player gets no lines.
        ItemTooltipEvent noPlayer = new ItemTooltipEvent(new ItemStack(gravel), null, new ArrayList<String>());
        MinecraftForge.EVENT_BUS.post(noPlayer);
        assertEquals(0, noPlayer.toolTip.size());
    }

    @Test
    public void TooltipsComeFromTheLangFileOnTheClient() throws Exception
    {
        Start(Side.CLIENT, "");
        // On the client, @SidedProxy gives the client proxy. The host loads the lang file only on
        // the client, and the tooltip lines match the server's.
        assertTrue(ModModestFlintOverhaul.proxy instanceof ClientProxy);
        assertEquals(Arrays.asList("This pile was already searched for flint."), ExampleHost.Tooltip(Item.func_150898_a(gravel)));
        assertEquals(Arrays.asList("Might contain some flint."), ExampleHost.Tooltip(Item.func_150898_a(NoFlintGravel())));
    }

    @Test
    public void RecipesWithGravelAlsoTakeTheNoFlintGravel() throws Exception
    {
        Start(Side.SERVER, "", TestMod.class);
        List<String> recipes = new ArrayList<String>();
        for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
        {
            // Strips the shared flint output and the prefixes, so the list below compares short
            // names.
            recipes.add(ExampleHost.Describe(recipe).replace(" -> 1 minecraft:flint", "").replace("1 modestflintoverhaul:GravelWithNoFlint", "noflint").replace("1 minecraft:", ""));
        }
        // Plain recipes keep their gravel, and a copy using no-flint gravel is added at the end.
        // Ore recipes get their gravel slot replaced by the two-gravel list, and blockGravel lists
        // no-flint first.
        assertEquals(Arrays.asList("ShapedRecipes [gravel, null]", "ShapelessRecipes [gravel, gravel]", "ShapedOreRecipe [[gravel, noflint], null]",
                "ShapelessOreRecipe [[gravel, noflint], emerald]", "ShapelessRecipes [emerald]", "ShapedOreRecipe [[noflint, gravel]]",
                "ShapedRecipes [noflint, null]", "ShapelessRecipes [noflint, noflint]"), recipes);
    }

    @Test
    public void RailcraftGetsTheRockCrusherRecipeAndTheBallast() throws Exception
    {
        Start(Side.SERVER, "");
        assertEquals(2, FMLInterModComms.Sent.size());
        assertEquals(Arrays.asList("Railcraft", "rock-crusher"), Arrays.asList(FMLInterModComms.Sent.get(0)).subList(0, 2));
        String crusher = FMLInterModComms.Sent.get(0)[2].toString();
        // Output keys are not checked by index, because their order follows the map passed in.
        assertTrue(crusher.startsWith("{input={id=modestflintoverhaul:GravelWithNoFlint, Count=1, Damage=0}, matchMeta=false, matchNBT=false, output"));
        assertTrue(crusher.contains("={id=minecraft:sand, Count=1, Damage=0, chance=1.0}"));
        assertTrue(crusher.contains("={id=minecraft:gold_nugget, Count=1, Damage=0, chance=0.1}"));
        assertTrue(crusher.contains("={id=minecraft:diamond, Count=1, Damage=0, chance=0.005}"));
        // The ballast is sent second, as modid:name@0 for the no-flint block.
        assertEquals(Arrays.asList("Railcraft", "ballast", "modestflintoverhaul:GravelWithNoFlint@0"), Arrays.asList(FMLInterModComms.Sent.get(1)));
    }
}
