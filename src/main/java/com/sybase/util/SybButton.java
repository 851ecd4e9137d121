package com.sybase.util;

import javax.swing.JButton;

/**
 * A JButton whose text may mark its mnemonic letter with "&amp;".
 */
public class SybButton extends JButton
{
	public SybButton(String text)
	{
		super(text);
	}

	@Override
	public void setText(String text)
	{
		// The shown text loses its "&" before the mnemonic is taken from the original text.
		super.setText(UIUtils.stripMnemonic(text));
		UIUtils.setMnemonic(this, text);
	}
}
