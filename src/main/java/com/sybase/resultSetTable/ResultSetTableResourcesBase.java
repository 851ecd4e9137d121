package com.sybase.resultSetTable;

import com.sybase.util.SybMessageFormat;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The base of the result-set table's resource tables; each locale's table supplies getContents.
 */
public abstract class ResultSetTableResourcesBase extends ListResourceBundle
{
    /**
     * The table for the default locale, such as ResultSetTableResources_fr, or the English
     * ResultSetTableResources.
     */
    static ResultSetTableResourcesBase getBundle()
    {
        // Every locale's table must extend ResultSetTableResourcesBase, or this cast fails with a
        // ClassCastException.
        return (ResultSetTableResourcesBase)ResourceBundle.getBundle("com.sybase.resultSetTable.ResultSetTableResources");
    }

    /**
     * The text of the key, or the key itself when no table has it.
     */
    String get(String key)
    {
        try
        {
            return getString(key);
        }
        catch(MissingResourceException e)
        {
            // A missing key shows as its own name instead of throwing, so a table lacking a key
            // still works.
            return key;
        }
    }

    /**
     * The text of the key with its {0}, {1}, ... placeholders filled by the args.
     */
    String getFormatted(String key, Object... args)
    {
        return SybMessageFormat.format(get(key), args);
    }
}
