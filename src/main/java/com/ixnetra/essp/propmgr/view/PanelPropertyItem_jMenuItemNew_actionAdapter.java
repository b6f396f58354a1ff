/*
 * Forwards each action event to PanelPropertyItem.jMenuItemNew_actionPerformed, which opens the
 * new-content dialog and adds its result.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyItem_jMenuItemNew_actionAdapter implements ActionListener {
      PanelPropertyItem adaptee;

      PanelPropertyItem_jMenuItemNew_actionAdapter(PanelPropertyItem adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jMenuItemNew_actionPerformed(e);
      }
   }
