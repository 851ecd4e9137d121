package com.sybase.helpManager;

/**
 * Told of errors of a help viewer.
 */
public interface HelpErrorListener
{
   /** The viewer itself failed. */
   void HelpViewerError(HelpViewerException e);

   /** A page could not be turned to. */
   void TurnPageError(PageException e);
}
