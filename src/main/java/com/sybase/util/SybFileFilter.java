package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that accepts folders and the files with one of its extensions.
 */
public class SybFileFilter extends FileFilter
{
	private final String[] _extensions;
	private final String _description;

	/**
	 * @param extensions the extensions without the dot; null accepts every file
	 */
	public SybFileFilter(String[] extensions, String description)
	{
		_extensions = extensions;
		_description = description;
	}

	public static SybFileFilter getAllFilesFilter()
	{
		return new SybFileFilter(null, javax.swing.UIManager.getString("FileChooser.acceptAllFileFilterText"));
	}

	@Override
	public boolean accept(File f)
	{
		// Folders always pass so the user can browse into them; null extensions pass every file.
		if (_extensions == null || f.isDirectory())
			return true;
		String name = f.getName().toLowerCase();
		for (String extension : _extensions)
		{
			// Matched with the dot and without regard to case, so "xml" accepts "A.XML" but not
			// "axml".
			if (name.endsWith("." + extension.toLowerCase()))
				return true;
		}
		return false;
	}

	@Override
	public String getDescription()
	{
		return _description;
	}
}
