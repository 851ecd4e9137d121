/*
 * Defines the key strings that every language table of the log viewer uses, and the single entry
 * point, getInstance, that loads the table matching the default locale. Each constant gives one
 * interface text a short digit-string key; subclasses such as MLLogFileViewerMessages_ja and
 * MLLogFileViewerMessages_zh_CN inherit these constants and use them as the first element of each
 * row. getInstance returns null instead of throwing when no bundle of the family can be found, so
 * whoever calls it has to check the result before reading text.
 */
package com.welredex.mllv;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Package-private, so only classes in com.welredex.mllv can reach the key constants, while the
 * language subclasses are public as getBundle requires. It is not itself a member of the
 * MLLogFileViewerMessages family, so getBundle never picks it.
 */
class MessagesBase extends ListResourceBundle
{
    /**
     * Keys are decimal strings; each constant needs a value no other constant holds, or two texts
     * would collide on one key. Adding a text means a new constant with a fresh value, such as
     * "72", plus a row for it in every language table.
     */
    static final String FILTER_PANEL_TITLE                          = "1";
    static final String FILTER_PANEL_SHOW_ERRORS                    = "2";
    static final String FILTER_PANEL_SHOW_WARNINGS                  = "3";
    static final String FILTER_PANEL_SHOW_INFORMATION               = "4";
    static final String FILTER_PANEL_APPLY                          = "5";
    static final String FILTER_PANEL_START_AT                       = "6";
    static final String FILTER_PANEL_END_AT                         = "7";
    
    /**
     * The text for this key is a pattern whose {0} the caller replaces before showing it.
     */
    static final String LOGVIEWER_DLG_TITLE                         = "8";
    static final String LOGVIEWER_DLG_MESSAGES_TAB                  = "10";
    
    static final String MESSAGES_TABLE_TYPE                         = "11";
    static final String MESSAGES_TABLE_TIMESTAMP                    = "12";
    static final String MESSAGES_TABLE_ID                           = "13";
    static final String MESSAGES_TABLE_MESSAGE                      = "14";
    
    static final String LOGVIEWER_LOGFILE_DESC                      = "15";
    
    static final String FILTER_PANEL_REMOTE_ID                      = "16";
    static final String FILTER_PANEL_USER_NAME                      = "17";
    static final String FILTER_PANEL_CONTAINING                     = "18";
    
    static final String LOGVIEWER_DLG_SYNCS_TAB                     = "19";
    static final String SYNC_TABLE_START_TIME                       = "20";
    static final String SYNC_TABLE_DURATION                         = "21";
    static final String SYNC_TABLE_REMOTE_ID                        = "22";
    static final String SYNC_TABLE_USER_NAME                        = "23";
    
    static final String SYNC_PANEL_DETAILS_USER_NAME                = "24";
    static final String SYNC_PANEL_DETAILS_REMOTEID                 = "25";
    static final String SYNC_PANEL_DETAILS_START_TIME               = "26";
    static final String SYNC_PANEL_DETAILS_END_TIME                 = "27";
    static final String SYNC_PANEL_DETAILS_DURATION                 = "28";
    static final String SYNC_PANEL_DETAILS_STATUS                   = "29";
    
    static final String LOGVIEWER_DLG_SUMMARY_TAB                   = "30";
    static final String SUMMARIES_PANEL_FILES_LABEL                 = "31";
    static final String SUMMARIES_PANEL_FILE_NAME                   = "32";
    static final String SUMMARIES_PANEL_FILE_DATE                   = "33";
    static final String SUMMARIES_PANEL_SUMMARIES_LABEL             = "34";
    static final String SUMMARIES_PANEL_USER_STATS_LABEL            = "35";
    
