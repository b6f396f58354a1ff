/*
 * Shows a name/event/status JTable inside a scroll pane; its three rows are fixed values built
 * when the panel is created, and nothing here reads them from the server.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class FeasibilityPanel extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * jTable1 is built from these arrays during field initialisation, before the constructor runs,
   * so both must be declared above it.
   */
  Object[] title = {"姓名", "事件", "状态"};
    Object[][] content = {
                             {"刘明", "作计划", "忙"}, {"孙丽", "出差", "外出"}, {"周强", "", "空闲"}
    };
  JTable jTable1 = new JTable(content, title);

  public FeasibilityPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
  }
}
