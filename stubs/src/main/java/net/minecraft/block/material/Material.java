// Stand-in for Minecraft's Material: only the sand material that the mod's block uses.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151595_p = new Material();   // sand
}
