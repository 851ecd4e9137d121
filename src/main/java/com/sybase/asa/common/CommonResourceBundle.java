/*
 * Holds the default strings that ResourceBundle falls back to when no locale-specific subclass of
 * the same base name matches, or when a matching subclass lacks a key. The keys come from
 * CommonResourceConstants.
 */
package com.sybase.asa.common;

/**
 * Base resource bundle for all SQL Anywhere tools.
 *
 */

public class CommonResourceBundle extends java.util.ListResourceBundle
{

   /**
    * Returns the shared static array itself, which ListResourceBundle reads to build its key
    * lookup.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a {key, value} pair, and ListResourceBundle throws NullPointerException when it
    * loads a row whose key or value is null.
    */
   static final Object[][] contents =
   {
      { CommonResourceConstants.USERID_LABEL, "User ID:" },
      { CommonResourceConstants.OLD_PWD_LABEL, "&Old password:"},
      { CommonResourceConstants.NEW_PWD_LABEL, "&New password:" },
      { CommonResourceConstants.CONFIRM_PWD_LABEL, "&Confirm password:" },
      { CommonResourceConstants.BTTN_OK, "OK" },
      { CommonResourceConstants.BTTN_CANCEL, "Cancel" },
      { CommonResourceConstants.PASSWORDS_DONT_MATCH, 
        "The password was not correctly confirmed. " +
        "Ensure that the password and confirmation match exactly." },
      { CommonResourceConstants.FULL_COPYRIGHT,
	"Copyright \u00a9 2014, welreDex Solutions, Inc.\n" +
        "Portions copyright \u00a9 2014, Sybase Inc. All rights reserved.\n" +
        "Use of this software is governed by the Sybase License Agreement.\n" +
        "Refer to http://www.sybase.com/softwarelicenses"
      },
      { CommonResourceConstants.SHORT_COPYRIGHT,
       "Copyright \u00a9 2014, welreDex Solutions, Inc. Portions copyright \u00a9 2014, Sybase, Inc. All rights reserved." },
       { CommonResourceConstants.SEARCHFIELD_SEARCH, "Search" }
   };
}
