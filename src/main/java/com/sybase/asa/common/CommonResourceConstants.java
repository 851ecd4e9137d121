/*
 * Gathers the keys that every CommonResourceBundle variant maps to text. Each value equals its
 * field name, and all bundle classes must use these same strings as their keys.
 */
package com.sybase.asa.common;

/*
 *   A list of all the resource names.
 */
public interface CommonResourceConstants
{
   /**
    * A key added here needs a row in the base bundle, or getString throws
    * MissingResourceException.
    */
   public final static String USERID_LABEL = "USERID_LABEL";
   public final static String OLD_PWD_LABEL = "OLD_PWD_LABEL";
   public final static String NEW_PWD_LABEL = "NEW_PWD_LABEL";
   public final static String CONFIRM_PWD_LABEL = "CONFIRM_PWD_LABEL";
   public final static String BTTN_OK = "BTTN_OK";
   public final static String BTTN_CANCEL = "BTTN_CANCEL";
   public final static String PASSWORDS_DONT_MATCH = "PASSWORDS_DONT_MATCH";
   public final static String FULL_COPYRIGHT = "FULL_COPYRIGHT";
   public final static String SHORT_COPYRIGHT = "SHORT_COPYRIGHT";
   /**
     * Search 
    **/
    public final static String SEARCHFIELD_SEARCH = "SEARCHFIELD_SEARCH";
}
