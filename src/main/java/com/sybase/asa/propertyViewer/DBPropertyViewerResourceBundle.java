/*
 * Supplies the base English messages that DBPropertyViewer looks up by key, for when property
 * changes can't be saved to a file.
 */
package com.sybase.asa.propertyViewer;

import java.util.ListResourceBundle;

/**
 * Resources for the base (English) locale.
 */
public class DBPropertyViewerResourceBundle extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The error message takes the file's name as placeholder {0}.
     */
    static final Object contents[][] = new Object[][] {
            { "customizer.property.error", "Unable to write to file:\n{0}\n\nThe property changes will not be saved."},
            { "customizer.property.error.title", "Error Saving Properties"}
        };
}
