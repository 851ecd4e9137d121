/*
 * Gives French texts for the user interface keys of MLLogFileViewerMessages, and getContents
 * returns them as one array. Every row is keyed by one of that class's constants rather than by a
 * key declared here, so any key added there needs a matching French row. Menu and label texts put
 * their '&' on a letter of the French wording, e.g. "Fic&hier" for the file menu and "Appli&quer"
 * for the apply button.
 */
package com.welredex.mllv;

/**
 * Declares no key constants of its own; like the German class, it reuses the English class's
 * constants and covers each of them with one row, in the same order as the English table. In the
 * missing-file pattern, {0} still names the missing file and {1} the file that refers to it; in
 * the too-large pattern, {0} is the file and {1} the byte limit.
 */
public class MLLogFileViewerMessages_fr extends MessagesBase
{
	/**
	 * The rows use the same keys and placeholders as the English bundle. SybMessageFormat fills
	 * the placeholders and takes an apostrophe as it stands.
	 */
	final static Object[][] _contents = {

		{MLLogFileViewerMessages.WINDOW_TITLE, "{0} - Fenêtre d'affichage du journal du serveur MobiLink"},

		{MLLogFileViewerMessages.SYNCHRONIZATIONS_TAB_NAME, "Synchronisations"},
		{MLLogFileViewerMessages.MESSAGES_TAB_NAME, "Messages"},
		{MLLogFileViewerMessages.SUMMARIES_TAB_NAME, "Résumés"},

		{MLLogFileViewerMessages.FILE_MENU, "Fic&hier"},
		{MLLogFileViewerMessages.OPEN_MENU, "&Ouvrir..."},
		{MLLogFileViewerMessages.CLOSE_MENU, "&Fermer"},
		{MLLogFileViewerMessages.HELP_MENU, "&Aide"},
		{MLLogFileViewerMessages.ABOUT_MENU, "Aide de la Fenêtre d'affichage du journal du serveur &MobiLink"},

		{MLLogFileViewerMessages.SYNCHRONIZATION_DETAILS_TITLE, "Synchronisations"},
		{MLLogFileViewerMessages.SYNCHRONIZATION_DETAILS_DETAILS, "Détails"},

		{MLLogFileViewerMessages.DETAILS_USER_NAME_LABEL, "Nom d'utilisateur :"},
		{MLLogFileViewerMessages.DETAILS_REMOTE_ID_LABEL, "ID distant :"},
		{MLLogFileViewerMessages.DETAILS_START_TIME_LABEL, "Heure de début :"},
		{MLLogFileViewerMessages.DETAILS_END_TIME_LABEL, "Heure de fin :"},
		{MLLogFileViewerMessages.DETAILS_DURATION_LABEL, "Durée :"},
		{MLLogFileViewerMessages.DETAILS_STATUS_LABEL,"Etat :"},

		{MLLogFileViewerMessages.DETAILS_TIME_COLUMN, "Heure"},
		{MLLogFileViewerMessages.DETAILS_MESSAGE_COLUMN, "Message"},

		{MLLogFileViewerMessages.SYNCHRONIZATIONS_TITLE, "Début"},
		{MLLogFileViewerMessages.SYNCHRONIZATIONS_DURATION, "Durée"},
		{MLLogFileViewerMessages.SYNCHRONIZATIONS_REMOTE_ID, "ID distant"},
		{MLLogFileViewerMessages.SYNCHRONIZATIONS_USER_NAME, "Nom d'utilisateur"},

		{MLLogFileViewerMessages.FILTER_BUTTON_NAME,"Filtre"},
		{MLLogFileViewerMessages.FILTER_SHOW_ERRORS,"Afficher les &erreurs"},
		{MLLogFileViewerMessages.FILTER_SHOW_WARNINGS,"Afficher les a&vertissements"},
		{MLLogFileViewerMessages.FILTER_SHOW_INFORMATION,"Afficher les &informations"},
		{MLLogFileViewerMessages.FILTER_START_AT,"&Début à :"},
		{MLLogFileViewerMessages.FILTER_END_AT,"Fi&n à :"},
		{MLLogFileViewerMessages.FILTER_APPLY_BUTTON,"Appli&quer"},

		{MLLogFileViewerMessages.FILTER_REMOTE_ID,"ID di&stant :"},
		{MLLogFileViewerMessages.FILTER_USER_NAME,"Nom d'&utilisateur :"},
		{MLLogFileViewerMessages.FILTER_MESSAGE_CONTAINS,"&Contenant :"},

		{MLLogFileViewerMessages.MESSAGES_COLUMN_TYPE,"Type"},
		{MLLogFileViewerMessages.MESSAGES_COLUMN_TIMESTAMP,"Estampille"},
		{MLLogFileViewerMessages.MESSAGES_COLUMN_ID,"ID"},
		{MLLogFileViewerMessages.MESSAGES_COLUMN_MESSAGE,"Message"},
		{MLLogFileViewerMessages.MESSAGES_BORDER_TITLE,"Messages"},

		{MLLogFileViewerMessages.FILES_LABEL, "&Fichiers :"},
		{MLLogFileViewerMessages.FILES_NAME_COLUMN, "Nom"},
		{MLLogFileViewerMessages.FILES_DATE_COLUMN, "Date"},

		{MLLogFileViewerMessages.SUMMARIES_LABEL,"Ré&sumés :"},
		{MLLogFileViewerMessages.SUMMARIES_STATISTIC_COLUMN, "Statistique"},
		{MLLogFileViewerMessages.SUMMARIES_VALUE_COLUMN, "Valeur"},
		{MLLogFileViewerMessages.SYNCHRONIZATION_COUNT_STAT,"Nombre de synchronisations"},
		{MLLogFileViewerMessages.USER_COUNT_STAT,"Nombre d'utilisateurs"},
		{MLLogFileViewerMessages.MAX_SYNC_STAT,"Nombre maximal de synchronisations simultanées"},

		{MLLogFileViewerMessages.USER_STATISTICS_LABEL, "Statistiques sur l'&utilisateur :"},
		{MLLogFileViewerMessages.USERS_USER_NAME_COLUMN, "Nom d'utilisateur"},
		{MLLogFileViewerMessages.USERS_SYNCS_COLUMN, "Sync."}, 
		{MLLogFileViewerMessages.USERS_AVG_SYNC_TIME_COLUMN, "Tps sync. moy"},
		{MLLogFileViewerMessages.USERS_ERRORS_COLUMN, "Erreurs"},
		{MLLogFileViewerMessages.USERS_PERCENT_ERRORS_COLUMN, "%errs"},
		{MLLogFileViewerMessages.VALUE_ALL, "(Tous)"},

		{MLLogFileViewerMessages.CHOOSE_LOG_FILES_DIALOG_TITLE, "Journaux du serveur MobiLink"},
		{MLLogFileViewerMessages.ECHOED_ERROR_MESSAGE_TITLE, "Erreur"},
		{MLLogFileViewerMessages.IO_ERROR_EXTERNALIZED_MESSAGE, "Une erreur d'E/S a empêché la collecte des informations de résumé."},
		{MLLogFileViewerMessages.LOG_FILE_ARE_BAD_MESSAGE, "Les journaux sont altérés.\nIl est possible que les informations affichées soient partiellement ou totalement incorrectes."},
		{MLLogFileViewerMessages.ERROR_MESSAGE_TITLE,"Erreur"},
		{MLLogFileViewerMessages.UNKNOWN_LOG_FILE,"(Inconnue)"},
		{MLLogFileViewerMessages.NO_SYNCHRONIZATIONS_MESSAGE,"Synchronisations introuvables."},
		{MLLogFileViewerMessages.NO_MESSAGES_MESSAGE,"Messages introuvables."},
		{MLLogFileViewerMessages.MISSING_LOG_FILE_MESSAGE,"Le fichier \"{0}\" référencé par \"{1}\" est introuvable.\nLes informations affichées sont peut-être entièrement ou partiellement incorrectes.\nSouhaitez-vous afficher le journal malgré tout ?"},
		{MLLogFileViewerMessages.MISSING_LOG_FILE_TITLE, "Journal manquant"},
		{MLLogFileViewerMessages.READDING_LOG_FILE_ERROR_MESSAGE,"Une erreur s'est produite à la lecture du journal :\n{0}"},
		{MLLogFileViewerMessages.MONITOR_SYNC_MESSAGE,"Recherche de synchronisations..."},
		{MLLogFileViewerMessages.MONITOR_MESSAGES_MESSAGE,"Recherche de messages..."},
		{MLLogFileViewerMessages.MONITOR_SUMMARY_MESSAGE,"Synthèse du journal..."},
		{MLLogFileViewerMessages.FILE_TOO_LARGE_MESSAGE,"Impossible de charger le fichier \"{0}\" car sa taille est supérieure à {1} octets.\nPour l'afficher, vous pouvez le diviser en plusieurs fichiers de taille inférieure à cette limite."}

	};

	/** Returns the internal array of resource bundles. The contents array has this format:
	 * <code>{{messageName1,message1}, {messageName2,message2}, ...}</code>
	 * @return The resource bundle's contents.
	 */
	public Object[][] getContents()
	{
		// Returns the static French array itself rather than a copy, so a write into the result
		// changes _contents.
		return _contents;
	}

}
