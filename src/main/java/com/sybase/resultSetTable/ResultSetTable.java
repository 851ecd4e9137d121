package com.sybase.resultSetTable;

import com.sybase.util.SybOptionPane;

import java.awt.BorderLayout;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the rows of a JDBC result set in a grid. Long text and binary values are cut at the given
 * lengths and are viewed, saved and loaded through the long-value button's menu; Ctrl+F finds
 * text in the grid and F3 finds it again. A row is edited between beginUpdate and completeEditing,
 * which writes it back to the database.
 */
public class ResultSetTable extends JPanel
{
    private ResultSetTableClient _client;
    private ResultSetTableModel _model;
    private NullAwareTable _table;

    /**
     * Reads all rows of the result set; the caller closes it.
     */
    public ResultSetTable(ResultSet rs, ResultSetTableClient client, int maxClobCharacters, int maxBlobBytes) throws SQLException
    {
        super(new BorderLayout());
        _client = client;
        _model = new ResultSetTableModel(new ScrollableResultSet(rs, maxClobCharacters, maxBlobBytes));
        _table = new NullAwareTable(this, _model);
        add(new JScrollPane(_table));
    }

    public ResultSetTableClient getClient()
    {
        return _client;
    }

    /**
     * Starts updating the selected row, after completing any row being updated.
     * @return Whether the row is now being edited
     */
    public boolean beginUpdate()
    {
        int row = _table.getSelectedRow();
        // Any row already being updated is written first. If that fails, it stays in edit and no
        // new update starts.
        if(row < 0 || !completeEditing())
            return false;
        // Without a known table and primary key, the row can't be found again to write it back.
        if(!_model.getScrollableResultSet().isUpdatable())
        {
            ResultSetTableResourcesBase bundle = ResultSetTableResourcesBase.getBundle();
            SybOptionPane.showMessageDialog(this, bundle.get("CantUpdateRowUnknownTable"), bundle.get("UPDATE_ROW_TITLE"), SybOptionPane.ERROR_MESSAGE);
            return false;
        }
        _model.beginUpdate(row);
        // The selected cell's editor opens, so the table is editing while the row is updated
        _table.startEditing(row, Math.max(_table.getSelectedColumn(), 0));
        return true;
    }

    /**
     * Ends any cell editing and writes the row being edited, if any, to the database.
     * @return Whether that succeeded; on failure the user has been told and the row stays in edit
     */
    public boolean completeEditing()
    {
        // An editor may refuse to stop, for example on a value it can't accept. The row is then
        // neither written nor left.
        if(_table.isEditing() && !_table.getCellEditor().stopCellEditing())
            return false;
        // -1 means no row is being updated, which counts as success.
        if(_model.getUpdateRow() < 0)
            return true;
        try
        {
            _model.completeUpdate();
            return true;
        }
        catch(SQLException | IOException e)
        {
            ResultSetTableResourcesBase bundle = ResultSetTableResourcesBase.getBundle();
            SybOptionPane.showMessageDialog(this, bundle.getFormatted("ERR_COULD_NOT_UPDATE", e.getLocalizedMessage()),
                                            bundle.get("UPDATE_ROW_TITLE"), SybOptionPane.ERROR_MESSAGE);
            return false;
        }
    }
}
