package com.sybase.sqldoc.html;

import com.sybase.sqldoc.DocumentWriter;
import com.sybase.sqldoc.ProgressReporter;
import com.sybase.sqldoc.SQLDoc;
import com.sybase.sqldoc.SQLDocException;
import com.sybase.sqldoc.SQLDocResourcesBase;
import com.sybase.sqldoc.Utilities;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes the document built by SQLDoc as HTML. With frames, index.html shows the lists of all
 * objects (contents.html) beside one page per object; as a single page, index.html holds the lists
 * and every object, linked through anchors.
 */
public class HTMLWriter implements DocumentWriter
{
    /** The page to open. */
    public static final String INDEX_FILE = "index.html";
    private static final String CONTENTS_FILE = "contents.html";

    // Group element, object element, heading key, filename suffix and references heading key of
    // each kind of object, in the order the lists show them.
    private static final String[][] KINDS = {
        { "TABLES", "TABLE", "TABLES_HEADING", "ta", null },
        { "PROCEDURES", "PROCEDURE", "PROC_HEADING", null, "REF_HEADING" },
        { "TRIGGERS", "TRIGGER", "TRIGGER_HEADING", "tr", "TRIGGER_REFS" },
        { "EVENTS", "EVENT", "EVENT_HEADING", "ev", "EVENT_REFS" },
        { "VIEWS", "VIEW", "VIEW_HEADING", "vi", null } };

    // Usage groups of a table and their labels.
    private static final String[][] USAGES = {
        { "INSERTS", "INSERTED_FROM" }, { "UPDATES", "UPDATED_FROM" },
        { "DELETES", "DELETED_FROM" }, { "MERGES", "MERGED_FROM" } };

    // Entries of the CHANGES element and their labels.
    private static final String[][] CHANGES = {
        { "INSERT", "CHANGE_INSERT" }, { "MERGE", "CHANGE_MERGE" }, { "UPDATE", "CHANGE_UPDATE" },
        { "DELETE", "CHANGE_DELETE" }, { "RAISERROR", "CHANGE_RAISE" } };

    // Tags of a parsed comment and their labels.
    private static final String[][] TAGS = {
        { "PARAM", "PARAMETER_TAG" }, { "RETURN", "RETURN_TAG" }, { "RESULTSET", "RESULTSET_TAG" },
        { "SEE", "SEE_TAG" }, { "VERSION", "VERSION_TAG" }, { "THROWS", "EXCEPTION_TAG" },
        { "HTTPVAR", "HTTPVAR_TAG" }, { "AUTHOR", "AUTHOR_TAG" } };

    // Children of objects and columns that are not the parsed comment.
    private static final List<String> KNOWN = Arrays.asList("NAME", "SCHEMA", "TYPE", "FILENAME",
        "COLUMN", "PRIMARY_KEY", "DEFAULT", "INSERTS", "UPDATES", "DELETES", "MERGES", "CHANGES",
        "REFERENCES", "DEF");

    private boolean _isSinglePage;
    private boolean _numberSections;
    private SQLDocResourcesBase _res;
    private ProgressReporter _reporter;
    private double _status;
    private double _increment;

    // Link targets of the procedures written, so that references to other objects stay plain text.
    private HashSet<String> _procLinks;

    // The markup Utilities.addColor puts around a coloured part of a definition; any other '<' in
    // the definition is code and gets escaped.
    private String _colorStart;
    private String _colorEnd;

    /**
     * Creates a writer.
     * @param isSinglePage Whether to write one page holding every object instead of frames
     * @param numberSections Whether to number the headings of the kinds of objects and of the objects
     */
    public HTMLWriter(boolean isSinglePage, boolean numberSections)
    {
        _isSinglePage = isSinglePage;
        _numberSections = numberSections;
        _res = SQLDocResourcesBase.getBundle();

        String sample = Utilities.addColor("\u0001", "\u0002");
        _colorStart = sample.substring(0, sample.indexOf('\u0002'));
        _colorEnd = sample.substring(sample.indexOf('\u0001') + 1);
    }

