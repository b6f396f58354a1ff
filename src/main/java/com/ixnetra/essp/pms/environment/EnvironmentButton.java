/*
 * Builds a vertical strip of four icon-only buttons (Add, Delete, Up, Down), each wired through
 * its own adapter class to a handler method on this panel. Icons load in field initializers. The
 * constructor then runs jbInit to size, decorate and stack the buttons. A click travels from the
 * button to its adapter and then to the matching handler below.
 */
package com.ixnetra.essp.pms.environment;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class EnvironmentButton extends JPanel{
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JButton UpButton = new JButton();
  JButton DownButton = new JButton();
  /**
   * Resources resolve relative to this class's package directory. These initializers run before
   * the constructor body, so any exception they throw falls outside its try block.
   */
  ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));
  ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));
  ImageIcon UpImg = new ImageIcon(getClass().getResource("up.png"));
  ImageIcon DownImg = new ImageIcon(getClass().getResource("down.png"));

  JButton AddButton = new JButton();
  JButton DelButton = new JButton();
  TitledBorder titledBorder1;

  public EnvironmentButton() {

    try {
      jbInit();
    }catch(Exception e) {
      // Exceptions from jbInit are printed and swallowed, so the caller still gets a panel,
      // possibly with only some buttons configured or added.
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    this.setLayout(verticalFlowLayout1);
    this.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    UpButton.setText("");
    UpButton.addActionListener(new com.ixnetra.essp.pms.environment.EnvironmentButton_UpButton_actionAdapter(this));
    UpButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    UpButton.setBorder(null);
    // Setting minimum, maximum and preferred sizes to the same 30×25 pins the button's size
    // whatever the layout asks for; every button repeats this triple.
    UpButton.setMaximumSize(new Dimension(30, 25));
    UpButton.setMinimumSize(new Dimension(30, 25));
    UpButton.setPreferredSize(new Dimension(30, 25));
    UpButton.setToolTipText("Up");
    DownButton.setText("");
    DownButton.addActionListener(new com.ixnetra.essp.pms.environment.EnvironmentButton_DownButton_actionAdapter(this));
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
    AddButton.addActionListener(new com.ixnetra.essp.pms.environment.EnvironmentButton_AddButton_actionAdapter(this));
    DelButton.setBorder(null);
    DelButton.setMaximumSize(new Dimension(30, 25));
    DelButton.setMinimumSize(new Dimension(30, 25));
    DelButton.setPreferredSize(new Dimension(30, 25));
    DelButton.setToolTipText("Delete");
    // Only Delete gets an explicit action command; the other buttons report their empty text as
    // their command.
    DelButton.setActionCommand("DelButton");
    DelButton.setIcon(DelImg);
    DelButton.setText("");
    DelButton.addActionListener(new com.ixnetra.essp.pms.environment.EnvironmentButton_DelButton_actionAdapter(this));
    // VerticalFlowLayout stacks components top to bottom in add order, so the strip reads Add,
    // Delete, Up, Down.
    this.add(AddButton, null);
    this.add(DelButton, null);
    this.add(UpButton, null);
    this.add(DownButton, null);
    UpButton.setIcon(this.UpImg);
    DownButton.setIcon(this.DownImg);
  }
  public static void main(String[] args){
    // Constructs the panel without placing it in any window, so running this only exercises icon
    // loading and layout setup.
    EnvironmentButton environmentButton1 = new EnvironmentButton();
  }

  /**
   * The handlers are package-private so the adapter classes in this package can reach them; all
   * four have empty bodies, so clicks change nothing.
   */
  void UpButton_actionPerformed(ActionEvent e) {}

  void DownButton_actionPerformed(ActionEvent e) {}

  void AddButton_actionPerformed(ActionEvent e) {}

  void DelButton_actionPerformed(ActionEvent e) {}

}
