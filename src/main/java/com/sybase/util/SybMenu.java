package com.sybase.util;

import javax.swing.JMenu;

/**
 * A JMenu whose text may mark its mnemonic letter with "&amp;".
 */
public class SybMenu extends JMenu
{
	public SybMenu(String text)
	{
		super(text);
	}

	@Override
	public void setText(String text)
	{
		// Strips the "&" for display, then sets the mnemonic from the text with its "&".
		super.setText(UIUtils.stripMnemonic(text));
		UIUtils.setMnemonic(this, text);
	}
}
