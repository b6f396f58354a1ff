/*
 * Forwards mouse clicks on the history panel's scroll pane to
 * PanelPropertyHistory.jScrollPane1_mouseClicked so clicks below the rows get the popup.
 */
package com.ixnetra.essp.propmgr.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPropertyHistory_jScrollPane1_mouseAdapter extends MouseAdapter {
      PanelPropertyHistory adaptee;

      PanelPropertyHistory_jScrollPane1_mouseAdapter(PanelPropertyHistory
          adaptee) {
         this.adaptee = adaptee;
      }
      public void mouseClicked(MouseEvent e) {
         adaptee.jScrollPane1_mouseClicked(e);
      }
   }
