package com.sybase.sqldoc;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Helpers for the HTML text of definitions and for the parts of the document.
 */
public class Utilities
{
    /**
     * @return A new empty XML document.
     */
    public static Document newDocument()
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch(ParserConfigurationException e)
        {
            // Only a parser configuration error ends up here, and it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param value Text, already escaped as far as needed.
     * @param color HTML colour, e.g. "#0000FF".
     * @return The text in the colour.
     */
    public static String addColor(String value, String color)
    {
        // Nothing is escaped. HTMLWriter derives the colour markup from this string, so the colour
        // must come before the value.
        return "<font color=\"" + color + "\">" + value + "</font>";
    }
}
