/*
 * Tests Config.parse: arguments read from an @file, connection parameters inside a quoted -c
 * value, the directory and owner options, flag options, and the singleton that parse installs. It
 * also checks that every malformed argument list raises SQLDocException with the usage text as its
 * message.
 */
package com.sybase.sqldoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ConfigTest
{
    @Test
    public void argumentsAndArgumentFile() throws Exception
    {
        File file = File.createTempFile("dbdoc", ".args");
        file.deleteOnExit();
        // The file's arguments are split on spaces and newlines, but the quoted -c value stays one
        // argument, so DBN keeps the space in "demo db". Parameter names match regardless of case,
        // since uid is written and Uid is read.
        Files.write(file.toPath(), "-c \"uid=root; DBN=demo db\"\n-d out".getBytes());
        Config config = Config.parse(new String[] { "@" + file.getPath(), "-o", "sales", "-n", "-y" });
        assertSame(config, Config.getInstance());
        assertEquals("demo db root out sales", config.getDBN() + " " + config.getConnectionParameter("Uid") + " " + config.getDir()
            + " " + config.getOwner());
        assertTrue(config.hasOption('n') && config.hasOption('y'));
        assertFalse(config.hasOption('s') || config.hasOption('p'));
        // A parameter that is absent from -c gives null.
        assertNull(config.getConnectionParameter("PWD"));
        // With no arguments the DBN is empty rather than null, and this parse replaces the
        // singleton again.
        assertEquals("", Config.parse(new String[0]).getDBN());
    }

    @Test
    public void badArgumentsGiveTheUsage()
    {
        // The cases are an unknown option, a wrong-case option, an option missing its value, a -c
        // value without key=value, a bare word, and an argument file that cannot be read.
        String[][] bad = { { "-x" }, { "-N" }, { "-d" }, { "-c", "uid" }, { "file" }, { "@/no/such/file" } };
        for(String[] args : bad)
        {
            try
            {
                Config.parse(args);
                fail(args[0]);
            }
            catch(SQLDocException e)
            {
                assertEquals(SQLDocResourcesBase.getBundle().get("CLI_USAGE"), e.getMessage());
            }
        }
    }
}
