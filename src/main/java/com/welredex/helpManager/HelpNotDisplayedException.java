package com.welredex.helpManager;

/**
 * Thrown when a page of the online help can't be shown; the message names its URL.
 */
public class HelpNotDisplayedException extends Exception
{
   public HelpNotDisplayedException(String url)
   {
      // The message is built in the current locale, naming the page's URL.
      super(HelpManagerResources.format(HelpManagerResources.PAGE_NOT_SHOWN, url));
   }
}
