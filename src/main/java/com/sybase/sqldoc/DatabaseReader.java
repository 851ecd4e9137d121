/*
 * Reads the catalogue eagerly in the constructor, in the order tables and views, routines,
 * triggers and events, and stores the results in vectors that the getters return as they are.
 * Every catalogue read goes through query, which appends the schema filter, the ORDER BY clause,
 * and the rule about system schemas. Tables and views share one map keyed "schema.name", so column
 * rows attach to both. Definitions are rebuilt as CREATE text from catalogue columns, and any
 * SQLException is wrapped as an expected SQLDocException.
 */
package com.sybase.sqldoc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

/**
 * Reads the objects to document from the database's information_schema. The owner of an object
 * is its schema. The system schemas are left out unless an owner names one; option y adds their
 * procedures and functions.
 */
public class DatabaseReader implements SourceReader
{
    private Connection _conn;
    private String _owner;
    private Vector<TableInfo> _tables = new Vector<TableInfo>();
    private Vector<ViewInfo> _views = new Vector<ViewInfo>();
    private Vector<ProcedureInfo> _procedures = new Vector<ProcedureInfo>();
    /**
     * Triggers and events are held as ProcedureInfo, with _def carrying their rebuilt CREATE text.
     */
    private Vector<ProcedureInfo> _triggers = new Vector<ProcedureInfo>();
    private Vector<ProcedureInfo> _events = new Vector<ProcedureInfo>();
    /**
     * Each routine is listed as "schema.name", in the same order as _procedures.
     */
    private Vector<String> _procNames = new Vector<String>();

    /**
     * Reads all objects.
     * @param conn Connection to the database.
     * @param owner Only objects of this schema, or null for all.
     * @throws SQLDocException If the catalogue can't be read.
     */
    public DatabaseReader(Connection conn, String owner) throws SQLDocException
    {
        _conn = conn;
        _owner = owner;
        try
        {
            readTables();
            // Config.getInstance parses an empty argument list if no configuration was parsed, so
            // option y is then off.
            readRoutines(Config.getInstance().hasOption('y'));
            readTriggers();
            readEvents();
        }
        catch(SQLException e)
        {
            // The false flag marks a catalogue failure as a known condition whose stack trace is
            // not shown.
            throw new SQLDocException(e, false);
        }
    }

    /**
     * Runs a catalogue query, limited to the owner (or to the non-system schemas).
     * @param sql Query ending in a WHERE clause to which the schema condition is added.
     * @param schemaColumn Column holding the schema.
     * @param orderBy ORDER BY list.
     * @param withSystem Whether system schemas are included when no owner is given.
     */
    private ResultSet query(String sql, String schemaColumn, String orderBy, boolean withSystem) throws SQLException
    {
        // Parameters 1 and 2 bind the owner, so a null owner makes "? IS NULL" true and lifts the
        // schema limit. Parameter 3 is true when withSystem is set or an owner is given, which
        // turns off the system-schema exclusion; owner "sys" therefore still returns rows. The
        // incoming sql must end in a WHERE condition, hence the callers' "WHERE 1 = 1".
        PreparedStatement ps = _conn.prepareStatement(sql + " AND (? IS NULL OR " + schemaColumn + " = ?) AND (? OR " + schemaColumn
            + " NOT IN ('mysql', 'information_schema', 'performance_schema', 'sys')) ORDER BY " + orderBy);
        ps.setString(1, _owner);
        ps.setString(2, _owner);
        ps.setBoolean(3, withSystem || _owner != null);
        // The statement closes together with its result set, so each caller's try-with-resources
        // on the ResultSet releases both.
        ps.closeOnCompletion();
        return ps.executeQuery();
    }

    private static String comment(String text)
    {
        // Null and empty catalogue comments both become null, so a missing comment has one form.
        return text == null || text.isEmpty() ? null : text;
    }