    /**
     * @see com.sybase.sqldoc.DocumentWriter#write
     */
    public void write(Document doc, File dir, ProgressReporter reporter, int status) throws SQLDocException, InterruptedException
    {
        _reporter = reporter;
        _status = status;
        log(_res.get("MSG_WRITING_HTML_START"));

        Element root = doc.getDocumentElement();
        String title = _res.get("INDEX_TITLE_TEXT") + childText(root, "DBN");

        // The objects of each kind, and the link targets of the procedures
        List<List<Element>> objects = new ArrayList<List<Element>>();
        _procLinks = new HashSet<String>();
        int total = 0;
        for(String[] kind : KINDS)
        {
            List<Element> list = children(firstChild(root, kind[0]), kind[1]);
            objects.add(list);
            total += list.size();
            if(kind[3] == null)
            {
                for(Element procedure : list)
                {
                    _procLinks.add(link(childText(procedure, "SCHEMA"), childText(procedure, "NAME"), null));
                }
            }
        }
        // Each object takes one step, the lists the last one.
        _increment = (100 - status) / (double)(total + 1);

        if(!dir.isDirectory() && !dir.mkdirs())
        {
            throw writeError(dir, null);
        }

        StringBuilder lists = new StringBuilder();
        StringBuilder details = new StringBuilder();
        String firstPage = null;
        int section = 0;
        log(_res.get("MSG_GENERATE_PROC_HTML"));
        for(int k = 0; k < KINDS.length; k++)
        {
            if(objects.get(k).isEmpty())
            {
                continue;
            }
            section++;
            String heading = number(section + " ") + escape(_res.get(KINDS[k][2]));
            lists.append("<h2>").append(heading).append("</h2>\n<ul>\n");
            details.append("<h2>").append(heading).append("</h2>\n");

            int j = 0;
            for(Element object : objects.get(k))
            {
                if(Thread.interrupted())
                {
                    throw new InterruptedException();
                }
                String name = childText(object, "SCHEMA") + "." + childText(object, "NAME");
                String objectTitle = number(section + "." + (++j) + " ") + escape(name);
                String target = link(childText(object, "SCHEMA"), childText(object, "NAME"), KINDS[k][3]);
                lists.append("<li><a href=\"").append(escape(target))
                     .append(_isSinglePage ? "" : "\" target=\"main").append("\">")
                     .append(objectTitle).append("</a></li>\n");

                String body = "<h3" + (_isSinglePage ? " id=\"" + escape(target.substring(1)) + "\"" : "") + ">"
                              + objectTitle + "</h3>\n" + objectBody(object, KINDS[k]);
                if(_isSinglePage)
                {
                    details.append(body);
                }
                else
                {
                    writeFile(new File(dir, target), name, page(name, body));
                    if(firstPage == null)
                    {
                        firstPage = target;
                    }
                }
                progress();
            }
            lists.append("</ul>\n");
        }

        String heading = "<h1>" + escape(title) + "</h1>\n";
        File index = new File(dir, INDEX_FILE);
        if(_isSinglePage)
        {
            writeFile(index, INDEX_FILE, page(title, heading + lists + "<hr>\n" + details));
        }
        else
        {
            writeFile(new File(dir, CONTENTS_FILE), CONTENTS_FILE, page(title, heading + lists));
            writeFile(index, INDEX_FILE, "<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>" + escape(title)
                      + "</title>\n</head>\n<frameset cols=\"25%,75%\">\n<frame src=\"" + CONTENTS_FILE
                      + "\" name=\"list\">\n<frame src=\"" + escape(firstPage == null ? CONTENTS_FILE : firstPage)
                      + "\" name=\"main\">\n</frameset>\n</html>\n");
        }

        if(_reporter != null)
        {
            _reporter.setProgress(100);
        }
        log(_res.getFormatted("MSG_WRITING_HTML_DONE", index.getPath()));
    }

    /**
     * Composes the HTML showing one object: its comment, columns, changes, references, usage and
     * definition.
     */
    private String objectBody(Element object, String[] kind)
    {
        StringBuilder sb = new StringBuilder();

        String type = childText(object, "TYPE");
        if(type != null)
        {
            sb.append("<p><i>").append(escape(type)).append("</i></p>\n");
        }
        sb.append(comment(object));

        List<Element> columns = children(object, "COLUMN");
        if(!columns.isEmpty())
        {
            sb.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"3\">\n<tr><th>")
              .append(escape(_res.get("COLUMN_NAME_HEADING"))).append("</th><th>")
              .append(escape(_res.get("COLUMN_TYPE_HEADING"))).append("</th><th>")
              .append(escape(_res.get("COLUMN_PRIMARY_KEY_HEADING"))).append("</th><th>")
              .append(escape(_res.get("COLUMN_DEFAULT_HEADING"))).append("</th><th>")
              .append(escape(_res.get("COLUMN_COMMENT_HEADING"))).append("</th></tr>\n");
            for(Element column : columns)
            {
                boolean pk = firstChild(column, "PRIMARY_KEY") != null;
                String defaultValue = childText(column, "DEFAULT");
                sb.append("<tr><td>").append(escape(childText(column, "NAME"))).append("</td><td>")
                  .append(escape(childText(column, "TYPE"))).append("</td><td>").append(pk ? "&#10003;" : "&nbsp;")
                  .append("</td><td>").append(defaultValue == null ? "&nbsp;" : escape(defaultValue))
                  .append("</td><td>").append(comment(column)).append("&nbsp;</td></tr>\n");
            }
            sb.append("</table>\n");
        }

        // Changes, grouped by kind
        Element changes = firstChild(object, "CHANGES");
        if(changes != null)
        {
            sb.append("<dl>\n");
            for(String[] change : CHANGES)
            {
                List<Element> entries = children(changes, change[0]);
                if(!entries.isEmpty())
                {
                    sb.append("<dt><b>").append(escape(_res.get(change[1]))).append("</b></dt>\n");
                    for(Element entry : entries)
                    {
                        sb.append("<dd>").append(escape(entry.getTextContent())).append("</dd>\n");
                    }
                }
            }
            sb.append("</dl>\n");
        }

