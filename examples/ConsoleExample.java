import com.sybase.asa.common.SAHelpManager;
import com.sybase.customization.CustomizationPage;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableClient;
import com.sybase.util.SybButton;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.welredex.textCompleter.DatabaseMetaDataHelper;
import com.welredex.textCompleter.SCEditorWithTextCompleter;
import com.welredex.textCompleter.TextCompleter;
import com.welredex.textCompleter.TextCompleterClient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import welredex.updateService.UpdateServiceClient;

/**
 * The console's part, in short: a window on a database connection with an SQL editor that
 * completes names (Ctrl+Space, or "." after a name) and a query's result in a grid, whose menus
 * check for updates and open the option pages.
 *
 *     java -cp <classes and dependencies> examples/ConsoleExample.java <jdbc url> <user> <password>
 *
 * The frame's content is put together in createContent(); each part of it comes from its own
 * method, and the option pages from createOptionPages() with acceptOptions()/rejectOptions().
 */
public class ConsoleExample {

	/** Application name: the preferences node of the update check. */
	private static final String APP_NAME = "Console Example";

	/**
	 * The console owns this connection from construction on; close() closes it when the window
	 * closes.
	 */
	private final Connection _connection;
	private final UpdateServiceClient _updateServiceClient = new UpdateServiceClient(APP_NAME);
	private final JFrame _frame = new JFrame("Console Example");
	private final SCEditorWithTextCompleter _editor;

	/** The console's help: the folder of the system property help.folder, then console_12 in it. */
	private static final String HELP_PREFIX = "console_";
	private static final String HELP_VERSION = "12";
	private final SAHelpManager _help =
		new SAHelpManager(System.getProperty(TextCompleter.HELP_FOLDER_PROPERTY), HELP_PREFIX, HELP_VERSION);

	/**
	 * The query whose result the grid shows: MariaDB's own help, a table with a primary key, so the
	 * grid can fetch its long descriptions and examples in full.
	 */
	private static final String QUERY = "SELECT help_topic_id, name, description, example FROM mysql.help_topic";

	public static void main(String[] args) throws SQLException {
		if (args.length != 3) {
			System.err.println("usage: java -cp <classes and dependencies> examples/ConsoleExample.java <jdbc url> <user> <password>");
			System.exit(2);
		}
		// The connection opens before any window exists, so a failed login ends with the
		// SQLException and no window is shown. Wrong arguments exit with status 2.
		Connection connection = DriverManager.getConnection(args[0], args[1], args[2]);
		// The console is built and shown on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(() -> new ConsoleExample(connection).start());
	}

	ConsoleExample(Connection connection) {
		_connection = connection;
		// The editor needs the connection, so it is made here rather than at the field; every
		// later method uses _editor.
		_editor = createEditor(connection);
	}

	/** Shows the window, then checks for updates as often as the options say. */
	private void start() {
		// JFrame notifies the window listeners before EXIT_ON_CLOSE ends the process. close()
		// therefore releases the editor, the update client and the connection first.
		_frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		_frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		// Gives the update client the same help folder, prefix and version as _help.
		UpdateServiceClient.setHelpFolder(System.getProperty(TextCompleter.HELP_FOLDER_PROPERTY), HELP_PREFIX, HELP_VERSION);
		_frame.setJMenuBar(createMenuBar());
		_frame.setContentPane(createContent());
		_frame.setSize(800, 600);
		_frame.setLocationRelativeTo(null);
		_frame.setVisible(true);
		// The start-up check runs only once the window is visible, so its dialog has a shown
		// parent. The menu item uses the same condition to enable itself.
		if (UpdateServiceClient.canCheckForUpdates()) {
			_updateServiceClient.showCheckForUpdatesDialog(_frame, false, false);
		}
	}

