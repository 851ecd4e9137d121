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
		super(text);
	}

	@Override
	public void setText(String text)
	{
		// The text shown loses its "&", and the mnemonic is set afterwards from the text with the
		// "&".
		super.setText(UIUtils.stripMnemonic(text));
		UIUtils.setMnemonic(this, text);
	}
}
