/*
 * Supplies the English texts of the log viewer's user interface as a keyed table. Each constant is
 * a string key, and _contents pairs every key with its English text; getContents returns that
 * array. The German and French classes key their rows with these same constants, so the constants
 * here set the key list for every language. Texts holding {0} or {1} are patterns whose arguments
 * are filled in by SybMessageFormat.format, as LogFileTable does for its read-error dialog.
 */
package com.welredex.mllv;

/**
 * LogFileTable gets its ResourceBundle through MLLogFileViewerMessages.getInstance() and reads
 * texts from it with getString and a key.
 */
public class MLLogFileViewerMessages extends MessagesBase
{
	// Message Identifiers
	final public static String WINDOW_TITLE						= "8";
	/**
	 * Key values follow no numeric order and serve only as lookup strings; all 69 values here
	 * differ, and a new key needs a value that none of them uses.
	 */
	final public static String SYNCHRONIZATIONS_TAB_NAME		= "19";
	final public static String MESSAGES_TAB_NAME				= "10";
	final public static String SUMMARIES_TAB_NAME				= "30";
	/**
	 * Some menu and label texts carry one '&' before a letter, and the German and French rows for
	 * the same keys carry one '&' within their own wording.
	 */
	final public static String FILE_MENU						= "67";
	final public static String OPEN_MENU						= "68";
	final public static String CLOSE_MENU						= "69";
	final public static String HELP_MENU						= "70";
	final public static String ABOUT_MENU						= "71";
	final public static String SYNCHRONIZATION_DETAILS_TITLE	= "49";
	final public static String SYNCHRONIZATION_DETAILS_DETAILS	= "50";
	final public static String DETAILS_USER_NAME_LABEL			= "24";
	final public static String DETAILS_REMOTE_ID_LABEL			= "25";
	final public static String DETAILS_START_TIME_LABEL			= "26";
	final public static String DETAILS_END_TIME_LABEL			= "27";
	final public static String DETAILS_DURATION_LABEL			= "28";
	final public static String DETAILS_STATUS_LABEL				= "29";
	final public static String DETAILS_TIME_COLUMN				= "52";
	final public static String DETAILS_MESSAGE_COLUMN			= "51";
	final public static String SYNCHRONIZATIONS_TITLE			= "20";
	final public static String SYNCHRONIZATIONS_DURATION		= "21";
	final public static String SYNCHRONIZATIONS_REMOTE_ID		= "22";
	final public static String SYNCHRONIZATIONS_USER_NAME		= "23";
	final public static String FILTER_BUTTON_NAME				= "1";
	final public static String FILTER_SHOW_ERRORS				= "2";
	final public static String FILTER_SHOW_WARNINGS				= "3";
	final public static String FILTER_SHOW_INFORMATION			= "4";
	final public static String FILTER_START_AT					= "6";
	final public static String FILTER_END_AT					= "7";
	final public static String FILTER_APPLY_BUTTON				= "5";
	final public static String FILTER_REMOTE_ID					= "16";
	final public static String FILTER_USER_NAME					= "17";
	final public static String FILTER_MESSAGE_CONTAINS			= "18";
	final public static String MESSAGES_COLUMN_TYPE				= "11";
	final public static String MESSAGES_COLUMN_TIMESTAMP		= "12";
	final public static String MESSAGES_COLUMN_ID				= "13";
	final public static String MESSAGES_COLUMN_MESSAGE			= "14";
	final public static String MESSAGES_BORDER_TITLE			= "57";
	final public static String FILES_LABEL						= "31";
	final public static String FILES_NAME_COLUMN				= "32";
	final public static String FILES_DATE_COLUMN				= "33";
	final public static String SUMMARIES_LABEL					= "34";
	final public static String USER_STATISTICS_LABEL			= "35";
	final public static String SUMMARIES_STATISTIC_COLUMN		= "38";
	final public static String SUMMARIES_VALUE_COLUMN			= "39";
	final public static String SYNCHRONIZATION_COUNT_STAT		= "40";
	final public static String USER_COUNT_STAT					= "41";
	final public static String MAX_SYNC_STAT					= "42";
	final public static String USERS_USER_NAME_COLUMN			= "43";
	final public static String USERS_SYNCS_COLUMN				= "44";
	final public static String USERS_AVG_SYNC_TIME_COLUMN		= "45";
	final public static String USERS_ERRORS_COLUMN				= "46";
	final public static String USERS_PERCENT_ERRORS_COLUMN		= "47";
	final public static String VALUE_ALL						= "48";
	final public static String CHOOSE_LOG_FILES_DIALOG_TITLE	= "15";
	/**
	 * ECHOED_ERROR_MESSAGE_TITLE and ERROR_MESSAGE_TITLE are separate keys with the same English
	 * text, and each translation also gives both the same word, so either can be changed on its
	 * own.
	 */
	final public static String ECHOED_ERROR_MESSAGE_TITLE		= "36";
	final public static String IO_ERROR_EXTERNALIZED_MESSAGE	= "37";
	final public static String LOG_FILE_ARE_BAD_MESSAGE			= "53";
	final public static String ERROR_MESSAGE_TITLE				= "54";
	final public static String UNKNOWN_LOG_FILE					= "55";
	final public static String NO_SYNCHRONIZATIONS_MESSAGE		= "58";
	final public static String NO_MESSAGES_MESSAGE				= "59";
	/**
	 * A two-argument pattern: the wording makes {0} the file that was not found and {1} the file
	 * that refers to it, so callers pass them in that order; the text ends in a yes/no question.
	 */
	final public static String MISSING_LOG_FILE_MESSAGE			= "60";
	final public static String MISSING_LOG_FILE_TITLE			= "61";
	/**
	 * One-argument pattern, shaped like the read-error dialog in LogFileTable, which formats a
	 * MessagesBase key with the exception's message as {0}.
	 */
	final public static String READDING_LOG_FILE_ERROR_MESSAGE	= "62";
	final public static String MONITOR_SYNC_MESSAGE				= "63";
	final public static String MONITOR_MESSAGES_MESSAGE			= "64";
	final public static String MONITOR_SUMMARY_MESSAGE			= "65";
	/**
	 * {0} is the file name and {1} the size limit in bytes; the limit comes in as an argument, so
	 * the text holds no number of its own.
	 */
	final public static String FILE_TOO_LARGE_MESSAGE			= "66";

