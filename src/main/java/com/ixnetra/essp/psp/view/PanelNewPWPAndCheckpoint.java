/*
 * Shows a new-PWP form above a new-checkpoint form in one Swing panel, with the layout built by
 * jbInit when the panel is constructed.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;

import javax.swing.JPanel;

//PWP管理－－创建新的PWP
public class PanelNewPWPAndCheckpoint extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  PanelNewPWP panelNewPWP = new PanelNewPWP();
  PanelNewCheckPoint panelNewCheckPoint = new PanelNewCheckPoint();

  public PanelNewPWPAndCheckpoint() {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    // A 10-pixel gap separates the NORTH and CENTER regions, and the CENTER checkpoint panel takes
    // any remaining height.
    borderLayout1.setVgap(10);
    this.add(panelNewPWP, BorderLayout.NORTH);
    this.add(panelNewCheckPoint, BorderLayout.CENTER);
  }
}
