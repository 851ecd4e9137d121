package com.sybase.sqldoc.html.jcc;

/**
 * A token of the {@link MyLexer}; its image is exactly the text of the input.
 */
public class Token extends com.sybase.sqldoc.jcc.Token
{
    /**
     * MyLexer passes the exact slice of the input here, and EOF tokens get an empty image.
     */
    public Token(int kind, String image)
    {
        super(kind, image);
    }
}
