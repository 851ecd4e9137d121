package com.sybase.sqldoc.jcc;

/**
 * A token of the {@link SQLLexer}.
 */
public class Token
{
    /** The kind of the token; the constants are listed in {@link SQLLexer}. */
    public int kind;

    /** The text of the token. */
    public String image;

    public Token(int kind, String image)
    {
        this.kind = kind;
        this.image = image;
    }

    /**
     * Only the image, so concatenating a token into a string gives back its text.
     */
    public String toString()
    {
        return image;
    }
}
