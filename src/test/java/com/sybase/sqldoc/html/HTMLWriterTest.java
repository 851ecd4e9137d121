/*
 * Generates HTML documentation of the test database into temporary folders and checks the files
 * and markup that HTMLWriter produces. That covers a frameset with a contents page and one page
 * per object, a single page with anchors under -s, section numbers under -p, errors for targets
 * that cannot be written, and stopping when the thread is interrupted. Every generation goes
 * through Config.parse and SQLDoc.generateDocument with -o set to the test database, so the second
 * database's table gets no page.
 */
package com.sybase.sqldoc.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.sqldoc.Config;
import com.sybase.sqldoc.ProgressReporter;
import com.sybase.sqldoc.SQLDoc;
import com.sybase.sqldoc.SQLDocException;
import com.sybase.sqldoc.SQLDocResourcesBase;
import com.sybase.sqldoc.SQLDocTestDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/**
 * The HTML documentation SQLDoc writes of the database SQLDocTestDatabase makes.
 */
public class HTMLWriterTest
{
    private static final String DB = SQLDocTestDatabase.DB;
    private static Connection _conn;

    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    @BeforeClass
    public static void setUp() throws Exception
    {
        _conn = SQLDocTestDatabase.create();
    }

    @AfterClass
    public static void tearDown() throws Exception
    {
        SQLDocTestDatabase.drop(_conn);
        _conn.close();
    }

    /** Generates the documentation of the test database into dir with the given options. */
    private static void generate(File dir, ProgressReporter reporter, String... options) throws Exception
    {
        // The -o option restricts output to the test database, which the expected file set below
        // depends on.
        List<String> args = new ArrayList<String>(Arrays.asList("-c", "DBN=" + DB, "-o", DB, "-d", dir.getPath()));
        args.addAll(Arrays.asList(options));
        SQLDoc.generateDocument(_conn, Config.parse(args.toArray(new String[0])), reporter);
    }

