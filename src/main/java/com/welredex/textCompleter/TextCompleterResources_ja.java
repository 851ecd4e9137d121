package com.welredex.textCompleter;

/**
 * Extends TextCompleterResourcesBase because getBundle casts the loaded bundle to it. Being public
 * with the implicit public no-arg constructor lets ResourceBundle create the instance
 * reflectively.
 */
public class TextCompleterResources_ja extends TextCompleterResourcesBase {
    /**
     * Rows are {key, value} pairs found by key, so their order has no effect, and a null key or
     * value makes ListResourceBundle throw NullPointerException on load. Labels put the & in a
     * trailing parenthesis, as in "(&O)" for OPEN_AUTOMATICALLY_CB, and get returns it unchanged.
     * Several texts wrap the slot in brackets, as in "[{0}]", and getFormatted fills only the {0}
     * inside them. Literals joined with + form one string at compile time, even where a split
     * falls mid-word. SYSTEM_PROCEDURE has no row, so get takes it from a parent bundle if
     * present, otherwise returning the key name.
     */
    static final Object [][] _contents = {
            {TextCompleterResourcesBase.CUSTOMIZER_TITLE,                                      "\u30C6\u30AD\u30B9\u30C8\u88DC\u5B8C"},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_TITLE,                              "\u81EA\u52D5\u3067\u958B\u304F"},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_TEXT,                               "\u81EA\u52D5\u30C6\u30AD\u30B9\u30C8\u88DC\u5B8C\u3092\u5165\u529B\u306B\u5408\u308F\u305B\u3066\u81EA\u52D5\u7684\u306B\u958B\u304F\u5834\u5408\u306F\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7" +
    "\u30F3\u3092\u9078\u629E\u3057\u307E\u3059\u3002\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u30AA\u30D5\u306B\u3057\u305F\u5834\u5408\u3067\u3082\u3001[{0}] \u3092\u62BC\u3057\u3066\u30C6\u30AD\u30B9\u30C8\u88DC" +
    "\u5B8C\u3092\u958B\u304F\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002"},
            {TextCompleterResourcesBase.OPEN_AUTOMATICALLY_CB,                                 "\u81EA\u52D5\u3067\u958B\u304F(&O)"},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_TITLE,                          "\u81EA\u52D5\u88DC\u5B8C"},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_TEXT,                           "\u4E00\u81F4\u3059\u308B\u9805\u76EE\u304C 1 \u3064\u3057\u304B\u306A\u3044\u30B1\u30FC\u30B9\u3067\u305D\u306E\u30C6\u30AD\u30B9\u30C8\u3092\u81EA" +
    "\u52D5\u30C6\u30AD\u30B9\u30C8\u88DC\u5B8C\u3067\u5165\u529B\u3059\u308B\u5834\u5408\u306B\u3001\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u9078\u629E\u3057\u307E\u3059\u3002\u3053\u306E\u30AA\u30D7\u30B7\u30E7\u30F3\u306F\u3001" +
    "[{0}] \u3092\u62BC\u3057\u3066\u30C6\u30AD\u30B9\u30C8\u88DC\u5B8C\u3092\u660E\u793A\u7684\u306B\u958B\u3044\u305F\u5834\u5408\u306B\u306E\u307F\u6709\u52B9\u306B\u306A\u308A\u307E\u3059\u3002"},
            {TextCompleterResourcesBase.COMPLETE_AUTOMATICALLY_CB,                             "\u81EA\u52D5\u5165\u529B(&C)"},
            {TextCompleterResourcesBase.OTHER_OPTIONS_TITLE,                                   "\u305D\u306E\u4ED6\u306E\u30AA\u30D7\u30B7\u30E7\u30F3"},
            {TextCompleterResourcesBase.SHOW_SYSTEM_OBJECTS,                                   "\u30B7\u30B9\u30C6\u30E0\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u8868\u793A(&S)"},
            {TextCompleterResourcesBase.SHOW_TOOLTIPS,                                         "\u30C4\u30FC\u30EB\u30C1\u30C3\u30D7\u3092\u8868\u793A(&T)"},
            {TextCompleterResourcesBase.SHOW_OWNER_NAMES,                                      "\u6240\u6709\u8005\u540D\u3092\u8868\u793A(&W)"},
            {TextCompleterResourcesBase.QUOTE_IDENTIFIERS,                                     "\u5F15\u7528\u7B26\u4ED8\u304D\u306E\u8B58\u5225\u5B50(&Q)"},
            {TextCompleterResourcesBase.AUTOMATICALLY_COMPLETE_TEXT,                           "\u30C6\u30AD\u30B9\u30C8\u3092\u81EA\u52D5\u88DC\u5B8C\u3059\u308B(&A)"},
            {TextCompleterResourcesBase.ENTER_KEY_SELECTS_TEXT,                                "[Enter] \u30AD\u30FC\u3067\u30C6\u30AD\u30B9\u30C8\u88DC\u5B8C\u3059\u308B(&E)"},

            {TextCompleterResourcesBase.EMPTY_LIST_ITEM,                                       "(\u4E00\u81F4\u3059\u308B\u3082\u306E\u304C\u3042\u308A\u307E\u305B" +
    "\u3093\u3002[{0}] \u3092\u62BC\u3059\u3068\u3001\u30EA\u30B9\u30C8\u5168\u4F53\u3092\u8868\u793A\u3057\u307E\u3059\u3002)"},
            {TextCompleterResourcesBase.OBJECT_WITH_DOTTED_QUALIFIER,                          "{0} ({1}.{2})"},
            {TextCompleterResourcesBase.OBJECT_WITH_QUALIFIER,                                 "{0} ({1})"},
            {TextCompleterResourcesBase.SYNTAX_N,                                              "\u69CB\u6587 {0}"},
            {TextCompleterResourcesBase.OBJECT_WITH_TABLE_ALIAS_AND_TABLE_NAME,                "{0} ({1} - {2})"},
            {TextCompleterResourcesBase.FILE_SIZE,                                             "\u30B5\u30A4\u30BA : {0} KB"},
            {TextCompleterResourcesBase.FILE_LAST_MODIFIED,                                    "\u6700\u7D42\u66F4\u65B0 : {0}"},
            {TextCompleterResourcesBase.TABLE_OWNED_BY,                                        "{0} \u304C\u6240\u6709\u3059\u308B\u30C6\u30FC\u30D6\u30EB"},
            {TextCompleterResourcesBase.TABLE,                                                 "\u30C6\u30FC\u30D6\u30EB"},
            {TextCompleterResourcesBase.GLOBAL_TEMPORARY_TABLE,                                "\u30B0\u30ED\u30FC\u30D0\u30EB\u30C6\u30F3\u30DD\u30E9\u30EA\u30C6\u30FC\u30D6\u30EB"},
            {TextCompleterResourcesBase.GLOBAL_TEMPORARY_TABLE_OWNED_BY,                       "{0} \u304C\u6240\u6709\u3059\u308B\u30B0\u30ED\u30FC\u30D0\u30EB\u30C6\u30F3\u30DD\u30E9\u30EA\u30C6\u30FC" +
    "\u30D6\u30EB"},
            {TextCompleterResourcesBase.SYSTEM_TABLE,                                          "\u30B7\u30B9\u30C6\u30E0\u30C6\u30FC\u30D6\u30EB"},
            {TextCompleterResourcesBase.SYSTEM_TABLE_OWNED_BY,                                 "{0} \u304C\u6240\u6709\u3059\u308B\u30B7\u30B9\u30C6\u30E0\u30C6\u30FC\u30D6\u30EB"},
            {TextCompleterResourcesBase.VIEW_OWNED_BY,                                         "{0} \u304C\u6240\u6709\u3059\u308B\u30D3\u30E5\u30FC"},
            {TextCompleterResourcesBase.VIEW,                                                  "\u30D3\u30E5\u30FC"},
            {TextCompleterResourcesBase.MATERIALIZED_VIEW,                                     "\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30D3\u30E5\u30FC"},
            {TextCompleterResourcesBase.MATERIALIZED_VIEW_OWNED_BY,                            "{0} \u304C\u6240\u6709\u3059\u308B\u30DE\u30C6\u30EA\u30A2\u30E9\u30A4\u30BA\u30C9\u30D3\u30E5\u30FC"},
            {TextCompleterResourcesBase.COLUMN_IN_TABLE,                                       "{0} \u306E\u30AB\u30E9\u30E0"},
            {TextCompleterResourcesBase.COLUMN_IN_TABLE_WITH_OWNER,                            "{0}.{1} \u306E\u30AB\u30E9\u30E0"},
            {TextCompleterResourcesBase.PROCEDURE_OWNED_BY,                                    "{0} \u304C\u6240\u6709\u3059\u308B\u30D7\u30ED\u30B7\u30FC\u30B8\u30E3\u30FC"},
            {TextCompleterResourcesBase.SYSTEM_VIEW,                                           "\u30B7\u30B9\u30C6\u30E0\u30D3\u30E5\u30FC"},
            {TextCompleterResourcesBase.SYSTEM_VIEW_OWNED_BY,                                  "{0} \u304C\u6240\u6709\u3059\u308B\u30B7\u30B9\u30C6\u30E0\u30D3\u30E5\u30FC"},
            {TextCompleterResourcesBase.SQL_FUNCTION,                                          "SQL \u95A2\u6570"},
            {TextCompleterResourcesBase.METHOD,                                                "\u30E1\u30BD\u30C3\u30C9"},
            {TextCompleterResourcesBase.SQL_STATEMENT,                                         "SQL \u6587"},
            {TextCompleterResourcesBase.ISQL_STATEMENT,                                        "Interactive SQL \u6587"},
            {TextCompleterResourcesBase.SQL_KEYWORD,                                           "SQL \u30AD\u30FC\u30EF\u30FC\u30C9"},
};

    /**
     * The hook ListResourceBundle uses to fill its lookup. Every value must be a String, because
     * get reads through getString, and the ClassCastException that a non-String value raises is
     * not caught there.
     */
    @Override
    public Object[][] getContents() {
        // Returns the single static array itself, so all instances of this class share these rows.
        return _contents;
    }
}
