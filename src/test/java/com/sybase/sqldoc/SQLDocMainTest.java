/*
 * Runs dbdoc as a separate JVM on the test class path. It feeds answers to the prompts on standard
 * input and checks the exit code and combined output against the resource bundle's texts. The
 * database comes from SQLDocTestDatabase, which creates it once per class and drops it afterwards.
 * connection converts the JDBC URL from db.url into the semicolon-separated -c string.
 */
package com.sybase.sqldoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The dbdoc command, SQLDoc.main, run as its own program.
 */
public class SQLDocMainTest
{
    private static Connection _conn;
    private static SQLDocResourcesBase _res = SQLDocResourcesBase.getBundle();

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

    /** The -c connection string for the test server, with the given user and password. */
    private static String connection(String user, String password)
    {
        URI uri = URI.create(System.getProperty("db.url", "jdbc:mariadb://127.0.0.1:3306/test").substring("jdbc:".length()));
        return "UID=" + user + ";PWD=" + password + ";HOST=" + uri.getHost() + ";PORT=" + uri.getPort() + ";DBN=" + SQLDocTestDatabase.DB;
    }

    /** Runs dbdoc with the arguments and the input; returns the exit code followed by the output. */
    private static String dbdoc(String input, String... args) throws Exception
    {
        // The child uses the running JVM's java binary and class path, so it finds SQLDoc and the
        // driver just as the test does.
        List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                                                                   "-cp", System.getProperty("java.class.path"), SQLDoc.class.getName()));
        command.addAll(Arrays.asList(args));
        // Standard error is merged into standard output, so error messages appear in the returned
        // text.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing the child's input after writing the answers lets it see end of input after them.
        try(OutputStream in = process.getOutputStream())
        {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waiting, because a child blocked on a full pipe would
        // otherwise never exit.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return process.waitFor() + "\n" + output;
    }

    private static String text(String key)
    {
        String text = _res.get(key);
        // Keeps only the text before the first placeholder, since the values filled into it are
        // not known here.
        return text.contains("{") ? text.substring(0, text.indexOf('{')) : text;
    }

    @Test
    public void dbdocDocumentsTheDatabaseIntoTheDirectoryItCreates() throws Exception
    {
        File dir = new File(_tmp.getRoot(), "doc");
        // The "y" answers the prompt to create the missing directory.
        String result = dbdoc("y\n", "-c", connection(System.getProperty("db.user", "root"), System.getProperty("db.password", "")),
                              "-o", SQLDocTestDatabase.DB, "-d", dir.getPath());

        // The exit code 0 comes first, and the program's output then starts with its title.
        assertTrue(result, result.startsWith("0\n" + text("CLI_TITLE")));
        assertTrue(result, result.contains(_res.getFormatted("CLI_CREATE_DIR", dir.getPath())));
        assertTrue(result, result.contains(text("CLI_TIME_TO_GENERATE")));
        assertTrue(new File(dir, "index.html").isFile());
        // The routine's page name comes from composeFilenameForDBObject, so this check follows
        // whatever naming that method uses.
        assertTrue(new File(dir, SQLDoc.composeFilenameForDBObject(SQLDocTestDatabase.DB, "place_order", null)).isFile());
    }

    @Test
    public void dbdocFailuresExitNonZeroWithTheMessage() throws Exception
    {
        // bad connection
        String result = dbdoc("", "-c", connection("bk_sqldoc_nobody", "wrong"), "-d", _tmp.getRoot().getPath());
        // A login that cannot connect must give exit code 1 and the connection error text.
        assertTrue(result, result.startsWith("1\n") && result.contains(text("ERR_COULD_NOT_CONNECT_WITH_REASON")));
        // bad option
        result = dbdoc("", "-x");
        assertTrue(result, result.startsWith("1\n") && result.contains(_res.get("CLI_USAGE")));
        // the missing directory is not to be made
        File dir = new File(_tmp.getRoot(), "no");
        // Answering "n" refuses to create the directory. dbdoc must then fail with the
        // missing-directory message and leave the temporary root empty.
        result = dbdoc("n\n", "-c", connection(System.getProperty("db.user", "root"), System.getProperty("db.password", "")),
                       "-d", dir.getPath());
        assertTrue(result, result.startsWith("1\n") && result.contains(_res.getFormatted("ERR_DIR_DOES_NOT_EXIST", dir.getPath())));
        assertFalse(dir.exists());
        assertEquals(0, _tmp.getRoot().list().length);
    }
}
