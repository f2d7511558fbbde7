/*
 * Forge event listeners that rebuild gravel drops so flint comes from terrain gravel only.
 * Harvesting terrain gravel rebuilds its drop list with configurable flint, placing either gravel
 * kind swaps it for the other, the first gravel-for-flint villager trade is removed on each
 * interaction, and tooltips tell the two kinds apart. Each handler compares against block and item
 * references captured in the constructor, and the flint item is resolved on the first terrain
 * gravel harvest, then cached.
 */
package alviria.modestflintoverhaul;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;

import alviria.modestflintoverhaul.forced.CommonProxy;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.world.BlockEvent;

public class EventBusHandlers
{

      EventBusHandlers(Options options, Block ourGravel, CommonProxy proxyInstance)
      {
          this.options = options;
          this.blockGravelPlaced = ourGravel;
          this.itemBlockGravelPlaced = Item.func_150898_a(ourGravel);
          this.itemBlockGravelTerrain = Item.func_150898_a(Blocks.field_150351_n);
          this.proxy = proxyInstance;
      }
      
    
      /**
       * Runs at lowest priority so it sees the drop list other listeners have already built. Silk
       * touch on terrain gravel yields the no-flint block item, which OnPlace turns back into
       * terrain gravel when placed.
       */
      @SubscribeEvent(priority = EventPriority.LOWEST)
      public void OnHarvestDrops(BlockEvent.HarvestDropsEvent event)
      {
          if (event.world.field_72995_K) { return; }
          if (event.block == Blocks.field_150351_n)   // new item drops for terrain-placed gravel
          {
              this.InitializeFlintReplacement();
              if (event.isSilkTouching)
              {
                  event.drops.clear();
                  event.dropChance = 1.0f;
                  event.drops.add(new ItemStack(this.blockGravelPlaced));
              }
              else
              {
                  // Each kept special drop is rolled here against the original chance, because
                  // dropChance is forced to 1.0 below; with 0.5, each extra drop survives about
                  // half the time.
                  float oldDropChance = event.dropChance;
                  
                  //gather all drops except normal terrain and player flint
                  ArrayList<ItemStack> specialDrops = new ArrayList<ItemStack>(); 
                  for (int i = 0; i < event.drops.size(); i = i + 1)
                  {
                      ItemStack drop = event.drops.get(i);
                      if (drop == null) { continue; }
                      if (drop.func_77973_b() == this.itemBlockGravelTerrain) { continue; }
                      if (drop.func_77973_b() == Items.field_151145_ak) { continue; }
                      // Skipping the configured replacement too keeps it from being counted twice,
                      // since the loop below adds it again.
                      if (drop.func_77973_b() == this.flintItemToDrop) { continue; }
                      if (event.world.field_73012_v.nextFloat() < oldDropChance) { specialDrops.add(drop); }
                  }
                  
                  // add terrain and flint drops
                  event.drops.clear();
                  event.dropChance = 1.0f;
                  event.drops.add(new ItemStack(Blocks.field_150351_n));
                  // Clamped to 3 because the option arrays hold four entries, levels 0 to 3;
                  // Fortune 5 uses the level 3 values.
                  int fortune = Math.min(event.fortuneLevel, 3);
                  // Each attempt rolls nextInt(100), 0 to 99, against the percent chance; level 2
                  // defaults give 2 attempts at 40%, about 0.8 flint per block, and a chance of 0
                  // never drops.
                  for (int i = 0; i < this.options.OptionFlintDropAmountFortuneLevel[fortune]; i = i + 1)
                  {
                      if (event.world.field_73012_v.nextInt(100) < this.options.OptionFlintDropChanceFortuneLevel[fortune])
                      {
                         event.drops.add(new ItemStack(this.flintItemToDrop, 1, this.flintItemToDropVariation));
                      }
                  }
                  
                  // add the special drops
                  for (int i = 0; i < specialDrops.size(); i++) { event.drops.add(specialDrops.get(i)); }
              }
          }
          
          
          // Silk touch here gives the terrain gravel item, which OnPlace converts back into this
          // block when placed; without silk touch the block's own drop method already returns that
          // item.
          if (event.block == this.blockGravelPlaced)   // silk touch option
          {
            if (event.isSilkTouching == false) { return; }  // let regular handling happen
            event.drops.clear();
            event.dropChance = 1.0f;
            event.drops.add(new ItemStack(Blocks.field_150351_n));
          }
      }
      
      
      @SubscribeEvent(priority = EventPriority.HIGHEST)
      public void OnPlace(BlockEvent.PlaceEvent event)
      {
          if (event.world.field_72995_K) { return; }
    	  // Either gravel kind is exchanged for the other at the same position: terrain gravel
    	  // passes blockGravelPlaced to func_147449_b, and the no-flint block passes terrain
    	  // gravel.
    	  if (event.block == Blocks.field_150351_n || event.block == this.blockGravelPlaced)
          {
              if (event.block == Blocks.field_150351_n) { event.world.func_147449_b(event.x, event.y, event.z, this.blockGravelPlaced); }
          	  else event.world.func_147449_b(event.x, event.y, event.z, Blocks.field_150351_n);
          	  return;
          }
      }
      
      
      @SubscribeEvent
      public void OnEntityInteract(EntityInteractEvent event)
      {
          if (event.target instanceof EntityVillager == false) { return; }  // we only interact with villagers
          // Stays -1 unless a matching trade is found, so an empty list or one without the trade
          // is left unchanged.
          int toRemove = -1;
    	  MerchantRecipeList list = ((EntityVillager)event.target).func_70934_b(null);
          for (int i = 0; i < list.size(); i = i + 1)
          {
              MerchantRecipe recipe = (MerchantRecipe) list.get(i);
         	  // Only trades with a second input item are matched (the game's is gravel plus an emerald).
         	  if (recipe.func_77398_c() == false) { continue; }
         	  if (recipe.func_77394_a().func_77973_b() != this.itemBlockGravelTerrain) { continue; }  // gravel as input
         	  if (recipe.func_77397_d().func_77973_b() != Items.field_151145_ak) { continue; }  // flint as output
         	  toRemove = i;
         	  break; // remove only the first gravel to flint trade
          }
          if (toRemove > -1)
          {
              list.remove(toRemove);
              return;
          }
      }
      
      
      @SubscribeEvent
      public void OnItemTooltip(ItemTooltipEvent event)
      {
          if (event.entityPlayer == null) { return; }
          if (event.itemStack == null) { return; }
          // true marks the terrain gravel item, false the no-flint one; any other item gets no
          // line.
          if (event.itemStack.func_77973_b() == this.itemBlockGravelTerrain) { event.toolTip.add(proxy.GetTooltipTranslation(true)); }
          else if (event.itemStack.func_77973_b() == this.itemBlockGravelPlaced) { event.toolTip.add(proxy.GetTooltipTranslation(false)); }
      }
      
      
      // ----------------- private section --------------------
      private Item flintItemToDrop = null;
      private int flintItemToDropVariation = 0;
      private Options options = null;
      private Item itemBlockGravelTerrain = null;
      private Item itemBlockGravelPlaced = null;
      private Block blockGravelPlaced = null;
      private CommonProxy proxy = null;
      
    
      /**
       * A non-null flintItemToDrop marks this as done. Every failure, including findItem returning
       * null, falls back to the flint item with variation 0.
       */
      private void InitializeFlintReplacement()
      {
          if (this.flintItemToDrop != null) return;  // already done
          if (this.options.OptionFlintDropItemName == null) { this.options.OptionFlintDropItemName = ""; }
          // A missing name becomes "", which splits into one part and so falls back; "mod:item"
          // gives two parts, while "a:b:c" gives three and also falls back.
          String[] parts = this.options.OptionFlintDropItemName.split(":");
          if (parts.length != 2)
          {
        	  // invalid name means we will drop regular flint items
        	  this.flintItemToDrop = Items.field_151145_ak;
              this.flintItemToDropVariation = 0;
              return;
          }

          // Any minecraft name other than flint is rejected, so "minecraft:stone" drops flint,
          // while "minecraft:flint" goes on to the registry lookup.
          if (parts[0].compareToIgnoreCase("minecraft") == 0 && parts[1].compareToIgnoreCase("flint") != 0)
          {
        	  this.flintItemToDrop = Items.field_151145_ak;
              this.flintItemToDropVariation = 0;
              return;
          }

          this.flintItemToDrop = GameRegistry.findItem(parts[0], parts[1]);
          this.flintItemToDropVariation = this.options.OptionFlintDropItemVariation;
          if (this.flintItemToDrop == null)
          {
        	  this.flintItemToDrop = Items.field_151145_ak;
        	  this.flintItemToDropVariation = 0;
          }
      }
    
}