    static final String ERROR_DIALOG_TITLE                          = "36";
    static final String CANT_MAKE_SUMMARY                           = "37";
    static final String SUMMARIES_PANEL_SUMMARIES_STATISTIC         = "38";
    static final String SUMMARIES_PANEL_SUMMARIES_VALUE             = "39";
    static final String SUMMARIES_PANEL_SUMMARIES_NUM_SYNCS         = "40";
    static final String SUMMARIES_PANEL_SUMMARIES_NUM_USERS         = "41";
    static final String SUMMARIES_PANEL_SUMMARIES_MAX_SYNCS         = "42";
    static final String SUMMARIES_PANEL_USER_STATS_USER_NAME        = "43";
    static final String SUMMARIES_PANEL_USER_STATS_SYNCS            = "44";
    static final String SUMMARIES_PANEL_USER_STATS_AVG_SYNC_TIME    = "45";
    static final String SUMMARIES_PANEL_USER_STATS_ERRORS           = "46";
    static final String SUMMARIES_PANEL_USER_STATS_PERCENT_ERRORS   = "47";
    static final String SUMMARIES_PANEL_USER_STATS_ALL_USERS        = "48";
    
    static final String SYNC_PANEL_SYNCS_LABEL                      = "49";
    static final String SYNC_PANEL_DETAILS_LABEL                    = "50";
    static final String SYNC_PANEL_DETAILS_MESSAGE                  = "51";
    static final String SYNC_PANEL_DETAILS_TIME                     = "52";
    
    static final String ERR_CORRUPT_LOG_FILE                        = "53";
    static final String ERR_TITLE                                   = "54";
    
    static final String UNKNOWN_DATE                                = "55";
    
    static final String MESSAGES_PANEL_MESSAGES_LABEL               = "57";
    
    static final String ERR_NO_SYNCS                                = "58";
    static final String ERR_NO_MSGS                                 = "59";
    /**
     * This text takes two values, {0} for the file not found and {1} for the file that refers to
     * it; ERR_LOG_FILE_TOO_BIG below takes the file as {0} and the byte limit as {1}.
     */
    static final String ERR_MISSING_LOGFILE                         = "60";
    static final String ERR_MISSING_LOGFILE_TITLE                   = "61";
    static final String ERR_READING_LOGFILE                         = "62";
    static final String FINDING_SYNCS_MESSAGE                       = "63";
    static final String FINDING_MESSAGES_MESSAGE                    = "64";
    static final String CREATING_SUMMARY_MESSAGE                    = "65";
    static final String ERR_LOG_FILE_TOO_BIG                        = "66";
    
    static final String LOGVIEWER_FILE_MENU                         = "67";
    static final String LOGVIEWER_FILE_OPEN_MENU                    = "68";
    static final String LOGVIEWER_FILE_CLOSE_MENU                   = "69";
    static final String LOGVIEWER_HELP_MENU                         = "70";
    static final String LOGVIEWER_HELP_ON_VIEWER                    = "71";
    
    /**
     * Returns the fixed label "Messages"; getInstance does not use it and names the family with
     * its own full string.
     */
    static final String getName()
    {
        return "Messages";
    }
    
    /**
     * Supplies no rows here; each language subclass overrides this to return its table, and
     * ListResourceBundle builds its lookup from what the override returns.
     */
    public Object[][] getContents()
    {
        return null;
    }
    
    /**
     * Loads the bundle for the JVM default locale. getBundle tries the family name with locale
     * suffixes from most to least specific, so a default of ja_JP tries
     * MLLogFileViewerMessages_ja_JP, then MLLogFileViewerMessages_ja, and settles on the Japanese
     * class, while a default of zh_CN finds MLLogFileViewerMessages_zh_CN at once.
     */
    static ResourceBundle getInstance()
    {
        // This base name must match the package and class-name prefix of the language subclasses,
        // or getBundle finds none of them.
        String           name = "com.welredex.mllv.MLLogFileViewerMessages";
        ResourceBundle   messages;
        
        try
        {
            messages = ResourceBundle.getBundle( name );
        }
        catch( MissingResourceException ex )
        {
            messages = null;
        }
        
        return messages;
    }
};
