/*
 * Checks UpdateServiceClient against an update server run as a separate java process on a free
 * port, started with the path of a file to which the tests write update lines. Before each test
 * installed.ini is rewritten, the native-executable and server-URL properties point at that folder
 * and server, and the test's preferences node is emptied, so every test starts from the same
 * installation and default options. Each check opens a JDialog on the event dispatch thread, and
 * waitFor then polls that dialog from the same thread until its results panel shows a title and
 * details. The last test drives the options page and reads what it stores in the preferences.
 */
package welredex.updateService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sybase.customization.Customizable;
import com.sybase.util.HTMLWindow;
import com.welredex.updates.UpdateHelper;

/**
 * The update check against the stand-in update server (stubs/UpdateServer.java), started on a free
 * loopback port, and the options page.
 */
public class UpdateServiceClientTest {

    /**
     * Names both the client under test and the last part of its preferences node.
     */
    private static final String APP = "UpdateServiceClientTest";
    /**
     * The installation the checks compare against: product version 12.0.1.3152, with component
     * Server installed and Samples not.
     */
    private static final String INSTALLED = "[Product]\nVersion=12.0.1.3152\n[Components]\nServer=1\nSamples=0\n";

    private static Process _server;
    /**
     * The URL the server printed first; each test points UpdateHelper.SERVER_URL_PROPERTY at it.
     */
    private static String _serverUrl;
    private static File _installation;
    /**
     * File of update lines passed to the server at start; tests rewrite it through writeUpdates.
     */
    private static File _data;
    private static Preferences _preferences;

    @BeforeClass
    public static void startServer() throws Exception {
        _installation = Files.createTempDirectory("installation").toFile();
        _data = new File(_installation, "updates.txt");
        Files.writeString(_data.toPath(), "");
        // Port 0 lets the server pick a free port, and the java launcher runs the source file
        // directly; the server's errors go to this test's own error stream.
        _server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/UpdateServer.java", "0", _data.getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // The server's first output line is its URL; null means it exited before printing one.
        _serverUrl = new BufferedReader(new InputStreamReader(_server.getInputStream())).readLine();
        assertNotNull("the update server did not start", _serverUrl);
        // The node under which the client keeps its options for APP; cleared before each test.
        _preferences = Preferences.userRoot().node("welredex/updateService/12/" + APP);
    }

    @AfterClass
    public static void stopServer() {
        _server.destroy();
        System.clearProperty("sybase.native.executable");
        System.clearProperty(UpdateHelper.SERVER_URL_PROPERTY);
    }

    @Before
    public void installAndPointAtServer() throws Exception {
        // With the SQLANY12 variable set, every test is skipped rather than run.
        assumeTrue(System.getenv("SQLANY12") == null);
        // Rewritten each time since noVersionCountsAsNoUpdates replaces it with a file lacking a
        // version.
        Files.writeString(new File(_installation, "installed.ini").toPath(), INSTALLED);
        // Both properties are set again because some tests clear or change them.
        System.setProperty("sybase.native.executable", _installation.getPath());
        System.setProperty(UpdateHelper.SERVER_URL_PROPERTY, _serverUrl);
        // Empty preferences leave every option at its default, which the options test reads as
        // daily checking.
        _preferences.clear();
    }

