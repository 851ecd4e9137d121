package com.sybase.util;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.View;

/**
 * A label whose text wraps at word boundaries over as many lines as its width needs.
 */
public class SybMultiLineLabel extends JTextArea
{
	/** The width, in columns, the text wraps at until a layout has given the label its width. */
	private static final int WRAP_COLUMNS = 50;

	public SybMultiLineLabel(String text)
	{
		super(text);
		setEditable(false);
		setFocusable(false);
		setOpaque(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setBorder(null);
		setFont(UIManager.getFont("Label.font"));
		setForeground(UIManager.getColor("Label.foreground"));
	}

	/**
	 * The width the label has (or WRAP_COLUMNS columns before it has one), and the height of
	 * every line the text wraps into at that width.
	 */
	@Override
	public Dimension getPreferredSize()
	{
		Insets insets = getInsets();
		// Before layout the width is 0, so the text wraps at WRAP_COLUMNS times the font's column
		// width.
		int width = getWidth() > 0 ? getWidth() : getColumnWidth() * WRAP_COLUMNS;
		View view = getUI().getRootView(this);
		// The inner width with unbounded height makes the view lay out the wrapped lines, so its
		// vertical span is the text's full height.
		view.setSize(width - insets.left - insets.right, Integer.MAX_VALUE);
		return new Dimension(width, (int)Math.ceil(view.getPreferredSpan(View.Y_AXIS)) + insets.top + insets.bottom);
	}
}
