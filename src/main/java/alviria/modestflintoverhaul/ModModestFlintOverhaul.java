/*
 * Mod entry point that drives setup across the three lifecycle events. Pre-initialization loads
 * the config file into the shared Options object; initialization registers the no-flint block,
 * hands that same Options, block and proxy to a new EventBusHandlers, and adds both gravel blocks
 * under the "blockGravel" ore name plus Railcraft hooks; post-initialization rewrites crafting
 * recipes. The block instance is created with the mod object, so every step refers to the one
 * block.
 */
package alviria.modestflintoverhaul;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.util.HashMap;

import alviria.modestflintoverhaul.compatibility.Compatibility;
import alviria.modestflintoverhaul.compatibility.CraftingTableRecipeManager;
import alviria.modestflintoverhaul.forced.CommonProxy;
import alviria.modestflintoverhaul.forced.StupidIngameConfigFactory;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.oredict.OreDictionary;


@Mod(modid = ModModestFlintOverhaul.ModId, version = "1.00", name = "Modest flint overhaul", useMetadata = true, guiFactory = "alviria.modestflintoverhaul.forced.StupidIngameConfigFactory")
public class ModModestFlintOverhaul
{
  
  
  @Mod.EventHandler
  public void PreInitialization(FMLPreInitializationEvent event)
  {
    this.ReadConfigFile(event.getSuggestedConfigurationFile());
  }
  
  
  @Mod.EventHandler
  public void Initialization(FMLInitializationEvent event)
  {
      GameRegistry.registerBlock(this.GravelWithNoFlint, "GravelWithNoFlint");
      // The handler reads the same Options instance that ReadConfigFile filled during
      // pre-initialization.
      MinecraftForge.EVENT_BUS.register(new EventBusHandlers(this.options, this.GravelWithNoFlint, proxy));
      OreDictionary.registerOre("blockGravel", this.GravelWithNoFlint);
      OreDictionary.registerOre("blockGravel", Blocks.field_150351_n);
      this.RegisterRailcraftCompatibility();
  }
  

  @Mod.EventHandler
  public void PostInitialization(FMLPostInitializationEvent event)
  {
      // The new block must be set before GoThroughRecipes walks the recipes.
      CraftingTableRecipeManager.SetNewGravelBlock(this.GravelWithNoFlint);
      CraftingTableRecipeManager.GoThroughRecipes();
  }

 
  public static final String ModId = "modestflintoverhaul";
  
  
  // ------------------ private section ---------------------------
  private Options options = new Options();
  public Block GravelWithNoFlint = new BlockGravelWithNoFlint();
  
  /**
   * Forge fills this static field with ClientProxy or CommonProxy depending on the side.
   */
  @SidedProxy(clientSide = "alviria.modestflintoverhaul.forced.ClientProxy", serverSide = "alviria.modestflintoverhaul.forced.CommonProxy")
  public static CommonProxy proxy;
 
  /**
   * Each property is created with its default if absent, then read back, so a missing file is
   * written out with defaults by config.save.
   */
  private void ReadConfigFile(File file)
  {
    Configuration config = new Configuration(file);
    config.load();
    
    Property prop;
    String comment;
    prop = config.get(Configuration.CATEGORY_GENERAL, "Alternative flint item name", "");
    comment = "This is empty by default. If you have a mod that changes what drops from gravel instead of flint (for example flint chips), enter the item name here in format modname:itemname, as you would enter it for give command.";
    prop.comment = comment;
    this.options.OptionFlintDropItemName = prop.getString();
    
    // Declared range 0 to 30000; getInt(0) supplies 0 as the fallback.
    prop = config.get(Configuration.CATEGORY_GENERAL, "Alternative flint item variation", 0,
    		"Together with 'Alternative flint item name', this defines the item to drop. "
    		+ "This is the variant (or damage) of the item stack. Just leave at 0 if you don't need this.",
    		  0, 30000);
    this.options.OptionFlintDropItemVariation = prop.getInt(0);
    
    
    // Loops over the four fortune levels, so the config keys run from level 0 to 3, each with a
    // declared amount range of 1 to 10.
    for (int i = 0; i < this.options.OptionFlintDropAmountFortuneLevel.length; i = i + 1)
    {
        comment = "Number of flint items possibly dropped when terrain gravel is broken (Fortune level "+i+"). "
        		+ "Default is "+this.options.DefaultFlintDropAmountFortuneLevel[i]+". Allowed values: 1-10 (integer).";
        prop = config.get(Configuration.CATEGORY_GENERAL, "Amount of flint dropped on fortune level "+i, this.options.DefaultFlintDropAmountFortuneLevel[i], comment, 1, 10);
        this.options.OptionFlintDropAmountFortuneLevel[i] = prop.getInt(this.options.DefaultFlintDropAmountFortuneLevel[i]);
    }
    
    for (int i = 0; i < this.options.OptionFlintDropChanceFortuneLevel.length; i = i + 1)
    {
        // The comment's per-100 figure is amount times chance, e.g. the level 3 defaults give 3 ×
        // 50 = 150 flint per 100 blocks.
        comment = "Chance for each flint item to drop when terrain gravel is broken (Fortune level "+i+"). "
        		+ "Default is "+this.options.DefaultFlintDropChanceFortuneLevel[i]
        		+", amounting to "+(this.options.DefaultFlintDropAmountFortuneLevel[i]*this.options.DefaultFlintDropChanceFortuneLevel[i])
        		+" flint per 100 gravel blocks. Allowed values: 0-100 (integer).";
        prop = config.get(Configuration.CATEGORY_GENERAL, "Chance for the flint to drop on fortune level "+i, this.options.DefaultFlintDropChanceFortuneLevel[i], comment, 0, 100);
        this.options.OptionFlintDropChanceFortuneLevel[i] = prop.getInt(this.options.DefaultFlintDropChanceFortuneLevel[i]);
    }
    
    config.save();
    // Kept in a static field for the in-game config screen factory.
    StupidIngameConfigFactory.Config = config;
  }
  
  
  /**
   * Maps each crusher output stack to its chance, from 1.0 down to 0.005, with the no-flint block
   * as the input.
   */
  private void RegisterRailcraftCompatibility()
  {
      //--- add rock crusher recipes
      HashMap<ItemStack, Float> crusherList = new HashMap<ItemStack, Float>();
      crusherList.put(new ItemStack(Blocks.field_150354_m), 1.0f);
      crusherList.put(new ItemStack(Items.field_151074_bl), 0.1f);
      crusherList.put(new ItemStack(Items.field_151045_i), 0.005f);
      Compatibility.AddRockCrusherRecipe(new ItemStack(GravelWithNoFlint), false, false, crusherList);

      //--- add ballast blocks
      Compatibility.AddBallastBlock(ModId, GravelWithNoFlint);
  }
  
  
}
