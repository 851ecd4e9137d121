/*
 * Holds a binary cell value with at most the truncation length of bytes in memory. A longer value
 * is partial, and the table constructor writes its full bytes to a temporary file that
 * getFullValue reads back.
 */
package com.sybase.resultSetTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * A long binary value.
 */
class LongBinaryValue extends LongValue
{
    private byte[] _value;

    /**
     * A value longer than the truncation length is cut to it and is partial.
     */
    LongBinaryValue(byte[] value, int truncationLength)
    {
        super(truncationLength);
        // A value exactly as long as the truncation length is not partial; for example, 1024 bytes
        // with a limit of 1024 are kept whole.
        _partial = value.length > truncationLength;
        _value = _partial ? Arrays.copyOf(value, truncationLength) : value;
    }

    /**
     * A value longer than the truncation length keeps its full bytes in a temporary file of the
     * table.
     */
    LongBinaryValue(byte[] value, int truncationLength, NullAwareTable table, boolean modified)
    {
        this(value, truncationLength);
        _modified = modified;
        if(_partial)
        {
            try
            {
                File file = table.createTempFile();
                Files.write(file.toPath(), value);
                _file = file;
            }
            catch(IOException e)
            {
                // Rethrown unchecked, so the constructor fails rather than leave a partial value
                // without its file.
                throw new UncheckedIOException(e);
            }
        }
    }

    @Override
    byte[] getTruncatedValue()
    {
        return _value;
    }

    @Override
    byte[] getFullValue() throws IOException
    {
        return _file == null ? _value : Files.readAllBytes(_file.toPath());
    }

    @Override
    protected boolean readTruncatedValue(File file) throws IOException
    {
        try(InputStream in = new FileInputStream(file))
        {
            // Reading one byte past the limit shows whether the file is longer without loading all
            // of it; a limit of 1024 reads up to 1025 bytes, keeps 1024, and reports partial.
            byte[] bytes = in.readNBytes(_truncationLength + 1);
            _value = Arrays.copyOf(bytes, Math.min(bytes.length, _truncationLength));
            return bytes.length > _truncationLength;
        }
    }

    @Override
    public String toString()
    {
        return BinaryCellEditor.blobToString(_value, _value.length);
    }
}
