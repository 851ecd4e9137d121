package com.sybase.resultSetTable;

import java.io.File;
import java.io.IOException;

/**
 * A long text or binary cell value. Only its first truncation length of characters or bytes is
 * held in memory; a longer value is partial, and its full value is kept in a file once it has
 * been fetched or edited.
 */
abstract class LongValue
{
    /**
     * Counted in chars for text and in bytes for binary values.
     */
    protected int _truncationLength;
    protected boolean _partial = false;
    protected boolean _modified = false;
    /**
     * null until a partial value is written out, fetched or edited. With no file, a partial
     * value's full content is not known here.
     */
    protected File _file = null;

    LongValue(int truncationLength)
    {
        _truncationLength = truncationLength;
    }

    /**
     * The part of the value held in memory: a String or a byte[].
     */
    abstract Object getTruncatedValue();

    /**
     * The whole value, read from the file when there is one.
     */
    abstract Object getFullValue() throws IOException;

    /**
     * Takes the start of the file as the truncated value.
     * @return Whether the file holds more than the truncation length
     */
    protected abstract boolean readTruncatedValue(File file) throws IOException;

    int getTruncationLength()
    {
        return _truncationLength;
    }

    boolean isPartialValue()
    {
        return _partial;
    }

    /**
     * Only part of the value is known and no file holds the rest yet.
     */
    boolean needsFullValueFile()
    {
        return _partial && _file == null;
    }

    File getFile()
    {
        return _file;
    }

    /**
     * The file holds the full value from now on. The truncated value is read again from it, which
     * can be slow; when the file can't be read, the earlier truncated value is kept.
     */
    void setFile(File file)
    {
        // The file is kept even if reading it fails, so getFullValue still reads from it.
        _file = file;
        try
        {
            // false when the file fits within the truncation length, since the whole value is then
            // held in memory.
            _partial = readTruncatedValue(file);
        }
        catch(IOException e)
        {
        }
    }

    boolean isModified()
    {
        return _modified;
    }

    /**
     * A modified value is written to the database when its row is updated.
     */
    void setModified(boolean modified)
    {
        _modified = modified;
    }
}
