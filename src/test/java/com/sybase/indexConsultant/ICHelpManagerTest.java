/*
 * Builds a help tree with SAHelpManagerTest.makeHelp in a winen folder under a temporary root, and
 * checks that ICHelpManager.showHelpIndex, given that root with "win" and "en", shows the
 * HELP_INDEX_CONSULTANT topic page.
 */
package com.sybase.indexConsultant;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sybase.asa.common.SAHelpManagerTest;

public class ICHelpManagerTest {

    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    @Test
    public void helpTopicOfIndexConsultantIsShown() throws Exception {
        SAHelpManagerTest.makeHelp(new File(_tmp.getRoot(), "winen"), "HELP_INDEX_CONSULTANT");
        JFrame owner = new JFrame("Index Consultant");
        try {
            ICHelpManager.showHelpIndex(owner, "HELP_INDEX_CONSULTANT", _tmp.getRoot().getPath(), "win", "en");
            assertTrue(SAHelpManagerTest.showsPage("Topic HELP_INDEX_CONSULTANT"));
        } finally {
            // Every window is disposed on the event thread, even after a failure, so the help
            // window and owner frame do not outlive this test.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows())
                    w.dispose();
            });
        }
    }
}
