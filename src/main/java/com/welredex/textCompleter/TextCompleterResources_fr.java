/*
 * Holds the French strings of the text completer as key/translation rows, with each key taken from
 * the constants on TextCompleterResourcesBase. ResourceBundle.getBundle chooses this class for a
 * French locale because its name is the base name with _fr appended. ListResourceBundle pulls the
 * rows in through getContents the first time a lookup needs them. After that, the inherited get
 * returns a row's text as is, and getFormatted substitutes arguments into numbered slots. For
 * example, "Taille : {0} Ko" for FILE_SIZE has one slot, and "Colonne dans {0}.{1}" for
 * COLUMN_IN_TABLE_WITH_OWNER has two.
 */
package com.welredex.textCompleter;

/**
 * Must extend TextCompleterResourcesBase so the cast in getBundle succeeds. As a public class with
 * no declared constructor, it has the public no-arg constructor that ResourceBundle needs to
 * create it.
 */
public class TextCompleterResources_fr extends TextCompleterResourcesBase {
    /**
     * Each inner array is one {key, value} pair, and lookup goes by key, so entries can sit in any
     * order. A null key or value makes ListResourceBundle throw NullPointerException while
     * loading. Values built from several literals with + are single compile-time constants. No row
     * exists for SYSTEM_PROCEDURE, so get resolves it from a parent bundle or, failing that,
     * returns "SYSTEM_PROCEDURE". An & before a letter, as in "&Ouvrir automatiquement", is part
     * of the stored value. The same goes for the space before a colon in "Derni" ... " : {0}".
     */
    static final Object [][] _contents = {
            {TextCompleterResourcesBase.CUSTOMIZER_TITLE,                                      "Saisie automatique du texte"},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_TITLE,                              "Ouvrir automatiquement"},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_TEXT,                               "S\u00E9lectionnez cette option pour que le compl\u00E9teur de texte s'ouvre automatiquement " +
    "d\u00E8s que vous commencez \u00E0 saisir du texte. Si vous la d\u00E9sactivez, vous pouvez toujours ouvrir le " +
    "compl\u00E9teur en appuyant sur {0}."},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_CB,                                 "&Ouvrir automatiquement"},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_TITLE,                          "Compl\u00E9ter automatiquement"},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_TEXT,                           "S\u00E9lectionnez cette option pour que le compl\u00E9teur de texte compl\u00E8te automatiquement le " +
    "texte s'il existe un seul \u00E9l\u00E9ment correspondant. Cette option n'est effective que si vous " +
    "ouvrez explicitement le compl\u00E9teur en appuyant sur {0}."},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_CB,                             "&Compl\u00E9ter automatiquement"},
            {TextCompleterResourcesBase.OTHER_OPTIONS_TITLE,                                   "Autres options"},
            {TextCompleterResourcesBase.SHOW_SYSTEM_OBJECTS,                                   "Afficher les ob&jets syst\u00E8me"},
            {TextCompleterResourcesBase.SHOW_TOOLTIPS,                                         "&Afficher les info-bulles"},
            {TextCompleterResourcesBase.SHOW_OWNER_NAMES,                                      "Afficher les &noms des propri\u00E9taires"},
            {TextCompleterResourcesBase.QUOTE_IDENTIFIERS,                                     "Placer les identificateurs entre &guillemets"},
            {TextCompleterResourcesBase.AUTOMATICALLY_COMPLETE_TEXT,                           "Compl\u00E9ter &automatiquement le texte"},
            {TextCompleterResourcesBase.ENTER_KEY_SELECTS_TEXT,                                "La touche &Entr\u00E9e compl\u00E8te le texte"},

            {TextCompleterResourcesBase.EMPTY_LIST_ITEM,                                       "(Aucune correspondance. Appuyez sur {0} pour afficher la liste " +
    "compl\u00E8te.)"},
            {TextCompleterResourcesBase.OBJECT_WITH_DOTTED_QUALIFIER,                          "{0} ({1}.{2})"},
            {TextCompleterResourcesBase.OBJECT_WITH_QUALIFIER,                                 "{0} ({1})"},
            {TextCompleterResourcesBase.SYNTAX_N,                                              "Syntaxe {0}"},
            {TextCompleterResourcesBase.OBJECT_WITH_TABLE_ALIAS_AND_TABLE_NAME,                "{0} ({1} - {2})"},
            {TextCompleterResourcesBase.FILE_SIZE,                                             "Taille : {0} Ko"},
            {TextCompleterResourcesBase.FILE_LAST_MODIFIED,                                    "Derni\u00E8re modification : {0}"},
            {TextCompleterResourcesBase.TABLE_OWNED_BY,                                        "Table appartenant \u00E0 {0}"},
            {TextCompleterResourcesBase.TABLE,                                                 "Table"},
            {TextCompleterResourcesBase.GLOBAL_TEMPORARY_TABLE,                                "Table temporaire globale"},
            {TextCompleterResourcesBase.GLOBAL_TEMPORARY_TABLE_OWNED_BY,                       "Table temporaire globale appartenant \u00E0 {0}"},
            {TextCompleterResourcesBase.SYSTEM_TABLE,                                          "Table syst\u00E8me"},
            {TextCompleterResourcesBase.SYSTEM_TABLE_OWNED_BY,                                 "Table syst\u00E8me appartenant \u00E0 {0}"},
            {TextCompleterResourcesBase.VIEW_OWNED_BY,                                         "Vue appartenant \u00E0 {0}"},
            {TextCompleterResourcesBase.VIEW,                                                  "Vue"},
            {TextCompleterResourcesBase.MATERIALIZED_VIEW,                                     "Vue mat\u00E9rialis\u00E9e"},
            {TextCompleterResourcesBase.MATERIALIZED_VIEW_OWNED_BY,                            "Vue mat\u00E9rialis\u00E9e appartenant \u00E0 {0}"},
            {TextCompleterResourcesBase.COLUMN_IN_TABLE,                                       "Colonne dans {0}"},
            {TextCompleterResourcesBase.COLUMN_IN_TABLE_WITH_OWNER,                            "Colonne dans {0}.{1}"},
            {TextCompleterResourcesBase.PROCEDURE_OWNED_BY,                                    "Proc\u00E9dure appartenant \u00E0 {0}"},
            {TextCompleterResourcesBase.SYSTEM_VIEW,                                           "Vue syst\u00E8me"},
            {TextCompleterResourcesBase.SYSTEM_VIEW_OWNED_BY,                                  "Vue syst\u00E8me appartenant \u00E0 {0}"},
            {TextCompleterResourcesBase.SQL_FUNCTION,                                          "Fonction SQL"},
            {TextCompleterResourcesBase.METHOD,                                                "M\u00E9thode"},
            {TextCompleterResourcesBase.SQL_STATEMENT,                                         "Instruction SQL"},
            {TextCompleterResourcesBase.ISQL_STATEMENT,                                        "Instruction Interactive SQL"},
            {TextCompleterResourcesBase.SQL_KEYWORD,                                           "Mot-cl\u00E9 SQL"},
};

    /**
     * ListResourceBundle calls this to build its lookup table. All values must be Strings, since
     * get fetches them through getString, which throws ClassCastException on any other type, and
     * get only catches MissingResourceException.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the one static array rather than a copy, so every instance of this class
        // shares these rows.
        return _contents;
    }
}
