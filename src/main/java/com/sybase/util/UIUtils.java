package com.sybase.util;

import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Window and text helpers shared by the Swing components of this package.
 */
public class UIUtils
{
	/**
	 * Moves and, where needed, shrinks the window so that all of it lies on the screen that
	 * holds it.
	 */
	public static void ensureWindowIsVisible(Window w)
	{
		GraphicsConfiguration gc = w.getGraphicsConfiguration();
		// A window not yet on a screen has no configuration and is left as it is.
		if (gc == null)
			return;
		Rectangle screen = gc.getBounds();
		Rectangle bounds = w.getBounds();
		// Shrinking first guarantees the clamps below can fit the window on the screen.
		bounds.width = Math.min(bounds.width, screen.width);
		bounds.height = Math.min(bounds.height, screen.height);
		// The right edge is pulled onto the screen, then the left edge. E.g. x 500 and width 500
		// on an 800-wide screen at 0 gives x 300.
		bounds.x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
		bounds.y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
		w.setBounds(bounds);
	}

	/**
	 * The text without the "&" that marks its mnemonic letter, as the resource bundles write it.
	 */
	static String stripMnemonic(String text)
	{
		int index = mnemonicIndex(text);
		return index < 0 ? text : text.substring(0, index) + text.substring(index + 1);
	}

	/**
	 * Makes the letter after the "&" of the text the button's mnemonic; call it once the button
	 * shows the stripped text.
	 */
	static void setMnemonic(AbstractButton button, String text)
	{
		int index = mnemonicIndex(text);
		if (index >= 0)
		{
			// The letter after the "&" is the mnemonic. Its index in the stripped text equals the
			// index of the "&", e.g. "&Open" gives 'O' at 0.
			button.setMnemonic(text.charAt(index + 1));
			button.setDisplayedMnemonicIndex(index);
		}
	}

	/**
	 * Makes the letter after the "&" of the text the label's mnemonic; call it once the label
	 * shows the stripped text.
	 */
	static void setMnemonic(JLabel label, String text)
	{
		int index = mnemonicIndex(text);
		if (index >= 0)
		{
			label.setDisplayedMnemonic(text.charAt(index + 1));
			label.setDisplayedMnemonicIndex(index);
		}
	}

	private static int mnemonicIndex(String text)
	{
		if (text == null)
			return -1;
		int index = text.indexOf('&');
		// Only the first "&" counts. An "&" that is the last character marks nothing and stays in
		// the text.
		return index >= 0 && index < text.length() - 1 ? index : -1;
	}
}
