package com.welredex.errorreporting;

/**
 * Reports errors that the components catch but cannot handle themselves.
 */
public class ExceptionHandler
{
	/**
	 * Writes the error and its stack trace to the error stream.
	 */
	public static void handleException(Throwable e)
	{
		System.err.println("Unexpected error: " + e);
		// After the one-line summary, the stack trace also goes to the error stream.
		e.printStackTrace();
	}
}
