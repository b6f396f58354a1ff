/*
 * Builds a small vertical toolbar panel of four icon-only buttons, stacked top to bottom as Add,
 * Delete, Up and Down. Each button's clicks pass through its own adapter class to a matching
 * package-private handler method on this panel, and those handlers have empty bodies, so a click
 * changes nothing.
 */
package com.ixnetra.essp.pms.risk;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class RiskButton extends JPanel {

    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JButton UpButton = new JButton();
    JButton DownButton = new JButton();
    /**
     * Icons are loaded from resources beside this class by the field initializers, which run
     * before the constructor body and so before jbInit.
     */
    ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
    ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
    ImageIcon UpImg = new ImageIcon(this.getClass().getResource("up.png"));
    ImageIcon DownImg = new ImageIcon(this.getClass().getResource("down.png"));
    JButton AddButton = new JButton();
    JButton DelButton = new JButton();
    TitledBorder titledBorder1;

    /**
     * Any exception from jbInit is printed and swallowed, which can leave a partly built panel.
     */
    public RiskButton() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");
        this.setLayout(verticalFlowLayout1);
        this.setFont(new Font("Dialog", Font.PLAIN, 10));
        UpButton.setText("");
        UpButton.addActionListener(new RiskButton_UpButton_actionAdapter(this));
        UpButton.setFont(new Font("Dialog", Font.PLAIN, 10));
        UpButton.setBorder(null);
        // Equal minimum, maximum and preferred sizes hold each button at 30 by 25 pixels, whatever
        // space the layout offers.
        UpButton.setMaximumSize(new Dimension(30, 25));
        UpButton.setMinimumSize(new Dimension(30, 25));
        UpButton.setPreferredSize(new Dimension(30, 25));
        UpButton.setToolTipText("Up");
        DownButton.setText("");
        DownButton.addActionListener(new RiskButton_DownButton_actionAdapter(this));
        DownButton.setFont(new Font("Dialog", Font.PLAIN, 10));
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
        AddButton.addActionListener(new RiskButton_AddButton_actionAdapter(this));
        DelButton.setBorder(null);
        DelButton.setMaximumSize(new Dimension(30, 25));
        DelButton.setMinimumSize(new Dimension(30, 25));
        DelButton.setPreferredSize(new Dimension(30, 25));
        DelButton.setToolTipText("Delete");
        // Only this button gets an explicit action command. The others fall back to their text,
        // which is empty here.
        DelButton.setActionCommand("DelButton");
        DelButton.setIcon(DelImg);
        DelButton.setText("");
        DelButton.addActionListener(new RiskButton_DelButton_actionAdapter(this));
        // The order of these add calls sets the top-to-bottom order in the vertical layout.
        this.add(AddButton, null);
        this.add(DelButton, null);
        this.add(UpButton, null);
        this.add(DownButton, null);
        UpButton.setIcon(UpImg);
        DownButton.setIcon(DownImg);
    }

    /**
     * Only constructs the panel. It is never placed in a window, so nothing appears on screen.
     */
    public static void main(String[] args) {
        new RiskButton();
    }

    /**
     * The four handlers are reached through the adapter classes. Each receives the button's
     * ActionEvent and does nothing with it.
     */
    void UpButton_actionPerformed(ActionEvent e) {

    }

    void DownButton_actionPerformed(ActionEvent e) {

    }

    void AddButton_actionPerformed(ActionEvent e) {

    }

    void DelButton_actionPerformed(ActionEvent e) {

    }
}
