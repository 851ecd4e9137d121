package com.sybase.util;

import javax.swing.JRadioButton;

/**
 * A JRadioButton whose text may mark its mnemonic letter with "&amp;".
 */
public class SybRadioButton extends JRadioButton
{
	public SybRadioButton()
	{
		super();
	}

	public SybRadioButton(String text)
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
