/*
 * Runs one SQL text with every comment style, quoted names, a doubled quote and an unclosed string
 * through the static MyLexer, checking that the token images rebuild the input exactly and that
 * each token's kind falls in the class expected.
 */
package com.sybase.sqldoc.html.jcc;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

public class MyLexerTest
{
    @Test
    public void everyCharacterComesThroughAndKindsSplitAsHighlightingNeeds()
    {
        String sql = "/** doc */ create PROCEDURE p(IN a int)\r\n-- line\n\tBEGIN /* blk */ SELECT `x y`, \"q\", 'it''s' + 12.5e3 # h\n"
            + "// s\n/**/ END; 'open";
        // MyLexer keeps its state in static fields: one instance is built on empty input, then
        // ReInit feeds it the text.
        new MyLexer(new StringReader(""));
        MyLexer.ReInit(new StringReader(sql));
        StringBuilder text = new StringBuilder();
        StringBuilder kinds = new StringBuilder();
        for(Token t = MyLexer.getNextToken(); t.kind != 0; t = MyLexer.getNextToken())
        {
            text.append(t.image);
            int k = t.kind;
            kinds.append(k >= 5 && k <= 238 ? "K" : k == 2 || k == 3 || k == 4 ? "C" + k : k == 254 ? "S" : k == 241 ? "" : "o");
        }
        assertEquals(sql, text.toString());
        assertEquals("C2KKooKoKoC3KC4KooooSooC3C3C4KoS", kinds.toString());
        assertEquals(0, MyLexer.getNextToken().kind);
    }
}
