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
		super(text);
	}

	@Override
	public void setText(String text)
	{
		// The "&" is stripped from the shown text first. The mnemonic then comes from the
		// unstripped text.
		super.setText(UIUtils.stripMnemonic(text));
		UIUtils.setMnemonic(this, text);
	}
}
