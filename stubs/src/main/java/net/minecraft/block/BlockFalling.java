// Stand-in for Minecraft's BlockFalling, the class of sand and gravel; this stand-in lets nothing fall.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockFalling extends Block
{
    public BlockFalling(Material material)
    {
        super(material);
    }
}