	/**
	 * One {key, text} row per constant above, with every constant appearing exactly once; rows are
	 * grouped by screen area, not by key value.
	 */
	final static Object[][] _contents = {

		{WINDOW_TITLE, "{0} - MobiLink Server Log File Viewer"},

		{SYNCHRONIZATIONS_TAB_NAME, "Synchronizations"},
		{MESSAGES_TAB_NAME, "Messages"},
		{SUMMARIES_TAB_NAME, "Summaries"},

		{FILE_MENU, "&File"},
		{OPEN_MENU, "&Open..."},
		{CLOSE_MENU, "&Close"},
		{HELP_MENU, "&Help"},
		{ABOUT_MENU, "&Mobilink Server Log File Viewer Help"},

		{SYNCHRONIZATION_DETAILS_TITLE, "Synchronizations"},
		{SYNCHRONIZATION_DETAILS_DETAILS, "Details"},

		{DETAILS_USER_NAME_LABEL, "User Name:"},
		{DETAILS_REMOTE_ID_LABEL, "Remote ID:"},
		{DETAILS_START_TIME_LABEL, "Start Time:"},
		{DETAILS_END_TIME_LABEL, "End Time:"},
		{DETAILS_DURATION_LABEL, "Duration:"},
		{DETAILS_STATUS_LABEL,"Status:"},

		{DETAILS_TIME_COLUMN, "Time"},
		{DETAILS_MESSAGE_COLUMN, "Message"},

		{SYNCHRONIZATIONS_TITLE, "Started"},
		{SYNCHRONIZATIONS_DURATION, "Duration"},
		{SYNCHRONIZATIONS_REMOTE_ID, "Remote ID"},
		{SYNCHRONIZATIONS_USER_NAME, "User Name"},

		{FILTER_BUTTON_NAME,"Filter"},
		{FILTER_SHOW_ERRORS,"Show &errors"},
		{FILTER_SHOW_WARNINGS,"Show &warnings"},
		{FILTER_SHOW_INFORMATION,"Show &information"},
		{FILTER_START_AT,"&Start at:"},
		{FILTER_END_AT,"E&nd at:"},
		{FILTER_APPLY_BUTTON,"&Apply"},

		{FILTER_REMOTE_ID,"&Remote ID:"},
		{FILTER_USER_NAME,"&User name:"},
		{FILTER_MESSAGE_CONTAINS,"&Containing:"},

		{MESSAGES_COLUMN_TYPE,"Type"},
		{MESSAGES_COLUMN_TIMESTAMP,"Timestamp"},
		{MESSAGES_COLUMN_ID,"ID"},
		{MESSAGES_COLUMN_MESSAGE,"Message"},
		{MESSAGES_BORDER_TITLE,"Messages"},

		{FILES_LABEL, "&Files:"},
		{FILES_NAME_COLUMN, "Name"},
		{FILES_DATE_COLUMN, "Date"},

		{SUMMARIES_LABEL,"&Summaries:"},
		{SUMMARIES_STATISTIC_COLUMN, "Statistic"},
		{SUMMARIES_VALUE_COLUMN, "Value"},
		{SYNCHRONIZATION_COUNT_STAT,"Number of synchronizations"},
		{USER_COUNT_STAT,"Number of users"},
		{MAX_SYNC_STAT,"Maximum number of simultaneous synchronizations"},

		{USER_STATISTICS_LABEL, "&User Statistics:"},
		{USERS_USER_NAME_COLUMN, "User Name"},
		{USERS_SYNCS_COLUMN, "Syncs"},
		{USERS_AVG_SYNC_TIME_COLUMN, "Avg Sync Time"},
		{USERS_ERRORS_COLUMN, "Errors"},
		{USERS_PERCENT_ERRORS_COLUMN, "%Error"},
		{VALUE_ALL, "(All)"},

		{CHOOSE_LOG_FILES_DIALOG_TITLE, "MobiLink Server Log Files"},
		{ECHOED_ERROR_MESSAGE_TITLE, "Error"},
		{IO_ERROR_EXTERNALIZED_MESSAGE, "An I/O error prevented summary information from being collected."},
		{LOG_FILE_ARE_BAD_MESSAGE, "The log files are corrupt.\nSome or all of the information displayed may be invalid."},
		{ERROR_MESSAGE_TITLE,"Error"},
		{UNKNOWN_LOG_FILE,"(Unknown)"},
		{NO_SYNCHRONIZATIONS_MESSAGE,"No synchronizations found."},
		{NO_MESSAGES_MESSAGE,"No messages found."},
		{MISSING_LOG_FILE_MESSAGE,"The file \"{0}\" referenced by \"{1}\" was not found.\nSome or all of the information displayed may be invalid.\nDo you want to view the log anyway?"},
		{MISSING_LOG_FILE_TITLE, "Missing Log File"},
		{READDING_LOG_FILE_ERROR_MESSAGE,"There was an error reading the log file:\n{0}"},
		{MONITOR_SYNC_MESSAGE,"Finding synchronizations..."},
		{MONITOR_MESSAGES_MESSAGE,"Finding messages..."},
		{MONITOR_SUMMARY_MESSAGE,"Summarizing log file..."},
		{FILE_TOO_LARGE_MESSAGE,"The file \"{0}\" cannot be loaded since it is larger than {1} bytes.\nYou can still view the log file by splitting it into multiple files that are each smaller than this limit."}

	};

	/** Returns the internal array of resource bundles. The contents array has this format:
	 * <code>{{messageName1,message1}, {messageName2,message2}, ...}</code>
	 * @return The resource bundle's contents.
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself, not a copy, so writing into the returned array
		// changes _contents.
		return _contents;
	}

}
