package com.sybase.util;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.JLabel;

/**
 * Chooses a font that can show a text the default font cannot.
 */
public class FontHelper
{
	/**
	 * Sets on the label the first installed font, in the style and size of the given one, that
	 * can show the whole text; the label keeps the given font when none can.
	 */
	public static void setFontForString(JLabel label, Font font, String text)
	{
		// Set first, so the label keeps the given font when no installed font can show the whole
		// text.
		label.setFont(font);
		for (Font candidate : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts())
		{
			if (candidate.canDisplayUpTo(text) == -1)
			{
				// getAllFonts gives fonts of size 1, so the style and size are taken from the
				// given font.
				label.setFont(candidate.deriveFont(font.getStyle(), font.getSize2D()));
				return;
			}
		}
	}
}
