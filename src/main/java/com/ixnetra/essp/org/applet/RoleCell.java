/*
 * Builds a white panel with a label that fills the space and a fixed 25×25 "..." button on its
 * right edge. Only the no-argument constructor builds this layout through jbInit.
 */
package com.ixnetra.essp.org.applet;

import com.ixnetra.essp.common.component.CButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class RoleCell extends JPanel {
  public final JButton jButton = new CButton("...");
  public JLabel jLabel = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();

  /**
   * Only this constructor calls jbInit; the other constructors leave the panel empty.
   */
  public RoleCell() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public RoleCell(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public RoleCell(LayoutManager layout) {
    super(layout);
  }

  public RoleCell(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  /**
   * Shows one cell alone in a 100×100 frame as a quick visual check.
   */
  public static void main(String[] args) {
    RoleCell roleCell1 = new RoleCell();
    Frame frame = new Frame();
    frame.add(roleCell1, BorderLayout.CENTER);
    frame.setTitle("roleCell1");
    frame.setSize(100,100);
    frame.setVisible(true);
  }
  private void jbInit() throws Exception {
    this.setBackground(Color.white);
    jLabel.setText("jLabel");
    jLabel.setBackground(Color.white);
    jLabel.setHorizontalAlignment(SwingConstants.LEFT);
    this.setLayout(borderLayout2);
    // Maximum, minimum and preferred size are all set, so the EAST region of BorderLayout keeps
    // the button at 25 pixels.
    jButton.setMaximumSize(new Dimension(25, 25));
    jButton.setMinimumSize(new Dimension(25, 25));
    jButton.setPreferredSize(new Dimension(25, 25));

    this.add(jLabel,BorderLayout.CENTER);
    this.add(jButton, BorderLayout.EAST);
  }
}
