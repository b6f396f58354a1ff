/*
 * Shows a fixed project statistics table, with month rows, quarter subtotal rows and a year total
 * row, in a scroll pane that fills the panel.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelProjStat extends JPanel {

  /**
   * There are five column titles, and every row in datas must have five entries in this order.
   */
  Object [] head = {
      "Segment","New Project","Close Project","Defects Found","Release LOC"
  };
  /**
   * Every cell is a String, so the table sorts and compares the figures as text. Month labels are
   * indented four spaces and quarter labels two, which shows the grouping in the first column. The
   * totals are written in and not computed from the month rows.
   */
  Object [][] datas = {
      {"    January","1","3","10","5,000"},
      {"    February","2","1","50","100,000"},
      {"    March","1","3","65","100,000"},
      {"  Q1 2003","4","7","125","200,000"},
      {"    April","1","3","1","0"},
      {"    May","2","1","0","100,000"},
      {"    June","1","3","1","100,000"},
      {"  Q2 2003","4","7","2","200,000"},
      {"    July","1","3","1","0"},
      {"    Aguest","2","1","0","100,000"},
      {"    September","1","3","1","100,000"},
      {"  Q3 2003","4","7","2","200,000"},
      {"    October","1","3","1","0"},
      {"    November","2","1","0","100,000"},
      {"    December","1","3","1","100,000"},
      {"  Q4 2003","4","7","2","200,000"},
      {"2003 total","16","28","8","805,000"}
  };
  BorderLayout borderLayout1 = new BorderLayout();
   JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Field initializers run in declaration order, so head and datas are already filled when this
   * table is built.
   */
  JTable jTable1 = new JTable(datas,head);

  public PanelProjStat() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    
    this.add(jScrollPane1,  BorderLayout.CENTER);
    // Putting the table in the viewport lets JTable install its header as the scroll pane's column
    // header.
    jScrollPane1.getViewport().add(jTable1, null);
  }
}
