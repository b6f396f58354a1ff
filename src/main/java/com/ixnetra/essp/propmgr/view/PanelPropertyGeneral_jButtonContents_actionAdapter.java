/*
 * Forwards every action event from the component it is registered on to
 * PanelPropertyGeneral.jButtonContents_actionPerformed, so the panel handles the click in its own
 * method.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyGeneral_jButtonContents_actionAdapter implements ActionListener {
      PanelPropertyGeneral adaptee;

      PanelPropertyGeneral_jButtonContents_actionAdapter(PanelPropertyGeneral adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jButtonContents_actionPerformed(e);
      }
   }
