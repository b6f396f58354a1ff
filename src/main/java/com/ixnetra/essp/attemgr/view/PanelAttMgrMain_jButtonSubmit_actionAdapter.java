/*
 * Forwards each Submit button click to PanelAttMgrMain.jButtonSubmit_actionPerformed on the panel
 * given at construction, passing the event unchanged.
 */
package com.ixnetra.essp.attemgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAttMgrMain_jButtonSubmit_actionAdapter implements ActionListener {
   PanelAttMgrMain adaptee;

   PanelAttMgrMain_jButtonSubmit_actionAdapter(PanelAttMgrMain adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmit_actionPerformed(e);
   }
}
