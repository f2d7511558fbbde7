/*
 * Client side: the tooltip text is looked up through I18n, with the key chosen by isVanilla.
 */
package alviria.modestflintoverhaul.forced;

import net.minecraft.client.resources.I18n;

public class ClientProxy extends CommonProxy
{
    @Override
    public String GetTooltipTranslation(boolean isVanilla)
    {
        return I18n.func_135052_a(isVanilla ? "tooltip.GravelWithNoFlint1" : "tooltip.GravelVanilla");
    }
}
