/*
 * Supplies the French text for the same ten keys as the base bundle. ResourceBundle.getBundle
 * selects it for a French locale and falls back to the base bundle for any key missing here.
 */
package com.sybase.asa.common;

/**
 * French resource bundle for all SQL Anywhere tools.
 *
 */

public class CommonResourceBundle_fr extends java.util.ListResourceBundle
{

   public Object[][] getContents()
   {
      // Returns the static table below unchanged, and ListResourceBundle builds its lookup from
      // it.
      return contents;
   }

   /**
    * The accented letters are literal characters that depend on the source encoding at compile
    * time, and the labels keep a space before each colon as part of the displayed text.
    */
   static final Object[][] contents =
   {
      { CommonResourceConstants.USERID_LABEL, "ID utilisateur :" },
      { CommonResourceConstants.OLD_PWD_LABEL, "&Ancien mot de passe :"},
      { CommonResourceConstants.NEW_PWD_LABEL, "&Nouveau mot de passe :" },
      { CommonResourceConstants.CONFIRM_PWD_LABEL, "&Confirmation :" },
      { CommonResourceConstants.BTTN_OK, "OK" },
      { CommonResourceConstants.BTTN_CANCEL, "Annuler" },
      { CommonResourceConstants.PASSWORDS_DONT_MATCH, 
        "Le mot de passe n'a pas été correctement confirmé. " +
        "Assurez-vous que les deux mots de passe saisis sont identiques." },
      { CommonResourceConstants.FULL_COPYRIGHT,
	"Copyright \u00a9 2001-2012, welreDex Solutions, Inc.\n" +
        "Copyright partiel \u00a9 1988-2012, Sybase Inc. Tous droits réservés.\n" +
        "L'utilisation de ce logiciel est régie par le contrat de licence Sybase.\n" +
        "Reportez-vous au site http://www.sybase.com/softwarelicenses"
      },
      { CommonResourceConstants.SHORT_COPYRIGHT,
       "Copyright \u00a9 2001-2012, welreDex Solutions, Inc. Copyright partiel \u00a9 1988-2012, Sybase, Inc. Tous droits réservés." },
       { CommonResourceConstants.SEARCHFIELD_SEARCH, "Rechercher" }
   };
}
