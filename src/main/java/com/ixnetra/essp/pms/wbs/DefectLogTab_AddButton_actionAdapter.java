/*
 * Forwards Add button clicks to the owning DefectLogTab, which adds an empty log row through its
 * model.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefectLogTab_AddButton_actionAdapter
        implements ActionListener {
      DefectLogTab adaptee;

      DefectLogTab_AddButton_actionAdapter(DefectLogTab adaptee) {
              this.adaptee = adaptee;
      }
   public void actionPerformed(ActionEvent e) {
              adaptee.AddButton_actionPerformed(e);
   }
}