    private void readTables() throws SQLException
    {
        HashMap<String, TableInfo> byName = new HashMap<String, TableInfo>();
        try(ResultSet rs = query("SELECT t.TABLE_SCHEMA, t.TABLE_NAME, t.TABLE_TYPE, t.TABLE_COMMENT, v.VIEW_DEFINITION"
            + " FROM information_schema.TABLES t LEFT JOIN information_schema.VIEWS v"
            + " ON v.TABLE_SCHEMA = t.TABLE_SCHEMA AND v.TABLE_NAME = t.TABLE_NAME WHERE 1 = 1", "t.TABLE_SCHEMA", "1, 2", false))
        {
            while(rs.next())
            {
                TableInfo table;
                // A view is stored as a TableInfo in byName, so it receives columns as well; its
                // definition comes from VIEW_DEFINITION, and TABLE_COMMENT is used only for
                // tables.
                if("VIEW".equals(rs.getString(3)))
                {
                    ViewInfo view = new ViewInfo();
                    view._def = "CREATE VIEW " + rs.getString(2) + " AS " + rs.getString(5);
                    _views.add(view);
                    table = view;
                }
                else
                {
                    table = new TableInfo();
                    table._comment = comment(rs.getString(4));
                    _tables.add(table);
                }
                table._owner = rs.getString(1);
                table._name = rs.getString(2);
                table._type = rs.getString(3);
                byName.put(table._owner + "." + table._name, table);
            }
        }
        // The left join is limited to the PRIMARY constraint, so the seventh column is true
        // exactly for the primary-key columns; ordering by ORDINAL_POSITION keeps each table's
        // columns in declared order.
        try(ResultSet rs = query("SELECT c.TABLE_SCHEMA, c.TABLE_NAME, c.COLUMN_NAME, c.COLUMN_TYPE, c.COLUMN_DEFAULT, c.COLUMN_COMMENT,"
            + " k.COLUMN_NAME IS NOT NULL FROM information_schema.COLUMNS c LEFT JOIN information_schema.KEY_COLUMN_USAGE k"
            + " ON k.TABLE_SCHEMA = c.TABLE_SCHEMA AND k.TABLE_NAME = c.TABLE_NAME AND k.COLUMN_NAME = c.COLUMN_NAME"
            + " AND k.CONSTRAINT_NAME = 'PRIMARY' WHERE 1 = 1", "c.TABLE_SCHEMA", "1, 2, c.ORDINAL_POSITION", false))
        {
            while(rs.next())
            {
                TableInfo table = byName.get(rs.getString(1) + "." + rs.getString(2));
                // A column whose table did not come back from the first query is skipped.
                if(table != null)
                {
                    ColumnInfo column = new ColumnInfo();
                    column._name = rs.getString(3);
                    column._typeName = rs.getString(4);
                    column._defaultValue = rs.getString(5);
                    column._comment = comment(rs.getString(6));
                    column._isPrimaryKey = rs.getBoolean(7);
                    table._columns.add(column);
                }
            }
        }
    }

    private void readRoutines(boolean withSystem) throws SQLException
    {
        // Parameter lists are keyed "schema.type.name", so a procedure and a function of the same
        // name keep separate lists; rows at position 0 are not read, and the return type comes
        // from ROUTINES instead.
        HashMap<String, StringBuilder> parameters = new HashMap<String, StringBuilder>();
        try(ResultSet rs = query("SELECT SPECIFIC_SCHEMA, ROUTINE_TYPE, SPECIFIC_NAME, PARAMETER_MODE, PARAMETER_NAME, DTD_IDENTIFIER"
            + " FROM information_schema.PARAMETERS WHERE ORDINAL_POSITION > 0", "SPECIFIC_SCHEMA", "1, 2, 3, ORDINAL_POSITION", withSystem))
        {
            while(rs.next())
            {
                StringBuilder list = parameters.computeIfAbsent(rs.getString(1) + "." + rs.getString(2) + "." + rs.getString(3),
                    k -> new StringBuilder());
                // ", " goes before every parameter but the first, and the mode is prefixed only
                // for procedures: "IN a int, OUT b varchar(10)" for a procedure, but "x int" for a
                // function.
                list.append(list.length() > 0 ? ", " : "").append(rs.getString(4) == null || "FUNCTION".equals(rs.getString(2)) ? "" : rs.getString(4) + " ");
                list.append(rs.getString(5)).append(' ').append(rs.getString(6));
            }
        }
        try(ResultSet rs = query("SELECT ROUTINE_SCHEMA, ROUTINE_TYPE, ROUTINE_NAME, DTD_IDENTIFIER, ROUTINE_DEFINITION, ROUTINE_COMMENT"
            + " FROM information_schema.ROUTINES WHERE 1 = 1", "ROUTINE_SCHEMA", "1, 3, 2", withSystem))
        {
            while(rs.next())
            {
                ProcedureInfo proc = new ProcedureInfo();
                proc._owner = rs.getString(1);
                proc._name = rs.getString(3);
                StringBuilder list = parameters.get(proc._owner + "." + rs.getString(2) + "." + proc._name);
                // A function f with list "x int" returning int yields "CREATE FUNCTION f(x int)
                // RETURNS int" followed by a newline and the body; a routine without parameters
                // gets "()".
                proc._def = "CREATE " + rs.getString(2) + " " + proc._name + "(" + (list == null ? "" : list) + ")"
                    + ("FUNCTION".equals(rs.getString(2)) ? " RETURNS " + rs.getString(4) : "") + "\n" + rs.getString(5);
                proc._comment = comment(rs.getString(6));
                _procedures.add(proc);
                _procNames.add(proc._owner + "." + proc._name);
            }
        }
    }

