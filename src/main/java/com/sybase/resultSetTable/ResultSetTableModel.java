package com.sybase.resultSetTable;

import java.io.IOException;
import java.sql.SQLException;

import javax.swing.table.AbstractTableModel;

/**
 * The table model over a ScrollableResultSet. One row at a time may be updated: its cells are
 * editable, and their new values are kept apart until completeUpdate writes them.
 */
class ResultSetTableModel extends AbstractTableModel
{
    private ScrollableResultSet _rs;
    private int _updateRow = -1;
    private Object[] _updateValues = null;

    ResultSetTableModel(ScrollableResultSet rs)
    {
        _rs = rs;
    }

    ScrollableResultSet getScrollableResultSet()
    {
        return _rs;
    }

    public int getRowCount()
    {
        return _rs.getRowCount();
    }

    public int getColumnCount()
    {
        return _rs.getColumnCount();
    }

    @Override
    public String getColumnName(int col)
    {
        return _rs.getColumnLabel(col);
    }

    /**
     * The java.sql.Types type of the column.
     */
    int getColumnType(int col)
    {
        return _rs.getColumnType(col);
    }

    public Object getValueAt(int row, int col)
    {
        // The row being updated shows its pending values. Every other row shows what was read from
        // the database.
        return row == _updateRow ? _updateValues[col] : _rs.getRow(row)[col];
    }

    @Override
    public boolean isCellEditable(int row, int col)
    {
        // Matches setValueAt, which drops values for any other row.
        return row == _updateRow;
    }

    @Override
    public void setValueAt(Object value, int row, int col)
    {
        if(row == _updateRow)
        {
            _updateValues[col] = value;
            fireTableCellUpdated(row, col);
        }
    }

    /**
     * The row being updated, or -1.
     */
    int getUpdateRow()
    {
        return _updateRow;
    }

    void beginUpdate(int row)
    {
        _updateRow = row;
        // A shallow copy: untouched cells stay the very objects of the stored row. This is how
        // updateRow tells them apart from changed ones.
        _updateValues = _rs.getRow(row).clone();
    }

    /**
     * Writes the row being updated to the database. On failure the row stays in update.
     */
    void completeUpdate() throws SQLException, IOException
    {
        int row = _updateRow;
        // _updateRow is cleared only after the write returns, so an exception leaves the row and
        // its pending values in update.
        _rs.updateRow(row, _updateValues);
        _updateRow = -1;
        _updateValues = null;
        fireTableRowsUpdated(row, row);
    }
}
