/*
 * Builds the Summaries tab: tables for the files, the overall figures and per-user statistics,
 * stacked in one GridBagLayout column under a hidden corrupt-log notice. The constructor starts
 * its own Indexer. The tables stay empty until the indexer runs loaded on the event thread, which
 * fills all three and then sizes their columns. If the files cannot be opened, an error dialog is
 * shown and _indexer stays null.
 */
package com.welredex.mllv;

import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybOptionPane;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * The Summaries tab: the log's files, its figures and each user's statistics.
 */
@SuppressWarnings("serial")
class SummaryPanel extends JPanel
{
	private ResourceBundle		_bundle = MLLogFileViewerMessages.getInstance();
	private File[]				_files;
	private Indexer				_indexer;
	SybMultiLineLabel			_corrupt;
	BaseTable					_fileTable = new BaseTable();
	BaseTable					_summaryTable = new BaseTable();
	BaseTable					_userTable = new BaseTable();

	SummaryPanel(File[] files)
	{
		super(new GridBagLayout());

		_files = files;
		_fileTable.setModel(new DefaultTableModel(new Object[] {_bundle.getString(MessagesBase.SUMMARIES_PANEL_FILE_NAME), _bundle.getString(MessagesBase.SUMMARIES_PANEL_FILE_DATE)}, 0));
		_summaryTable.setModel(new DefaultTableModel(new Object[] {_bundle.getString(MessagesBase.SUMMARIES_PANEL_SUMMARIES_STATISTIC), _bundle.getString(MessagesBase.SUMMARIES_PANEL_SUMMARIES_VALUE)}, 0));
		_userTable.setModel(new DefaultTableModel(new Object[] {_bundle.getString(MessagesBase.SUMMARIES_PANEL_USER_STATS_USER_NAME), _bundle.getString(MessagesBase.SUMMARIES_PANEL_USER_STATS_SYNCS),
												_bundle.getString(MessagesBase.SUMMARIES_PANEL_USER_STATS_AVG_SYNC_TIME), _bundle.getString(MessagesBase.SUMMARIES_PANEL_USER_STATS_ERRORS),
												_bundle.getString(MessagesBase.SUMMARIES_PANEL_USER_STATS_PERCENT_ERRORS)}, 0));

		_corrupt = new SybMultiLineLabel(_bundle.getString(MessagesBase.ERR_CORRUPT_LOG_FILE));
		_corrupt.setVisible(false);

		setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		// Row 0 holds the notice; each addSection takes two rows, so the sections start at rows 1,
		// 3 and 5.
		place(_corrupt, 0, 1);
		addSection(MessagesBase.SUMMARIES_PANEL_FILES_LABEL, _fileTable, 1);
		addSection(MessagesBase.SUMMARIES_PANEL_SUMMARIES_LABEL, _summaryTable, 3);
		addSection(MessagesBase.SUMMARIES_PANEL_USER_STATS_LABEL, _userTable, 5);

		try
		{
			_indexer = new Indexer(files, () -> loaded());
		}
		catch (IOException e)
		{
			// With no indexer, loaded never runs, and destroy has to check _indexer for null.
			showError();
		}
	}

	private void addSection(String key, BaseTable table, int y)
	{
		SybLabel label = new SybLabel(_bundle.getString(key));

		label.setLabelFor(table);
		place(label, y, 0);
		// The scroll pane gets the given weight while its label gets none, so extra height goes to
		// the tables and not to their labels.
		place(new JScrollPane(table), y + 1, 1);
	}

	private void place(JComponent component, int y, double weight)
	{
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.gridy = y;
		constraints.weightx = 1;
		constraints.weighty = weight;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(2, 0, 2, 0);
		add(component, constraints);
	}

