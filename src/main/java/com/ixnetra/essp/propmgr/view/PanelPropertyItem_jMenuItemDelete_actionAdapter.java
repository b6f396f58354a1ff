/*
 * Forwards each action event to PanelPropertyItem.jMenuItemDelete_actionPerformed, which drops the
 * selected content and queues it for deletion.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPropertyItem_jMenuItemDelete_actionAdapter implements ActionListener {
      PanelPropertyItem adaptee;

      PanelPropertyItem_jMenuItemDelete_actionAdapter(PanelPropertyItem adaptee) {
         this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e) {
         adaptee.jMenuItemDelete_actionPerformed(e);
      }
   }
