/*
 * Supplies German text for the same message keys as the default update service bundle, served
 * through getContents as a static ListResourceBundle table. For a German locale, ResourceBundle
 * lookup chooses this class and makes the default bundle its parent, so any key missing here would
 * still resolve to the English text.
 */
package welredex.updateService;

public class UpdateServiceClientResourceBundle_de extends java.util.ListResourceBundle {
	/**
	 * Returns the shared table itself; ListResourceBundle reads it once into its lookup map on
	 * first use.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The keys must match the default bundle's exactly, one for one, as they do now; a misspelled
	 * key would not override the English entry, so the English text would be shown instead. Values
	 * keep the "\n" line breaks and the & characters as written.
	 */
	static final Object[][] contents = {
		{	"ANALYZING_INSTALLED_COMPONENTS", "Installierte Komponenten werden analysiert" },
		{	"CONTACTING_THE_UPDATE_SERVER", "Der Update-Server wird kontaktiert" },
		{	"UPDATES_ARE_AVAILABLE_TITLE", "Updates verfügbar" },
		{	"UPDATES_ARE_AVAILABLE_MSG", "Es sind Updates für die installierte Software verfügbar.\nSollen sie jetzt angezeigt werden?" },
		{	"YOU_ARE_UP_TO_DATE_TITLE", "Software ist aktuell" },
		{	"YOU_ARE_UP_TO_DATE_MSG", "Es sind keine Updates für die installierte Software verfügbar." },
		{	"CHECKING_FOR_UPDATES_TITLE", "Updates suchen" },
		{	"CHECKING_FOR_UPDATES", "Suche nach Updates" },
		{	"ERROR_MALFORMED_URL", "Diese Version der Software wird vom Update-Server nicht unterstützt.\nMelden Sie dies dem technischen Kundendienst." },
		{	"ERROR_COULD_NOT_ESTABLISH_CONNECTION", "Der Update-Server kann aufgrund eines Netzwerkproblems nicht kontaktiert werden.\nDieses Problem ist wahrscheinlich temporär. Versuchen Sie es in einigen Minuten erneut." },
		{	"BROWSER_TITLE", "Update-Service" },
		{	"CANCEL_BUTTON", "Abbrechen" },
		{	"OK_BUTTON", "OK" },
		{   "YES_BUTTON", "&Ja" },
		{   "NO_BUTTON", "&Nein" },
		{	"DETAILS_LABEL", "Details" },
		{	"ERR_UNEXPECTED_RESPONSE", "Der Update-Server hat eine unerwartete Antwort geliefert." },
		{	"COULD_NOT_CHECK_FOR_UPDATES", "Suche nach Updates nicht möglich" },

		{	"CUSTOMIZER_TITLE", "Suchfunktion für Updates" },
		{	"CUSTOMIZER_WHEN_TO_CHECK", "Wann sollte nach Updates gesucht werden?" },
		{	"CUSTOMIZER_ON_APPLICATION_STARTUP", "Beim &Start der Anwendung" },
		{	"CUSTOMIZER_DAILY", "&Täglich" },
		{	"CUSTOMIZER_WEEKLY", "&Wöchentlich" },
		{	"CUSTOMIZER_MONTHLY", "&Monatlich" },
		{	"CUSTOMIZER_NEVER", "&Nie" },
		{	"CUSTOMIZER_WHAT_TO_CHECK_FOR", "Wonach wird gesucht?" },
		{	"CUSTOMIZER_EXPRESS_BUG_FIX", "&Bug Fixes" },
		{	"CUSTOMIZER_MAINTENANCE_RELEASE", "Wartungs&versionen" },
		{	"CUSTOMIZER_OTHER_INFORMATION", "Andere &Informationen (zum Beispiel Produktmitteilungen oder andere Nachrichten)" }

	};
}
