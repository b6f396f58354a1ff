/*
 * Forwards each action event to PanelPropertyHistory.jMenuItemNewAction_actionPerformed, which
 * starts the new-history dialog with no preset action on the panel.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyHistory_jMenuItemNewAction_actionAdapter implements ActionListener {
      PanelPropertyHistory adaptee;

      PanelPropertyHistory_jMenuItemNewAction_actionAdapter(PanelPropertyHistory
          adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jMenuItemNewAction_actionPerformed(e);
      }
   }
