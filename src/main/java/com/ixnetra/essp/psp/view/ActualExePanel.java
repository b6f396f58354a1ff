package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The actual execution of a PWP: its daily reports (green) and the plan items not yet reported,
 * one row each with title, date and time.
 */
public class ActualExePanel extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane scrollPanePlan = new JScrollPane();
  PlanTableModel modelPlan = new PlanTableModel();
  JTable tablePlan = new JTable(modelPlan);

  public ActualExePanel() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    // Applies to every column whose class is Object, so all rows get the report or plan colouring.
    tablePlan.setDefaultRenderer(Object.class, new PlanTableCellRenderer());
    this.add(scrollPanePlan, BorderLayout.CENTER);
    scrollPanePlan.getViewport().add(tablePlan, null);
  }

  /**
   * @param dailyReportList Vector of DailyReport
   */
  public void setValue(Vector dailyReportList) {
    modelPlan.setPlanItemList(dailyReportList);
    // Needed after replacing the list, so the table re-reads the row count and every cell.
    modelPlan.fireTableDataChanged();
  }
}
