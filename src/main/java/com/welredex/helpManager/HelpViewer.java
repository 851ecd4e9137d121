package com.welredex.helpManager;

import java.net.URI;

/**
 * Shows the pages of the online help; a page that can't be read is reported with
 * HelpNotDisplayedException.
 */
public class HelpViewer
{
   private final com.sybase.helpManager.HelpViewer _viewer;

   HelpViewer(URI base)
   {
      _viewer = new com.sybase.helpManager.HelpViewer(base);
   }

   /** Shows the start page. */
   public void showOnlineBook() throws HelpNotDisplayedException
   {
      showPage(com.sybase.helpManager.HelpViewer.START_PAGE);
   }

   /** Shows the topic page of the key. */
   public void showHelpIndex(String helpKey) throws HelpNotDisplayedException
   {
      // The topic page is the key followed by the page extension.
      showPage(helpKey + com.sybase.helpManager.HelpViewer.PAGE_EXTENSION);
   }

   /** Returns the help ids that the online help lists for the SQL error, or null if none. */
   public String[] getHelpIDForSQL(String sqlError)
   {
      return _viewer.getHelpIDForSQL(sqlError);
   }

   /** Closes the help window, if one is open. */
   public void releaseResources()
   {
      _viewer.releaseResources();
   }

   private void showPage(String page) throws HelpNotDisplayedException
   {
      // Checked first, so a missing page is raised as an exception naming its full URL rather than
      // shown in the window.
      if (!_viewer.hasPage(page))
         throw new HelpNotDisplayedException(_viewer.getPageURL(page));
      _viewer.showPage(page);
   }
}
