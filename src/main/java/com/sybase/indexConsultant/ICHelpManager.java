package com.sybase.indexConsultant;

import com.sybase.asa.common.SAHelpManager;

import java.awt.Window;

/**
 * HelpManager class for Index Consultant
 * This class manages all external references to help.
 * It is a thin layer on an instance of SAHelpManager
 */
class ICHelpManager
{
  /**
   * Not read anywhere in this class.
   */
  private static final String HELP_FILE = "sqlanywhere_";

  /**
   * Created on the first showHelpIndex call and kept for every later call.
   */
  private static SAHelpManager _helpManager = null;

  /**
   * The constant's value is the same as its name. The resource bundles use this constant as their
   * key, so renaming the value renames the bundle key too.
   */
  static final String ONLINE_HELP_IS_NOT_INSTALLED = "ONLINE_HELP_IS_NOT_INSTALLED";

  private static boolean dbgEnabled() { return false; }

  /**
   * Shows help non-modally by passing helpIsModal as false.
   */
  static void showHelpIndex( Window owner, String helpTopic, String helpDir, String platform, String locale )
  {
    showHelpIndex( owner, helpTopic,  helpDir, false, platform, locale );
  }

  /**
   * Only the first call's helpDir, platform and locale build the shared SAHelpManager. Later calls
   * reuse that instance and ignore their own values for these three arguments.
   */
  static void showHelpIndex(Window owner, String helpTopic, String helpDir, boolean helpIsModal, String platform, String locale )
  {
    if (_helpManager == null){
      _helpManager = new SAHelpManager( helpDir, platform, locale );
    }
    // SAHelpManager takes the opposite flag, so the modal choice is negated before it is passed
    // on.
    _helpManager.showHelpIndex( helpTopic, owner, !helpIsModal );
  }
}
