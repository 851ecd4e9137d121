package com.welredex.mllv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the viewer on the shipped chain sync_a.log &lt;- sync_b.log (sync_b.log's first line links
 * to a folder that does not exist, so sync_a.log is found beside it).
 */
public class LogFileFrameTest
{
	@ClassRule
	public static TemporaryFolder	_temp = new TemporaryFolder();

	private static final Rectangle	SAVED_BOUNDS = new Rectangle(30, 40, 1000, 800);

	private static File				_chain;
	private static LogFileFrame		_frame;
	private static Rectangle		_openedBounds;

	@BeforeClass
	public static void openChain() throws Exception
	{
		// The settings file is read from and written to this folder. The property must be set
		// before the first open.
		File config = _temp.newFolder("config");
		System.setProperty("user.configuration.dir", config.getPath());
		Properties settings = new Properties();
		// The four numbers are x, y, width and height, equal to SAVED_BOUNDS; the first frame must
		// open with them.
		settings.setProperty("WindowSize", "30 40 1000 800");
		try (OutputStream out = new FileOutputStream(new File(config, ".mllv12")))
		{
			settings.storeToXML(out, null);
		}

		_chain = new File(LogFileFrameTest.class.getResource("sync_b.log").toURI());
		_frame = open(_chain);
		// Taken right after the first open, before any test moves a frame.
		_openedBounds = _frame.getBounds();
	}

	@AfterClass
	public static void closeChain() throws Exception
	{
		close(_frame);
	}

	/**
	 * Starts the viewer on the file and returns its frame once every tab is indexed, or null.
	 */
	private static LogFileFrame open(File file) throws Exception
	{
		// Frames that existed before are excluded, so the shared frame or one from another test is
		// never taken for the new one.
		List<Frame> before = Arrays.asList(Frame.getFrames());
		LogFileFrame.main(new String[] {file.getPath()});
		// Only a frame created by main counts. When none appears, as when the question about a
		// missing linked file is answered No, the method returns null.
		for (Frame frame : Frame.getFrames())
		{
			if (frame instanceof LogFileFrame && !before.contains(frame))
			{
				// Each of the three tabs has its own indexer, and all of them must reach 100
				// before any table is read.
				for (Indexer indexer : new Indexer[] {syncs(frame).getTable().getIndexer(), messages(frame).getTable().getIndexer(), summary(frame).getIndexer()})
				{
					// Polls at most 200 times 50 ms, about 10 s per indexer; the assert then fails
					// the open if indexing has not finished.
					for (int wait = 0; indexer.getProgressPercentage() < 100 && wait < 200; wait++)
						Thread.sleep(50);
					assertEquals(100, indexer.getProgressPercentage());
				}
				// An empty task on the event thread waits for the updates the indexers queued
				// there before the tables are read.
				SwingUtilities.invokeAndWait(() -> { });
				return (LogFileFrame)frame;
			}
		}
		return null;
	}

	private static void close(LogFileFrame frame) throws Exception
	{
		// The third item of the first menu closes the frame, disposes it and writes the settings
		// file.
		SwingUtilities.invokeAndWait(() -> frame.getJMenuBar().getMenu(0).getItem(2).doClick());
	}

