package com.welredex.mllv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

/**
 * Reads a chain of log files on a background thread into entries and synchronizations.
 * <p>
 * A log entry is one line "T. yyyy-MM-dd HH:mm:ss. &lt;ID&gt; message", where T is I, W or E and
 * ID is the worker number or "Main"; a line that does not start so continues the entry above it.
 * A synchronization begins with a "Request from" entry and ends with "Synchronization complete" or
 * "Synchronization failed" under the same ID.
 */
class Indexer implements Runnable
{
	static final char	ERROR		= 'E';
	static final char	WARNING		= 'W';
	static final char	INFORMATION	= 'I';

	/**
	 * Groups: 1 type, 2 time, 3 ID, 4 message; at most one space after the ID is dropped.
	 */
	private static final Pattern	ENTRY_PATTERN	= Pattern.compile("^([EWI])\\. (\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d)\\. <([^>]+)> ?(.*)$");
	/**
	 * The patterns are greedy, so a user name holding ", version: " ends at the last one; groups 2
	 * and 3 are read.
	 */
	private static final Pattern	REQUEST_PATTERN	= Pattern.compile("^Request from \"(.*)\" for: remote ID: (.*), user name: (.*), version: (.*)$");
	private static final String		SYNC_COMPLETE	= "Synchronization complete";
	private static final String		SYNC_FAILED		= "Synchronization failed";
	private static final String		TIME_PATTERN	= "yyyy-MM-dd HH:mm:ss";

	/**
	 * One log entry; continuation lines are joined to the message with "\n".
	 */
	static class Entry
	{
		char		_type;
		Date		_time;
		String		_id;
		String		_message;
		Sync		_sync;		// The synchronization the entry belongs to, or null.
	}

	/**
	 * One synchronization; _end stays null while no end entry was found.
	 */
	static class Sync
	{
		Date				_start;
		Date				_end;
		String				_remoteId;
		String				_userName;
		String				_status = "";
		boolean				_failed;
		ArrayList<Entry>	_entries = new ArrayList<Entry>();

		/**
		 * The duration in milliseconds, or -1 while the synchronization has no end.
		 */
		long getDuration()
		{
			// E.g. a start of 09:10:00 and an end of 09:11:05 give 65000.
			return _end == null ? -1 : _end.getTime() - _start.getTime();
		}
	}

	private Runnable				_listener;
	private long					_totalLength;
	/**
	 * Written by the reading thread and read by the event thread, hence volatile.
	 */
	private volatile long			_readLength;
	private volatile int			_progress;
	private volatile boolean		_valid = true;
	private volatile boolean		_stopped;
	private volatile IOException	_error;
	private BufferedReader[]		_readers;

	/**
	 * Only the reading thread fills these. The event thread reads them in the listener, which
	 * invokeLater queues after the last write.
	 */
	private ArrayList<Entry>		_entries = new ArrayList<Entry>();
	private ArrayList<Sync>			_syncs = new ArrayList<Sync>();
	private Date[]					_fileDates;
	private int						_maxSimultaneous;

