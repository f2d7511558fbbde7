// Stand-in for Forge's config Property: a named value with a comment.
package net.minecraftforge.common.config;

public class Property
{
    public String comment;
    private final String name;
    private String value;

    public Property(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName() { return this.name; }

    public String getString() { return this.value; }

    /** The value as a number, or the default when it holds none. */
    public int getInt(int defaultValue)
    {
        try
        {
            return Integer.parseInt(this.value.trim());
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    public void set(String value) { this.value = value; }
}
