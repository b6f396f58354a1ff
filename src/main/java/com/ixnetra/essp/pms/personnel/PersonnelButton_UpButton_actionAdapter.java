/*
 * Forwards each action event from the Up button to UpButton_actionPerformed on the PersonnelButton
 * given at construction, held as adaptee.
 */
package com.ixnetra.essp.pms.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PersonnelButton_UpButton_actionAdapter implements ActionListener {
  PersonnelButton adaptee;

  PersonnelButton_UpButton_actionAdapter(PersonnelButton adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.UpButton_actionPerformed(e);
  }
}
