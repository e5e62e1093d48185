/*
 * Builds an AWT window that stacks a version label, a button and a text label in one column, under
 * a menu bar with a "Change Text" item and a CAMMenuItem. The button and the "Change Text" item
 * share the same action: each sets the test label to the second message. Closing the window ends
 * the process. main builds the frame, then sets its title and size and shows it.
 */
import com.sitraka.deploy.CAMMenuItem;

import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class UpdateCheck extends Frame{
    private static String version_label_text = "This is Version 1.0.0";
    private static String test_label_text1 = "CAMMenuItem is added to the menu...";
    private static String test_label_text2 = "...which allows the user to check for updates.";
    private static String button_text = "Press me to change text!";

    /**
     * These are built from the static strings when the object is created, before the constructor
     * body runs, so the constructor can add them to the window.
     */
    Label version_label = new Label(version_label_text);
    Label test_label = new Label(test_label_text1);
    Button button = new Button(button_text);

    public UpdateCheck(){
        addWindowListener( new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                // This exits the whole JVM; without this listener, closing the window would not
                // end the program.
                System.exit(0);
            }
        });
        MenuBar menu_bar = new MenuBar();
        setMenuBar(menu_bar);

        // The false argument makes this a menu that cannot be torn off.
        Menu command_menu = new Menu("Command", false);
        menu_bar.add(command_menu);
        MenuItem button_item = new MenuItem("Change Text");
        command_menu.add(button_item);
        // Setting the text is idempotent, so repeated clicks keep the second message and nothing
        // restores the first.
        button_item.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e){
                /**
                 ****************************************************
                 * This method can do anything the Button could do. *
                 ****************************************************
                 */
                test_label.setText(test_label_text2);
            }
        });

        Menu application_menu = new Menu("Application");
        menu_bar.add(application_menu);
        CAMMenuItem updateCheck_item = new CAMMenuItem();
        application_menu.add(updateCheck_item);

        button.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e){
                /**
                 ****************************************************
                 * This method can do anything the MenuItem could.  *
                 * Neat how that works, eh?                         *
                 ****************************************************
                 */
                test_label.setText(test_label_text2);
            }
        });

        // Zero rows lets the grid add rows as needed, and one column stacks the components top to
        // bottom in the order they are added.
        setLayout(new GridLayout(0,1));
        add(version_label);
        add(button);
        add(test_label);
    }

    public static void main(String args[]){
        UpdateCheck app = new UpdateCheck();
        app.setTitle("UpdateCheck 1.0.0");
        app.setSize(300,150);
        app.setVisible(true);
    }
}
