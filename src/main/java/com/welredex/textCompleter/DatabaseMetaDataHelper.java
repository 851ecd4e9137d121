package com.welredex.textCompleter;

import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Class for managing metadata necessary for how we query database.
 */
public class DatabaseMetaDataHelper {
    // The cache that holds onto all our helpers, weakly, as each holds its connection, the key
    private static WeakHashMap<Connection, WeakReference<DatabaseMetaDataHelper>> _cache =
                                new WeakHashMap<Connection, WeakReference<DatabaseMetaDataHelper>>();

    private Connection _connection;
    private DatabaseMetaData _md;

    // This section caches various information that we need for querying
    // the database.

    // True if strings are case sensitive
    private Boolean _stringsAreCaseSensitive;
    // True if bracket expressions are supported by LIKE predicate
    private Boolean _supportsBracketsInLIKE;

    private String[] _tableTypes;
    private String _databaseProductName;
    private String _databaseProductVersion;
    private Integer _databaseMajorVersion;
    private String _stringFunctions;
    private String _numericFunctions;
    private String _systemFunctions;
    private String _timeDateFunctions;
    private String _userName;

    private String[] _sqlKeywords;

    /**
     * Gets the single instance of the helper class associated
     * with the given connection.
     * @param conn The connection.
     * @return The helper object.
     */
    public static DatabaseMetaDataHelper getHelper(Connection conn) {
        DatabaseMetaDataHelper helper;
        if (conn != null) {
            // A null result here means no helper is cached, or its last user has dropped it; a
            // failed construction is not cached, so the next call retries.
            WeakReference<DatabaseMetaDataHelper> ref = _cache.get(conn);
            helper = ref == null ? null : ref.get();
            if (helper == null) {
                try {
                    // Only getMetaData can throw here; on failure the caller gets null rather than
                    // an exception.
                    helper = new DatabaseMetaDataHelper(conn);
                    _cache.put(conn, new WeakReference<DatabaseMetaDataHelper>(helper));
                } catch (SQLException ex) {
                    // Nothing is cached on failure, so every later call for this connection tries
                    // getMetaData again.
                    helper = null;
                }
            }
        } else {
            // A null connection yields a null helper instead of an exception.
            helper = null;
        }
        return helper;
    }

    /**
     * Constructor--should not be called directly as we want a single instance
     * for each connection.
     * @param conn The connection associated with this helper.
     * @throws SQLException
     */
    private DatabaseMetaDataHelper(Connection conn) throws SQLException {
        _connection = conn;
        _md = _connection.getMetaData();
    }

    /**
     * Gets the database objects that comply with the given conditions.
     * @param catalog The catalog to search from.
     * @param schemaPattern The schema pattern to match against object owners.
     * @param namePattern The name pattern to match against object names.
     * @param types The types of objects for which we are retrieving information.
     * @return A ResultSet containing the requested database objects.
     * @throws SQLException
     */
    public ResultSet getTables(String catalog, String schemaPattern, String namePattern,
                               String[] types) throws SQLException {
        if (schemaPattern != null) {
            schemaPattern = preparePattern(schemaPattern);
        }
        if (namePattern != null) {
            namePattern = preparePattern(namePattern);
        }

        // Catalog and types pass through unchanged; only the name patterns are rewritten for
        // case-insensitive matching.
        return _md.getTables(catalog, schemaPattern, namePattern, types);
    }

    /**
     * Gets the procedures that comply with the given conditions.
     * @param catalog The catalog to search from.
     * @param schemaPattern The schema pattern to match against object owners.
     * @param namePattern The name pattern to match against object names.
     * @return A ResultSet containing the procedures.
     * @throws SQLException
     */
    public ResultSet getProcedures(String catalog, String schemaPattern,
                                   String namePattern) throws SQLException {
        if (schemaPattern != null) {
            schemaPattern = preparePattern(schemaPattern);
        }
        if (namePattern != null) {
            namePattern = preparePattern(namePattern);
        }

        return _md.getProcedures(catalog, schemaPattern, namePattern);
    }

    /**
     * Gets the parameters and columns of the procedures that comply with
     * the given conditions.
     * @param catalog The catalog to search from.
     * @param schemaPattern The schema pattern to match against procedure owners.
     * @param namePattern The name pattern to match against procedure names.
     * @param columnPattern The column pattern to match against parameter and
     * column names.
     * @return A ResultSet containing the list of parameters and columns.
     * @throws SQLException
     */
    public ResultSet getProcedureColumns(String catalog, String schemaPattern,
                                         String namePattern,
                                         String columnPattern) throws SQLException {
        if (schemaPattern != null) {
            schemaPattern = preparePattern(schemaPattern);
        }
        if (namePattern != null) {
            namePattern = preparePattern(namePattern);
        }
        if (columnPattern != null) {
            columnPattern = preparePattern(columnPattern);
        }

        return _md.getProcedureColumns(catalog, schemaPattern, namePattern,
                                       columnPattern);
    }

