/*
 * Supplies the English strings for the text completer as a table of keys and texts, handed to the
 * base class through getContents.
 */
package com.welredex.textCompleter;

public class TextCompleterResources extends TextCompleterResourcesBase {

  /**
   * Returns the shared static table itself, so every caller receives the same array.
   */
  @Override
  public Object[][] getContents() {
    return _contents;
  }

  /**
   * Each row pairs a lookup key with its text, and the key must match the string callers pass to
   * get(), as the customization page does with CUSTOMIZER_TITLE and the OPEN_AUTOMATICALLY keys.
   * The caller fills the numbered slots in order: the customization page passes the completer key
   * name as the single argument for {0} in OPEN_AUTOMATICALLY_TEXT and
   * COMPLETE_AUTOMATICALLY_TEXT, while OBJECT_WITH_DOTTED_QUALIFIER expects three values, the last
   * two joined by a dot inside the parentheses.
   */
  static final Object[][] _contents = {
    {"CUSTOMIZER_TITLE", "Text Completion"},
    {"OPEN_AUTOMATICALLY_TITLE", "Open Automatically"},
    {"OPEN_AUTOMATICALLY_TEXT", "Select this option if you want the text completer to open automatically as you type. If you turn this option off, you can still open the completer by pressing {0}."},
    {"OPEN_AUTOMATICALLY_CB", "&Open automatically"},
    {"COMPLETE_AUTOMATICALLY_TITLE", "Complete Automatically"},
    {"COMPLETE_AUTOMATICALLY_TEXT", "Select this option if you want the text completer to automatically complete the text if there is only one matching item.  This option has effect only when you explicitly open the completer by pressing {0}."},
    {"COMPLETE_AUTOMATICALLY_CB", "&Complete automatically"},
    {"OTHER_OPTIONS_TITLE", "Other Options"},
    {"SHOW_SYSTEM_OBJECTS", "Show &system objects"},
    {"SHOW_TOOLTIPS", "Show &tool tips"},
    {"SHOW_OWNER_NAMES", "Show o&wner names"},
    {"QUOTE_IDENTIFIERS", "&Quote identifiers"},
    {"AUTOMATICALLY_COMPLETE_TEXT", "&Automatically complete text"},
    {"ENTER_KEY_SELECTS_TEXT", "The &Enter key completes text"},
    {"EMPTY_LIST_ITEM", "(No matches. Press {0} for full list.)"},
    {"OBJECT_WITH_DOTTED_QUALIFIER", "{0} ({1}.{2})"},
    {"OBJECT_WITH_QUALIFIER", "{0} ({1})"},
    {"SYNTAX_N", "Syntax {0}"},
    {"OBJECT_WITH_TABLE_ALIAS_AND_TABLE_NAME", "{0} ({1} - {2})"},
    {"FILE_SIZE", "Size: {0} KB"},
    {"FILE_LAST_MODIFIED", "Last modified: {0}"},
    {"TABLE_OWNED_BY", "Table owned by {0}"},
    {"TABLE", "Table"},
    {"GLOBAL_TEMPORARY_TABLE", "Global temporary table"},
    {"GLOBAL_TEMPORARY_TABLE_OWNED_BY", "Global temporary table owned by {0}"},
    {"SYSTEM_TABLE", "System table"},
    {"SYSTEM_TABLE_OWNED_BY", "System table owned by {0}"},
    {"VIEW_OWNED_BY", "View owned by {0}"},
    {"VIEW", "View"},
    {"MATERIALIZED_VIEW", "Materialized view"},
    {"MATERIALIZED_VIEW_OWNED_BY", "Materialized view owned by {0}"},
    {"COLUMN_IN_TABLE", "Column in {0}"},
    {"COLUMN_IN_TABLE_WITH_OWNER", "Column in {0}.{1}"},
    {"PROCEDURE_OWNED_BY", "Procedure owned by {0}"},
    {"SYSTEM_PROCEDURE", "System procedure"},
    {"SYSTEM_VIEW", "System view"},
    {"SYSTEM_VIEW_OWNED_BY", "System view owned by {0}"},
    {"SQL_FUNCTION", "SQL function"},
    {"METHOD", "Method"},
    {"SQL_STATEMENT", "SQL statement"},
    {"ISQL_STATEMENT", "Interactive SQL statement"},
    {"SQL_KEYWORD", "SQL keyword"},
  };
}
