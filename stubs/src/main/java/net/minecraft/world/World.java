// Stand-in for Minecraft's World: the blocks set at positions, its random and whether it is a
// client's copy.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;

public class World
{
    public final boolean field_72995_K;   // isRemote
    public Random field_73012_v = new Random();
    private final Map<String, Block> blocks = new HashMap<String, Block>();

    public World(boolean isRemote)
    {
        this.field_72995_K = isRemote;
    }

    public boolean func_147449_b(int x, int y, int z, Block block)
    {
        this.blocks.put(x + "," + y + "," + z, block);
        return true;
    }

    public Block func_147439_a(int x, int y, int z)
    {
        // An unset position gives null here; Minecraft gives air.
        return this.blocks.get(x + "," + y + "," + z);
    }
}
