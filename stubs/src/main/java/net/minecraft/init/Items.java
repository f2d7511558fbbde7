// Stand-in for Minecraft's Items: the game's items that the mod and the host use.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class Items
{
    public static final Item field_151145_ak = Vanilla("flint");
    public static final Item field_151074_bl = Vanilla("gold_nugget");
    public static final Item field_151045_i = Vanilla("diamond");
    public static final Item field_151166_bC = Vanilla("emerald");

    private static Item Vanilla(String name)
    {
        Item item = new Item();
        GameRegistry.Items.put("minecraft:" + name, item);
        return item;
    }
}
