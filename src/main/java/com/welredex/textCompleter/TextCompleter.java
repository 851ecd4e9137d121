package com.welredex.textCompleter;

import com.sybase.asa.common.SAHelpManager;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Offers what the client knows (tables and views, columns, procedures, functions, statements and
 * keywords) in a list beside the caret of an editor, and inserts the chosen name in place of the
 * word before the caret.
 */
public class TextCompleter {
    // Setting bits, as TextCompleterCustomizationPage reads and writes them
    static final int SHOW_SYSTEM_OBJECTS = 0x10;
    static final int COMPLETE_IF_SINGLE_MATCH = 0x20;
    static final int QUOTE_NAMES = 0x40;
    static final int SHOW_OWNER_NAMES = 0x80;
    static final int SHOW_TOOL_TIPS = 0x100;
    static final int NOT_AUTOMATIC = 0x400;
    static final int ENTER_KEY_DISABLED = 0x1000;
    private static final int DEFAULT_SETTINGS = COMPLETE_IF_SINGLE_MATCH | SHOW_TOOL_TIPS;
    private static final String SETTINGS_KEY = "settings";

    /**
     * Statement type a client gives getSQLStatements for a statement of the database server.
     */
    public static final int SQL_STATEMENT_TYPE = 0;
    /**
     * Statement type a client gives getSQLStatements for an interactive-SQL statement; these are
     * offered only after enableDBISQLSupport.
     */
    public static final int ISQL_STATEMENT_TYPE = 1;

    /**
     * The system property naming the folder that holds the online help.
     */
    public static final String HELP_FOLDER_PROPERTY = "help.folder";

    private static final String OPEN_ACTION = "textCompleter.open";
    private static final int VISIBLE_ROWS = 10;

    /**
     * Created on the first help request and kept for every later one.
     */
    private static SAHelpManager _helpManager = null;

    private SCEditorWithTextCompleter _editor;
    private TextCompleterClient _client;
    private boolean _dbisqlSupport = false;
    private Listener _listener = new Listener();

    // The open list: its window, the items the client gave and the offset of the replaced word
    private JWindow _window = null;
    private JList<Item> _list = null;
    private Vector<Item> _items = null;
    private int _wordStart;

