package com.sybase.asa.propertyViewer;

import java.util.ResourceBundle;

/**
 * The property viewer's access to its localized messages.
 */
public class DBPropertyViewer {

    private static final String BUNDLE_NAME = "com.sybase.asa.propertyViewer.DBPropertyViewerResourceBundle";

    /**
     * The message for the key in the default locale's DBPropertyViewerResourceBundle.
     */
    static String getI18NMessage(String key) {
        // The bundle is looked up on every call. A missing key throws MissingResourceException.
        return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
    }
}
