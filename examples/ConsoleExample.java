import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableClient;
import com.sybase.util.SybButton;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import welredex.updateService.UpdateServiceClient;

/**
 * The console's part, in short: a window on a database connection showing a query's result in a
 * grid, whose menus check for updates and open the option pages.
 *
 *     java -cp <classes and dependencies> examples/ConsoleExample.java <jdbc url> <user> <password>
 *
 * The frame's content is put together in createContent(); each part of it comes from its own
 * method, and the option pages from createOptionPages() with acceptOptions()/rejectOptions().
 */
public class ConsoleExample {

	/** Application name: the preferences node of the update check. */
	private static final String APP_NAME = "Console Example";

	private final Connection _connection;
	private final UpdateServiceClient _updateServiceClient = new UpdateServiceClient(APP_NAME);
	private final Customizable _updateOptions = UpdateServiceClient.getCustomizable(APP_NAME);
	private final JFrame _frame = new JFrame("Console Example");

	/** The query whose result the grid shows. */
	private static final String QUERY =
		"SELECT TABLE_SCHEMA, TABLE_NAME, TABLE_TYPE, TABLE_COMMENT FROM information_schema.TABLES";

	public static void main(String[] args) throws SQLException {
		if (args.length != 3) {
			System.err.println("usage: java -cp <classes and dependencies> examples/ConsoleExample.java <jdbc url> <user> <password>");
			System.exit(2);
		}
		Connection connection = DriverManager.getConnection(args[0], args[1], args[2]);
		SwingUtilities.invokeLater(() -> new ConsoleExample(connection).start());
	}

	ConsoleExample(Connection connection) {
		_connection = connection;
	}

	/** Shows the window, then checks for updates as often as the options say. */
	private void start() {
		_frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		_frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		_frame.setJMenuBar(createMenuBar());
		_frame.setContentPane(createContent());
		_frame.setSize(800, 600);
		_frame.setLocationRelativeTo(null);
		_frame.setVisible(true);
		if (UpdateServiceClient.canCheckForUpdates()) {
			_updateServiceClient.showCheckForUpdatesDialog(_frame, false, false);
		}
	}

	/** The window's content: the parts of the console, and a status line below them. */
	private JComponent createContent() {
		JPanel content = new JPanel(new BorderLayout());
		content.add(createResultGrid(), BorderLayout.CENTER);
		content.add(createStatusLine(), BorderLayout.SOUTH);
		return content;
	}

	/** A line naming the database the window is connected to. */
	private JComponent createStatusLine() {
		String text;
		try {
			text = "Connected to " + _connection.getMetaData().getURL();
		}
		catch (SQLException e) {
			text = e.getLocalizedMessage();
		}
		JLabel status = new JLabel(text);
		status.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		return status;
	}

	/**
	 * The result of QUERY in a result-set grid: long text is cut at 256 characters and binary
	 * values at 1024 bytes; Ctrl+F finds in it, and a right click on a long cell views it in full.
	 */
	private JComponent createResultGrid() {
		try (Statement s = _connection.createStatement(); ResultSet rs = s.executeQuery(QUERY)) {
			return new ResultSetTable(rs, new GridClient(), 256, 1024);
		}
		catch (SQLException e) {
			return new JLabel(e.getLocalizedMessage());
		}
	}

	/**
	 * Runs the grid's callbacks, such as fetching a long value in full, one after another on a
	 * worker thread, so the window stays responsive.
	 */
	private static class GridClient implements ResultSetTableClient {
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
		checkForUpdates.setEnabled(UpdateServiceClient.canCheckForUpdates());
		checkForUpdates.addActionListener(e -> _updateServiceClient.showCheckForUpdatesDialog(_frame, true, true));
		tools.add(checkForUpdates);
		SybMenuItem options = new SybMenuItem("&Options...");
		options.addActionListener(e -> showOptions());
		tools.add(options);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(tools);
		return menuBar;
	}

	/** The option pages of the console's parts, in the order the Options dialog shows them. */
	private List<CustomizationPage> createOptionPages() {
		return new ArrayList<>(Arrays.asList(_updateOptions.getCustomizationPages()));
	}

	/** Keeps what the option pages changed. */
	private void acceptOptions() {
		_updateOptions.acceptChanges();
	}

	/** Undoes what the option pages changed. */
	private void rejectOptions() {
		_updateOptions.rejectChanges();
	}

	/**
	 * The Options dialog: a tab a page; OK validates every page and keeps the changes, Cancel
	 * (or closing the dialog) undoes them.
	 */
	private void showOptions() {
		List<CustomizationPage> pages = createOptionPages();
		JDialog dialog = new JDialog(_frame, "Options", true);
		JTabbedPane tabs = new JTabbedPane();
		for (CustomizationPage page : pages) {
			page.initialize();
			tabs.addTab(page.getTitle(), page.getComponent());
		}
		boolean[] accepted = new boolean[1];
		SybButton ok = new SybButton("OK");
		ok.addActionListener(e -> {
			for (CustomizationPage page : pages) {
				if (!page.validateChanges()) {
					tabs.setSelectedComponent(page.getComponent());
					return;
				}
			}
			acceptOptions();
			accepted[0] = true;
			dialog.dispose();
		});
		SybButton cancel = new SybButton("Cancel");
		cancel.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(tabs, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.getRootPane().setDefaultButton(ok);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter() {
			// Cancel and the window's close box both end here without accepting.
			@Override
			public void windowClosed(WindowEvent e) {
				if (!accepted[0]) {
					rejectOptions();
				}
				for (CustomizationPage page : pages) {
					page.destroy();
				}
			}
		});
		dialog.pack();
		dialog.setLocationRelativeTo(_frame);
		dialog.setVisible(true);
	}

	private void close() {
		_updateServiceClient.destroy();
		try {
			_connection.close();
		}
		catch (SQLException e) {
			System.err.println(e.getLocalizedMessage());
		}
	}
}
