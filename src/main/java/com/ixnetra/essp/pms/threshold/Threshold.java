/*
 * Declares a JPanel subclass whose constructor adds no components and sets no layout.
 */
package com.ixnetra.essp.pms.threshold;

import javax.swing.JPanel;

public class Threshold extends JPanel{
    public Threshold() {
    }
}
