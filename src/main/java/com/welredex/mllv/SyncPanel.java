/*
 * Builds the Synchronizations tab: a split pane with the synchronization table above and, below
 * it, the selected synchronization's details and messages. The table is a SyncTable holding the
 * Indexer this panel starts. When reading ends, loaded adds one row per synchronization in the
 * indexer's order. Selecting a row fills the details from the synchronization at the same index.
 * Until rows arrive, a card shows the no-synchronizations text, or the read error in its place.
 */
package com.welredex.mllv;

import com.sybase.util.SybLabel;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybMultiLineLabel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * The Synchronizations tab: the table of synchronizations, and the details and messages of the
 * selected one.
 */
@SuppressWarnings("serial")
class SyncPanel extends JPanel implements ListSelectionListener
{
	/**
	 * The empty card is shown from construction and is swapped for the table only by loaded.
	 */
	private static final String	TABLE_CARD	= "table";
	private static final String	EMPTY_CARD	= "empty";

	/**
	 * The table of synchronizations, which owns the indexer reading them.
	 */
	static class SyncTable extends BaseTable
	{
		/**
		 * Set directly by SyncPanel's constructor; it stays null when the files could not be
		 * opened.
		 */
		private Indexer	_indexer;

		Indexer getIndexer()
		{
			return _indexer;
		}

		@Override
		void destroy()
		{
			// The indexer is told to stop before the model is dropped.
			if (_indexer != null)
				_indexer.destroy();
			super.destroy();
		}
	}

	private ResourceBundle		_bundle = MLLogFileViewerMessages.getInstance();
	private SyncTable			_table = new SyncTable();
	SybMultiLineLabel			_corrupt;
	JPanel						_cards;
	JLabel						_empty;
	JLabel						_userName = new JLabel();
	JLabel						_remoteId = new JLabel();
	JLabel						_startTime = new JLabel();
	JLabel						_endTime = new JLabel();
	JLabel						_duration = new JLabel();
	JLabel						_status = new JLabel();
	BaseTable					_messages = new BaseTable();

	SyncPanel(File[] files)
	{
		super(new BorderLayout(0, 6));

		_table.setModel(new DefaultTableModel(new Object[] {_bundle.getString(MessagesBase.SYNC_TABLE_START_TIME), _bundle.getString(MessagesBase.SYNC_TABLE_DURATION),
												_bundle.getString(MessagesBase.SYNC_TABLE_REMOTE_ID), _bundle.getString(MessagesBase.SYNC_TABLE_USER_NAME)}, 0));
		_table.getSelectionModel().addListSelectionListener(this);
		_messages.setModel(new DefaultTableModel(new Object[] {_bundle.getString(MessagesBase.SYNC_PANEL_DETAILS_TIME), _bundle.getString(MessagesBase.SYNC_PANEL_DETAILS_MESSAGE)}, 0));
		_messages.setDefaultRenderer(Object.class, new LogFileTable.VariableHeightRenderer());

		_empty = new JLabel(_bundle.getString(MessagesBase.ERR_NO_SYNCS), JLabel.CENTER);
		_cards = new JPanel(new CardLayout());
		_cards.add(new JScrollPane(_table), TABLE_CARD);
		_cards.add(_empty, EMPTY_CARD);
		((CardLayout)_cards.getLayout()).show(_cards, EMPTY_CARD);

		JPanel syncs = new JPanel(new BorderLayout(0, 4));
		syncs.add(new SybLabel(_bundle.getString(MessagesBase.SYNC_PANEL_SYNCS_LABEL)), BorderLayout.NORTH);
		syncs.add(_cards, BorderLayout.CENTER);

		JPanel details = new JPanel(new GridBagLayout());
		details.setBorder(BorderFactory.createTitledBorder(_bundle.getString(MessagesBase.SYNC_PANEL_DETAILS_LABEL)));
		String[] keys = {MessagesBase.SYNC_PANEL_DETAILS_USER_NAME, MessagesBase.SYNC_PANEL_DETAILS_REMOTEID, MessagesBase.SYNC_PANEL_DETAILS_START_TIME,
							MessagesBase.SYNC_PANEL_DETAILS_END_TIME, MessagesBase.SYNC_PANEL_DETAILS_DURATION, MessagesBase.SYNC_PANEL_DETAILS_STATUS};
		JLabel[] values = {_userName, _remoteId, _startTime, _endTime, _duration, _status};
		// One constraints object is reused for every cell; GridBagLayout copies it on add, so
		// later changes do not affect cells already added.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(1, 4, 1, 4);
		for (int i = 0; i < keys.length; i++)
		{
			constraints.gridy = i;
			constraints.gridx = 0;
			// Labels take no spare width; the value column takes all of it.
			constraints.weightx = 0;
			details.add(new JLabel(_bundle.getString(keys[i])), constraints);
			constraints.gridx = 1;
			constraints.weightx = 1;
			details.add(values[i], constraints);
		}
		constraints.gridy = keys.length;
		constraints.gridx = 0;
		// The messages table spans both columns and, holding the only vertical weight, takes the
		// remaining height.
		constraints.gridwidth = 2;
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.BOTH;
		details.add(new JScrollPane(_messages), constraints);

		_corrupt = new SybMultiLineLabel(_bundle.getString(MessagesBase.ERR_CORRUPT_LOG_FILE));
		_corrupt.setVisible(false);

		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, syncs, details);
		// Extra height is shared equally between the two halves.
		split.setResizeWeight(0.5);
		setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		add(_corrupt, BorderLayout.NORTH);
		add(split, BorderLayout.CENTER);

