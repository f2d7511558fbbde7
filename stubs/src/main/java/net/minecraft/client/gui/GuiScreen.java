// Stand-in for Minecraft's GuiScreen: a screen whose buttons can be pressed; nothing is drawn.
package net.minecraft.client.gui;

public class GuiScreen
{
    /** Presses the button, as a click on it does. */
    public void Press(GuiButton button)
    {
        this.func_146284_a(button);
    }

    protected void func_146284_a(GuiButton button)
    {
    }
}
