// Stand-in for Minecraft's I18n: looks keys up in the lang files that the host loaded.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

public class I18n
{
    /** The loaded translations by key. */
    public static final Map<String, String> Translations = new HashMap<String, String>();

    /** The translation, formatted with the arguments; the key itself when there is none. */
    public static String func_135052_a(String key, Object... args)
    {
        String text = Translations.get(key);
        // A bad format throws here; Minecraft returns "Format error: " and the text.
        return text == null ? key : String.format(text, args);
    }
}
