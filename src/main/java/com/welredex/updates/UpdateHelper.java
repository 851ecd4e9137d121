package com.welredex.updates;

import com.sybase.util.Platform;
import com.sybase.util.win32.Registry;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Analyses the installation for the update check.  <code>init</code> reads the
 * installation's <code>installed.ini</code> (the installed version and components),
 * and the URLs of the update server are built from what it read.
 * <p>
 * <code>installed.ini</code> is an INI file: the key <code>Version</code> of the
 * section <code>[Product]</code> holds the installed version, and every key of the
 * section <code>[Components]</code> whose value is not <code>0</code> names an
 * installed component.
 * <p>
 * The update server's base address is the system property
 * <code>update.server.url</code>.
 */
public class UpdateHelper {

	/** System property holding the base address of the update server. */
	public static final String SERVER_URL_PROPERTY = "update.server.url";

	/** Base address used when the system property is not set. */
	static final String DEFAULT_SERVER_URL = "http://localhost:8080/updates";

	/** Installed version read by the last successful init, or null. */
	private static String _version;

	/** Installed components read by the last successful init (comma-separated), or null. */
	private static String _components;

	/**
	 * Returns whether this helper can analyse the installation, that is, whether the
	 * program runs from an installation the update client can locate: the system
	 * property <code>sybase.native.executable</code> or the environment variable
	 * <code>SQLANY12</code> is set, or on Windows the registry can be read.
	 * @return <code>true</code> if the installation can be analysed.
	 */
	public static boolean isInstalled() {
		// The registry is only consulted on Windows.
		return isSet(System.getProperty("sybase.native.executable")) || isSet(System.getenv("SQLANY12"))
				|| (Platform.isWindows() && Registry.isInstalled());
	}

	/**
	 * Reads <code>installed.ini</code> in the given folder.  What an earlier call read
	 * is forgotten first.
	 * @param	folder	The folder holding installed.ini; null for the current folder.
	 * @return <code>true</code> if the file could be read and names the installed version.
	 */
	public static synchronized boolean init(String folder) {
		// Cleared first, so a failing call leaves no version from an earlier one and the URLs then
		// name none.
		_version = null;
		_components = null;
		
		String version = null;
		StringBuilder components = new StringBuilder();
		// Keys before the first section header belong to no section and are ignored.
		String section = "";
		// A null folder resolves the name against the current folder; bytes that are not valid
		// UTF-8 fail the read and make init return false.
		try (BufferedReader in = Files.newBufferedReader(new File(folder, "installed.ini").toPath(),
				StandardCharsets.UTF_8)) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) {
					continue;
				}
				// Section names are trimmed and compared ignoring case.
				if (line.startsWith("[") && line.endsWith("]")) {
					section = line.substring(1, line.length() - 1).trim();
					continue;
				}
				int equals = line.indexOf('=');
				// A line without "=" is a key with an empty value, which counts as an installed
				// component, since only "0" excludes one.
				String key = (equals < 0 ? line : line.substring(0, equals)).trim();
				String value = (equals < 0 ? "" : line.substring(equals + 1)).trim();
				// When Version appears more than once, the last one wins.
				if (section.equalsIgnoreCase("Product") && key.equalsIgnoreCase("Version")) {
					version = value;
				}
				else if (section.equalsIgnoreCase("Components") && !value.equals("0")) {
					// Joined in file order, so "[Components]" with "a=1", "b=0", "c" gives "a,c";
					// duplicate keys appear twice.
					components.append(components.length() == 0 ? "" : ",").append(key);
				}
			}
		}
		catch (IOException e) {
			return false;
		}
		// An empty Version fails like a missing one, and the components read are dropped.
		if (!isSet(version)) {
			return false;
		}
		_version = version;
		// May be empty, but is set whenever the version is, so getUpdatesURL can encode it.
		_components = components.toString();
		return true;
	}

	/**
	 * Returns the URL of the update page listing the updates of the given kinds for
	 * the installed version and components.  Before a successful <code>init</code>
	 * the URL names no version.
	 * @param	maintenanceRelease	Whether to list maintenance releases.
	 * @param	information	Whether to list informational messages.
	 * @param	expressBugFix	Whether to list express bug fixes.
	 * @return the URL of the update page.
	 */
	public static synchronized String getUpdatesURL(boolean maintenanceRelease, boolean information, boolean expressBugFix) {
		// The property is read on every call, so changing it takes effect at once.
		StringBuilder url = new StringBuilder(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL));
		url.append("?maintenance=").append(maintenanceRelease ? 1 : 0);
		url.append("&information=").append(information ? 1 : 0);
		url.append("&ebf=").append(expressBugFix ? 1 : 0);
		if (_version != null) {
			// Form encoding in UTF-8: a space becomes "+" and the commas between components become
			// "%2C".
			url.append("&version=").append(URLEncoder.encode(_version, StandardCharsets.UTF_8));
			url.append("&components=").append(URLEncoder.encode(_components, StandardCharsets.UTF_8));
		}
		return url.toString();
	}

	/**
	 * Returns the URL that asks the update server only whether there are messages
	 * (updates) of the given kinds: the server answers <code>hasMessages</code> if so.
	 * @param	maintenanceRelease	Whether to ask for maintenance releases.
	 * @param	information	Whether to ask for informational messages.
	 * @param	expressBugFix	Whether to ask for express bug fixes.
	 * @return the URL of the request.
	 */
	public static String getHasUpdatesURL(boolean maintenanceRelease, boolean information, boolean expressBugFix) {
		// Relies on the query already having begun with "?".
		return getUpdatesURL(maintenanceRelease, information, expressBugFix) + "&confirm=true";
	}

	private static boolean isSet(String value) {
		// A value of spaces only counts as set.
		return value != null && !value.isEmpty();
	}
}
