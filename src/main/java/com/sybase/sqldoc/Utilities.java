package com.sybase.sqldoc;

/**
 * Helpers for the HTML text of definitions.
 */
public class Utilities
{
    /**
     * @param value Text, already escaped as far as needed.
     * @param color HTML colour, e.g. "#0000FF".
     * @return The text in the colour.
     */
    public static String addColor(String value, String color)
    {
        return "<font color=\"" + color + "\">" + value + "</font>";
    }
}
