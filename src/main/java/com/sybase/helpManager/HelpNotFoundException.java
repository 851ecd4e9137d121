package com.sybase.helpManager;

import java.util.ResourceBundle;

import com.sybase.util.SybMessageFormat;

/**
 * Thrown when a help folder holds no help; the message, from HelpManagerResources, names the
 * folder.
 */
public class HelpNotFoundException extends Exception
{
   public HelpNotFoundException(String folder)
   {
      // The bundle is read at construction, so a missing HelpManagerResources makes the
      // constructor itself throw.
      super(SybMessageFormat.format(ResourceBundle.getBundle(HelpManagerResources.class.getName())
                                    .getString(HelpManagerResources.HELP_NOT_FOUND), new Object[] { folder }));
   }
}
