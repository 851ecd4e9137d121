package welredex.updateService;

import com.welredex.errorreporting.ExceptionHandler;
import com.welredex.updates.UpdateHelper;
import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.DialogUtils;
import com.sybase.util.HTMLWindow;
import com.sybase.util.ImageLoader;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.UIUtils;
import com.sybase.util.win32.Registry;

import java.awt.CardLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This class implements the client for an Update Service, including the
 * Update check dialog.  This class is designed for cross-platform use, and
 * uses HTTP requests to establish communication with an Update Service.
 *
 */
public class UpdateServiceClient {

	// Constants for update check frequency
	
	/** Update frequency indicating to check for updates every time the application starts. */
	static final int	ON_STARTUP = 0;
	
	/** Update frequency indicating to check for updates every day. */
	static final int	DAILY = 1;
	
	/** Update frequency indicating to check for updates every week. */
	static final int	WEEKLY = 2;
	
	/** Update frequency indicating to check for updates every month. */
	static final int	MONTHLY = 3;
	
	/** Update frequency indicating never to check for updates. */
	static final int	NEVER = 4;
	
	
	/** Preferences context. */
	private static final String	_preferenceID = "welredex/updateService/" + Integer.toString(12);
	
	/**
	 * Create a new update service client.
	 * @param appName	The application name, used among other things to determine
	 * the folder name in the application's preferences.  The string 
	 * should be the application's product name, or some other string to
	 * uniquely identify the application.  It should be a string that
	 * is not displayed to the user.
	 */
	public UpdateServiceClient(String appName) {
		// Spaces and periods are replaced before the name is used as a preferences path segment.
		// For example, "My App 1.2" becomes "My_App_1_2". Different names can therefore share one
		// node, such as "a.b" and "a b".
		String	kludgyAppNameKey = appName.replace(' ', '_').replace('.', '_');
		_preferences = Preferences.userRoot().node(_preferenceID + "/" + kludgyAppNameKey);
		
		// This sets a JVM-wide system property, so it affects every URL connection in the process,
		// not only the update check.
		System.setProperty( "java.net.useSystemProxies", "true" );
	}
	
	/**
	 * Starts the process of checking for updates.  If the show argument is false
	 * and if no updates are found, then this method shows no UI, but instead
	 * just returns (i.e., the dialog isn't shown).
	 * @param parentWindow	The window that owns the Check for Updates dialog.
	 * Can be null.
	 * @param forceCheck	<it>true</it> to force an update check, regardless of user preference or elapsed time, etc.
	 * @param forceShow <it>true</it> will forcibly cause the dialog to show.  <it>false</it> will only show the dialog if updates are found.
	 */
	public void showCheckForUpdatesDialog(Window parentWindow, boolean forceCheck, boolean forceShow) {
		// Every call creates a new dialog and starts a new checker thread. A previous dialog still
		// in progress is not cancelled; its reference is simply replaced.
		_checkForUpdatesDialog = new CheckForUpdatesDialog(parentWindow, forceCheck, forceShow);
	}
	
	/**
	 * Returns the URL that shows the Update Center web page.
	 * @return the URL that shows the Update Center web page.
	 */
	public String getUpdateURL() {
		// Get the URL of the update web page.
		return UpdateHelper.getUpdatesURL(_preferences.getBoolean(MAINTENANCE_RELEASE, true),
				_preferences.getBoolean(INFORMATION, true), _preferences.getBoolean(EXPRESS_BUG_FIX, true));
	}
	
	/**
	 * Destroys this Update Service Client.
	 */
	public void destroy() {
	}


	/**
	 * Returns the customizable for this update service client.
	 * @param	appKey	The application-specific key in the preferences.
	 * @return the customizable for this update service client.
	 */
	public static Customizable getCustomizable(String appKey) {
		// The customizable is created only on the first call. Later calls ignore appKey and return
		// the instance bound to the first key.
		if (_customizableUpdateServiceClient == null) {
			_customizableUpdateServiceClient = new CustomizableUpdateServiceClient(appKey);
		}
		return _customizableUpdateServiceClient;
	}
	
	/**
	 * Provides a note to see if we are in a configuration that will allow the product to check for updates.
	 * @return true if we will be able to check for updates.
	 */
	public static boolean canCheckForUpdates() {
		// To determine if we can check for updates we must be able to find the
		// location of the installed.ini file.  If we can't, then we can't
		// do the job...
		return (findInstalledIni() != null);
	}
	
	/**
	 * Candidate locations are tried in a fixed order, and the first existing installed.ini wins.
	 * The order is: the sybase.native.executable path taken as a folder, the SQLANY12 environment
	 * variable, the Windows registry location, and finally the parent folder of the native
	 * executable.
	 */
	private static File findInstalledIni(){
		// first try the native executable java property
		String nativeExe = System.getProperty("sybase.native.executable");
		
		if(nativeExe != null && !nativeExe.isEmpty()){
			File fileExe = new File(nativeExe);
			
			File iniFile = new File(fileExe.getPath(), "installed.ini");
			
			if (iniFile.exists())
			{
				return iniFile;
			}
		}
		
		// next try the environment variable
		String envValue = System.getenv("SQLANY12");
		
		if(envValue != null && !envValue.isEmpty()){
			File fileExe = new File(envValue);
			
			File iniFile = new File(fileExe.getPath(), "installed.ini");
			
			if (iniFile.exists())
			{
				return iniFile;
			}
		}
		
		// next try where windows installer put it if that is the case
		if ( Platform.isWindows() && Registry.isInstalled() )
		{
			// The registry is consulted only on Windows, and only when the Registry helper reports
			// it is available.
			String registryPath = Registry.getValue( 0,
					"SOFTWARE\\Sybase\\SQL Anywhere\\12.0",
					"Location" );
			
			if(registryPath != null && !registryPath.isEmpty()){
				File fileExe = new File(registryPath);
				
				File iniFile = new File(fileExe.getPath(), "installed.ini");
				
				if (iniFile.exists())
				{
					return iniFile;
				}
			}
		}
		
		// finally try the parent folder of the native executable
		nativeExe = System.getProperty("sybase.native.executable");
		
		if(nativeExe != null && !nativeExe.isEmpty()){
			File fileExe = new File(nativeExe);
			
			// This differs from the first attempt in that the property value is treated as a file
			// and its parent folder is searched. A value without a parent yields a null parent,
			// and the file is then resolved relative to the current directory.
			File iniFile = new File(fileExe.getParent(), "installed.ini");
			
			if (iniFile.exists())
			{
				return iniFile;
			}
		}
		
		// return null if not found in any of the known places
		return null;
	}


