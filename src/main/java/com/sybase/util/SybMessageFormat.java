package com.sybase.util;

/**
 * Fills the placeholders {0}, {1}, ... of a message with its arguments. Unlike
 * java.text.MessageFormat, single quotes are ordinary characters, since the resource bundles
 * write messages such as "Cannot connect to '{0}'".
 */
public class SybMessageFormat
{
	public static String format(String pattern, Object[] args)
	{
		StringBuilder result = new StringBuilder(pattern.length());
		int i = 0;
		while (i < pattern.length())
		{
			char c = pattern.charAt(i);
			int close = c == '{' ? pattern.indexOf('}', i) : -1;
			// Only digits between the braces make a placeholder; "{}" or "{a}" stay as written.
			if (close > i + 1 && pattern.substring(i + 1, close).chars().allMatch(Character::isDigit))
			{
				int index = Integer.parseInt(pattern.substring(i + 1, close));
				// Null arguments, or an index past their end, leave the placeholder as written,
				// e.g. "{2}" with two arguments.
				if (args != null && index < args.length)
				{
					result.append(String.valueOf(args[index]));
					i = close + 1;
					continue;
				}
			}
			result.append(c);
			i++;
		}
		return result.toString();
	}
}
