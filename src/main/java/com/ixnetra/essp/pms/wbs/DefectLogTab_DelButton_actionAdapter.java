/*
 * Forwards Remove button clicks to the owning DefectLogTab, which hands the selected row, if any,
 * to its model for deletion.
 */
package com.ixnetra.essp.pms.wbs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefectLogTab_DelButton_actionAdapter
        implements ActionListener {
      DefectLogTab adaptee;

      DefectLogTab_DelButton_actionAdapter(DefectLogTab adaptee) {
              this.adaptee = adaptee;
      }
   public void actionPerformed(ActionEvent e) {
              adaptee.DelButton_actionPerformed(e);
   }
}
