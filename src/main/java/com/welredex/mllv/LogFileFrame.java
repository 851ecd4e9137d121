package com.welredex.mllv;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.common.SAHelpManager;
import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybOptionPane;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public class LogFileFrame extends JFrame
	implements ActionListener, ChangeListener, ComponentListener, Runnable, WindowListener
{
	private static final String	ESCAPE_KEY_COMMAND	= "EscapeKey";	// Identifies the "Escape" key as a command.
	private static final String F1_KEY				= "F1_KEY";		// Identifies the "F1" key as a command

	private static final	String		SETTINGS_FILE			= ".mllv12";
	private static final	String		LOG_FILE_DIR_SETTING	= "LogFileDir";
	private static final	String		WINDOW_SIZE_SETTING		= "WindowSize";
	private static final	int			MINIMUM_WIDTH			= 640;
	private static final	int			MINIMUM_HEIGHT			= 480;

	private static final	int			PROGRESS_UPDATE_INTERVAL	= 500;	// 1/2 second

	private static boolean				_loadSettings		= true;		// We only want to load the settings once.
	private static Rectangle			_savedBounds		= null;
	private static File					_savedLogFileFolder	= null;

	private static ResourceBundle		_bundle;

	private SybMenuItem					_openFile;		// The "Open" menu option
	private SybMenuItem					_close;			// The "Close" menu option
	private SybMenuItem					_help;			// The "Help" menu option.
	private JTabbedPane					_tabbedPane;	// The tabbed pane containing the log file and the synchronizations.
	private JProgressBar				_progress;
	private Timer						_timer;

	private Dimension					_minimumSize = null;

	private static SAHelpManager   _helpManager = null;
	private static String _helpFolder = null;
	private static String _helpPrefix;
	private static String _helpSuffix;

	/**
	 * Loads the settings from the preferences file.
	 */
	private static void loadSettings()
	{
		BufferedInputStream	stream;

		// Settings are read only once per process and kept in statics shared by every frame, so a
		// later frame starts from the bounds the previous one saved.
		if (_loadSettings)
		{
			_loadSettings = false;

			stream = null;

			String settings = Platform.getUserConfigurationDirectory(null) + SETTINGS_FILE;

			Properties settingsProperties = new Properties();

			try
			{
				stream = new BufferedInputStream(new FileInputStream(settings));
				settingsProperties.loadFromXML(stream);

				String valueString;

				_savedBounds = null;
				if ((valueString = settingsProperties.getProperty(WINDOW_SIZE_SETTING)) != null && valueString.length() > 0)
				{
					// The format is "x y width height" separated by single spaces, as saveSettings
					// writes it, e.g. "10 20 800 600". Any other count of values leaves the saved
					// bounds unset.
					String[] values = valueString.split(" ");
					if (values.length == 4)
					{
						try
						{
							// Integer.decode also accepts hex ("0x1F") or a leading "#" value. One
							// bad number throws and drops all four.
							int	x = Integer.decode(values[0]);
							int	y = Integer.decode(values[1]);
							int	width = Integer.decode(values[2]);
							int	height = Integer.decode(values[3]);

							_savedBounds = new Rectangle(x, y, width, height);
						}
						catch (NumberFormatException e) { }
					}
				}

				if ((valueString = settingsProperties.getProperty(LOG_FILE_DIR_SETTING)) != null && valueString.length() > 0)
					{
					_savedLogFileFolder = new File(valueString);
					// A remembered folder that has since been deleted, or is not a directory, is
					// ignored so the chooser falls back to user.dir.
					if (!_savedLogFileFolder.exists() || !_savedLogFileFolder.isDirectory())
						_savedLogFileFolder = null;
				}
			}
			catch (FileNotFoundException e)
			{
				// There is no settings file - it is probably the first time the application is running.
			}
			catch (IOException e)
			{
				// Nothing we can do at this point.
			}
			finally
			{
				if (stream != null)
				{
					try
					{
						stream.close();
					}
					catch (IOException e)
					{
						// Nothing we can do at this point.
					}
				}
			}
		}
		return;
	}

	/**
	 * Saves the settings to the preferences file.
	 */
	private static void saveSettings()
	{
		BufferedOutputStream	stream = null;
		String					settings = Platform.getUserConfigurationDirectory(null) + SETTINGS_FILE;
		Properties				settingsProperties = new Properties();

		try
		{
			// The file is rewritten from scratch, so a setting that is null here is dropped from
			// the saved file.
			stream = new BufferedOutputStream(new FileOutputStream(settings));

			if (_savedBounds != null)
				settingsProperties.setProperty(WINDOW_SIZE_SETTING, Integer.toString(_savedBounds.x) + " " + Integer.toString(_savedBounds.y) + " "
										+ Integer.toString(_savedBounds.width) + " " + Integer.toString(_savedBounds.height));

			if (_savedLogFileFolder != null)
				settingsProperties.setProperty(LOG_FILE_DIR_SETTING, _savedLogFileFolder.getAbsolutePath());

			settingsProperties.storeToXML(stream, null);
		}
		catch (IOException e)
		{
			// Nothing we can do at this point.
		}
		finally
		{
			if (stream != null)
			{
				try
				{
					stream.close();
				}
				catch (IOException e)
				{
					// Nothing we can do at this point.
				}
			}
		}
		return;
	}

	/**
	 * Prompt the user for a log file to view. If a valid log file is selected and the contents for the log file
	 * will be used to determine the log file chain.
	 * @param	Window	parent - The parent of any popup messages or dialogs.
	 * @return	File[]		- The log file(s) selected by the user.
	 */
	public static File[]	browseForFiles(Window parent)
	{
		File[]	result = null;

		if (_bundle == null)
			_bundle = MLLogFileViewerMessages.getInstance();

		// Load the settings for saving the last folder the user viewed.
		loadSettings();

		// Create a file chooser that will open requiring the user to select a file.
		SybFileChooser fileChooser = new SybFileChooser(SybFileChooser.OPEN | SybFileChooser.FILES_ONLY);

		// Filter for "*.mls", "*.txt", and "*.log" files and "*.*" files.
		SybFileFilter[] filters = { new SybFileFilter(new String[] {"mls", "txt", "log"}, _bundle.getString(MessagesBase.LOGVIEWER_LOGFILE_DESC)),
									SybFileFilter.getAllFilesFilter()};

		fileChooser.setFilters(filters, 0);

		// If a directory was saved, use the directory, if not use the current directory.
		File currentDirectory = _savedLogFileFolder;
		if (currentDirectory == null)
			currentDirectory = new File(System.getProperty("user.dir"));

		// A false result means the dialog was cancelled, and the method then returns null.
		if (fileChooser.showDialog(parent, null, currentDirectory))
		{
			// Build the log file chain from the selected log file until there is no more log files to link.
			File selectedFile = fileChooser.getSelectedFile();
			if (selectedFile != null)
			{
				result = getLogFileChain(parent, selectedFile);
				// The last element is the file the user picked, so its folder is remembered for
				// the next browse.
				if (result != null && result.length > 0)
					_savedLogFileFolder = result[result.length - 1].getParentFile();
			}
		}

		return result;
	}

	/**
	 * Build the the log file chain for the given log file. This will include any
	 * log files that the given log file links to on its first line.
	 * @param	Window	parent - The parent of any popup messages or dialogs.
	 * @param	File	logFile - The log file whose log file chain will be built.
	 * @return	File[]	An array of log files forming the file chain of the given log file.
	 */
	private static File[] getLogFileChain(Window parent, File logFile)
	{
		// Fallback folder for links that no longer resolve. It stays the folder of the picked file
		// and is never moved along the chain.
		File								lastFolder = logFile.getParentFile();
		File								file = logFile;
		ArrayList<File>						logFileList = new ArrayList<File>();
		// Matches a first line holding at least three quoted strings and captures the text of the
		// last one. The greedy ".*" makes group 1 the final quoted value, e.g. a b "c" "d" "e"
		// gives e.
		Matcher								matcher = Pattern.compile("^.*\".*\".*\"(.*)\"$").matcher("");
		BufferedReader						reader;
		String								logFileName, line;
		File								newFile;

		// Build the array of log files forming the log file chain. Each linked file is inserted in front of the
		// files found so far.
		while (file != null)
    {
			reader = null;

			// Make sure that this file won't be too big to load (greater than 2GIG file).
			if (file.length() > Integer.MAX_VALUE)
			{
				// Inform the user that the given file is too big and cannot be loaded.
				SybOptionPane.showMessageDialog(parent, SybMessageFormat.format(_bundle.getString(MessagesBase.ERR_LOG_FILE_TOO_BIG), new Object[]{file.getAbsolutePath(), String.valueOf(Integer.MAX_VALUE)}), _bundle.getString(MessagesBase.ERR_TITLE), JOptionPane.ERROR_MESSAGE);
				logFileList.clear();
				logFileList = null;
				break;
			}

			logFileName = file.getAbsolutePath();
			logFileList.add(0, file);
			newFile = null;

			try
			{
				reader = new BufferedReader(new FileReader(file));

				// Check to see if the log file was relinked to another file.
				if ((line = reader.readLine()) != null)
				{
					matcher.reset(line);
					if (matcher.matches())
					{
						newFile = new File(matcher.group(1));

						// If this log file does not exist, check if the file is in the same folder as the that of the last file
						// opened.
						if (!newFile.isFile())
						{
							// The file does not exist at the linked location, check if the file exists
							// in the same folder as the last file opened.
							String fileName = newFile.getName();

							newFile = new File(lastFolder, fileName);
							if (!newFile.isFile())
							{
								// Prompt the user for whether he would like to continue or not.
								if (SybOptionPane.showConfirmDialog(parent, SybMessageFormat.format(_bundle.getString(MessagesBase.ERR_MISSING_LOGFILE), new Object[]
											{fileName, logFileName}),
											_bundle.getString(MessagesBase.ERR_MISSING_LOGFILE_TITLE), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
								{
									logFileList.clear();
									logFileList = null;
								}
								// Clearing newFile is required so the loop cannot follow the
								// missing link after the break.
								newFile = null;
								break;
							}
						}
					}
				}
      }
      catch (IOException e)
      {
        // Report the problem reading this file and stop building the chain.
				SybOptionPane.showMessageDialog(parent, SybMessageFormat.format(_bundle.getString(MessagesBase.ERR_READING_LOGFILE), new Object[]{e.getLocalizedMessage()}), _bundle.getString(MessagesBase.ERR_TITLE), JOptionPane.ERROR_MESSAGE);
				logFileList.clear();
				logFileList = null;
				break;
      }
      finally
      {
				if (reader != null)
        {
					try
					{
						reader.close();
					}
					catch (IOException e)
					{
						// Nothing we can do at this point.
					}
        }
      }
			// A null newFile, from a missing link or a first line that does not match, ends the
			// loop.
			file = newFile;
    }

		// Null means the user cancelled or an error occurred; callers must not treat it as an
		// empty chain.
		return (logFileList != null) ? logFileList.toArray(new File[0]) : null;
	}

	/**
	 * Starts the viewer on the chain of the log file named by the first argument, or on the files
	 * the user picks when none is named. Closing the window ends the program.
	 */
	public static void main(final String[] args) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				File[] files;

				if (args.length > 0)
				{
					if (_bundle == null)
						_bundle = MLLogFileViewerMessages.getInstance();
					loadSettings();
					files = getLogFileChain(null, new File(args[0]).getAbsoluteFile());
					// As browseForFiles does, the folder of the named file is remembered.
					if (files != null && files.length > 0)
						_savedLogFileFolder = files[files.length - 1].getParentFile();
				}
				else
					files = browseForFiles(null);

				if (files != null)
				{
					final LogFileFrame frame = new LogFileFrame(files);

					// The console's help folder, where one is set, enables the Help menu.
					if (System.getProperty("help.folder") != null)
						frame.setHelpFolder(System.getProperty("help.folder"), "console_", "12");
				}
			}
		});
	}

	/**
	 * The constructor. Create the log file viewer frame.
	 */
	public LogFileFrame(File[] files)
	{
		super();

		// Load the settings for saving the last folder the user viewed and the dimensions of the frame.
		loadSettings();

		JPanel    mainPanel = new JPanel(new BorderLayout());

		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		if (_bundle == null)
			_bundle = MLLogFileViewerMessages.getInstance();

		// Create the menu bar for the frame.
		createMenuBar();

		// Build the tabbed pane that holds the synchronizations, the log file table and the summary.
		_tabbedPane = new JTabbedPane();
		_tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		_tabbedPane.addChangeListener(this);

		// The progress bar.
		JPanel progressPanel = new JPanel();
		progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.X_AXIS));
		progressPanel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		_progress = new JProgressBar(0, 100);
		_progress.setStringPainted(true);
		_progress.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED),
														BorderFactory.createEmptyBorder(0, 2, 0, 2)));
		progressPanel.add(_progress);

		// Add the components to the frame.
		mainPanel.add(_tabbedPane, BorderLayout.CENTER);
		mainPanel.add(progressPanel, BorderLayout.SOUTH);

		getContentPane().add(mainPanel);
 		setIconImage(ASAComponentsImageLoader.getImage(ASAComponentsImageLoader.ML_LOGFILE, 1004));
		setResizable(true);

		// Make the frame at least the minimum size and keep it on screen.
		pack();

		// The bounds are clamped to at least 640x480 before the minimum size is recorded.
		Rectangle	bounds = getBounds();

		if (bounds.width < MINIMUM_WIDTH)
			bounds.width = MINIMUM_WIDTH;
		if (bounds.height < MINIMUM_HEIGHT)
			bounds.height = MINIMUM_HEIGHT;

		setBounds(bounds);
		UIUtils.ensureWindowIsVisible(this);

		// The minimum comes from the packed and clamped size, taken before any saved bounds are
		// applied. Saved bounds smaller than this are grown back by componentResized.
		_minimumSize = getSize();

		setVisible(true);

		if (_savedBounds != null)
		{
			setBounds(_savedBounds);
			UIUtils.ensureWindowIsVisible(this);
		}

		// Listeners are added only after the initial sizing, so the setBounds calls above do not
		// go through this frame's own handlers.
		addComponentListener(this);
		addWindowListener(this);

		// Files must be non-null and non-empty, because setFiles reads the last element for the
		// title.
		setFiles(files);

		getRootPane().registerKeyboardAction(this, ESCAPE_KEY_COMMAND, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	/**
	 * Builds the menu bar for this dialog.
	 */
	private void createMenuBar()
	{
		JMenuBar menuBar = new JMenuBar();
		SybMenu menu = new SybMenu(_bundle.getString(MessagesBase.LOGVIEWER_FILE_MENU));
		SybMenuItem item;

		menuBar.add(menu);

		// Add the "Open" menu option.
		item = new SybMenuItem(_bundle.getString(MessagesBase.LOGVIEWER_FILE_OPEN_MENU));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		item.addActionListener(this);
		menu.add(item);
		_openFile = item;

		menu.addSeparator();

		// Add the "Close" menu option.
		item = new SybMenuItem(_bundle.getString(MessagesBase.LOGVIEWER_FILE_CLOSE_MENU));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
		item.addActionListener(this);
		menu.add(item);
		_close = item;

		// Build the "Help" menu.
		menu = new SybMenu(_bundle.getString(MessagesBase.LOGVIEWER_HELP_MENU));
		menuBar.add(menu);

		// Add the help option to the menu.
    item = new SybMenuItem(_bundle.getString(MessagesBase.LOGVIEWER_HELP_ON_VIEWER));
		item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		item.addActionListener(this);
		menu.add(item);
		_help = item;
    // F1 does nothing until setHelpFolder is called.
    _help.setEnabled(false); // disabled until a help folder is set


		setJMenuBar(menuBar);
	}

	/**
	 * Set the files for the tabbed dialog.
	 * @param	File[] files - The logs files to persent to the user.
	 */
	private void setFiles(File[] files)
	{
		// Need to remove the ChangeListener to prevent events from firing while we change the files.
		_tabbedPane.removeChangeListener(this);

		// Make sure the log file table and synchronization panels no longer reference the previous files.
		for (int index = 0; index < _tabbedPane.getTabCount(); index++)
		{
			Component component = _tabbedPane.getComponentAt(index);
			if (component instanceof LogFilePanel)
				((LogFilePanel)component).destroy();
			else if (component instanceof SyncPanel)
				((SyncPanel)component).destroy();
			else if (component instanceof SummaryPanel)
				((SummaryPanel)component).destroy();
		}

		// Clean up the tabs;
		_tabbedPane.removeAll();

		_tabbedPane.addTab(_bundle.getString(MessagesBase.LOGVIEWER_DLG_SYNCS_TAB), new SyncPanel(files));
		_tabbedPane.addTab(_bundle.getString(MessagesBase.LOGVIEWER_DLG_MESSAGES_TAB), new LogFilePanel(files));
		_tabbedPane.addTab(_bundle.getString(MessagesBase.LOGVIEWER_DLG_SUMMARY_TAB), new SummaryPanel(files));
		_tabbedPane.addChangeListener(this);

		// Restarted on each new file set because the timer stops itself once loading reaches 100%.
		startProgressTimer();
		// The title shows the file the user picked, which getLogFileChain places last.
		setTitle(SybMessageFormat.format(_bundle.getString(MessagesBase.LOGVIEWER_DLG_TITLE), new Object[]{files[files.length - 1].getName()}));
	}

	/**
	 * Start the progress timer to update the progress panel.
	 */
	private void startProgressTimer()
	{
		// One timer is reused for the frame's lifetime. actionPerformed tells its ticks apart by
		// comparing the event source with _timer.
		if (_timer == null)
			_timer = new Timer(PROGRESS_UPDATE_INTERVAL, this);

		_timer.start();
	}

	/**
	 * Stop the progress timer that updates the progress panel.
	 */
	private void stopProgressTimer()
	{
		if (_timer != null)
			_timer.stop();
	}

	/**
	 * This method performs all the cleanup and saving of the settings that needs to be
	 *  done before we exit.
	 */
	private void destroy()
	{
		// Turn off the timer.
		if (_timer != null)
		{
			_timer.stop();
			_timer = null;
		}

		removeComponentListener(this);
		removeWindowListener(this);

		// Before we clean up, save the bounds of the window for when is shown again.
		_savedBounds = getBounds();

		// Inform the the log file table and synchronization panels to clean themselves up.
		for (int i = 0; i < _tabbedPane.getTabCount(); i++)
		{
			Component component = _tabbedPane.getComponentAt(i);
			if (component instanceof LogFilePanel)
				((LogFilePanel)component).destroy();
			else if (component instanceof SyncPanel)
				((SyncPanel)component).destroy();
			else if (component instanceof SummaryPanel)
				((SummaryPanel)component).destroy();
		}

		_tabbedPane.removeChangeListener(this);
		_tabbedPane.removeAll();
		_tabbedPane = null;

		_close.removeActionListener(this);
		_close = null;

		_help.removeActionListener(this);
		_help = null;

		if(_helpManager!=null)
		{
			_helpManager.releaseResources();
			_helpManager=null;
		}

		// Runs after the tab and help cleanup, which still need their components.
		DialogUtils.removeComponents(this);

		 // Time to save the settings before we exit.
		saveSettings();

		// Last, the window's own resources are released.
		dispose();
 	}

	/**
	 * Implementation of the ActionListener interface.
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		Object	source = event.getSource();

		// Only the selected tab's progress is shown. A tab whose indexer is still null leaves the
		// bar as it is and keeps the timer running.
		if (source == _timer)
		{
			// The frame will always have either the synchronizations table, the log file table, or the summary panel visible and active.
			Component panel = _tabbedPane.getSelectedComponent();
			if (panel == null)
				return;

			if (panel instanceof SyncPanel)
			{
				Indexer	indexer = ((SyncPanel)panel).getTable().getIndexer();
				if (indexer != null)
				{
					int		progress = indexer.getProgressPercentage();

					_progress.setValue(progress);
					_progress.setString(_bundle.getString(MessagesBase.FINDING_SYNCS_MESSAGE));
					// If the table is done loading, go ahead and make the progress bar invisible.
					if (progress < 100)
						_progress.setVisible(true);
					else
					{
						_progress.setVisible(false);
						stopProgressTimer();
					}
				}
			}
			else if (panel instanceof LogFilePanel)
			{
				Indexer	indexer = ((LogFilePanel)panel).getTable().getIndexer();
				if (indexer != null)
				{
					int		progress = indexer.getProgressPercentage();

					_progress.setValue(progress);
					_progress.setString(_bundle.getString(MessagesBase.FINDING_MESSAGES_MESSAGE));
					// If the table is done loading, go ahead and make the progress bar invisible.
					if (progress < 100)
						_progress.setVisible(true);
					else
					{
						_progress.setVisible(false);
						stopProgressTimer();
					}
				}
			}
			else if (panel instanceof SummaryPanel)
			{
				Indexer indexer = ((SummaryPanel)panel).getIndexer();
				if (indexer != null)
				{
					int		progress = indexer.getProgressPercentage();

					_progress.setValue(progress);
					_progress.setString(_bundle.getString(MessagesBase.CREATING_SUMMARY_MESSAGE));
					// If the table is done loading, go ahead and make the progress bar invisible.
					if (progress < 100)
						_progress.setVisible(true);
					else
					{
						_progress.setVisible(false);
						stopProgressTimer();
					}
				}
			}
			else
			{
				// Any other kind of tab has no progress to report, so the timer is stopped until
				// the next tab change or file set.
				_progress.setVisible(false);
				stopProgressTimer();
			}
		}
		else if (source == _openFile)
		{
			File[] files = browseForFiles(this);

			if (files != null)
				setFiles(files);
		}
		else if (source == _close || ESCAPE_KEY_COMMAND.equals(event.getActionCommand()))
		{
			// Disabled first so a repeated Close cannot run destroy twice while the frame is
			// hiding.
			_close.setEnabled(false);
			setVisible(false);
			destroy();
		}
		else if (source == _help && _help.isEnabled())
		{
			_help.setEnabled(false);
			handleHelp();
			_help.setEnabled(true);
		}

	}

	/**
	 * Handles the Help menu events.
	 */
	private void handleHelp()
	{
		  updateHelpWindow(false);
	}


	/**
	 * The help location is static and shared by all frames. Enabling the Help item here is the
	 * only place it becomes usable.
	 */
	public void setHelpFolder(String helpFolder,String prefix,String suffix)
	{
		_helpFolder = helpFolder;
		_helpPrefix = prefix;
		_helpSuffix = suffix;
		_help.setEnabled(true);
	}
	/**
	 * Updates the current content in the help window according to what is
	 * displayed in the applications current tab.
	 */
	void updateHelpWindow(boolean tabChanged)
	{
	     // The help manager is created on first use with the folder, prefix and suffix set at that
	     // moment. Later setHelpFolder calls do not rebuild it.
	     if (_helpManager == null)
		   _helpManager = new SAHelpManager(_helpFolder,_helpPrefix,_helpSuffix);
	
        final String HELP_SUMMARY_KEY = "HELP_MLLV_SUMMARY_TAB";
		final String HELP_SYNC_KEY = "HELP_MLLV_SYNCHRONIZATIONS_TAB";
		final String HELP_MESSAGE_KEY = "HELP_MLLV_MESSAGES_TAB";
		// Any tab that is not Summary or Synchronizations, the log file tab included, uses the
		// messages help topic.
		String key=HELP_MESSAGE_KEY;
		
		Component tab=_tabbedPane.getSelectedComponent();

		if(tab instanceof SummaryPanel)
			key=HELP_SUMMARY_KEY;
		else if(tab instanceof SyncPanel)
			key=HELP_SYNC_KEY;
        
		
		// The third argument is true only for an explicit Help request. Tab changes pass false.
		_helpManager.showHelpIndex(key,this,!tabChanged);
	}

	/**
	 * Implementation of the ComponentListener interface.
	 */
	@Override
    public void	componentHidden(ComponentEvent event)  { }

	/**
	 * Implementation of the ComponentListener interface.
	 */
	@Override
    public void	componentMoved(ComponentEvent event) { }

	/**
	 * Implementation of the ComponentListener interface.
	 */
	@Override
    public void	componentShown(ComponentEvent event) { }

	/**
	 * Implementation of the ComponentListener interface.
	 */
	@Override
    public void	componentResized(ComponentEvent event)
	{
		// If the frame was made smaller than its minimum size, restore the size later on the event thread.
		if (_minimumSize != null)
		{
			Rectangle bounds = getBounds();

			// The size is restored through invokeLater, so setBounds is not called from inside the
			// resize notification.
			if (bounds.width < _minimumSize.width || bounds.height < _minimumSize.height)
				SwingUtilities.invokeLater(this);
		}
	}

	/**
	 * Implementation of the Runnable interface.
	 */
	@Override
    public void	run()
	{
		Rectangle bounds = getBounds();
		boolean	resize = false;

		// Grow the frame back to at least its minimum size.
		if (bounds.width < _minimumSize.width)
		{
			bounds.width = _minimumSize.width;
			resize = true;
		}
		if (bounds.height < _minimumSize.height)
		{
			bounds.height = _minimumSize.height;
			resize = true;
		}

		if (resize)
			setBounds(bounds);
	}

	/**
	 * Implementation of the WindowListener interface.
	 */
	@Override
    public void	windowActivated(WindowEvent event) { }

	/**
	 * Implementation of the WindowListener interface.
	 */
	@Override
    public void	windowClosed(WindowEvent event) { }

	/**
	 * Implementation of the WindowListener interface.
	 */
	@Override
    public void	windowClosing(WindowEvent event)
	{
		// Closing from the window decoration goes through the same cleanup and settings save as
		// the Close menu item.
		destroy();
	}

	/**
	 * Implementation of the WindowListener interface.
	 */
	@Override
    public void	windowDeactivated(WindowEvent event) { }

	/**
	 * Implementation of the WindowListener interface.
	 */
	@Override
    public void	windowDeiconified(WindowEvent event) { }

	/**
	 * Implementation of the WindowListener interface.
	 */
	@Override
    public void	windowIconified(WindowEvent event) { }

	/**
	 * Implementation of the WindowListener interface.
	 */
	@Override
    public void	windowOpened(WindowEvent event) { }

	/**
	 * Implementation of the ChangeListener interface.
	 */
	@Override
    public void stateChanged(ChangeEvent event)
	{
		// Update the help for the new tab and start the progress timer to update the progress of what is being displayed.
		updateHelpWindow(true);
		// A newly selected tab may still be indexing even after the timer stopped for the previous
		// one.
		startProgressTimer();
	}
}
