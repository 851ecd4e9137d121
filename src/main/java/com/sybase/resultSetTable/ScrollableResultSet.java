/*
 * Copies every row of a JDBC result set into memory when constructed. It sorts each column into
 * plain, long text or long binary, and stores long cells as cut LongTextValue or LongBinaryValue
 * objects. The table model reads rows through getRow and hands a whole edited row to updateRow.
 * When all columns share one table and catalog, and that table's primary key columns all appear
 * among the column names, the table and key are remembered. fetchFullValue and updateRow then
 * reach the row again by a WHERE on those key values, and both throw when there is no such key.
 */
package com.sybase.resultSetTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rows of a result set, read into memory so that any row can be reached. Long text and binary
 * columns hold LongTextValue and LongBinaryValue cells cut at getMaxClobCharacters() and
 * getMaxBlobBytes(). When every column comes from one table whose primary key is among them, a
 * long value can be fetched in full and a row can be updated, by that key.
 */
class ScrollableResultSet
{
    /**
     * Column kinds kept in _kinds. Any kind but PLAIN makes a column long, which gives it
     * LongValueButton's editor and menu in NullAwareTable.
     */
    private static final int PLAIN = 0, TEXT = 1, BINARY = 2;

    private Connection _connection;
    private int _maxClobCharacters, _maxBlobBytes;
    /**
     * _labels are what the grid's header shows; _names are used in SQL and matched against the
     * primary key's column names.
     */
    private String[] _labels, _names;
    /**
     * _types holds java.sql.Types codes and _kinds holds PLAIN, TEXT or BINARY, both indexed by
     * column from 0.
     */
    private int[] _types, _kinds;
    private ArrayList<Object[]> _rows = new ArrayList<Object[]>();

    // The quoted table name and the key columns, null when rows can't be traced back to the table
    private String _tableName = null;
    /**
     * _tableName is assigned last in findTable, so a non-null _tableName means _keyColumns is set
     * too. isUpdatable and checkUpdatable test only _tableName.
     */
    private int[] _keyColumns = null;
    /**
     * The driver's identifier quote string with spaces trimmed. JDBC reports a space when quoting
     * isn't supported, which becomes an empty string here, so names then go unquoted.
     */
    private String _quote;

    ScrollableResultSet(ResultSet rs, int maxClobCharacters, int maxBlobBytes) throws SQLException
    {
        // The connection is kept for later key lookups and updates; the caller closes the result
        // set.
        _connection = rs.getStatement().getConnection();
        _maxClobCharacters = maxClobCharacters;
        _maxBlobBytes = maxBlobBytes;
        ResultSetMetaData md = rs.getMetaData();
        int count = md.getColumnCount();
        _labels = new String[count];
        _names = new String[count];
        _types = new int[count];
        _kinds = new int[count];
        for(int i = 0; i < count; i++)
        {
            _labels[i] = md.getColumnLabel(i + 1);
            _names[i] = md.getColumnName(i + 1);
            _types[i] = md.getColumnType(i + 1);
            switch(_types[i])
            {
                case Types.BINARY:
                case Types.VARBINARY:
                case Types.LONGVARBINARY:
                case Types.BLOB:
                    _kinds[i] = BINARY;
                    break;
                case Types.LONGVARCHAR:
                case Types.LONGNVARCHAR:
                case Types.CLOB:
                case Types.NCLOB:
                    _kinds[i] = TEXT;
                    break;
                case Types.CHAR:
                case Types.VARCHAR:
                case Types.NCHAR:
                case Types.NVARCHAR:
                    // A character column whose values can outgrow the limit, such as a TEXT column
                    int precision = md.getPrecision(i + 1);
                    // With a limit of 1000, VARCHAR(255) stays PLAIN and VARCHAR(4000) is TEXT. A
                    // precision of 0 or less is taken as unbounded and also gives TEXT.
                    _kinds[i] = precision <= 0 || precision > maxClobCharacters ? TEXT : PLAIN;
                    break;
                default:
                    _kinds[i] = PLAIN;
            }
        }
        // Runs after _names is filled, since it matches key columns against those names, and
        // before any row is read.
        findTable(md);
        while(rs.next())
            _rows.add(readRow(rs));
    }

