package com.welredex.mllv;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

/**
 * The entries of a log file chain that pass the filter, one a row: type, timestamp, ID and
 * message. The rows appear once the indexer has read the files.
 */
@SuppressWarnings("serial")
class LogFileTableModel extends AbstractTableModel
{
	private static final String[]	COLUMN_KEYS	= {MessagesBase.MESSAGES_TABLE_TYPE, MessagesBase.MESSAGES_TABLE_TIMESTAMP,
													MessagesBase.MESSAGES_TABLE_ID, MessagesBase.MESSAGES_TABLE_MESSAGE};

	private ResourceBundle					_bundle = MLLogFileViewerMessages.getInstance();
	private Indexer							_indexer;
	private LogFileTable					_table;
	private boolean							_loaded = false;
	private ArrayList<Indexer.Entry>		_rows = new ArrayList<Indexer.Entry>();

	private boolean		_showErrors = true;
	private boolean		_showWarnings = true;
	private boolean		_showInformation = true;
	private Date		_startDate;
	private Date		_endDate;
	private String		_remoteId = "";
	private String		_userName = "";
	private String		_containing = "";

	/**
	 * Starts indexing the files; the table's column widths are set again once the rows are in.
	 */
	LogFileTableModel(File[] logFiles, LogFileTable table) throws IOException
	{
		_table = table;
		// The indexer queues this on the event thread.
		_indexer = new Indexer(logFiles, () -> loaded());
	}

	private void loaded()
	{
		// Set before filtering. A filter set during the reading is only stored, and takes effect
		// here.
		_loaded = true;
		applyFilter();
		// Measured only once the rows are in; before that there is nothing to measure.
		_table.setColumnWidths();
	}

	/**
	 * Keeps the entries of the checked types from startDate to endDate (null: no limit) whose
	 * synchronization has the remote ID and user name, and whose message contains the text, all
	 * ignoring case; an empty or null text does not filter.
	 */
	void setFilter(boolean showErrors, boolean showWarnings, boolean showInformation,
		Date startDate, Date endDate, String remoteId, String userName, String containing)
	{
		_showErrors = showErrors;
		_showWarnings = showWarnings;
		_showInformation = showInformation;
		_startDate = startDate;
		_endDate = endDate;
		// IDs and names are trimmed, and the text to contain is not, so its spaces count.
		_remoteId = remoteId == null ? "" : remoteId.trim();
		_userName = userName == null ? "" : userName.trim();
		// Lowercased once here; each message is lowercased as it is tested.
		_containing = containing == null ? "" : containing.toLowerCase();
		if (_loaded)
			applyFilter();
	}

	private void applyFilter()
	{
		// A new list each time; the table learns of it only from the event fired below.
		_rows = new ArrayList<Indexer.Entry>();
		for (Indexer.Entry entry : _indexer.getEntries())
		{
			// Any type other than E or W is shown under information.
			if (entry._type == Indexer.ERROR ? !_showErrors : entry._type == Indexer.WARNING ? !_showWarnings : !_showInformation)
				continue;
			// Inclusive: an entry exactly at the start or end time is kept.
			if ((_startDate != null && entry._time.before(_startDate)) || (_endDate != null && entry._time.after(_endDate)))
				continue;
			// With a remote ID or user name given, entries outside any synchronization are
			// dropped.
			if (_remoteId.length() > 0 && (entry._sync == null || !_remoteId.equalsIgnoreCase(entry._sync._remoteId)))
				continue;
			if (_userName.length() > 0 && (entry._sync == null || !_userName.equalsIgnoreCase(entry._sync._userName)))
				continue;
			if (_containing.length() > 0 && !entry._message.toLowerCase().contains(_containing))
				continue;
			_rows.add(entry);
		}
		fireTableDataChanged();
	}

	Date getDateForRow(int row)
	{
		return _rows.get(row)._time;
	}

	Indexer getIndexer()
	{
		return _indexer;
	}

	/**
	 * Stops the indexing and drops the rows.
	 */
	void destroy()
	{
		_indexer.destroy();
		_rows = new ArrayList<Indexer.Entry>();
		// Not loaded, so a later setFilter does not rebuild rows from a stopped indexer.
		_loaded = false;
	}

	@Override
	public int getRowCount()
	{
		return _rows.size();
	}

	@Override
	public int getColumnCount()
	{
		return COLUMN_KEYS.length;
	}

	@Override
	public String getColumnName(int column)
	{
		return _bundle.getString(COLUMN_KEYS[column]);
	}

	@Override
	public Class<?> getColumnClass(int column)
	{
		// Column 1 holds Dates; the rest are Strings.
		return column == 1 ? Date.class : String.class;
	}

	@Override
	public Object getValueAt(int row, int column)
	{
		Indexer.Entry entry = _rows.get(row);

		switch (column)
		{
			case 0:
				return String.valueOf(entry._type);
			case 1:
				return entry._time;
			case 2:
				return entry._id;
			default:
				return entry._message;
		}
	}
}
