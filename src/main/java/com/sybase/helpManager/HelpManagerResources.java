/*
 * Holds the help viewer's base English texts by key: HelpNotFoundException fills {0} with the
 * folder's path, and HelpViewer titles its window.
 */
package com.sybase.helpManager;

/**
 * Base (English) resources of the help viewer.
 */
public class HelpManagerResources extends java.util.ListResourceBundle
{
   static final String HELP_NOT_FOUND = "HELP_NOT_FOUND";
   static final String HELP_WINDOW_TITLE = "HELP_WINDOW_TITLE";

   public Object[][] getContents()
   {
      return contents;
   }

   static final Object[][] contents =
   {
      { HELP_NOT_FOUND, "No help was found in the folder {0}." },
      { HELP_WINDOW_TITLE, "Help" },
   };
}