    /**
     * Gets the columns that comply with the given conditions.
     * @param catalog The catalog to search from.
     * @param schemaPattern The schema pattern to match against object owners.
     * @param tablePattern The table pattern to match against table names.
     * @param columnPattern The column pattern to match against column names.
     * @return A ResultSet of columns.
     * @throws SQLException
     */
    public ResultSet getColumns(String catalog, String schemaPattern,
                                String tablePattern,
                                String columnPattern) throws SQLException {
        if (schemaPattern != null) {
            schemaPattern = preparePattern(schemaPattern);
        }
        if (tablePattern != null) {
            tablePattern = preparePattern(tablePattern);
        }
        if (columnPattern != null) {
            columnPattern = preparePattern(columnPattern);
        }

        return _md.getColumns(catalog, schemaPattern, tablePattern, columnPattern);
    }

    /**
     * @return The list of database table types.
     */
    public String[] getTableTypes() {
        ResultSet rs = null;
        if (_tableTypes == null) {
            try {
                ArrayList<String> types = new ArrayList<String>();
                rs = _md.getTableTypes();
                while (rs.next()) {
                    // Values are trimmed because some drivers pad type names; a null value here
                    // would throw and leave the list empty.
                    types.add(rs.getString(1).trim());
                }
                _tableTypes = new String[types.size()];
                // Cached after the first success so later calls skip the metadata query.
                types.toArray(_tableTypes);
            } catch (SQLException ex) {
                // Try to move on.  If we were not able to get this information,
                // then we are in trouble, but we have no choice except to move on.
                _tableTypes = new String[0];
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException ex) {
                        // Situation above should apply.
                    }
                }
            }
        }
        return _tableTypes;
    }

    /**
     * @return The list of SQL reserved words.
     * @throws SQLException
     */
    public String[] getSQLKeywords() throws SQLException {
        if (_sqlKeywords == null) {
            // Entries are not trimmed, so a list like "a, b" keeps a leading space on "b"; an
            // empty keyword string gives one empty entry.
            _sqlKeywords = _md.getSQLKeywords().split(",");
        }
        return _sqlKeywords;
    }

    //
    // Methods for retrieving metadata directly from the database metadata object.
    //
    public boolean supportsStoredProcedures() throws SQLException {
        return _md.supportsStoredProcedures();
    }

    public String getDatabaseProductName() throws SQLException {
        if (_databaseProductName == null) {
            _databaseProductName = _md.getDatabaseProductName();
        }
        return _databaseProductName;
    }

    public String getDatabaseProductVersion() throws SQLException {
        if (_databaseProductVersion == null) {
            _databaseProductVersion = _md.getDatabaseProductVersion();
        }
        return _databaseProductVersion;
    }

    public int getDatabaseMajorVersion() throws SQLException {
        if (_databaseMajorVersion == null) {
            // Cached as an Integer so null can mark "not yet fetched", since 0 is a possible major
            // version.
            _databaseMajorVersion = _md.getDatabaseMajorVersion();
        }
        return _databaseMajorVersion;
    }

    public String getStringFunctions() throws SQLException {
        if (_stringFunctions == null) {
            _stringFunctions = _md.getStringFunctions();
        }
        return _stringFunctions;
    }

    public String getNumericFunctions() throws SQLException {
        if (_numericFunctions == null) {
            _numericFunctions = _md.getNumericFunctions();
        }
        return _numericFunctions;
    }

    public String getSystemFunctions() throws SQLException {
        if (_systemFunctions == null) {
            _systemFunctions = _md.getSystemFunctions();
        }
        return _systemFunctions;
    }

    public String getTimeDateFunctions() throws SQLException {
        if (_timeDateFunctions == null) {
            _timeDateFunctions = _md.getTimeDateFunctions();
        }
        return _timeDateFunctions;
    }

    public String getUserName() throws SQLException {
        if (_userName == null) {
            _userName = _md.getUserName();
        }
        return _userName;
    }

    public ResultSet getCatalogs() throws SQLException {
        return _md.getCatalogs();
    }

    public ResultSet getPrimaryKeys(String catalog, String schema, String table)
                                    throws SQLException {
        return _md.getPrimaryKeys(catalog, schema, table);
    }

    public ResultSet getImportedKeys(String catalog, String schema, String table)
                                     throws SQLException {
        return _md.getImportedKeys(catalog, schema, table);
    }

    public ResultSet getExportedKeys(String catalog, String schema, String table)
                                     throws SQLException {
        return _md.getExportedKeys(catalog, schema, table);
    }

    public ResultSet getIndexInfo(String catalog, String schema, String table,
                                  boolean unique, boolean approximate) throws SQLException {
        return _md.getIndexInfo(catalog, schema, table, unique, approximate);
    }

    /**
     * Returns whether strings in this database are case sensitive.
     * @return True if strings are case sensitive.
     */
    private boolean stringsCaseSensitive() {
        Statement stmt = null;
        ResultSet rs = null;
        if (_stringsAreCaseSensitive == null) {
            try {
                stmt = _connection.createStatement();
                // Returns 1 when 'A' and 'a' compare unequal, meaning string comparison is case
                // sensitive.
                rs = stmt.executeQuery("select case 'A' when 'a' then 0 else 1 end");
                if (rs.next()) {
                    _stringsAreCaseSensitive = rs.getInt(1) == 1;
                } else {
                    // No row or a failed query is taken as case insensitive, which stops
                    // preparePattern from rewriting.
                    _stringsAreCaseSensitive = Boolean.FALSE;
                }
            } catch (SQLException ex) {
                // The fallback is cached, so the probe runs at most once per helper even when it
                // fails.
                _stringsAreCaseSensitive = Boolean.FALSE;
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch (SQLException ex) {
                        // Move on
                    }
                }
                if (stmt != null) {
                    try {
                        stmt.close();
                    } catch (SQLException ex) {
                        // Move on
                    }
                }
            }
        }
        return _stringsAreCaseSensitive.booleanValue();
    }

    /**
     * Returns true if bracket expressions are supported by the LIKE predicate.
     * @return True if bracket expressions are supported by LIKE.
     */
    private boolean supportsBracketsInLIKE() {
        Statement stmt = null;
        ResultSet rs = null;
        if (_supportsBracketsInLIKE == null) {
            try {
                stmt = _connection.createStatement();
                // The row comes back only when '[A]' matches 'A'; a database that treats brackets
                // literally returns none.
                rs = stmt.executeQuery("select 'A' as A where A like '[A]'");
                _supportsBracketsInLIKE = rs.next();
            } catch (SQLException ex) {
                // Any error, including one from the FROM-less syntax itself, is cached as no
                // support.
                _supportsBracketsInLIKE = Boolean.FALSE;
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch (SQLException ex) {
                        // Move on
                    }
                }
                if (stmt != null) {
                    try {
                        stmt.close();
                    } catch (SQLException ex) {
                        // Move on
                    }
                }
            }
        }
        return _supportsBracketsInLIKE.booleanValue();
    }

    /**
     * Makes the given pattern match without regard to case when the database
     * does not support mixed case identifiers, its strings are case sensitive
     * and its LIKE predicate supports bracket expressions.  Each ordinary
     * character is replaced by a bracket expression holding its upper and
     * lower case forms (e.g., 'a' becomes '[Aa]').  Wildcards ('%' and '_')
     * and characters following the search string escape are kept as they are.
     * Otherwise the given pattern is returned unchanged.
     * @param pattern The pattern to prepare.
     * @return The prepared pattern.
     */
    private String preparePattern(String pattern) {
        try {
            // Rewriting applies only when identifiers are stored in one case, strings compare case
            // sensitively and LIKE accepts brackets.
            boolean mixedCase = _md.supportsMixedCaseIdentifiers();
            boolean sensitive = stringsCaseSensitive();
            if (!mixedCase && sensitive && supportsBracketsInLIKE()) {
                String search = null;
                try {
                    search = _md.getSearchStringEscape();
                } catch (SQLException ex) {
                    // Move on, assume no search string escape
                }
                char searchChar;
                if (search == null || search.isEmpty()) {
                    // With no escape reported, '~' is assumed, so a literal '~' in the pattern
                    // also escapes the character after it.
                    searchChar = '~';
                } else {
                    searchChar = search.charAt(0);
                }

                StringBuilder pat = new StringBuilder();
                char c;
                boolean in;
                for (int i = 0; i < pattern.length(); i++) {
                    c = pattern.charAt(i);
                    in = true;
                    // The escape and the character after it are copied as they are, so an escaped
                    // '%' stays literal; a trailing escape is copied alone.
                    if (c == searchChar) {
                        in = false;
                        pat.append(c);
                        if (i < pattern.length() - 1) {
                            pat.append(pattern.charAt(i + 1));
                            // Skips the escaped character so the loop does not bracket it again.
                            i++;
                        }
                    } else if (c == '%' || c == '_') {
                        in = false;
                        pat.append(c);
                    }
                    if (in) {
                        // Example: "ab%" becomes "[Aa][Bb]%".
                        pat.append('[');
                        // Each character's own case forms, so a character like German sharp s,
                        // whose upper case is longer, shifts no other position.
                        pat.append(Character.toUpperCase(c));
                        pat.append(Character.toLowerCase(c));
                        pat.append(']');
                    }
                }
                pattern = pat.toString();
            }
        } catch (SQLException ex) {
            // Move on
        }
        return pattern;
    }
}
