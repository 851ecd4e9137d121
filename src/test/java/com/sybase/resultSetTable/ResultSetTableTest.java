package com.sybase.resultSetTable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The result-set grid over a MariaDB table with a primary key, a long text and a binary column,
 * cut at 10 characters and 4 bytes, with a client that runs callbacks on a worker thread.
 */
public class ResultSetTableTest
{
    /**
     * Any existing database of this name is dropped on every run.
     */
    private static final String DB = "bk_rst_test";
    private static Connection _conn;
    private static File _configDir;
    private JFrame _frame;
    private NullAwareTable _nat;

    @BeforeClass
    public static void setUpClass() throws Exception
    {
        _configDir = Files.createTempDirectory("rst").toFile();
        System.setProperty("user.configuration.dir", _configDir.getPath());
        // A history of earlier searches, read back by the first Find
        Files.write(new File(_configDir, ".rstfind12").toPath(),
                    "earlier\u001folder\tearlier\t0\t0\t0\t0\t20\t20\t450\t220".getBytes(StandardCharsets.UTF_8));
        // db.url, db.user and db.password override the local default connection.
        _conn = DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://127.0.0.1:3306/test"),
                                            System.getProperty("db.user", "root"), System.getProperty("db.password", ""));
        try(Statement s = _conn.createStatement())
        {
            s.execute("DROP DATABASE IF EXISTS " + DB);
            s.execute("CREATE DATABASE " + DB);
        }
        // Lets the unqualified table t resolve in the test database.
        _conn.setCatalog(DB);
    }

    @AfterClass
    public static void tearDownClass() throws Exception
    {
        try(Statement s = _conn.createStatement())
        {
            s.execute("DROP DATABASE " + DB);
        }
        _conn.close();
    }

    @Before
    public void setUp() throws Exception
    {
        try(Statement s = _conn.createStatement())
        {
            s.execute("DROP TABLE IF EXISTS t");
            s.execute("CREATE TABLE t (id INT PRIMARY KEY, txt TEXT DEFAULT 'none', bin BLOB)");
            // Row 1's text is 24 characters and its blob 5 bytes, both longer than the
            // 10-character and 4-byte cuts. Row 3's bin is NULL.
            s.execute("INSERT INTO t VALUES (1, 'Hello world, a long text', X'0102ABCDEF'), (2, 'hello', X'00'), (3, 'HELLO', NULL)");
        }
        show("SELECT id, txt, bin FROM t ORDER BY id");
    }

    void show(String query) throws Exception
    {
        edt(() -> {
            try(Statement s = _conn.createStatement(); ResultSet rs = s.executeQuery(query))
            {
                // Each callback runs on a new thread, off the event thread. 10 and 4 are the
                // character and byte cuts.
                ResultSetTable rst = new ResultSetTable(rs, (table, callback) -> new Thread(callback).start(), 10, 4);
                // The grid is taken as the view of the scroll pane that is the table's first
                // child. The casts fail if that layout changes.
                _nat = (NullAwareTable)((JScrollPane)rst.getComponent(0)).getViewport().getView();
                _frame = new JFrame();
                _frame.add(rst);
                _frame.setSize(600, 300);
                _frame.setVisible(true);
            }
            return null;
        });
    }

    @After
    public void tearDown() throws Exception
    {
        edt(() -> {
            // Closing Find this way writes the search history, which historyIsReadAndSaved reads
            // back.
            FindDialog.closeIfOpen();
            for(Window w : Window.getWindows())
                w.dispose();
            return null;
        });
    }

    // Swing helpers: the test thread waits while dialogs run modally on the event thread

    /** Runs c on the event thread; a wait of over 30 seconds (a hung event thread) fails the test instead of stopping the run */
    static <T> T edt(Callable<T> c) throws Exception
    {
        FutureTask<T> task = new FutureTask<T>(c);
        // invokeLater rather than invokeAndWait, so the wait can time out. After 30 seconds get
        // throws TimeoutException.
        SwingUtilities.invokeLater(task);
        try
        {
            return task.get(30, TimeUnit.SECONDS);
        }
        catch(ExecutionException e)
        {
            // Errors such as assertion failures are rethrown unwrapped. Call can throw only
            // Exception or Error, so the cast holds.
            if(e.getCause() instanceof Error)
                throw (Error)e.getCause();
            throw (Exception)e.getCause();
        }
    }

    /** Clicks later, as the click may open a modal dialog */
    static void click(AbstractButton b)
    {
        SwingUtilities.invokeLater(b::doClick);
    }

    static <T> T waitFor(Callable<T> c) throws Exception
    {
        // Polls at most 200 times, 50 ms apart, about 10 seconds plus run time. Null and
        // Boolean.FALSE count as not yet.
        for(int i = 0; i < 200; i++)
        {
            T t = edt(c);
            if(t != null && !Boolean.FALSE.equals(t))
                return t;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Component> T find(Container c, Class<T> cls, String text)
    {
        for(Component child : c.getComponents())
        {
            // With text given, only buttons of exactly that text match. The search is depth-first
            // and still descends into non-matching children.
            if(cls.isInstance(child) && (text == null || (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()))))
                return cls.cast(child);
            if(child instanceof Container)
            {
                T t = find((Container)child, cls, text);
                if(t != null)
                    return t;
            }
        }
        return null;
    }

    static <T extends Window> T window(Class<T> cls) throws Exception
    {
        return waitFor(() -> {
            for(Window w : Window.getWindows())
                if(cls.isInstance(w) && w.isVisible())
                    return cls.cast(w);
            return null;
        });
    }

    /** The component of the class in a dialog on show */
    static <T extends Component> T inDialog(Class<T> cls) throws Exception
    {
        return waitFor(() -> {
            for(Window w : Window.getWindows())
                if(w instanceof JDialog && w.isVisible() && find((JDialog)w, cls, null) != null)
                    return find((JDialog)w, cls, null);
            return null;
        });
    }

    /** The message of the option pane on show; it is then closed */
    static String closeMessage() throws Exception
    {
        JOptionPane pane = inDialog(JOptionPane.class);
        String message = String.valueOf(pane.getMessage());
        edt(() -> {
            // Disposing the pane's window ends the modal wait in the code that showed it.
            SwingUtilities.getWindowAncestor(pane).dispose();
            return null;
        });
        return message;
    }

    /** Answers the option pane on show with the given option */
    static void answer(int option) throws Exception
    {
        JOptionPane pane = inDialog(JOptionPane.class);
        edt(() -> {
            // Setting the value closes the pane's dialog and becomes the answer returned to the
            // code that showed it.
            pane.setValue(option);
            return null;
        });
    }

    void key(int keyCode, int modifiers) throws Exception
    {
        edt(() -> {
            // Dispatched straight to the grid rather than through focus, so its key bindings run
            // even when the frame lacks focus.
            _nat.dispatchEvent(new KeyEvent(_nat, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    /** Opens the cell's long-value menu with Ctrl+Shift+F10 and chooses View in Window */
    LongValueDialog view(int row, int col) throws Exception
    {
        edt(() -> {
            _nat.changeSelection(row, col, false, false);
            return null;
        });
        key(KeyEvent.VK_F10, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        return chooseView();
    }

    LongValueDialog chooseView() throws Exception
    {
        chooseMenuItem("View in Window");
        return window(LongValueDialog.class);
    }

    static void chooseMenuItem(String text) throws Exception
    {
        // Waits until a menu is open. The first element of the selected path is the popup.
        MenuElement[] path = waitFor(() -> MenuSelectionManager.defaultManager().getSelectedPath().length > 0
                                           ? MenuSelectionManager.defaultManager().getSelectedPath() : null);
        click(find((JPopupMenu)path[0], AbstractButton.class, text));
    }

    /** Picks the file in the file chooser on show */
    static void chooseFile(File file) throws Exception
    {
        JFileChooser chooser = inDialog(JFileChooser.class);
        edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
    }

    LongValueButton beginUpdate(int row, int col) throws Exception
    {
        edt(() -> {
            _nat.changeSelection(row, col, false, false);
            return _nat.getResultSetTable().beginUpdate();
        });
        // While the row is updated, the cell's editor is the long-value button
        return waitFor(() -> _nat.getEditorComponent() instanceof LongValueButton ? (LongValueButton)_nat.getEditorComponent() : null);
    }

    static JTextArea viewText(LongValueDialog d, String expected) throws Exception
    {
        return waitFor(() -> {
            JTextArea area = find(d, JTextArea.class, null);
            // The full value may arrive later from the worker-thread callback, so the text is
            // awaited, not only the area.
            return area != null && area.getText().equals(expected) ? area : null;
        });
    }

    String dbText(int id) throws Exception
    {
        try(Statement s = _conn.createStatement(); ResultSet rs = s.executeQuery("SELECT txt FROM t WHERE id = " + id))
        {
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    public void viewShowsTruncatedTextInFullAndMovesBetweenRows() throws Exception
    {
        // The first 10 of the 24 characters.
        assertEquals("Hello worl", edt(() -> _nat.getValueAt(0, 1).toString()));
        LongValueDialog d = view(0, 1);
        assertEquals("Value of Column \"txt\"", d.getTitle());
        viewText(d, "Hello world, a long text");
        click(find(d, AbstractButton.class, "Next Row"));
        viewText(d, "hello");
        // Next Row also moves the grid's selection from row 0 to row 1.
        assertEquals(1, (int)edt(() -> _nat.getSelectedRow()));
        click(find(d, AbstractButton.class, "Previous Row"));
        JTextArea area = viewText(d, "Hello world, a long text");
        assertTrue(!area.isEditable());
        click(find(d, AbstractButton.class, "OK"));
        waitFor(() -> !d.isVisible());
    }

    @Test
    public void binaryValueShowsInHex() throws Exception
    {
        // "0x" and the first 4 of the 5 bytes, in lowercase hex.
        assertEquals("0x0102abcd", edt(() -> _nat.getValueAt(0, 2).toString()));
        LongValueDialog d = view(0, 2);
        // The dialog shows all 5 bytes after an offset column.
        viewText(d, "00000000  01 02 ab cd ef");
        click(find(d, AbstractButton.class, "OK"));
    }

    @Test
    public void failedFetchIsReportedAndTheKnownPartShown() throws Exception
    {
        try(Statement s = _conn.createStatement())
        {
            // The grid has already read the row, so fetching the full text finds nothing. Only the
            // first 10 characters it holds can be shown.
            s.execute("DELETE FROM t WHERE id = 1");
        }
        LongValueDialog d = view(0, 1);
        assertEquals("The value of column txt could not be read in full from the database.", closeMessage());
        viewText(d, "Hello worl");
        click(find(d, AbstractButton.class, "OK"));
    }

    /**
     * A long text is saved through a file, a short one in memory; each with the newline format
     * chosen, and Next Row saves on Yes before it moves on.
     */
    @Test
    public void editedTextIsSavedWithChosenNewlineFormat() throws Exception
    {
        LongValueDialog d = editFirstRowThenSaveAndMove("first line\nsecond line");
        assertEquals("Edit Value of Column \"txt\"", d.getTitle());
        chooseNewline("Windows format (carriage return and line feed)");
        // The dialog reaches row 1's "hello" only after the save.
        viewText(d, "hello");
        assertEquals("first line\r\nsecond line", dbText(1));
        edt(() -> {
            find(d, JTextArea.class, null).setText("a\nb");
            return null;
        });
        // OK with changed text asks for the format again. The Macintosh format gives a lone \r.
        click(find(d, AbstractButton.class, "OK"));
        chooseNewline("Macintosh format (carriage return)");
        waitFor(() -> !d.isVisible());
        assertEquals("a\rb", dbText(2));
        // "first line" is exactly 10 characters, so the cell shows the cut, not text up to the
        // newline.
        assertEquals("first line", edt(() -> _nat.getValueAt(0, 1).toString()));
    }

    /** While row 0 is updated, edits its text in View in Window, then presses Next Row and answers Yes to saving */
    LongValueDialog editFirstRowThenSaveAndMove(String text) throws Exception
    {
        click(beginUpdate(0, 1));
        LongValueDialog d = chooseView();
        JTextArea area = viewText(d, "Hello world, a long text");
        edt(() -> {
            area.setText(text);
            return null;
        });
        // Restarted after the dialog opened, so Next Row keeps the update going
        waitFor(() -> _nat.isEditing());
        click(find(d, AbstractButton.class, "Next Row"));
        answer(JOptionPane.YES_OPTION);
        return d;
    }

    /** A save cancelled in the newline-format dialog keeps Next Row on the row with the edit */
    @Test
    public void cancelledSaveKeepsTheRowAndTheEdit() throws Exception
    {
        LongValueDialog d = editFirstRowThenSaveAndMove("x\ny");
        SelectNewlineFormatDialog n = window(SelectNewlineFormatDialog.class);
        click(find(n, AbstractButton.class, "Cancel"));
        waitFor(() -> !n.isVisible());
        assertEquals("0 x\ny", edt(() -> _nat.getSelectedRow() + " " + find(d, JTextArea.class, null).getText()));
    }

    /**
     * Save to File writes the value in full; while the row is updated, Load from File and Set to
     * DEFAULT change cells that completeEditing writes.
     */
    @Test
    public void longValueMenuSavesLoadsAndSetsDefault() throws Exception
    {
        File saved = new File(_configDir, "saved.txt"), loaded = new File(_configDir, "loaded.bin");
        // Six bytes, more than the 4-byte cut, so the cell later shows only 0x09080706.
        Files.write(loaded.toPath(), new byte[]{9, 8, 7, 6, 5, 4});
        edt(() -> {
            _nat.changeSelection(0, 1, false, false);
            return null;
        });
        key(KeyEvent.VK_F10, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        chooseMenuItem("Save to File");
        chooseFile(saved);
        // The file holds the full 24-character text, not the 10 shown in the cell.
        waitFor(() -> saved.exists() && new String(Files.readAllBytes(saved.toPath())).equals("Hello world, a long text"));

        click(beginUpdate(1, 2));
        chooseMenuItem("Load from File");
        chooseFile(loaded);
        // Until completeEditing, the cell holds an RSTFile naming the file, not its bytes.
        waitFor(() -> _nat.getValueAt(1, 2) instanceof RSTFile);
        assertEquals("(File: loaded.bin)", edt(() -> _nat.getValueAt(1, 2).toString()));
        edt(() -> {
            _nat.changeSelection(1, 1, false, false);
            return null;
        });
        key(KeyEvent.VK_F10, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        chooseMenuItem("Set to DEFAULT");
        // DEFAULT is compared by identity.
        waitFor(() -> _nat.getValueAt(1, 1) == DefaultValue.DEFAULT);
        // One completeEditing writes both changed cells of row 1, which is id 2.
        assertTrue(edt(() -> _nat.getResultSetTable().completeEditing()));
        try(Statement s = _conn.createStatement(); ResultSet rs = s.executeQuery("SELECT txt, bin FROM t WHERE id = 2"))
        {
            rs.next();
            assertEquals("none", rs.getString(1));
            assertArrayEquals(new byte[]{9, 8, 7, 6, 5, 4}, rs.getBytes(2));
        }
        // The row is read back
        assertEquals("none 0x09080706", edt(() -> _nat.getValueAt(1, 1) + " " + _nat.getValueAt(1, 2)));
    }

    @Test
    public void rowOfAComputedColumnCantBeUpdated() throws Exception
    {
        // The CONCAT column has no source table, so the row has none to update.
        show("SELECT id, CONCAT(txt, '!') AS c FROM t ORDER BY id");
        edt(() -> {
            _nat.changeSelection(0, 0, false, false);
            return null;
        });
        // beginUpdate shows a modal message here, so it is queued instead of run through edt,
        // which would wait on it.
        SwingUtilities.invokeLater(() -> _nat.getResultSetTable().beginUpdate());
        assertEquals("The row cannot be updated because the table it comes from is unknown.", closeMessage());
        // -1 means no row is being updated.
        assertEquals(-1, (int)edt(() -> ((ResultSetTableModel)_nat.getModel()).getUpdateRow()));
    }

    static void chooseNewline(String format) throws Exception
    {
        SelectNewlineFormatDialog n = window(SelectNewlineFormatDialog.class);
        edt(() -> {
            find(n, AbstractButton.class, format).setSelected(true);
            return null;
        });
        click(find(n, AbstractButton.class, "OK"));
    }

    // Find

    FindDialog openFind(String text, boolean matchCase, boolean wholeWord, boolean regexp, boolean up) throws Exception
    {
        edt(() -> {
            // Every search starts from cell 0,0.
            _nat.changeSelection(0, 0, false, false);
            return null;
        });
        key(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
        FindDialog f = window(FindDialog.class);
        edt(() -> {
            ((JTextComponent)find(f, com.sybase.util.MRUComboBox.class, null).getEditor().getEditorComponent()).setText(text);
            find(f, AbstractButton.class, "Match case").setSelected(matchCase);
            find(f, AbstractButton.class, "Match whole word only").setSelected(wholeWord);
            find(f, AbstractButton.class, "Use regular expressions").setSelected(regexp);
            find(f, AbstractButton.class, "Search up").setSelected(up);
            return null;
        });
        return f;
    }

    String findNext(FindDialog f) throws Exception
    {
        edt(() -> {
            // A Find Next that finds a match opens no dialog, so it can be clicked synchronously
            // here. The not-found case at 689 uses click.
            find(f, AbstractButton.class, "Find Next").doClick();
            return null;
        });
        return selected();
    }

    String selected() throws Exception
    {
        return edt(() -> _nat.getSelectedRow() + "," + _nat.getSelectedColumn());
    }

    @Test
    public void findLandsOnTheMatchingCell() throws Exception
    {
        // Cells: row 0 "1" "Hello worl" 0x0102abcd, row 1 "2" "hello" 0x00, row 2 "3" "HELLO" null
        assertEquals("0,1", findNext(openFind("hello", false, false, false, false)));
        // Match case skips "Hello worl" and finds "hello".
        assertEquals("1,1", findNext(openFind("hello", true, false, false, false)));
        assertEquals("2,1", findNext(openFind("HELLO", true, true, false, false)));
        // With whole word and no match case, row 0's "Hello worl" does not match, but row 1's
        // "hello" does.
        assertEquals("1,1", findNext(openFind("hello", false, true, false, false)));
        assertEquals("0,1", findNext(openFind("h.*o", false, false, true, false)));
        // The expression is matched against the displayed text. Anchored, it matches "0x00" but
        // not "0x0102abcd".
        assertEquals("1,2", findNext(openFind("^0x0+$", false, false, true, false)));
        // Searching up from row 0 wraps to the last row.
        assertEquals("2,1", findNext(openFind("hello", false, false, false, true)));
    }

    @Test
    public void findNextRepeatsTheSearchAndReportsTheEnd() throws Exception
    {
        FindDialog f = openFind("hello", false, false, false, false);
        assertEquals("0,1", findNext(f));
        edt(() -> {
            FindDialog.closeIfOpen();
            return null;
        });
        // F3 repeats the last search from the current cell with the dialog closed.
        key(KeyEvent.VK_F3, 0);
        assertEquals("1,1", selected());
        key(KeyEvent.VK_F3, 0);
        assertEquals("2,1", selected());
    }

    /** Find Again of a text in no cell, with the dialog closed, ends instead of searching on */
    @Test(timeout = 30000)
    public void findAgainOfATextInNoCellReportsTheEnd() throws Exception
    {
        FindDialog f = openFind("wombat", false, false, false, false);
        click(find(f, AbstractButton.class, "Find Next"));
        assertEquals("The search is complete. The search text was not found.", closeMessage());
        edt(() -> {
            FindDialog.closeIfOpen();
            return null;
        });
        // The not-found message is modal, so the key press is queued rather than sent through edt.
        SwingUtilities.invokeLater(() -> _nat.dispatchEvent(new KeyEvent(_nat, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                                                                         KeyEvent.VK_F3, KeyEvent.CHAR_UNDEFINED)));
        assertEquals("The search is complete. The search text was not found.", closeMessage());
    }

    @Test
    public void badRegularExpressionIsReported() throws Exception
    {
        FindDialog f = openFind("(", false, false, true, false);
        click(find(f, AbstractButton.class, "Find Next"));
        // The text after the newline comes from java.util.regex's PatternSyntaxException.
        assertTrue(closeMessage().startsWith("The regular expression is not valid.\nUnclosed group"));
    }

    @Test
    public void historyIsReadAndSaved() throws Exception
    {
        FindDialog f = openFind("abc", false, false, false, false);
        // Earlier searches of this run may stand before those read from the file
        com.sybase.util.MRUComboBox combo = find(f, com.sybase.util.MRUComboBox.class, null);
        // Entries read from the file come last, in file order: "earlier", then "older".
        assertTrue(edt(() -> combo.getItemCount() >= 2 && "older".equals(combo.getItemAt(combo.getItemCount() - 1))
                             && "earlier".equals(combo.getItemAt(combo.getItemCount() - 2))));
        findNext(f);
        edt(() -> {
            FindDialog.closeIfOpen();
            return null;
        });
        String saved = new String(Files.readAllBytes(new File(_configDir, ".rstfind12").toPath()), StandardCharsets.UTF_8);
        // The new search "abc" leads the saved list ahead of those read, and it follows the list
        // in the next field.
        assertTrue(saved, saved.startsWith("abc\u001f") && saved.contains("earlier\u001folder\tabc\t0\t0\t0\t0\t"));
    }
}
