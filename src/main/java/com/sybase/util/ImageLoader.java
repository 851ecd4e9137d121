package com.sybase.util;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads images that lie beside a class. The image named "name" of size "size" is the resource
 * "name_size.png" in the package of the anchor class.
 */
public class ImageLoader
{
	/**
	 * The image as an icon, or null when there is no such resource.
	 */
	public static ImageIcon getImageIcon(Class<?> anchor, String resource, int size)
	{
		// The name resolves in the anchor's package, e.g. "open" of size 16 is "open_16.png".
		URL url = anchor.getResource(resource + "_" + size + ".png");
		return url == null ? null : new ImageIcon(url);
	}

	/**
	 * The image itself, or null when there is no such resource.
	 */
	public static Image getImage(Class<?> anchor, String resource, int size)
	{
		ImageIcon icon = getImageIcon(anchor, resource, size);
		return icon == null ? null : icon.getImage();
	}
}
