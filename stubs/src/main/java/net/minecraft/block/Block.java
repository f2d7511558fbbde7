// Stand-in for Minecraft's Block: what a block drops.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class Block
{
    public static final SoundType field_149767_g = new SoundType();   // gravel sound

    protected Block(Material material)
    {
    }

    // Name, creative tab, hardness, sound and texture only matter to a drawn game, which this isn't.
    public Block func_149663_c(String name) { return this; }

    public Block func_149647_a(CreativeTabs tab) { return this; }

    /**
     * Hardness is dropped here; Minecraft keeps it as the block's hardness.
     */
    public Block func_149711_c(float hardness) { return this; }

    public Block func_149672_a(SoundType sound) { return this; }

    public Block func_149658_d(String texture) { return this; }

    /** The item that breaking the block drops: its own item. */
    public Item func_149650_a(int meta, Random random, int fortune) { return Item.func_150898_a(this); }

    public boolean func_149637_q() { return true; }

    public boolean func_149721_r() { return true; }

    public static class SoundType
    {
    }
}
