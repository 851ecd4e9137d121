package com.sybase.util;

import javax.swing.JMenu;

/**
 * A JMenu whose text may mark its mnemonic letter with "&amp;".
 */
public class SybMenu extends JMenu
{
	public SybMenu()
	{
		super();
	}

	public SybMenu(String text)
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
