package com.sybase.resultSetTable;

import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybOptionPane;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;

/**
 * This class is used to display a Long Value which is too long to display in a JTable cell. It is a modal dialog so the
 * user must close this dialog before doing anything else with the main JTable
 */
class LongValueDialog extends JDialog implements ActionListener, ChangeListener, WindowListener
{
    // Bounds to restore the dialog to, if set
    private static Rectangle _bounds = null;
    private static ResultSetTableResourcesBase _bundle = null;

    // Used for keyboard actions
    private static final String ESCAPE_ACTION = "escape pressed";
    private Window _parent;
    private NullAwareTable _nat;
    private ResultSetTableModel _model;

    private LongValue _value;
    private boolean _updateViews, _editable, _modified;

    /** On Linux we need to cancel out the inline editing while the Long Value dialog is open */
    private boolean _nullAwareTableWasEditing = false;

    private int _row, _col;

    // Exception during column fetching, if any
    private Exception _exception = null;

    // Created on first use
    private SelectNewlineFormatDialog _newlineDialog = null;

    // Hold the different views in their own panels in a tabbed pane
    private JTabbedPane _tabbedPane = null;
    private LongValueViewPanel _curPanel = null;
    private ArrayList<LongValueViewPanel> _viewPanels = null; // Only list of the *current* views

    private SybButton _prevRow, _nextRow, _okButton, _cancelButton;


    LongValueDialog(Window parent, NullAwareTable nat, boolean editable, int row, int col)
    {
        // Document-modal, so only windows in the parent's document are blocked until this dialog
        // closes.
        super(parent, Dialog.ModalityType.DOCUMENT_MODAL);

        if(_bundle == null)
            _bundle = ResultSetTableResourcesBase.getBundle();

        _parent = parent;
        _nat = nat;
        _model = (ResultSetTableModel)_nat.getModel();
        _editable = editable;
        _modified = false;
        _row = row;
        _col = col;

        _viewPanels = new ArrayList<LongValueViewPanel>();

        // The value itself is set once the dialog has been opened

        if(Platform.isLinux() && _nat.isEditing())
        {
            // Remove the editor so the JTable stops editing
            _nat.removeEditor();

            // On Linux have to cancel out inline editing while the Long Value dialog is open
            _nullAwareTableWasEditing = true;
        }

        initComponents();

        // Registers the one-shot focus handling done in windowActivated.
        addWindowListener(this);
    }    

    /**
     * Detaches listeners and drops references so the dialog and its panels can be collected. Any
     * pending background callback finds _tabbedPane null and does nothing.
     */
    void destroy()
    {
        removeWindowListener(this);
        setVisible(false);

        _parent = null;
        _nat = null;
        _model = null;
        _value = null;
        _newlineDialog = null;

        if(_tabbedPane != null)
        {
            _tabbedPane.removeChangeListener(this); // Remember to unset the listener
            _tabbedPane = null;
        }

        _curPanel = null;
        if(_viewPanels != null)
        {
            for(LongValueViewPanel panel : _viewPanels)
            {
                panel.destroy();
            }
            _viewPanels = null;
        }

        _prevRow = null;
        _nextRow = null;
        _okButton = null;
        _cancelButton = null;

        DialogUtils.removeComponents(this);
    }

