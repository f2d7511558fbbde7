// Stand-in for FML's IModGuiFactory: what the mod list asks a mod for its config screen.
package cpw.mods.fml.client;

import net.minecraft.client.gui.GuiScreen;

/**
 * Only mainConfigGuiClass is declared here; FML's interface also declares initialize,
 * runtimeGuiCategories and getHandlerFor.
 */
public interface IModGuiFactory
{
    /** The screen class, made with its parent screen as the one argument. */
    Class<? extends GuiScreen> mainConfigGuiClass();
}
