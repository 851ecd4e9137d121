package com.sybase.sqldoc.jcc;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lexer that reads SQL definitions for the scan of changes and references. It keeps the calling
 * shape of a static JavaCC token manager: the input lives in static state, {@link #ReInit(Reader)}
 * starts over on new input, {@link #getNextToken()} consumes a token and {@link #getToken(int)}
 * looks ahead without consuming. White space and comments are skipped; at the end of the input
 * every call gives a token of kind {@link #EOF}.
 * <p>
 * Kinds the scan of SQLDoc tests get these words:
 * <ul>
 * <li>23 CALL and 72 EXECUTE/EXEC: a call reference follows.</li>
 * <li>41 CREATE followed by 153 PROCEDURE or 84 FUNCTION: a routine header, skipped up to its
 * "(" (281) or the end of the statement (11).</li>
 * <li>208 TRIGGER followed by 69 EVENT: an event reference follows.</li>
 * <li>209 INNER, OUTER, CROSS, LEFT, RIGHT, FULL, NATURAL followed by 199 JOIN: a from-clause table
 * follows.</li>
 * <li>11 ";": the end of a statement.</li>
 * </ul>
 * The named kinds are the constants below. Other SQL words of {@link #KEYWORDS} are of kind
 * {@link #KEYWORD}, any other word is a {@link #NAME}.
 */
public class SQLLexer
{
    /**
     * These numbers are the kinds the scan compares against, so each must keep its value. Several
     * words share one kind: EXEC and EXECUTE are both 72, and SIGNAL reads as RAISERROR 155.
     */
    public static final int EOF = 0;
    public static final int SEMICOLON = 11;
    public static final int CALL = 23;
    public static final int CREATE = 41;
    public static final int DELETE = 54;
    public static final int EVENT = 69;
    public static final int EXECUTE = 72;
    public static final int ONLY = 77;
    public static final int FROM = 82;
    public static final int FUNCTION = 84;
    public static final int INSERT = 98;
    public static final int INTO = 105;
    public static final int MERGE = 120;
    public static final int USING = 136;
    public static final int PROCEDURE = 153;
    public static final int WHERE = 154;
    public static final int RAISERROR = 155;
    public static final int SELECT = 182;
    public static final int SET = 186;
    public static final int JOIN = 199;
    public static final int PUBLIC = 206;
    public static final int TRIGGER = 208;
    public static final int JOIN_TYPE = 209;
    public static final int UPDATE = 216;
    public static final int VALUES = 221;
    public static final int KEYWORD = 230;
    public static final int STRING = 254;
    public static final int QUOTED_NAME = 255;
    public static final int NAME = 256;
    public static final int NUMBER = 257;
    public static final int COMMA = 267;
    public static final int DOT = 270;
    public static final int LPAREN = 281;
    public static final int OPERATOR = 290;

    /** Raw classes of the text pieces {@link #scan} finds; MyLexer shares the scanner. */
    public static final int RAW_SPACE = 0, RAW_LINE_COMMENT = 1, RAW_BLOCK_COMMENT = 2, RAW_DOC_COMMENT = 3,
        RAW_WORD = 4, RAW_QUOTED_NAME = 5, RAW_STRING = 6, RAW_NUMBER = 7, RAW_OTHER = 8;

    /** SQL words; each is a keyword for highlighting and not a name for the scan. */
    public static final String[] KEYWORDS = { "ADD", "AFTER", "ALL", "ALTER", "AND", "ANY", "AS", "ASC", "AT", "ATOMIC",
        "BEFORE", "BEGIN", "BETWEEN", "BIGINT", "BINARY", "BIT", "BLOB", "BOOLEAN", "BOTH", "BREAK", "BY", "CALL", "CASCADE",
        "CASE", "CHAR", "CHARACTER", "CHECK", "CLOSE", "COLLATE", "COLUMN", "COMMENT", "COMMIT", "COMPRESSED", "CONDITION",
        "CONSTRAINT", "CONTINUE", "CREATE", "CROSS", "CURRENT", "CURSOR", "DATE", "DATETIME", "DEALLOCATE", "DEC",
        "DECIMAL", "DECLARE", "DEFAULT", "DEFINER", "DELETE", "DESC", "DETERMINISTIC", "DISABLE", "DISTINCT", "DO",
        "DOUBLE", "DROP", "DYNAMIC", "EACH", "ELSE", "ELSEIF", "ELSIF", "ENABLE", "END", "ENDIF", "ENUM", "ESCAPE", "EVENT",
        "EVERY", "EXCEPT", "EXCEPTION", "EXEC", "EXECUTE", "EXISTS", "EXIT", "FETCH", "FLOAT", "FOR", "FOREIGN", "FOUND",
        "FROM", "FULL", "FUNCTION", "GOTO", "GRANT", "GROUP", "HANDLER", "HAVING", "IDENTIFIED", "IF", "IN", "INDEX",
        "INNER", "INOUT", "INSERT", "INT", "INTEGER", "INTERSECT", "INTERVAL", "INTO", "IS", "ITERATE", "JOIN", "KEY",
        "LANGUAGE", "LEADING", "LEAVE", "LEFT", "LIKE", "LIMIT", "LONG", "LOOP", "MATCHED", "MEDIUMINT", "MERGE",
        "MESSAGE", "MODIFIES", "NATURAL", "NCHAR", "NEW", "NEXT", "NO", "NOT", "NULL", "NUMERIC", "NVARCHAR", "OF", "OFF",
        "OLD", "ON", "ONLY", "OPEN", "OPTION", "OR", "ORDER", "OTHERS", "OUT", "OUTER", "OUTPUT", "OVER", "PARTITION",
        "PREPARE", "PRIMARY", "PRINT", "PROCEDURE", "PUBLIC", "RAISERROR", "READS", "REAL", "RECURSIVE", "REFERENCES",
        "REFERENCING", "RELEASE", "RENAME", "REPEAT", "REPLACE", "RESIGNAL", "RESULT", "RETURN", "RETURNS", "REVOKE",
        "RIGHT", "ROLLBACK", "ROW", "ROWS", "SAVEPOINT", "SCHEDULE", "SECURITY", "SELECT", "SET", "SIGNAL", "SMALLINT",
        "SQL", "SQLEXCEPTION", "SQLSTATE", "SQLWARNING", "START", "STARTS", "STATEMENT", "TABLE", "TEMPORARY", "TEXT",
        "THEN", "TIME", "TIMESTAMP", "TINYINT", "TO", "TOP", "TRAILING", "TRANSACTION", "TRIGGER", "TRUNCATE", "UNDO",
        "UNION", "UNIQUE", "UNSIGNED", "UNTIL", "UPDATE", "USING", "VALUE", "VALUES", "VARBINARY", "VARCHAR", "VARIABLE",
        "VARYING", "VIEW", "WAITFOR", "WHEN", "WHERE", "WHILE", "WINDOW", "WITH", "WORK", "YEAR", "ZEROFILL" };

    private static final HashMap<String, Integer> _kinds = new HashMap<String, Integer>();

    static
    {
        // Every listed word first gets KEYWORD, and the named table below then overwrites the
        // entries for its own words. This loop must therefore run first, or those words would lose
        // their kinds.
        for(String keyword : KEYWORDS)
        {
            _kinds.put(keyword, KEYWORD);
        }
        // A word placed here but left out of KEYWORDS would still get its kind in this lexer, but
        // MyLexer would not highlight it.
        Object[][] named = { { "CALL", CALL }, { "CREATE", CREATE }, { "DELETE", DELETE }, { "EVENT", EVENT }, { "EXEC", EXECUTE },
            { "EXECUTE", EXECUTE }, { "ONLY", ONLY }, { "FROM", FROM }, { "FUNCTION", FUNCTION }, { "INSERT", INSERT }, { "INTO", INTO },
            { "MERGE", MERGE }, { "USING", USING }, { "PROCEDURE", PROCEDURE }, { "WHERE", WHERE }, { "RAISERROR", RAISERROR },
            { "SIGNAL", RAISERROR }, { "SELECT", SELECT }, { "SET", SET }, { "JOIN", JOIN }, { "PUBLIC", PUBLIC }, { "TRIGGER", TRIGGER },
            { "INNER", JOIN_TYPE }, { "OUTER", JOIN_TYPE }, { "CROSS", JOIN_TYPE }, { "LEFT", JOIN_TYPE }, { "RIGHT", JOIN_TYPE },
            { "FULL", JOIN_TYPE }, { "NATURAL", JOIN_TYPE }, { "UPDATE", UPDATE }, { "VALUES", VALUES } };
        for(Object[] pair : named)
        {
            _kinds.put((String)pair[0], (Integer)pair[1]);
        }
    }

    private static String _text = "";
    private static int _pos = 0;
    /**
     * These are tokens already read by getToken but not yet consumed, oldest first.
     */
    private static ArrayList<Token> _lookahead = new ArrayList<Token>();

    /**
     * Creates the lexer on the given input.
     * @param stream Input.
     */
    public SQLLexer(Reader stream)
    {
        ReInit(stream);
    }

    /**
     * Starts over on new input.
     * @param stream Input; read to its end here.
     */
    public static void ReInit(Reader stream)
    {
        _text = readAll(stream);
        _pos = 0;
        // Peeked tokens belong to the old input and must be dropped along with it.
        _lookahead.clear();
    }

    /**
     * @return The next token, which is consumed.
     */
    public static Token getNextToken()
    {
        return _lookahead.isEmpty() ? nextToken() : _lookahead.remove(0);
    }

    /**
     * @param index How far to look ahead, 1 for the token the next getNextToken gives.
     * @return That token; nothing is consumed.
     */
    public static Token getToken(int index)
    {
        // index must be at least 1, since 0 or less ends in an IndexOutOfBoundsException. Looking
        // past the end of the input stores one EOF token for each missing position.
        while(_lookahead.size() < index)
        {
            _lookahead.add(nextToken());
        }
        return _lookahead.get(index - 1);
    }

    private static Token nextToken()
    {
        int[] raw = new int[1];
        // White space and comments fall through the switch and the loop reads on, so they never
        // become tokens.
        while(_pos < _text.length())
        {
            int start = _pos;
            _pos = scan(_text, start, raw);
            String image = _text.substring(start, _pos);
            switch(raw[0])
            {
                case RAW_WORD:
                    Integer kind = _kinds.get(image.toUpperCase());
                    if(image.equalsIgnoreCase("SIGNAL"))
                    {
                        // SQLSTATE [VALUE] belong to SIGNAL, so the token after it is the state.
                        int end = _pos;
                        // The nested nextToken calls move _pos past each following word and the
                        // white space before it. end keeps the position after the last word that
                        // belongs to SIGNAL, so the image includes that spacing, e.g. "SIGNAL
                        // SQLSTATE".
                        if(nextToken().image.equalsIgnoreCase("SQLSTATE"))
                        {
                            end = _pos;
                            if(nextToken().image.equalsIgnoreCase("VALUE"))
                                end = _pos;
                        }
                        // Rewinding to end hands an unmatched word back to the input. In "SIGNAL
                        // my_cond", my_cond is read again as its own NAME.
                        _pos = end;
                        image = _text.substring(start, _pos);
                    }
                    // A word found in neither table is a NAME. A word from KEYWORDS without a
                    // named kind is KEYWORD.
                    return new Token(kind == null ? NAME : kind, image);
                case RAW_QUOTED_NAME:
                    // Names quoted with `` or [] read as the standard "" form.
                    return new Token(QUOTED_NAME, '"' + image.substring(1, image.length() - 1) + '"');
                case RAW_STRING:
                    return new Token(STRING, image);
                case RAW_NUMBER:
                    return new Token(NUMBER, image);
                case RAW_OTHER:
                    // RAW_OTHER pieces are a single character, so indexOf can only find ; , . or
                    // (, and the position picks the kind from the parallel array. ) and every
                    // other character is OPERATOR.
                    int i = ";,.(".indexOf(image);
                    return new Token(i < 0 ? OPERATOR : new int[] { SEMICOLON, COMMA, DOT, LPAREN }[i], image);
                default:
                    // white space and comments
            }
        }
        return new Token(EOF, "");
    }

    /**
     * Finds the end of the text piece that starts at pos.
     * @param text The text.
     * @param pos Start of the piece, less than the text's length.
     * @param rawClass Receives the piece's RAW_ class in element 0.
     * @return The index after the piece.
     */
    public static int scan(String text, int pos, int[] rawClass)
    {
        int len = text.length();
        char c = text.charAt(pos);
        // At the last character n is 0, which none of the two-character tests below accept.
        char n = pos + 1 < len ? text.charAt(pos + 1) : 0;
        // Every piece is at least one character long, so a caller always moves forward.
        int end = pos + 1;

        if(Character.isWhitespace(c))
        {
            rawClass[0] = RAW_SPACE;
            while(end < len && Character.isWhitespace(text.charAt(end)))
                end++;
        }
        else if((c == '-' && n == '-') || (c == '/' && n == '/') || c == '#')
        {
            // The line break is left out of the comment and starts the next white-space piece, so
            // the joined images still rebuild the text.
            rawClass[0] = RAW_LINE_COMMENT;
            while(end < len && text.charAt(end) != '\n' && text.charAt(end) != '\r')
                end++;
        }
        else if(c == '/' && n == '*')
        {
            rawClass[0] = text.startsWith("/**", pos) && !text.startsWith("/**/", pos) ? RAW_DOC_COMMENT : RAW_BLOCK_COMMENT;
            end = text.indexOf("*/", pos + 2);
            end = end < 0 ? len : end + 2;
        }
        else if(c == '\'' || c == '"' || c == '`' || c == '[')
        {
            // Only ' starts a string; ", ` and [ start quoted names. Inside a string a backslash
            // carries the next character along. For every opener except [, a doubled closing
            // character stays inside the piece, so 'it''s' and "a""b" are one piece each. An
            // unclosed quote runs to the end of the text.
            rawClass[0] = c == '\'' ? RAW_STRING : RAW_QUOTED_NAME;
            char close = c == '[' ? ']' : c;
            while(end < len)
            {
                char e = text.charAt(end++);
                if(e == '\\' && c == '\'' && end < len)
                    end++;
                else if(e == close && !(end < len && text.charAt(end) == close && c != '['))
                    break;
                else if(e == close)
                    end++;
            }
        }
        else if(Character.isLetter(c) || c == '_' || c == '@')
        {
            // A word may start with @ and may go on with _, @ and $, so @total_1 is one word.
            rawClass[0] = RAW_WORD;
            while(end < len && (Character.isLetterOrDigit(text.charAt(end)) || "_@$".indexOf(text.charAt(end)) >= 0))
                end++;
        }
        else if(Character.isDigit(c))
        {
            // Letters and dots join a number, so 1.5e3 and 0x1F are one piece each, while 1e-3
            // splits at the minus sign.
            rawClass[0] = RAW_NUMBER;
            while(end < len && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '.'))
                end++;
        }
        else
        {
            // Any other character is a piece of its own.
            rawClass[0] = RAW_OTHER;
        }
        return end;
    }

    /**
     * @param stream Input.
     * @return All of it; on a read error, what was read.
     */
    public static String readAll(Reader stream)
    {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        try
        {
            // read gives -1 at the end of the stream. The stream is not closed here.
            for(int n; (n = stream.read(buf)) > 0;)
                sb.append(buf, 0, n);
        }
        catch(IOException e)
        {
            // what was read is scanned
        }
        return sb.toString();
    }
}
