/*
 * Shows, in one table, either the daily reports for a date or the people with no daily report on
 * that date, chosen by the setDate overloads. Each call installs a new table model, and saveData
 * commits any open cell edit before handing the save to the no-report model; with any other model
 * it saves nothing.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.administrator.dailyreport.StatusCellEditor;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelDailyRptList extends JPanel{
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  public PanelDailyRptList() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
  }
  /**
   * Each call replaces the model with a new DailyReportTableModel for the date, which also
   * rebuilds the table's columns.
   */
  public void setDate(Date aDate){
      DailyReportTableModel tblModel = new DailyReportTableModel(aDate);
      jTable1.setModel(tblModel);
  }
  /**
   * With noReport, the table lists who has no daily report on that date; its Status (with the
   * reason choices) and Remark columns can be edited and are saved by saveData(). Without it, the
   * same as setDate(aDate).
   */
  public void setDate(Date aDate, boolean noReport){
      if (!noReport) {
          setDate(aDate);
          return;
      }
      NoDailyReportTableModel tblModel = new NoDailyReportTableModel(aDate);
      jTable1.setModel(tblModel);
      // The status editor is attached after setModel because the new model recreates the columns,
      // and a new model drops any earlier editor.
      jTable1.getColumnModel().getColumn(2).setCellEditor(new StatusCellEditor());
  }
  /**
   * Saves the statuses and remarks of the no-daily-report list.
   */
  public void saveData() throws Exception{
      // Stopping the edit first writes the value still in an open editor into the model, so that
      // it is included in the save.
      if (jTable1.isEditing()) {
          jTable1.getCellEditor().stopCellEditing();
      }
      // Nothing is saved while the ordinary daily report model is installed.
      if (jTable1.getModel() instanceof NoDailyReportTableModel) {
          ((NoDailyReportTableModel) jTable1.getModel()).saveData();
      }
  }
  /**
   * Stand-alone demo that sets the system look and feel, a fixed owner and a fixed date, then
   * exits when the dialog closes.
   */
  public static void main(String[] args) {
      try {
          javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.
                                               getSystemLookAndFeelClassName());
          UISetting.SettingUIManager();
      }
      catch (Exception e) {
          e.printStackTrace();
      }
      HandleServlet.setOwnerID("000018");

      PanelDailyRptList JPanelMain1 = new PanelDailyRptList();
      JPanelMain1.setDate(new Date(104, 3, 6));
    JPanelMain1.setPreferredSize(new Dimension(640, 480));

    JOptionPane.showMessageDialog(null, JPanelMain1);
    System.exit(0);
  }
}
