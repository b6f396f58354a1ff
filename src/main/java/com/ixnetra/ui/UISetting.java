package com.ixnetra.ui;

import java.awt.Font;
import java.util.Enumeration;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * The look and feel of the client screens: the cross-platform look and feel with one plain font.
 */
public class UISetting {
    private static final FontUIResource FONT = new FontUIResource("Dialog", Font.PLAIN, 12);

    public static void SettingUIManager() {
        try {
            // If this fails, the error is printed and the fonts are still replaced in the current
            // look and feel.
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Call this before building components. Those built earlier keep their old fonts until
        // their UI is updated.
        for (Enumeration keys = UIManager.getDefaults().keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            // Only FontUIResource values are replaced, so fonts set as a plain Font stay. The
            // replacement is itself a UIResource, so a later look-and-feel change may replace it.
            if (UIManager.get(key) instanceof FontUIResource) {
                UIManager.put(key, FONT);
            }
        }
    }
}
