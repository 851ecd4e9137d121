/*
 * Supplies the English texts of the result-set table's dialogs, menus and messages as key and text
 * pairs. ResultSetTableResourcesBase.getBundle loads it by its base name. A locale table with a
 * suffixed name, when present, is used first, and falls back to these texts for any key it lacks.
 * Callers read a text through get, which returns the bare key when no table has it, or through
 * getFormatted, which fills the {n} placeholders.
 */
package com.sybase.resultSetTable;

/**
 * English table of the result-set table's user-visible strings.
 */
public class ResultSetTableResources extends ResultSetTableResourcesBase
{
    /**
     * Each row holds a key and its text. A {0} is filled by the first argument of getFormatted, as
     * the comment above such a row says. Callers look texts up by these key names, so renaming a
     * key here means changing its callers too, or they will show the bare key. A key listed twice
     * leaves only the later text in the bundle's lookup.
     */
    static final Object _contents[][] = {
        // Long value dialog
        {"OK", "OK"},
        {"CancelButton", "Cancel"},
        {"PREVIOUS_ROW", "&Previous Row"},
        {"NEXT_ROW", "&Next Row"},
        // 0: column name
        {"EDIT_COLUMN_VALUE_WINDOW_TITLE", "Edit Value of Column \"{0}\""},
        // 0: column name
        {"COLUMN_VALUE_WINDOW_TITLE", "Value of Column \"{0}\""},
        {"GENERAL_LOADING_MESSAGE", "Loading..."},
        {"TEXT_TAB", "Text"},
        {"BINARY_TAB", "Binary"},
        {"REFETCH_LONG_VALUE_TITLE", "View Long Value"},
        // 0: column name
        {"ERR_COULD_NOT_FETCH_COLUMN_VALUE", "The value of column {0} could not be read in full from the database."},
        {"ERR_CANT_READ_LONG_VALUE_NO_PROMPT", "Not all of this value can be shown because it was not read in full from the database."},
        {"SAVE_CHANGES_PROMPT", "Do you want to save the changes to this value?"},
        // 0: the error message
        {"CANT_SAVE_TO_FILE", "An error occurred while saving the file:\n{0}"},
        {"SELECT_TEXT_FORMAT_TITLE", "Select Newline Format"},
        {"SELECT_TEXT_FORMAT_LABEL", "Select the format for the newlines in the text:"},
        {"WINDOWS_NEWLINE_FORMAT", "&Windows format (carriage return and line feed)"},
        {"UNIX_NEWLINE_FORMAT", "&Unix format (line feed)"},
        {"MAC_NEWLINE_FORMAT", "&Macintosh format (carriage return)"},

        // Long value button and its menu
        {"LONG_VALUE_BUTTON_TOOLTIP", "<html>Click for menu<br><font size='2'>(Ctrl+Shift+F10)</font></html>"},
        {"LONG_VALUE_MENU_VIEW", "&View in Window"},
        {"LONG_VALUE_MENU_SAVE_TO_FILE", "&Save to File"},
        {"LONG_VALUE_MENU_LOAD_FROM_FILE", "&Load from File"},
        {"LONG_VALUE_MENU_SET_TO_DEFAULT", "Set to &DEFAULT"},
        {"SAVE_DIALOG_TITLE", "Save"},
        {"OPEN_DIALOG_TITLE", "Open"},
        // 0: file name
        {"FILE_DISPLAY_STRING", "(File: {0})"},

        // Row updates
        {"UPDATE_ROW_TITLE", "Update Row"},
        {"CantUpdateRowUnknownTable", "The row cannot be updated because the table it comes from is unknown."},
        // 0: the error message
        {"ERR_COULD_NOT_UPDATE", "A row could not be saved to the database.\n{0}"},

        // Find dialog
        {"FIND_IN_RESULTS", "Find in Results"},
        {"FIND_WHAT", "Fi&nd what:"},
        {"MATCH_CASE", "Match &case"},
        {"MATCH_WHOLE_WORD", "Match &whole word only"},
        {"SEARCH_UP", "Search &up"},
        {"USE_REGULAR_EXPRESSIONS", "Use regular e&xpressions"},
        {"FIND", "&Find Next"},
        {"CLOSE", "Close"},
        {"SEARCH_HAS_COMPLETED", "The search is complete."},
        {"SEARCH_HAS_COMPLETED_NOTHING_FOUND", "The search is complete. The search text was not found."},
        // 0: the error in the pattern
        {"BAD_REGEXP", "The regular expression is not valid.\n{0}"}
    };

    /**
     * ListResourceBundle reads these pairs once, at the first lookup of any key, and keeps them in
     * its own map.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the shared static array itself; changing its rows after the first lookup
        // would not change the texts already loaded.
        return _contents;
    }
}