	/**
	 * Opens the log files and starts reading them on a background thread; the listener is run on
	 * the event thread once they are read, before the progress reaches 100.
	 */
	Indexer(File[] files, Runnable listener) throws IOException
	{
		_listener = listener;
		_fileDates = new Date[files.length];
		_readers = new BufferedReader[files.length];
		try
		{
			// If one file fails to open, those already opened are closed and no thread is started.
			for (int i = 0; i < files.length; i++)
			{
				_readers[i] = new BufferedReader(new FileReader(files[i]));
				_totalLength += files[i].length();
			}
		}
		catch (IOException e)
		{
			closeReaders();
			throw e;
		}

		Thread thread = new Thread(this, "Log file indexer");
		// A daemon, so an unfinished read does not keep the program running.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Reads the files, one entry a line.
	 */
	@Override
	public void run()
	{
		// SimpleDateFormat is not thread-safe, so this thread has its own; formatTime makes a new
		// one each call.
		SimpleDateFormat			format = new SimpleDateFormat(TIME_PATTERN);
		HashMap<String, Sync>		openSyncs = new HashMap<String, Sync>();
		// Reset for each line instead of made anew.
		Matcher						entryMatcher = ENTRY_PATTERN.matcher("");
		Matcher						requestMatcher = REQUEST_PATTERN.matcher("");
		String						line;

		// Strict, so an impossible date fails instead of rolling into the next month.
		format.setLenient(false);
		try
		{
			for (int i = 0; i < _readers.length && !_stopped; i++)
			{
				// Reset for each file, so a file's first lines can never continue the last entry
				// of the file before.
				Entry	entry = null;

				while (!_stopped && (line = _readers[i].readLine()) != null)
				{
					// Adds one for the line end readLine strips. This counts characters, not
					// bytes, so for two-character line ends or multi-byte text it only
					// approximates the file length; the cap at 99 keeps progress below 100 until
					// the end.
					_readLength += line.length() + 1;
					// Empty files give a total of zero, which would divide by zero.
					if (_totalLength > 0)
						_progress = (int)Math.min(99, _readLength * 100 / _totalLength);

					if (entryMatcher.reset(line).matches())
					{
						entry = new Entry();
						try
						{
							entry._time = format.parse(entryMatcher.group(2));
						}
						catch (ParseException e)
						{
							// A date that does not exist, like 2024-02-30, makes the line unreadable.
							_valid = false;
							// With no entry, the lines continuing the unreadable one also mark the
							// log invalid.
							entry = null;
							continue;
						}
						entry._type = entryMatcher.group(1).charAt(0);
						entry._id = entryMatcher.group(3);
						entry._message = entryMatcher.group(4);
						if (_fileDates[i] == null)
							_fileDates[i] = entry._time;

						Sync sync;
						if (requestMatcher.reset(entry._message).matches())
						{
							sync = new Sync();
							sync._start = entry._time;
							sync._remoteId = requestMatcher.group(2);
							sync._userName = requestMatcher.group(3);
							_syncs.add(sync);
							// A new request under an ID that is still open replaces that
							// synchronization, whose _end then stays null.
							openSyncs.put(entry._id, sync);
							// E.g. if workers 1 and 2 both have a synchronization open, this gives
							// 2. A synchronization that never ends stays in the count for the rest
							// of the reading.
							_maxSimultaneous = Math.max(_maxSimultaneous, openSyncs.size());
						}
						else
							sync = openSyncs.get(entry._id);

						if (sync != null)
						{
							entry._sync = sync;
							sync._entries.add(entry);
							// The end entry still belongs to the synchronization; text after the
							// status is allowed.
							if (entry._message.startsWith(SYNC_COMPLETE) || entry._message.startsWith(SYNC_FAILED))
							{
								sync._end = entry._time;
								sync._status = entry._message;
								sync._failed = entry._message.startsWith(SYNC_FAILED);
								// Until the next request, later entries under this ID belong to no
								// synchronization.
								openSyncs.remove(entry._id);
							}
						}
						// Added before its continuation lines are read; those lines change this
						// same object.
						_entries.add(entry);
					}
					else if (entry != null)
						entry._message = entry._message + "\n" + line;
					else
						_valid = false;		// A file must start with an entry.
				}
			}
		}
		catch (IOException e)
		{
			_error = e;
		}
		finally
		{
			closeReaders();
		}

		// Once stopped, the listener never runs and the progress stays below 100.
		if (!_stopped)
		{
			// Queued before the progress becomes 100, so a poller that sees 100 knows the listener
			// is already on the event queue.
			SwingUtilities.invokeLater(_listener);
			_progress = 100;
		}
	}

	/**
	 * Stops the reading and releases the files.
	 */
	void destroy()
	{
		// The reading thread checks this between lines and closes the files itself; a readLine
		// already waiting finishes first.
		_stopped = true;
	}

	private void closeReaders()
	{
		for (BufferedReader reader : _readers)
		{
			try
			{
				if (reader != null)
					reader.close();
			}
			catch (IOException e)
			{
				// Nothing we can do at this point.
			}
		}
	}

	/**
	 * Runs from 0 to 100; 100 once the files are read and the listener has been queued.
	 */
	int getProgressPercentage()
	{
		return _progress;
	}

	/**
	 * False once a line was found that is no entry and continues none.
	 */
	boolean isLogFileValid()
	{
		return _valid;
	}

	/**
	 * The error that stopped the reading, or null.
	 */
	IOException getError()
	{
		return _error;
	}

	/**
	 * The time of each file's first entry, null for a file without entries. Valid at 100.
	 */
	Date[] getFileDates()
	{
		return _fileDates;
	}

	/**
	 * The entries of all files in order. Valid at 100.
	 */
	ArrayList<Entry> getEntries()
	{
		return _entries;
	}

	/**
	 * The synchronizations in the order they started. Valid at 100.
	 */
	ArrayList<Sync> getSyncs()
	{
		return _syncs;
	}

	/**
	 * The most synchronizations that were running at one time. Valid at 100.
	 */
	int getMaxSimultaneous()
	{
		return _maxSimultaneous;
	}

	/**
	 * The time as the log writes it, e.g. 2024-03-01 09:10:00.
	 */
	static String formatTime(Date time)
	{
		return new SimpleDateFormat(TIME_PATTERN).format(time);
	}

	/**
	 * The duration as hours:minutes:seconds, e.g. 0:01:05; empty for a negative one.
	 */
	static String formatDuration(long milliseconds)
	{
		long seconds = milliseconds / 1000;

		// E.g. 3725000 ms is 3725 s, giving 1:02:05. Hours do not wrap at 24.
		return milliseconds < 0 ? "" : String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}
}
