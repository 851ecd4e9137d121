package com.sybase.util;

import javax.swing.JLabel;

/**
 * A JLabel whose text may mark its mnemonic letter with "&amp;"; the mnemonic moves the focus to
 * the component set with setLabelFor.
 */
public class SybLabel extends JLabel
{
	public SybLabel(String text)
	{
		super(text);
	}

	@Override
	public void setText(String text)
	{
		// The "&" is removed from the shown text, and the mnemonic is then read from the text as
		// given.
		super.setText(UIUtils.stripMnemonic(text));
		UIUtils.setMnemonic(this, text);
	}
}
