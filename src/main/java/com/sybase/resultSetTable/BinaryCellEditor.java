package com.sybase.resultSetTable;

/**
 * Binary cells are shown, and searched, as "0x" followed by two hex digits a byte.
 */
class BinaryCellEditor
{
    /**
     * Only the first length bytes are shown, so length must not exceed bytes.length. For {1, -1}
     * and length 2 the result is "0x01ff".
     */
    static String blobToString(byte[] bytes, int length)
    {
        StringBuilder text = new StringBuilder(2 + 2 * length).append("0x");
        for(int i = 0; i < length; i++)
            text.append(String.format("%02x", bytes[i] & 0xff));
        return text.toString();
    }
}
