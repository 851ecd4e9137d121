/*
 * Stand-in for the console's options framework (the host program, not part of this project):
 * a component that offers option pages, with the members the project implements.
 */
package com.sybase.customization;

import javax.swing.Icon;

public interface Customizable
{
	CustomizationPage[] getCustomizationPages();

	Icon getCustomizationGroupIcon();

	String getCustomizationGroupTitle();

	void acceptChanges();

	void rejectChanges();

	CustomizerHost getCustomizerHost();

	void setCustomizerHost(CustomizerHost host);
}