		try
		{
			_table._indexer = new Indexer(files, () -> loaded());
		}
		catch (IOException e)
		{
			// With no indexer, loaded never runs and the empty card shows the open error.
			showError(e);
		}
	}

	private void showError(IOException e)
	{
		// The error text replaces the no-synchronizations text in the empty card.
		_empty.setText(SybMessageFormat.format(_bundle.getString(MessagesBase.ERR_READING_LOGFILE), new Object[] {e.getLocalizedMessage()}));
	}

	/**
	 * Fills the table with the synchronizations the indexer found.
	 */
	private void loaded()
	{
		Indexer indexer = _table.getIndexer();
		DefaultTableModel model = (DefaultTableModel)_table.getModel();

		// Rows are added in getSyncs order, which valueChanged relies on to map a selected row
		// back to its synchronization.
		for (Indexer.Sync sync : indexer.getSyncs())
			model.addRow(new Object[] {Indexer.formatTime(sync._start), Indexer.formatDuration(sync.getDuration()), sync._remoteId, sync._userName});
		_table.setColumnWidths();
		_corrupt.setVisible(!indexer.isLogFileValid());
		// An error keeps the empty card and its message even when some synchronizations were read
		// and added.
		if (indexer.getError() != null)
			showError(indexer.getError());
		else if (model.getRowCount() > 0)
			((CardLayout)_cards.getLayout()).show(_cards, TABLE_CARD);
	}

	SyncTable getTable()
	{
		return _table;
	}

	/**
	 * Shows the details and messages of the selected synchronization.
	 */
	@Override
	public void valueChanged(ListSelectionEvent event)
	{
		int row = _table.getSelectedRow();
		// Row i is synchronization i; sorting or filtering this table would break that mapping.
		// When nothing is selected, every detail is cleared.
		Indexer.Sync sync = row < 0 ? null : _table.getIndexer().getSyncs().get(row);
		DefaultTableModel model = (DefaultTableModel)_messages.getModel();

		_userName.setText(sync == null ? "" : sync._userName);
		_remoteId.setText(sync == null ? "" : sync._remoteId);
		_startTime.setText(sync == null ? "" : Indexer.formatTime(sync._start));
		// An open synchronization has no end time, and formatDuration returns empty text for its
		// -1 duration.
		_endTime.setText(sync == null || sync._end == null ? "" : Indexer.formatTime(sync._end));
		_duration.setText(sync == null ? "" : Indexer.formatDuration(sync.getDuration()));
		_status.setText(sync == null ? "" : sync._status);
		// Clears the previous selection's messages before the new ones are added.
		model.setRowCount(0);
		if (sync != null)
		{
			for (Indexer.Entry entry : sync._entries)
				model.addRow(new Object[] {Indexer.formatTime(entry._time), entry._message});
			// Widths are measured again for each selection, because the messages change.
			_messages.setColumnWidths();
		}
	}

	void destroy()
	{
		// The listener is removed first so valueChanged does not run while the tables are being
		// emptied.
		_table.getSelectionModel().removeListSelectionListener(this);
		_table.destroy();
		_messages.destroy();
	}
}
