// Stand-in for Minecraft's Item: an item is known by its registry name.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

public class Item
{
    /** The item registered for the block, or null. */
    public static Item func_150898_a(Block block)
    {
        GameRegistry.UniqueIdentifier id = GameRegistry.findUniqueIdentifierFor(block);
        return id == null ? null : GameRegistry.Items.get(id.toString());
    }
}
