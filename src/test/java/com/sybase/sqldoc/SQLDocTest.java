/*
 * Runs SQLDoc's generation against the databases from SQLDocTestDatabase and uses XPath to inspect
 * the XML Document it builds. The checks cover object counts, column details, the @-tags parsed
 * from comments, the changes and calls found in routine bodies, the usage links back from tables,
 * and the coloured source. Config.parse installs a process-wide configuration, so each test parses
 * its own options before reading anything. DatabaseReader is also used directly to compare the
 * coloured source with the raw source and to check which routine names appear with and without -y.
 */
package com.sybase.sqldoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Vector;

import javax.xml.xpath.XPathFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * getDocument on the database SQLDocTestDatabase makes.
 */
public class SQLDocTest
{
    private static Connection _conn;
    /**
     * The output directory for generation; these tests do not inspect the HTML written there.
     */
    private static File _dir;

    @BeforeClass
    public static void setUp() throws Exception
    {
        _conn = SQLDocTestDatabase.create();
        _dir = Files.createTempDirectory("sqldoc").toFile();
    }

    @AfterClass
    public static void tearDown() throws Exception
    {
        SQLDocTestDatabase.drop(_conn);
        _conn.close();
    }

    /** Runs the program's generation with the arguments (which sets SQLDoc's connection and options), then builds the document again. */
    private static Document document(String... args) throws Exception
    {
        // Every run gets the -c DBN and -d options first, followed by the test's own options.
        String[] all = new String[args.length + 4];
        System.arraycopy(new String[] { "-c", "DBN=" + SQLDocTestDatabase.DB, "-d", _dir.getPath() }, 0, all, 0, 4);
        System.arraycopy(args, 0, all, 4, args.length);
        SQLDoc.generateDocument(_conn, Config.parse(all), null);
        return new SQLDoc().getDocument();
    }

    private static String x(Document doc, String xpath) throws Exception
    {
        // Returns the string value of the expression, so count() comes back as text such as "2"
        // and a missing node as "". concat lets one assertion compare several results together.
        return XPathFactory.newInstance().newXPath().evaluate(xpath, doc);
    }

    @Test
    public void documentListsObjectsWithReferencesChangesUsageAndComments() throws Exception
    {
        Document doc = document("-o", SQLDocTestDatabase.DB);
        String proc = "//PROCEDURE[NAME='place_order']";

        // The DBN comes from the -c value that document passes.
        assertEquals("bk_sqldoc_test", x(doc, "/SQLDOC/DBN"));
        // Two tables; three PROCEDURE elements, since helper, place_order and the function
        // total_orders are all listed there; and one each of trigger, event and view. With -o, the
        // second database is left out.
        assertEquals("2 3 1 1 1", x(doc, "concat(count(//TABLES/TABLE), ' ', count(//PROCEDURE), ' ', count(//TRIGGER), ' ',"
            + " count(//EVENT), ' ', count(//VIEW))"));
        assertEquals("orders order_log", x(doc, "concat(//TABLE[1]/NAME, ' ', //TABLE[2]/NAME)"));
        // columns with primary key, default and comment
        assertEquals("id 1 note 0 'none' Free text", x(doc, "concat(//TABLE[1]/COLUMN[1]/NAME, ' ', count(//TABLE[1]/COLUMN[1]/PRIMARY_KEY),"
            + " ' ', //TABLE[1]/COLUMN[2]/NAME, ' ', count(//TABLE[1]/COLUMN[2]/PRIMARY_KEY), ' ', //TABLE[1]/COLUMN[2]/DEFAULT, ' ',"
            + " //TABLE[1]/COLUMN[2]/COMMENT/DESCRIPTION)"));
        // The view's columns follow its SELECT list.
        assertEquals("id note", x(doc, "concat(//VIEW/COLUMN[1]/NAME, ' ', //VIEW/COLUMN[2]/NAME)"));
        // the parsed comments
        assertEquals("Orders placed.|Sales", x(doc, "concat(//TABLE[1]/COMMENT/DESCRIPTION, '|', //TABLE[1]/COMMENT/AUTHOR)"));
        // The first comment line becomes DESCRIPTION, @param becomes PARAM and @exception becomes
        // THROWS, just as @author became AUTHOR on the table.
        assertEquals("Places an order.|p_id the order number|bad_id for a negative number", x(doc, "concat(" + proc
            + "/COMMENT/DESCRIPTION, '|', " + proc + "/COMMENT/PARAM, '|', " + proc + "/COMMENT/THROWS)"));
        // the procedure's changes and its call of helper, owner resolved
        assertEquals("orders orders order_log bad_id", x(doc, "concat(" + proc + "/CHANGES/INSERT, ' ', " + proc
            + "/CHANGES/UPDATE, ' ', " + proc + "/CHANGES/DELETE, ' ', " + proc + "/CHANGES/RAISERROR)"));
        // The unqualified CALL helper() is resolved to the routine's own schema.
        assertEquals("1 helper bk_sqldoc_test", x(doc, "concat(count(" + proc + "/REFERENCES/REFERENCE), ' ', " + proc
            + "/REFERENCES/REFERENCE/NAME, ' ', " + proc + "/REFERENCES/REFERENCE/SCHEMA)"));
        // the tables' usage by procedure, trigger and event, linked by filename
        assertEquals("place_order place_order", x(doc, "concat(//TABLE[1]/INSERTS/USAGE/NAME, ' ', //TABLE[1]/UPDATES/USAGE/NAME)"));
        // Page names are schema.name plus a type suffix: .tr for triggers, .ev for events and none
        // for routines. In DELETES, place_order comes before purge_log.
        assertEquals("bk_sqldoc_test.orders_ai.tr.html bk_sqldoc_test.place_order.html bk_sqldoc_test.purge_log.ev.html",
            x(doc, "concat(//TABLE[2]/INSERTS/USAGE/FILENAME, ' ', //TABLE[2]/DELETES/USAGE[1]/FILENAME, ' ', //TABLE[2]/DELETES/USAGE[2]/FILENAME)"));
        // the event's DELETE lists its table again, owner first, and another table in a second FROM
        assertEquals("order_log other_table ", x(doc, "concat(//EVENT/CHANGES/DELETE[1], ' ', //EVENT/CHANGES/DELETE[2], ' ', //EVENT/CHANGES/DELETE[3])"));

        // the definition: keywords coloured and upper-cased, comments and strings coloured, the rest as read
        String def = x(doc, proc + "/DEF");
        // Each keyword gets its own font tag in the keyword colour, while the identifiers that
        // follow are left as written.
        assertTrue(def, def.contains("<font color=\"" + SQLDocConstants.COLOR_KEYWORD + "\">INSERT</font> <font color=\""
            + SQLDocConstants.COLOR_KEYWORD + "\">INTO</font> orders (id, note)"));
        assertTrue(def, def.contains("<font color=\"" + SQLDocConstants.COLOR_COMMENT + "\">-- record it</font>"));
        assertTrue(def, def.contains("<font color=\"" + SQLDocConstants.COLOR_STRING + "\">'45000'</font>"));
        // Index 1 is taken to be place_order. Stripping the font tags and comparing in upper case
        // proves that colouring only adds tags and changes case. It also proves the DEF text keeps
        // characters such as the < in p_id < 0 unescaped.
        String source = new DatabaseReader(_conn, SQLDocTestDatabase.DB).getProcedures().get(1)._def;
        assertEquals(source.toUpperCase(), def.replaceAll("<font color=\"#\\w+\">|</font>", "").toUpperCase());
        // The view's DEF holds the table name schema-qualified and back-quoted, unlike the CREATE
        // VIEW text.
        assertTrue(x(doc, "//VIEW/DEF").contains("`bk_sqldoc_test`.`orders`"));
    }

