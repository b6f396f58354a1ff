/*
 * Displays a fixed table of monthly figures, quarterly subtotals and a year total in a panel that
 * scrolls when space runs short. The table is created from the head and datas arrays during field
 * initialization, and jbInit wraps it in a scroll pane at the panel's centre.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelFinStat  extends JPanel {
  Object[] head = {"Segment","New Customers",
                    "New Opportunites","New Contracts","Income"};  
 /**
  * Each quarter row equals its three months, e.g. Q2: customers 1+2+1=4, contracts 1+0+1=2, income
  * 0+100,000+100,000=200,000.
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
   * Must stay below head and datas, since initializers run top to bottom and later fields are
   * still null at that point.
   */
  JTable jTable1 = new JTable(datas, head);

  public PanelFinStat() {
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
