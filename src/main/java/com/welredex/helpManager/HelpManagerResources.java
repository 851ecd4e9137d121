package com.welredex.helpManager;

import java.util.ResourceBundle;

import com.sybase.util.SybMessageFormat;

/**
 * Base (English) resources of the online help.
 */
public class HelpManagerResources extends java.util.ListResourceBundle
{
   static final String ONLINE_HELP_NOT_SET = "ONLINE_HELP_NOT_SET";
   static final String PAGE_NOT_SHOWN = "PAGE_NOT_SHOWN";

   public Object[][] getContents()
   {
      return contents;
   }

   /** Returns the message of the key in the current locale, with {0} filled in. */
   static String format(String key, String arg)
   {
      // The bundle is found by this class's name in the current locale, with the English table as
      // the fallback. Single quotes in the messages stay as written.
      return SybMessageFormat.format(ResourceBundle.getBundle(HelpManagerResources.class.getName()).getString(key),
                                     new Object[] { arg });
   }

   static final Object[][] contents =
   {
      { ONLINE_HELP_NOT_SET, "The help is not installed, and no online help is set: set the system property {0} to its URL." },
      { PAGE_NOT_SHOWN, "The help page {0} could not be shown." },
   };
}
