package com.sybase.sqldoc;

import com.sybase.util.SybMessageFormat;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Lookup helpers shared by the SQLDoc resource bundles.
 */
public abstract class SQLDocResourcesBase extends ListResourceBundle
{
    /**
     * Loads the bundle for the default locale.
     * @return The bundle.
     */
    public static SQLDocResourcesBase getBundle()
    {
        // The cast holds only while the bundle found for the locale extends this class. Any other
        // bundle type throws ClassCastException here.
        return (SQLDocResourcesBase)ResourceBundle.getBundle("com.sybase.sqldoc.SQLDocResources");
    }

    /**
     * @param key Resource key.
     * @return The text, or the key itself when no bundle has it.
     */
    public String get(String key)
    {
        try
        {
            return getString(key);
        }
        catch(MissingResourceException e)
        {
            // Returning the key lets generation go on and leaves the gap visible.
            return key;
        }
    }

    /**
     * @param key Resource key.
     * @param args Values for the {0}, {1}, ... placeholders.
     * @return The formatted text.
     */
    public String getFormatted(String key, Object... args)
    {
        return SybMessageFormat.format(get(key), args);
    }
}
