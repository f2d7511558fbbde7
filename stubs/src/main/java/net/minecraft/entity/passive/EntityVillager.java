// Stand-in for Minecraft's EntityVillager: a villager with its list of trades.
package net.minecraft.entity.passive;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipeList;

public class EntityVillager extends Entity
{
    private MerchantRecipeList trades = new MerchantRecipeList();

    /**
     * Minecraft fills an unset trade list with defaults; this list starts empty.
     */
    public MerchantRecipeList func_70934_b(EntityPlayer player) { return this.trades; }

    public void func_70930_a(MerchantRecipeList trades) { this.trades = trades; }
}
