package com.sybase.util;

import javax.swing.JButton;

/**
 * A JButton whose text may mark its mnemonic letter with "&amp;".
 */
public class SybButton extends JButton
{
	public SybButton()
	{
		super();
	}

	public SybButton(String text)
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
