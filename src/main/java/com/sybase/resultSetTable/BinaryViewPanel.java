/*
 * Shows a long binary cell read-only as a hex dump in a tab of LongValueDialog, building the text
 * on the first show after each value change.
 */
package com.sybase.resultSetTable;

import java.awt.Font;
import java.io.IOException;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows a binary value in hex, read-only: each line an offset and sixteen bytes.
 */
class BinaryViewPanel extends LongValueViewPanel
{
    private JTextArea _text = new JTextArea(20, 60);
    /**
     * Cleared by valueChanged so that the next showPanel rebuilds the dump; while set, showPanel
     * does nothing.
     */
    private boolean _shown = false;

    BinaryViewPanel(LongValueDialog dialog)
    {
        super(dialog);
        _text.setEditable(false);
        _text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, _text.getFont().getSize()));
        add(new JScrollPane(_text));
    }

    @Override
    void valueChanged()
    {
        _shown = false;
    }

    @Override
    void showPanel()
    {
        if(_shown)
            return;
        LongBinaryValue value = (LongBinaryValue)_dialog.getValue();
        byte[] bytes;
        try
        {
            bytes = value.getFullValue();
        }
        catch(IOException e)
        {
            // When the full value's file can't be read, the dump shows only the bytes held in
            // memory.
            bytes = value.getTruncatedValue();
        }
        StringBuilder hex = new StringBuilder();
        for(int i = 0; i < bytes.length; i++)
        {
            // Every sixteenth byte starts a new line with its offset in eight hex digits; for
            // example, byte 16 begins "\n00000010 ".
            if(i % 16 == 0)
                hex.append(i == 0 ? "" : "\n").append(String.format("%08x ", i));
            hex.append(String.format(" %02x", bytes[i] & 0xff));
        }
        _text.setText(hex.toString());
        _text.setCaretPosition(0);
        _shown = true;
    }

    @Override
    void hidePanel()
    {
    }

    @Override
    String getViewName()
    {
        return _bundle.get("BINARY_TAB");
    }
}
