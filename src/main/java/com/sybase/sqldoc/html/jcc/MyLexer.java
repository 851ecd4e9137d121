package com.sybase.sqldoc.html.jcc;

import com.sybase.sqldoc.jcc.SQLLexer;

import java.io.Reader;
import java.util.HashMap;

/**
 * Lexer for syntax highlighting, in the calling shape of a static JavaCC token manager (static
 * input, {@link #ReInit(Reader)}, {@link #getNextToken()}). Every character of the input comes back
 * in exactly one token, so joining the images gives the input again.
 * <p>
 * Kinds: 0 end of input; 2 documentation comment (/** ... *&#47;); 3 line comment (--, //, #);
 * 4 block comment; 5 to 238 the keywords of {@link SQLLexer#KEYWORDS}, in that order; 239 names,
 * quoted or not; 240 numbers; 241 white space; 242 any other character; 254 string literals.
 */
public class MyLexer
{
    public static final int EOF = 0;
    public static final int DOC_COMMENT = 2;
    public static final int LINE_COMMENT = 3;
    public static final int BLOCK_COMMENT = 4;
    public static final int FIRST_KEYWORD = 5;
    public static final int NAME = 239;
    public static final int NUMBER = 240;
    public static final int SPACE = 241;
    public static final int OTHER = 242;
    public static final int STRING = 254;

    private static final HashMap<String, Integer> _keywords = new HashMap<String, Integer>();

    static
    {
        for(int i = 0; i < SQLLexer.KEYWORDS.length; i++)
        {
            // A keyword's kind is FIRST_KEYWORD plus its index in KEYWORDS, e.g. ADD is 5 and
            // AFTER is 6. Inserting a word into KEYWORDS shifts the kind of every later word.
            _keywords.put(SQLLexer.KEYWORDS[i], FIRST_KEYWORD + i);
        }
    }

    /**
     * These are static, so all instances share one input, and creating or re-initialising any of
     * them restarts all of them. This state is kept apart from SQLLexer's, because scan keeps none
     * of its own.
     */
    private static String _text = "";
    private static int _pos = 0;

    /**
     * Creates the lexer on the given input.
     * @param stream Input.
     */
    public MyLexer(Reader stream)
    {
        ReInit(stream);
    }

    /**
     * Starts over on new input.
     * @param stream Input; read to its end here.
     */
    public static void ReInit(Reader stream)
    {
        _text = SQLLexer.readAll(stream);
        _pos = 0;
    }

    /**
     * @return The next token, which is consumed.
     */
    public static Token getNextToken()
    {
        if(_pos >= _text.length())
        {
            return new Token(EOF, "");
        }
        int[] raw = new int[1];
        int start = _pos;
        _pos = SQLLexer.scan(_text, start, raw);
        String image = _text.substring(start, _pos);
        // This table is indexed by the RAW_ class, from RAW_SPACE 0 to RAW_OTHER 8, so its order
        // must follow those constants. Words and quoted names both become NAME.
        int[] kinds = { SPACE, LINE_COMMENT, BLOCK_COMMENT, DOC_COMMENT, NAME, NAME, STRING, NUMBER, OTHER };
        Integer keyword = raw[0] == SQLLexer.RAW_WORD ? _keywords.get(image.toUpperCase()) : null;
        return new Token(keyword != null ? keyword : kinds[raw[0]], image);
    }
}
