package com.sybase.util;

import java.awt.Dialog;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.HyperlinkEvent;

/**
 * A window that shows an HTML page from a URL and follows its links. Modal dialogs do not block
 * it, so help asked for from one can be read while it is open.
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
		// Excluded from application modality, so an open modal dialog does not block input to this
		// window.
		setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		_pane.setEditable(false);
		_pane.setContentType("text/html");
		// Only a click follows a link. Entering or leaving a link does nothing.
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
		// Centred after sizing, since the centring uses the window's size.
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		return window;
	}

	private void showPage(String url)
	{
		try
		{
			// setPage loads HTML on another thread, where a missing page throws nothing
			new URL(url).openStream().close();
			_pane.setPage(url);
		}
		catch (IOException e)
		{
			// On failure the pane shows, as plain text, the URL and the error in place of the
			// page.
			_pane.setContentType("text/plain");
			_pane.setText(url + "\n" + e.getLocalizedMessage());
		}
	}
}
