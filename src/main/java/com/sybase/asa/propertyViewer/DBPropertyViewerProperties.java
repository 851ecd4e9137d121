/*
 * Holds the viewer's preferences in static fields: a comma-separated list of server property
 * names, one of database property names, and a refresh rate. They are read lazily from a per-user
 * file through the system properties. load merges the file into the system properties, then reset
 * copies the values, or built-in defaults, into the fields and rebuilds lowercase, duplicate-free
 * lists from the strings. The getters call load first if it has not run. The add and remove
 * methods need the lists that reset builds. Every change sets _dirty, and store writes the file
 * only when it is set.
 */
package com.sybase.asa.propertyViewer;

import com.sybase.util.Platform;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybOptionPane;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Container for the property viewer's user preferences.
 */
class DBPropertyViewerProperties {

    static void load() {

        // _loaded is set before the file is read, so a failed read is not retried and later
        // getters do not call load again.
        if (_loaded)
            return;

        _loaded = true;

        // The new set falls back on the current system properties, so after setProperties both the
        // file's keys and the existing system keys can be looked up.
        Properties properties = new Properties(System.getProperties());

        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(
                            _propertyFileName))) {
            // Any failure, such as no file on a first run, leaves reset to fall back on its
            // defaults.
            properties.load(in);
        } catch (Exception e) {
            // just use defaults
        }
        // This must happen before reset, which reads the file's values through System.getProperty
        // and Integer.getInteger.
        System.setProperties(properties);

        // information retrieved from the properties file should already be parsed so just initialize the state
        reset();
    }

    static void store() {

        if (_dirty) {
            // The flag is cleared before writing, so a failed write is not retried until something
            // changes again.
            _dirty = false;

            try {

                // Copying the fields into the system properties lets a later reset in the same
                // session return these values, not the defaults.
                System.setProperty("DBPropertyViewer.serverProperties",
                        _serverProperties);
                System.setProperty("DBPropertyViewer.databaseProperties",
                        _databaseProperties);
                System.setProperty("DBPropertyViewer.refreshRate", String
                        .valueOf(_refreshRate));

                // Only the three keys set below are the set's own entries, and Properties.store
                // writes own entries but not defaults, so the file holds just these three keys.
                Properties properties = new Properties(System.getProperties());

                properties.setProperty("DBPropertyViewer.serverProperties",
                        System.getProperty("DBPropertyViewer.serverProperties"));
                properties
                        .setProperty("DBPropertyViewer.databaseProperties",
                                System
                                        .getProperty("DBPropertyViewer.databaseProperties"));
                properties.setProperty("DBPropertyViewer.refreshRate",
                        System.getProperty("DBPropertyViewer.refreshRate"));

                try (FileOutputStream out = new FileOutputStream(_propertyFileName)) {
                    properties.store(out, "DBPropertyViewer user prefrerences");
                }

            } catch (IOException io) {
                // The file name fills {0} in the localized error text shown to the user.
                Object[] args = {_propertyFileName};
                SybOptionPane.showConfirmDialog(null, SybMessageFormat.format(
                        DBPropertyViewer
                                .getI18NMessage("customizer.property.error"),
                        args), DBPropertyViewer
                        .getI18NMessage("customizer.property.error.title"),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE);
            } catch (ClassCastException cc) {
                
            } catch (NullPointerException np) {
                
            }
        }
    }

    /**
     * Used to Reset the current preferences.
     */
    static void reset() {

        // Each value falls back on its default when the key is missing from both the file and the
        // system properties.
        _serverProperties = System.getProperty("DBPropertyViewer.serverProperties",
                "packetsreceived,bytesreceived,packetssent,bytessent," +
                "multipacketssent,multipacketsreceived,remoteputwait," +
                "sendfail,freebuffers,totalbuffers");
        
        _databaseProperties = System.getProperty("DBPropertyViewer.databaseProperties", "checkpointurgency,recoveryurgency");
        
        // Integer.getInteger also returns 4000 when the stored value is not a valid integer.
        _refreshRate = Integer.getInteger("DBPropertyViewer.refreshRate", 4000).intValue();
        
        // The lists are rebuilt so they match the strings, and _dirty is cleared because the state
        // now matches what was loaded.
        setServerPropertyList(_serverProperties);
        setDatabasePropertyList(_databaseProperties);

        _dirty = false;
    }


    static String getServerProperties() {

        if (!_loaded)
            load();

        return _serverProperties;
    }

    /**
     * Only the string changes and the list is not re-parsed, so checkServerProperty and the add
     * and remove methods still see the old list until setServerPropertyList is called.
     */
    static void setServerProperties(String newServerProperties) {
        _serverProperties = newServerProperties;
        _dirty = true;
    }

    /**
     * The name is lowercased and appended to both the list and the string unless it is already
     * there, so adding "BytesSent" when "bytessent" is listed changes nothing.
     */
    static void addServerProperty(String newServerProperty) {
        newServerProperty = newServerProperty.toLowerCase();

        if (!_serverPropertyList.contains(newServerProperty)) {
            _serverPropertyList.add(newServerProperty);
            // An empty string gives a leading comma here, which the tokenizer in
            // setServerPropertyList skips when the string is parsed again.
            _serverProperties = _serverProperties + "," + newServerProperty;
            _dirty = true;
        }
    }

    static void removeServerProperty(String property) {
        // The lookup ignores case, and a name that is not listed leaves everything unchanged.
        int index = checkServerProperty(property);

        if (index > -1) {
            _serverPropertyList.remove(index);
            // The string is rebuilt from the list, because removing an entry from the middle of
            // the string would be harder.
            serverPropertyListToString();
            _dirty = true;
        }
    }
    
    /**
     * For example, the list [a, b] gives "a,b," and then "a,b" once the trailing comma is cut, and
     * an empty list gives "".
     */
    private static void serverPropertyListToString() {
        int listSize = _serverPropertyList.size();
        
        // Capacity is only an estimate of 20 characters per entry, and the buffer grows if needed.
        StringBuffer propStringBuffer = new StringBuffer(20 * listSize);
        
        for (int i = 0; i < listSize; ++i)
        {
            propStringBuffer.append(_serverPropertyList.get(i)).append(",");
        }
        
        if (propStringBuffer.length() > 0) {
            _serverProperties = propStringBuffer.substring(0,
                    propStringBuffer.length() - 1);
        } else {
            _serverProperties = "";
        }
    }

    static int checkServerProperty(String property) {
        // The result is the list index or -1, and the name is lowercased because every list entry
        // is stored lowercase.
        return _serverPropertyList.indexOf(property.toLowerCase());
    }
    
    /**
     * The string is split on commas and each name is lowercased, keeping the first of any
     * duplicates, so "A,b,,a" gives [a, b].
     */
    static void setServerPropertyList(String newServerPropertyList) {

        _serverPropertyList = new ArrayList<String>(20);

        StringTokenizer tok = new StringTokenizer(newServerPropertyList, ",");

        while (tok.hasMoreTokens()) {
            String property = tok.nextToken().toLowerCase();

            if (!_serverPropertyList.contains(property))
                _serverPropertyList.add(property);
            
        }
    }
    
    static ArrayList<String> getServerPropertyList() {

        if (!_loaded)
            load();

        // The copy keeps a caller's changes out of the stored list and out of the string built
        // from it.
        return new ArrayList<String>(_serverPropertyList);
    }
    
    static String getDatabaseProperties() {

        if (!_loaded)
            load();

        return _databaseProperties;
    }

    /**
     * Like setServerProperties, this leaves the database list unchanged.
     */
    static void setDatabaseProperties(String newDatabaseProperties) {
        _databaseProperties = newDatabaseProperties;
        _dirty = true;
    }

    static void addDatabaseProperty(String newDatabaseProperty) {
        // Lowercased and skipped if already present, as in addServerProperty.
        newDatabaseProperty = newDatabaseProperty.toLowerCase();

        if (!_databasePropertyList.contains(newDatabaseProperty)) {
            _databasePropertyList.add(newDatabaseProperty);
            _databaseProperties = _databaseProperties + ","
                    + newDatabaseProperty;
            _dirty = true;
        }
    }

    static void removeDatabaseProperty(String property) {
        int index = checkDatabaseProperty(property);

        if (index > -1) {
            _databasePropertyList.remove(index);
            databasePropertyListToString();
            _dirty = true;
        }
    }
    
    /**
     * Same rebuild as serverPropertyListToString, with "" for an empty list.
     */
    private static void databasePropertyListToString() {
        int listSize = _databasePropertyList.size();
        
        StringBuffer propStringBuffer = new StringBuffer(20 * listSize);
        
        for (int i = 0; i < listSize; ++i)
        {
            propStringBuffer.append(_databasePropertyList.get(i)).append(",");
        }
        
        if (propStringBuffer.length() > 0) {
            _databaseProperties = propStringBuffer.substring(0,
                    propStringBuffer.length() - 1);
        } else {
            _databaseProperties = "";
        }
    }

    static int checkDatabaseProperty(String property) {
        return _databasePropertyList.indexOf(property.toLowerCase());
    }
    

    /**
     * Parses like setServerPropertyList: comma-split, lowercased, first occurrence kept.
     */
    static void setDatabasePropertyList(String newDatabasePropertyList) {

        _databasePropertyList = new ArrayList<String>(20);

        StringTokenizer tok = new StringTokenizer(newDatabasePropertyList, ",");
        
        while (tok.hasMoreTokens()) {
            String property = tok.nextToken().toLowerCase();

            if (!_databasePropertyList.contains(property)) {
                _databasePropertyList.add(property);
            }
        }
    }

    static ArrayList<String> getDatabasePropertyList() {

        if (!_loaded)
            load();

        return new ArrayList<String>(_databasePropertyList);
    }
    
    static int getRefreshRate() {
        if (!_loaded) {
            load();
        }
        
        return _refreshRate;
    }
    
    static void setRefreshRate(int newRefreshRate) {
        // The value is not checked, and it is written to the file as a decimal string by store.
        _refreshRate = newRefreshRate;
        _dirty = true;
    }

    /**
     * The file sits in the user's configuration directory, and the integer is concatenated as its
     * digits onto the end of the name.
     */
    private static String _propertyFileName = Platform.getUserConfigurationDirectory(null) + 
            ".DBPropertyViewer" + 12;

    private static String _pathSeparator = System.getProperty("path.separator");

    //
    // current preference values
    // 
    private static String _serverProperties;
    
    private static ArrayList<String> _serverPropertyList;
    
    private static String _databaseProperties;
    
    private static ArrayList<String> _databasePropertyList;
    
    private static int _refreshRate;

    //
    // flag to indicate that the in-memory preferences have been modified
    //
    private static boolean _dirty = false;

    //
    // flag to indicate that the preferences have been loaded from disk
    // 
    private static boolean _loaded = false;

}
