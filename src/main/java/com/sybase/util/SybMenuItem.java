package com.sybase.util;

import javax.swing.JMenuItem;

/**
 * A JMenuItem whose text may mark its mnemonic letter with "&amp;".
 */
public class SybMenuItem extends JMenuItem
{
	public SybMenuItem(String text)
	{
		super(text);
	}

	@Override
	public void setText(String text)
	{
		// The displayed text is stripped first, then the mnemonic is set from the original.
		super.setText(UIUtils.stripMnemonic(text));
		UIUtils.setMnemonic(this, text);
	}
}
