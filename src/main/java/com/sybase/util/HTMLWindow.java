package com.sybase.util;

import java.awt.Image;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.HyperlinkEvent;

/**
 * A window that shows an HTML page from a URL and follows its links.
 */
public class HTMLWindow extends JFrame
{
	private final JEditorPane _pane = new JEditorPane();

	private HTMLWindow(String title, Image icon)
	{
		super(title);
		if (icon != null)
			setIconImage(icon);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		_pane.setEditable(false);
		_pane.setContentType("text/html");
		_pane.addHyperlinkListener(e -> {
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
				showPage(e.getURL().toString());
		});
		getContentPane().add(new JScrollPane(_pane));
	}

	/**
	 * Whether pages show inside the program; this window shows HTML itself, so they always do.
	 */
	public static boolean isBrowserSupported()
	{
		return true;
	}

	/**
	 * Opens a window of the given size showing the page at the URL.
	 */
	public static HTMLWindow open(String url, String title, Image icon, int width, int height)
	{
		HTMLWindow window = new HTMLWindow(title, icon);
		window.setSize(width, height);
		window.showPage(url);
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		return window;
	}

	private void showPage(String url)
	{
		try
		{
			_pane.setPage(url);
		}
		catch (IOException e)
		{
			_pane.setContentType("text/plain");
			_pane.setText(url + "\n" + e.getLocalizedMessage());
		}
	}
}