	// Keys into the preferences for various settings:
	
	/** Key for long preference identifying the last date on which a check was made (milliseconds since Jan 1, 1970) */
	static final String	LAST_CHECK_DATE = "lastCheckDate";
	
	/** Key for int preference identifying how frequently to check for updates */
	static final String	FREQUENCY = "frequency";
	
	/** Key for boolean preference identifying whether to check for express bug fix updates */
	static final String	EXPRESS_BUG_FIX = "expressBugFix";
	
	/** Key for boolean preference identifying whether to check for verified bug fix updates */
	static final String	VERIFIED_BUG_FIX = "verifiedBugFix";
	
	/** Key for boolean preference identifying whether to check for maintenance releases */
	static final String	MAINTENANCE_RELEASE = "maintenanceRelease";
	
	/** Key for boolean preference identifying whether to check for informational messages */
	static final String	INFORMATION = "information";
	
	
	// Internal constants
	
	static final String ANALYZING_INSTALLED_COMPONENTS = "ANALYZING_INSTALLED_COMPONENTS";

	static final String CONTACTING_THE_UPDATE_SERVER = "CONTACTING_THE_UPDATE_SERVER";

	static final String CHECKING_FOR_UPDATES_TITLE = "CHECKING_FOR_UPDATES_TITLE";

	static final String CHECKING_FOR_UPDATES = "CHECKING_FOR_UPDATES";

	static final String UPDATES_ARE_AVAILABLE_TITLE = "UPDATES_ARE_AVAILABLE_TITLE";

	static final String UPDATES_ARE_AVAILABLE_MSG = "UPDATES_ARE_AVAILABLE_MSG";

	static final String YOU_ARE_UP_TO_DATE_TITLE = "YOU_ARE_UP_TO_DATE_TITLE";

	static final String YOU_ARE_UP_TO_DATE_MSG = "YOU_ARE_UP_TO_DATE_MSG";

	static final String COULD_NOT_CHECK_FOR_UPDATES = "COULD_NOT_CHECK_FOR_UPDATES";
	
	static final String ERROR_MALFORMED_URL = "ERROR_MALFORMED_URL";

	static final String ERROR_COULD_NOT_ESTABLISH_CONNECTION = "ERROR_COULD_NOT_ESTABLISH_CONNECTION";

	static final String ERR_UNEXPECTED_RESPONSE = "ERR_UNEXPECTED_RESPONSE";
	
	static final String BROWSER_TITLE = "BROWSER_TITLE";
	
	/** Text for cancel button */
	static final String	CANCEL_BUTTON = "CANCEL_BUTTON";
	
	/** Text for ok button */
	static final String	OK_BUTTON = "OK_BUTTON";
	
	/** Text for Yes button */
	static final String	YES_BUTTON = "YES_BUTTON";
	
	/** Text for No button */
	static final String	NO_BUTTON = "NO_BUTTON";
	
	/** Label displayed next to more details field */
	static final String	DETAILS_LABEL = "DETAILS_LABEL";
	
	// Strings used by the customization pane:
	static final String CUSTOMIZER_TITLE = "CUSTOMIZER_TITLE";

	static final String CUSTOMIZER_WHEN_TO_CHECK = "CUSTOMIZER_WHEN_TO_CHECK";

	static final String CUSTOMIZER_ON_APPLICATION_STARTUP = "CUSTOMIZER_ON_APPLICATION_STARTUP";

	static final String CUSTOMIZER_DAILY = "CUSTOMIZER_DAILY";

	static final String CUSTOMIZER_WEEKLY = "CUSTOMIZER_WEEKLY";

	static final String CUSTOMIZER_MONTHLY = "CUSTOMIZER_MONTHLY";
	
	static final String CUSTOMIZER_NEVER = "CUSTOMIZER_NEVER";

	static final String CUSTOMIZER_WHAT_TO_CHECK_FOR = "CUSTOMIZER_WHAT_TO_CHECK_FOR";

	static final String CUSTOMIZER_EXPRESS_BUG_FIX = "CUSTOMIZER_EXPRESS_BUG_FIX";
	
	static final String CUSTOMIZER_VERIFIED_BUG_FIX = "CUSTOMIZER_VERIFIED_BUG_FIX";

	static final String CUSTOMIZER_MAINTENANCE_RELEASE = "CUSTOMIZER_MAINTENANCE_RELEASE";

	static final String CUSTOMIZER_OTHER_INFORMATION = "CUSTOMIZER_OTHER_INFORMATION";
	
	/** Customizable object for the update service client */
	static private CustomizableUpdateServiceClient _customizableUpdateServiceClient;
	
	/** Preferences for this application */
	private java.util.prefs.Preferences _preferences;
	
