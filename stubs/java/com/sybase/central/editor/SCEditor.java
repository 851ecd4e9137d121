/*
 * Stand-in for the console's SQL editor base class (the host program, not part of this project):
 * a plain Swing text component with the members the project calls or overrides.
 */
package com.sybase.central.editor;

import javax.swing.JTextArea;

import com.sybase.customization.CustomizationPage;

public class SCEditor extends JTextArea
{
	/**
	 * Releases the editor; the base editor holds nothing to release.
	 */
	public void destroy()
	{
	}

	/**
	 * The base editor's own option pages: none.
	 */
	public CustomizationPage[] getCustomizationPages()
	{
		return new CustomizationPage[0];
	}

	/**
	 * Applies the base editor's options: there are none.
	 */
	public void acceptChanges()
	{
	}
}
