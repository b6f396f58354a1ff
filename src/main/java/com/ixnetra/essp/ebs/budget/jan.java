/*
 * Shows January's expenses as one fixed table in a scroll pane. The rows are literal strings in
 * the field arrays, and the constructor only lays them out through jbInit.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/** January expense pane. */
public class jan extends JPanel
{

  /**
   * Headers and contents of the "expense" table,
   * filled with test data.
   */

  Object head_expense[] = {"Subject", "Accounts", "Memo", "Subtotal"};
  /**
   * The Subtotal row's accounts figure is written in: 58,000 + 6,000 + 700 + 1,000 = 65,700, with
   * blank cells counted as zero.
   */
  Object content_expense[][] = {
                                   {"Computer Software", "58,000", "Oracle Server", "58,000"},
                                   {"Furniture and Fixture", "6,000", "Tables for offices", "64,000"},
                                   {"Short-term Investments", "", "", "54,000"},
                                   {"Prepaid Expense", "700", "", "8,000"},
                                   {"Transportaion", "", "", "21,000", "728,000"},
                                   {"Building and Plant", "1,000", "plant expense", "15,000"},
                                   {"Intangibles", "", "", "200", "728,000"},
                                   {"Subtotal", "65,700", "January Total Expense", "18,000"}
  };

  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * This is declared after the arrays it reads, since fields initialize in order and an earlier
   * table would get null data.
   */
  JTable jTable2 = new JTable(content_expense, head_expense);
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();

  private void jbInit() throws Exception
  {
    this.setPreferredSize(new Dimension(780, 360));
    this.setRequestFocusEnabled(true);
    this.setLayout(borderLayout1);
    jTable2.setMinimumSize(new Dimension(60, 32));
    jTable2.setPreferredSize(new Dimension(760, 330));
    jTable2.setRequestFocusEnabled(true);
    jPanel2.setPreferredSize(new Dimension(780, 350));
    jPanel2.setLayout(borderLayout3);
    jScrollPane2.setPreferredSize(new Dimension(780, 330));
    jScrollPane2.setRequestFocusEnabled(true);
    this.add(jPanel2, BorderLayout.WEST);
    // Both WEST constraints give the panel and the scroll pane their preferred 780-pixel width,
    // while the height follows the container.
    jPanel2.add(jScrollPane2, BorderLayout.WEST);
    jScrollPane2.getViewport().add(jTable2, null);
  }

  /**
   * initialize the jan pane.
   */

  public jan()
  {

    try
    {
      // The fields, including the table, are already built when this runs, because initializers
      // finish before the constructor body.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

}