    @After
    public void closeWindows() throws Exception {
        // Disposes every window, including check dialogs and the HTML window that Yes opens.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    @Test
    public void newerUpdateShowsAvailableAndYesOpensThePage() throws Exception {
        // Each line gives a kind, a version, a component or * and a description; 12.0.1.4000 is
        // newer than the installed 12.0.1.3152 and Server is installed, so updates are available.
        writeUpdates("ebf 12.0.1.4000 Server Express bug fix 4000");
        assertTrue(UpdateServiceClient.canCheckForUpdates());
        JDialog dialog = startCheck(true);
        assertEquals(message("UPDATES_ARE_AVAILABLE_TITLE"), waitForResult(dialog)[0]);

        // The windows open before Yes, so the poll below can tell the new HTML window from any
        // earlier one.
        Set<Window> before = windows();
        click(dialog, "YES_BUTTON");
        JEditorPane page = waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof HTMLWindow && !before.contains(w))
                    return (JEditorPane) find(w, c -> c instanceof JEditorPane);
            return null;
        });
        String url = waitFor(() -> page.getPage() == null ? null : page.getPage().toString());
        // The page asked for is the server URL with a query naming the installed version.
        assertTrue(url, url.startsWith(_serverUrl + "?") && url.contains("version=12.0.1.3152"));
        // Waits until the page has loaded the update's description.
        waitFor(() -> page.getText().contains("Express bug fix 4000") ? "" : null);
        assertFalse(dialog.isVisible());
    }

    /** Older updates, updates of a component that isn't installed, and kinds not asked for. */
    @Test
    public void nothingNewerForWhatIsInstalledAndWantedIsUpToDate() throws Exception {
        // 3000 is older than the installed version, Samples is not installed, and the maintenance
        // release, newer and for any component, is a kind switched off below, so nothing
        // qualifies.
        writeUpdates("ebf 12.0.1.3000 Server Old fix", "ebf 12.0.1.5000 Samples Samples fix",
                "maintenance 12.0.2.0 * Release 12.0.2");
        _preferences.putBoolean(UpdateServiceClient.MAINTENANCE_RELEASE, false);
        JDialog dialog = startCheck(true);
        assertEquals(message("YOU_ARE_UP_TO_DATE_TITLE"), waitForResult(dialog)[0]);
        click(dialog, "OK_BUTTON");
        assertFalse(dialog.isVisible());

        _preferences.putBoolean(UpdateServiceClient.MAINTENANCE_RELEASE, true);
        // Turning that kind back on makes the maintenance release count.
        assertEquals(message("UPDATES_ARE_AVAILABLE_TITLE"), waitForResult(startCheck(true))[0]);
    }

    @Test
    public void noServerShowsTheConnectionError() throws Exception {
        // A port that was free a moment ago, with its socket now closed, so the connection is
        // refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(UpdateHelper.SERVER_URL_PROPERTY, "http://127.0.0.1:" + port + "/updates");
        String[] result = waitForResult(startCheck(true));
        // The title names the failed check and the details the connection error.
        assertEquals(message("COULD_NOT_CHECK_FOR_UPDATES"), result[0]);
        assertEquals(message("ERROR_COULD_NOT_ESTABLISH_CONNECTION"), result[1]);
    }

    /**
     * Without the installation the request names no version and the server answers 400; an
     * installed.ini without a version is not sent at all. Both count as no updates.
     */
    @Test
    public void noVersionCountsAsNoUpdates() throws Exception {
        writeUpdates("ebf 12.0.1.4000 Server Express bug fix 4000");
        // Without the native executable property UpdateHelper.init fails and canCheckForUpdates is
        // false, yet a forced check still ends as up to date.
        System.clearProperty("sybase.native.executable");
        assertFalse(UpdateHelper.init(_data.getPath()));
        assertFalse(UpdateServiceClient.canCheckForUpdates());
        assertEquals(message("YOU_ARE_UP_TO_DATE_TITLE"), waitForResult(startCheck(true))[0]);

        System.setProperty("sybase.native.executable", _installation.getPath());
        // An installed.ini with components but no Version line.
        Files.writeString(new File(_installation, "installed.ini").toPath(), "[Product]\n[Components]\nServer=1\n");
        assertEquals(message("YOU_ARE_UP_TO_DATE_TITLE"), waitForResult(startCheck(true))[0]);
    }

    @Test
    public void frequencyAndLastCheckDecideWhetherAnUnforcedCheckRuns() throws Exception {
        writeUpdates("ebf 12.0.1.4000 Server Express bug fix 4000");
        long now = System.currentTimeMillis();
        // dayAgo is 24 hours back, so now - 7 * (now - dayAgo) below is seven days back.
        long dayAgo = now - 24L * 60 * 60 * 1000;
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        // Each row holds a frequency, a stored last check date, and whether an unforced check
        // runs: NEVER stays off even with a last check at 0, ON_STARTUP runs even if checked just
        // now, and the others run only once their period has passed.
        Object[][] cases = {
            {UpdateServiceClient.NEVER, 0L, false},
            {UpdateServiceClient.ON_STARTUP, now, true},
            {UpdateServiceClient.DAILY, now, false},
            {UpdateServiceClient.DAILY, dayAgo, true},
            {UpdateServiceClient.WEEKLY, now, false},
            {UpdateServiceClient.WEEKLY, now - 7 * (now - dayAgo), true},
            {UpdateServiceClient.MONTHLY, now, false},
            {UpdateServiceClient.MONTHLY, monthAgo.getTimeInMillis(), true},
        };
        for (Object[] c : cases) {
            _preferences.putInt(UpdateServiceClient.FREQUENCY, (Integer) c[0]);
            _preferences.putLong(UpdateServiceClient.LAST_CHECK_DATE, (Long) c[1]);
            String[] result = waitForResult(startCheck(false));
            String what = "frequency " + c[0] + ", last check " + c[1];
            // An empty result means the dialog closed without checking.
            assertEquals(what, c[2], result.length > 0);
            if ((Boolean) c[2]) {
                assertEquals(what, message("UPDATES_ARE_AVAILABLE_TITLE"), result[0]);
                // The new check date may be stored after the dialog shows, so the poll waits until
                // it reaches the time the cases began.
                waitFor(() -> _preferences.getLong(UpdateServiceClient.LAST_CHECK_DATE, 0) >= now ? what : null);
            }
        }
    }

    @Test
    public void optionsPageAcceptKeepsAndRejectRestores() throws Exception {
        // The first page of the Customizable for APP is the options page; its fields are read
        // directly.
        Customizable customizable = UpdateServiceClient.getCustomizable(APP);
        UpdateServiceClientCustomizationPage page =
                (UpdateServiceClientCustomizationPage) customizable.getCustomizationPages()[0];
        SwingUtilities.invokeAndWait(() -> {
            page.initialize();
            // With cleared preferences the page starts on daily.
            assertTrue(page._daily.isSelected());
            page._weekly.doClick();
            assertTrue(page.validateChanges());
            // Accepting stores the weekly frequency.
            customizable.acceptChanges();
        });
        assertEquals(UpdateServiceClient.WEEKLY, _preferences.getInt(UpdateServiceClient.FREQUENCY, -1));

        SwingUtilities.invokeAndWait(() -> {
            page._monthly.doClick();
            page._expressBugFix.doClick();
            // Rejecting keeps the stored WEEKLY and leaves the express bug fix option true
            // although its box was clicked.
            customizable.rejectChanges();
        });
        assertEquals(UpdateServiceClient.WEEKLY, _preferences.getInt(UpdateServiceClient.FREQUENCY, -1));
        assertTrue(_preferences.getBoolean(UpdateServiceClient.EXPRESS_BUG_FIX, false));

        // Clearing every kind is not kept: validating turns all of them back on.
        SwingUtilities.invokeAndWait(() -> {
            page.initialize();
            assertTrue(page._weekly.isSelected() && page._expressBugFix.isSelected());
            page._expressBugFix.doClick();
            page._maintenanceRelease.doClick();
            page._otherInformation.doClick();
            // Unticking a box writes its preference at once, before any accept.
            assertFalse(_preferences.getBoolean(UpdateServiceClient.INFORMATION, true));
            assertTrue(page.validateChanges());
            page.destroy();
        });
        for (String kind : new String[] {UpdateServiceClient.EXPRESS_BUG_FIX,
                UpdateServiceClient.MAINTENANCE_RELEASE, UpdateServiceClient.INFORMATION})
            assertTrue(kind, _preferences.getBoolean(kind, false));
    }

    // --- helpers

    private static void writeUpdates(String... lines) throws Exception {
        Files.write(_data.toPath(), Arrays.asList(lines));
    }

    private static String message(String key) {
        // Expected texts come from the client's own messages, so the asserts hold in any language.
        return UpdateServiceClient.getI18NMessage(key);
    }

    private static Set<Window> windows() {
        return new HashSet<>(Arrays.asList(Window.getWindows()));
    }

    /** Starts a check that shows its dialog from the start, and returns the dialog. */
    private static JDialog startCheck(boolean force) throws Exception {
        // The dialog is the JDialog that exists after the call but not before it.
        JDialog[] dialog = new JDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            Set<Window> before = windows();
            new UpdateServiceClient(APP).showCheckForUpdatesDialog(null, force, true);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && !before.contains(w))
                    dialog[0] = (JDialog) w;
        });
        assertNotNull(dialog[0]);
        return dialog[0];
    }

    /**
     * Waits until the dialog shows a result, and returns its title and details; returns an empty
     * array when the dialog closed without a check.
     */
    private static String[] waitForResult(JDialog dialog) throws Exception {
        return waitFor(() -> {
            if (!dialog.isVisible())
                return new String[0];
            // The results panel is found by the end of its class name; its first child is the
            // title label and its second the details text area, and null keeps the poll going.
            Component results = find(dialog, c -> c.getClass().getName().endsWith("$ResultsPanel"));
            if (results == null || !results.isVisible())
                return null;
            Container panel = (Container) results;
            return new String[] {((JLabel) panel.getComponent(0)).getText(), ((JTextArea) panel.getComponent(1)).getText()};
        });
    }

    private static void click(JDialog dialog, String key) throws Exception {
        // The & signs in a button's message are not part of its shown text, so they are removed
        // before comparing; only showing buttons count.
        String text = message(key).replace("&", "");
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(dialog,
                c -> c instanceof AbstractButton && c.isShowing() && text.equals(((AbstractButton) c).getText()))).doClick());
    }

    private static <T> T waitFor(Callable<T> probe) throws Exception {
        // A one-element list holds the probe's result across the lambda.
        List<Object> found = Arrays.asList(new Object[1]);
        // Up to 200 probes 50 ms apart, about 10 seconds, each run on the event dispatch thread; a
        // non-null result ends the wait.
        for (int i = 0; i < 200; i++) {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    found.set(0, probe.call());
                } catch (IndexOutOfBoundsException e) {
                    // the checker thread is still changing the dialog's components: look again
                } catch (Exception e) {
                    // Other failures are rethrown, and invokeAndWait passes them on wrapped,
                    // ending the test.
                    throw new RuntimeException(e);
                }
            });
            if (found.get(0) != null) {
                @SuppressWarnings("unchecked")
                T t = (T) found.get(0);
                return t;
            }
            Thread.sleep(50);
        }
        // fail throws, so the return after it is never reached.
        fail("timed out");
        return null;
    }

    /**
     * Depth-first search for the first component, the given one included, that passes the test.
     */
    private static Component find(Component c, Predicate<Component> test) {
        if (test.test(c))
            return c;
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                Component found = find(child, test);
                if (found != null)
                    return found;
            }
        return null;
    }
}
