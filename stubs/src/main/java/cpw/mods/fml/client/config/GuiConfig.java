// Stand-in for FML's GuiConfig: lists config entries; values typed in are written to them when
// Done is pressed. Nothing is drawn.
package cpw.mods.fml.client.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;

public class GuiConfig extends GuiScreen
{
    public static final int DoneButtonId = 2000;
    public final List<ConfigElement> configElements;
    public final String title;
    public String titleLine2;
    /** Values typed into the entries, by entry name, not yet written. */
    public final Map<String, String> Typed = new HashMap<String, String>();

    /**
     * This stub drops the parent, mod id and restart flags, which FML's GuiConfig keeps.
     */
    public GuiConfig(GuiScreen parentScreen, List<ConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title)
    {
        this.configElements = configElements;
        this.title = title;
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146127_k != DoneButtonId) { return; }
        for (ConfigElement element : this.configElements)
        {
            if (this.Typed.containsKey(element.getName())) { element.set(this.Typed.remove(element.getName())); }
        }
    }
}