    private void readTriggers() throws SQLException
    {
        try(ResultSet rs = query("SELECT TRIGGER_SCHEMA, TRIGGER_NAME, ACTION_TIMING, EVENT_MANIPULATION, EVENT_OBJECT_TABLE,"
            + " ACTION_ORIENTATION, ACTION_STATEMENT FROM information_schema.TRIGGERS WHERE 1 = 1", "TRIGGER_SCHEMA", "1, 2", false))
        {
            while(rs.next())
            {
                ProcedureInfo trigger = new ProcedureInfo();
                trigger._owner = rs.getString(1);
                trigger._name = rs.getString(2);
                // For example, "CREATE TRIGGER t BEFORE INSERT ON orders FOR EACH ROW" followed by
                // a newline and the statement; no comment is set for a trigger.
                trigger._def = "CREATE TRIGGER " + trigger._name + " " + rs.getString(3) + " " + rs.getString(4) + " ON "
                    + rs.getString(5) + " FOR EACH " + rs.getString(6) + "\n" + rs.getString(7);
                _triggers.add(trigger);
            }
        }
    }

    private void readEvents() throws SQLException
    {
        try(ResultSet rs = query("SELECT EVENT_SCHEMA, EVENT_NAME, EVENT_TYPE, EXECUTE_AT, INTERVAL_VALUE, INTERVAL_FIELD,"
            + " EVENT_DEFINITION, EVENT_COMMENT FROM information_schema.EVENTS WHERE 1 = 1", "EVENT_SCHEMA", "1, 2", false))
        {
            while(rs.next())
            {
                ProcedureInfo event = new ProcedureInfo();
                event._owner = rs.getString(1);
                event._name = rs.getString(2);
                // A recurring event gives a schedule such as "EVERY 1 DAY"; any other event gives
                // "AT '<execute time>'".
                String schedule = "RECURRING".equals(rs.getString(3)) ? "EVERY " + rs.getString(5) + " " + rs.getString(6)
                    : "AT '" + rs.getString(4) + "'";
                event._def = "CREATE EVENT " + event._name + " ON SCHEDULE " + schedule + " DO\n" + rs.getString(7);
                event._comment = comment(rs.getString(8));
                _events.add(event);
            }
        }
    }

    /**
     * Each getter returns the reader's own vector, so a caller's changes to it are seen by later
     * callers.
     */
    public Vector<TableInfo> getTables()
    {
        return _tables;
    }

    public Vector<ProcedureInfo> getProcedures()
    {
        return _procedures;
    }

    public Vector<ProcedureInfo> getTriggers()
    {
        return _triggers;
    }

    public Vector<ProcedureInfo> getEvents()
    {
        return _events;
    }

    public Vector<ViewInfo> getViews()
    {
        return _views;
    }

    public Vector<String> getProcNames()
    {
        return _procNames;
    }
}
