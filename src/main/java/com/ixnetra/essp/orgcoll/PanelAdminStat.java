/*
 * Builds a scrollable table of fixed figures: twelve month rows, a subtotal row after every third
 * month, and a closing year total. The JTable is created from the array fields while the object
 * initializes, and jbInit then puts its scroll pane at the centre of the panel's BorderLayout.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelAdminStat  extends JPanel {
   Object[] head = {"Segment","New Customers",
                     "New Opportunites","New Contracts","Income"};  
  /**
   * Cells hold strings, so numbers display exactly as written. Each quarter row equals its three
   * months, e.g. Q1 customers 1+2+1=4 and income 0+100,000+100,000=200,000.
   */
  Object[][] datas = {{"    January","1","3","1","0"},
                      {"    February","2","1","0","100,000"},
                      {"    March","1","3","1","100,000"},
                      {"  Q1 2003","4","7","2","200,000"},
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
                      {"2003 total","16","28","8","800,000"}

    };
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Field initializers run in declaration order, so this works only while head and datas stay
   * declared above it.
   */
  JTable jTable1 = new JTable(datas, head);

  public PanelAdminStat() {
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
