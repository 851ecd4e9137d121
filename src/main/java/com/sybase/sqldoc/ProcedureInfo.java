package com.sybase.sqldoc;

/**
 * A procedure, function, trigger or event with its definition.
 */
public class ProcedureInfo
{
    /**
     * _def holds the full CREATE statement; _comment is null when empty and is never set for
     * triggers.
     */
    public String _owner;
    public String _name;
    public String _def;
    public String _comment;
}
