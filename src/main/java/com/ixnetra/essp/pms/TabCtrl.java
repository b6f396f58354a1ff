/*
 * Builds a Swing panel whose CardLayout holds three cards: jPanel1 with a button, jPanel2 with
 * another button and jPanel3 with a text area, and jPanel3 is shown first. Only the no-argument
 * constructor calls jbInit; the other constructors pass their arguments to JPanel and leave the
 * panel without cards. main displays the no-argument version in a 640x480 frame.
 */
package com.ixnetra.essp.pms;

import java.awt.CardLayout;
import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class TabCtrl extends JPanel {
    CardLayout cardLayout1 = new CardLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JPanel jPanel3 = new JPanel();
    JTextArea jTextArea1 = new JTextArea();

    public TabCtrl() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TabCtrl(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public TabCtrl(LayoutManager layout) {
        super(layout);
    }

    public TabCtrl(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public static void main(String[] args){
		JFrame frame = new JFrame();
		TabCtrl tabCtrl1 = new TabCtrl();
	    frame.getContentPane().add(tabCtrl1);
        frame.setSize(640, 480);
        frame.show();
    }

    private void jbInit() throws Exception {
        this.setLayout(cardLayout1);
        jButton1.setText("jButton1");
        jButton2.setText("jButton2");
        jTextArea1.setText("jTextArea1");
        this.add(jPanel1,  "jPanel1");
        jPanel1.add(jButton1, null);
        this.add(jPanel2,  "jPanel2");
        jPanel2.add(jButton2, null);
        this.add(jPanel3,  "jPanel3");
        jPanel3.add(jTextArea1, null);
        // The name passed to show must match a constraint string given to add above, and the card
        // must already have been added.
        cardLayout1.show(this, "jPanel3");
    }

}
