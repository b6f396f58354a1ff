/*
 * Forwards each Delete button click to PanelAttMgrMain.jButtonDelete_actionPerformed on the panel
 * given at construction, passing the event unchanged.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAttMgrMain_jButtonDelete_actionAdapter implements ActionListener {
   PanelAttMgrMain adaptee;

   PanelAttMgrMain_jButtonDelete_actionAdapter(PanelAttMgrMain adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.jButtonDelete_actionPerformed(e);
   }
}
