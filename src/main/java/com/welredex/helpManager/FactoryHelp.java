package com.welredex.helpManager;

import java.net.URI;

/**
 * Finds the online help. Its pages are at the URL that the system property help.online.url gives,
 * under the version: <code>&lt;help.online.url&gt;/&lt;version&gt;/</code> holds index.html,
 * &lt;helpKey&gt;.html and sqlerrors.properties, laid out as com.sybase.helpManager.FactoryHelp
 * describes.
 */
public class FactoryHelp
{
   /** The system property that holds the base URL of the online help. */
   public static final String ONLINE_HELP_URL = "help.online.url";

   /** Returns a viewer over the online help of the version; throws when no base URL is set. */
   public static HelpViewer getDCXHelpViewer(String version) throws HelpNotFoundException
   {
      String base = System.getProperty(ONLINE_HELP_URL);
      if (base == null)
         throw new HelpNotFoundException(ONLINE_HELP_URL);
      // The added slash keeps the base's last path segment on resolving. Base ".../help" and
      // version "v" give ".../help/v/", where without it "v" would replace "help".
      return new HelpViewer(URI.create(base.endsWith("/") ? base : base + "/").resolve(version + "/"));
   }
}
