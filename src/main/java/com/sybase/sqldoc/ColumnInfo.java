package com.sybase.sqldoc;

/**
 * A column of a table or view.
 */
public class ColumnInfo
{
    /**
     * Filled by DatabaseReader; _comment is null when empty, and _defaultValue may be null.
     */
    public String _name;
    public String _typeName;
    public boolean _isPrimaryKey;
    public String _defaultValue;
    public String _comment;
}
