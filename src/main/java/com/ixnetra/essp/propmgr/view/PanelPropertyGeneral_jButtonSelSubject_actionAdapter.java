/*
 * Forwards every action event from the component it is registered on to
 * PanelPropertyGeneral.jButtonSelSubject_actionPerformed, keeping the handling inside the panel
 * itself.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyGeneral_jButtonSelSubject_actionAdapter implements ActionListener {
      PanelPropertyGeneral adaptee;

      PanelPropertyGeneral_jButtonSelSubject_actionAdapter(PanelPropertyGeneral adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jButtonSelSubject_actionPerformed(e);
      }
   }
