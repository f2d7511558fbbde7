// Stand-in for FML's inter-mod messages: keeps every message sent; no other mod is here to get one.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class FMLInterModComms
{
    /** Each message as {target mod id, key, value}, in the order sent. */
    public static final List<Object[]> Sent = new ArrayList<Object[]>();

    /**
     * FML's sendMessage returns a boolean; this stub returns nothing.
     */
    public static void sendMessage(String modId, String key, NBTTagCompound value)
    {
        Sent.add(new Object[] {modId, key, value});
    }

    public static void sendMessage(String modId, String key, String value)
    {
        Sent.add(new Object[] {modId, key, value});
    }
}
