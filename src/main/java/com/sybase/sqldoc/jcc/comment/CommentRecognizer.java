package com.sybase.sqldoc.jcc.comment;

import com.sybase.sqldoc.Utilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads an object's comment in the style of documentation comments: a description, then tags
 * that each start a line (@param, @return, @resultset, @see, @version, @throws or @exception,
 * @httpvar, @author). The comment may be written with or without the /** ... *&#47; frame and the
 * leading "*" of each line.
 */
public class CommentRecognizer
{
    private static final String[][] TAGS = { { "@param", "PARAM" }, { "@return", "RETURN" }, { "@resultset", "RESULTSET" },
        { "@see", "SEE" }, { "@version", "VERSION" }, { "@throws", "THROWS" }, { "@exception", "THROWS" },
        { "@httpvar", "HTTPVAR" }, { "@author", "AUTHOR" } };

    private Document _document;

    private CommentRecognizer(Document document)
    {
        _document = document;
    }

    /**
     * Scans a comment.
     * @param comment The comment's text.
     * @return The result; its document is null when the text holds no description and no tag.
     */
    public static CommentRecognizer scanComment(String comment)
    {
        Document doc = Utilities.newDocument();
        Element root = doc.createElement("COMMENT");
        doc.appendChild(root);

        String text = comment.trim();
        if(text.startsWith("/*"))
        {
            text = text.substring(text.startsWith("/**") ? 3 : 2);
        }
        if(text.endsWith("*/"))
        {
            text = text.substring(0, text.length() - 2);
        }

        String element = "DESCRIPTION";
        StringBuilder part = new StringBuilder();
        for(String line : text.split("\r\n|\r|\n"))
        {
            line = line.trim();
            if(line.startsWith("*"))
            {
                line = line.substring(1).trim();
            }
            // The first word of the line decides the tag. Tags match without regard to case, so
            // "@PARAM" counts, but "@paramx" does not.
            String tag = line.split("\\s", 2)[0];
            for(String[] known : TAGS)
            {
                if(known[0].equalsIgnoreCase(tag))
                {
                    // Closes the part collected so far under the previous element before this tag
                    // starts its own, so each repeated "@param" gets a separate PARAM element.
                    addPart(doc, element, part);
                    element = known[1];
                    part.setLength(0);
                    line = line.substring(tag.length()).trim();
                }
            }
            // Lines of a part are joined with newlines, and a tag's text runs on over the
            // following lines until the next tag.
            part.append(part.length() > 0 ? "\n" : "").append(line);
        }
        addPart(doc, element, part);

        // With no description and no tag the root is empty, and the document given back is then
        // null.
        return new CommentRecognizer(root.hasChildNodes() ? doc : null);
    }

    private static void addPart(Document doc, String element, StringBuilder part)
    {
        String text = part.toString().trim();
        // An empty description is dropped, but a tag with no text still yields an empty element,
        // so a bare "@return" is kept.
        if(!text.isEmpty() || !element.equals("DESCRIPTION"))
        {
            Element e = doc.createElement(element);
            e.appendChild(doc.createTextNode(text));
            doc.getDocumentElement().appendChild(e);
        }
    }

    /**
     * @return The COMMENT element with a DESCRIPTION and one element per tag (PARAM, RETURN,
     * RESULTSET, SEE, VERSION, THROWS, HTTPVAR, AUTHOR) holding the tag's text, or null.
     */
    public Document getDocument()
    {
        return _document;
    }
}
