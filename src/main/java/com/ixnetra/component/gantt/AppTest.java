package com.ixnetra.component.gantt;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;

public class AppTest {
    boolean packFrame = false;

    /**Construct the application*/
    public AppTest() {
        // The frame has already sized itself to 400x300 in its constructor.
        FrameTest frame = new FrameTest();
        //Validate frames that have preset sizes
        //Pack frames that have useful preferred size info, e.g. from their layout
        if (packFrame) {
            // Only runs when packFrame is set to true.
            frame.pack();
        } else {
            frame.validate();
        }
        //Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Clamp to the screen first so the centered position never goes negative. For example, a
        // 400x300 frame on a 1024x768 screen lands at (312, 234).
        if(frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;
        if(frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height -frameSize.height) / 2);
        frame.setVisible(true);
    }
    /**Main method*/
    public static void main(String[] args) {
        try {
            // If the system look and feel fails to load, the trace is printed and Swing's default
            // look and feel stays in use.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        new AppTest();
    }
}