    /**
     *	This method is called from within the constructor to
     *	initialize the form.
     */
    private void initComponents()
    {
        String title;
        getContentPane().setLayout(new java.awt.GridBagLayout());

        if(_editable)
            title = SybMessageFormat.format(_bundle.getString("EDIT_COLUMN_VALUE_WINDOW_TITLE"), new Object[]{_nat.getColumnName(_col)});
        else
            title = SybMessageFormat.format(_bundle.getString("COLUMN_VALUE_WINDOW_TITLE"), new Object[]{_nat.getColumnName(_col)});
        setTitle(title);

        ////////////////////////////////////////////////////////////////////////////////
        // The top panel showing the value and types of "cell" views
        ////////////////////////////////////////////////////////////////////////////////
        JPanel valuePanel = new JPanel(new java.awt.GridBagLayout());
        _tabbedPane = new JTabbedPane();
        _tabbedPane.addChangeListener(this);
        valuePanel.add(_tabbedPane, new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0,
                                                           GridBagConstraints.FIRST_LINE_START,
                                                           GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        ////////////////////////////////////////////////////////////////////////////////
        // The bottom panel showing the buttons row selection widget
        ////////////////////////////////////////////////////////////////////////////////
        JPanel bottomPanel = new JPanel(new java.awt.GridBagLayout());
        _prevRow = new SybButton(_bundle.getString("PREVIOUS_ROW"));
        _prevRow.addActionListener(this);
        _nextRow = new SybButton(_bundle.getString("NEXT_ROW"));
        _nextRow.addActionListener(this);
        DialogUtils.makeComponentsSameWidth(new JComponent[]{_prevRow, _nextRow});
        bottomPanel.add(_prevRow, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START,
                                                       GridBagConstraints.NONE, new java.awt.Insets(0, 0, 0, 5), 0, 0));
        bottomPanel.add(_nextRow, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START,
                                                       GridBagConstraints.NONE, new java.awt.Insets(0, 0, 0, 5), 0, 0));