    /**
     * Binds the initiating key stroke in the editor and watches its typing.
     */
    public TextCompleter(SCEditorWithTextCompleter editor, TextCompleterClient client) {
        _editor = editor;
        _client = client;
        // Bound in the focused map only, so the key stroke opens the list only while the editor
        // itself has focus.
        _editor.getInputMap(JComponent.WHEN_FOCUSED).put(getInitiatingKeyStroke(), OPEN_ACTION);
        _editor.getActionMap().put(OPEN_ACTION, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                openCompleter();
            }
        });
        // One listener instance serves all four roles, so destroy can remove exactly what was
        // added here.
        _editor.addKeyListener(_listener);
        _editor.addCaretListener(_listener);
        _editor.addFocusListener(_listener);
        _editor.getDocument().addDocumentListener(_listener);
    }

    /**
     * Closes the list and unbinds everything the constructor bound.
     */
    public void destroy() {
        // Runs before the editor reference is cleared, because closing still touches the list
        // window; later deferred tasks test for a null editor or a null window and do nothing.
        closeCompleter(false);
        _editor.getInputMap(JComponent.WHEN_FOCUSED).remove(getInitiatingKeyStroke());
        _editor.getActionMap().remove(OPEN_ACTION);
        _editor.removeKeyListener(_listener);
        _editor.removeCaretListener(_listener);
        _editor.removeFocusListener(_listener);
        _editor.getDocument().removeDocumentListener(_listener);
        _editor = null;
        _client = null;
    }

    public TextCompleterClient getTextCompleterClient() {
        return _client;
    }

    /**
     * Adds the interactive-SQL statements to the statements offered.
     */
    public void enableDBISQLSupport() {
        _dbisqlSupport = true;
    }

    /**
     * Opens the list for the word before the caret. With the list already open, it shows the full
     * list, regardless of what was typed.
     */
    public void openCompleter() {
        // With the list open, full asks for an empty prefix, so every item for the same qualifier
        // comes back.
        open(true, _window != null);
    }

    /**
     * Closes the list, first inserting its selected item when insert is set.
     */
    public void closeCompleter(boolean insert) {
        if (_window != null) {
            // Read the selection before the list is dropped; a null item or null text (the
            // empty-list line) inserts nothing.
            Item item = _list.getSelectedValue();
            _window.dispose();
            // Cleared before inserting, so the caret and document events the insertion fires find
            // no open list to narrow.
            _window = null;
            _list = null;
            _items = null;
            if (insert && item != null && item._text != null) {
                insert(item._text);
            }
        }
    }

    /**
     * The settings bits every completer uses, from the user's preferences.
     */
    public static int getSettings() {
        // With nothing stored, single matches complete at once and tool tips are shown.
        return preferences().getInt(SETTINGS_KEY, DEFAULT_SETTINGS);
    }

    public static void setSettings(int settings) {
        preferences().putInt(SETTINGS_KEY, settings);
    }

    private static Preferences preferences() {
        // One per-user node for the package, so every completer shares the same settings.
        return Preferences.userNodeForPackage(TextCompleter.class);
    }

    public static KeyStroke getInitiatingKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
    }

    /**
     * The name of a key with its modifiers (old or extended masks), e.g. "Ctrl+Space".
     */
    public static String getKeyStrokeName(int keyCode, int modifiers) {
        // Passing through KeyStroke turns old modifier masks into extended ones, which
        // getModifiersExText needs; with no modifiers only the key name is returned.
        String mods = InputEvent.getModifiersExText(KeyStroke.getKeyStroke(keyCode, modifiers).getModifiers());
        String key = KeyEvent.getKeyText(keyCode);
        return mods.isEmpty() ? key : mods + "+" + key;
    }

    /**
     * Shows the help topic for the key. As with the other help callers, the modal flag is passed on
     * negated as the help manager's display flag, so only a non-modal request displays help.
     */
    public static void updateHelpWindow(String helpKey, Window window, boolean modal) {
        // Created lazily and kept in a static field, so one help manager serves every completer.
        if (_helpManager == null) {
            _helpManager = new SAHelpManager(System.getProperty(HELP_FOLDER_PROPERTY),
                                             "console_", Long.toString(12L));
        }
        _helpManager.showHelpIndex(helpKey, window, !modal);
    }

    /**
     * Gathers the items for the word before the caret and shows them. An explicit open with a
     * single item completes it at once when that is set; an automatic open with nothing to offer
     * shows nothing.
     */
    private void open(boolean explicit, boolean full) {
        int caret = _editor.getCaretPosition();
        String text = _editor.getText().substring(0, caret);
        int start = caret;
        // Walks back over name characters and dots, so "from dba.emp" with the caret at the end
        // yields the word "dba.emp"; a space or other character stops it.
        while (start > 0 && (isNameChar(text.charAt(start - 1)) || text.charAt(start - 1) == '.')) {
            start--;
        }
        String word = text.substring(start);
        // The last dot splits the qualifier from the partial name being completed; -1 means no
        // qualifier.
        int dot = word.lastIndexOf('.');
        String prefix = full ? "" : unquote(word.substring(dot + 1));
        Vector<Item> items = new Vector<Item>();
        if (dot < 0) {
            addNames(prefix, items);
        } else {
            // The -1 limit keeps empty parts, so "a..x" gives an empty last qualifier and no
            // columns are looked up.
            String[] qualifier = word.substring(0, dot).split("\\.", -1);
            // One part is a table and two are owner and table; three or more parts, or an empty
            // table part, add nothing.
            if (qualifier.length <= 2 && !qualifier[qualifier.length - 1].isEmpty()) {
                addColumns(qualifier.length == 2 ? unquote(qualifier[0]) : null,
                           unquote(qualifier[qualifier.length - 1]), prefix, items);
            }
        }
        // Any open list is closed first, so show builds a fresh window for the new word.
        closeCompleter(false);
        // Only the part after the last dot is replaced: for "dba.em" with the caret at 20, dot is
        // 3 and the start is 20 - 2 = 18.
        _wordStart = caret - (word.length() - dot - 1);
        if (explicit && items.size() == 1 && (getSettings() & COMPLETE_IF_SINGLE_MATCH) != 0) {
            insert(items.get(0)._text);
        } else if (explicit || !items.isEmpty()) {
            // Kept whole so narrow can widen again when typed characters are deleted.
            _items = items;
            show(items);
        }
    }

    /**
     * Narrows the open list to what the word typed since opening starts with; closes it when the
     * caret leaves the word.
     */
    private void narrow() {
        if (_window == null) {
            return;
        }
        int caret = _editor.getCaretPosition();
        // A caret before the start means it left the word; any character that is not a name
        // character (a space or a dot, say) also closes the list.
        String typed = caret < _wordStart ? null : _editor.getText().substring(_wordStart, caret);
        if (typed == null || !typed.chars().allMatch(c -> isNameChar((char)c))) {
            closeCompleter(false);
            return;
        }
        // Matching ignores case and quotes, and is done against each item's name, not its inserted
        // text.
        typed = unquote(typed).toLowerCase();
        Vector<Item> items = new Vector<Item>();
        for (Item item : _items) {
            if (item._name.toLowerCase().startsWith(typed)) {
                items.add(item);
            }
        }
        // When nothing matches, the window stays open and shows the empty-list line.
        show(items);
    }

    /**
     * Tables and views, procedures, built-in functions, system procedures (with system objects),
     * statements and keywords that start with the prefix.
     */
    private void addNames(String prefix, Vector<Item> items) {
        TextCompleterResourcesBase res = TextCompleterResourcesBase.getBundle();
        int settings = getSettings();
        boolean tips = (settings & SHOW_TOOL_TIPS) != 0;
        boolean quote = (settings & QUOTE_NAMES) != 0;
        Vector<String> names = new Vector<String>();
        Vector<String> owners = new Vector<String>();
        Vector<String> types = new Vector<String>();
        Vector<Integer> kinds = new Vector<Integer>();
        Vector<String> pNames = new Vector<String>();
        Vector<String> pTypes = new Vector<String>();

        // The client fills parallel vectors; at() covers a shorter vector or a null entry.
        _client.getTables(null, prefix, TextCompleterClient.SearchType.PREFIX,
                          (settings & SHOW_SYSTEM_OBJECTS) != 0, (settings & SHOW_OWNER_NAMES) != 0,
                          quote, names, owners, types);
        for (int i = 0; i < names.size(); i++) {
            String type = at(types, i).toUpperCase();
            // VIEW is tested first, so "SYSTEM VIEW" is labelled a system view, not a system
            // table.
            String key = type.contains("VIEW")
                         ? (type.contains("SYSTEM") ? TextCompleterResourcesBase.SYSTEM_VIEW
                            : type.contains("MATERIALIZED") ? TextCompleterResourcesBase.MATERIALIZED_VIEW
                            : TextCompleterResourcesBase.VIEW)
                         : type.contains("SYSTEM") ? TextCompleterResourcesBase.SYSTEM_TABLE
                         : type.contains("GLOBAL") ? TextCompleterResourcesBase.GLOBAL_TEMPORARY_TABLE
                         : TextCompleterResourcesBase.TABLE;
            String owner = at(owners, i);
            // Each type key needs a matching "_OWNED_BY" resource for owned objects.
            items.add(new Item(names.get(i), null, owner.isEmpty() ? res.get(key)
                               : res.getFormatted(key + "_OWNED_BY", owner), null));
        }

        names.clear();
        owners.clear();
        _client.getProcedures(null, prefix, TextCompleterClient.SearchType.PREFIX, quote, names, owners);
        for (int i = 0; i < names.size(); i++) {
            if (tips) {
                // Names may come back quoted; the parameter lookup is given the bare name.
                _client.getParameters(unquote(names.get(i)), at(owners, i), pNames, pTypes);
            }
            // signature empties pNames and pTypes, so each item starts from empty vectors.
            items.add(new Item(names.get(i), null,
                               res.getFormatted(TextCompleterResourcesBase.PROCEDURE_OWNED_BY, at(owners, i)),
                               tips ? signature(names.get(i), pNames, pTypes) : null));
        }

        names.clear();
        _client.getBuiltInFunctions(prefix, names, kinds);
        for (int i = 0; i < names.size(); i++) {
            if (tips) {
                _client.getBuiltInFunctionParameters(names.get(i), kinds.get(i), pNames, pTypes);
            }
            items.add(new Item(names.get(i), null, res.get(TextCompleterResourcesBase.SQL_FUNCTION),
                               tips ? signature(names.get(i), pNames, pTypes) : null));
        }

        if ((settings & SHOW_SYSTEM_OBJECTS) != 0) {
            names.clear();
            _client.getSystemProcedures(prefix, names);
            for (String name : names) {
                if (tips) {
                    _client.getSystemProcedureParameters(name, pNames, pTypes);
                }
                items.add(new Item(name, null, res.get(TextCompleterResourcesBase.SYSTEM_PROCEDURE),
                                   tips ? signature(name, pNames, pTypes) : null));
            }
        }

        names.clear();
        // kinds still holds the function kinds and must be emptied before the statements reuse it.
        kinds.clear();
        _client.getSQLStatements(prefix, names, kinds);
        for (int i = 0; i < names.size(); i++) {
            int kind = kinds.get(i);
            // Interactive-SQL statements are offered only after enableDBISQLSupport.
            if (kind != ISQL_STATEMENT_TYPE || _dbisqlSupport) {
                String sql = _client.getSQLStatementSQL(names.get(i), kind);
                // The SQL text is inserted when the client has one, but the statement name stays
                // the name matched while typing.
                items.add(new Item(sql == null ? names.get(i) : sql, names.get(i),
                                   res.get(kind == ISQL_STATEMENT_TYPE ? TextCompleterResourcesBase.ISQL_STATEMENT
                                           : TextCompleterResourcesBase.SQL_STATEMENT),
                                   tips ? _client.getSQLStatementToolTipText(names.get(i), kind) : null));
            }
        }

        Vector<String> keywords = _client.getSQLKeywords(prefix);
        // The client may return no keyword vector at all.
        if (keywords != null) {
            for (String keyword : keywords) {
                items.add(new Item(keyword, null, res.get(TextCompleterResourcesBase.SQL_KEYWORD), null));
            }
        }
    }

    /**
     * Columns of the table (in the owner's schema, when given) that start with the prefix.
     */
    private void addColumns(String owner, String table, String prefix, Vector<Item> items) {
        TextCompleterResourcesBase res = TextCompleterResourcesBase.getBundle();
        boolean tips = (getSettings() & SHOW_TOOL_TIPS) != 0;
        Vector<String> names = new Vector<String>();
        Vector<String> owners = new Vector<String>();
        Vector<String> tables = new Vector<String>();
        Vector<String> types = new Vector<String>();
        _client.getColumns(null, owner, table, prefix, names, owners, tables, types);
        for (int i = 0; i < names.size(); i++) {
            // When the client fills no table names, every column is labelled with the table asked
            // for.
            String inTable = tables.isEmpty() ? table : tables.get(i);
            items.add(new Item(names.get(i), null, at(owners, i).isEmpty()
                               ? res.getFormatted(TextCompleterResourcesBase.COLUMN_IN_TABLE, inTable)
                               : res.getFormatted(TextCompleterResourcesBase.COLUMN_IN_TABLE_WITH_OWNER,
                                                  at(owners, i), inTable),
                               tips ? at(types, i) : null));
        }
    }

    /**
     * Shows the items in the list window below the replaced word, or the empty-list line.
     */
    private void show(Vector<Item> items) {
        // The placeholder has null text so it is never inserted, and an empty name so Item does
        // not read that null text.
        if (items.isEmpty()) {
            KeyStroke ks = getInitiatingKeyStroke();
            items = new Vector<Item>();
            items.add(new Item(null, "", TextCompleterResourcesBase.getBundle().getFormatted(
                               TextCompleterResourcesBase.EMPTY_LIST_ITEM,
                               getKeyStrokeName(ks.getKeyCode(), ks.getModifiers())), null));
        }
        if (_window == null) {
            // A non-focusable window keeps the keyboard in the editor, where the listener steers
            // the list.
            _window = new JWindow(SwingUtilities.getWindowAncestor(_editor));
            _window.setFocusableWindowState(false);
            _list = new JList<Item>();
            _list.setFocusable(false);
            _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _list.setCellRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList<?> list, Object value,
                                int index, boolean isSelected, boolean cellHasFocus) {
                    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    setToolTipText(((Item)value)._toolTip);
                    return this;
                }
            });
            ToolTipManager.sharedInstance().registerComponent(_list);
            _list.addMouseListener(_listener);
            _window.getContentPane().add(new JScrollPane(_list));
        }
        _list.setListData(items);
        _list.setSelectedIndex(0);
        // At most ten rows are shown; pack afterwards sizes the window to them.
        _list.setVisibleRowCount(Math.min(items.size(), VISIBLE_ROWS));
        _window.pack();
        Point p = new Point(0, 0);
        try {
            // Placed just below the start of the replaced word; if that offset cannot be mapped,
            // the list sits at the editor's top left.
            Rectangle2D r = _editor.modelToView2D(_wordStart);
            if (r != null) {
                p.setLocation(r.getX(), r.getMaxY());
            }
        } catch (BadLocationException ex) {
            // Keep the editor's corner
        }
        // Screen coordinates exist only while the editor is showing.
        if (_editor.isShowing()) {
            SwingUtilities.convertPointToScreen(p, _editor);
        }
        _window.setLocation(p);
        _window.setVisible(true);
    }

    /**
     * Replaces the word from where the list opened up to the caret.
     */
    private void insert(String text) {
        int caret = _editor.getCaretPosition();
        // If the caret went back before the word start, the empty range at the caret is replaced
        // instead.
        _editor.select(Math.min(_wordStart, caret), caret);
        _editor.replaceSelection(text);
    }

    private static boolean isNameChar(char c) {
        // Quote characters count as name characters, so a quoted name is read as one word.
        return Character.isLetterOrDigit(c) || "_$#@\"`".indexOf(c) >= 0;
    }

    private static String unquote(String name) {
        return name.replace("\"", "").replace("`", "");
    }

    private static String at(Vector<String> values, int i) {
        // Missing index or null entry both read as "".
        return i < values.size() && values.get(i) != null ? values.get(i) : "";
    }

    /**
     * "name(p1 type1, p2 type2)"; empties the vectors for the next call.
     */
    private static String signature(String name, Vector<String> names, Vector<String> types) {
        // E.g. name "p" with parameters a int and b gives "p(a int, b)".
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < names.size(); i++) {
            sb.append(i > 0 ? ", " : "").append(names.get(i));
            if (!at(types, i).isEmpty()) {
                sb.append(' ').append(types.get(i));
            }
        }
        names.clear();
        types.clear();
        return sb.append(')').toString();
    }

    /**
     * One line of the list: the text inserted, the name compared with what is typed (by default
     * the text's last dotted part, unquoted), its description and tool tip.
     */
    private static class Item {
        String _text;
        String _name;
        String _description;
        String _toolTip;

        Item(String text, String name, String description, String toolTip) {
            _text = text;
            // E.g. text "dba.\"emp\"" gets the name emp.
            _name = name != null ? name : unquote(text.substring(text.lastIndexOf('.') + 1));
            _description = description;
            _toolTip = toolTip;
        }

        public String toString() {
            // The empty-list line has no text and shows its description alone.
            return _text == null ? _description : TextCompleterResourcesBase.getBundle().getFormatted(
                        TextCompleterResourcesBase.OBJECT_WITH_QUALIFIER, _name, _description);
        }
    }

    /**
     * Keys move in and choose from the open list; typing narrows it; "." after a name opens it.
     */
    private class Listener extends MouseAdapter
                           implements KeyListener, CaretListener, DocumentListener, FocusListener {
        public void keyPressed(KeyEvent e) {
            // With no list open, every key goes to the editor unchanged.
            if (_window == null) {
                return;
            }
            int row = _list.getSelectedIndex();
            int last = _list.getModel().getSize() - 1;
            switch (e.getKeyCode()) {
            case KeyEvent.VK_ESCAPE:
                closeCompleter(false);
                break;
            case KeyEvent.VK_ENTER:
                // Not consumed, so the editor still gets the Enter after the list closes.
                if ((getSettings() & ENTER_KEY_DISABLED) != 0) {
                    closeCompleter(false);
                    return;
                }
                closeCompleter(true);
                break;
            case KeyEvent.VK_TAB:
                closeCompleter(true);
                break;
            case KeyEvent.VK_UP:
                row = Math.max(row - 1, 0);
                break;
            case KeyEvent.VK_DOWN:
                row = Math.min(row + 1, last);
                break;
            case KeyEvent.VK_PAGE_UP:
                row = Math.max(row - VISIBLE_ROWS, 0);
                break;
            case KeyEvent.VK_PAGE_DOWN:
                row = Math.min(row + VISIBLE_ROWS, last);
                break;
            // Other keys reach the editor; the caret change they cause narrows the list.
            default:
                return;
            }
            // Consumed so the editor neither moves its caret nor inserts a tab or newline.
            e.consume();
            // Escape, Enter and Tab have already closed the list.
            if (_list != null) {
                _list.setSelectedIndex(row);
                _list.ensureIndexIsVisible(row);
            }
        }

        public void keyTyped(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
        }

        public void caretUpdate(CaretEvent e) {
            // Deferred so narrow reads the caret and text once the current edit has finished.
            SwingUtilities.invokeLater(() -> narrow());
        }

        public void insertUpdate(DocumentEvent e) {
            int offset = e.getOffset();
            // Only single-character inserts, as in typing, with a character before them can open
            // the list automatically.
            if (e.getLength() == 1 && offset > 0 && (getSettings() & NOT_AUTOMATIC) == 0) {
                // Only the typed character and the one before it are read
                String text;
                try {
                    text = e.getDocument().getText(offset - 1, 2);
                } catch (BadLocationException ex) {
                    return;
                }
                // A dot typed right after a name character, as in "emp.", opens the column list.
                if (text.charAt(1) == '.' && isNameChar(text.charAt(0))) {
                    SwingUtilities.invokeLater(() -> {
                        // Deferred out of the document notification; opens only if the editor
                        // still exists and the caret sits just after the dot.
                        if (_editor != null && _editor.getCaretPosition() == offset + 1) {
                            open(false, false);
                        }
                    });
                }
            }
        }

        public void removeUpdate(DocumentEvent e) {
        }

        public void changedUpdate(DocumentEvent e) {
        }

        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {
            // Temporary focus losses keep the list open.
            if (!e.isTemporary()) {
                closeCompleter(false);
            }
        }

        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
                closeCompleter(true);
            }
        }
    }
}
