/*
 * Builds the Messages tab: a filter form above a card panel that shows either the entry table or a
 * no-messages label. The panel listens to the table's model. Its first change event fills the
 * start and end spinners from the table's first and last dates, shows the corrupt-log notice if
 * needed and enables Apply. Apply commits any typed spinner text and passes every filter field to
 * the table. Each later model change only switches the card by row count.
 */
package com.welredex.mllv;

import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The Messages tab: a filter over the table of the log's entries.
 */
@SuppressWarnings("serial")
class LogFilePanel extends JPanel implements ActionListener, TableModelListener
{
	/**
	 * Card names for the CardLayout in _cards: the table card when the model has rows, the empty
	 * card when it has none.
	 */
	private static final String	TABLE_CARD	= "table";
	private static final String	EMPTY_CARD	= "empty";

	private ResourceBundle		_bundle = MLLogFileViewerMessages.getInstance();
	private LogFileTable		_table;
	/**
	 * False until the first model change, which does the one-time setup in tableChanged.
	 */
	private boolean				_loaded = false;

	SybCheckBox					_showErrors;
	SybCheckBox					_showWarnings;
	SybCheckBox					_showInformation;
	JSpinner					_startAt;
	JSpinner					_endAt;
	JTextField					_remoteId;
	JTextField					_userName;
	JTextField					_containing;
	SybButton					_apply;
	SybMultiLineLabel			_corrupt;
	JPanel						_cards;

	LogFilePanel(File[] files)
	{
		super(new BorderLayout(0, 6));

		JPanel filter = new JPanel(new GridBagLayout());
		filter.setBorder(BorderFactory.createTitledBorder(_bundle.getString(MessagesBase.FILTER_PANEL_TITLE)));
		_showErrors = new SybCheckBox(_bundle.getString(MessagesBase.FILTER_PANEL_SHOW_ERRORS));
		_showWarnings = new SybCheckBox(_bundle.getString(MessagesBase.FILTER_PANEL_SHOW_WARNINGS));
		_showInformation = new SybCheckBox(_bundle.getString(MessagesBase.FILTER_PANEL_SHOW_INFORMATION));
		_showErrors.setSelected(true);
		_showWarnings.setSelected(true);
		_showInformation.setSelected(true);
		_startAt = createDateSpinner();
		_endAt = createDateSpinner();
		_remoteId = new JTextField(12);
		_userName = new JTextField(12);
		_containing = new JTextField(12);
		_apply = new SybButton(_bundle.getString(MessagesBase.FILTER_PANEL_APPLY));
		// Stays disabled until tableChanged first runs, so no filter can be applied before the
		// table has reported a change.
		_apply.setEnabled(false);
		_apply.addActionListener(this);

		JPanel types = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		types.add(_showErrors);
		types.add(_showWarnings);
		types.add(_showInformation);
		addToFilter(filter, types, 0, 0);
		addToFilter(filter, createLabel(MessagesBase.FILTER_PANEL_START_AT, _startAt), 0, 1);
		addToFilter(filter, _startAt, 1, 1);
		addToFilter(filter, createLabel(MessagesBase.FILTER_PANEL_END_AT, _endAt), 2, 1);
		addToFilter(filter, _endAt, 3, 1);
		addToFilter(filter, createLabel(MessagesBase.FILTER_PANEL_REMOTE_ID, _remoteId), 0, 2);
		addToFilter(filter, _remoteId, 1, 2);
		addToFilter(filter, createLabel(MessagesBase.FILTER_PANEL_USER_NAME, _userName), 2, 2);
		addToFilter(filter, _userName, 3, 2);
		addToFilter(filter, createLabel(MessagesBase.FILTER_PANEL_CONTAINING, _containing), 0, 3);
		addToFilter(filter, _containing, 1, 3);
		addToFilter(filter, _apply, 4, 3);

		_corrupt = new SybMultiLineLabel(_bundle.getString(MessagesBase.ERR_CORRUPT_LOG_FILE));
		_corrupt.setVisible(false);

		JPanel top = new JPanel(new BorderLayout(0, 6));
		top.add(_corrupt, BorderLayout.NORTH);
		top.add(filter, BorderLayout.CENTER);

		_table = new LogFileTable();
		_table.setLogFiles(files);
		// The files are set before the listener is added, so the listener sits on whatever model
		// the table holds after setLogFiles.
		_table.getModel().addTableModelListener(this);

		_cards = new JPanel(new CardLayout());
		_cards.setBorder(BorderFactory.createTitledBorder(_bundle.getString(MessagesBase.MESSAGES_PANEL_MESSAGES_LABEL)));
		_cards.add(new JScrollPane(_table), TABLE_CARD);
		_cards.add(new JLabel(_bundle.getString(MessagesBase.ERR_NO_MSGS), JLabel.CENTER), EMPTY_CARD);

		setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		add(top, BorderLayout.NORTH);
		add(_cards, BorderLayout.CENTER);
	}

