// Stand-in for Forge's BlockEvent: an event about the block at a position of a world.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlockEvent extends Event
{
    public final int x;
    public final int y;
    public final int z;
    public final World world;
    public final Block block;

    public BlockEvent(int x, int y, int z, World world, Block block)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.block = block;
    }

    /** Posted when a block is broken: the handlers may change the drops and the chance each drops. */
    public static class HarvestDropsEvent extends BlockEvent
    {
        public final int fortuneLevel;
        public final ArrayList<ItemStack> drops;
        public final boolean isSilkTouching;
        public float dropChance;

        public HarvestDropsEvent(int x, int y, int z, World world, Block block, int fortuneLevel, float dropChance, ArrayList<ItemStack> drops, boolean isSilkTouching)
        {
            super(x, y, z, world, block);
            this.fortuneLevel = fortuneLevel;
            this.dropChance = dropChance;
            this.drops = drops;
            this.isSilkTouching = isSilkTouching;
        }
    }

    /** Posted after a player placed the block. */
    public static class PlaceEvent extends BlockEvent
    {
        /**
         * Forge's PlaceEvent also holds the player and the item in hand; this one holds neither.
         */
        public PlaceEvent(int x, int y, int z, World world, Block block)
        {
            super(x, y, z, world, block);
        }
    }
}
