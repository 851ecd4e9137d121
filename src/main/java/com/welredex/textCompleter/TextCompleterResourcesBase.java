/*
 * Supplies the text completer's localized strings. It defines the lookup keys as constants, loads
 * the bundle for the default locale, and turns keys into display text. Callers get the bundle from
 * getBundle, then call get for plain text or getFormatted to fill numbered slots. Both read the
 * key/value rows that a locale subclass returns from getContents. A key that no bundle in the
 * chain holds comes back as the key string itself instead of raising an error.
 */
package com.welredex.textCompleter;

import com.sybase.util.SybMessageFormat;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Subclasses only supply getContents. Because getBundle casts what it loads to this type, any
 * class found under the TextCompleterResources base name must extend it, or the cast throws
 * ClassCastException.
 */
abstract class TextCompleterResourcesBase extends ListResourceBundle {
    /**
     * Each key constant's value equals its own name, so rows and lookups keyed by the same
     * constant match as plain strings, and get returns that name when an entry is missing.
     */
    static final String EMPTY_LIST_ITEM = "EMPTY_LIST_ITEM";
    static final String OBJECT_WITH_DOTTED_QUALIFIER = "OBJECT_WITH_DOTTED_QUALIFIER";
    static final String OBJECT_WITH_QUALIFIER = "OBJECT_WITH_QUALIFIER";
    static final String CUSTOMIZER_TITLE = "CUSTOMIZER_TITLE";
    static final String SHOW_SYSTEM_OBJECTS = "SHOW_SYSTEM_OBJECTS";
    static final String SHOW_OWNER_NAMES = "SHOW_OWNER_NAMES";
    static final String SHOW_TOOLTIPS = "SHOW_TOOLTIPS";
    static final String QUOTE_IDENTIFIERS = "QUOTE_IDENTIFIERS";
    static final String AUTOMATICALLY_COMPLETE_TEXT = "AUTOMATICALLY_COMPLETE_TEXT";
    static final String TABLE_OWNED_BY = "TABLE_OWNED_BY";
    static final String GLOBAL_TEMPORARY_TABLE_OWNED_BY = "GLOBAL_TEMPORARY_TABLE_OWNED_BY";
    static final String PROCEDURE_OWNED_BY = "PROCEDURE_OWNED_BY";
    static final String SYSTEM_PROCEDURE = "SYSTEM_PROCEDURE";
    static final String VIEW_OWNED_BY = "VIEW_OWNED_BY";
    static final String COLUMN_IN_TABLE = "COLUMN_IN_TABLE";
    static final String GLOBAL_TEMPORARY_TABLE = "GLOBAL_TEMPORARY_TABLE";
    static final String TABLE = "TABLE";
    static final String VIEW = "VIEW";
    static final String COLUMN_IN_TABLE_WITH_OWNER = "COLUMN_IN_TABLE_WITH_OWNER";
    static final String SYSTEM_TABLE = "SYSTEM_TABLE";
    static final String SYSTEM_TABLE_OWNED_BY = "SYSTEM_TABLE_OWNED_BY";

    static final String MATERIALIZED_VIEW = "MATERIALIZED_VIEW";
    static final String MATERIALIZED_VIEW_OWNED_BY = "MATERIALIZED_VIEW_OWNED_BY";

    static final String SYSTEM_VIEW = "SYSTEM_VIEW";
    static final String SYSTEM_VIEW_OWNED_BY = "SYSTEM_VIEW_OWNED_BY";
    static final String OPEN_AUTOMATICALLY_TITLE = "OPEN_AUTOMATICALLY_TITLE";
    static final String OPEN_AUTOMATICALLY_TEXT = "OPEN_AUTOMATICALLY_TEXT";
    static final String OPEN_AUTOMATICALLY_CB = "OPEN_AUTOMATICALLY_CB";
    static final String COMPLETE_AUTOMATICALLY_TITLE = "COMPLETE_AUTOMATICALLY_TITLE";
    static final String COMPLETE_AUTOMATICALLY_TEXT = "COMPLETE_AUTOMATICALLY_TEXT";
    static final String COMPLETE_AUTOMATICALLY_CB = "COMPLETE_AUTOMATICALLY_CB";
    static final String OTHER_OPTIONS_TITLE = "OTHER_OPTIONS_TITLE";
    static final String SYNTAX_N = "SYNTAX_N";
    static final String SQL_FUNCTION = "SQL_FUNCTION";
    static final String METHOD = "METHOD";
    static final String SQL_STATEMENT = "SQL_STATEMENT";
    static final String ISQL_STATEMENT = "ISQL_STATEMENT";
    static final String SQL_KEYWORD = "SQL_KEYWORD";
    static final String OBJECT_WITH_TABLE_ALIAS_AND_TABLE_NAME = "OBJECT_WITH_TABLE_ALIAS_AND_TABLE_NAME";
    static final String ENTER_KEY_SELECTS_TEXT = "ENTER_KEY_SELECTS_TEXT";
    static final String FILE_SIZE = "FILE_SIZE";
    static final String FILE_LAST_MODIFIED = "FILE_LAST_MODIFIED";

    /**
     * Uses the JVM default locale, since no locale is passed. If no bundle is found, this returns
     * null when assertions are disabled. With -ea, the assert turns the MissingResourceException
     * into an AssertionError that carries its message.
     */
    static TextCompleterResourcesBase getBundle() {
        TextCompleterResourcesBase bundle = null;
        try {
            bundle = (TextCompleterResourcesBase)ResourceBundle.getBundle("com.welredex.textCompleter.TextCompleterResources");
        } catch (MissingResourceException e) {
            assert(false) : "\nInternal Error! Could not find TextCompleter resource bundle.\n" + e.getMessage();
        }

        return bundle;
    }

    // Falls back to the key itself when no translation exists
    String get(String key) {
       String text;

       try {
           // getString also searches parent bundles, so the exception arrives only when no bundle
           // in the chain has the key. For example, get("NO_SUCH_KEY") yields "NO_SUCH_KEY".
           text = super.getString(key);
       } catch (MissingResourceException e) {
           text = key;
       }
       return text;
    }

    /**
     * A missing key is formatted as its literal key text. The table patterns use numbered slots;
     * OBJECT_WITH_DOTTED_QUALIFIER is "{0} ({1}.{2})" and has three.
     */
    String getFormatted(String key, Object ... args) {
        return SybMessageFormat.format(get(key), args);
    }
}
