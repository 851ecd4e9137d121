package com.sybase.resultSetTable;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * One view of the value in a LongValueDialog, shown as a tab.
 */
abstract class LongValueViewPanel extends JPanel
{
    /**
     * Shared by all views and looked up once for the class.
     */
    protected static ResultSetTableResourcesBase _bundle = ResultSetTableResourcesBase.getBundle();
    protected LongValueDialog _dialog;

    LongValueViewPanel(LongValueDialog dialog)
    {
        super(new BorderLayout());
        _dialog = dialog;
    }

    /**
     * Drops the child components and the reference back to the dialog.
     */
    void destroy()
    {
        removeAll();
        _dialog = null;
    }

    /**
     * The dialog's value has changed; the view shows the new one when it is next shown.
     */
    abstract void valueChanged();

    /**
     * The view has become the current one.
     */
    abstract void showPanel();

    /**
     * The view stops being the current one; it hands any change made in it to the dialog.
     */
    abstract void hidePanel();

    /**
     * The title of the view's tab.
     */
    abstract String getViewName();
}
