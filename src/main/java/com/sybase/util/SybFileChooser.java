package com.sybase.util;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * A file chooser whose kind is set by flags: OPEN (1) opens rather than saves, FILES_ONLY (16)
 * lets only files be chosen.
 */
public class SybFileChooser
{
	public static final int OPEN = 1;
	public static final int FILES_ONLY = 16;

	private final int _flags;
	private final JFileChooser _chooser = new JFileChooser();

	public SybFileChooser(int flags)
	{
		_flags = flags;
		if ((flags & FILES_ONLY) != 0)
			_chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	}

	/**
	 * Offers the filters, the one at defaultIndex chosen first.
	 */
	public void setFilters(SybFileFilter[] filters, int defaultIndex)
	{
		// The all-files entry is dropped, so only these filters are offered; getAllFilesFilter can
		// supply one among them.
		_chooser.setAcceptAllFileFilterUsed(false);
		for (SybFileFilter filter : filters)
			_chooser.addChoosableFileFilter(filter);
		_chooser.setFileFilter(filters[defaultIndex]);
	}

	/**
	 * Shows the chooser modally in the given folder.
	 *
	 * @param title the title, or null for the default one
	 * @return whether the user chose a file
	 */
	public boolean showDialog(Window parent, String title, File currentDirectory)
	{
		_chooser.setCurrentDirectory(currentDirectory);
		if (title != null)
			_chooser.setDialogTitle(title);
		// Without the OPEN flag the dialog is a save dialog.
		int result = (_flags & OPEN) != 0 ? _chooser.showOpenDialog(parent) : _chooser.showSaveDialog(parent);
		return result == JFileChooser.APPROVE_OPTION;
	}

	public File getSelectedFile()
	{
		return _chooser.getSelectedFile();
	}
}