	/** Dialog used for checking for software updates used by applications */
	private CheckForUpdatesDialog _checkForUpdatesDialog;

	
	/** Absolute folder path to the product-specific brokering window HTML */
	static String	_helpFolder;

	/** Prefix for help file names */
	static String	_helpPrefix;

	/** Suffix for help file names */
	static String	_helpSuffix;
	
	

	
	
	/**
	 * Relays these events to objects on the Swing event thread, without care about return.
	 */
	private static class UpdateCheckerOutputRelay implements InvocationHandler {

		private UpdateCheckerOutput			_passthru;		
		
		/**
		 * Constructs a new instance of an UpdateCheckerOutput that relays events
		 * to the given output.
		 * @param	output	The UpdateCheckerOutput
		 * @return the passthru instance.
		 */
		static UpdateCheckerOutput newInstance(final UpdateCheckerOutput output) {
			InvocationHandler	handler = new UpdateCheckerOutputRelay(output);
			// The proxy implements only UpdateCheckerOutput. Any call made through it is relayed
			// asynchronously, and the caller never sees the outcome.
			return (UpdateCheckerOutput) Proxy.newProxyInstance(
					UpdateCheckerOutput.class.getClassLoader(),
					new Class[] { UpdateCheckerOutput.class }, handler);
		}
		
		/**
		 * Creates a new UpdateCheckerOutputRelay 
		 */
		private UpdateCheckerOutputRelay(UpdateCheckerOutput output) {
			_passthru = output;
		}