    private void findTable(ResultSetMetaData md) throws SQLException
    {
        String catalog = md.getCatalogName(1), table = md.getTableName(1);
        for(int i = 2; i <= _names.length; i++)
        {
            // Any column from another table or catalog, as in a join, leaves the rows
            // non-updatable.
            if(!table.equals(md.getTableName(i)) || !catalog.equals(md.getCatalogName(i)))
                return;
        }
        // JDBC gives an empty table name where none applies, such as for a computed column, so no
        // table is remembered.
        if(table.isEmpty())
            return;
        DatabaseMetaData dmd = _connection.getMetaData();
        _quote = dmd.getIdentifierQuoteString().trim();
        ArrayList<Integer> keys = new ArrayList<Integer>();
        // An empty catalog is passed as null, which in JDBC means the catalog doesn't narrow the
        // search. The schema is never given.
        try(ResultSet pk = dmd.getPrimaryKeys(catalog.isEmpty() ? null : catalog, null, table))
        {
            while(pk.next())
            {
                // Key names must match column names exactly. If any key column is missing from the
                // result, rows can't be found again, and the method returns without setting a key.
                int col = Arrays.asList(_names).indexOf(pk.getString("COLUMN_NAME"));
                if(col < 0)
                    return;
                keys.add(col);
            }
        }
        if(keys.isEmpty())
            return;
        _keyColumns = keys.stream().mapToInt(Integer::intValue).toArray();
        // With the quote " and catalog sales this gives "sales"."orders"; with no catalog it gives
        // just "orders".
        _tableName = (catalog.isEmpty() ? "" : quote(catalog) + ".") + quote(table);
    }

    private String quote(String identifier)
    {
        // Embedded quote characters are doubled, so my"t becomes "my""t" when the quote is a
        // double quote.
        return _quote + identifier.replace(_quote, _quote + _quote) + _quote;
    }

    private Object[] readRow(ResultSet rs) throws SQLException
    {
        // A long cell whose stream is null, for SQL NULL, stays null in the array.
        Object[] row = new Object[_names.length];
        try
        {
            for(int i = 0; i < row.length; i++)
            {
                if(_kinds[i] == TEXT)
                {
                    Reader reader = rs.getCharacterStream(i + 1);
                    if(reader != null)
                    {
                        // Only the start of the text is read, at the limit passed; the reader is
                        // then closed with the rest unread.
                        row[i] = new LongTextValue(LongTextValue.readStart(reader, _maxClobCharacters), _maxClobCharacters);
                        reader.close();
                    }
                }
                else if(_kinds[i] == BINARY)
                {
                    InputStream in = rs.getBinaryStream(i + 1);
                    if(in != null)
                    {
                        // At most one byte more than the limit is read, 1001 for a limit of 1000,
                        // and the bytes are passed on with the limit.
                        row[i] = new LongBinaryValue(in.readNBytes(_maxBlobBytes + 1), _maxBlobBytes);
                        in.close();
                    }
                }
                else
                    row[i] = rs.getObject(i + 1);
            }
        }
        catch(IOException e)
        {
            // Stream errors are rethrown as SQLException, so the constructor and updateRow report
            // one kind of read failure.
            throw new SQLException(e);
        }
        return row;
    }

    int getMaxBlobBytes()
    {
        return _maxBlobBytes;
    }

    int getMaxClobCharacters()
    {
        return _maxClobCharacters;
    }

    int getRowCount()
    {
        return _rows.size();
    }

    int getColumnCount()
    {
        return _names.length;
    }

    String getColumnLabel(int col)
    {
        return _labels[col];
    }

    int getColumnType(int col)
    {
        return _types[col];
    }

    boolean isLongColumn(int col)
    {
        // BINARY and VARBINARY columns count as long too, whatever their declared length.
        return _kinds[col] != PLAIN;
    }

    Object[] getRow(int row)
    {
        // Returns the stored array itself; ResultSetTableModel.beginUpdate clones it before any
        // editing.
        return _rows.get(row);
    }

    boolean isUpdatable()
    {
        return _tableName != null;
    }

    /**
     * " WHERE k1 = ? AND k2 = ?" over the primary key columns.
     */
    private String whereKey()
    {
        StringBuilder where = new StringBuilder(" WHERE ");
        // With key columns id and part and a double-quote string, this builds " WHERE "id" = ? AND
        // "part" = ?".
        for(int i = 0; i < _keyColumns.length; i++)
            where.append(i == 0 ? "" : " AND ").append(quote(_names[_keyColumns[i]])).append(" = ?");
        return where.toString();
    }

    private void setKey(PreparedStatement ps, int index, Object[] row) throws SQLException
    {
        // Binds the key values in _keyColumns order from the given start index, matching the
        // placeholders whereKey writes.
        for(int col : _keyColumns)
            ps.setObject(index++, row[col]);
    }

