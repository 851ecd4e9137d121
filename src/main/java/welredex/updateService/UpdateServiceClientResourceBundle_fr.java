/*
 * Supplies French text for the update service client's messages as a ListResourceBundle, holding
 * the same key set as the default and German bundles. For a French locale, ResourceBundle lookup
 * picks this class and keeps the default bundle as its parent, so a lookup for any key not found
 * here falls through to the English table.
 */
package welredex.updateService;

public class UpdateServiceClientResourceBundle_fr extends java.util.ListResourceBundle {
	/**
	 * Hands back the static table, which ListResourceBundle loads into a map on the first lookup;
	 * a null key or value in it would raise NullPointerException at that point.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a key and its French value, and two-line messages use "\n"; the & in a
	 * CUSTOMIZER_ label is carried through unchanged, and where it sits can differ from the
	 * English label for the same key, as in Quoti&diennement against &Daily.
	 */
	static final Object[][] contents = {
		{	"ANALYZING_INSTALLED_COMPONENTS", "Analyse des composants installés" },
		{	"CONTACTING_THE_UPDATE_SERVER", "Contact avec le vérificateur de mises à jour" },
		{	"UPDATES_ARE_AVAILABLE_TITLE", "Des mises à jour sont disponibles" },
		{	"UPDATES_ARE_AVAILABLE_MSG", "Des mises à jour de votre logiciel sont disponibles.\nSouhaitez-vous les afficher ?" },
		{	"YOU_ARE_UP_TO_DATE_TITLE", "Vos versions sont à jour" },
		{	"YOU_ARE_UP_TO_DATE_MSG", "Aucune mise à jour n'est disponible pour votre logiciel." },
		{	"CHECKING_FOR_UPDATES_TITLE", "Mises à jour disponibles" },
		{	"CHECKING_FOR_UPDATES", "Vérification des mises à jour disponibles" },
		{	"ERROR_MALFORMED_URL", "Cette version du logiciel n'est pas supportée par le serveur de mise à jour.\nVeuillez en faire part au support technique." },
		{	"ERROR_COULD_NOT_ESTABLISH_CONNECTION", "Impossible de contacter le serveur de mise à jour en raison d'un problème de réseau.\nCet aléa est probablement temporaire. Veuillez réessayer dans quelques minutes." },
		{	"BROWSER_TITLE", "Service de mise à jour" },
		{	"CANCEL_BUTTON", "Annuler" },
		{	"OK_BUTTON", "OK" },
		{   "YES_BUTTON", "&Oui" },
		{   "NO_BUTTON", "&Non" },
		{	"DETAILS_LABEL", "Détails" },
		{	"ERR_UNEXPECTED_RESPONSE", "Le vérificateur de mises à jour a renvoyé une réponse inattendue." },
		{	"COULD_NOT_CHECK_FOR_UPDATES", "Impossible de vérifier les mises à jour" },

		{	"CUSTOMIZER_TITLE", "Vérificateur de mises à jour" },
		{	"CUSTOMIZER_WHEN_TO_CHECK", "A quelle fréquence vérifier les mises à jour ?" },
		{	"CUSTOMIZER_ON_APPLICATION_STARTUP", "&Au démarrage de l'application" },
		{	"CUSTOMIZER_DAILY", "Quoti&diennement" },
		{	"CUSTOMIZER_WEEKLY", "&Chaque semaine" },
		{	"CUSTOMIZER_MONTHLY", "C&haque mois" },
		{	"CUSTOMIZER_NEVER", "&Jamais" },
		{	"CUSTOMIZER_WHAT_TO_CHECK_FOR", "Mises à jour à vérifier :" },
		{	"CUSTOMIZER_EXPRESS_BUG_FIX", "&Correctifs de bugs" },
		{	"CUSTOMIZER_MAINTENANCE_RELEASE", "Versions de &maintenance" },
		{	"CUSTOMIZER_OTHER_INFORMATION", "Autres &informations (peuvent inclure des informations sur les produits ou sur d'autres sujets)" }

	};
}
