// Stand-in for FML's @Mod: the annotation the example host reads to load a mod.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
    String modid();
    String name() default "";
    String version() default "";
    boolean useMetadata() default false;
    String guiFactory() default "";

    /** Marks a method that the host calls with the loading event of its parameter type. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface EventHandler
    {
    }
}
