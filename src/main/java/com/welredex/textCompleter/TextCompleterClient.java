package com.welredex.textCompleter;

import java.util.Vector;

/**
 * Interface that a client must implement in order to have a text completer.
 * Clients can use the DatabaseMetaDataHelper class to facilitate their
 * implementations.
 */
public interface TextCompleterClient {
    /**
     * Enumeration for specifying the type of search to perform when getting
     * database objects.
     */
    public enum SearchType {
        /**
         * PREFIX matches names starting with the text; EXACT matches names equal to it.
         */
        PREFIX, EXACT
    }

    /**
     * Gets the tables and views that are in the given search space that begin
     * with the given prefix (or equal the given prefix, as required).
     *
     * @param catalog The catalog to perform the search in.
     * @param prefix The prefix to search for.
     * @param type The type of search to perform.
     * @param showSystemObjects If set to true, implement should add system
     * objects to the return list.
     * @param showOwner If set to true, implement should add the object's owner
     * to the front of the returned object name with a dot in between.
     * @param quoteNames If set to true, implementer should add quotation marks
     * around the returned object names.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param owners On return, implementer should fill it with either an empty
     * list or exactly the matching list of owners.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getTables(String catalog, String prefix, SearchType type,
                   boolean showSystemObjects, boolean showOwner, boolean quoteNames,
                   Vector<String> names, Vector<String> owners,
                   Vector<String> types);

    /**
     * Gets the procedures and functions that are in the given search space that
     * begin with the given prefix (or equal the given prefix, as required).
     *
     * @param catalog The catalog to perform the search in.
     * @param prefix The prefix to search for.
     * @param type The type of search to perform.
     * @param quoteNames If set to true, implementer should add quotation marks
     * around the returned object names.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param owners On return, implementer should fill it with either an empty
     * list or exactly the matching list of owners.
     */
    void getProcedures(String catalog, String prefix, SearchType type,
                       boolean quoteNames, Vector<String> names,
                       Vector<String> owners);

    /**
     * Gets the parameters for a given procedure and owner.
     *
     * @param proc The procedure to search for.
     * @param owner The owner to search for.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getParameters(String proc, String owner, Vector<String> names,
                       Vector<String> types);

    /**
     * Gets the built-in functions that begin with the given prefix.
     *
     * @param prefix The prefix to search for.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getBuiltInFunctions(String prefix, Vector<String> names,
                             Vector<Integer> types);

    /**
     * Gets the parameters for a given built-in function.
     *
     * @param funcName The function to search for.
     * @param type The function type.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getBuiltInFunctionParameters(String funcName, int type,
                                      Vector<String> names, Vector<String> types);

    /**
     * Gets the system stored procedures that begin with the given prefix.
     *
     * @param prefix The prefix to search for.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     */
    void getSystemProcedures(String prefix, Vector<String> names);

    /**
     * Gets the parameters for a given system stored procedure.
     *
     * @param proc The procedure to search for.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getSystemProcedureParameters(String proc,
                                      Vector<String> names, Vector<String> types);

    /**
     * Gets the methods that are in the given search space that begin with
     * the given prefix (or equal the given prefix, as required).
     *
     * @param catalog The catalog to perform the search in.
     * @param schema The schema to perform the search in.
     * @param table The table whose methods are being searched for.
     * @param prefix The prefix to search for.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getMethods(String catalog, String schema, String table, String prefix,
                    Vector<String> names, Vector<Integer> types);

    /**
     * Gets the parameters and return type for a given method.
     *
     * @param funcName The method to search for.
     * @param type The method type.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getMethodParameters(String funcName, int type, Vector<String> names,
                             Vector<String> types);

    /**
     * Gets the columns that are in the given search space that begin with
     * the given prefix (or equal the given prefix, as required).  In addition,
     * information about the table should be included as a dotted prefix
     * to the column name, and a description of the column should be provided.
     *
     * @param catalog The catalog to perform the search in.
     * @param schema The schema to perform the search in.
     * @param table The table containing the column (may be null)
     * @param prefix The prefix to search for.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param owners On return, implementer should fill it with the list of
     * matching object owner, or an empty list if a failure occurs.
     * @param tables On return, implementer should fill it with the list of
     * matching table, or empty list if columns do not belong to a table.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getColumns(String catalog, String schema, String table, String prefix,
                    Vector<String> names, Vector<String> owners,
                    Vector<String> tables, Vector<String> types);

    /**
     * @return The current user (typically owner of database) or empty
     * string if none.
     */
    String getCurrentUser();

    /**
     * Returns the list of matching SQL statements.
     * @param prefix The prefix to search for.
     * @param names On return, implementer should fill it with the list of
     * matching objects, or an empty list if a failure occurs.
     * @param types On return, implementer should fill it with the list of
     * matching types, or empty list as required.
     */
    void getSQLStatements(String prefix, Vector<String> names,
                          Vector<Integer> types);

    /**
     * Returns the tooltip text to associate with the given SQL statement.
     * @param statement The SQL statement name to get the tooltip text for.
     * @param type The statement type.
     * @return The tooltip text.
     */
    String getSQLStatementToolTipText(String statement, int type);

    /**
     * Returns the SQL statement for the given SQL statement name
     * @param statement The SQL statement name to get the SQL for.
     * @param type The statement type.
     * @return The SQL statement text.
     */
    String getSQLStatementSQL(String statement, int type);

    /**
     * Returns the matching SQL keywords to associate with the completer.
     *
     * @param prefix The prefix to search for.
     * @return If null, keywords dropdown is not displayed, otherwise the list
     * is displayed.
     */
    Vector<String> getSQLKeywords(String prefix);
}