	private static JSpinner createDateSpinner()
	{
		JSpinner spinner = new JSpinner(new SpinnerDateModel());
		// The same pattern as the log's time stamps, so a time can be typed exactly as the log
		// writes it.
		spinner.setEditor(new JSpinner.DateEditor(spinner, "yyyy-MM-dd HH:mm:ss"));
		return spinner;
	}

	private SybLabel createLabel(String key, JComponent component)
	{
		SybLabel label = new SybLabel(_bundle.getString(key));
		label.setLabelFor(component);
		return label;
	}

	private static void addToFilter(JPanel filter, JComponent component, int x, int y)
	{
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.gridx = x;
		constraints.gridy = y;
		// The type checkboxes in row 0 span the whole row. The Containing field at column 1 of row
		// 3 spans columns 1 to 3, so Apply in column 4 sits beside it. Everything else takes one
		// cell.
		constraints.gridwidth = y == 0 ? GridBagConstraints.REMAINDER : x == 1 && y == 3 ? 3 : 1;
		constraints.anchor = GridBagConstraints.WEST;
		// JLabel components keep their preferred width; fields, spinners and the button stretch
		// across their cells.
		constraints.fill = component instanceof JLabel ? GridBagConstraints.NONE : GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(2, 4, 2, 4);
		filter.add(component, constraints);
	}

	LogFileTable getTable()
	{
		return _table;
	}

	/**
	 * Applies the filter.
	 */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		try
		{
			// commitEdit turns text still being typed in a spinner's editor into its value;
			// without it getValue would return the value from before the edit.
			_startAt.commitEdit();
			_endAt.commitEdit();
		}
		catch (ParseException e)
		{
			// A date being typed that does not parse keeps the spinner's last value.
		}
		// The casts hold because both spinners use a SpinnerDateModel.
		_table.setFilter(_showErrors.isSelected(), _showWarnings.isSelected(), _showInformation.isSelected(),
						(Date)_startAt.getValue(), (Date)_endAt.getValue(), _remoteId.getText(), _userName.getText(), _containing.getText());
	}

	/**
	 * Once the log is read the filter starts at its first entry and ends at its last; the table
	 * gives way to a message when no entry is left.
	 */
	@Override
	public void tableChanged(TableModelEvent event)
	{
		if (!_loaded)
		{
			_loaded = true;
			try
			{
				Date first = _table.getFirstDate();
				// With no first date, the spinners keep the current time that SpinnerDateModel
				// gave them at construction.
				if (first != null)
				{
					_startAt.setValue(first);
					_endAt.setValue(_table.getLastDate());
				}
			}
			catch (ParseException e)
			{
				// The spinners keep their times.
			}
			_corrupt.setVisible(_table.logFilesAreBad());
			_apply.setEnabled(true);
		}
		((CardLayout)_cards.getLayout()).show(_cards, _table.getModel().getRowCount() > 0 ? TABLE_CARD : EMPTY_CARD);
	}

	void destroy()
	{
		// Both listeners are removed before the table is destroyed, so the panel stops answering
		// Apply and model changes while the tab closes.
		_apply.removeActionListener(this);
		_table.getModel().removeTableModelListener(this);
		_table.destroy();
	}
}
