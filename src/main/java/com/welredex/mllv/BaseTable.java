package com.welredex.mllv;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The read-only table the viewer's tabs share. Columns are as wide as their header and content;
 * the last column takes any width left in the viewport.
 */
@SuppressWarnings("serial")
class BaseTable extends JTable
{
	private static final int	MEASURED_ROWS	= 200;	// Rows measured for a column's width.
	private static final int	CELL_MARGIN		= 8;
	private static final Dimension	VIEWPORT_SIZE	= new Dimension(400, 150);

	BaseTable()
	{
		// Off, so columns keep the widths setColumnWidths gives them, and a table wider than the
		// viewport scrolls sideways instead of squeezing its columns.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		setPreferredScrollableViewportSize(VIEWPORT_SIZE);
	}

	/**
	 * Sets each column's width to the widest of its header and its first rows.
	 */
	void setColumnWidths()
	{
		for (int column = 0; column < getColumnCount(); column++)
		{
			TableColumn	tableColumn = getColumnModel().getColumn(column);
			TableCellRenderer renderer = tableColumn.getHeaderRenderer();

			if (renderer == null)
				renderer = getTableHeader().getDefaultRenderer();
			// Row -1 marks the header to the renderer.
			int width = renderer.getTableCellRendererComponent(this, tableColumn.getHeaderValue(), false, false, -1, column).getPreferredSize().width;

			// At most 200 rows are measured, which bounds the cost on long logs; a wider value
			// further down is clipped.
			for (int row = 0; row < getRowCount() && row < MEASURED_ROWS; row++)
			{
				renderer = getCellRenderer(row, column);
				Object value = getValueAt(row, column);
				// A renderer that measures a value itself is asked directly instead of being
				// prepared for the row.
				if (renderer instanceof LogFileTable.MeasuringRenderer)
					width = Math.max(width, ((LogFileTable.MeasuringRenderer)renderer).getPreferredWidth(value));
				else
					width = Math.max(width, prepareRenderer(renderer, row, column).getPreferredSize().width);
			}
			// The margin adds 8 pixels beyond the widest preferred width, e.g. 120 becomes 128.
			tableColumn.setPreferredWidth(width + CELL_MARGIN);
		}
	}

	/**
	 * Fills the viewport's width when the columns are narrower than it.
	 */
	@Override
	public boolean getScrollableTracksViewportWidth()
	{
		Container parent = getParent();
		// No parent yet means no viewport to fill. Once the columns are wider than the viewport
		// this is false, so the table keeps its width and scrolls.
		return parent != null && getPreferredSize().width < parent.getWidth();
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}

	/**
	 * Drops the model, so a closed tab holds none of the log's rows.
	 */
	void destroy()
	{
		setModel(new DefaultTableModel());
	}
}
