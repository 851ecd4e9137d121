package com.sybase.resultSetTable;

/**
 * Supplied by the program that shows a ResultSetTable: runs the table's slow database work, such
 * as fetching a long value in full.
 */
public interface ResultSetTableClient
{
    /**
     * Runs the callback, normally on a worker thread; the callback hands its results back to the
     * event dispatch thread itself.
     */
    void executeCallback(ResultSetTable table, Runnable callback);
}
