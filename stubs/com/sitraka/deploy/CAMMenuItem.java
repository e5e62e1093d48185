/*
 * Stand-in for the deployment client's menu item. The update server is stood in for by the URL in
 * cam.server, whose first line is the version it deploys; cam.version is the installed version.
 */
package com.sitraka.deploy;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Scanner;

public class CAMMenuItem extends MenuItem{
    public CAMMenuItem(){
        super("Check for Updates");
        addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e){
                String answer;
                try{
                    Scanner server = new Scanner(
                        new URL(System.getProperty("cam.server", "")).openStream());
                    String server_version = server.nextLine();
                    server.close();
                    answer = "Version " + server_version
                        + (server_version.equals(System.getProperty("cam.version"))
                        ? " is up to date." : " is available.");
                }catch(Exception ex){
                    answer = "Update server not reached: " + ex.getMessage();
                }
                // The item sits in a Menu, the Menu in a MenuBar, and the MenuBar in the Frame.
                Frame frame = (Frame)((MenuBar)((Menu)getParent()).getParent()).getParent();
                final Dialog dialog = new Dialog(frame, "Check for Updates", false);
                dialog.add(new Label(answer));
                dialog.addWindowListener( new WindowAdapter(){
                    public void windowClosing(WindowEvent e){
                        // AWT ignores the close box unless a listener acts.
                        dialog.dispose();
                    }
                });
                dialog.pack();
                dialog.setVisible(true);
            }
        });
    }
}
