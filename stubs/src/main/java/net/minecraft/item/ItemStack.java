// Stand-in for Minecraft's ItemStack: an item, a stack size and a damage value.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack
{
    public int field_77994_a;   // stack size
    private final Item item;
    private final int damage;

    public ItemStack(Block block)
    {
        this(block, 1);
    }

    public ItemStack(Block block, int size)
    {
        this(Item.func_150898_a(block), size, 0);
    }

    public ItemStack(Item item)
    {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage)
    {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() { return this.item; }

    public ItemStack func_77946_l() { return new ItemStack(this.item, this.field_77994_a, this.damage); }

    /** Writes the stack into the tag; this stand-in writes the item's registry name as its id. */
    public NBTTagCompound func_77955_b(NBTTagCompound tag)
    {
        tag.func_74778_a("id", String.valueOf(GameRegistry.findUniqueIdentifierFor(this.item)));
        tag.func_74774_a("Count", (byte) this.field_77994_a);
        tag.func_74777_a("Damage", (short) this.damage);
        return tag;
    }

    /** Size, registry name and, when not 0, damage: "2 minecraft:flint", "1 mod:chip@3". */
    @Override
    public String toString()
    {
        // Minecraft prints the size, "x", the unlocalized name, and always "@" with the damage.
        return this.field_77994_a + " " + GameRegistry.findUniqueIdentifierFor(this.item) + (this.damage == 0 ? "" : "@" + this.damage);
    }
}
