package com.sybase.util;

import javax.swing.JCheckBox;

/**
 * A JCheckBox whose text may mark its mnemonic letter with "&amp;".
 */
public class SybCheckBox extends JCheckBox
{
	public SybCheckBox()
	{
		super();
	}

	public SybCheckBox(String text)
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
