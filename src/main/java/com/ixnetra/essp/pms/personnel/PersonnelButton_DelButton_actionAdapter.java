/*
 * Forwards each action event from the Delete button to DelButton_actionPerformed on the
 * PersonnelButton given at construction, held as adaptee.
 */
package com.ixnetra.essp.pms.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PersonnelButton_DelButton_actionAdapter implements ActionListener {
  PersonnelButton adaptee;

  PersonnelButton_DelButton_actionAdapter(PersonnelButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.DelButton_actionPerformed(e);
  }
}
