/*
 * Shows log file contents in a Swing table whose model is a LogFileTableModel built from a set of
 * files. setLogFiles installs that model and then sizes the columns. setFilter, the first and last
 * date queries, the validity check and destroy each pass through to the model only when it is a
 * LogFileTableModel; otherwise they do nothing or return null or false. Cells are drawn by two
 * renderers created once in the constructor. Dates go through a fixed pattern, and other values
 * are split into one label per line, with the row (and any row header table beside it) grown to
 * fit.
 */
package com.welredex.mllv;

import com.sybase.util.FontHelper;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybOptionPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

@SuppressWarnings("serial")
class LogFileTable extends BaseTable
{
	/**
	 * JTable looks renderers up along the class chain, so every column class other than Date falls
	 * back to the Object entry.
	 */
	LogFileTable()
	{
		this.setDefaultRenderer(Object.class, new VariableHeightRenderer());
		this.setDefaultRenderer(Date.class, new DateRenderer());
	}

	/**
	 * If the model cannot be built, the error is shown and the previous model and column widths
	 * stay in place.
	 */
	void setLogFiles(File[] logFiles)
	{
		try 
		{
			this.setModel(new LogFileTableModel(logFiles, this));
			this.setColumnWidths();
		}
		catch(IOException ex) 
		{
			ResourceBundle bundle = MLLogFileViewerMessages.getInstance();
			SybOptionPane.showMessageDialog(this, SybMessageFormat.format(bundle.getString(MessagesBase.ERR_READING_LOGFILE), new Object[]{ex.getLocalizedMessage()}),
				bundle.getString(MessagesBase.ERR_TITLE), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * With any other model type the filter is ignored.
	 */
	void setFilter(boolean showErrors, boolean showWarnings, boolean showInformation, 
		Date startDate, Date endDate, String remoteId, String userName, String containing)
	{
		TableModel model = this.getModel();
		if (model instanceof LogFileTableModel) {
			LogFileTableModel logFileTableModel = (LogFileTableModel)model;
			logFileTableModel.setFilter(showErrors, showWarnings, showInformation, startDate, endDate, remoteId, userName, containing);
		}
	}
	
	/**
	 * Null when the table is empty or holds another model type; a ParseException from reading the
	 * row's date reaches the caller.
	 */
	Date getFirstDate() throws ParseException
	{
		Date firstDate = null;
		if (this.getRowCount() > 0) {
			TableModel model = this.getModel();
			if (model instanceof LogFileTableModel) {
				LogFileTableModel logFileTableModel = (LogFileTableModel)model;
				firstDate = logFileTableModel.getDateForRow(0);
			}
		}
		return firstDate;
	}

	/**
	 * The row index is rowCount-1, e.g. 10 rows give row 9.
	 */
	Date getLastDate() throws ParseException
	{
		Date lastDate = null;
		int rowCount = this.getRowCount();
		if (rowCount > 0) {
			TableModel model = this.getModel();
			if (model instanceof LogFileTableModel) {
				LogFileTableModel logFileTableModel = (LogFileTableModel)model;
				lastDate = logFileTableModel.getDateForRow(rowCount-1);
			}
		}
		return lastDate;
	}

	boolean logFilesAreBad()
	{
		boolean bad = false;
		TableModel model = this.getModel();
		if (model instanceof LogFileTableModel) {
			LogFileTableModel logFileTableModel = (LogFileTableModel)model;
			bad = !logFileTableModel.getIndexer().isLogFileValid();
		}
		return bad;
	}

	/**
	 * Casts without checking, so a LogFileTableModel must already be installed.
	 */
	Indexer getIndexer()
	{
		return ((LogFileTableModel)this.getModel()).getIndexer();
	}

	public void destroy()
	{
		TableModel model = this.getModel();
		if (model instanceof LogFileTableModel) {
			LogFileTableModel logFileTableModel = (LogFileTableModel)model;
			logFileTableModel.destroy();
		}
		super.destroy();
	}

	/**
	 * One panel is cleared and refilled on every call, so the returned component is only valid
	 * until the next call.
	 */
	static class VariableHeightRenderer implements TableCellRenderer, MeasuringRenderer
	{
		private static final Border EmptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

		private JPanel _panel;
		private Font _defaultFont = null;

		VariableHeightRenderer()
		{
			_panel = new JPanel();
			_panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected) {
				_panel.setForeground(table.getSelectionForeground());
				_panel.setBackground(table.getSelectionBackground());
			} else {
				_panel.setForeground(table.getForeground());
				_panel.setBackground(table.getBackground());
			}

			if (hasFocus) {
				_panel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			} else {
				_panel.setBorder(VariableHeightRenderer.EmptyBorder);
			}

			_panel.removeAll();

			if (value == null) {
			
				JLabel label =  new DefaultTableCellRenderer();
				label.setText(" ");
				_panel.add(label);
			
			} else {

				String text = value.toString();
				// Splits on each \n or \r alone, so "a\r\nb" gives "a", "" and "b", three labels;
				// trailing empty pieces are dropped, so "a\n" gives one label.
				String[] lines = text.split("[\\n\\r]");	
				for (int i=0; i< lines.length; i++) {
					JLabel label =  new DefaultTableCellRenderer();
					label.setText(lines[i]);

					if (isSelected) {
						label.setForeground(table.getSelectionForeground());
					}
 					
					if (_defaultFont == null) {
						_defaultFont = label.getFont();
					}

					// Tests the whole cell text, not just this line, so all lines of a cell get
					// the same choice; -1 means no character is missing from the font.
					if (_defaultFont.canDisplayUpTo(text) == -1) { // the default font can display the whole string 
						label.setFont(_defaultFont);
					} else { // we'll have to substitute glyphs
						FontHelper.setFontForString(label, _defaultFont, text);
					}

					_panel.add(label);
				}
				_panel.add(Box.createVerticalGlue());
			}

			_panel.validate();
			Dimension preferredSize = _panel.getPreferredSize();
			// Rows only ever grow here. E.g. three labels of 16 pixels inside the 1-pixel empty
			// border give 50, so a 16-pixel row becomes 50; a later, smaller value never shrinks
			// it.
			if (table.getRowHeight(row) < preferredSize.height) {
				table.setRowHeight(row, preferredSize.height);
				// The cast needs the row header's view to be a JTable; matching heights keep the
				// header rows aligned with the table rows.
				JScrollPane scrollPane = (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
				if (scrollPane != null) {	
					JViewport rowHeader = scrollPane.getRowHeader();
					if (rowHeader != null) {
						JTable rowHeaderTable = (JTable)rowHeader.getView();
						if (rowHeaderTable != null) {
							rowHeaderTable.setRowHeight(row, preferredSize.height);
						}	
					}
				}	
			}
			return _panel;		
		}

		/**
		 * Picks the line with the most characters, not the most pixels, and measures it on a fresh
		 * label in the default font. E.g. for "iiiiii" and "WWWW" the first is measured, and on a
		 * tie the earlier line is kept. Null counts as one space; text with no characters outside
		 * line breaks gives 0.
		 */
		public int getPreferredWidth(Object value)
		{
			String text;
			if (value == null) {
				text = " ";
			} else {
				text = value.toString();
			}

			String[] lines = text.split("[\\n\\r]");	
			int maxWidth = 0;
			int maxWidthIndex = -1;
			for (int i=0; i< lines.length; i++) {

				if (lines[i].length() > maxWidth) {
					maxWidthIndex = i;
					maxWidth = lines[i].length();
				}
			}

			int preferredWidth;
			if (maxWidthIndex != -1) {
				JLabel label =  new DefaultTableCellRenderer();
				label.setText(lines[maxWidthIndex]);
				preferredWidth = label.getPreferredSize().width;
			} else {
				preferredWidth = 0;
			}

			return preferredWidth;		
		}
	}

	static class DateRenderer implements TableCellRenderer, MeasuringRenderer
	{
		/**
		 * Shared by every DateRenderer through _formatter; the pattern uses a 24-hour clock, so
		 * 3:05:09 in the afternoon shows as 15:05:09.
		 */
		private static SimpleDateFormat DefaultFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		private static final Border EmptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

		private JPanel _panel;
		private DefaultTableCellRenderer _label;
		protected SimpleDateFormat _formatter = LogFileTable.DateRenderer.DefaultFormatter;

		DateRenderer()
		{
			_panel = new JPanel();
			_panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));
			_label =  new DefaultTableCellRenderer();
			_label.setText(" ");
			_panel.add(_label);
			_panel.add(Box.createVerticalGlue());
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected) {
				_panel.setForeground(table.getSelectionForeground());
				_panel.setBackground(table.getSelectionBackground());
			} else {
				_panel.setForeground(table.getForeground());
				_panel.setBackground(table.getBackground());
			}

			if (hasFocus) {
				_panel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			} else {
				_panel.setBorder(DateRenderer.EmptyBorder);
			}

			if (value == null) {
				_label.setText(" ");
			} else {
				// DateFormat.format accepts a Date or a Number of milliseconds and throws
				// IllegalArgumentException for any other value.
				_label.setText(_formatter.format(value));
			}

			return _panel;		
		}

		public int getPreferredWidth(Object value)
		{
			String text;
			if (value == null) {
				text = " ";
			} else {
				text = _formatter.format(value);
			}
			// Reuses the drawing label; the next render call sets its text again, so measuring
			// leaves no mark on drawn cells.
			_label.setText(text);
			return _label.getPreferredSize().width;
		}
	}


	/**
	 * Lets a caller get the width a cell value needs from the value alone, without a table, a row
	 * or a rendering pass.
	 */
	interface MeasuringRenderer
	{
		public int getPreferredWidth(Object value);
	}
}
