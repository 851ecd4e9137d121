package com.sybase.resultSetTable;

import com.sybase.util.SybFileChooser;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybOptionPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * The editor of a long text or binary cell while its row is being updated: a button showing the
 * value, which opens the long-value menu (view in a window, save to a file, load from a file, set
 * to DEFAULT).
 */
class LongValueButton extends JButton implements ActionListener
{
    /**
     * Commands of the menu items. A click on the button itself is recognized by its source, not by
     * a command.
     */
    private static final String VIEW = "view", SAVE = "save", LOAD = "load", SET_DEFAULT = "default";

    private ResultSetTableResourcesBase _bundle = ResultSetTableResourcesBase.getBundle();
    private NullAwareTable _table;
    private Editor _editor = new Editor();
    private Object _value;
    private int _row, _col;          // The cell being edited
    /**
     * Kept apart from _row and _col because a right click or Ctrl+Shift+F10 opens the menu on any
     * long cell, not only on the one being edited.
     */
    private int _menuRow, _menuCol;  // The cell of the menu shown last

    LongValueButton(NullAwareTable table)
    {
        _table = table;
        setHorizontalAlignment(LEFT);
        setToolTipText(_bundle.get("LONG_VALUE_BUTTON_TOOLTIP"));
        addActionListener(this);
    }

    /**
     * The editor that shows this button in a cell.
     */
    TableCellEditor getEditor()
    {
        return _editor;
    }

    /**
     * The editor while it is open in the table, otherwise null.
     */
    TableCellEditor getCellEditor()
    {
        // JTable's getCellEditor returns the editor of the cell being edited, or null. Comparing
        // with it tells whether this button is the live editor, not just a created one.
        return _table.getCellEditor() == _editor ? _editor : null;
    }

    private void setValue(Object value)
    {
        _value = value;
        setText(value == null ? "" : value.toString());
    }

    private boolean isUpdating(int row)
    {
        // getUpdateRow gives -1 when no row is being updated, so this is then false for every row.
        return ((ResultSetTableModel)_table.getModel()).getUpdateRow() == row;
    }

    /**
     * Selects the cell and shows its long-value menu at (x, y) of the invoker.
     */
    void showMenu(int row, int col, Component invoker, int x, int y)
    {
        _menuRow = row;
        _menuCol = col;
        _table.changeSelection(row, col, false, false);
        JPopupMenu menu = new JPopupMenu();
        addItem(menu, "LONG_VALUE_MENU_VIEW", VIEW, true);
        // Only a LongValue can be saved. A null, a loaded RSTFile or DEFAULT leaves Save disabled.
        addItem(menu, "LONG_VALUE_MENU_SAVE_TO_FILE", SAVE, _table.getValueAt(row, col) instanceof LongValue);
        // The model ignores setValueAt on any other row, so Load and DEFAULT are offered only on
        // the row being updated.
        addItem(menu, "LONG_VALUE_MENU_LOAD_FROM_FILE", LOAD, isUpdating(row));
        addItem(menu, "LONG_VALUE_MENU_SET_TO_DEFAULT", SET_DEFAULT, isUpdating(row));
        menu.show(invoker, x, y);
    }

    private void addItem(JPopupMenu menu, String key, String command, boolean enabled)
    {
        SybMenuItem item = new SybMenuItem(_bundle.get(key));
        item.setActionCommand(command);
        item.setEnabled(enabled);
        item.addActionListener(this);
        menu.add(item);
    }

    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        // A click on the button opens the menu just below it, for the edited cell. Every other
        // event comes from a menu item and acts on the menu's cell.
        if(e.getSource() == this)
        {
            showMenu(_row, _col, this, 0, getHeight());
        }
        else if(VIEW.equals(command))
        {
            // Editable while the row is being updated
            LongValueDialog dialog = new LongValueDialog(SwingUtilities.getWindowAncestor(_table), _table, isUpdating(_menuRow), _menuRow, _menuCol);
            dialog.setVisible(true);
            dialog.dispose();
        }
        else if(SAVE.equals(command))
        {
            saveToFile(_menuRow, _menuCol);
        }
        else if(LOAD.equals(command))
        {
            SybFileChooser chooser = new SybFileChooser(SybFileChooser.OPEN | SybFileChooser.FILES_ONLY);
            if(chooser.showDialog(SwingUtilities.getWindowAncestor(_table), _bundle.get("OPEN_DIALOG_TITLE"), null))
                setCellValue(_menuRow, _menuCol, new RSTFile(chooser.getSelectedFile()));
        }
        else if(SET_DEFAULT.equals(command))
        {
            setCellValue(_menuRow, _menuCol, DefaultValue.DEFAULT);
        }
    }

    /**
     * Puts the value into the cell, and into this editor when it is open on that cell.
     */
    void setCellValue(int row, int col, Object value)
    {
        // The open editor's _value must change as well. Stopping the edit writes
        // getCellEditorValue back into the cell, which would otherwise restore the old value.
        if(getCellEditor() != null && _row == row && _col == col)
            setValue(value);
        _table.setValueAt(value, row, col);
    }

    /**
     * Writes the full value of the cell to a file the user chooses, fetching it through the
     * client when only part of it is known.
     */
    private void saveToFile(final int row, final int col)
    {
        SybFileChooser chooser = new SybFileChooser(SybFileChooser.FILES_ONLY);
        if(!chooser.showDialog(SwingUtilities.getWindowAncestor(_table), _bundle.get("SAVE_DIALOG_TITLE"), null))
            return;
        final File target = chooser.getSelectedFile();
        // Read on the event dispatch thread before the callback runs. Save is enabled only for a
        // LongValue, so the cast holds.
        final LongValue value = (LongValue)_table.getValueAt(row, col);
        final ResultSetTable rst = _table.getResultSetTable();
        rst.getClient().executeCallback(rst, new Runnable()
        {
            public void run()
            {
                try
                {
                    // Only a value that was cut is read again, and that happens here, on the
                    // client's thread rather than the event dispatch thread.
                    if(value.needsFullValueFile())
                        value.setFile(_table.getFullColumnValue(row, col));
                    Object full = value.getFullValue();
                    // Text is written in the platform's default charset, the same one updateRow
                    // uses to decode a loaded file.
                    Files.write(target.toPath(), full instanceof byte[] ? (byte[])full : ((String)full).getBytes(Charset.defaultCharset()));
                }
                catch(final Exception e)
                {
                    // The error dialog is shown on the event dispatch thread, not on the client's
                    // thread.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            SybOptionPane.showMessageDialog(_table, _bundle.getFormatted("CANT_SAVE_TO_FILE", e.getLocalizedMessage()),
                                                            _bundle.get("SAVE_DIALOG_TITLE"), SybOptionPane.ERROR_MESSAGE);
                        }
                    });
                }
            }
        });
    }

    private class Editor extends AbstractCellEditor implements TableCellEditor
    {
        public Object getCellEditorValue()
        {
            return _value;
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col)
        {
            // Recorded so that setCellValue and the button's own click know which cell the open
            // editor belongs to.
            _row = row;
            _col = col;
            setValue(value);
            return LongValueButton.this;
        }
    }
}
