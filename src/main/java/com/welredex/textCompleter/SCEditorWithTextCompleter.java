/*
 * Adds an optional text completer to the editor: a client passed to setTextCompleterClient creates
 * the TextCompleter, the open and close calls forward to it, and destroy releases it before the
 * editor itself. When the completer has a client, getCustomizationPages adds a completer settings
 * page, and acceptChanges copies that page's settings into TextCompleter. acceptChanges therefore
 * relies on an earlier getCustomizationPages call having built the page.
 */
package com.welredex.textCompleter;

import com.sybase.central.editor.SCEditor;
import com.sybase.customization.CustomizationPage;

/**
 * Class that can be subclassed by a SC Editor
 * in order to provide text completion support.
 */
public class SCEditorWithTextCompleter extends SCEditor {
    // Text completer code
    protected TextCompleter _textCompleter = null;
    protected TextCompleterCustomizationPage _tcCustomizationPage = null;

    /**
     * A null client is ignored and any completer already set is kept; a non-null client replaces
     * it with a new completer.
     */
    public void setTextCompleterClient(TextCompleterClient client) {
        if (client != null) {
            _textCompleter = new TextCompleter(this, client);
        }
    }

    @Override
    public void destroy() {
        if (_textCompleter != null) {
            _textCompleter.destroy();
            _textCompleter = null;
        }

        super.destroy();
    }

    /**
     * Throws IllegalStateException whenever no completer exists, which is the case before any
     * client is set as well as after destroy.
     */
    public void openCompleter() {
        if (null != _textCompleter) {
            _textCompleter.openCompleter();
        } else {
            throw new IllegalStateException(
                        "Text completer invoked after editor was destroyed");
        }
    }

    public void closeCompleter() {
        if (null != _textCompleter) {
            _textCompleter.closeCompleter(false);
        } else {
            throw new IllegalStateException(
                        "Text completer invoked after editor was destroyed");
        }
    }

    public void enableDBISQLSupport() {
        if (_textCompleter != null) {
            _textCompleter.enableDBISQLSupport();
        }
    }

    @Override
    public CustomizationPage[] getCustomizationPages() {
        CustomizationPage[] pages;
        if (_textCompleter != null &&
            _textCompleter.getTextCompleterClient() != null) {
            pages = super.getCustomizationPages();
            // Builds a list one longer than the editor's own pages and puts a new completer page
            // last; each call replaces the page that acceptChanges will read.
            CustomizationPage[] tcPages = new CustomizationPage[pages.length + 1];
            System.arraycopy(pages, 0, tcPages, 0, pages.length);
            _tcCustomizationPage = new TextCompleterCustomizationPage();
            tcPages[pages.length] = _tcCustomizationPage;
            pages = tcPages;
        } else {
            pages = super.getCustomizationPages();
        }
        return pages;
    }

    @Override
    public void acceptChanges() {
        super.acceptChanges();

        if (_textCompleter != null &&
            _textCompleter.getTextCompleterClient() != null) {
            TextCompleter.setSettings(_tcCustomizationPage.getSettings());
        }
    }
}
