package com.sybase.util;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

/**
 * An editable combo box that offers the most recently used strings, the newest first. The list
 * is kept as one string, the entries separated by SEPARATOR, so it can be stored on one line.
 */
public class MRUComboBox extends JComboBox<String>
{
	/**
	 * An entry that contains this character is split in two when the list is read back.
	 */
	public static final char SEPARATOR = '\u001f';
	public static final int MAX_ENTRIES = 10;

	public MRUComboBox(String mruList)
	{
		super();
		setEditable(true);
		if (mruList != null && mruList.length() > 0)
		{
			// Empty pieces, as from two separators in a row, are skipped.
			for (String entry : mruList.split(String.valueOf(SEPARATOR)))
			{
				if (entry.length() > 0)
					addItem(entry);
			}
		}
	}

	/**
	 * The text in the editor.
	 */
	public String getStringValue()
	{
		Object value = getEditor().getItem();
		return value == null ? "" : value.toString();
	}

	/**
	 * The list with the current text put first, without repeats and at most MAX_ENTRIES long.
	 */
	public String getMRUList()
	{
		List<String> entries = new ArrayList<String>();
		String current = getStringValue();
		// Empty text is not stored. Otherwise the current text leads, so the latest choice heads
		// the list.
		if (current.length() > 0)
			entries.add(current);
		// Items keep their order after it. An item equal to the current text is skipped, so it
		// moves to the front. The cap counts the current text.
		for (int i = 0; i < getItemCount() && entries.size() < MAX_ENTRIES; i++)
		{
			String entry = getItemAt(i);
			if (!entries.contains(entry))
				entries.add(entry);
		}
		return String.join(String.valueOf(SEPARATOR), entries);
	}
}
