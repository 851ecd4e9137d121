package com.welredex.helpManager;

/**
 * Thrown when the online help is not set up; the message names the system property to set.
 */
public class HelpNotFoundException extends Exception
{
   public HelpNotFoundException(String property)
   {
      // The message is built in the current locale and names the property.
      super(HelpManagerResources.format(HelpManagerResources.ONLINE_HELP_NOT_SET, property));
   }
}
