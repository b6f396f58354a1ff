/*
 * Forwards mouse clicks on the contents panel's scroll pane to
 * PanelPropertyItem.jScrollPane1_mouseClicked to show the same popup there.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyItem_jScrollPane1_mouseAdapter extends MouseAdapter {
      PanelPropertyItem adaptee;

      PanelPropertyItem_jScrollPane1_mouseAdapter(PanelPropertyItem adaptee) {
         this.adaptee = adaptee;
      }
      public void mouseClicked(MouseEvent e) {
         adaptee.jScrollPane1_mouseClicked(e);
      }
   }
