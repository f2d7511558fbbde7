// Stand-in for Minecraft's MerchantRecipe: one or two stacks to buy with, one to sell.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe
{
    private final ItemStack buy;
    private final ItemStack secondBuy;
    private final ItemStack sell;

    public MerchantRecipe(ItemStack buy, ItemStack secondBuy, ItemStack sell)
    {
        this.buy = buy;
        this.secondBuy = secondBuy;
        this.sell = sell;
    }

    public ItemStack func_77394_a() { return this.buy; }

    public ItemStack func_77396_b() { return this.secondBuy; }

    public boolean func_77398_c() { return this.secondBuy != null; }

    public ItemStack func_77397_d() { return this.sell; }
}
