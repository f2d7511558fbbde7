// Stand-in for FML's GameRegistry: a plain registry of blocks and items under "modid:name".
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameRegistry
{
    public static final Map<String, Block> Blocks = new LinkedHashMap<String, Block>();
    public static final Map<String, Item> Items = new LinkedHashMap<String, Item>();
    /** The mod whose loading event runs now; the host sets it. */
    public static String ActiveModId = "minecraft";

    /** Registers the block and an item for it under the name of the mod being loaded. */
    public static Block registerBlock(Block block, String name)
    {
        return RegisterBlock(ActiveModId + ":" + name, block);
    }

    public static Block RegisterBlock(String id, Block block)
    {
        Blocks.put(id, block);
        // This stub gives every block a plain Item; FML's registerBlock makes an ItemBlock.
        Items.put(id, new Item());
        return block;
    }

    public static Item findItem(String modId, String name)
    {
        return Items.get(modId + ":" + name);
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Block block)
    {
        return NameOf(Blocks, block);
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Item item)
    {
        return NameOf(Items, item);
    }

    /** Forgets what the mods registered, keeping the game's own, as a new game start does. */
    public static void Clear()
    {
        Blocks.keySet().removeIf(name -> !name.startsWith("minecraft:"));
        Items.keySet().removeIf(name -> !name.startsWith("minecraft:"));
    }

    private static UniqueIdentifier NameOf(Map<String, ?> registry, Object thing)
    {
        for (Map.Entry<String, ?> entry : registry.entrySet())
        {
            if (entry.getValue() == thing) { return new UniqueIdentifier(entry.getKey()); }
        }
        return null;
    }

    public static class UniqueIdentifier
    {
        public final String modId;
        public final String name;

        public UniqueIdentifier(String id)
        {
            this.modId = id.substring(0, id.indexOf(':'));
            this.name = id.substring(id.indexOf(':') + 1);
        }

        @Override
        public String toString()
        {
            return this.modId + ":" + this.name;
        }
    }
}
