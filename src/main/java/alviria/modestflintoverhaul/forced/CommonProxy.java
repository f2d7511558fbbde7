/*
 * Returns fixed English tooltip text, chosen by the isVanilla flag.
 */
package alviria.modestflintoverhaul.forced;

public class CommonProxy
{
    public String GetTooltipTranslation(boolean isVanilla)
    {
        return isVanilla ? "This pile was already searched for flint." : "Might contain some flint.";
    }
}
