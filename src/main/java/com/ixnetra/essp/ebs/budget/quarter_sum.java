/*
 * Shows summary budget figures as two fixed tables in a horizontal split, with income by type on
 * the left and expense by subject on the right. All values, totals included, are literal strings
 * in the field arrays. The constructor only builds the layout through jbInit and gives each side
 * half of the 850-pixel width.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * Quarter summary pane.
 * The left of the pane is the income and the right is expense.
 */

public class quarter_sum extends JPanel
{
  /**
   * Headers and contents of the "income" and "expense" tables,
   * filled with test data.
   */
  Object head_income[] = {"Type", "Suntotal(yuan)", "Memo"};
  /**
   * The Total row is written in, not summed: 312,000 + 120,000 + 72,000 = 504,000.
   */
  Object content_income[][] = {
                                  {"A", "312,000", "Contracted"},
                                  {"B", "120,000", "Assured"},
                                  {"C", "72,000", "Potential"},
                                  {"Total", "504,000",  "total"}
  };

  Object head_expense[] = {"Subject", "Subtotal(yuan)", "Memo"};
  /**
   * This Total row is also a fixed string, and nothing recomputes it when rows change.
   */
  Object content_expense[][] = {
                                   {"Computer Software", "158,000","Subtotal of Computer Software"},
                                   {"Furniture and Fixture", "16,000", "Subtotal of Furniture and Fixture"},
                                   {"Short-term Investments", "","Subtotal of Short-term Investments"},
                                   {"Prepaid Expense", "1,700", "Subtotal of Prepaid Expense"},
                                   {"Transportaion", "2,870","Subtotal of Transportaion"},
                                   {"Building and Plant", "12,000", "Subtotal of Building and Plant"},
                                   {"Intangibles", "","Subtotal of Intangibles"},
                                   {"Total", "265,700", "Total Expense"}
  };

  JSplitPane jSplitPane1 = new JSplitPane();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTable jTable1 = new JTable(content_income, head_income);
  /**
   * These are declared after the arrays because fields initialize top to bottom, and a table
   * created earlier would receive null data.
   */
  JTable jTable2 = new JTable(content_expense, head_expense);

  private void jbInit() throws Exception
  {
    this.setPreferredSize(new Dimension(850, 400));
    this.setRequestFocusEnabled(true);
    this.setLayout(borderLayout1);
    jSplitPane1.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    jSplitPane1.setPreferredSize(new Dimension(850, 400));
    jSplitPane1.setLastDividerLocation(400);
    jPanel1.setPreferredSize(new Dimension(425, 400));
    jPanel1.setLayout(borderLayout2);
    jPanel2.setPreferredSize(new Dimension(425, 400));
    jPanel2.setLayout(borderLayout3);
    jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    jLabel1.setText("Income");
    jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    jLabel2.setMaximumSize(new Dimension(34, 16));
    jLabel2.setMinimumSize(new Dimension(34, 16));
    jLabel2.setPreferredSize(new Dimension(34, 18));
    jLabel2.setRequestFocusEnabled(true);
    jLabel2.setText("Expense");
    jScrollPane1.setOpaque(true);
    jScrollPane1.setPreferredSize(new Dimension(425, 386));
    jScrollPane2.setPreferredSize(new Dimension(425, 386));
    jTable1.setPreferredSize(new Dimension(420, 338));
    jTable1.setRequestFocusEnabled(true);
    jTable2.setMinimumSize(new Dimension(60, 32));
    jTable2.setPreferredSize(new Dimension(420, 338));
    jTable2.setRequestFocusEnabled(true);
    // WEST gives the split its preferred 850-pixel width rather than stretching it to fill this
    // pane.
    this.add(jSplitPane1, BorderLayout.WEST);
    // With horizontal orientation, TOP is the left side and BOTTOM the right, so income sits left
    // of expense.
    jSplitPane1.add(jPanel1, JSplitPane.TOP);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jLabel1, BorderLayout.NORTH);
    jSplitPane1.add(jPanel2, JSplitPane.BOTTOM);
    jPanel2.add(jLabel2, BorderLayout.NORTH);
    jPanel2.add(jScrollPane2, BorderLayout.WEST);
    jScrollPane2.getViewport().add(jTable2, null);
    // 425 is half the split's preferred 850-pixel width and matches both panels' preferred width,
    // so the two sides start equal.
    jSplitPane1.setDividerLocation(425);
  }
  public quarter_sum()
  {
    try
    {
      // This runs after all field initializers, so the tables and panels it arranges already
      // exist. Any layout error is printed, and the pane is left partly built.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
