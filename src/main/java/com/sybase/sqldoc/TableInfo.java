package com.sybase.sqldoc;

import java.util.Vector;

/**
 * A table with its columns and the routines that change it.
 */
public class TableInfo
{
    public String _owner;
    public String _name;
    public String _type;
    public String _comment;
    public Vector<ColumnInfo> _columns = new Vector<ColumnInfo>();
    /**
     * There is one entry per routine and kind of change, so a routine that both inserts into and
     * updates this table appears twice.
     */
    public Vector<UsageInfo> _usageInfo = new Vector<UsageInfo>();

    /**
     * A routine that changes the table, and how.
     */
    public static class UsageInfo
    {
        /** Kind of the routine. */
        public enum ObjectType { PROCEDURE, TRIGGER, EVENT }

        /** Kind of the change. */
        public enum UsageType { INSERT, UPDATE, DELETE, MERGE }

        public String owner;
        public String name;
        /**
         * This says whether owner and name refer to a procedure, a trigger or an event.
         */
        public ObjectType otherObjectType;
        public UsageType usageType;

        public UsageInfo(String owner, String name, ObjectType otherObjectType, UsageType usageType)
        {
            this.owner = owner;
            this.name = name;
            this.otherObjectType = otherObjectType;
            this.usageType = usageType;
        }
    }
}
