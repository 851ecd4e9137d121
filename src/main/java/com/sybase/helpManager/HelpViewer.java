package com.sybase.helpManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Properties;
import java.util.ResourceBundle;

import com.sybase.util.HTMLWindow;

/**
 * Shows the pages of one help folder (laid out as FactoryHelp describes) in an HTMLWindow. Each
 * page shown replaces the window of the page before.
 */
public class HelpViewer
{
   /**
    * File names relative to the help folder.
    */
   public static final String START_PAGE = "index.html";
   public static final String PAGE_EXTENSION = ".html";
   public static final String SQL_ERRORS = "sqlerrors.properties";

   private static final int WIDTH = 800;
   private static final int HEIGHT = 600;

   private final URI _base;
   private HTMLWindow _window = null;

   /** The base is the help folder's URI, ending with a slash. */
   public HelpViewer(URI base)
   {
      // Without the trailing slash, resolve would replace the folder's last name: ".../console_12"
      // with "index.html" gives ".../index.html".
      _base = base;
   }

   /** Shows the start page. */
   public void showOnlineBook()
   {
      showPage(START_PAGE);
   }

   /** Shows the topic page of the key, or the start page when the folder has no such topic. */
   public void showHelpIndex(String helpKey)
   {
      String page = helpKey + PAGE_EXTENSION;
      showPage(hasPage(page) ? page : START_PAGE);
   }

   /** Returns the help ids that sqlerrors.properties lists for the SQL error, or null if none. */
   public String[] getHelpIDForSQL(String sqlError)
   {
      Properties errors = new Properties();
      // The file is read on every call. A missing or unreadable file means no ids.
      try (InputStream in = _base.resolve(SQL_ERRORS).toURL().openStream())
      {
         errors.load(in);
      }
      catch (IOException e)
      {
         return null;
      }
      String ids = errors.getProperty(sqlError, "").trim();
      // Ids are split on commas and whitespace, so "a, b c" gives [a, b, c].
      return ids.isEmpty() ? null : ids.split("[,\\s]+");
   }

   /** Closes the help window, if one is open. */
   public void releaseResources()
   {
      if (_window != null)
      {
         _window.dispose();
         _window = null;
      }
   }

   /** Returns the URL of a page of this help folder. */
   public String getPageURL(String page)
   {
      return _base.resolve(page).toString();
   }

   /** Whether the page of this help folder can be read. */
   public boolean hasPage(String page)
   {
      // Opening the stream is the existence test, for file URLs and others alike.
      try (InputStream in = _base.resolve(page).toURL().openStream())
      {
         return true;
      }
      catch (IOException e)
      {
         return false;
      }
   }

   /** Shows the page of this help folder in place of the page shown before. */
   public void showPage(String page)
   {
      // The previous window is closed first, so a viewer has at most one help window open.
      releaseResources();
      String title = ResourceBundle.getBundle(HelpManagerResources.class.getName())
                                   .getString(HelpManagerResources.HELP_WINDOW_TITLE);
      _window = HTMLWindow.open(getPageURL(page), title, null, WIDTH, HEIGHT);
   }
}