        // References; those to documented procedures are links
        List<Element> references = children(firstChild(object, "REFERENCES"), "REFERENCE");
        if(!references.isEmpty() && kind[4] != null)
        {
            sb.append("<h4>").append(escape(_res.get(kind[4]))).append("</h4>\n<ul>\n");
            for(Element reference : references)
            {
                String owner = childText(reference, "SCHEMA");
                String name = childText(reference, "NAME");
                String target = link(owner, name, null);
                sb.append("<li>").append(anchor(_procLinks.contains(target) ? target : null,
                                                owner.isEmpty() ? name : owner + "." + name)).append("</li>\n");
            }
            sb.append("</ul>\n");
        }

        // Usage of a table
        for(String[] usage : USAGES)
        {
            List<Element> entries = children(firstChild(object, usage[0]), "USAGE");
            if(!entries.isEmpty())
            {
                sb.append("<h4>").append(escape(_res.get(usage[1]))).append("</h4>\n<ul>\n");
                for(Element entry : entries)
                {
                    String target = childText(entry, "FILENAME");
                    if(target == null)
                    {
                        target = "#" + childText(entry, "ANCHOR");
                    }
                    sb.append("<li>").append(anchor(target, childText(entry, "SCHEMA") + "." + childText(entry, "NAME")))
                      .append("</li>\n");
                }
                sb.append("</ul>\n");
            }
        }

        String def = childText(object, "DEF");
        if(def != null)
        {
            sb.append("<h4>").append(escape(_res.get("SOURCE_HEADING"))).append("</h4>\n<pre>")
              .append(escapeDefinition(def)).append("</pre>\n");
        }
        return sb.toString();
    }

    /**
     * Composes the HTML of the parsed comment of an object or column: its description and tags.
     */
    private String comment(Element parent)
    {
        StringBuilder sb = new StringBuilder();
        for(Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if(n instanceof Element && !KNOWN.contains(n.getNodeName()))
            {
                String description = childText((Element)n, "DESCRIPTION");
                if(description != null)
                {
                    sb.append("<p>").append(escape(description)).append("</p>\n");
                }
                StringBuilder tags = new StringBuilder();
                for(String[] tag : TAGS)
                {
                    for(Element entry : children((Element)n, tag[0]))
                    {
                        tags.append("<dt><b>").append(escape(_res.get(tag[1]))).append("</b></dt><dd>")
                            .append(escape(entry.getTextContent())).append("</dd>\n");
                    }
                }
                if(tags.length() > 0)
                {
                    sb.append("<dl>\n").append(tags).append("</dl>\n");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Gives the link target of an object: its file with frames, its anchor on a single page.
     */
    private String link(String owner, String name, String suffix)
    {
        String filename = SQLDoc.composeFilenameForDBObject(owner, name, suffix);
        return _isSinglePage ? "#" + filename.substring(0, filename.length() - ".html".length()) : filename;
    }

    private String anchor(String target, String text)
    {
        if(target == null)
        {
            return escape(text);
        }
        return "<a href=\"" + escape(target) + "\">" + escape(text) + "</a>";
    }

    private String number(String number)
    {
        return _numberSections ? number : "";
    }

    private static String page(String title, String body)
    {
        return "<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>" + escape(title) + "</title>\n</head>\n<body>\n"
               + body + "</body>\n</html>\n";
    }

    private void writeFile(File file, String name, String html) throws SQLDocException
    {
        log(_res.getFormatted("MSG_WRITING_PAGE", name));
        try
        {
            Files.write(file.toPath(), html.getBytes(StandardCharsets.UTF_8));
        }
        catch(IOException e)
        {
            throw writeError(file, e);
        }
    }

    private SQLDocException writeError(File file, IOException cause)
    {
        return new SQLDocException(_res.get("ERR_COULD_NOT_WRITE_FILE") + " " + file.getPath(), cause);
    }

    /**
     * Escapes '<' in a coloured definition, except where it starts the colour markup.
     */
    private String escapeDefinition(String def)
    {
        StringBuilder sb = new StringBuilder(def.length() + 16);
        for(int i = 0; i < def.length(); i++)
        {
            char c = def.charAt(i);
            if(c == '<' && !def.startsWith(_colorStart, i) && !def.startsWith(_colorEnd, i))
            {
                sb.append("&lt;");
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escape(String s)
    {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Element firstChild(Element parent, String name)
    {
        List<Element> list = children(parent, name);
        return list.isEmpty() ? null : list.get(0);
    }

    private static String childText(Element parent, String name)
    {
        Element child = firstChild(parent, name);
        return child == null ? null : child.getTextContent();
    }

    /**
     * The child elements of the given name; an empty list for a null parent.
     */
    private static List<Element> children(Element parent, String name)
    {
        List<Element> list = new ArrayList<Element>();
        for(Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if(n instanceof Element && n.getNodeName().equals(name))
            {
                list.add((Element)n);
            }
        }
        return list;
    }

    private void progress()
    {
        _status += _increment;
        if(_reporter != null)
        {
            _reporter.setProgress((int)Math.floor(_status));
        }
    }

    private void log(String s)
    {
        if(_reporter != null)
        {
            _reporter.setStatusString(s);
        }
    }
}
