/*
 * Config screen showing the general category of StupidIngameConfigFactory.Config, with the file's
 * absolute path as its second title line. It saves the configuration after every button press it
 * receives.
 */
package alviria.modestflintoverhaul.forced;

import cpw.mods.fml.client.config.GuiConfig;

import alviria.modestflintoverhaul.ModModestFlintOverhaul;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;

public class StupidIngameActualGuiConfig extends GuiConfig
{
    public StupidIngameActualGuiConfig(GuiScreen parentScreen)
    {
        super(
                parentScreen,
                new ConfigElement(StupidIngameConfigFactory.Config.getCategory(Configuration.CATEGORY_GENERAL)).getChildElements(),
                ModModestFlintOverhaul.ModId,
                true, false,
                "You usually don't need to change anything here...");
        titleLine2 = "Editing " + StupidIngameConfigFactory.Config.getConfigFile().getAbsolutePath();
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        super.func_146284_a(button);
        // Saving runs after the superclass has handled the press, so that press's changes are
        // written too.
        StupidIngameConfigFactory.Config.save();
    }
}
