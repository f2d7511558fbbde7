package alviria.modestflintoverhaul.forced;

import cpw.mods.fml.client.IModGuiFactory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.Configuration;

/**
 * Named as guiFactory in @Mod, so the mod list's Config button opens our config screen. There are
 * no runtime option categories.
 */
public class StupidIngameConfigFactory implements IModGuiFactory
{
    // Set when the config file is read at pre-init; the config screen edits and saves it.
    public static Configuration Config = null;

    /**
     * The screen class needs a constructor that takes only the parent GuiScreen, since that is how
     * the mod list builds it.
     */
    @Override
    public Class<? extends GuiScreen> mainConfigGuiClass() { return StupidIngameActualGuiConfig.class; }
}
