package com.sybase.resultSetTable;

import java.io.IOException;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Shows a text value in full, with its line breaks as newlines. In an editable dialog, typing
 * marks the dialog modified, and the edited text becomes the dialog's value when the view is
 * hidden. A value that could not be read in full is shown as far as it is known, read-only.
 */
class TextViewPanel extends LongValueViewPanel implements DocumentListener
{
    private JTextArea _text = new JTextArea(20, 60);
    private String _shownText = null; // null when the dialog's value has to be shown again

    TextViewPanel(LongValueDialog dialog)
    {
        super(dialog);
        add(new JScrollPane(_text));
        _text.getDocument().addDocumentListener(this);
    }

    @Override
    void valueChanged()
    {
        _shownText = null;
    }

    @Override
    void showPanel()
    {
        // The value has not changed since it was last shown, so the text and any edits in it stay.
        if(_shownText != null)
            return;
        LongTextValue value = (LongTextValue)_dialog.getValue();
        String text;
        try
        {
            text = value.getFullValue();
        }
        catch(IOException e)
        {
            // An unreadable value is shown as far as it is known.
            text = value.getTruncatedValue();
        }
        // CRLF pairs are replaced before lone CRs, so "a\r\nb\rc" becomes "a\nb\nc". In the other
        // order each CRLF would become two newlines.
        text = text.replace("\r\n", "\n").replace('\r', '\n');
        // The listener is detached while loading, so showing a value does not mark the dialog
        // modified.
        _text.getDocument().removeDocumentListener(this);
        _text.setText(text);
        _text.getDocument().addDocumentListener(this);
        _text.setCaretPosition(0);
        // A partial value with no file behind it can't be saved in full, so it stays read-only.
        _text.setEditable(_dialog.isEditable() && !(value.isPartialValue() && value.getFile() == null));
        _shownText = text;
    }

    @Override
    void hidePanel()
    {
        String text = _text.getText();
        // Only changed text replaces the dialog's value. With _shownText null nothing was shown,
        // and nothing is stored.
        if(_shownText != null && !text.equals(_shownText))
        {
            _shownText = text;
            _dialog.setValue(new LongTextValue(text, _dialog.getTextTruncationLength(), _dialog.getTable(), true));
        }
    }

    @Override
    String getViewName()
    {
        return _bundle.get("TEXT_TAB");
    }

    public void insertUpdate(DocumentEvent e)
    {
        _dialog.setModified(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
        _dialog.setModified(true);
    }

    public void changedUpdate(DocumentEvent e)
    {
    }
}
