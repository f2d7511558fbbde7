// Stand-in for Minecraft's Blocks: the game's blocks that the mod uses, registered under minecraft.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;

public class Blocks
{
    /**
     * This gravel always drops itself; Minecraft's gravel drops flint one time in ten without
     * fortune.
     */
    public static final Block field_150351_n = GameRegistry.RegisterBlock("minecraft:gravel", new BlockFalling(Material.field_151595_p));
    public static final Block field_150354_m = GameRegistry.RegisterBlock("minecraft:sand", new BlockFalling(Material.field_151595_p));
}