	/** The window's content: the parts of the console. */
	private JComponent createContent() {
		JPanel content = new JPanel(new BorderLayout());
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(_editor), createResultGrid());
		// The editor gets 30% of any extra height and the grid 70%.
		split.setResizeWeight(0.3);
		content.add(split, BorderLayout.CENTER);
		return content;
	}

	/**
	 * The result of QUERY in a result-set grid: long text is cut at 256 characters and binary
	 * values at 1024 bytes; Ctrl+F finds in it, and a right click on a long cell views it in full.
	 */
	private JComponent createResultGrid() {
		// The statement and result set are closed when this block ends, whether or not the grid
		// was made.
		try (Statement s = _connection.createStatement(); ResultSet rs = s.executeQuery(QUERY)) {
			// 256 is the text truncation length and 1024 the binary one.
			return new ResultSetTable(rs, new GridClient(), 256, 1024);
		}
		catch (SQLException e) {
			// On a query error the grid's place shows the message instead, so the console still
			// opens.
			return new JLabel(e.getLocalizedMessage());
		}
	}

	/**
	 * Runs the grid's callbacks, such as fetching a long value in full, one after another on a
	 * worker thread, so the window stays responsive.
	 */
	private static class GridClient implements ResultSetTableClient {
		/**
		 * With one thread, callbacks run in the order given and never two at once. The thread is a
		 * daemon, so a pending callback never keeps the JVM alive by itself.
		 */
		private final ExecutorService _worker = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "result grid worker");
			t.setDaemon(true);
			return t;
		});

		@Override
		public void executeCallback(ResultSetTable table, Runnable callback) {
			_worker.execute(callback);
		}
	}

	private JMenuBar createMenuBar() {
		SybMenu tools = new SybMenu("&Tools");
		SybMenuItem checkForUpdates = new SybMenuItem("Check for &Updates...");
		// When updates can't be checked, the item is disabled rather than left out.
		checkForUpdates.setEnabled(UpdateServiceClient.canCheckForUpdates());
		checkForUpdates.addActionListener(e -> _updateServiceClient.showCheckForUpdatesDialog(_frame, true, true));
		tools.add(checkForUpdates);
		SybMenuItem options = new SybMenuItem("&Options...");
		options.addActionListener(e -> showOptions());
		tools.add(options);
		SybMenu help = new SybMenu("&Help");
		SybMenuItem contents = new SybMenuItem("&Contents");
		contents.addActionListener(e -> _help.showOnlineBooks(_frame));
		help.add(contents);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(tools);
		menuBar.add(help);
		return menuBar;
	}

	/** The option pages of the console's parts, in the order the Options dialog shows them. */
	private List<CustomizationPage> createOptionPages() {
		// A new ArrayList, because Arrays.asList is fixed-size and addAll on it would throw.
		List<CustomizationPage> pages = new ArrayList<>(Arrays.asList(_editor.getCustomizationPages()));
		// Asked for when the options are first shown, so that Cancel goes back to the options as they
		// are then, the start-up check's date included.
		pages.addAll(Arrays.asList(UpdateServiceClient.getCustomizable(APP_NAME).getCustomizationPages()));
		return pages;
	}

	/** Keeps what the option pages changed; the editor's page takes effect only here. */
	private void acceptOptions() {
		_editor.acceptChanges();
		UpdateServiceClient.getCustomizable(APP_NAME).acceptChanges();
	}

	/** Undoes what the option pages changed. */
	private void rejectOptions() {
		UpdateServiceClient.getCustomizable(APP_NAME).rejectChanges();
	}

	/**
	 * The Options dialog: a tab a page; OK validates every page and keeps the changes, Cancel
	 * (or closing the dialog) undoes them, Help shows the selected page's help.
	 */
	private void showOptions() {
		// Each opening of the dialog gets fresh pages, which windowClosed destroys again.
		List<CustomizationPage> pages = createOptionPages();
		JDialog dialog = new JDialog(_frame, "Options", true);
		JTabbedPane tabs = new JTabbedPane();
		// Tab i shows page i. Help relies on this to find the selected page.
		for (CustomizationPage page : pages) {
			page.initialize();
			tabs.addTab(page.getTitle(), page.getComponent());
		}
		// An array, so the lambdas can set it. windowClosed reads it to tell OK from Cancel or the
		// close box.
		boolean[] accepted = new boolean[1];
		SybButton ok = new SybButton("OK");
		ok.addActionListener(e -> {
			// The first page that fails validation is brought to the front, and the dialog stays
			// open with nothing accepted.
			for (CustomizationPage page : pages) {
				if (!page.validateChanges()) {
					tabs.setSelectedComponent(page.getComponent());
					return;
				}
			}
			acceptOptions();
			// Set before dispose(), so windowClosed sees the options as accepted.
			accepted[0] = true;
			dialog.dispose();
		});
		SybButton cancel = new SybButton("Cancel");
		cancel.addActionListener(e -> dialog.dispose());
		SybButton help = new SybButton("&Help");
		help.addActionListener(e -> pages.get(tabs.getSelectedIndex()).showHelp());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		buttons.add(help);
		dialog.getContentPane().add(tabs, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter presses OK.
		dialog.getRootPane().setDefaultButton(ok);
		// With DISPOSE_ON_CLOSE the close box ends in windowClosed, just as Cancel does.
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter() {
			// Cancel and the window's close box both end here without accepting.
			@Override
			public void windowClosed(WindowEvent e) {
				if (!accepted[0]) {
					rejectOptions();
				}
				// Pages are destroyed on every close, accepted or not.
				for (CustomizationPage page : pages) {
					page.destroy();
				}
			}
		});
		dialog.pack();
		dialog.setLocationRelativeTo(_frame);
		// The dialog is modal, so this returns only after it is closed.
		dialog.setVisible(true);
	}

	private void close() {
		// The editor's completer reads the connection's metadata, so the editor is released before
		// the connection is closed.
		_editor.destroy();
		_updateServiceClient.destroy();
		try {
			_connection.close();
		}
		catch (SQLException e) {
			// A failed close is only reported; the window still closes.
			System.err.println(e.getLocalizedMessage());
		}
	}

	/** The SQL editor, completing names from the connection's metadata. */
	static SCEditorWithTextCompleter createEditor(Connection c) {
		SCEditorWithTextCompleter editor = new SCEditorWithTextCompleter();
		editor.setTextCompleterClient(new MetaDataClient(c));
		return editor;
	}

	/**
	 * A text completer client over DatabaseMetaDataHelper. On MariaDB a database is a JDBC catalog,
	 * so it serves as the owner; without one the connection's current database is searched.
	 */
	static class MetaDataClient implements TextCompleterClient {
		/**
		 * Each entry is a statement's name, then its template. Names are matched against the
		 * prefix, and templates are what getSQLStatementSQL returns.
		 */
		private static final String[][] STATEMENTS = {
			{"SELECT", "SELECT * FROM "}, {"INSERT", "INSERT INTO  VALUES ()"},
			{"UPDATE", "UPDATE  SET  = WHERE "}, {"DELETE", "DELETE FROM  WHERE "},
			{"CREATE TABLE", "CREATE TABLE  ()"}};
		private final Connection _c;
		private final DatabaseMetaDataHelper _helper;

		MetaDataClient(Connection c) {
			_c = c;
			_helper = DatabaseMetaDataHelper.getHelper(c);
		}

		/** The name as a LIKE pattern: the driver's escape before '_', '%' and itself. */
		private String like(String name, boolean prefix) throws SQLException {
			String e = _c.getMetaData().getSearchStringEscape();
			// The escape is doubled first, so the escapes added after it are not doubled again.
			// With escape "\", "my_t%" becomes "my\_t\%", and as a prefix "my\_t\%%".
			return name.replace(e, e + e).replace("_", e + "_").replace("%", e + "%") + (prefix ? "%" : "");
		}

		private String quote(String name, boolean quote) throws SQLException {
			String q = _c.getMetaData().getIdentifierQuoteString();
			return quote ? q + name + q : name;
		}

		private String owner(String catalog) throws SQLException {
			// A null catalog means the connection's current database.
			return catalog != null ? catalog : _c.getCatalog();
		}

		public void getTables(String catalog, String prefix, SearchType type, boolean showSystemObjects,
				boolean showOwner, boolean quoteNames, Vector<String> names,
				Vector<String> owners, Vector<String> types) {
			// A null type list asks the driver for every table type.
			String[] kinds = showSystemObjects ? null : new String[] {"TABLE", "VIEW", "LOCAL TEMPORARY"};
			// With system objects every database is read (the driver finds MariaDB's system tables only
			// among all types): the owner's tables and views, and the system ones of any database.
			try (ResultSet rs = _helper.getTables(showSystemObjects ? null : owner(catalog), null,
					like(prefix, type == SearchType.PREFIX), kinds)) {
				String current = owner(catalog);
				while (rs.next()) {
					String owner = rs.getString("TABLE_CAT");
					// With system objects off, the query is already limited to the owner. This
					// filter therefore only drops rows when every database is read.
					if (!owner.equals(current) && !rs.getString("TABLE_TYPE").startsWith("SYSTEM")) {
						continue;
					}
					String name = quote(rs.getString("TABLE_NAME"), quoteNames);
					names.add(showOwner ? quote(owner, quoteNames) + "." + name : name);
					owners.add(owner);
					types.add(rs.getString("TABLE_TYPE"));
				}
			}
			catch (SQLException e) {
				// On any error all three lists are emptied rather than left partly filled, so the
				// completer offers nothing.
				names.clear();
				owners.clear();
				types.clear();
			}
		}

		public void getProcedures(String catalog, String prefix, SearchType type, boolean quoteNames,
				Vector<String> names, Vector<String> owners) {
			try (ResultSet rs = _helper.getProcedures(owner(catalog), null, like(prefix, type == SearchType.PREFIX))) {
				while (rs.next()) {
					names.add(quote(rs.getString("PROCEDURE_NAME"), quoteNames));
					// Each owner is the procedure's catalog, that is, its database.
					owners.add(rs.getString("PROCEDURE_CAT"));
				}
			}
			catch (SQLException e) {
				names.clear();
				owners.clear();
			}
		}

		public void getParameters(String proc, String owner, Vector<String> names, Vector<String> types) {
			// The procedure name is matched exactly, with its '_' and '%' escaped. "%" takes every
			// parameter.
			try (ResultSet rs = _helper.getProcedureColumns(owner, null, like(proc, false), "%")) {
				while (rs.next()) {
					// A function's return value is a row without a name
					if (rs.getString("COLUMN_NAME") != null) {
						names.add(rs.getString("COLUMN_NAME"));
						types.add(rs.getString("TYPE_NAME"));
					}
				}
			}
			catch (SQLException e) {
				names.clear();
				types.clear();
			}
		}

		/** The driver's string, numeric, system and date functions, typed 0 to 3. */
		public void getBuiltInFunctions(String prefix, Vector<String> names, Vector<Integer> types) {
			try {
				// A list's index becomes its names' type: 0 string, 1 numeric, 2 system, 3 date
				// and time.
				String[] lists = {_helper.getStringFunctions(), _helper.getNumericFunctions(),
					_helper.getSystemFunctions(), _helper.getTimeDateFunctions()};
				for (int i = 0; i < lists.length; i++) {
					// Each list is comma-separated. Blank entries, such as the single "" that an
					// empty list splits into, are skipped.
					for (String f : lists[i].split(",")) {
						// The match ignores case, and an empty prefix matches every function.
						if (!f.isBlank() && f.trim().toUpperCase().startsWith(prefix.toUpperCase())) {
							names.add(f.trim());
							types.add(i);
						}
					}
				}
			}
			catch (SQLException e) {
				names.clear();
				types.clear();
			}
		}

		/** JDBC metadata does not describe the parameters of built-in functions. */
		public void getBuiltInFunctionParameters(String funcName, int type, Vector<String> names,
				Vector<String> types) {
		}

		/** The procedures of the server's "sys" database. */
		public void getSystemProcedures(String prefix, Vector<String> names) {
			// The search is by prefix in "sys", and names are not quoted. The owners are thrown
			// away.
			getProcedures("sys", prefix, SearchType.PREFIX, false, names, new Vector<String>());
			// The "sys." prefix added here is stripped again by getSystemProcedureParameters.
			names.replaceAll(name -> "sys." + name);
		}

		public void getSystemProcedureParameters(String proc, Vector<String> names, Vector<String> types) {
			// Everything up to the first '.' is dropped, so "sys.p" becomes "p". A name without a
			// dot is used whole, since indexOf gives -1.
			getParameters(proc.substring(proc.indexOf('.') + 1), "sys", names, types);
		}

		/** MariaDB tables have no methods. */
		public void getMethods(String catalog, String schema, String table, String prefix,
				Vector<String> names, Vector<Integer> types) {
		}

		public void getMethodParameters(String funcName, int type, Vector<String> names, Vector<String> types) {
		}

		public void getColumns(String catalog, String schema, String table, String prefix, Vector<String> names,
				Vector<String> owners, Vector<String> tables, Vector<String> types) {
			// schema is taken as the database, with null meaning the current one. The table is
			// matched exactly and the columns by prefix.
			try (ResultSet rs = _helper.getColumns(owner(schema), null, like(table, false), like(prefix, true))) {
				while (rs.next()) {
					names.add(rs.getString("COLUMN_NAME"));
					owners.add(rs.getString("TABLE_CAT"));
					tables.add(rs.getString("TABLE_NAME"));
					types.add(rs.getString("TYPE_NAME"));
				}
			}
			catch (SQLException e) {
				names.clear();
				owners.clear();
				tables.clear();
				types.clear();
			}
		}

		public String getCurrentUser() {
			try {
				return _helper.getUserName();
			}
			catch (SQLException e) {
				// An empty user name when the driver can't give one.
				return "";
			}
		}

		public void getSQLStatements(String prefix, Vector<String> names, Vector<Integer> types) {
			for (String[] s : STATEMENTS) {
				// Only the prefix is upper-cased; the names in STATEMENTS are already upper case.
				// An empty prefix lists all five statements.
				if (s[0].startsWith(prefix.toUpperCase())) {
					names.add(s[0]);
					types.add(TextCompleter.SQL_STATEMENT_TYPE);
				}
			}
		}

		public String getSQLStatementToolTipText(String statement, int type) {
			// The tooltip shows the template the statement would insert.
			return getSQLStatementSQL(statement, type);
		}

		public String getSQLStatementSQL(String statement, int type) {
			for (String[] s : STATEMENTS) {
				if (s[0].equals(statement)) {
					return s[1];
				}
			}
			// null for a name that is not in STATEMENTS.
			return null;
		}

		public Vector<String> getSQLKeywords(String prefix) {
			Vector<String> keywords = new Vector<String>();
			try {
				for (String k : _helper.getSQLKeywords()) {
					if (k.trim().toUpperCase().startsWith(prefix.toUpperCase())) {
						keywords.add(k.trim());
					}
				}
			}
			catch (SQLException e) {
				// On error the list is empty, not partial.
				keywords.clear();
			}
			return keywords;
		}
	}
}
