/*
 * Shows overall budget figures as two fixed tables in a horizontal split, with income grouped by
 * type A, B and C on the left and expense by subject on the right. Every value, including the
 * totals, is a literal string in the field arrays. The constructor only arranges the components
 * through jbInit.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

public class sum extends JPanel
{
  /**
   * Headers and contents of the "income" and "expense" tables,
   * filled with test data.
   */
  Object head_income[] = {"Type", "Suntotal(yuan)", "Memo"};
  /**
   * The Total is typed in and agrees with the rows: 312,000 + 120,000 + 72,000 = 504,000.
   */
  Object content_income[][] = {
                                  {"A", "312,000", "Contracted"},
                                  {"B", "120,000", "Assured"},
                                  {"C", "72,000", "Potential"},
                                  {"Total", "504,000", "total"}
  };

  Object head_expense[] = {"Subject", "Subtotal(yuan)", "Memo"};
  /**
   * This Total is also fixed text, so changing a row's amount leaves it as it was.
   */
  Object content_expense[][] = {
                                   {"Computer Software", "158,000","Subtotal of Computer Software"},
                                   {"Furniture and Fixture", "16,000", "Subtotal of Furniture and Fixture"},
                                   {"Short-term Investments", "","Subtotal of Short-term Investments"},
                                   {"Prepaid Expense", "1,700","Subtotal of Prepaid Expense"},
                                   {"Transportaion", "2,870","Subtotal of Transportaion"},
                                   {"Building and Plant", "12,000","Subtotal of Building and Plant"},
                                   {"Intangibles", "","Subtotal of Intangibles"},
                                   {"Total", "265,700","Total Expense"}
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
   * Both tables come after the arrays they wrap, because fields initialize in textual order and an
   * earlier table would get null data.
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
    // The WEST constraint keeps the split at its preferred 850-pixel width instead of stretching
    // it across this pane.
    this.add(jSplitPane1, BorderLayout.WEST);
    // In a horizontal split, TOP means the left component and BOTTOM the right one, so income
    // appears left of expense.
    jSplitPane1.add(jPanel1, JSplitPane.TOP);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jLabel1, BorderLayout.NORTH);
    jSplitPane1.add(jPanel2, JSplitPane.BOTTOM);
    jPanel2.add(jLabel2, BorderLayout.NORTH);
    jPanel2.add(jScrollPane2, BorderLayout.WEST);
    jScrollPane2.getViewport().add(jTable2, null);
    // 425 splits the preferred 850-pixel width evenly and equals each panel's preferred width, so
    // neither side starts squeezed.
    jSplitPane1.setDividerLocation(425);
  }

  public sum()
  {
    try
    {
      // Field initializers have already created every component used here. A layout exception is
      // only printed, which leaves the pane partly assembled.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
