/*
 * Tests the SQL text completer end to end against a live database reached over JDBC:
 * DatabaseMetaDataHelper's pattern searches first, then an SCEditorWithTextCompleter in a visible
 * frame whose completer list is read out of whichever JWindow is showing, and last the
 * customization page and its help. The test tables and the connection are made once for the class,
 * while each test gets a new editor wired to the Client below, which answers table, column and
 * statement lookups from that database. Every editor action runs on the event dispatch thread and
 * is followed by flush, so a test reads the list and text only after the completer has reacted.
 * TextCompleter settings are static, so each test sets the bits it needs and the class puts back
 * the starting value at the end.
 */
package com.welredex.textCompleter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.asa.common.SAHelpManagerTest;
import com.sybase.customization.CustomizationPage;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextCompleterTest {
    /**
     * Name of the test database; it is dropped and recreated for the class, and it shows up as the
     * owner in expected items such as dept (Table owned by bk_tc_test).
     */
    private static final String DB = "bk_tc_test";
    /**
     * One connection shared by the whole class; the helper and the Client's lookups run on it, and
     * dropDatabase closes it.
     */
    private static Connection _conn;
    private static DatabaseMetaDataHelper _helper;
    /**
     * TextCompleter settings are static and outlive this class, so the value found at start is put
     * back in dropDatabase.
     */
    private static int _savedSettings;

    private JFrame _frame;
    private SCEditorWithTextCompleter _editor;

    /**
     * The names come in pairs that differ only where a LIKE wildcard sits: a_b with axb, c%d with
     * cxd, p_1 with px1, so an unescaped pattern matches both and an escaped one only the first;
     * employees and emp_hist share the prefix emp for the completion tests.
     */
    @BeforeClass
    public static void createDatabase() throws Exception {
        _conn = connect();
        try (Statement s = _conn.createStatement()) {
            s.execute("drop database if exists " + DB);
            s.execute("create database " + DB);
            s.execute("use " + DB);
            s.execute("create table employees (emp_id int primary key, emp_name varchar(40))");
            s.execute("create table emp_hist (emp_id int, changed date)");
            s.execute("create table dept (dept_id int)");
            s.execute("create table a_b (x int)");
            s.execute("create table axb (y int)");
            // Backquoted because % can't appear in a bare identifier.
            s.execute("create table `c%d` (z int)");
            s.execute("create table cxd (z int)");
            s.execute("create procedure p_1(in q int, out r varchar(10)) begin set r = 'a'; end");
            s.execute("create procedure px1() begin end");
        }
        // The helper is built once the tables exist and is shared by every test and the Client.
        _helper = DatabaseMetaDataHelper.getHelper(_conn);
        _savedSettings = TextCompleter.getSettings();
    }

    /**
     * JDBC URL, user and password come from the db.url, db.user and db.password system properties,
     * falling back to a local server with an empty password.
     */
    static Connection connect() throws SQLException {
        return DriverManager.getConnection(System.getProperty("db.url", "jdbc:mariadb://127.0.0.1:3306/test"),
                                           System.getProperty("db.user", "root"), System.getProperty("db.password", ""));
    }

    @AfterClass
    public static void dropDatabase() throws Exception {
        // Settings are restored before the drop, so a failing drop still leaves them as they were.
        TextCompleter.setSettings(_savedSettings);
        try (Statement s = _conn.createStatement()) {
            s.execute("drop database if exists " + DB);
        }
        _conn.close();
    }

    @Before
    public void showEditor() throws Exception {
        // Built and shown on the event dispatch thread, and invokeAndWait returns only once that
        // is done, so each test starts with a showing editor whose completer asks the test Client.
        SwingUtilities.invokeAndWait(() -> {
            _editor = new SCEditorWithTextCompleter();
            _editor.setTextCompleterClient(new Client());
            _frame = new JFrame();
            _frame.add(_editor);
            _frame.setSize(400, 300);
            _frame.setVisible(true);
        });
    }

    @After
    public void closeEditor() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            _editor.destroy();
            _frame.dispose();
        });
    }

    // DatabaseMetaDataHelper

    @Test
    public void escapedPatternsFindOnlyTheNamesHoldingWildcards() throws Exception {
        // Escaped, a_b matches only itself; unescaped, the _ also matches the x of axb, and since
        // the order of those two rows is not asserted they are compared as a set.
        assertEquals(List.of("a_b"), names(_helper.getTables(DB, null, escape("a_b"), null), "TABLE_NAME"));
        assertEquals(Set.of("a_b", "axb"), new HashSet<String>(names(_helper.getTables(DB, null, "a_b", null), "TABLE_NAME")));
        assertEquals(List.of("c%d"), names(_helper.getTables(DB, null, escape("c%d"), null), "TABLE_NAME"));
        assertEquals(List.of("p_1"), names(_helper.getProcedures(DB, null, escape("p_1")), "PROCEDURE_NAME"));
        // Both parameters, in and out, come back in the order declared.
        assertEquals(List.of("q", "r"), names(_helper.getProcedureColumns(DB, null, escape("p_1"), "%"), "COLUMN_NAME"));
        // A column pattern works on its own: emp% matches both columns of employees.
        assertEquals(List.of("emp_id", "emp_name"), names(_helper.getColumns(DB, null, "employees", "emp%"), "COLUMN_NAME"));
        // The escaped table pattern finds a_b, whose only column is x, so asking for y, a column
        // of axb, gives no rows.
        assertEquals(List.of(), names(_helper.getColumns(DB, null, escape("a_b"), "y"), "COLUMN_NAME"));
    }

    /** The cache keeps no connection that its caller has closed and dropped */
    @Test
    public void aDroppedConnectionIsFreed() throws Exception {
        // A second connection, so closing it leaves the class's own connection working.
        Connection c = connect();
        assertNotNull(DatabaseMetaDataHelper.getHelper(c));
        java.lang.ref.WeakReference<Connection> ref = new java.lang.ref.WeakReference<Connection>(c);
        c.close();
        // Dropping the local leaves the WeakReference as the test's only hold on the connection.
        c = null;
        // Up to 100 collections 20 ms apart, about 2 seconds, stopping as soon as the reference is
        // cleared.
        for (int i = 0; i < 100 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(ref.get());
    }

    // TextCompleter

    @Test
    public void listsMatchingTablesAndInsertsTheChosenOne() throws Exception {
        // With no setting bits nothing is quoted or qualified and Enter completes.
        TextCompleter.setSettings(0);
        type("select * from emp");
        open();
        // The prefix emp matches two tables whose listed order is not asserted; one Down from the
        // first item selects items.get(1), and Enter replaces the typed emp with that item's name,
        // the text before its first space.
        List<String> items = items();
        assertEquals(Set.of("emp_hist (Table owned by bk_tc_test)", "employees (Table owned by bk_tc_test)"),
                     new HashSet<String>(items));
        key(KeyEvent.VK_DOWN, 0);
        key(KeyEvent.VK_ENTER, 0);
        assertEquals("select * from " + items.get(1).split(" ")[0], text());
        // Completing closes the list.
        assertNull(list());
    }

    @Test
    public void quotesAndQualifiesWithTheOwnerWhenSet() throws Exception {
        // QUOTE_NAMES and SHOW_OWNER_NAMES reach the Client as quoteNames and showOwner, which
        // backquote both parts and join them with a dot; the list still shows the bare name, and
        // Tab completes like Enter.
        TextCompleter.setSettings(TextCompleter.QUOTE_NAMES | TextCompleter.SHOW_OWNER_NAMES);
        type("dep");
        open();
        assertEquals(List.of("dept (Table owned by bk_tc_test)"), items());
        key(KeyEvent.VK_TAB, 0);
        assertEquals("`bk_tc_test`.`dept`", text());
    }

    @Test
    public void aDotAfterATableListsItsColumnsAndTypingNarrows() throws Exception {
        TextCompleter.setSettings(TextCompleter.SHOW_TOOL_TIPS);
        type("employees");
        type(".");
        // With NOT_AUTOMATIC unset, typing the dot after a table name opens the column list
        // without open().
        assertEquals(List.of("emp_id (Column in bk_tc_test.employees)", "emp_name (Column in bk_tc_test.employees)"), items());
        // Typing while the list shows narrows it by the text after the dot: emp_n leaves one
        // column.
        type("emp_n");
        assertEquals(List.of("emp_name (Column in bk_tc_test.employees)"), items());
        // The tool tip is the column type, lower-cased by Client.getColumns.
        assertEquals("varchar", toolTip(0));
        key(KeyEvent.VK_ESCAPE, 0);
        assertNull(list());
        open();
        assertNotNull(list());
        // A space closes the list and goes in as plain text, so nothing is completed.
        type(" ");
        assertNull(list());
        assertEquals("employees.emp_n ", text());

        // With a database and table before the column, Client.getColumns gets bk_tc_test as
        // schema, and ch matches only changed.
        type("bk_tc_test.emp_hist.ch");
        open();
        key(KeyEvent.VK_ENTER, 0);
        assertEquals("employees.emp_n bk_tc_test.emp_hist.changed", text());
    }

    @Test
    public void settingsChangeWhatTheKeysDo() throws Exception {
        // COMPLETE_IF_SINGLE_MATCH inserts a lone match without showing the list, NOT_AUTOMATIC
        // keeps the dot from opening it, and ENTER_KEY_DISABLED makes Enter close the list and
        // type a newline instead.
        TextCompleter.setSettings(TextCompleter.COMPLETE_IF_SINGLE_MATCH | TextCompleter.NOT_AUTOMATIC
                                  | TextCompleter.ENTER_KEY_DISABLED);
        type("dep");
        open();
        assertNull(list());
        assertEquals("dept", text());
        type(".");
        assertNull(list());
        // Ctrl+Space opens the completer by hand, and the single column of dept is inserted at
        // once.
        key(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
        assertEquals("dept.dept_id", text());
        type(" emp");
        open();
        // Two matches still show the list even with COMPLETE_IF_SINGLE_MATCH.
        assertEquals(2, items().size());
        key(KeyEvent.VK_ENTER, 0);
        assertNull(list());
        assertEquals("dept.dept_id emp\n", text());
    }

    @Test
    public void noMatchShowsTheEmptyItemAndTheKeyAgainShowsTheFullList() throws Exception {
        TextCompleter.setSettings(0);
        type("dept.zz");
        open();
        // No column of dept starts with zz, so the list holds a single placeholder item.
        assertEquals(List.of("(No matches. Press Ctrl+Space for full list.)"), items());
        key(KeyEvent.VK_ENTER, 0);
        // Enter on the placeholder leaves the text alone.
        assertEquals("dept.zz", text());
        open();
        // Ctrl+Space while the list shows lists every column of dept, ignoring zz, and Enter then
        // replaces zz with the chosen column.
        key(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
        assertEquals(List.of("dept_id (Column in bk_tc_test.dept)"), items());
        key(KeyEvent.VK_ENTER, 0);
        assertEquals("dept.dept_id", text());
    }

    @Test
    public void interactiveStatementsOnlyWithDBISQLSupport() throws Exception {
        TextCompleter.setSettings(0);
        type("s");
        open();
        // The Client offers both statements for s, since it compares in upper case, but the one of
        // ISQL_STATEMENT_TYPE is left out until enableDBISQLSupport.
        assertEquals(List.of("SELECT (SQL statement)"), items());
        key(KeyEvent.VK_ESCAPE, 0);
        SwingUtilities.invokeAndWait(() -> _editor.enableDBISQLSupport());
        open();
        assertEquals(List.of("SELECT (SQL statement)", "SET OPTION (Interactive SQL statement)"), items());
        key(KeyEvent.VK_ENTER, 0);
        // Enter inserts the statement's text from getSQLStatementSQL in place of the typed s.
        assertEquals("SELECT * FROM ", text());
    }

    @Test
    public void destroyUnbindsTheKey() throws Exception {
        // After destroy, Ctrl+Space neither opens a list nor changes the text.
        SwingUtilities.invokeAndWait(() -> _editor.destroy());
        type("dep");
        key(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
        assertNull(list());
        assertEquals("dep", text());
    }

    // TextCompleterCustomizationPage

    @Test
    public void pageSettingsSurviveInitializeAndAcceptChanges() throws Exception {
        // 0x452 in all; after initialize the page reports 0x450, without the 0x2 bit.
        TextCompleter.setSettings(0x10 | 0x40 | 0x400 | 0x2);
        SwingUtilities.invokeAndWait(() -> {
            CustomizationPage[] pages = _editor.getCustomizationPages();
            assertEquals(1, pages.length);
            TextCompleterCustomizationPage page = (TextCompleterCustomizationPage)pages[0];
            assertEquals("Text Completion", page.getTitle());
            page.initialize();
            assertEquals(0x10 | 0x40 | 0x400, page.getSettings());
            button(page, "Show tool tips").doClick();
            button(page, "Open automatically").doClick();
            button(page, "The Enter key completes text").doClick();
            // Clicking the page's boxes leaves the static settings unchanged; only acceptChanges
            // on the editor stores the page's values, giving 0x1150 here.
            assertEquals(0x10 | 0x40 | 0x400 | 0x2, TextCompleter.getSettings());
            _editor.acceptChanges();
            assertEquals(0x10 | 0x40 | 0x100 | 0x1000, TextCompleter.getSettings());
            page.destroy();
        });
        // A new editor with no client set offers no customization page.
        assertEquals(0, new SCEditorWithTextCompleter().getCustomizationPages().length);
    }

    @Test
    public void pageHelpShowsItsTopicFromTheHelpFolder() throws Exception {
        // A help set for the topic is made in a console_12 folder under a new temporary folder,
        // and HELP_FOLDER_PROPERTY points the page's help there.
        File folder = Files.createTempDirectory("tchelp").toFile();
        SAHelpManagerTest.makeHelp(new File(folder, "console_12"), "HELP_TEXT_COMPLETER_CUSTOMIZATION");
        System.setProperty(TextCompleter.HELP_FOLDER_PROPERTY, folder.getPath());
        SwingUtilities.invokeAndWait(() -> new TextCompleterCustomizationPage().showHelp());
        assertTrue(SAHelpManagerTest.showsPage("Topic HELP_TEXT_COMPLETER_CUSTOMIZATION"));
        SwingUtilities.invokeAndWait(() -> {
            // Closes the help window and every other window so later tests don't find them.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    // Helpers

    private static String escape(String name) {
        // Backslashes are doubled first, so the backslashes then put before _ and % are not
        // doubled again: a_b becomes a\_b and c%d becomes c\%d.
        return name.replace("\\", "\\\\").replace("_", "\\_").replace("%", "\\%");
    }

    /**
     * Reads one column from every row in row order; the try block closes the result set even when
     * a read fails.
     */
    private static List<String> names(ResultSet rs, String column) throws SQLException {
        List<String> names = new ArrayList<String>();
        try (ResultSet r = rs) {
            while (r.next()) {
                names.add(r.getString(column));
            }
        }
        return names;
    }

    /**
     * The caret goes to the end first, so the text is appended as if typed there; flush then lets
     * the completer react.
     */
    private void type(String s) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            _editor.setCaretPosition(_editor.getDocument().getLength());
            _editor.replaceSelection(s);
        });
        flush();
    }

    private void open() throws Exception {
        SwingUtilities.invokeAndWait(() -> _editor.openCompleter());
        flush();
    }

    /**
     * Only a KEY_PRESSED event with no character is sent, so keys act through the editor's key
     * bindings.
     */
    private void key(int code, int modifiers) throws Exception {
        SwingUtilities.invokeAndWait(() -> _editor.dispatchEvent(
                new KeyEvent(_editor, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, code, KeyEvent.CHAR_UNDEFINED)));
        flush();
    }

    /**
     * Two empty rounds on the event queue: the first waits out events queued by the last step, the
     * second those they queued in turn, such as showing the list window.
     */
    private static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    private String text() throws Exception {
        // A one-element array carries the text out of the lambda, which can capture only
        // effectively final locals.
        String[] text = new String[1];
        SwingUtilities.invokeAndWait(() -> text[0] = _editor.getText());
        return text[0];
    }

    /** The list of the completer's window, if one is showing. */
    private static JList<?> list() throws Exception {
        // Looks through every window and keeps the list of the last showing JWindow found; null
        // when none shows, which the tests read as the list being closed.
        JList<?>[] list = new JList<?>[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JWindow && w.isShowing()) {
                    list[0] = find(w, JList.class, null);
                }
            }
        });
        return list[0];
    }

    private static List<String> items() throws Exception {
        // The labels in model order, each as its toString gives it.
        JList<?> list = list();
        assertNotNull("no list shown", list);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            items.add(list.getModel().getElementAt(i).toString());
        }
        return items;
    }

    /**
     * Raw JList because the renderer of a JList<?> can't be handed an element typed as Object; the
     * row is rendered as selected and the tool tip read from the component returned.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String toolTip(int row) throws Exception {
        JList list = list();
        return ((JComponent)list.getCellRenderer().getListCellRendererComponent(
                    list, list.getModel().getElementAt(row), row, true, false)).getToolTipText();
    }

    private static AbstractButton button(Container c, String text) {
        // Fails naming the missing label.
        AbstractButton b = find(c, AbstractButton.class, text);
        assertNotNull(text, b);
        return b;
    }

    /**
     * Depth-first search returning the first component of the type; when text is given the match
     * must also be an AbstractButton with that label, since the cast is done on it.
     */
    private static <T> T find(Component c, Class<T> type, String text) {
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton)c).getText()))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container)c).getComponents()) {
                T found = find(child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A client over DatabaseMetaDataHelper on the test database: tables, columns and two statements. */
    private static class Client implements TextCompleterClient {
        /**
         * Ignores the catalog, search type and system-object flag and lists the tables of the test
         * database whose names start with the escaped prefix, such as emp% for emp; TABLE_CAT
         * serves as owner.
         */
        public void getTables(String catalog, String prefix, SearchType type, boolean showSystemObjects,
                              boolean showOwner, boolean quoteNames, Vector<String> names,
                              Vector<String> owners, Vector<String> types) {
            try (ResultSet rs = _helper.getTables(DB, null, escape(prefix) + "%", null)) {
                while (rs.next()) {
                    String owner = rs.getString("TABLE_CAT");
                    String name = quoteNames ? "`" + rs.getString("TABLE_NAME") + "`" : rs.getString("TABLE_NAME");
                    // With both flags, dept becomes `bk_tc_test`.`dept`.
                    names.add(showOwner ? (quoteNames ? "`" + owner + "`" : owner) + "." + name : name);
                    owners.add(owner);
                    types.add(rs.getString("TABLE_TYPE"));
                }
            } catch (SQLException e) {
                names.clear();
            }
        }

        public void getColumns(String catalog, String schema, String table, String prefix, Vector<String> names,
                               Vector<String> owners, Vector<String> tables, Vector<String> types) {
            // A null schema means the test database, while a qualified name such as
            // bk_tc_test.emp_hist supplies its own; table and prefix are escaped, so only the
            // exact table matches.
            try (ResultSet rs = _helper.getColumns(schema == null ? DB : schema, null, escape(table), escape(prefix) + "%")) {
                while (rs.next()) {
                    names.add(rs.getString("COLUMN_NAME"));
                    owners.add(rs.getString("TABLE_CAT"));
                    tables.add(rs.getString("TABLE_NAME"));
                    // Lower-cased so the tool tip reads varchar.
                    types.add(rs.getString("TYPE_NAME").toLowerCase());
                }
            } catch (SQLException e) {
                names.clear();
            }
        }

        public void getSQLStatements(String prefix, Vector<String> names, Vector<Integer> types) {
            for (String name : new String[] {"SELECT", "SET OPTION"}) {
                // The prefix is upper-cased, so s matches both statements.
                if (name.startsWith(prefix.toUpperCase())) {
                    names.add(name);
                    // SELECT is typed as an ordinary statement and SET OPTION as an interactive
                    // one, which the completer lists only once enableDBISQLSupport has run.
                    types.add(name.equals("SELECT") ? TextCompleter.SQL_STATEMENT_TYPE : TextCompleter.ISQL_STATEMENT_TYPE);
                }
            }
        }

        public String getSQLStatementSQL(String statement, int type) {
            // Only SELECT has text to insert.
            return statement.equals("SELECT") ? "SELECT * FROM " : null;
        }

        public String getSQLStatementToolTipText(String statement, int type) {
            return null;
        }

        /**
         * The remaining lookups add nothing, so only tables, columns and statements can appear in
         * the list.
         */
        public void getProcedures(String c, String p, SearchType t, boolean q, Vector<String> n, Vector<String> o) { }
        public void getParameters(String p, String o, Vector<String> n, Vector<String> t) { }
        public void getBuiltInFunctions(String p, Vector<String> n, Vector<Integer> t) { }
        public void getBuiltInFunctionParameters(String f, int y, Vector<String> n, Vector<String> t) { }
        public void getSystemProcedures(String p, Vector<String> n) { }
        public void getSystemProcedureParameters(String p, Vector<String> n, Vector<String> t) { }
        public void getMethods(String c, String s, String t, String p, Vector<String> n, Vector<Integer> y) { }
        public void getMethodParameters(String f, int y, Vector<String> n, Vector<String> t) { }
        public String getCurrentUser() {
            return "root";
        }
        public Vector<String> getSQLKeywords(String prefix) {
            return null;
        }
    }
}