		/* (non-Javadoc)
		 * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method, java.lang.Object[])
		 */
		public Object invoke(Object proxy, final Method method,
				final Object[] args)
				throws Throwable {
			// All UpdateCheckerOutput calls are queued onto the Swing event thread and run in the
			// order they were made. The checker thread never blocks on the UI, and the dialog's
			// Swing state is only touched on the event thread.
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					try {
						// Every exception from the relayed call is swallowed here, so an error
						// thrown inside a dialog callback never reaches the checker thread or the
						// event queue.
						method.invoke(_passthru, args);
					}
					catch (Throwable e) {
					}
				}
				
			});
			// The proxy always returns null. This is only valid because every UpdateCheckerOutput
			// method returns void; a method with a primitive return type would make the proxy
			// throw.
			return null;
		}
		
	}
	
	/**
	 * Interface describing the output to the UpdateChecker.
	 */
	private interface UpdateCheckerOutput {
		/**
		 * Notifies the recipient that the check is analyzing the
		 * installed components.
		 */
		void notifyAnalyzingInstalledComponents();
		
		/**
		 * Notifies the recipient that the check is contacting the
		 * update server.
		 */
		void notifyContactingServer();
		
		/**
		 * Notifies the recipient that updates are available.
		 */
		void notifyUpdatesAvailable(String url);
		
		/**
		 * Notifies the recipient that no updates are currently
		 * available.
		 */
		void notifyNoUpdates();
		
		/**
		 * Notifies the recipient that an error has occurred.
		 * @param	error	The string describing the error that occurred.
		 */
		void notifyError(String error);
		
		/**
		 * Notifies the recipient that the update check
		 * was cancelled.
		 */
		void notifyCancelled();
		
		/**
		 * Notifies the recipient that no update check was done.
		 */
		void notifyNoCheckDone();
	}
	
	/**
	 * A thread that goes out and checks for updates.  The check can be
	 * cancelled through setCancel().
	 */
	private class UpdateChecker extends Thread {
		/**
		 * The cancel flag is written from the event thread and read from the checker thread. It is
		 * only accessed through the synchronized setCancel and getCancel.
		 */
		private boolean				_cancel = false;
		private boolean				_checkUnconditionally = false;
		private UpdateCheckerOutput	_output;
		
		/**
		 * Creates a new UpdateChecker
		 * @param	output	The output that will receive results of the results of the update check.  Must not be null.
		 * @param	checkUnconditionally	If we should check for updates unconditionally.
		 */
		UpdateChecker(UpdateCheckerOutput output, boolean checkUnconditionally) {
			// The assert only fires with assertions enabled. Otherwise a null output fails at the
			// first notification.
			assert (output != null);
			
			setName("UpdateChecker");
			// The checker runs at minimum priority so a startup check does not compete with the
			// application's own work.
			setPriority(Thread.MIN_PRIORITY);
			_output = output;
			_checkUnconditionally = checkUnconditionally;
		}
		
		/**
		 * Sets the cancel property to true, so the update check
		 * is cancelled.  Takes in effect immediately before the
		 * next status notification is sent.
		 */
		synchronized void setCancel() {
			_cancel = true;
		}
		
		/**
		 * Returns the cancel value, with thread protection.
		 * @return	the cancel value.
		 */
		synchronized boolean getCancel() {
			return _cancel;
		}
		
		/**
		 * Returns whether we should check for updates, based
		 * on the user preferences and current time period
		 * specified.
		 * @return <code>true</code> if we should check for updates.
		 */
		private boolean shouldCheck() {
			boolean	mayCheck = false;
			
			// A missing last-check date defaults to 0, the epoch. Its year differs from the
			// current year, so DAILY, WEEKLY and MONTHLY all check on the first run.
			long lastTime = _preferences.getLong(LAST_CHECK_DATE, 0L);
			GregorianCalendar previousDate = new GregorianCalendar();
			previousDate.setTime(new Date(lastTime));
			GregorianCalendar currentDate = new GregorianCalendar();
			 
			// Without a stored frequency the default is DAILY. An unknown stored value matches no
			// branch and means never check.
			int frequency = _preferences.getInt(FREQUENCY, DAILY);
			if (frequency == NEVER) {
				mayCheck = false;
			}
			else if (frequency == ON_STARTUP) {
				mayCheck = true;
			} else if (frequency == DAILY) {
				// "Daily" means a different calendar day, not 24 hours. For example, a check at
				// 23:59 and another at 00:01 the next day are two minutes apart, yet the second
				// still runs.
				mayCheck = ((previousDate.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)) || (previousDate.get(Calendar.DAY_OF_YEAR) != currentDate.get(Calendar.DAY_OF_YEAR)));
			}
			else if (frequency == WEEKLY) {
				// Week numbers depend on the default locale's first day of the week. A year-end
				// week can also carry a week number of the following year, and the YEAR comparison
				// can then force a check even though the week is the same.
				mayCheck = ((previousDate.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)) || (previousDate.get(Calendar.WEEK_OF_YEAR) != currentDate.get(Calendar.WEEK_OF_YEAR)));
			}
			else if (frequency == MONTHLY) {
				// Months are compared only together with the year. For example, 31 January and 1
				// February trigger a check, while 1 and 31 January do not.
				mayCheck = ((previousDate.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)) || (previousDate.get(Calendar.MONTH) != currentDate.get(Calendar.MONTH)));
			}
			
			return mayCheck;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Thread#run()
		 */
		@Override
		public void run() {
			String updatesUrl = null;
			String hasUpdatesUrl = null;
			boolean hasUpdates = false;
			
			// First check to see if we should check for updates
			if (!_checkUnconditionally && !shouldCheck()) {
				_output.notifyNoCheckDone();
				return;
			}
			// Every early exit from the check uses "break check". Because of this the cancel test
			// and the last-check-date update below run on all paths except the shouldCheck early
			// return.
			check: {
				// Get the components that are installed
				_output.notifyAnalyzingInstalledComponents();
				
				if (UpdateHelper.isInstalled())
				{
					File iniFile = findInstalledIni();
					
					// An installation whose installed.ini cannot be found is reported as "no
					// updates" rather than as an error, so an unattended check closes silently.
					if (iniFile == null)
					{
						_output.notifyNoUpdates();
						break check;
					}
					
					boolean success = UpdateHelper.init(iniFile.getParent());
					
					if(!success)
					{
						_output.notifyNoUpdates();
						break check;
					}
					
					// The same three preference flags, with the same defaults, are passed here as
					// in getUpdateURL. This keeps the page URL and the "has updates" URL
					// consistent with each other.
					updatesUrl = UpdateHelper.getUpdatesURL(_preferences.getBoolean(MAINTENANCE_RELEASE, true), 
							_preferences.getBoolean(INFORMATION, true), _preferences.getBoolean(EXPRESS_BUG_FIX, true));
					hasUpdatesUrl = UpdateHelper.getHasUpdatesURL(_preferences.getBoolean(MAINTENANCE_RELEASE, true), 
							_preferences.getBoolean(INFORMATION, true), _preferences.getBoolean(EXPRESS_BUG_FIX, true));
				}
				
				// if the update helper did not provide a url, fall back to the default one
				if (updatesUrl == null){
					updatesUrl = getUpdateURL();
					
					hasUpdatesUrl = updatesUrl + "&confirm=true";
				}
				
				
				_output.notifyContactingServer();
				if (!getCancel()) {
					//Check for updates and see if we should inform the user
					BufferedReader in = null;
					HttpURLConnection conn = null;
		
					try {
						URL url = new URL(hasUpdatesUrl);
						
						conn = (HttpURLConnection)url.openConnection();
						
						conn.setDoInput(true);
						// The request is marked for output, but no body is ever written, so only
						// the response line is used.
						conn.setDoOutput(true);
						conn.setUseCaches(false);
						
						in = new BufferedReader( new InputStreamReader(conn.getInputStream()));
						String result = in.readLine();
						
						// A null first line means the stream ended before any line was read, which
						// is treated as an unexpected response. Any non-null line other than
						// exactly "hasMessages", including an empty one, counts as "no updates".
						if (result != null) {
							//got a response 
							if (result.equals("hasMessages")){
								hasUpdates = true;
							}else{
								hasUpdates = false;
							}
						}
						else {
							_output.notifyError(getI18NMessage(ERR_UNEXPECTED_RESPONSE));
							break check;
						}
					}
					catch (MalformedURLException e) {
						_output.notifyError(getI18NMessage(ERROR_MALFORMED_URL));
						break check;
					}
					catch (IOException e) {
						 try {
							 // Reading the response code after an IOException lets an HTTP 400 be
							 // told apart from a real connection failure. Asking for the code can
							 // itself throw; in that case the generic connection error is
							 // reported.
							 if ( (conn != null) && (conn.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) ) {
									// The 400 error code means Bad Request.  We'll consider this a signal that no
									// message can be found, so we'll notify that we have no updates for this request.
									_output.notifyNoUpdates();
									break check;
							 }
						 }
						 catch (IOException innerE) {
							 //just catch it
						 }
						 
						 _output.notifyError(getI18NMessage(ERROR_COULD_NOT_ESTABLISH_CONNECTION));
						break check;
					}
					finally {
						if (in != null) {
							try {
								in.close();
							}
							catch (IOException e) {
							}
						}
					}
					
					// Only report the result if we have not been cancelled
					if (!getCancel()) {			
						// Report whether updates are available
						if (hasUpdates) {
							_output.notifyUpdatesAvailable(updatesUrl);
						}
						else {
							_output.notifyNoUpdates();
						}
					}
				}
			}
			
			// If we're cancelled here, we need to notify
			if (getCancel()) {
				_output.notifyCancelled();
			}
			
			// Now set the check date to be now
			_preferences.putLong(LAST_CHECK_DATE, System.currentTimeMillis());
		}
	}
	
	/**
	 * Called during initialization to identify a folder where help files (for the product-specific brokering window) can be found.
	 * @param	helpFolderPath	The absolute path to the folder holding the files used to show brokering window content.
	 * @param	helpPathPrefix	A prefix that is appended to the help file path.
	 * @param helpPathSuffix	A suffix that is appended to the help file path.  This string should include the period delimeter (e.g. .htm).
	 */
	public static void setHelpFolder(String helpFolderPath,	String helpPathPrefix, String helpPathSuffix)
	{
		_helpFolder = helpFolderPath;
		_helpPrefix = helpPathPrefix;
		_helpSuffix = helpPathSuffix;
	}
	
	/**
	 * The dialog box seen by users who are manually checking for updates or are
	 * automatically checking for updates.
	 */
	private class CheckForUpdatesDialog extends JDialog implements ActionListener, UpdateCheckerOutput, WindowListener {
		/** Name of the cancel button card on the button panel */
		private static final String CANCEL_BUTTON_PANEL = "CANCEL";
		
		/** Name of the OK button card on the button panel */
		private static final String OK_BUTTON_PANEL = "OK";
		
		/** Name of the Yes/No button card on the button panel */
		private static final String YES_NO_BUTTON_PANEL = "YES_NO";

		private UpdateChecker			_checker;
		
		private JPanel					_cardPanel;
		private CardLayout				_cardLayout;
		private CheckingPanel			_checkingPanel;
		private ResultsPanel			_resultsPanel;
		
		private JButton					_yesButton;
		private JButton					_noButton;
		private JButton					_okButton;
		private JButton					_cancelButton;
		
		private JPanel					_buttonPanel;
		private CardLayout				_buttonPanelLayout;
		
		private boolean					_showUnconditionally;
		
		/** Url for check we made */
		private String					_url;
		
		/**
		 * Creates the Check for Updates dialog and starts the update check.
		 * @param parentWindow	The window that is the dialog's parent/
		 * Can be null.
		 * @param	checkUnconditionally	<it>true</it> to check unconditionally; <it>false</it> to
		 * check in accordance with the user's preferences and when the last check was made.
		 * @param	showUnconditionally	If <it>true</it>, then this should be shown regardless of check results.
		 */
		CheckForUpdatesDialog(Window parentWindow, boolean checkUnconditionally, boolean showUnconditionally)
		{
			// The dialog is modeless, so the constructor returns while the background check
			// continues, even when the dialog is shown immediately.
			super(parentWindow, Dialog.ModalityType.MODELESS);
			
			_showUnconditionally = showUnconditionally;
			
			// Create the card panel
			_cardLayout = new CardLayout();
			_cardPanel = new JPanel( _cardLayout );
			
			_checkingPanel = new CheckingPanel();
			_resultsPanel = new ResultsPanel();
			_cardPanel.add( _checkingPanel, _checkingPanel.getID() );
			_cardPanel.add( _resultsPanel, _resultsPanel.getID() );
			
			// Create the buttons.
			_cancelButton = new SybButton(getI18NMessage(CANCEL_BUTTON));
			_cancelButton.addActionListener(this);
			_okButton = new SybButton(getI18NMessage(OK_BUTTON));
			_okButton.addActionListener(this);
			_yesButton = new SybButton(getI18NMessage(YES_BUTTON));
			_yesButton.addActionListener(this);
			_noButton = new SybButton(getI18NMessage(NO_BUTTON));
			_noButton.addActionListener(this);
			
			DialogUtils.makeComponentsSameWidth(new JComponent[] {_yesButton, _noButton});
			
			// Create the button panel.
			_buttonPanelLayout = new CardLayout();
			_buttonPanel = new JPanel( _buttonPanelLayout );
			
			JPanel cancelButtonPanel = new JPanel( new GridBagLayout() );
			cancelButtonPanel.add( _cancelButton, new GridBagConstraints (0, 0,		// position 
					1, 1,							// size
					0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets( 0, 0, 0, 0),
					0, 0) );
			_buttonPanel.add( cancelButtonPanel, CANCEL_BUTTON_PANEL );
			
			JPanel okButtonPanel = new JPanel( new GridBagLayout() );
			okButtonPanel.add( _okButton, new GridBagConstraints (0, 0,		// position 
					1, 1,							// size
					0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets( 0, 0, 0, 0),
					0, 0) );
			_buttonPanel.add( okButtonPanel, OK_BUTTON_PANEL );
			
			JPanel yesNoButtonPanel = new JPanel( new GridBagLayout() );
			yesNoButtonPanel.add( _yesButton, new GridBagConstraints (0, 0,		// position 
					1, 1,							// size
					0.0, 0.0,
					GridBagConstraints.LINE_END,
					GridBagConstraints.HORIZONTAL,
					new Insets( 0, 0, 0, 2),
					0, 0) );
			yesNoButtonPanel.add( _noButton, new GridBagConstraints (2, 0,		// position 
					1, 1,							// size
					0.0, 0.0,
					GridBagConstraints.LINE_START,
					GridBagConstraints.HORIZONTAL,
					new Insets( 0, 2, 0, 0),
					0, 0) );
			_buttonPanel.add( yesNoButtonPanel, YES_NO_BUTTON_PANEL );
			
			
			JPanel mainPanel = new JPanel(new GridBagLayout());
			mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			
			mainPanel.add(_cardPanel, new GridBagConstraints (0, 0,		// position
					1, 1,													// size
					1.0, 0.0,										// weight
					GridBagConstraints.FIRST_LINE_START,
					GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0),
					0, 0) );
			// This invisible 400-pixel strut sets a minimum content width. Without it, the dialog
			// would size to its short initial labels.
			mainPanel.add(Box.createHorizontalStrut(400), new GridBagConstraints (0, 1,		// position
					1, 1,													// size
					0.0, 0.0,										// weight
					GridBagConstraints.FIRST_LINE_START,
					GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0),
					0, 0) );			
			mainPanel.add(_buttonPanel, new GridBagConstraints(0, 2,													// position
					1, 1,													// size
					1.0, 0.0,										// weighting
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE,
					new Insets(10, 0, 0, 0),
					0, 0) );	
			
			// Escape only hides the dialog. Unlike the Cancel button, it neither cancels the
			// checker nor removes the listeners.
			AbstractAction cancelAction = new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
				}
			};
			
			// Add cancel capability to the dialog via the escape key
			KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
			JRootPane rootPane = getRootPane();
			InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			ActionMap actionMap = rootPane.getActionMap();
			
			if ((inputMap != null) && (actionMap != null)) {
				inputMap.put(escapeKey, "cancel");
				actionMap.put("cancel", cancelAction);
			}
			
			getContentPane().add( mainPanel );			
			
			setTitle( getI18NMessage(CHECKING_FOR_UPDATES_TITLE) );
			pack();
			setResizable(false);
			
			//Center the Check for Updates dialog relative to the main frame
			setLocationRelativeTo(parentWindow);	
			
			// Closing from the title bar does nothing by default. windowClosing calls destroy
			// instead, and unlike the Cancel button it does not set the checker's cancel flag.
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			addWindowListener(this);

			
			if (showUnconditionally) {
				// When showUnconditionally is false, the dialog stays hidden until a notification
				// decides to show it. Only notifyUpdatesAvailable does this on that path.
				showOurselves();
			}
			
			// The checker is given the relay proxy rather than the dialog itself, so all the
			// notify methods below run on the event thread.
			_checker = new UpdateChecker(UpdateCheckerOutputRelay.newInstance(this), checkUnconditionally);
			_checker.start();
		}
		
		
		/**
		 * Ensures the dialog is visible on the user's screen and shows it.
		 */
		private void showOurselves() {
			UIUtils.ensureWindowIsVisible(this);
			setVisible(true);
		}
		
		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent evt) {
			Object source = evt.getSource();
			if (source == _cancelButton) {
				if (_checker != null) {
					// The checker is told to cancel, and the dialog is then only hidden. The
					// checker's later notifyCancelled is what finally destroys the dialog.
					_checker.setCancel();
					//We do not remove ourselves as the checker will do so when it gets the cancel flag
				}
				
				setVisible(false);
			}
			else if (source == _yesButton) {
				// _url is set only by notifyUpdatesAvailable. The Yes button is shown only in that
				// state, so it is non-null when showUpdates reads it.
				showUpdates();
				destroy();
			} else if ((source == _okButton) || (source == _noButton)) { 
				destroy();					
			}
		}
		
		/**
		 * Called when this dialog is no longer necessary.  Cleans up all
		 * resources used by this dialog, so its garbage collection is more
		 * expediently handled.
		 */
		private void destroy() {
			setVisible(false);
			removeWindowListener(this);
			_okButton.removeActionListener(this);
			_cancelButton.removeActionListener(this);
			_yesButton.removeActionListener(this);
			_noButton.removeActionListener(this);
			// destroy can run more than once, for example after a button press and again after
			// notifyCancelled. The calls here must therefore tolerate repeating.
			DialogUtils.removeComponents(this);
			dispose();
		}
		
		/**
		 * Shows messages in a web browser window.
		 */
		private void showUpdates() {
			// Open a browser window using the already-determined URL
			String updateUrl = _url;
			// The language and client parameters are appended only when no embedded browser is
			// available and the URL already has a query string, so that "&" is a valid separator.
			// For Japanese, a Shift_JIS charset parameter is added as well.
			if (!HTMLWindow.isBrowserSupported() && updateUrl.indexOf('?') > -1) {
				String language = Locale.getDefault().getLanguage();
				updateUrl += "&Accept-Language=" + language + "&User-Agent=SC500";
				if (language.equals("ja")) {
					updateUrl += "&Accept-Charset=Shift_JIS";
				}
			}
			HTMLWindow.open(updateUrl, getI18NMessage(BROWSER_TITLE), null, 400, 400);
		}
		
		// Interface implementation
		
		public void notifyAnalyzingInstalledComponents() {
			// Progress messages are shown only in a dialog that is already visible. A hidden
			// dialog ignores them.
			if (_showUnconditionally) {
				_cardLayout.show( _cardPanel, _checkingPanel.getID() );
				_checkingPanel.setMessage(getI18NMessage(ANALYZING_INSTALLED_COMPONENTS));
			}
		}
		
		public void notifyContactingServer() {
			if (_showUnconditionally) {
				_cardLayout.show( _cardPanel, _checkingPanel.getID() );
				_checkingPanel.setMessage(getI18NMessage(CONTACTING_THE_UPDATE_SERVER));
			}
		}	
		
		/**
		 * The URL is stored before the dialog is shown, because the Yes handler reads it.
		 */
		public void notifyUpdatesAvailable(String url) {
			_resultsPanel.setMessage(getI18NMessage(UPDATES_ARE_AVAILABLE_TITLE),
				getI18NMessage(UPDATES_ARE_AVAILABLE_MSG));
			_cardLayout.show( _cardPanel, _resultsPanel.getID() );
			_buttonPanelLayout.show( _buttonPanel, YES_NO_BUTTON_PANEL );
			getRootPane().setDefaultButton(_yesButton);
			_url = url;
			
			// Place ourselves on the screen if not already shown.
			if (!_showUnconditionally) {
				showOurselves();
			}
		}
		
		public void notifyNoUpdates() {
			// Bring up a dialog noting no updates are available if
			// we've been requested to so.  Otherwise, close ourselves.
			if (_showUnconditionally) {
				_cardLayout.show( _cardPanel, _resultsPanel.getID() );
				_resultsPanel.setMessage(getI18NMessage(YOU_ARE_UP_TO_DATE_TITLE),
					getI18NMessage(YOU_ARE_UP_TO_DATE_MSG));
				_buttonPanelLayout.show( _buttonPanel, OK_BUTTON_PANEL );
				getRootPane().setDefaultButton(_okButton);
			}
			else {
				destroy();
			}
		}
		
		public void notifyError(String error) {
			if (_showUnconditionally) {
				_cardLayout.show( _cardPanel, _resultsPanel.getID() );
				_resultsPanel.setErrorMessage(getI18NMessage(COULD_NOT_CHECK_FOR_UPDATES), error);
				_buttonPanelLayout.show( _buttonPanel, OK_BUTTON_PANEL );
				getRootPane().setDefaultButton(_okButton);
				// The dialog is packed again because the error text, and the icon set in
				// setErrorMessage, can change the panel's height.
				pack();
			}
			else {
				destroy();
			}
		}
		
		public void notifyCancelled() {
			destroy();
		}
		
		public void notifyNoCheckDone() {
			destroy();
		}


		/* (non-Javadoc)
		 * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
		 */
		public void windowActivated(WindowEvent evt) {
			
		}


		/* (non-Javadoc)
		 * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
		 */
		public void windowClosed(WindowEvent evt) {
			
		}


		/* (non-Javadoc)
		 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
		 */
		public void windowClosing(WindowEvent evt) {
			destroy();
			
		}


		/* (non-Javadoc)
		 * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
		 */
		public void windowDeactivated(WindowEvent evt) {
			
		}


		/* (non-Javadoc)
		 * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
		 */
		public void windowDeiconified(WindowEvent evt) {
			
		}


		/* (non-Javadoc)
		 * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
		 */
		public void windowIconified(WindowEvent evt) {
			
		}


		/* (non-Javadoc)
		 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
		 */
		public void windowOpened(WindowEvent evt) {
			
		}
		
	}
	
	/**
	 * Shows that the checker is checking.
	 */
	private static class CheckingPanel extends JPanel {
		private JLabel				_headerLabel		= new JLabel(getI18NMessage(CHECKING_FOR_UPDATES));
		private JLabel				_status;
		private JProgressBar		_progress;
		
		/**
		 * Creates a new CheckingPanel.
		 */
		CheckingPanel() {
			super(new GridBagLayout());
			
			configureLabelForHeading(_headerLabel);
			
			_progress = new JProgressBar();
			_progress.setIndeterminate(true);
			
			_status = new JLabel(" ");
			
			add(_headerLabel, new GridBagConstraints (0, 0,		// position 
					1, 1,							// size
					1.0, 0.0,
					GridBagConstraints.FIRST_LINE_START,
					GridBagConstraints.HORIZONTAL,
					new Insets( 0, 0, 10, 0 ),
					0, 0) );
			add(_progress, new GridBagConstraints (0, 1,		// position 
					1, 1,							// size
					1.0, 0.0,
					GridBagConstraints.FIRST_LINE_START,
					GridBagConstraints.HORIZONTAL,
					new Insets( 0, 0, 10, 0 ),
					0, 0) );
			add(_status, new GridBagConstraints (0, 2,		// position 
					1, 1,							// size
					1.0, 0.0,
					GridBagConstraints.FIRST_LINE_START,
					GridBagConstraints.HORIZONTAL,
					new Insets( 0, 0, 0, 0 ),
					0, 0) );
		}

		/**
		 * Returns the ID of this panel.
		 * @return the ID of this panel.
		 */
		String getID() {
			// The card name is the class name. Each panel class must therefore appear only once in
			// a card panel, or the names collide.
			return this.getClass().getName();
		}
		
		/**
		 * Sets the state message.
		 */
		void setMessage(String message) {
			_status.setText(message);
		}
	}
	
	private static void configureLabelForHeading(JLabel label) {
		Font baseFont = label.getFont();
		// The heading uses the label's own font in bold at 1.25 times its size. For example, a
		// 12-point font becomes 15-point.
		Font headingFont = baseFont.deriveFont(Font.BOLD, baseFont.getSize2D() * 1.25f);
		label.setFont(headingFont);
	}
	
	/**
	 * Shows the results.
	 */
	private static class ResultsPanel extends JPanel {
		private JLabel				_headerLabel		= new JLabel(" ");
		private SybMultiLineLabel	_detailsLabel;
		
		ResultsPanel() {
			super(new GridBagLayout());
			
			configureLabelForHeading(_headerLabel);
			
			_detailsLabel = new SybMultiLineLabel(" ");
			
			add(_headerLabel, new GridBagConstraints (0, 0,		// position 
					1, 1,							// size
					1.0, 0.0,
					GridBagConstraints.FIRST_LINE_START,
					GridBagConstraints.HORIZONTAL,
					new Insets( 0, 0, 10, 0 ),
					0, 0) );
			add(_detailsLabel, new GridBagConstraints (0, 1,		// position 
					1, 1,							// size
					1.0, 1.0,
					GridBagConstraints.FIRST_LINE_START,
					GridBagConstraints.BOTH,
					new Insets( 0, 0, 0, 0 ),
					0, 0) );
		}
		
		/**
		 * Returns the ID of this panel.
		 * @return the ID of this panel.
		 */
		String getID() {
			return this.getClass().getName();
		}
		
		/**
		 * Sets the title and details message.
		 * @param	title	The title for this panel.
		 * @param	details	The details that are shown.
		 */
		void setMessage(String title, String details) {
			_headerLabel.setText(title);
			_detailsLabel.setText(details);
		}
		
		/**
		 * Sets the title and details message, and changes the header
		 * icon to indicate an error.
		 * @param	title	The title for this panel.
		 * @param	details	The details that are shown.
		 */
		void setErrorMessage(String title, String details) {
			_headerLabel.setText(title);
			// The error icon is set but never cleared, so a panel that has shown an error keeps
			// the icon for any later messages.
			_headerLabel.setIcon(ImageLoader.getImageIcon(getClass(), "error", 1003));
			_detailsLabel.setText(details);
		}
	}
	
	/**
	 * Class responsible for all the customization for the updates panel.
	 */
	static class CustomizableUpdateServiceClient implements Customizable {
		/**
		 * These fields are static, so every instance shares the same preferences node and backup.
		 * Constructing a second instance with a different key rebinds them all.
		 */
		private static String _applicationKey;
		private static Preferences _preferences;
		
		/**
		 * This holds the snapshot that rejectChanges restores. It is refreshed on construction and
		 * after every accepted change. If an export fails, the previous snapshot, or null on the
		 * first attempt, stays in place.
		 */
		private static byte[] _preferenceBackup;
		
		CustomizableUpdateServiceClient(String appKey) {
			_applicationKey = appKey;
			
			String	kludgyAppNameKey = appKey.replace(' ', '_').replace('.', '_');
			_preferences = Preferences.userRoot().node(_preferenceID + "/" + kludgyAppNameKey);
			
			backupPreferences();
		}
		
		/**
		 * Pulls copy of the preferences into a byte array so that we can get back to
		 * an original state if we so desire.
		 */
		private void backupPreferences() {
			try {
				ByteArrayOutputStream	out = new ByteArrayOutputStream();
				_preferences.exportNode(out);
				_preferenceBackup = out.toByteArray();
			}
			catch (IOException e) {
				ExceptionHandler.handleException(e);
			}
			catch (BackingStoreException e) {
				ExceptionHandler.handleException(e);
			}
		}

		protected Preferences getPreferences() {
			return _preferences;
		}

		/* (non-Javadoc)
		 * @see com.sybase.customization.Customizable#getCustomizationPages()
		 */
		public CustomizationPage[] getCustomizationPages() {
			CustomizationPage[] pages = new CustomizationPage[1];
			pages[0] = new UpdateServiceClientCustomizationPage(this);
					
			return pages;
		}

		/* (non-Javadoc)
		 * @see com.sybase.customization.Customizable#getCustomizationGroupIcon()
		 */
		public Icon getCustomizationGroupIcon() {
			return ASAComponentsImageLoader.getImageIcon(ASAComponentsImageLoader.UPDATE_SERVICE, 1001);
		}

		/* (non-Javadoc)
		 * @see com.sybase.customization.Customizable#getCustomizationGroupTitle()
		 */
		public String getCustomizationGroupTitle() {
			return UpdateServiceClient.getI18NMessage(CUSTOMIZER_TITLE);
		}

		/* (non-Javadoc)
		 * @see com.sybase.customization.Customizable#acceptChanges()
		 */
		public void acceptChanges() {
			// Try to sync it, but don't do anything if we cannot
			try {
				// A backing store failure during flush or sync is ignored. The changes then stay
				// only in memory, but the backup below still records them as accepted.
				_preferences.flush();
				_preferences.sync();
			}
			catch (BackingStoreException e) {
				
			}
			
			// The backup is taken after flushing, so a later reject returns to the state just
			// accepted rather than to the state at construction.
			backupPreferences();
		}

		/* (non-Javadoc)
		 * @see com.sybase.customization.Customizable#rejectChanges()
		 */
		public void rejectChanges() {
			try {
				// Only this node's own keys are cleared before the import. Importing the exported
				// snapshot then rewrites the saved values. A null backup makes the stream
				// constructor throw a NullPointerException, which the catch clauses here do not
				// handle.
				_preferences.clear();
				Preferences.importPreferences(new ByteArrayInputStream(_preferenceBackup));
				_preferences.sync();
			}
			catch (IOException e) {
				ExceptionHandler.handleException(e);
			}
			catch (InvalidPreferencesFormatException e) {
				ExceptionHandler.handleException(e);
			}
			catch (BackingStoreException e) {
				ExceptionHandler.handleException(e);
			}
		}

		/* (non-Javadoc)
		 * @see com.sybase.customization.Customizable#getCustomizerHost()
		 */
		public CustomizerHost getCustomizerHost() {
			return null;
		}

		/* (non-Javadoc)
		 * @see com.sybase.customization.Customizable#setCustomizerHost(com.sybase.customization.CustomizerHost)
		 */
		public void setCustomizerHost(CustomizerHost host) {
			
		}
		
	}
	
	/**
	 * The bundle is looked up again on every call, using the default locale. A missing key or
	 * bundle is reported and yields an empty string, never null.
	 */
	static final String getI18NMessage(String messageKey) {
		String retStr;
		
		try {
			ResourceBundle bundle = ResourceBundle.getBundle(
					"welredex.updateService.UpdateServiceClientResourceBundle");
			retStr = (String) bundle.getObject(messageKey);
		}
		catch (MissingResourceException e) {
			ExceptionHandler.handleException(e);
			retStr = "";
		}
		
		return retStr;
	}

}