    private static String read(File dir, String name) throws Exception
    {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void framesGiveIndexAndOnePagePerObjectWithLinks() throws Exception
    {
        File dir = _tmp.newFolder();
        final List<Integer> progress = new ArrayList<Integer>();
        // The reporter records each progress value so the test can check that they never fall and
        // end at 100.
        generate(dir, new ProgressReporter()
        {
            public void setMaxLength(int max)
            {
            }

            public void setProgress(int value)
            {
                progress.add(value);
            }

            public void setStatusString(String status)
            {
            }
        });

        String p = DB + ".";
        // Compared as sets, since dir.list gives no order. Tables end in .ta, triggers in .tr,
        // events in .ev and views in .vi, while procedures and functions have no suffix: ten files
        // in all.
        assertEquals(new TreeSet<String>(Arrays.asList("index.html", "contents.html", p + "orders.ta.html", p + "order_log.ta.html",
                                                       p + "helper.html", p + "place_order.html", p + "orders_ai.tr.html",
                                                       p + "total_orders.html", p + "purge_log.ev.html", p + "order_notes.vi.html")),
                     new TreeSet<String>(Arrays.asList(dir.list())));
        // index.html is a frameset whose frame loads contents.html.
        assertTrue(read(dir, "index.html").contains("<frame src=\"contents.html\""));
        String contents = read(dir, "contents.html");
        assertTrue(contents.contains("<h2>Tables</h2>") && contents.contains("<h2>Views</h2>"));
        // Each link on the contents page targets the frame named main.
        assertTrue(contents.contains("<a href=\"" + p + "purge_log.ev.html\" target=\"main\">" + p + "purge_log</a>"));

        // the procedure links to the procedure it calls; the source keeps its colours, its '<' is escaped
        String proc = read(dir, p + "place_order.html");
        // The call to helper becomes a link to helper's page.
        assertTrue(proc.contains("<li><a href=\"" + p + "helper.html\">" + p + "helper</a></li>"));
        assertTrue(proc.contains("<dt><b>Inserts into:</b></dt>\n<dd>orders</dd>"));
        assertTrue(proc.contains("<dt><b>Parameters:</b></dt><dd>p_id the order number</dd>"));
        // IF keeps its font tag, while the < in the body is escaped as &lt;. The (?s) flag lets .*
        // run across newlines.
        assertTrue(proc.matches("(?s).*<font color=\"[^\"]*\">IF</font> p_id &lt; 0.*"));
        // the table links to the routines that change it, and shows its columns
        String log = read(dir, p + "order_log.ta.html");
        // The trigger that inserts into order_log is listed first under Inserted from.
        assertTrue(log.contains("<h4>Inserted from:</h4>\n<ul>\n<li><a href=\"" + p + "orders_ai.tr.html\">"));
        assertTrue(log.contains("<a href=\"" + p + "place_order.html\">") && log.contains("<a href=\"" + p + "purge_log.ev.html\">"));
        String orders = read(dir, p + "orders.ta.html");
        // The check-mark entity marks the primary key. For note, &nbsp; fills that cell, followed
        // by the default and the comment.
        assertTrue(orders.contains("<tr><td>id</td><td>int(11)</td><td>&#10003;</td>"));
        assertTrue(orders.contains("<tr><td>note</td><td>varchar(40)</td><td>&nbsp;</td><td>'none'</td><td><p>Free text</p>"));

        // progress rises to 100
        assertEquals(100, (int)progress.get(progress.size() - 1));
        // Each value must be at least as large as the one before it.
        for(int i = 1; i < progress.size(); i++)
        {
            assertTrue(progress.toString(), progress.get(i - 1) <= progress.get(i));
        }
    }

    @Test
    public void singlePageHoldsEveryObjectLinkedByAnchors() throws Exception
    {
        File dir = _tmp.newFolder();
        // With -s, only index.html is written, and a null reporter is accepted.
        generate(dir, null, "-s");

        assertEquals(Arrays.asList("index.html"), Arrays.asList(dir.list()));
        String page = read(dir, "index.html");
        String p = DB + ".";
        for(String anchor : new String[] { "orders.ta", "order_log.ta", "helper", "place_order", "orders_ai.tr", "purge_log.ev", "order_notes.vi" })
        {
            // Each object has a contents link to #anchor and a heading with the matching id. The
            // anchors are the page names without .html.
            assertTrue(anchor, page.contains("<li><a href=\"#" + p + anchor + "\">") && page.contains("<h3 id=\"" + p + anchor + "\">"));
        }
        // The link text drops the type suffix, while the href keeps it, as with orders_ai.tr.
        assertTrue(page.contains("<li><a href=\"#" + p + "helper\">" + p + "helper</a></li>"));
        assertTrue(page.contains("<li><a href=\"#" + p + "orders_ai.tr\">" + p + "orders_ai</a></li>"));
    }

    @Test
    public void optionPNumbersTheSections() throws Exception
    {
        File dir = _tmp.newFolder();
        generate(dir, null, "-p", "-s");

        String page = read(dir, "index.html");
        // Sections are numbered in order, so Views are section 5. Objects get section.position
        // numbers: order_log, the second table, is 1.2, and purge_log is 4.1, which makes events
        // section 4.
        assertTrue(page.contains("<h2>1 Tables</h2>") && page.contains("<h2>5 Views</h2>"));
        assertTrue(page.contains("<h3 id=\"" + DB + ".order_log.ta\">1.2 " + DB + ".order_log</h3>"));
        assertTrue(page.contains(">4.1 " + DB + ".purge_log</a></li>"));
    }

    @Test
    public void unwritableFileGivesError() throws Exception
    {
        // Only the start of the message is compared; the formatted remainder is not checked.
        String message = SQLDocResourcesBase.getBundle().get("ERR_COULD_NOT_WRITE_FILE");
        // a directory that is a file, and a page whose name is taken by a directory
        File file = _tmp.newFile();
        File dir = _tmp.newFolder();
        // A directory named contents.html, where that page must go, makes the write fail inside an
        // output directory that already exists.
        new File(dir, "contents.html").mkdir();
        // Both targets must end in SQLDocException, not in any other exception.
        for(File target : new File[] { file, dir })
        {
            try
            {
                generate(target, null);
                fail(target.getPath());
            }
            catch(SQLDocException e)
            {
                assertTrue(e.getMessage(), e.getMessage().startsWith(message));
            }
        }
    }

    @Test
    public void interruptedThreadStopsWriting() throws Exception
    {
        File dir = _tmp.newFolder();
        // This generation, into a separate folder, sets up SQLDoc's state; the Document built from
        // it is then written into dir directly.
        generate(_tmp.newFolder(), null);
        Document doc = new SQLDoc().getDocument();

        // The test thread is interrupted before writing starts. The writer must throw
        // InterruptedException with the flag cleared, which leaves the thread usable for later
        // tests.
        Thread.currentThread().interrupt();
        try
        {
            new HTMLWriter(false, false).write(doc, dir, null, 50);
            fail();
        }
        catch(InterruptedException e)
        {
            assertFalse(Thread.currentThread().isInterrupted());
        }
        // Nothing may have been written before the interrupt was noticed.
        assertEquals(0, dir.list().length);
    }
}