	private void showError()
	{
		SybOptionPane.showMessageDialog(this, _bundle.getString(MessagesBase.CANT_MAKE_SUMMARY), _bundle.getString(MessagesBase.ERROR_DIALOG_TITLE), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Fills the tables from what the indexer found.
	 */
	private void loaded()
	{
		DefaultTableModel	model = (DefaultTableModel)_fileTable.getModel();
		Date[]				dates = _indexer.getFileDates();

		// A read error is reported, but the tables are still filled with whatever was read before
		// it.
		if (_indexer.getError() != null)
			showError();

		// dates has one slot per file, because the indexer was built from the same array. A file
		// with no entries shows the unknown-date text.
		for (int i = 0; i < _files.length; i++)
			model.addRow(new Object[] {_files[i].getName(), dates[i] == null ? _bundle.getString(MessagesBase.UNKNOWN_DATE) : Indexer.formatTime(dates[i])});

		// Each user's synchronizations, errors and time, with the totals under "(All)".
		TreeMap<String, long[]>	users = new TreeMap<String, long[]>(String.CASE_INSENSITIVE_ORDER);
		// The same four figures as a user's, summed over every synchronization.
		long[]					all = new long[4];

		for (Indexer.Sync sync : _indexer.getSyncs())
		{
			// users compares names ignoring case, so "Ann" and "ann" share one entry, listed under
			// whichever spelling came first.
			long[] user = users.get(sync._userName);
			if (user == null)
				users.put(sync._userName, user = new long[4]);
			// Each synchronization is counted once for its user and once in all.
			for (long[] figures : new long[][] {user, all})
			{
				figures[0]++;
				if (sync._failed)
					figures[1]++;
				// Only ended synchronizations add time and count towards the average; an open one
				// still counts as a synchronization.
				if (sync._end != null)
				{
					figures[2]++;
					figures[3] += sync.getDuration();
				}
			}
		}

		model = (DefaultTableModel)_summaryTable.getModel();
		model.addRow(new Object[] {_bundle.getString(MessagesBase.SUMMARIES_PANEL_SUMMARIES_NUM_SYNCS), Long.valueOf(all[0])});
		model.addRow(new Object[] {_bundle.getString(MessagesBase.SUMMARIES_PANEL_SUMMARIES_NUM_USERS), Integer.valueOf(users.size())});
		model.addRow(new Object[] {_bundle.getString(MessagesBase.SUMMARIES_PANEL_SUMMARIES_MAX_SYNCS), Integer.valueOf(_indexer.getMaxSimultaneous())});

		model = (DefaultTableModel)_userTable.getModel();
		// The totals row comes first, followed by the users in the map's case-insensitive order.
		addUser(model, _bundle.getString(MessagesBase.SUMMARIES_PANEL_USER_STATS_ALL_USERS), all);
		for (String user : users.keySet())
			addUser(model, user, users.get(user));

		// Widths are set only after the rows are in, because they are measured from the cells.
		_fileTable.setColumnWidths();
		_summaryTable.setColumnWidths();
		_userTable.setColumnWidths();
		_corrupt.setVisible(!_indexer.isLogFileValid());
	}

	/**
	 * Adds the row of a user with figures {synchronizations, failed, ended, time of the ended}.
	 */
	private static void addUser(DefaultTableModel model, String user, long[] figures)
	{
		// A zero count leaves the cell blank instead of dividing by zero. For example, {4, 1, 2,
		// 130000} gives an average of 130000 / 2 = 65000 ms, shown as 0:01:05, and 1 * 100.0 / 4 =
		// 25.0 percent errors.
		model.addRow(new Object[] {user, Long.valueOf(figures[0]), figures[2] == 0 ? "" : Indexer.formatDuration(figures[3] / figures[2]),
									Long.valueOf(figures[1]), figures[0] == 0 ? "" : String.format("%.1f", figures[1] * 100.0 / figures[0])});
	}

	Indexer getIndexer()
	{
		return _indexer;
	}

	void destroy()
	{
		if (_indexer != null)
			_indexer.destroy();
		_fileTable.destroy();
		_summaryTable.destroy();
		_userTable.destroy();
	}
}
