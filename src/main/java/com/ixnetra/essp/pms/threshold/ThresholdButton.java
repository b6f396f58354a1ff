/*
 * Builds a narrow vertical column of four icon-only buttons, Add, Delete, Up and Down, each fixed
 * at 30 by 25 pixels with no border. Each button gets one mouse adapter and one action adapter
 * that call back into this panel: entering a button gives it the shared raised bevel border and
 * leaving removes it, while clicks go to the matching actionPerformed method. Icons load from
 * image files next to this class when the fields initialize, before jbInit runs.
 */
package com.ixnetra.essp.pms.threshold;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ThresholdButton extends JPanel {
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JButton UpButton = new JButton();
    JButton DownButton = new JButton();
    /**
     * These loads run as field initializers, before the constructor body, so the image files must
     * be reachable through this class's resources; a failure here is not caught by the try around
     * jbInit.
     */
    ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
    ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
    ImageIcon UpImg = new ImageIcon(this.getClass().getResource("up.png"));
    ImageIcon DownImg = new ImageIcon(this.getClass().getResource("down.png"));

    JButton AddButton = new JButton();
    JButton DelButton = new JButton();
    TitledBorder titledBorder1;
    /**
     * One raised bevel border is shared by all four buttons and shown only while the pointer is
     * over a button.
     */
    Border raiseBorder = BorderFactory.createRaisedBevelBorder();

    public ThresholdButton() {
        try {

            jbInit();
        }
        catch (Exception ex) {
            // Exceptions from jbInit are printed, so the panel may be left with only some of its
            // buttons set up.
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");
        this.setLayout(verticalFlowLayout1);
        this.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        UpButton.setText("");
        UpButton.addMouseListener(new ThresholdButton_UpButton_mouseAdapter(this));
        UpButton.addActionListener(new ThresholdButton_UpButton_actionAdapter(this));
        UpButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        // A null border gives the flat resting look that the mouse-exited handlers restore.
        UpButton.setBorder(null);
        UpButton.setMaximumSize(new Dimension(30, 25));
        UpButton.setMinimumSize(new Dimension(30, 25));
        UpButton.setPreferredSize(new Dimension(30, 25));
        UpButton.setToolTipText("Up");
        DownButton.setText("");
        DownButton.addMouseListener(new ThresholdButton_DownButton_mouseAdapter(this));
        DownButton.addActionListener(new ThresholdButton_DownButton_actionAdapter(this));
        DownButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        DownButton.setBorder(null);
        DownButton.setMaximumSize(new Dimension(30, 25));
        DownButton.setMinimumSize(new Dimension(30, 25));
        DownButton.setPreferredSize(new Dimension(30, 25));
        DownButton.setToolTipText("Down");
        AddButton.setBorder(null);
        AddButton.setMaximumSize(new Dimension(30, 25));
        AddButton.setMinimumSize(new Dimension(30, 25));
        AddButton.setPreferredSize(new Dimension(30, 25));
        AddButton.setToolTipText("Add");
        AddButton.setIcon(AddImg);
        AddButton.setText("");
        AddButton.addMouseListener(new ThresholdButton_AddButton_mouseAdapter(this));
        AddButton.addActionListener(new ThresholdButton_AddButton_actionAdapter(this));
        DelButton.setBorder(null);
        DelButton.setMaximumSize(new Dimension(30, 25));
        DelButton.setMinimumSize(new Dimension(30, 25));
        DelButton.setPreferredSize(new Dimension(30, 25));
        DelButton.setToolTipText("Delete");
        // Only Delete gets an explicit action command; the other buttons fall back to their text,
        // which is empty.
        DelButton.setActionCommand("DelButton");
        DelButton.setIcon(DelImg);
        DelButton.setText("");
        DelButton.addMouseListener(new ThresholdButton_DelButton_mouseAdapter(this));
        DelButton.addActionListener(new ThresholdButton_DelButton_actionAdapter(this));
        // VerticalFlowLayout stacks the buttons in add order: Add, Delete, Up, Down from top to
        // bottom.
        this.add(AddButton, null);
        this.add(DelButton, null);
        this.add(UpButton, null);
        this.add(DownButton, null);

        UpButton.setIcon(UpImg);
        DownButton.setIcon(DownImg);
    }

    public static void main(String args[]) {
        new ThresholdButton();
    }

    void UpButton_actionPerformed(ActionEvent e) {

    }

    void DownButton_actionPerformed(ActionEvent e) {

    }

    void AddButton_actionPerformed(ActionEvent e) {

    }

    void DelButton_actionPerformed(ActionEvent e) {

    }

    /**
     * The eight hover handlers pair up per button: entered swaps in raiseBorder, exited sets the
     * border back to null.
     */
    void AddButton_mouseEntered(MouseEvent e) {
        AddButton.setBorder(raiseBorder);
    }

    void AddButton_mouseExited(MouseEvent e) {
        AddButton.setBorder(null);
    }

    void DelButton_mouseEntered(MouseEvent e) {
        DelButton.setBorder(raiseBorder);
    }

    void DelButton_mouseExited(MouseEvent e) {
        DelButton.setBorder(null);
    }

    void UpButton_mouseEntered(MouseEvent e) {
        UpButton.setBorder(raiseBorder);
    }

    void UpButton_mouseExited(MouseEvent e) {
        UpButton.setBorder(null);
    }

    void DownButton_mouseEntered(MouseEvent e) {
        DownButton.setBorder(raiseBorder);
    }

    void DownButton_mouseExited(MouseEvent e) {
        DownButton.setBorder(null);
    }
}
