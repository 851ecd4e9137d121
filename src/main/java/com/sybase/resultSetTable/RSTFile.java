package com.sybase.resultSetTable;

import java.io.File;

/**
 * A file chosen with Load from File as the new value of a cell; updating the row writes its
 * contents into the column.
 */
class RSTFile extends File
{
    RSTFile(File file)
    {
        super(file.getPath());
    }

    @Override
    public String toString()
    {
        // The cell and its button show this text, such as "(File: report.txt)", rather than the
        // path.
        return ResultSetTableResourcesBase.getBundle().getFormatted("FILE_DISPLAY_STRING", getName());
    }
}