	/**
	 * Searches depth first and returns the first component of the type in child order.
	 */
	private static <T> T find(Container container, Class<T> type)
	{
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component))
				return type.cast(component);
			if (component instanceof Container)
			{
				T found = find((Container)component, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static SyncPanel syncs(Frame frame)
	{
		return find(frame, SyncPanel.class);
	}

	private static LogFilePanel messages(Frame frame)
	{
		return find(frame, LogFilePanel.class);
	}

	private static SummaryPanel summary(Frame frame)
	{
		return find(frame, SummaryPanel.class);
	}

	/**
	 * Waits for an option pane on show, answers it with the option and returns its message, or
	 * null when none shows.
	 */
	private static Object answer(int option)
	{
		// Polls for up to 10 s. The caller must not be the thread that is blocked showing the
		// dialog.
		for (int wait = 0; wait < 200; wait++)
		{
			for (Window window : Window.getWindows())
			{
				JOptionPane pane = window instanceof JDialog && window.isVisible() ? find((JDialog)window, JOptionPane.class) : null;
				if (pane != null)
				{
					// Setting the value on the event thread closes the pane; the message is read
					// here so it is the one that was shown.
					SwingUtilities.invokeLater(() -> pane.setValue(option));
					return pane.getMessage();
				}
			}
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
				// An interrupt ends the wait as if no pane had shown.
				return null;
			}
		}
		return null;
	}

	private static List<String> column(JTable table, int column)
	{
		List<String> values = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
			values.add(String.valueOf(table.getValueAt(row, column)));
		return values;
	}

	private static File write(String name, String text) throws Exception
	{
		File file = new File(_temp.getRoot(), name);
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	@Test
	public void openingTheNewerFileFindsBothFilesInOrder() throws Exception
	{
		assertEquals(Arrays.asList("sync_a.log", "sync_b.log"), column(summary(_frame)._fileTable, 0));
		assertEquals(Arrays.asList("2024-03-01 09:00:00", "2024-03-01 12:00:00"), column(summary(_frame)._fileTable, 1));
		assertTrue(_frame.getTitle().startsWith("sync_b.log"));
	}

	@Test
	public void aLinkToAMissingFileAsksAndNoGivesNoFrame() throws Exception
	{
		File file = write("orphan.log", "I. 2024-03-01 12:00:00. <Main> Continuing log \"orphan.log\" from previous log \"/nowhere/gone.log\"\n");
		AtomicReference<Object> asked = new AtomicReference<Object>();
		// Answered from its own thread, because open does not return while the question is
		// showing.
		Thread answer = new Thread(() -> asked.set(answer(JOptionPane.NO_OPTION)));
		answer.start();

		assertEquals(null, open(file));
		answer.join();
		assertTrue(String.valueOf(asked.get()).contains("gone.log"));
	}

	@Test
	public void aFileThatCannotBeReadIsReported() throws Exception
	{
		File missing = new File(_temp.getRoot(), "gone.log");
		// The table is created outside any frame. It reports the unreadable file through an option
		// pane, which answer closes.
		SwingUtilities.invokeLater(() -> new LogFileTable().setLogFiles(new File[] {missing}));
		String message = String.valueOf(answer(JOptionPane.OK_OPTION));
		assertTrue(message, message.startsWith("There was an error reading the log file:\n") && message.contains("gone.log"));
	}

	@Test
	public void eachTabShowsItsRowsOnceIndexed() throws Exception
	{
		JProgressBar progress = find(_frame, JProgressBar.class);
		// The bar hides once indexing ends; waits up to 2 s.
		for (int wait = 0; progress.isVisible() && wait < 40; wait++)
			Thread.sleep(50);
		assertFalse(progress.isVisible());

		SyncPanel syncs = syncs(_frame);
		JTable table = syncs.getTable();
		assertEquals(Arrays.asList("2024-03-01 09:10:00", "2024-03-01 09:10:05", "2024-03-01 12:05:00", "2024-03-01 12:05:10", "2024-03-01 12:05:20"), column(table, 0));
		assertEquals(Arrays.asList("0:00:30", "0:00:36", "0:00:40", "0:01:00", "0:01:04"), column(table, 1));
		assertEquals(Arrays.asList("r1", "r2", "r1", "r3", "r2"), column(table, 2));
		assertEquals(Arrays.asList("alice", "bob", "alice", "carol", "bob"), column(table, 3));

		// Row 1 is bob's r2 sync at 09:10:05. Selecting it fills the detail fields and the message
		// list from that sync.
		SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(1, 1));
		assertEquals("bob", syncs._userName.getText());
		assertEquals("r2", syncs._remoteId.getText());
		// The duration 0:00:36 is the end 09:10:41 minus the start 09:10:05.
		assertEquals("2024-03-01 09:10:41", syncs._endTime.getText());
		assertEquals("0:00:36", syncs._duration.getText());
		assertEquals("Synchronization failed", syncs._status.getText());
		assertEquals(Arrays.asList("2024-03-01 09:10:05", "2024-03-01 09:10:06", "2024-03-01 09:10:40", "2024-03-01 09:10:41"), column(syncs._messages, 0));
		// A message that spans lines keeps its line break inside one cell.
		assertEquals("Unable to insert a row into table \"orders\":\nduplicate Primary Key", syncs._messages.getValueAt(2, 1));

		LogFileTable messages = messages(_frame).getTable();
		// 19 rows across both files; the filter test restores this count when it ends.
		assertEquals(19, messages.getRowCount());
		assertEquals(Arrays.asList("I", "2024-03-01 09:00:00", "Main", "Synchronization server started"),
						Arrays.asList(messages.getValueAt(0, 0), Indexer.formatTime((Date)messages.getValueAt(0, 1)), messages.getValueAt(0, 2), messages.getValueAt(0, 3)));
		assertFalse(messages.logFilesAreBad());
		assertFalse(syncs._corrupt.isVisible());
	}

	/**
	 * Sets the filter's fields, applies it, and returns the messages left.
	 */
	private static int filter(boolean errors, boolean warnings, boolean information, String start, String end,
								String remoteId, String userName, String containing) throws Exception
	{
		LogFilePanel panel = messages(_frame);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date startAt = format.parse(start);
		Date endAt = format.parse(end);
		SwingUtilities.invokeAndWait(() -> {
			panel._showErrors.setSelected(errors);
			panel._showWarnings.setSelected(warnings);
			panel._showInformation.setSelected(information);
			panel._startAt.setValue(startAt);
			panel._endAt.setValue(endAt);
			panel._remoteId.setText(remoteId);
			panel._userName.setText(userName);
			panel._containing.setText(containing);
			panel._apply.doClick();
		});
		return panel.getTable().getRowCount();
	}

	@Test
	public void theFilterNarrowsTheMessages() throws Exception
	{
		// These are the earliest and latest message times across both files, and the date fields
		// start at them.
		String first = "2024-03-01 09:00:00", last = "2024-03-01 12:30:00";
		LogFilePanel panel = messages(_frame);
		assertEquals(Arrays.asList(first, last), Arrays.asList(Indexer.formatTime((Date)panel._startAt.getValue()), Indexer.formatTime((Date)panel._endAt.getValue())));

		// The finally block clears every narrowing, so the shared frame shows all 19 messages
		// again even if an assertion fails.
		try
		{
			assertEquals(2, filter(true, false, false, first, last, "", "", ""));
			assertEquals(1, filter(false, true, false, first, last, "", "", ""));
			assertEquals(16, filter(false, false, true, first, last, "", "", ""));
			assertEquals(4, filter(true, true, true, "2024-03-01 12:00:00", "2024-03-01 12:05:20", "", "", ""));
			// The upper-case "R2" still finds r2, so remote ids match regardless of case.
			assertEquals(7, filter(true, true, true, first, last, "R2", "", ""));
			// The padded name still matches, so spaces around it are ignored.
			assertEquals(2, filter(true, true, true, first, last, "", " carol ", ""));
			// "primary key" finds "duplicate Primary Key", so the text search also ignores case.
			assertEquals(1, filter(true, true, true, first, last, "r2", "bob", "primary key"));
			assertTrue(SwingUtilities.getAncestorOfClass(JScrollPane.class, panel.getTable()).isVisible());

			assertEquals(0, filter(true, true, true, first, last, "", "", "no such text"));
			// With no rows left, the table's scroll pane is hidden.
			assertFalse(SwingUtilities.getAncestorOfClass(JScrollPane.class, panel.getTable()).isVisible());
		}
		finally
		{
			assertEquals(19, filter(true, true, true, first, last, "", "", ""));
		}
	}

	@Test
	public void theSummariesFiguresAndUserStatisticsAreRight() throws Exception
	{
		SummaryPanel summary = summary(_frame);
		assertEquals(Arrays.asList("5", "3", "3"), column(summary._summaryTable, 1));

		// Built with the default locale, as the table is, so the decimal separator matches
		// wherever the test runs.
		String none = String.format("%.1f", 0.0);
		assertEquals(Arrays.asList("(All)", "alice", "bob", "carol"), column(summary._userTable, 0));
		assertEquals(Arrays.asList("5", "2", "2", "1"), column(summary._userTable, 1));
		// The (All) average is (30 + 36 + 40 + 60 + 64) / 5 = 46 seconds. alice's is (30 + 40) / 2
		// = 35, bob's (36 + 64) / 2 = 50, and carol's is her one 60.
		assertEquals(Arrays.asList("0:00:46", "0:00:35", "0:00:50", "0:01:00"), column(summary._userTable, 2));
		assertEquals(Arrays.asList("2", "0", "2", "0"), column(summary._userTable, 3));
		// The percentage is failures over syncs: 2 of 5 gives 40.0, bob's 2 of 2 gives 100.0, and
		// zero failures gives 0.0.
		assertEquals(Arrays.asList(String.format("%.1f", 40.0), none, String.format("%.1f", 100.0), none), column(summary._userTable, 4));
	}

	@Test
	public void unreadableLinesMarkTheLogCorrupt() throws Exception
	{
		// The first line is not in the log format and the third has a day that does not exist.
		// Only the middle line parses, giving one row.
		LogFileFrame frame = open(write("corrupt.log", "not a log line\n"
											+ "I. 2024-03-01 10:00:00. <Main> Server started\n"
											+ "W. 2024-02-30 10:00:01. <Main> A day that does not exist\n"));
		try
		{
			assertTrue(messages(frame).getTable().logFilesAreBad());
			assertEquals(1, messages(frame).getTable().getRowCount());
			assertTrue(messages(frame)._corrupt.isVisible());
			assertTrue(syncs(frame)._corrupt.isVisible());
			assertTrue(summary(frame)._corrupt.isVisible());
			assertEquals("No synchronizations found.", syncs(frame)._empty.getText());
			assertTrue(syncs(frame)._empty.isVisible());
		}
		finally
		{
			close(frame);
		}
	}

	@Test
	public void helpShowsTheTabsTopicFromTheHelpFolder() throws Exception
	{
		File help = _temp.newFolder("help");
		com.sybase.asa.common.SAHelpManagerTest.makeHelp(new File(help, "console_12"), "HELP_MLLV_SYNCHRONIZATIONS_TAB", "HELP_MLLV_MESSAGES_TAB");
		// Cleared in the finally block so that frames opened later do not see this help folder.
		System.setProperty("help.folder", help.getPath());
		LogFileFrame frame = open(_chain);
		try
		{
			SwingUtilities.invokeAndWait(() -> frame.getJMenuBar().getMenu(1).getItem(0).doClick());
			assertTrue(com.sybase.asa.common.SAHelpManagerTest.showsPage("Topic HELP_MLLV_SYNCHRONIZATIONS_TAB"));
		}
		finally
		{
			System.clearProperty("help.folder");
			close(frame);
		}
	}

	@Test
	public void theSettingsFileKeepsTheWindowBoundsAndLastFolder() throws Exception
	{
		assertEquals(SAVED_BOUNDS, _openedBounds);

		// A second frame is opened so that closing it writes the settings without closing the
		// shared frame.
		LogFileFrame frame = open(_chain);
		SwingUtilities.invokeAndWait(() -> frame.setBounds(50, 60, 900, 700));
		close(frame);
		// No longer displayable means the frame was disposed, and the settings file is read only
		// after that.
		assertFalse(frame.isDisplayable());

		Properties settings = new Properties();
		try (InputStream in = new FileInputStream(new File(System.getProperty("user.configuration.dir"), ".mllv12")))
		{
			settings.loadFromXML(in);
		}
		assertEquals("50 60 900 700", settings.getProperty("WindowSize"));
		// LogFileDir holds the folder of the last file opened.
		assertEquals(_chain.getParentFile().getAbsolutePath(), settings.getProperty("LogFileDir"));
	}
}
