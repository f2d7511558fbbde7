/*
 * Falling block that stands in for player-placed gravel, with hardness 0.6 and an item drop that
 * always resolves to the terrain gravel item; the event handlers turn that item back into this
 * block when it is placed.
 */
package alviria.modestflintoverhaul;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

public class BlockGravelWithNoFlint extends BlockFalling
{
  protected BlockGravelWithNoFlint()
  {
      super(Material.field_151595_p);
      this.func_149663_c("GravelWithNoFlint");              // unlocalized name
      this.func_149647_a(CreativeTabs.field_78030_b);        // creative tab
      this.func_149711_c(0.6F);                                 // hardness
      this.func_149672_a(BlockFalling.field_149767_g);       // sound type
      this.func_149658_d("minecraft:gravel");
  }

  
  /**
   * Ignores meta, random and fortune, so a normal break of this block never yields flint.
   */
  @Override
  public Item func_149650_a(int meta, Random random, int fortune) { return Item.func_150898_a(Blocks.field_150351_n); }

  
  public boolean func_149662_c() { return true; }


  public boolean func_149686_d() { return true; }

  
  @SideOnly(Side.CLIENT)
  @Override
  public boolean func_149637_q() { return true; }


  @Override
  public boolean func_149721_r() { return true; }


}
