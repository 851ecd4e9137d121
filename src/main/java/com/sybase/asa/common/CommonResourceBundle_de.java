/*
 * Supplies the German text for the same ten keys as the base bundle. ResourceBundle.getBundle
 * picks it for a German locale, and any key dropped from here would resolve to the base bundle's
 * text instead.
 */
package com.sybase.asa.common;

/**
 * German resource bundle for all SQL Anywhere tools.
 *
 */

public class CommonResourceBundle_de extends java.util.ListResourceBundle
{

   public Object[][] getContents()
   {
      // Hands back the static table directly, so every lookup through this bundle reads the rows
      // below.
      return contents;
   }

   static final Object[][] contents =
   {
      { CommonResourceConstants.USERID_LABEL, "Benutzer-ID:" },
      { CommonResourceConstants.OLD_PWD_LABEL, "&Altes Kennwort:"},
      { CommonResourceConstants.NEW_PWD_LABEL, "&Neues Kennwort:" },
      { CommonResourceConstants.CONFIRM_PWD_LABEL, "Kennwort &bestätigen:" },
      { CommonResourceConstants.BTTN_OK, "OK" },
      { CommonResourceConstants.BTTN_CANCEL, "Abbrechen" },
      { CommonResourceConstants.PASSWORDS_DONT_MATCH, 
        "Das Kennwort wurde nicht richtig bestätigt. " +
        "Die beiden eingegebenen Kennwörter müssen identisch sein." },
      { CommonResourceConstants.FULL_COPYRIGHT,
	"Copyright \u00a9 2001-2012, welreDex Solutions, Inc.\n" +
        "Teil-Copyright \u00a9 1988-2012, Sybase, Inc. Alle Rechte vorbehalten.\n" +
        "Die Nutzung dieser Software wird durch die Bestimmungen des Sybase-Lizenzvertrags geregelt.\n" +
        "Siehe http://www.sybase.com/softwarelicenses."
      },
      { CommonResourceConstants.SHORT_COPYRIGHT,
       "Copyright \u00a9 2001-2012, welreDex Solutions, Inc. Teil-Copyright \u00a9 1988-2012, Sybase, Inc. Alle Rechte vorbehalten." },
       { CommonResourceConstants.SEARCHFIELD_SEARCH, "Suchen" }
   };
}
