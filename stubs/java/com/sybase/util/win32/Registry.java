/*
 * Stand-in for Windows registry access: this host has no Windows registry, so nothing is
 * installed and no value is found.
 */
package com.sybase.util.win32;

public class Registry
{
	public static boolean isInstalled()
	{
		return false;
	}

	public static String getValue(int root, String key, String valueName)
	{
		return null;
	}
}
