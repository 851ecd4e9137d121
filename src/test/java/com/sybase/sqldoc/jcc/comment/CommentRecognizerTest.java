/*
 * Feeds doc comments to CommentRecognizer.scanComment and reads the resulting DOM with XPath: the
 * free text goes to a leading DESCRIPTION element and each tag to an upper-case element under
 * COMMENT, while empty or blank input gives no document.
 */
package com.sybase.sqldoc.jcc.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class CommentRecognizerTest
{
    /**
     * Evaluates the XPath to a string over the whole document, so concat can pack many values into
     * one assertion.
     */
    private static String x(Document doc, String xpath) throws Exception
    {
        return XPathFactory.newInstance().newXPath().evaluate(xpath, doc);
    }

    @Test
    public void descriptionAndEveryTagInOrder() throws Exception
    {
        Document doc = CommentRecognizer.scanComment("/**\n * Adds a row.\n * Second line.\n * @param a the value\n *   on two lines\n"
            + " * @return count\n * @resultset r rows\n * @see other\n * @version 2\n * @throws e1 bad\n * @exception e2 worse\n"
            + " * @httpvar v the var\n * @AUTHOR me\n */").getDocument();
        // Leading stars are stripped, a tag's continued line is joined with a newline, @exception
        // lands in THROWS like @throws, and tag names match in any case.
        assertEquals("Adds a row.\nSecond line.|a the value\non two lines|count|r rows|other|2|e1 bad|e2 worse|v the var|me",
            x(doc, "concat(/COMMENT/DESCRIPTION, '|', /COMMENT/PARAM, '|', /COMMENT/RETURN, '|', /COMMENT/RESULTSET, '|', /COMMENT/SEE,"
                + " '|', /COMMENT/VERSION, '|', /COMMENT/THROWS[1], '|', /COMMENT/THROWS[2], '|', /COMMENT/HTTPVAR, '|', /COMMENT/AUTHOR)"));
        assertEquals("DESCRIPTION PARAM RETURN", x(doc, "concat(name(/COMMENT/*[1]), ' ', name(/COMMENT/*[2]), ' ', name(/COMMENT/*[3]))"));
    }

    @Test
    public void tagsWithoutDescriptionAndTextWithoutAnything() throws Exception
    {
        Document doc = CommentRecognizer.scanComment("@author x@y.org wrote @param in text").getDocument();
        // With a tag first there is no DESCRIPTION, and the rest of the text, @ signs included,
        // stays with that tag.
        assertEquals("0 x@y.org wrote @param in text 1", x(doc, "concat(count(//DESCRIPTION), ' ', //AUTHOR, ' ', count(/COMMENT/*))"));
        assertNull(CommentRecognizer.scanComment("").getDocument());
        assertNull(CommentRecognizer.scanComment(" /** \n * \n */ ").getDocument());
    }
}
