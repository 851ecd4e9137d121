/*
 * Holds the German strings of the text completer as a two-column table of key and translated text,
 * and every key is a constant from TextCompleterResourcesBase. ResourceBundle.getBundle picks this
 * class for a German locale because its name is the base name plus _de. ListResourceBundle reads
 * the table through getContents when it first needs a lookup. The inherited get and getFormatted
 * then return these values, and getFormatted fills the {0}, {1}, {2} slots that many entries
 * contain. Labels such as "Te&xt automatisch ..." keep their & inside the returned text.
 */
package com.welredex.textCompleter;

/**
 * Extends TextCompleterResourcesBase rather than ListResourceBundle directly because getBundle
 * casts the loaded bundle to that type. The class stays public with its implicit public no-arg
 * constructor so ResourceBundle can instantiate it.
 */
public class TextCompleterResources_de extends TextCompleterResourcesBase {
    /**
     * Rows are {key, value} pairs looked up by key, so row order has no effect. ListResourceBundle
     * throws NullPointerException if a row has a null key or value when it loads the table. Long
     * texts are split into adjacent literals that + joins into one constant string at compile
     * time. SYSTEM_PROCEDURE has no row here, so get answers it from a parent bundle if one holds
     * it, and otherwise returns the key text. Slots are numbered from {0}; for example,
     * COLUMN_IN_TABLE_WITH_OWNER, "Spalte in {0}.{1}", has two.
     */
    static final Object [][] _contents = {
            {TextCompleterResourcesBase.CUSTOMIZER_TITLE,                                      "Textvervollst\u00E4ndigung"},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_TITLE,                              "Automatisch \u00F6ffnen"},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_TEXT,                               "W\u00E4hlen Sie diese Option, wenn die Textvervollst\u00E4ndigung w\u00E4hrend der Eingabe automatisch ge\u00F6ffnet werden soll. Wenn Sie " +
    "diese Option deaktivieren, k\u00F6nnen Sie weiterhin die Textvervollst\u00E4ndigung " +
    "\u00F6ffnen, indem Sie {0} dr\u00FCcken."},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_CB,                                 "Automatisch &\u00F6ffnen"},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_TITLE,                          "Automatisch vervollst\u00E4ndigen"},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_TEXT,                           "W\u00E4hlen Sie diese Option, wenn die Textvervollst\u00E4ndigung automatisch den Text vervollst\u00E4ndigen soll, wenn es nur einen \u00FCbereinstimmenden Eintrag gibt.  " +
    "Diese Option ist nur wirksam, wenn Sie die Textvervollst\u00E4ndigung explizit durch " +
    "Dr\u00FCcken von {0} \u00F6ffnen."},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_CB,                             "Automatisch &vervollst\u00E4ndigen"},
            {TextCompleterResourcesBase.OTHER_OPTIONS_TITLE,                                   "Andere Optionen"},
            {TextCompleterResourcesBase.SHOW_SYSTEM_OBJECTS,                                   "&Systemobjekte zeigen"},
            {TextCompleterResourcesBase.SHOW_TOOLTIPS,                                         "&Tool-Tipps anzeigen"},
            {TextCompleterResourcesBase.SHOW_OWNER_NAMES,                                      "Ei&gent\u00FCmernamen anzeigen"},
            {TextCompleterResourcesBase.QUOTE_IDENTIFIERS,                                     "&Bezeichner in Anf\u00FChrungszeichen"},
            {TextCompleterResourcesBase.AUTOMATICALLY_COMPLETE_TEXT,                           "Te&xt automatisch vervollst\u00E4ndigen"},
            {TextCompleterResourcesBase.ENTER_KEY_SELECTS_TEXT,                                "Die &Eingabetaste vervollst\u00E4ndigt den Text"},

            {TextCompleterResourcesBase.EMPTY_LIST_ITEM,                                       "(Keine \u00DCbereinstimmungen. Dr\u00FCcken Sie {0}, um eine vollst\u00E4ndige Liste " +
    "zu erhalten.)"},
            {TextCompleterResourcesBase.OBJECT_WITH_DOTTED_QUALIFIER,                          "{0} ({1}.{2})"},
            {TextCompleterResourcesBase.OBJECT_WITH_QUALIFIER,                                 "{0} ({1})"},
            {TextCompleterResourcesBase.SYNTAX_N,                                              "Syntax {0}"},
            {TextCompleterResourcesBase.OBJECT_WITH_TABLE_ALIAS_AND_TABLE_NAME,                "{0} ({1} - {2})"},
            {TextCompleterResourcesBase.FILE_SIZE,                                             "Gr\u00F6\u00DFe: {0} KB"},
            {TextCompleterResourcesBase.FILE_LAST_MODIFIED,                                    "Zuletzt ge\u00E4ndert: {0}"},
            {TextCompleterResourcesBase.TABLE_OWNED_BY,                                        "Tabelleneigent\u00FCmer {0}"},
            {TextCompleterResourcesBase.TABLE,                                                 "Tabelle"},
            {TextCompleterResourcesBase.GLOBAL_TEMPORARY_TABLE,                                "Globale tempor\u00E4re Tabelle"},
            {TextCompleterResourcesBase.GLOBAL_TEMPORARY_TABLE_OWNED_BY,                       "Eigent\u00FCmer der globalen tempor\u00E4ren Tabelle ist {0}"},
            {TextCompleterResourcesBase.SYSTEM_TABLE,                                          "Systemtabelle"},
            {TextCompleterResourcesBase.SYSTEM_TABLE_OWNED_BY,                                 "Eigent\u00FCmer der Systemtabelle ist {0}"},
            {TextCompleterResourcesBase.VIEW_OWNED_BY,                                         "Ansichtseigent\u00FCmer {0}"},
            {TextCompleterResourcesBase.VIEW,                                                  "Ansicht"},
            {TextCompleterResourcesBase.MATERIALIZED_VIEW,                                     "Materialisierte Ansicht"},
            {TextCompleterResourcesBase.MATERIALIZED_VIEW_OWNED_BY,                            "Eigent\u00FCmer der materialisierten Ansicht ist {0}"},
            {TextCompleterResourcesBase.COLUMN_IN_TABLE,                                       "Spalte in {0}"},
            {TextCompleterResourcesBase.COLUMN_IN_TABLE_WITH_OWNER,                            "Spalte in {0}.{1}"},
            {TextCompleterResourcesBase.PROCEDURE_OWNED_BY,                                    "Eigent\u00FCmer der Prozedur ist {0}"},
            {TextCompleterResourcesBase.SYSTEM_VIEW,                                           "Systemansicht"},
            {TextCompleterResourcesBase.SYSTEM_VIEW_OWNED_BY,                                  "Eigent\u00FCmer der Systemansicht ist {0}"},
            {TextCompleterResourcesBase.SQL_FUNCTION,                                          "SQL-Funktion"},
            {TextCompleterResourcesBase.METHOD,                                                "Methode"},
            {TextCompleterResourcesBase.SQL_STATEMENT,                                         "SQL-Anweisung"},
            {TextCompleterResourcesBase.ISQL_STATEMENT,                                        "Interactive SQL-Anweisung"},
            {TextCompleterResourcesBase.SQL_KEYWORD,                                           "SQL-Schl\u00FCsselwort"},
};

    /**
     * The abstract hook of ListResourceBundle, which the superclass calls to build its
     * key-to-value lookup. Every value must be a String, because get reads entries through
     * getString, and a non-String value throws ClassCastException, which get does not catch.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static table, not a copy, so one array serves every instance of this
        // class.
        return _contents;
    }
}
