/*
 * Provides a customization panel of seven check boxes that mirror the text completer's setting
 * flags. The constructor lays out the widgets once. initialize loads the check states from
 * TextCompleter.getSettings, and getSettings turns the current states back into a flag value,
 * which the owning editor passes to TextCompleter.setSettings when changes are accepted. Two boxes
 * are inverted against their flags: open automatically is checked when NOT_AUTOMATIC is clear, and
 * the Enter key box is checked when ENTER_KEY_DISABLED is clear. After destroy the check box
 * fields are null, so initialize and getSettings must not be called again.
 */
package com.welredex.textCompleter;

import com.sybase.customization.CustomizationPage;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class TextCompleterCustomizationPage extends JPanel 
                                            implements CustomizationPage {
    private int _settings = 0;

    private SybCheckBox _showSystemObjects = null;
    private SybCheckBox _showOwnerNames = null;
    private SybCheckBox _showToolTips = null;
    private SybCheckBox _completeIfSingleMatch = null;
    private SybCheckBox _quoteNames = null;
    private SybCheckBox _openAutomatically = null;
    private SybCheckBox _enterKeySelectsText = null;

    public TextCompleterCustomizationPage() {
        createUI();
    }

    public Component getComponent() {
        return this;
    }

    // Setting bits: 0x10 system objects, 0x20 complete if single match,
    // 0x40 quote names, 0x80 owner names, 0x100 tool tips,
    // 0x400 not automatic, 0x1000 enter key disabled
    public void initialize() {
        // A set flag unchecks the two inverted boxes; for example, settings holding only
        // NOT_AUTOMATIC leave every box unchecked except "The Enter key completes text", which
        // stays checked because ENTER_KEY_DISABLED is clear.
        int settings = TextCompleter.getSettings();
        _openAutomatically.
            setSelected((settings & TextCompleter.NOT_AUTOMATIC) == 0);
        _completeIfSingleMatch.
            setSelected((settings & TextCompleter.COMPLETE_IF_SINGLE_MATCH) != 0);
        _showSystemObjects.
            setSelected((settings & TextCompleter.SHOW_SYSTEM_OBJECTS) != 0);
        _showOwnerNames.
            setSelected((settings & TextCompleter.SHOW_OWNER_NAMES) != 0);
        _showToolTips.
            setSelected((settings & TextCompleter.SHOW_TOOL_TIPS) != 0);
        _quoteNames.
            setSelected((settings & TextCompleter.QUOTE_NAMES) != 0);
        _enterKeySelectsText.
            setSelected((settings & TextCompleter.ENTER_KEY_DISABLED) == 0);
    }

    public int getSettings() {
        // Starts from zero and adds one flag per box, so only the flags listed here can appear,
        // and adding equals OR-ing as long as the constants are distinct bits. For example, open
        // automatically unchecked, quote names checked, the Enter key box checked and all others
        // unchecked gives NOT_AUTOMATIC + QUOTE_NAMES.
        int settings = 0;
        if (!_openAutomatically.isSelected()) {
            settings += TextCompleter.NOT_AUTOMATIC;
        }
        if (_completeIfSingleMatch.isSelected()) {
            settings += TextCompleter.COMPLETE_IF_SINGLE_MATCH;
        }
        if (_showSystemObjects.isSelected()) {
            settings += TextCompleter.SHOW_SYSTEM_OBJECTS;
        }
        if (_showOwnerNames.isSelected()) {
            settings += TextCompleter.SHOW_OWNER_NAMES;
        }
        if (_showToolTips.isSelected()) {
            settings += TextCompleter.SHOW_TOOL_TIPS;
        }
        if (_quoteNames.isSelected()) {
            settings += TextCompleter.QUOTE_NAMES;
        }
        if (!_enterKeySelectsText.isSelected()) {
            settings += TextCompleter.ENTER_KEY_DISABLED;
        }
        return settings;
    }

    public boolean validateChanges() {
        // Every combination of boxes is accepted.
        return true;
    }

    public String getTitle() {
        return TextCompleterResourcesBase.getBundle().get("CUSTOMIZER_TITLE");
    }

    public void destroy() {
        _showSystemObjects = null;
        _showOwnerNames = null;
        _showToolTips = null;
        _completeIfSingleMatch = null;
        _quoteNames = null;
        _openAutomatically = null;
        _enterKeySelectsText = null;
        DialogUtils.removeComponents(this);
    }

    public void showHelp() {
        TextCompleter.updateHelpWindow("HELP_TEXT_COMPLETER_CUSTOMIZATION",
                                       SwingUtilities.windowForComponent(this),
                                       false);
    }

    /**
     * Stacks three titled sections in column 0 of this panel at rows 0, 1 and 2, each one an inner
     * panel with its own GridBagLayout, and finally adds a glue component at row 8.
     */
    private void createUI() {
        GridBagConstraints theConstraints;
        JPanel panel;
        SybMultiLineLabel label;
        Insets noInsets = new Insets(0, 0, 0, 0);
        TextCompleterResourcesBase res = TextCompleterResourcesBase.getBundle();

        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setLayout(new GridBagLayout());

        // First section -- open automatically
        panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.
                        createTitledBorder(res.get("OPEN_AUTOMATICALLY_TITLE")));
        // The name of the key that opens the completer is computed once and placed into the {0}
        // slot of both section texts, so the descriptions name the actual key.
        KeyStroke ks = TextCompleter.getInitiatingKeyStroke();
        String completerKey = TextCompleter.getKeyStrokeName(ks.getKeyCode(),
                                                             ks.getModifiers());
        label = new SybMultiLineLabel(SybMessageFormat.
                        format(res.get("OPEN_AUTOMATICALLY_TEXT"),
                               new Object[] { completerKey }));
        _openAutomatically =
            new SybCheckBox(res.get("OPEN_AUTOMATICALLY_CB"));
        theConstraints = new GridBagConstraints(0, 0, 1, 1, 1, 0,
                                                GridBagConstraints.LINE_START,
                                                GridBagConstraints.HORIZONTAL,
                                                noInsets, 0, 0);
        panel.add(label, theConstraints);
        // Reusing the constraints object after add does not disturb the label, because
        // GridBagLayout keeps its own copy of the constraints given for each component.
        theConstraints.gridy = 1;
        panel.add(_openAutomatically, theConstraints);
        theConstraints = new GridBagConstraints(0, 0, 1, 1, 1, 0,
                                                GridBagConstraints.LINE_START,
                                                GridBagConstraints.HORIZONTAL,
                                                noInsets, 0, 0);
        // A weight x of 1 with horizontal fill lets each section stretch to the panel width, and a
        // weight y of 0 keeps each section at its natural height.
        add(panel, theConstraints);

        // Second section -- complete automatically
        panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.
                        createTitledBorder(res.get("COMPLETE_AUTOMATICALLY_TITLE")));
        label = new SybMultiLineLabel(SybMessageFormat.
                        format(res.get("COMPLETE_AUTOMATICALLY_TEXT"),
                               new Object[] { completerKey }));
        _completeIfSingleMatch =
            new SybCheckBox(res.get("COMPLETE_AUTOMATICALLY_CB"));
        theConstraints = new GridBagConstraints(0, 0, 1, 1, 1, 0,
                                                GridBagConstraints.LINE_START,
                                                GridBagConstraints.HORIZONTAL,
                                                noInsets, 0, 0);
        panel.add(label, theConstraints);
        theConstraints.gridy = 1;
        panel.add(_completeIfSingleMatch, theConstraints);
        theConstraints = new GridBagConstraints(0, 1, 1, 1, 1, 0,
                                                GridBagConstraints.LINE_START,
                                                GridBagConstraints.HORIZONTAL,
                                                noInsets, 0, 0);
        add(panel, theConstraints);

        // Third section -- other options
        panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.
                        createTitledBorder(res.get("OTHER_OPTIONS_TITLE")));
        _showSystemObjects =
            new SybCheckBox(res.get("SHOW_SYSTEM_OBJECTS"));
        _showOwnerNames =
            new SybCheckBox(res.get("SHOW_OWNER_NAMES"));
        _showToolTips =
            new SybCheckBox(res.get("SHOW_TOOLTIPS"));
        _quoteNames =
            new SybCheckBox(res.get("QUOTE_IDENTIFIERS"));
        _enterKeySelectsText =
            new SybCheckBox(res.get("ENTER_KEY_SELECTS_TEXT"));
        // Fill NONE keeps each box at its preferred size; the grid starts at row 1 with system
        // objects and the Enter key box side by side, then owner names, tool tips and quote names
        // run down column 0 in rows 2 to 4.
        theConstraints = new GridBagConstraints(0, 1, 1, 1, 1, 0,
                                                GridBagConstraints.LINE_START,
                                                GridBagConstraints.NONE,
                                                noInsets, 0, 0);
        panel.add(_showSystemObjects, theConstraints);
        theConstraints.gridx = 1;
        panel.add(_enterKeySelectsText, theConstraints);
        theConstraints.gridy = 2;
        theConstraints.gridx = 0;
        panel.add(_showOwnerNames, theConstraints);
        theConstraints.gridy = 3;
        panel.add(_showToolTips, theConstraints);
        theConstraints.gridy = 4;
        panel.add(_quoteNames, theConstraints);
        theConstraints = new GridBagConstraints(0, 2, 1, 1, 1, 0,
                                                GridBagConstraints.LINE_START,
                                                GridBagConstraints.HORIZONTAL,
                                                noInsets, 0, 0);
        add(panel, theConstraints);

        // The glue is the only component with vertical weight, so it takes all extra height and
        // keeps the sections packed at the top; row 8 only needs to lie below row 2.
        theConstraints = new GridBagConstraints(0, 8, 1, 1, 0, 1,
                                                GridBagConstraints.LINE_START,
                                                GridBagConstraints.BOTH,
                                                noInsets, 0, 0);
        add(Box.createVerticalGlue(), theConstraints);
    }
}