    private void checkUpdatable() throws SQLException
    {
        if(_tableName == null)
            throw new SQLException(ResultSetTableResourcesBase.getBundle().get("CantUpdateRowUnknownTable"));
    }

    /**
     * Writes the full value of the cell, read again from the database by the row's key, into the
     * file.
     */
    void fetchFullValue(int row, int col, File file) throws SQLException, IOException
    {
        checkUpdatable();
        // The key values come from the stored row, which is the row as last read, not any edit in
        // progress.
        try(PreparedStatement ps = _connection.prepareStatement("SELECT " + quote(_names[col]) + " FROM " + _tableName + whereKey()))
        {
            setKey(ps, 1, _rows.get(row));
            try(ResultSet rs = ps.executeQuery())
            {
                // When no row has that key, an SQLException is thrown rather than an empty file
                // written.
                if(!rs.next())
                    throw new SQLException("Row not found");
                if(_kinds[col] == TEXT)
                {
                    // FileWriter writes with the platform default charset. A NULL value leaves the
                    // new file empty.
                    try(Writer writer = new FileWriter(file); Reader reader = rs.getCharacterStream(1))
                    {
                        if(reader != null)
                            reader.transferTo(writer);
                    }
                }
                else
                {
                    try(OutputStream out = new FileOutputStream(file); InputStream in = rs.getBinaryStream(1))
                    {
                        if(in != null)
                            in.transferTo(out);
                    }
                }
            }
        }
    }

    /**
     * Writes the changed cells of the row to the database, then reads the row back. A cell is
     * changed when it holds another object than before, or a LongValue marked modified.
     */
    void updateRow(int row, Object[] values) throws SQLException, IOException
    {
        checkUpdatable();
        Object[] old = _rows.get(row);
        StringBuilder set = new StringBuilder();
        ArrayList<Object> params = new ArrayList<Object>();
        for(int i = 0; i < values.length; i++)
        {
            Object value = values[i];
            // Changes are found by identity, not equals. A cell counts as unchanged only when it
            // is the same object as before, so a newly set but equal value is still written.
            if(value == old[i] && !(value instanceof LongValue && ((LongValue)value).isModified()))
                continue;
            set.append(set.length() == 0 ? "" : ", ").append(quote(_names[i]));
            if(value instanceof DefaultValue)
            {
                // DEFAULT goes straight into the SQL and takes no parameter, so params stay in
                // step with the placeholders.
                set.append(" = DEFAULT");
                continue;
            }
            set.append(" = ?");
            if(value instanceof LongValue)
                value = ((LongValue)value).getFullValue();
            else if(value instanceof RSTFile)
            {
                byte[] bytes = Files.readAllBytes(((RSTFile)value).toPath());
                // A loaded file goes in as raw bytes for a binary column, and as text decoded with
                // the default charset otherwise.
                value = _kinds[i] == BINARY ? bytes : new String(bytes, Charset.defaultCharset());
            }
            params.add(value);
        }
        if(set.length() > 0)
        {
            // For example, with name changed and notes set to DEFAULT, this runs UPDATE t SET
            // "name" = ?, "notes" = DEFAULT WHERE "id" = ?, with the name as parameter 1 and the
            // key at 2. When nothing changed, no UPDATE runs, but the row is still read back.
            try(PreparedStatement ps = _connection.prepareStatement("UPDATE " + _tableName + " SET " + set + whereKey()))
            {
                for(int i = 0; i < params.size(); i++)
                    ps.setObject(i + 1, params.get(i));
                // The WHERE uses the old key, so the statement still finds the row when a key
                // column is among the changes.
                setKey(ps, params.size() + 1, old);
                ps.executeUpdate();
            }
        }
        // Read back by the new key, which shows defaults and values the database changed
        StringBuilder columns = new StringBuilder();
        // Columns are listed in _names order because readRow reads them by position.
        for(String name : _names)
            columns.append(columns.length() == 0 ? "" : ", ").append(quote(name));
        try(PreparedStatement ps = _connection.prepareStatement("SELECT " + columns + " FROM " + _tableName + whereKey()))
        {
            setKey(ps, 1, values);
            try(ResultSet rs = ps.executeQuery())
            {
                // When no row comes back, a copy of the edited values is stored as it is. Any
                // exception before this point leaves the stored row untouched, so the model keeps
                // the row in update.
                _rows.set(row, rs.next() ? readRow(rs) : values.clone());
            }
        }
    }
}
