package com.sybase.helpManager;

import java.io.File;

/**
 * Finds the HTML help that callers name by a folder, a prefix and a version.
 * <p>
 * File-name convention: the help of (helpPath, helpPrefix, helpVersion) is the folder
 * <code>helpPath/&lt;helpPrefix&gt;&lt;helpVersion&gt;</code> (prefix and version joined as given), holding
 * <ul>
 * <li><code>index.html</code>, the start page (showOnlineBook);</li>
 * <li><code>&lt;helpKey&gt;.html</code>, the topic page of a help key (showHelpIndex);</li>
 * <li><code>sqlerrors.properties</code>, lines <code>&lt;SQL error&gt;=&lt;help id&gt;[,&lt;help id&gt;...]</code>
 * (getHelpIDForSQL).</li>
 * </ul>
 * For example, ("/opt/help", "console_", "12") starts at /opt/help/console_12/index.html.
 */
public class FactoryHelp
{
   /** Same as getHelpViewer; kept for callers of the older viewer. */
   public static HelpViewer getViewer(String helpPath, String helpPrefix, String helpVersion)
   throws HelpNotFoundException
   {
      return getHelpViewer(helpPath, helpPrefix, helpVersion);
   }

   /**
    * Returns a viewer over the help folder, or throws HelpNotFoundException when the folder has no
    * start page (or no help folder is given).
    */
   public static HelpViewer getHelpViewer(String helpPath, String helpPrefix, String helpVersion)
   throws HelpNotFoundException
   {
      // new File(null, child) names just the child, so the exception below can still name a folder
      // when helpPath is null.
      File folder = new File(helpPath, helpPrefix + helpVersion);
      // A folder without index.html counts as having no help, even if it holds topic pages.
      if (helpPath == null || !new File(folder, HelpViewer.START_PAGE).isFile())
         throw new HelpNotFoundException(folder.getAbsolutePath());
      // The URI of an existing directory ends with a slash, which HelpViewer needs for resolving
      // page names.
      return new HelpViewer(folder.toURI());
   }
}
