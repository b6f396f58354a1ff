/*
 * Shows a status combo box with two fixed choices; when the box loses focus with Closhed selected,
 * it asks the shared PWPTab instance to close its current PWP item. setStatusBox has to fill the
 * box first, since both the getter and the focus handler read the selected item.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PanelSelectStatus extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JComboBox statusBox = new JComboBox();
  protected AbstractCellEditor dateEditor;

  public PanelSelectStatus(AbstractCellEditor dateEditor) {
    this.dateEditor = dateEditor;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    statusBox.setMaximumSize(new Dimension(100, 25));
    statusBox.setMinimumSize(new Dimension(100, 25));
    statusBox.setPreferredSize(new Dimension(100, 25));
    statusBox.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        statusBox_focusLost(e);
      }
    });
    
    
    this.add(statusBox, BorderLayout.CENTER);

  }

  public String getStatusBox() {
    return statusBox.getSelectedItem().toString();
  }
  
  /**
   * The box is reset to the same two choices and the given value is selected.
   */
  public void setStatusBox(String value) {
	statusBox.removeAllItems();
    statusBox.addItem("Finished");
    statusBox.addItem("Closhed");
    // A value that is not one of the two choices leaves the first added item, Finished, selected.
    statusBox.setSelectedItem(value);
  }


  public static void main(String[] args) {
  }

  void statusBox_focusLost(FocusEvent e) {
   // Matching is exact, so this spelling has to stay the same as the item added in setStatusBox.
   if(statusBox.getSelectedItem().toString().equals("Closhed")){
	   PWPTab.instances.CloseCurrentPwpItem();
   }
  }
}
