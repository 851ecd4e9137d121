/*
 * Stand-in for the console's options framework (the host program, not part of this project):
 * one page of the options dialog, with the members the project's pages implement.
 */
package com.sybase.customization;

import java.awt.Component;

public interface CustomizationPage
{
	Component getComponent();

	void initialize();

	boolean validateChanges();

	String getTitle();

	void destroy();

	void showHelp();
}
