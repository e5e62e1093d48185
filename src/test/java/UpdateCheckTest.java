/*
 * Tests UpdateCheck's AWT window in-process by sending action and window events straight to its
 * components instead of clicking. The update test writes a temporary file holding a version line
 * and sets cam.server and cam.version before selecting the first Application item, which reads
 * them when it fires. The close-box test runs this class's main in a child JVM so that its exit
 * status can be checked without ending the test run.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

public class UpdateCheckTest{
    private static String changed_text = "...which allows the user to check for updates.";

    @Test
    public void mainOpensTheWindow(){
        UpdateCheck.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        // Takes the most recently created frame, which is the one main just opened.
        UpdateCheck app = (UpdateCheck)frames[frames.length - 1];
        assertEquals("UpdateCheck 1.0.0", app.getTitle());
        assertEquals(new Dimension(300,150), app.getSize());
        assertEquals("Command", app.getMenuBar().getMenu(0).getLabel());
        assertEquals("Application", app.getMenuBar().getMenu(1).getLabel());
        assertEquals(Arrays.asList(app.version_label, app.button, app.test_label),
            Arrays.asList(app.getComponents()));
    }

    @Test
    public void buttonAndMenuItemChangeText(){
        UpdateCheck app = new UpdateCheck();
        app.button.dispatchEvent(new ActionEvent(app.button, ActionEvent.ACTION_PERFORMED, ""));
        assertEquals(changed_text, app.test_label.getText());
        // A fresh window, so the menu check can't pass on text the button already set.
        app = new UpdateCheck();
        select(app.getMenuBar().getMenu(0).getItem(0));
        assertEquals(changed_text, app.test_label.getText());
    }

    @Test
    public void checkForUpdatesShowsNewerVersion() throws Exception{
        Path server = Files.write(Files.createTempFile("update-server", ".txt"),
            "2.0.0\n".getBytes());
        System.setProperty("cam.server", server.toUri().toString());
        // The server's 2.0.0 differs from the installed 1.0.0, so the reply says "is available"
        // rather than "is up to date".
        System.setProperty("cam.version", "1.0.0");
        UpdateCheck app = new UpdateCheck();
        select(app.getMenuBar().getMenu(1).getItem(0));
        // The reply dialog is the window's first owned window, and its label is the dialog's first
        // component.
        assertEquals("Version 2.0.0 is available.",
            ((Label)app.getOwnedWindows()[0].getComponent(0)).getText());
    }

    @Test
    public void closeBoxEndsWithStatusZero() throws Exception{
        // Exit status 0 is reached only if closing the window ends the JVM before main's
        // System.exit(1) runs.
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path"), "UpdateCheckTest")
            .inheritIO().start().waitFor());
    }

    private static void select(MenuItem item){
        item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));
    }

    // Run by closeBoxEndsWithStatusZero in a child JVM: status 1 if the window stays open.
    public static void main(String args[]){
        UpdateCheck app = new UpdateCheck();
        app.dispatchEvent(new WindowEvent(app, WindowEvent.WINDOW_CLOSING));
        System.exit(1);
    }
}
