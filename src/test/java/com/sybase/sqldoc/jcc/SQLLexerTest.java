/*
 * Checks the static SQLLexer: the kind and image of each token it returns for short SQL texts, and
 * how getToken looks ahead without consuming while getNextToken moves on, keeps returning kind 0
 * at the end and forgets peeked tokens on ReInit.
 */
package com.sybase.sqldoc.jcc;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

public class SQLLexerTest
{
    /**
     * Lists each token as kind:image, space separated, stopping at kind 0; skipped comments and
     * spaces leave no entry.
     */
    private static String kinds(String sql)
    {
        SQLLexer.ReInit(new StringReader(sql));
        StringBuilder sb = new StringBuilder();
        for(Token t = SQLLexer.getNextToken(); t.kind != 0; t = SQLLexer.getNextToken())
        {
            sb.append(t.kind).append(':').append(t.image).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void kindsSkipCommentsAndSpaceAndKeepImages()
    {
        assertEquals("98:insert 105:INTO 256:dbo 270:. 256:t1 281:( 256:a 267:, 256:b 290:) 221:Values 281:( 257:1.5 267:, 254:'it''s' 290:) 11:;",
            kinds("insert INTO dbo.t1 (a, b) -- note\n Values(1.5, 'it''s'); /* end */"));
        // Backquoted and bracketed names come out as the same kind as double-quoted ones, with the
        // image rewritten in double quotes.
        assertEquals("23:CALL 255:\"my proc\" 72:exec 255:\"p\" 255:\"q\"", kinds("CALL \"my proc\" exec `p` [q]"));
        // Synonyms share a kind: left and outer both give 209, SIGNAL and raiserror both give 155.
        assertEquals("41:create 153:procedure 84:function 208:trigger 69:event 209:left 209:outer 199:join 155:SIGNAL 155:raiserror 136:USING 230:Begin",
            kinds("create procedure function trigger event left outer join SIGNAL raiserror USING Begin"));
        // A backslash-escaped quote stays inside the string, and the text after # is dropped as a
        // comment.
        assertEquals("254:'a\\'b' 256:x", kinds("'a\\'b' x # comment"));
    }

    @Test
    public void lookAheadDoesNotConsumeAndEndRepeats()
    {
        new SQLLexer(new StringReader("DELETE FROM t"));
        assertEquals("t", SQLLexer.getToken(3).image);
        assertEquals("FROM", SQLLexer.getToken(2).image);
        assertEquals(54, SQLLexer.getNextToken().kind);
        assertEquals(82, SQLLexer.getToken(1).kind);
        assertEquals(0, SQLLexer.getToken(3).kind);
        assertEquals(82, SQLLexer.getNextToken().kind);
        assertEquals("t", SQLLexer.getNextToken().image);
        assertEquals(0, SQLLexer.getNextToken().kind);
        assertEquals(0, SQLLexer.getNextToken().kind);
        // ReInit drops what was looked ahead on the old input
        SQLLexer.ReInit(new StringReader("a b"));
        SQLLexer.getToken(2);
        SQLLexer.ReInit(new StringReader("UPDATE"));
        assertEquals(216, SQLLexer.getNextToken().kind);
        assertEquals(0, SQLLexer.getNextToken().kind);
    }
}