        ////////////////////////////////////////////////////////////////////////////////
        // The OK and Cancel buttons
        ////////////////////////////////////////////////////////////////////////////////
        _okButton = new SybButton(_bundle.getString("OK"));
        _okButton.setEnabled(false);
        getRootPane().setDefaultButton(_okButton);
        _okButton.addActionListener(this);
        bottomPanel.add(_okButton, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                                                       GridBagConstraints.LINE_END, GridBagConstraints.NONE,
                                                       new java.awt.Insets(0, 0, 0, 0), 0, 0));

        // When the user hits Escape, the value typed in is *not* set in the cell
        _cancelButton = new SybButton(_bundle.getString("CancelButton"));
        _cancelButton.addActionListener(this);
        bottomPanel.add(_cancelButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START,
                                                           GridBagConstraints.NONE, new java.awt.Insets(0, 5, 0, 0), 0, 0));
        if(!_editable)
        {
            _okButton.setEnabled(true); // The Ok button is used to close the dialog
            _cancelButton.setVisible(false);
        }
        DialogUtils.makeComponentsSameWidth(new JComponent[]{_okButton, _cancelButton});

        getContentPane().add(valuePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                                                GridBagConstraints.CENTER,
                                                                GridBagConstraints.BOTH, new java.awt.Insets(10, 10, 10, 10), 0, 0));
        getContentPane().add(bottomPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.LINE_END,
                                                                 GridBagConstraints.HORIZONTAL, new java.awt.Insets(0, 10, 10, 10), 0, 0));

        int totalRows = _nat.getRowCount();
        _nextRow.setEnabled(_row < totalRows-1);
        _prevRow.setEnabled(_row > 0);

        showLoadingTab();

        pack();
        // This minimum, taken from the loading layout, stops the dialog from shrinking below it
        // later.
        setMinimumSize(getPreferredSize());
        // Restores the saved bounds when there are any, and makes sure the window is back on
        // screen.
        if(_bounds != null)
        {
            setBounds(_bounds);
            UIUtils.ensureWindowIsVisible(this);
        }
        else
        {
            setLocationRelativeTo(getOwner()); // It's a modal dialog so it has an owner
        }

        // Closing from the title bar goes through closeWindow, so unsaved changes are prompted for
        // and a cancelled prompt keeps the dialog open.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                closeWindow(_modified, false);
            }
            @Override
            public void windowOpened(WindowEvent evt)
            {
                // Now that the dialog is created and it is about to be shown...

                // Take the value from the cell editor if there is one
                if(_editable)
                {
                    // An active cell editor may hold a value newer than the model, so that value
                    // takes precedence.
                    TableCellEditor cellEditor = _nat.getLongValueButton().getCellEditor();
                    if(cellEditor != null)
                        setValue(cellEditor.getCellEditorValue(), true);
                    else
                        setValue(_nat.getValueAt(_row, _col), true);
                }
                else
                {
                    setValue(_nat.getValueAt(_row, _col), true);
                }
            }
        });
        getRootPane().registerKeyboardAction(this, ESCAPE_ACTION, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Placeholder tab shown while the full value is fetched. The listener is detached so removing
     * the old tabs does not hide or show panels that are being replaced.
     */
    private void showLoadingTab()
    {
        JPanel loadingPanel = new JPanel(new GridBagLayout());
        // Gives the placeholder 400x300, so the first pack makes a usable dialog before any view
        // exists.
        loadingPanel.setSize(400, 300);
        // Set the size of the container... else it default to (0,0)
        loadingPanel.setMinimumSize(loadingPanel.getSize());
        loadingPanel.setPreferredSize(loadingPanel.getSize());

        _tabbedPane.removeChangeListener(this);
        _tabbedPane.setEnabled(false); // Make sure that it looks disabled to the user
        _tabbedPane.removeAll(); // Remove any old panels
        _tabbedPane.addTab(_bundle.getString("GENERAL_LOADING_MESSAGE"), loadingPanel);
        _tabbedPane.addChangeListener(this);
    }


    int getColumn()
    {
        return _col;
    }

    int getRow()
    {
        return _row;
    }

    LongValue getValue()
    {
        return _value;
    }

    /**
     * Called when a view changes the value, so the dialog is marked modified and the existing
     * views are kept.
     */
    void setValue(LongValue newValue)
    {
        setValue(newValue, false);
        setModified(true);
    }

    /**
     * Sets the value (and optionally the available panels) of the View Long Value dialog.
     *
     * @param newValue The *original* value of the cell's value to display
     * @param updateViews Also rebuild the set of available views
     */
    private void setValue(Object newValue, boolean updateViews)
    {
        // Read by updateTabViews, possibly later in valueLoadedCallback, and reset to false once
        // the available views have been rebuilt.
        _updateViews = updateViews; // Signal to the tabbed pane that the viewers should update
        _value = null;

        if(newValue != null)
        {
            if(newValue instanceof LongValue)
            {
                _value = (LongValue)newValue;
                if (((LongValue)newValue).needsFullValueFile())
                {
                    // Signal to the user that we are working on getting their data
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                    if(updateViews)
                        showLoadingTab();
                    // OK is not disabled here, but Cancel and row navigation stay off until
                    // valueLoadedCallback turns them back on.
                    disableButtons();

                    ResultSetTableClient client = _nat.getResultSetTable().getClient();
                    _exception = null;
                    // Fetch the full value on a background thread
                    client.executeCallback(_nat.getResultSetTable(),new Runnable(){
                        public void run()
                        {
                            try
                            {
                                // Runs off the event dispatch thread; only _value and _exception
                                // are written here, and every Swing update is left to
                                // valueLoadedCallback.
                                File fullData = _nat.getFullColumnValue(_row, _col);
                                // setFile can be slow
                                if(fullData != null)
                                    _value.setFile(fullData);
                            }
                            catch(Exception e)
                            {
                                _exception = e;
                            }

                            SwingUtilities.invokeLater(new Runnable(){
                                public void run(){valueLoadedCallback();}
                            });
                        }
                    });
                    // Returns before the views and buttons are updated; valueLoadedCallback
                    // finishes that work once the full value has been fetched.
                    return;
                }
            }
            else if(newValue instanceof String)
            {
                _value = new LongTextValue((String)newValue, getTextTruncationLength(), _nat, false);
            }
            else if(newValue instanceof byte[])
            {
                _value = new LongBinaryValue((byte[])newValue, getBinaryTruncationLength(), _nat, false);
            }
            else if(newValue instanceof RSTFile)
            {
                // The value was cleared out
                _value = createEmptyValue();
            }
            else if(newValue instanceof DefaultValue)
            {
                // Show a blank value
                _value = createEmptyValue();
            }
            else
                throw new IllegalStateException("Value type not recognized: " + newValue.getClass().toString());
        }
        else
        {
            // The value was cleared out
            _value = createEmptyValue();
        }

        updateTabViews();
        enableButtons();
    }

    /* Disables the buttons while the full value is being fetched */
    void disableButtons()
    {
        _prevRow.setEnabled(false);
        _nextRow.setEnabled(false);
        _cancelButton.setEnabled(false);
    }

    /* Enables the buttons again */
    void enableButtons()
    {
        _cancelButton.setEnabled(true);
        _nextRow.setEnabled(_row < _nat.getRowCount() - 1);
        _prevRow.setEnabled(_row > 0);
    }

    /**
     * Binary column types get an empty binary value; every other type gets empty text, so blank or
     * cleared cells still get a suitable view.
     */
    private LongValue createEmptyValue()
    {
        LongValue value;
        switch(_model.getColumnType(_col))
        {
            case java.sql.Types.BINARY:
            case java.sql.Types.VARBINARY:
            case java.sql.Types.LONGVARBINARY:
            case java.sql.Types.BLOB:
                value = new LongBinaryValue(new byte[0], getBinaryTruncationLength());
                break;
            default:
                value = new LongTextValue("", getTextTruncationLength());
                break;
        }
        return value;
    }

    /**
     * Runs on the event dispatch thread after the background fetch finishes, so the views are
     * rebuilt with whatever the fetch left in _value.
     */
    private void valueLoadedCallback()
    {
        // The dialog might have been closed by the user...
        if(_tabbedPane == null) return;

        if(_exception != null)
        {
            // Runtime exceptions from the fetch are rethrown here on the event dispatch thread
            // instead of being reported as a fetch failure.
            if(_exception instanceof RuntimeException)
                throw (RuntimeException)_exception; // Rethrow any runtime exception

            // Alert the user that there was a problem getting the long value back
            SybOptionPane.showMessageDialog(_parent, SybMessageFormat.format(_bundle.get("ERR_COULD_NOT_FETCH_COLUMN_VALUE"),
                                                                           new Object[] {_nat.getColumnName(_col)}),
                                          _bundle.get("REFETCH_LONG_VALUE_TITLE"), SybOptionPane.ERROR_MESSAGE);
            // Cleared so a later callback does not report the same failure twice.
            _exception = null;
        }
        else if (_value.isPartialValue() && _value.getFile() == null)
        {
            // Only part of the value is present and no file holds the rest
            SybOptionPane.showMessageDialog(_parent, _bundle.get("ERR_CANT_READ_LONG_VALUE_NO_PROMPT"),
                                          _bundle.get("REFETCH_LONG_VALUE_TITLE"), SybOptionPane.WARNING_MESSAGE);
        }

        // Checked again because the message dialogs above are modal and the user can close this
        // dialog while one of them is showing.
        if(_tabbedPane == null) return; // The dialog was closed

        // Success or failure, continue with updating the views
        updateTabViews();
        // Reset the cursor
        setCursor(null);
        _cancelButton.setEnabled(true);
        _nextRow.setEnabled(_row < _nat.getRowCount() - 1);
        _prevRow.setEnabled(_row > 0);
    }

    /**
     * Only an editable dialog records modifications. The OK button is always enabled in read-only
     * mode, where it just closes the dialog, and in edit mode only while there are unsaved
     * changes.
     */
    void setModified(boolean modified)
    {
        if(_editable)
            _modified = modified;
        _okButton.setEnabled(!_editable || modified);
    }

    private void updateTabViews()
    {
        if(_viewPanels != null)
        {
            if(_updateViews)
                updateAvailableViews();

            // Signal each view panel that the value has changed
            for(LongValueViewPanel panel : _viewPanels)
                panel.valueChanged();
        }

        if(_curPanel != null)
            _curPanel.showPanel(); // Signal the current view that it is shown
    }

    /**
     * Keeps existing panels whose class is still suitable, so their state survives, creates panels
     * for new classes, and destroys panels no longer needed. Tab order follows the order returned
     * by getSuitableViews.
     */
    private void updateAvailableViews()
    {
        // First figure out the new tab types that are needed for this value
        ArrayList<LongValueViewPanel> newPanels = new ArrayList<LongValueViewPanel>();
        ArrayList<Class<? extends LongValueViewPanel>> viewClasses = LongValueViewPanelFactory.getSuitableViews(_nat, _value, _row, _col);
        for(int i = 0; i < viewClasses.size(); i++)
        {
            Class<? extends LongValueViewPanel> viewClass = viewClasses.get(i);
            boolean panelFound = false;
            for(int j = 0; j < _viewPanels.size(); j++)
            {
                LongValueViewPanel panel = _viewPanels.get(j);
                if(panel.getClass() == viewClass)
                {
                    panelFound = true;
                    newPanels.add(panel);
                    break;
                }
            }
            // Create the new view panel
            if(!panelFound)
            {
                LongValueViewPanel panel = LongValueViewPanelFactory.createViewPanel(this, viewClass);
                if(panel == null)
                    throw new IllegalStateException("Unable to create view panel.");
                newPanels.add(panel);
            }
        }

        // Remove the unused panels
        for(int i = 0; i < _viewPanels.size(); i++)
        {
            LongValueViewPanel panel = _viewPanels.get(i);
            boolean panelNeeded = false;
            for(int j = 0; j < viewClasses.size(); j++)
            {
                Class<? extends LongValueViewPanel> viewClass = viewClasses.get(j);
                if(panel.getClass() == viewClass)
                {
                    panelNeeded = true;
                    break;
                }
            }
            // Deselect the current tab if we are removing it
            if(!panelNeeded)
            {
                if(panel == _curPanel)
                    _curPanel = null;
                panel.destroy();
            }
        }

        // Clear out any old panels
        _viewPanels.clear();

        // Remove the tab panels, we need to add them back in the right order
        _tabbedPane.removeChangeListener(this);  // Remove the listener before removing the tabs to avoid spurious notifications
        _tabbedPane.removeAll();

        // Save off the current selected panel
        LongValueViewPanel selectPanel = _curPanel;

        for(int i = 0; i < newPanels.size(); i++)
        {
            LongValueViewPanel panel = newPanels.get(i);
            _tabbedPane.addTab(panel.getViewName(), panel);
            _viewPanels.add(panel);
        }

        // Select a panel if one there was one, but if not select the default panel
        if(selectPanel != null)  // Select the panel that was selected earlier
            _tabbedPane.setSelectedComponent(selectPanel);
        else
        {
            _tabbedPane.setSelectedIndex(0); // Choose the default view
            // Set by hand because the change listener is detached and will not report this
            // selection.
            _curPanel = (LongValueViewPanel)_tabbedPane.getSelectedComponent(); // Even though no changeListener events are firing
        }
        _tabbedPane.addChangeListener(this);  // Reinstall the listener after adding the tabs
        _tabbedPane.setEnabled(true);
        _updateViews = false;

        // Repack the dialog to fit the views, the first time only
        if(_repackNeeded)
        {
            _repackNeeded = false;

            Dimension originalSize = getSize();
            Dimension minSize = getMinimumSize();
            pack(); // Size the dialog to fit the new views
            Dimension prefSize = getPreferredSize(); // The ideal size of the dialog

            // Set the minimum, and preferred size of the dialog
            if(prefSize.width < minSize.width) prefSize.width = minSize.width;
            if(prefSize.height < minSize.height) prefSize.height = minSize.height;
            setMinimumSize(prefSize);
            prefSize = getPreferredSize(); // Get it again because setting the minimum size may have changed it
            if(prefSize.width < originalSize.width) prefSize.width = originalSize.width;
            if(prefSize.height < originalSize.height) prefSize.height = originalSize.height;
            setSize(prefSize);

            // Recenter the dialog now
            setLocationRelativeTo(getOwner());
        }
    }
    /**
     * Starts true so that the first call to updateAvailableViews repacks the dialog.
     */
    private boolean _repackNeeded = true;

    NullAwareTable getTable()
    {
        return _nat;
    }

    LongValueViewPanel getViewPanel(Class<? extends LongValueViewPanel> panelType)
    {
        LongValueViewPanel panel = null;
        for(int i = 0; i < _viewPanels.size(); i++)
        {
            Class<? extends LongValueViewPanel> curPanelType = _viewPanels.get(i).getClass();
            if(curPanelType == panelType)
            {
                panel = _viewPanels.get(i);
                break;
            }
        }
        return panel;
    }

    /**
     * Switches to the view of the specified type. If there is no view of the specified
     * type, then the method returns false and no change in views occurs.
     */
    boolean switchView(Class<? extends LongValueViewPanel> viewType)
    {
        boolean viewFound = false;
        for(int i = 0; i < _viewPanels.size(); i++)
        {
            Class<? extends LongValueViewPanel> type = _viewPanels.get(i).getClass();
            if(type == viewType)
            {
                // The index in _viewPanels equals the tab index because updateAvailableViews adds
                // both in the same order.
                _tabbedPane.setSelectedIndex(i);
                viewFound = true;
                break;
            }
        }
        return viewFound;
    }

    /**
     * This method will switch to the specified view panel.
     * @param viewPanel The panel to switch to. It can be any panel that was returned from getViewPanel().
     * @return Returns true if the panel exists and is the current panel, otherwise false.
     */
    boolean switchView(LongValueViewPanel viewPanel)
    {
        boolean viewFound = false;
        try 
		{
			// setSelectedComponent throws IllegalArgumentException when the panel is not one of
			// the tabs; that case gives false.
			_tabbedPane.setSelectedComponent(viewPanel);
            viewFound = true;
		}
		catch (IllegalArgumentException iae) { ; }
        return viewFound;
    }

    boolean isEditable()
    {
        return _editable;
    }

    int getBinaryTruncationLength()
    {
        return _model.getScrollableResultSet().getMaxBlobBytes();
    }

    int getTextTruncationLength()
    {
        return _model.getScrollableResultSet().getMaxClobCharacters();
    }

    /**
     * Causes the edited value to be saved to the NullAwareTable's cell editor.
     * @return Returns true if the value was saved without any problems. Otherwise, false and something went wrong.
     */
    private boolean saveChanges()
    {
        // Hide the current view so that any changes typed into it are taken over
        _curPanel = (LongValueViewPanel)_tabbedPane.getSelectedComponent();
        if(_curPanel != null)
        {
            LongValueViewPanel panel = _curPanel;
            _curPanel = null;
            panel.hidePanel();
        }

        // Now that all of the views have done their thing, the value can be committed into the table
        if(_value instanceof LongTextValue)
        {
            LongTextValue longValue = (LongTextValue)_value;

            // A partial value keeps its full text in a file
            if(longValue.isPartialValue())
            {
                File newFile = null;
                FileReader reader = null;
                OutputStreamWriter writer = null;

                try
                {
                    String newLS = null;
                    int curLSLength = 0;

                    newFile = _nat.createTempFile();
                    reader = new FileReader(longValue.getFile());
                    writer = new OutputStreamWriter(new FileOutputStream(newFile));

                    // Copy the file, writing each line separator in the format chosen by the user
                    int c;
                    // Copies character by character: each CR, LF or CRLF becomes one separator in
                    // the chosen format. For example, with separator "\n", "a\r\nb\rc" becomes
                    // "a\nb\nc".
                    while((c = reader.read()) != -1)
                    {
                        if(c == '\r' || c == '\n')
                        {
                            // The user is asked about the line separator at most once per save,
                            // and only if the text contains a line break.
                            if(newLS == null)  // Only ask the first time
                            {
                                if(_newlineDialog == null)
                                {
                                    _newlineDialog = new SelectNewlineFormatDialog(this);
                                }
                                if(!_newlineDialog.showValueDialog())
                                    return false;
                                newLS = _newlineDialog.getSelectedLineSeparator();
                                curLSLength = newLS.length();
                            }

                            writer.write(newLS, 0, curLSLength);

                            if(c == '\r')
                            {
                                // A CR at the end of the file has already written its separator,
                                // so the copy ends here.
                                if((c = reader.read()) == -1) break;
                                // Read past the \n in a \r\n new line
                                if(c != '\n') writer.write(c);
                            }
                        }
                        else
                            writer.write(c);
                    }
                    writer.flush();
                }
                catch(IOException ioe)
                {
                    SybOptionPane.showMessageDialog(this, SybMessageFormat.format(_bundle.get("CANT_SAVE_TO_FILE"), new Object[]{ioe.getLocalizedMessage()}),
                                           getTitle(), SybOptionPane.ERROR_MESSAGE);
                    return false;
                }
                finally
                {
                    if(reader != null)
                    {
                        try
                        {
                            reader.close();
                        }
                        catch(IOException ioe2)
                        {
                        }
                    }

                    if(writer != null)
                    {
                        try
                        {
                            writer.close();
                        }
                        catch(IOException ioe2)
                        {
                        }
                    }
                }
                // The file has been created with the right line separators
                LongTextValue newValue = new LongTextValue(longValue.getTruncatedValue(), longValue.getTruncationLength());
                newValue.setFile(newFile);
                _value = newValue;
            }
            else
            {
                // Replace any newlines with the specified newline format
                if(longValue.getTruncatedValue().contains("\n"))
                {
                    if(_newlineDialog == null)
                    {
                        _newlineDialog = new SelectNewlineFormatDialog(this);
                    }
                    if(!_newlineDialog.showValueDialog())
                        return false;
                    _value = new LongTextValue(longValue.getTruncatedValue().replace("\n", _newlineDialog.getSelectedLineSeparator()), getTextTruncationLength(), _nat, true);
                }
                else
                    longValue.setModified(true);
            }
        }
        else if(_value instanceof LongBinaryValue)
        {
            ((LongBinaryValue)_value).setModified(true);
        }
        else
            throw new IllegalStateException("Value type not recognized: " + _value.getClass().toString());

        // This final call sets the value in the cell edit control
        _nat.updateCellEditorFromDialog(this);
        // Finish editing; the save fails if that doesn't succeed
        if (!_nat.getResultSetTable().completeEditing())
            return false;
        setModified(false); // The saved value is now the initial value, until it gets modified again
        return true;
    }

    /**
     * This method is called to close the window
     * @param promptToSave This dialog should prompt the user to save their changes
     * @param implicitSave Changes should be saved without prompting the user
     * @return True if the window closed, otherwise things failed and false is returned
     */
    private boolean closeWindow(boolean promptToSave, boolean implicitSave)
    {
        // Yes saves first, No closes without saving, and any other answer, including closing the
        // prompt, leaves the dialog open.
        if(promptToSave)
        {
            int ret = SybOptionPane.showConfirmDialog(this, _bundle.getString("SAVE_CHANGES_PROMPT"),
                                                    getTitle(), SybOptionPane.YES_NO_CANCEL_OPTION);
            if(ret == SybOptionPane.YES_OPTION)
                implicitSave = true;
            else if(ret == SybOptionPane.NO_OPTION)
                implicitSave = false;
            else // Cancel
                return false;
        }

        if(implicitSave)
        {
            boolean saveSuccessful = saveChanges();
            if(!saveSuccessful)
                return false;
        }

        // The dialog is torn down only when any save succeeded; a failed or cancelled save keeps
        // it open. Its bounds are kept for the next dialog.
        _bounds = getBounds();
        destroy();
        return true;
    }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        if(src == _prevRow)
        {
            handleMoveRow(false);
        }
        else if(src == _nextRow)
        {
            handleMoveRow(true);
        }
        else if(src == _okButton)
        {
            // In read-only mode _modified is never set, so OK just closes the dialog.
            closeWindow(false, _modified);
        }
        else if(src == _cancelButton || e.getActionCommand().equals(ESCAPE_ACTION))
        {
            closeWindow(false, false); // Don't save changes
        }
    }

    public void stateChanged(ChangeEvent e)
    {
        Component cur;

        Object src = e.getSource();
        // Ignores selection changes that do not select a different view panel, such as the loading
        // placeholder or the current panel being selected again.
        if(src == _tabbedPane &&
            ((cur = ((JTabbedPane)src).getSelectedComponent()) != null) &&
            (cur instanceof LongValueViewPanel) &&
            (cur != _curPanel))
        {
            // Let the old view take over its changes before switching
            if(_curPanel != null)
                _curPanel.hidePanel();

            _curPanel = (LongValueViewPanel)cur;
            _curPanel.showPanel();
        }
    }

    /**
     * Moves to the adjacent row based on the table's selected row rather than _row, beeping when
     * already at the first or last row or when the table is empty.
     */
    private void handleMoveRow(boolean nextRow)
    {
        int nextRowIdx;
        int totalRows = _nat.getRowCount();
        if(nextRow)
        {
            // If we're already at the last row, then we can't go any further
            // also, if there are no rows...
            if((nextRowIdx = _nat.getSelectedRow() + 1) >= totalRows)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        }
        else
        {
            // If we're already at the first row, then we can't go any further
            // also, if there are no rows...
            if((nextRowIdx = _nat.getSelectedRow() - 1) < 0 || totalRows == 0)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        }

        // While the table is editing, unsaved changes are offered for saving before the editor is
        // closed. Editing then starts again on the new row.
        if(_nat.isEditing())
        {
            if(_modified)
            {
                int ret = SybOptionPane.showConfirmDialog(this, _bundle.getString("SAVE_CHANGES_PROMPT"), getTitle(), SybOptionPane.YES_NO_CANCEL_OPTION);
                if(ret == SybOptionPane.YES_OPTION)
                {
                    if(!saveChanges()) // a failed or cancelled save stays on the row
                        return;
                }
                else if(ret != SybOptionPane.NO_OPTION) // Cancel
                    return;
            }
            _nat.getResultSetTable().completeEditing();
            _nat.setRowSelectionInterval(nextRowIdx, nextRowIdx);
            _nat.getResultSetTable().beginUpdate();

        }
        else
        {
            _nat.setRowSelectionInterval(nextRowIdx, nextRowIdx);
        }

        _nat.scrollRectToVisible(_nat.getCellRect(nextRowIdx, 0, true));
        // Cleared before the new row is loaded so that Next and Previous do not count as an edit.
        setModified(false); // This isn't a modification, just loading another value
        _row = nextRowIdx; // New row is set, fetch & update the value
        setValue(_nat.getValueAt(_row, _col), true);
    }

    public void windowActivated(WindowEvent e)
    {
        removeWindowListener(this);
        if (Platform.isLinux())
        {
            // Run later on the AWT event dispatch thread
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    // The dialog may already have been destroyed by the time this runs, in which
                    // case the tabbed pane is null and nothing is brought to front.
                    if(_tabbedPane != null)
                    {
                        toFront(); // Bring to front on the active window list
                        _tabbedPane.requestFocus();
                    }

                    // Restarts the inline edit that the constructor cancelled on Linux; the flag
                    // is cleared so a later activation cannot start it again.
                    if(Platform.isLinux() && _nullAwareTableWasEditing)
                    {
                        _nat.startEditing(_row, _col);
                        _nullAwareTableWasEditing = false;
                    }
                }
            });
        }
        else
            _tabbedPane.requestFocusInWindow();
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowClosing(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    {
    }
}
