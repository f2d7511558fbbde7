// Stand-in for Minecraft's GuiButton: a button known by its id.
package net.minecraft.client.gui;

public class GuiButton
{
    public final int field_146127_k;   // id

    public GuiButton(int id)
    {
        this.field_146127_k = id;
    }
}
