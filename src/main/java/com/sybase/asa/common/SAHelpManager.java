/*
 * Wraps a help viewer that is built lazily on first use from the path, prefix and version given at
 * construction, and routes online book, help topic and SQL error lookups to it. Initialization
 * calls the factory method chosen by the usesOldHelpViewer flag. When that fails on the newer
 * path, it falls back to a second viewer kept in _dcxHelpViewer, and any remaining failure can be
 * shown in an error dialog. Initialization runs only while both viewer fields are null and sets
 * the fallback only when the first factory throws, so at most one viewer exists. releaseResources
 * clears both fields, so the next call builds a viewer again.
 */
package com.sybase.asa.common;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Graphical helper class for online books and help.  It shows an error
 * if the help cannot be found.
 */
public class SAHelpManager
implements com.sybase.helpManager.HelpErrorListener
{

   /**
    * Selects the newer viewer factory by passing false for usesOldHelpViewer.
    */
   public SAHelpManager(String helpPath, String helpPrefix, String helpVersion)
   {
   this(helpPath, helpPrefix, helpVersion, false);   
   }
   
   public SAHelpManager(String helpPath, String helpPrefix, String helpVersion, boolean usesOldHelpViewer)
   {
     _helpPath = helpPath;
     _helpPrefix = helpPrefix;
     _helpVersion = helpVersion;
     _usesOldHelpViewer = usesOldHelpViewer;
   }

   private void _initHelpViewer(Window window)
   {
     _initHelpViewer(window, true);
   }

   /**
    * A failure leaves both viewer fields null, so the next public call tries initialization again,
    * and with showError true it shows the dialog again.
    */
   private void _initHelpViewer(Window window, boolean showError)
   {
     try
     {
       if(_usesOldHelpViewer)
         _helpViewer = com.sybase.helpManager.FactoryHelp.getViewer(_helpPath, _helpPrefix, _helpVersion );
       else
         _helpViewer = com.sybase.helpManager.FactoryHelp.getHelpViewer(_helpPath, _helpPrefix, _helpVersion );
     }
     catch (com.sybase.helpManager.HelpNotFoundException e)
     {
       // Only the newer path has a fallback, and an old-viewer failure goes straight to the error
       // dialog.
       if(!_usesOldHelpViewer)
       {
         // Fall back to the DCX help viewer for version 12.0.1
         try
         {
           // The three Integer.toString pieces concatenate with no separators, giving the string
           // "1201" as the argument.
           _dcxHelpViewer = com.welredex.helpManager.FactoryHelp.getDCXHelpViewer(
                                               Integer.toString(12) +
                                               Integer.toString(0) +
                                               Integer.toString(1));
         }
         catch(com.welredex.helpManager.HelpNotFoundException d)
         {
           if (showError)
           JOptionPane.showMessageDialog(window, d.getLocalizedMessage(), _getWindowTitle(window), JOptionPane.ERROR_MESSAGE);
         }
       }
       else 
       {
         if (showError)
         JOptionPane.showMessageDialog(window, e.getLocalizedMessage(), _getWindowTitle(window), JOptionPane.ERROR_MESSAGE);
       }
     }
   }

   // Returns the title of the given Frame or Dialog, or an empty string.
   private String _getWindowTitle(Window window)
   {
      // Stays empty for a null window and for any Window that is neither a Frame nor a Dialog, so
      // the dialog then has a blank title.
      String title = "";
      if( window != null )
      {
         if( window instanceof Frame )
         {
            title = ((Frame)window).getTitle();
         }
         else if( window instanceof Dialog )
         {
            title = ((Dialog)window).getTitle();
         }
      }

   return title;
   }


  /** Invokes the online books viewer */
  public void showOnlineBooks(Window window )
  {
    // While no viewer exists, each call retries initialization with error dialogs enabled.
    if( _helpViewer == null && _dcxHelpViewer == null)
    {
      _initHelpViewer(window);
    }

    // The first viewer wins when present, and only the fallback's failures to display are caught
    // and shown.
    if(_helpViewer != null)
      _helpViewer.showOnlineBook();
    else if(_dcxHelpViewer != null)
    {
      try
      {
        _dcxHelpViewer.showOnlineBook();
      }
      catch(com.welredex.helpManager.HelpNotDisplayedException e)
      {
        JOptionPane.showMessageDialog(window, e.getLocalizedMessage(), _getWindowTitle(window), JOptionPane.ERROR_MESSAGE);
      }
    }
  }


   /** Show the help for the given ID */
   public void showHelpIndex( String helpKey )
   {
      showHelpIndex( helpKey, null );
   }
   
   /** Show the help for the given ID and window*/
   public void showHelpIndex( String helpKey , Window window)
   {
      showHelpIndex( helpKey, window , true);
   }
   
    /**
     * With display false, the method neither initializes nor shows anything, even if a viewer
     * already exists, so the call has no effect.
     */
    public void showHelpIndex( String helpKey , Window window, boolean display)
    {
      if( _helpViewer == null && _dcxHelpViewer == null && display)
      {
        _initHelpViewer(window);
      }

      if(_helpViewer != null)
      {
        if(display)
          _helpViewer.showHelpIndex(helpKey );
      }
      else if(_dcxHelpViewer != null && display)
      {
        try
        {
          _dcxHelpViewer.showHelpIndex(helpKey);
        }
        catch(com.welredex.helpManager.HelpNotDisplayedException e)
        {
          JOptionPane.showMessageDialog(window, e.getLocalizedMessage(), _getWindowTitle(window), JOptionPane.ERROR_MESSAGE);
        }
      }
    }

  public String[] getHelpIDForSQL(String sqlError)
  {
    // Initializes with a null window and showError false, so a lookup never raises a dialog.
    if( _helpViewer == null && _dcxHelpViewer == null)
      _initHelpViewer(null, false);
    if( _helpViewer != null )
      return _helpViewer.getHelpIDForSQL(sqlError);
    else if(_dcxHelpViewer != null)
      return _dcxHelpViewer.getHelpIDForSQL(sqlError);
    // Reached when neither viewer could be built, so callers must handle a null result.
    return null;
  }

  /**
   * Each field is released and then nulled, so a later call builds a fresh viewer instead of using
   * a released one.
   */
  public void releaseResources()
  {
    if( _helpViewer != null )
    {
      _helpViewer.releaseResources();
      _helpViewer = null;
    }
    if( _dcxHelpViewer != null )
    {
      _dcxHelpViewer.releaseResources();
      _dcxHelpViewer = null;
    }
  }
  
   /**
    * Both listener callbacks have empty bodies, so this class takes no action on errors delivered
    * through them.
    */
   public void HelpViewerError(com.sybase.helpManager.HelpViewerException e) {}
   public void TurnPageError(com.sybase.helpManager.PageException e) {}


   private com.sybase.helpManager.HelpViewer _helpViewer = null;
   private com.welredex.helpManager.HelpViewer _dcxHelpViewer = null;
   private String _helpPath;
   private String _helpPrefix;
   private String _helpVersion;
   private boolean _usesOldHelpViewer;
}
