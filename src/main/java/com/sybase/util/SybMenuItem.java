package com.sybase.util;

import javax.swing.JMenuItem;

/**
 * A JMenuItem whose text may mark its mnemonic letter with "&amp;".
 */
public class SybMenuItem extends JMenuItem
{
	public SybMenuItem()
	{
		super();
	}

	public SybMenuItem(String text)
	{
		super();
		setText(text);
	}

	@Override
	public void setText(String text)
	{
		if (text != null && text.indexOf('&') >= 0)
			UIUtils.setMnemonicText(this, text);
		else
			super.setText(text);
	}
}
