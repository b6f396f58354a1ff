/*
 * Shows a fixed sales statistics table, with month rows, quarter subtotal rows and a year total
 * row, in a scroll pane that fills the panel.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PanelSalesStat extends JPanel {

  /**
   * There are five column titles, and each row in datas must supply five matching entries.
   */
  Object [] head = {
      "Segment","New Customers","New Opportunites","New Contracts","Income"
  };
  /**
   * All values are literal Strings, and the quarter and year figures are entered directly rather
   * than summed. The indentation in the first column tells months from quarters.
   */
  Object [][] datas = {
      {"    January","1","3","1","0"},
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
   * The table is created during field initialization from the arrays declared above it.
   */
  JTable jTable1 = new JTable(datas,head);

  public PanelSalesStat() {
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
    // Adding the table to the viewport makes JTable show its header above the scrolling rows.
    jScrollPane1.getViewport().add(jTable1, null);
  }
}
