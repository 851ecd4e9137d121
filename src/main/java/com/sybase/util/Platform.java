package com.sybase.util;

import java.io.File;

/**
 * Facts about the platform the program runs on.
 */
public class Platform
{
	/**
	 * The system property that names the user configuration directory; by default it is the
	 * folder ".sybase" in the user's home folder.
	 */
	public static final String CONFIGURATION_DIRECTORY_PROPERTY = "user.configuration.dir";

	/**
	 * The folder that holds the user's settings files, created when missing. The name ends with
	 * the file separator, so a file name can be appended directly.
	 *
	 * @param application unused; the folder is shared by every application
	 */
	public static String getUserConfigurationDirectory(String application)
	{
		String dir = System.getProperty(CONFIGURATION_DIRECTORY_PROPERTY,
				System.getProperty("user.home") + File.separator + ".sybase");
		// The result of mkdirs is not checked, so the name is returned whether or not the folder
		// exists.
		new File(dir).mkdirs();
		return dir.endsWith(File.separator) ? dir : dir + File.separator;
	}

	public static boolean isLinux()
	{
		// Compared in lower case by prefix, so any capitalisation of the name matches.
		return System.getProperty("os.name").toLowerCase().startsWith("linux");
	}

	public static boolean isWindows()
	{
		return System.getProperty("os.name").toLowerCase().startsWith("windows");
	}
}
