package com.sybase.resultSetTable;

import java.util.ArrayList;

/**
 * Chooses and creates the views of a LongValueDialog.
 */
class LongValueViewPanelFactory
{
    /**
     * A binary value gets the hex view; a text value, or an empty value of a text column, the text
     * view.
     */
    static ArrayList<Class<? extends LongValueViewPanel>> getSuitableViews(NullAwareTable table, LongValue value, int row, int col)
    {
        ArrayList<Class<? extends LongValueViewPanel>> views = new ArrayList<Class<? extends LongValueViewPanel>>();
        // Only a LongBinaryValue gets the binary view. Any other value, null included, gets the
        // text view.
        views.add(value instanceof LongBinaryValue ? BinaryViewPanel.class : TextViewPanel.class);
        return views;
    }

    /**
     * A new view of the class for the dialog, or null when it can't be created.
     */
    static LongValueViewPanel createViewPanel(LongValueDialog dialog, Class<? extends LongValueViewPanel> viewClass)
    {
        try
        {
            // The view class needs a constructor taking just the LongValueDialog.
            // getDeclaredConstructor also finds a non-public one, which package-private views
            // need.
            return viewClass.getDeclaredConstructor(LongValueDialog.class).newInstance(dialog);
        }
        catch(ReflectiveOperationException e)
        {
            // The caller gets null when there is no such constructor or it throws, and has to cope
            // with a missing view.
            return null;
        }
    }
}
