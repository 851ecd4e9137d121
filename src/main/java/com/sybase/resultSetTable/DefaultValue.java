package com.sybase.resultSetTable;

/**
 * The value of a cell set to the column's default; updating the row writes DEFAULT into the
 * column.
 */
class DefaultValue
{
    /**
     * The private constructor makes this the only instance, so cells can be tested for it with ==.
     */
    static final DefaultValue DEFAULT = new DefaultValue();

    private DefaultValue()
    {
    }

    @Override
    public String toString()
    {
        return "DEFAULT";
    }
}
