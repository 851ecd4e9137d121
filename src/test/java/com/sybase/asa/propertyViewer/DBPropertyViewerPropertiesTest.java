/*
 * Tests the static preference store DBPropertyViewerProperties against a preferences file in a
 * fresh temporary directory named by the user.configuration.dir system property. Before each test,
 * reflection clears the store's private _loaded flag, the DBPropertyViewer.* system properties are
 * cleared and the file is removed, so the next access starts from defaults as a new process would.
 * The tests cover the defaults, case folding and dropping of repeats in the property lists, a
 * store followed by a reload, and the error dialog that appears when the file cannot be written; a
 * helper thread finds and closes that dialog on the Swing event thread.
 */
package com.sybase.asa.propertyViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBPropertyViewerPropertiesTest {

    /**
     * Only named here, never created, so each test decides whether anything exists at this path.
     */
    private static File _file;

    @BeforeClass
    public static void pointConfigurationDirectory() throws Exception {
        File dir = Files.createTempDirectory("pv").toFile();
        // This is set once before any test, so the store looks for its file in the temporary
        // directory rather than in the user's real configuration.
        System.setProperty("user.configuration.dir", dir.getPath());
        _file = new File(dir, ".DBPropertyViewer12");
    }

    /** Each test starts as a new process would: no preferences loaded, none in the system. */
    @Before
    public void startWithoutFile() throws Exception {
        unload();
        // The write-failure test leaves an empty directory at this path, and other tests leave a
        // plain file. Removing both lets every test begin with nothing there.
        if (_file.isDirectory())
            _file.delete();
        _file.delete();
    }

    private static void unload() throws Exception {
        // Clearing the private flag makes the next access read the file again. The three
        // preferences are also removed from the system properties, under the same
        // DBPropertyViewer. names the file uses.
        Field loaded = DBPropertyViewerProperties.class.getDeclaredField("_loaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, false);
        for (String key : new String[] {"serverProperties", "databaseProperties", "refreshRate"})
            System.clearProperty("DBPropertyViewer." + key);
    }

    @Test
    public void defaultsWhenThereIsNoFile() {
        // No load comes first, so these getters must give the defaults on their own; the server
        // default list has ten entries.
        assertEquals(4000, DBPropertyViewerProperties.getRefreshRate());
        assertEquals("checkpointurgency,recoveryurgency", DBPropertyViewerProperties.getDatabaseProperties());
        assertEquals(10, DBPropertyViewerProperties.getServerPropertyList().size());
    }

    @Test
    public void addAndRemoveIgnoreCaseAndRepeats() {
        DBPropertyViewerProperties.load();
        // Both spellings add only one entry: names are lower-cased, a repeat is skipped, and the
        // new name is appended after the two defaults.
        DBPropertyViewerProperties.addDatabaseProperty("PageSize");
        DBPropertyViewerProperties.addDatabaseProperty("pagesize");
        assertEquals("checkpointurgency,recoveryurgency,pagesize", DBPropertyViewerProperties.getDatabaseProperties());
        // Removal also ignores case, and the list form and the comma-separated form stay in step.
        DBPropertyViewerProperties.removeDatabaseProperty("CheckpointUrgency");
        assertEquals(Arrays.asList("recoveryurgency", "pagesize"), DBPropertyViewerProperties.getDatabasePropertyList());
        assertEquals("recoveryurgency,pagesize", DBPropertyViewerProperties.getDatabaseProperties());
        // The empty items between the commas are dropped, and "A" and "a" fold into one entry. The
        // result keeps the order of first appearance, giving a, b.
        DBPropertyViewerProperties.setServerPropertyList(",A,,b,a,");
        assertEquals(Arrays.asList("a", "b"), DBPropertyViewerProperties.getServerPropertyList());
    }

    @Test
    public void storeWritesWhatALoadReads() throws Exception {
        DBPropertyViewerProperties.load();
        DBPropertyViewerProperties.setServerProperties("bytessent");
        DBPropertyViewerProperties.addDatabaseProperty("pagesize");
        DBPropertyViewerProperties.setRefreshRate(2500);
        DBPropertyViewerProperties.store();

        Properties written = new Properties();
        try (FileInputStream in = new FileInputStream(_file)) {
            written.load(in);
        }
        // Exactly three keys are written: the server list, the database list and the refresh rate,
        // each under the DBPropertyViewer. prefix.
        assertEquals(3, written.size());
        assertEquals("2500", written.getProperty("DBPropertyViewer.refreshRate"));

        // After the reset, the getters can only get these values from the file, which proves that
        // store and load agree.
        unload();
        assertEquals("bytessent", DBPropertyViewerProperties.getServerProperties());
        assertEquals("checkpointurgency,recoveryurgency,pagesize", DBPropertyViewerProperties.getDatabaseProperties());
        assertEquals(2500, DBPropertyViewerProperties.getRefreshRate());
    }

    @Test
    public void aStoreThatCannotWriteShowsTheError() throws Exception {
        // With a directory at the file's path the write fails. The test then expects store to
        // report the failure in a dialog rather than throw.
        assertTrue(_file.mkdir());
        DBPropertyViewerProperties.load();
        DBPropertyViewerProperties.setRefreshRate(1000);
        // Index 0 holds the dialog message and index 1 its title; an array is used so the lambda
        // can write to them.
        String[] shown = new String[2];
        // Every 100 ms, for at most 100 rounds, this looks on the event thread for a showing
        // JDialog that contains a JOptionPane. When it finds one, it records the message and title
        // and disposes the dialog so that store can return.
        Thread closer = new Thread(() -> {
            for (int i = 0; i < 100 && shown[0] == null; i++) {
                try {
                    Thread.sleep(100);
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            JOptionPane pane = w.isShowing() && w instanceof JDialog ? find(w) : null;
                            if (pane != null) {
                                shown[0] = String.valueOf(pane.getMessage());
                                shown[1] = ((JDialog) w).getTitle();
                                w.dispose();
                            }
                        }
                    });
                } catch (Exception e) {
                    // An interrupt or a failure on the event thread ends the polling; shown[0]
                    // then stays null and the assertion below reports it.
                    return;
                }
            }
        });
        closer.start();
        DBPropertyViewerProperties.store();
        // Once the closer gives up, after about ten seconds, shown[0] is null if no dialog
        // appeared.
        closer.join();
        assertNotNull(shown[0]);
        assertTrue(shown[0], shown[0].startsWith("Unable to write to file:\n" + _file.getPath()));
        assertEquals("Error Saving Properties", shown[1]);
        // The failed store must not have replaced the directory with a file.
        assertFalse(_file.isFile());
    }

    /**
     * Searches the component tree depth-first and returns the first JOptionPane it finds, or null
     * if there is none.
     */
    private static JOptionPane find(Component c) {
        if (c instanceof JOptionPane)
            return (JOptionPane) c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                JOptionPane pane = find(child);
                if (pane != null)
                    return pane;
            }
        return null;
    }
}
