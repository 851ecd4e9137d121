/*
 * Builds a document-modal dialog with one radio button per entry of SEPARATORS and preselects the
 * button whose separator equals the platform line separator. The caller calls showValueDialog,
 * which blocks in setVisible until actionPerformed or a window close hides the dialog, and then
 * reads getSelectedLineSeparator. Because closing only hides the window, the same instance can be
 * shown again with its buttons as the user last left them.
 */
package com.sybase.resultSetTable;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Asks which line separator an edited text is saved with: Windows, Unix or Macintosh. The choice
 * is kept for the next time the dialog is shown.
 */
class SelectNewlineFormatDialog extends JDialog implements ActionListener
{
    /**
     * SEPARATORS and KEYS run in parallel: index i pairs a separator with the resource key of its
     * label, in the order Windows, Unix, Macintosh.
     */
    private static final String[] SEPARATORS = {"\r\n", "\n", "\r"};
    private static final String[] KEYS = {"WINDOWS_NEWLINE_FORMAT", "UNIX_NEWLINE_FORMAT", "MAC_NEWLINE_FORMAT"};

    /**
     * Holds one radio button per separator, at the same index.
     */
    private SybRadioButton[] _formats = new SybRadioButton[SEPARATORS.length];
    private SybButton _okButton, _cancelButton;
    private boolean _accepted;

    SelectNewlineFormatDialog(LongValueDialog owner)
    {
        // Document modality makes setVisible(true) block the caller until the dialog is hidden
        // again.
        super(owner, ModalityType.DOCUMENT_MODAL);
        ResultSetTableResourcesBase bundle = ResultSetTableResourcesBase.getBundle();
        setTitle(bundle.get("SELECT_TEXT_FORMAT_TITLE"));
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new SybLabel(bundle.get("SELECT_TEXT_FORMAT_LABEL")), new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.LINE_START,
                                                                                       GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
        ButtonGroup group = new ButtonGroup();
        for(int i = 0; i < SEPARATORS.length; i++)
        {
            _formats[i] = new SybRadioButton(bundle.get(KEYS[i]));
            // On a Unix platform, "\n" matches index 1, so the Unix button starts selected; if no
            // entry matches, no button is selected.
            _formats[i].setSelected(SEPARATORS[i].equals(System.lineSeparator()));
            group.add(_formats[i]);
            // The rows are offset by one because row 0 holds the label, so the buttons end at row
            // 3 and the OK/Cancel row is 4.
            panel.add(_formats[i], new GridBagConstraints(0, i + 1, 3, 1, 0.0, 0.0, GridBagConstraints.LINE_START,
                                                          GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        }
        _okButton = new SybButton(bundle.get("OK"));
        _okButton.addActionListener(this);
        _cancelButton = new SybButton(bundle.get("CancelButton"));
        _cancelButton.addActionListener(this);
        DialogUtils.makeComponentsSameWidth(new JComponent[]{_okButton, _cancelButton});
        // The horizontal weight of 1.0 on OK absorbs the spare width, which pushes both buttons to
        // the right edge.
        panel.add(_okButton, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_END,
                                                    GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 0, 0));
        panel.add(_cancelButton, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END,
                                                        GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        getContentPane().add(panel);
        getRootPane().setDefaultButton(_okButton);
        // Closing the window fires no action, so _accepted keeps the false set by showValueDialog
        // and a close counts as cancel.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Shows the dialog until the user closes it.
     * @return Whether the user chose OK
     */
    boolean showValueDialog()
    {
        // The flag is reset before each showing so that a close by the window frame is not taken
        // as an earlier OK.
        _accepted = false;
        setVisible(true);
        return _accepted;
    }

    String getSelectedLineSeparator()
    {
        int i = 0;
        // The loop stops at the first selected button and never tests the last one, which is the
        // fallback: with nothing selected, i reaches 2 and "\r" is returned.
        while(i < SEPARATORS.length - 1 && !_formats[i].isSelected())
            i++;
        return SEPARATORS[i];
    }

    public void actionPerformed(ActionEvent e)
    {
        // Any source other than OK, that is Cancel, yields false.
        _accepted = e.getSource() == _okButton;
        // Hiding ends the blocking setVisible call in showValueDialog.
        setVisible(false);
    }
}
