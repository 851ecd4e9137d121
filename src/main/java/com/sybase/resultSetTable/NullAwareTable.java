package com.sybase.resultSetTable;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * The grid of a ResultSetTable. Ctrl+F opens the find dialog and F3 finds again. The long-value
 * menu of a long text or binary cell opens on a right click or Ctrl+Shift+F10, and from the
 * cell's LongValueButton while its row is being updated.
 */
class NullAwareTable extends JTable implements ActionListener
{
    private static final String FIND_COMMAND = "find";
    private static final String FIND_NEXT_COMMAND = "findNext";
    private static final String LONG_VALUE_MENU_COMMAND = "longValueMenu";

    private ResultSetTable _resultSetTable;
    private LongValueButton _longValueButton;

    NullAwareTable(ResultSetTable resultSetTable, ResultSetTableModel model)
    {
        super(model);
        _resultSetTable = resultSetTable;
        _longValueButton = new LongValueButton(this);
        setCellSelectionEnabled(true);
        // Column indexes are the model's, as LongValueDialog takes them
        getTableHeader().setReorderingAllowed(false);
        registerKeyboardAction(this, FIND_COMMAND, KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, FIND_NEXT_COMMAND, KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(this, LONG_VALUE_MENU_COMMAND, KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK),
                               WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        addMouseListener(new MouseAdapter()
        {
            @Override
            public void mousePressed(MouseEvent e)
            {
                int row = rowAtPoint(e.getPoint()), col = columnAtPoint(e.getPoint());
                // rowAtPoint and columnAtPoint give -1 outside the cells, so a click on the empty
                // space below the rows opens nothing.
                if(SwingUtilities.isRightMouseButton(e) && row >= 0 && col >= 0 && isLongColumn(col))
                    _longValueButton.showMenu(row, col, NullAwareTable.this, e.getX(), e.getY());
            }
        });
    }

    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        // F3 before any search has been made opens the find dialog, the same as Ctrl+F does.
        if(FIND_COMMAND.equals(command) || (FIND_NEXT_COMMAND.equals(command) && !FindDialog.canFindNext()))
        {
            FindDialog.create(SwingUtilities.getWindowAncestor(this), this);
        }
        else if(FIND_NEXT_COMMAND.equals(command))
        {
            FindDialog.findNext(this);
        }
        else if(LONG_VALUE_MENU_COMMAND.equals(command))
        {
            int row = getSelectedRow(), col = getSelectedColumn();
            // With nothing selected, row and column are -1. Plain columns have no long-value menu.
            if(row >= 0 && col >= 0 && isLongColumn(col))
            {
                Rectangle cell = getCellRect(row, col, true);
                // The menu opens just under the selected cell, as the button's menu opens under
                // the button.
                _longValueButton.showMenu(row, col, this, cell.x, cell.y + cell.height);
            }
        }
    }

    private boolean isLongColumn(int col)
    {
        return ((ResultSetTableModel)getModel()).getScrollableResultSet().isLongColumn(col);
    }

    @Override
    public TableCellEditor getCellEditor(int row, int col)
    {
        // Every long column shares the one LongValueButton as its editor, so only one long cell
        // can be edited at a time.
        return isLongColumn(col) ? _longValueButton.getEditor() : super.getCellEditor(row, col);
    }

    /**
     * The number of rows read from the database.
     */
    int getActualRowCount()
    {
        return getModel().getRowCount();
    }

    LongValueButton getLongValueButton()
    {
        return _longValueButton;
    }

    ResultSetTable getResultSetTable()
    {
        return _resultSetTable;
    }

    /**
     * Reads the full value of the cell from the database into a temporary file. Slow; runs off the
     * event dispatch thread.
     */
    File getFullColumnValue(int row, int col) throws Exception
    {
        // The file is created before the fetch. If the fetch throws, the file stays until the
        // program ends.
        File file = createTempFile();
        ((ResultSetTableModel)getModel()).getScrollableResultSet().fetchFullValue(row, col, file);
        return file;
    }

    /**
     * A temporary file for a long value, deleted when the program ends.
     */
    File createTempFile() throws IOException
    {
        File file = File.createTempFile("rst", ".tmp");
        // The file is kept until exit, not deleted after use, because it is handed to a LongValue
        // with setFile and read from there.
        file.deleteOnExit();
        return file;
    }

    /**
     * Puts the dialog's value into its cell, and into the cell's editor when that is open.
     */
    void updateCellEditorFromDialog(LongValueDialog dialog)
    {
        _longValueButton.setCellValue(dialog.getRow(), dialog.getColumn(), dialog.getValue());
    }

    void startEditing(int row, int col)
    {
        editCellAt(row, col);
    }
}