    @Test
    public void signalledStateBuiltInsEnumAndJoinedTableAreNoCallsOrChanges() throws Exception
    {
        Document doc = document("-o", SQLDocTestDatabase.DB);
        String fn = "//PROCEDURE[NAME='total_orders']";
        // In total_orders, SIGNAL SQLSTATE VALUE records the state string as RAISERROR. The ENUM
        // parameter and the built-in calls add no references, and the joined SELECT adds no
        // change.
        assertEquals("'45000' 0 0", x(doc, "concat(" + fn + "/CHANGES/RAISERROR, ' ', count(" + fn + "/CHANGES/*[name() != 'RAISERROR']),"
            + " ' ', count(" + fn + "/REFERENCES/REFERENCE))"));
        // Exactly two objects delete from order_log; the function's joined read is not among them.
        assertEquals("place_order purge_log 0", x(doc, "concat(//TABLE[NAME='order_log']/DELETES/USAGE[1]/NAME, ' ',"
            + " //TABLE[NAME='order_log']/DELETES/USAGE[2]/NAME, ' ', count(//TABLE[NAME='order_log']/DELETES/USAGE[3]))"));
    }

    @Test
    public void ownerFilterLeavesOthersOutAndOptionNLeavesCommentsOut() throws Exception
    {
        // Without -o, every user schema is documented, including the second database, but system
        // schemas are left out. The -n option removes every COMMENT element.
        Document doc = document("-n");
        assertEquals("1", x(doc, "count(//TABLE[NAME='other_table' and SCHEMA='bk_sqldoc_test2'])"));
        assertEquals("0", x(doc, "count(//*[SCHEMA='mysql' or SCHEMA='sys' or SCHEMA='information_schema'])"));
        assertEquals("0", x(doc, "count(//COMMENT)"));
        assertEquals("1", x(doc, "count(//PROCEDURE[NAME='place_order' and SCHEMA='bk_sqldoc_test'])"));

        // With -o set to the second database, only its single table remains.
        doc = document("-o", SQLDocTestDatabase.OTHER_DB);
        assertEquals("1 0 0", x(doc, "concat(count(//TABLE), ' ', count(//PROCEDURE), ' ', count(//VIEW))"));
    }

    @Test
    public void systemProceduresOnlyWithOptionY() throws Exception
    {
        // DatabaseReader's listing follows the most recent Config.parse, so parsing no arguments
        // turns -y off.
        Config.parse(new String[0]);
        // A null owner lists every schema, with names given as schema.name.
        Vector<String> names = new DatabaseReader(_conn, null).getProcNames();
        assertTrue(names.contains("bk_sqldoc_test.helper"));
        assertFalse(names.toString(), names.stream().anyMatch(n -> n.startsWith("sys.") || n.startsWith("mysql.")));
        Config.parse(new String[] { "-y" });
        names = new DatabaseReader(_conn, null).getProcNames();
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.startsWith("sys.") || n.startsWith("mysql.")));
        // -y adds system routines but not system tables.
        assertFalse(new DatabaseReader(_conn, null).getTables().stream().anyMatch(t -> t._owner.equals("mysql")));
    }
}
