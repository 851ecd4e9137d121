/*
 * Gives German texts for the same user interface keys as the English table. Rows are keyed by the
 * constants of MLLogFileViewerMessages instead of keys declared here, so any key added or renamed
 * there needs a matching German row. Placeholders {0} and {1} stay in the German patterns even
 * where word order moves them. In the missing-file message, {0} still names the missing file and
 * {1} the referring one.
 */
package com.welredex.mllv;

/**
 * Declares no key constants; every key it uses comes from MLLogFileViewerMessages, and only the
 * texts differ from that class.
 */
public class MLLogFileViewerMessages_de extends MessagesBase
{
	/**
	 * Holds one row for each key of MLLogFileViewerMessages, in the same order as the English
	 * rows. Texts with an '&' carry one on a letter of the German word, e.g. "Ö&ffnen..." for the
	 * open menu, and some user-statistics column headers are shortened, as in "Synchr." for the
	 * syncs column. The too-large text keeps {0} for the file and {1} for the byte limit, and the
	 * read-error text keeps its single {0}.
	 */
	final static Object[][] _contents = {

		{MLLogFileViewerMessages.WINDOW_TITLE, "{0} - Logdatei-Anzeige für MobiLink-Server"},

		{MLLogFileViewerMessages.SYNCHRONIZATIONS_TAB_NAME, "Synchronisationen"},
		{MLLogFileViewerMessages.MESSAGES_TAB_NAME, "Nachrichten"},
		{MLLogFileViewerMessages.SUMMARIES_TAB_NAME, "Übersichten"},

		{MLLogFileViewerMessages.FILE_MENU, "&Datei"},
		{MLLogFileViewerMessages.OPEN_MENU, "Ö&ffnen..."},
		{MLLogFileViewerMessages.CLOSE_MENU, "&Schließen"},
		{MLLogFileViewerMessages.HELP_MENU, "&Hilfe"},
		{MLLogFileViewerMessages.ABOUT_MENU, "Hilfe der Logdatei-Anzeige für &MobiLink-Server"},

		{MLLogFileViewerMessages.SYNCHRONIZATION_DETAILS_TITLE, "Synchronisationen"},
		{MLLogFileViewerMessages.SYNCHRONIZATION_DETAILS_DETAILS, "Details"},

		{MLLogFileViewerMessages.DETAILS_USER_NAME_LABEL, "Benutzername:"},
		{MLLogFileViewerMessages.DETAILS_REMOTE_ID_LABEL, "Entfernte ID:"},
		{MLLogFileViewerMessages.DETAILS_START_TIME_LABEL, "Startzeit:"},
		{MLLogFileViewerMessages.DETAILS_END_TIME_LABEL, "Endzeit:"},
		{MLLogFileViewerMessages.DETAILS_DURATION_LABEL, "Dauer:"},
		{MLLogFileViewerMessages.DETAILS_STATUS_LABEL,"Status:"},

		{MLLogFileViewerMessages.DETAILS_TIME_COLUMN, "Uhrzeit"},
		{MLLogFileViewerMessages.DETAILS_MESSAGE_COLUMN, "Nachricht"},

		{MLLogFileViewerMessages.SYNCHRONIZATIONS_TITLE, "Gestartet"},
		{MLLogFileViewerMessages.SYNCHRONIZATIONS_DURATION, "Dauer"},
		{MLLogFileViewerMessages.SYNCHRONIZATIONS_REMOTE_ID, "Entfernte ID"},
		{MLLogFileViewerMessages.SYNCHRONIZATIONS_USER_NAME, "Benutzername"},

		{MLLogFileViewerMessages.FILTER_BUTTON_NAME,"Filter"},
		{MLLogFileViewerMessages.FILTER_SHOW_ERRORS,"&Fehler anzeigen"},
		{MLLogFileViewerMessages.FILTER_SHOW_WARNINGS,"&Warnungen anzeigen"},
		{MLLogFileViewerMessages.FILTER_SHOW_INFORMATION,"&Informationen anzeigen"},
		{MLLogFileViewerMessages.FILTER_START_AT,"&Start bei:"},
		{MLLogFileViewerMessages.FILTER_END_AT,"E&nde bei:"},
		{MLLogFileViewerMessages.FILTER_APPLY_BUTTON,"Ü&bernehmen"},

		{MLLogFileViewerMessages.FILTER_REMOTE_ID,"&Entfernte ID:"},
		{MLLogFileViewerMessages.FILTER_USER_NAME,"Benut&zername:"},
		{MLLogFileViewerMessages.FILTER_MESSAGE_CONTAINS,"Ent&hält:"},

		{MLLogFileViewerMessages.MESSAGES_COLUMN_TYPE,"Typ"},
		{MLLogFileViewerMessages.MESSAGES_COLUMN_TIMESTAMP,"Zeitstempel"},
		{MLLogFileViewerMessages.MESSAGES_COLUMN_ID,"ID"},
		{MLLogFileViewerMessages.MESSAGES_COLUMN_MESSAGE,"Nachricht"},
		{MLLogFileViewerMessages.MESSAGES_BORDER_TITLE,"Nachrichten"},

		{MLLogFileViewerMessages.FILES_LABEL, "&Dateien:"},
		{MLLogFileViewerMessages.FILES_NAME_COLUMN, "Name"},
		{MLLogFileViewerMessages.FILES_DATE_COLUMN, "Datum"},

		{MLLogFileViewerMessages.SUMMARIES_LABEL,"Übers&ichten:"},
		{MLLogFileViewerMessages.SUMMARIES_STATISTIC_COLUMN, "Statistik"},
		{MLLogFileViewerMessages.SUMMARIES_VALUE_COLUMN, "Wert"},
		{MLLogFileViewerMessages.SYNCHRONIZATION_COUNT_STAT,"Anzahl von Synchronisationen"},
		{MLLogFileViewerMessages.USER_COUNT_STAT,"Anzahl von Benutzern"},
		{MLLogFileViewerMessages.MAX_SYNC_STAT,"Maximale Anzahl von gleichzeitigen Synchronisationen"},

		{MLLogFileViewerMessages.USER_STATISTICS_LABEL, "Be&nutzerstatistiken:"},
		{MLLogFileViewerMessages.USERS_USER_NAME_COLUMN, "Benutzername"},
		{MLLogFileViewerMessages.USERS_SYNCS_COLUMN, "Synchr."}, 
		{MLLogFileViewerMessages.USERS_AVG_SYNC_TIME_COLUMN, "Durch. Synchr.dauer"},
		{MLLogFileViewerMessages.USERS_ERRORS_COLUMN, "Fehler"},
		{MLLogFileViewerMessages.USERS_PERCENT_ERRORS_COLUMN, "%Fehler"},
		{MLLogFileViewerMessages.VALUE_ALL, "(Alle)"},

		{MLLogFileViewerMessages.CHOOSE_LOG_FILES_DIALOG_TITLE, "MobiLink-Server-Logdateien"},
		{MLLogFileViewerMessages.ECHOED_ERROR_MESSAGE_TITLE, "Fehler"},
		{MLLogFileViewerMessages.IO_ERROR_EXTERNALIZED_MESSAGE, "Ein I/O-Fehler hat die Sammlung von Übersichtsinformationen verhindert."},
		{MLLogFileViewerMessages.LOG_FILE_ARE_BAD_MESSAGE, "Die Logdateien sind beschädigt.\nEinige oder alle angezeigten Informationen sind möglicherweise falsch."},
		{MLLogFileViewerMessages.ERROR_MESSAGE_TITLE,"Fehler"},
		{MLLogFileViewerMessages.UNKNOWN_LOG_FILE,"(Unbekannt)"},
		{MLLogFileViewerMessages.NO_SYNCHRONIZATIONS_MESSAGE,"Keine Synchronisationen gefunden."},
		{MLLogFileViewerMessages.NO_MESSAGES_MESSAGE,"Keine Meldungen gefunden."},
		{MLLogFileViewerMessages.MISSING_LOG_FILE_MESSAGE,"Die Datei \"{0}\", die von \"{1}\" referenziert wurde, konnte nicht gefunden werden.\nEinige oder alle angezeigten Informationen sind möglicherweise falsch.\nWollen Sie das Log dennoch anzeigen?"},
		{MLLogFileViewerMessages.MISSING_LOG_FILE_TITLE, "Logdatei fehlt"},
		{MLLogFileViewerMessages.READDING_LOG_FILE_ERROR_MESSAGE,"Beim Lesen der Logdatei ist ein Fehler aufgetreten:\n{0}"},
		{MLLogFileViewerMessages.MONITOR_SYNC_MESSAGE,"Synchronisationen werden gesucht..."},
		{MLLogFileViewerMessages.MONITOR_MESSAGES_MESSAGE,"Meldungen werden gesucht..."},
		{MLLogFileViewerMessages.MONITOR_SUMMARY_MESSAGE,"Logdatei wird zusammengefasst..."},
		{MLLogFileViewerMessages.FILE_TOO_LARGE_MESSAGE,"Die Datei \"{0}\" kann nicht geladen werden, da sie größer als {1} Byte ist.\nSie können die Logdatei dennoch anzeigen, indem Sie sie in mehrere Dateien aufteilen, die jeweils kleiner als diese Größenbegrenzung sind."}

	};

	/** Returns the internal array of resource bundles. The contents array has this format:
	 * <code>{{messageName1,message1}, {messageName2,message2}, ...}</code>
	 * @return The resource bundle's contents.
	 */
	public Object[][] getContents()
	{
		// Returns the static German array itself, not a copy; writing into the result changes
		// _contents.
		return _contents;
	}

}
