package com.sybase.resultSetTable;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * A long text value. Its files hold text in the default character set, as LongValueDialog reads
 * and writes them.
 */
class LongTextValue extends LongValue
{
    private String _value;

    /**
     * A value longer than the truncation length is cut to it and is partial.
     */
    LongTextValue(String value, int truncationLength)
    {
        super(truncationLength);
        // Lengths count chars, not bytes.
        _partial = value.length() > truncationLength;
        _value = _partial ? value.substring(0, truncationLength) : value;
    }

    /**
     * A value longer than the truncation length keeps its full text in a temporary file of the
     * table.
     */
    LongTextValue(String value, int truncationLength, NullAwareTable table, boolean modified)
    {
        this(value, truncationLength);
        _modified = modified;
        if(_partial)
        {
            try
            {
                File file = table.createTempFile();
                // FileWriter uses the default character set, the same one getFullValue and
                // readTruncatedValue decode with. Changing one means changing them all.
                try(Writer writer = new FileWriter(file))
                {
                    writer.write(value);
                }
                _file = file;
            }
            catch(IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Override
    String getTruncatedValue()
    {
        return _value;
    }

    @Override
    String getFullValue() throws IOException
    {
        // Without a file, the text held in memory is the whole value.
        return _file == null ? _value : new String(Files.readAllBytes(_file.toPath()), Charset.defaultCharset());
    }

    @Override
    protected boolean readTruncatedValue(File file) throws IOException
    {
        // FileReader decodes with the default character set, matching the writer in the
        // constructor.
        try(Reader reader = new FileReader(file))
        {
            String start = readStart(reader, _truncationLength);
            _value = start.substring(0, Math.min(start.length(), _truncationLength));
            return start.length() > _truncationLength;
        }
    }

    /**
     * The first truncationLength + 1 characters of the reader, or all of them when there are
     * fewer; one more than the truncation length tells whether the text is longer.
     */
    static String readStart(Reader reader, int truncationLength) throws IOException
    {
        // One char more than the length: for 256 the buffer holds 257, and a full buffer means the
        // text is longer.
        char[] buf = new char[truncationLength + 1];
        int len = 0, n;
        // read may return fewer chars than asked for, so reading repeats until the buffer is full
        // or the reader ends.
        while(len < buf.length && (n = reader.read(buf, len, buf.length - len)) != -1)
            len += n;
        return new String(buf, 0, len);
    }

    @Override
    public String toString()
    {
        return _value;
    }
}
