package com.sybase.helpManager;

/**
 * A help page that could not be turned to, as told to a HelpErrorListener.
 */
public class PageException extends HelpViewerException
{
}
