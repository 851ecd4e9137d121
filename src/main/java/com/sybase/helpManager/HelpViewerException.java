package com.sybase.helpManager;

/**
 * An error of a help viewer, as told to a HelpErrorListener.
 */
public class HelpViewerException extends Exception
{
}
