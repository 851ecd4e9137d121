package com.sybase.sqldoc;

/**
 * A view: a table with a definition.
 */
public class ViewInfo extends TableInfo
{
    /**
     * This holds the definition text of the view. Its columns and usage come from TableInfo.
     */
    public String _def;
}
