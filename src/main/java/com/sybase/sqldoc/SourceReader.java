package com.sybase.sqldoc;

import java.util.Vector;

/**
 * Source of the objects to document.
 */
public interface SourceReader
{
    /**
     * InterruptedException lets a cancelled run stop partway through reading.
     */
    Vector<TableInfo> getTables() throws SQLDocException, InterruptedException;

    Vector<ProcedureInfo> getProcedures() throws SQLDocException, InterruptedException;

    /**
     * Triggers and events use the same ProcedureInfo shape as procedures.
     */
    Vector<ProcedureInfo> getTriggers() throws SQLDocException, InterruptedException;

    Vector<ProcedureInfo> getEvents() throws SQLDocException, InterruptedException;

    Vector<ViewInfo> getViews() throws SQLDocException, InterruptedException;

    /**
     * @return The names of the procedures and functions as "owner.name".
     */
    Vector<String> getProcNames() throws SQLDocException, InterruptedException;
}
