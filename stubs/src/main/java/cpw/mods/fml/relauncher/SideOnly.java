// Stand-in for FML's SideOnly: marks code of one side only; the stand-in strips nothing.
package cpw.mods.fml.relauncher;

/**
 * Class retention here; FML's SideOnly is kept at runtime.
 */
public @interface SideOnly
{
    Side value();
}
