/*
 * Supplies the default English text for the update service client as a ListResourceBundle; each
 * row pairs a message key with its string, and getContents returns that static table. The messages
 * for dialogs and progress text come first, followed by the CUSTOMIZER_ keys that the
 * customization page passes to UpdateServiceClient.getI18NMessage.
 */
package welredex.updateService;

public class UpdateServiceClientResourceBundle extends java.util.ListResourceBundle {
	/**
	 * ListResourceBundle reads this table into its lookup map, so a duplicate key keeps only its
	 * last value, and a null key or value makes lookups fail with NullPointerException.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * As the bundle without a locale suffix, this table is the fallback for any key a locale
	 * bundle lacks; a "\n" in a value breaks the message into lines.
	 */
	static final Object[][] contents = {
		{	"ANALYZING_INSTALLED_COMPONENTS", "Analyzing installed components" },
		{	"CONTACTING_THE_UPDATE_SERVER", "Contacting the Update Server" },
		{	"UPDATES_ARE_AVAILABLE_TITLE", "Updates Are Available" },
		{	"UPDATES_ARE_AVAILABLE_MSG", "There are updates available for your installed software.\nDo you want to view them now?" },
		{	"YOU_ARE_UP_TO_DATE_TITLE", "You Are Up-To-Date" },
		{	"YOU_ARE_UP_TO_DATE_MSG", "There are no updates for your installed software." },
		{	"CHECKING_FOR_UPDATES_TITLE", "Check For Updates" },
		{	"CHECKING_FOR_UPDATES", "Checking for Updates" },
		{	"ERROR_MALFORMED_URL", "This version of the software is not supported by the Update Server.\nPlease report this to technical support." },
		{	"ERROR_COULD_NOT_ESTABLISH_CONNECTION", "The Update Server cannot be contacted because of a network problem.\nThis condition is probably temporary. Try again in a couple of minutes." },
		{	"BROWSER_TITLE", "Update Service" },
		{	"CANCEL_BUTTON", "Cancel" },
		{	"OK_BUTTON", "OK" },
        {   "YES_BUTTON", "&Yes" },
        {   "NO_BUTTON", "&No" },
		{	"DETAILS_LABEL", "Details" },
		{	"ERR_UNEXPECTED_RESPONSE", "The Update Server gave an unexpected response." },
		{	"COULD_NOT_CHECK_FOR_UPDATES", "Could Not Check For Updates" },

		{	"CUSTOMIZER_TITLE", "Update Checker" },
		{	"CUSTOMIZER_WHEN_TO_CHECK", "When to check for updates?" },
		{	"CUSTOMIZER_ON_APPLICATION_STARTUP", "&On application startup" },
		{	"CUSTOMIZER_DAILY", "&Daily" },
		{	"CUSTOMIZER_WEEKLY", "&Weekly" },
		{	"CUSTOMIZER_MONTHLY", "&Monthly" },
		{	"CUSTOMIZER_NEVER", "&Never" },
		{	"CUSTOMIZER_WHAT_TO_CHECK_FOR", "What to check for?" },
		{	"CUSTOMIZER_EXPRESS_BUG_FIX", "&Bug fixes" },
		{	"CUSTOMIZER_MAINTENANCE_RELEASE", "Maintenance &releases" },
		{	"CUSTOMIZER_OTHER_INFORMATION", "Other &information (may include product or other news)" }

	};
}
