/*
 * Holds drop settings as plain public fields shared between the mod and its event handlers.
 */
package alviria.modestflintoverhaul;

class Options
{
	
    // default values
    public int[] DefaultFlintDropAmountFortuneLevel = {1, 1, 2, 3};
    public int[] DefaultFlintDropChanceFortuneLevel = {30, 50, 40, 50};    // 0 to 100 (percent)
    
    // actual values
    public String OptionFlintDropItemName;
    public int OptionFlintDropItemVariation;
    /**
     * Index is the fortune level 0 to 3; both arrays hold zeros until ReadConfigFile fills them.
     */
    public int[] OptionFlintDropAmountFortuneLevel = new int[4];
    public int[] OptionFlintDropChanceFortuneLevel = new int[4];
   

    
}
