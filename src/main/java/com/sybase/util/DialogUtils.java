package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * Layout and clean-up helpers for dialogs and frames.
 */
public class DialogUtils
{
	/**
	 * Gives every component the preferred width of the widest, keeping each one's height.
	 */
	public static void makeComponentsSameWidth(JComponent[] components)
	{
		int width = 0;
		for (JComponent c : components)
			width = Math.max(width, c.getPreferredSize().width);
		// Each keeps its own height. The minimum size is set too, so layouts that shrink to it
		// keep the common width. An empty array changes nothing.
		for (JComponent c : components)
		{
			Dimension size = new Dimension(width, c.getPreferredSize().height);
			c.setPreferredSize(size);
			c.setMinimumSize(size);
		}
	}

	/**
	 * Removes every component from the container and, recursively, from its children, so that a
	 * closed window holds no references to them.
	 */
	public static void removeComponents(Container c)
	{
		// A window's components sit in its content pane, so that is what gets emptied.
		Container container = c instanceof RootPaneContainer ? ((RootPaneContainer) c).getContentPane() : c;
		for (Component child : container.getComponents())
		{
			// Children are emptied first, so nested containers drop their components as well.
			if (child instanceof Container)
				removeComponents((Container) child);
		}
		container.removeAll();
	}
}
