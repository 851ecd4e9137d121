/*
 * Tests a help manager that shows HTML help pages in a window and reports missing help in message
 * dialogs. Each test writes a help folder under a JUnit temporary folder with makeHelp, builds a
 * manager with the prefix "console_" and the version "12", and calls one of its display methods.
 * It then checks the result by polling the open windows with showsPage, or by catching the dialog
 * the call opens with closingDialog. The system property help.online.url and the open windows are
 * shared between tests, and closeWindows resets both after each one.
 */
package com.sybase.asa.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sybase.util.HTMLWindow;

public class SAHelpManagerTest {

    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    @After
    public void closeWindows() throws Exception {
        // Clearing the property keeps an online address set by one test from reaching the next.
        System.clearProperty("help.online.url");
        // invokeAndWait returns only after every window is disposed on the event thread, so the
        // next test starts with none.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    /** Writes a help folder with a start page and the given topic pages, each naming itself. */
    public static File makeHelp(File folder, String... topics) throws Exception {
        folder.mkdirs();
        Files.writeString(new File(folder, "index.html").toPath(), "<html><body>Start of " + folder.getName() + "</body></html>");
        for (String topic : topics)
            Files.writeString(new File(folder, topic + ".html").toPath(), "<html><body>Topic " + topic + "</body></html>");
        return folder;
    }

    /** Whether a help window shows a page with the text within a few seconds. */
    public static boolean showsPage(String text) throws Exception {
        AtomicBoolean found = new AtomicBoolean();
        // Polls up to 100 times, 50 ms apart, which is about five seconds, and stops at the first
        // match, so a page that appears after the call returns still counts.
        for (int i = 0; i < 100 && !found.get(); i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof HTMLWindow && w.isShowing()) {
                        // This cast assumes the help window's first content component is a scroll
                        // pane whose view is an editor pane; any other layout throws
                        // ClassCastException here.
                        JScrollPane scroll = (JScrollPane) ((HTMLWindow) w).getContentPane().getComponent(0);
                        // compareAndSet from false keeps a match found in one window, so a later
                        // window without the text cannot reset it.
                        found.compareAndSet(false, ((JEditorPane) scroll.getViewport().getView()).getText().contains(text));
                    }
            });
        }
        return found.get();
    }

    /** Runs the action, closing any message dialog it opens; returns the dialog's message or null. */
    static String closingDialog(Runnable action) throws Exception {
        AtomicReference<String> message = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        // A separate thread is needed because a modal message dialog would block action.run until
        // that dialog is closed.
        Thread closer = new Thread(() -> {
            while (!done.get()) {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        message.set(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
                        // Disposal is posted to the event thread, so the loop may see the same
                        // dialog again and store the same message twice.
                        SwingUtilities.invokeLater(w::dispose);
                    }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        closer.start();
        try {
            action.run();
        } finally {
            // Setting done in finally stops the closer even if the action throws, and join makes
            // the message final before it is read.
            done.set(true);
            closer.join();
        }
        return message.get();
    }

    private SAHelpManager localHelp(String... topics) throws Exception {
        // The folder name is the prefix plus the version given to the manager, so "console_" and
        // "12" give console_12.
        makeHelp(new File(_tmp.getRoot(), "console_12"), topics);
        return new SAHelpManager(_tmp.getRoot().getPath(), "console_", "12");
    }

    @Test
    public void topicIsShownAndUnknownTopicShowsStartPage() throws Exception {
        SAHelpManager help = localHelp("HELP_UPDATE_SERVICE_CLIENT_CUSTOMIZATION");
        help.showHelpIndex("HELP_UPDATE_SERVICE_CLIENT_CUSTOMIZATION");
        assertTrue(showsPage("Topic HELP_UPDATE_SERVICE_CLIENT_CUSTOMIZATION"));
        help.showHelpIndex("HELP_NOT_WRITTEN");
        assertTrue(showsPage("Start of console_12"));
        // Counting displayable help windows checks that the second topic reuses the first window
        // instead of opening another.
        assertEquals("one help window at a time", 1, java.util.Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof HTMLWindow && w.isDisplayable()).count());
    }

    @Test
    public void startPageIsShown() throws Exception {
        localHelp().showOnlineBooks(null);
        assertTrue(showsPage("Start of console_12"));
    }

    @Test
    public void helpIdsForSqlErrorAreTheListedOnes() throws Exception {
        SAHelpManager help = localHelp();
        // Each entry maps an error code to a comma-separated list of help IDs. The expected arrays
        // show that spaces around "=" and "," are dropped, and a code with no entry, such as -100,
        // gives null.
        Files.writeString(new File(_tmp.getRoot(), "console_12/sqlerrors.properties").toPath(),
                "-141 = HELP_TABLE_NOT_FOUND, HELP_CREATE_TABLE\n42W33=HELP_TABLE_NOT_FOUND\n");
        assertArrayEquals(new String[] {"HELP_TABLE_NOT_FOUND", "HELP_CREATE_TABLE"}, help.getHelpIDForSQL("-141"));
        assertArrayEquals(new String[] {"HELP_TABLE_NOT_FOUND"}, help.getHelpIDForSQL("42W33"));
        assertNull(help.getHelpIDForSQL("-100"));
    }

    @Test
    public void noHelpGivesLocalizedMessageAndSilentSqlLookup() throws Exception {
        SAHelpManager help = new SAHelpManager(_tmp.getRoot().getPath(), "console_", "12");
        String message = closingDialog(() -> help.showHelpIndex("HELP_X", null));
        assertTrue(message, message.contains("help.online.url"));
        // A null message proves that the failed lookup opened no dialog.
        assertNull(closingDialog(() -> assertNull(help.getHelpIDForSQL("-141"))));

        SAHelpManager old = new SAHelpManager(_tmp.getRoot().getPath(), "console_", "12", true);
        System.setProperty("help.online.url", _tmp.getRoot().toURI().toString());
        message = closingDialog(() -> old.showOnlineBooks(null));
        // The message must name the local folder, because this viewer ignores the online address
        // even when it is set.
        assertTrue("old viewer takes no online help: " + message,
                message.contains(new File(_tmp.getRoot(), "console_12").getPath()));
    }

    @Test
    public void onlineFallbackShowsItsPagesAndReportsMissingOnes() throws Exception {
        File online = makeHelp(new File(_tmp.getRoot(), "online/1201"), "HELP_MLLV_SUMMARY_TAB");
        // The online address is the parent of online/1201, and the local folder "none" does not
        // exist, so the manager is expected to find the 1201 pages under that address on its own.
        System.setProperty("help.online.url", online.getParentFile().toURI().toString());
        SAHelpManager help = new SAHelpManager(new File(_tmp.getRoot(), "none").getPath(), "console_", "12");
        help.showOnlineBooks(null);
        assertTrue(showsPage("Start of 1201"));
        help.showHelpIndex("HELP_MLLV_SUMMARY_TAB");
        assertTrue(showsPage("Topic HELP_MLLV_SUMMARY_TAB"));
        String message = closingDialog(() -> help.showHelpIndex("HELP_NOT_WRITTEN"));
        // A missing online topic is reported by file name, while in the local case an unknown
        // topic falls back to the start page.
        assertTrue(message, message.contains("HELP_NOT_WRITTEN.html"));
    }

    @Test
    public void releaseResourcesClosesWindowAndNextCallBuildsNewViewer() throws Exception {
        SAHelpManager help = localHelp();
        help.showOnlineBooks(null);
        assertTrue(showsPage("Start of console_12"));
        // The local start page is removed and the online address is set only after the first
        // viewer exists, so seeing the online start page proves a new viewer was built.
        new File(_tmp.getRoot(), "console_12/index.html").delete();
        makeHelp(new File(_tmp.getRoot(), "online/1201"));
        System.setProperty("help.online.url", _tmp.getRoot().toURI() + "online");

        help.releaseResources();
        assertFalse(java.util.Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof HTMLWindow && w.isDisplayable()));
        help.showOnlineBooks(null);
        assertTrue("new viewer falls back online", showsPage("Start of 1201"));
    }
}
