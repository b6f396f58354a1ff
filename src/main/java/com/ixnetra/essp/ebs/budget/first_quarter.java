/*
 * Shows one quarter's budget as two fixed tables side by side, with income on the left half of a
 * horizontal split, expense on the right, and a WBSButton_budget panel docked on the east edge.
 * All rows are literal strings in the field arrays, subtotal rows included, so nothing is
 * calculated or loaded. The constructor only lays out the components through jbInit.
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
 * First quarter pane.
 * The left of the pane is the income and the right is expense.
 */
public class first_quarter extends JPanel
{

  /**
   * Headers and contents of the "income" and "expense" tables,
   * filled with test data.
   */
  Object head_income[] = {"Name", "Money(yuan)", "Type", "Memo"};
  /**
   * The subtotal row is typed in, not summed: 32,000 plus 20,000 gives the 52,000 shown, and
   * nothing here updates it when a row changes.
   */
  Object content_income[][] = {
                                  {"Jinhua Contract Income", "32,000", "A",
                                   "Jinhua Contract Income"},
                                  {"IC Card Contract Income", "20,000", "A",
                                   "IC Card Contract Income"},
                                  {"Subtotal", "52,000", "",
                                   "First Quarter Total Income"}
  };

  Object head_expense[] = {"Subject", "Money(yuan)", "Memo"};
  /**
   * Blank amounts count as zero in the written subtotal: 58,000 + 6,000 + 700 + 1,000 = 65,700.
   */
  Object content_expense[][] = {
                                   {"Computer Software", "58,000","Oracle Server"},
                                   {"Furniture and Fixture", "6,000", "Tables for offices"},
                                   {"Short-term Investments", "",""},
                                   {"Prepaid Expense", "700", ""},
                                   {"Transportaion", "",""},
                                   {"Building and Plant", "1,000", "plant expense"},
                                   {"Intangibles", "",""},
                                   {"Subtotal", "65,700", "First Quarter Total Expense"}
  };

  JSplitPane jSplitPane1 = new JSplitPane();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JPanel ButtonPanel = new WBSButton_budget();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * These tables must stay declared after the arrays, because instance fields initialize top to
   * bottom and a table built earlier would receive null data.
   */
  JTable jTable1 = new JTable(content_income,head_income);
  JTable jTable2 = new JTable(content_expense,head_expense);
  /**
   * initialize the first_quarter pane.
   */
  public first_quarter()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception
  {
    this.setPreferredSize(new Dimension(850, 400));
    this.setRequestFocusEnabled(true);
    this.setLayout(borderLayout1);
    jSplitPane1.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
    jSplitPane1.setPreferredSize(new Dimension(800, 400));
    jPanel1.setPreferredSize(new Dimension(378, 400));
    jPanel1.setLayout(borderLayout2);
    jPanel2.setPreferredSize(new Dimension(378, 400));
    jPanel2.setLayout(borderLayout3);
    jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    jLabel1.setText("Income");
    jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    jLabel2.setMaximumSize(new Dimension(34, 16));
    jLabel2.setMinimumSize(new Dimension(34, 16));
    jLabel2.setPreferredSize(new Dimension(34, 18));
    jLabel2.setRequestFocusEnabled(true);
    jLabel2.setText("Expense");
    ButtonPanel.setPreferredSize(new Dimension(40, 400));
    jScrollPane1.setPreferredSize(new Dimension(368, 386));
    jScrollPane2.setPreferredSize(new Dimension(368, 386));
    jTable1.setPreferredSize(new Dimension(360, 338));
    jTable1.setRequestFocusEnabled(true);
    jTable2.setMinimumSize(new Dimension(60, 32));
    jTable2.setPreferredSize(new Dimension(360, 338));
    jTable2.setRequestFocusEnabled(true);
    this.add(jSplitPane1, BorderLayout.WEST);
    // In a horizontal split, TOP and BOTTOM place a panel on the left and the right, so income
    // sits left of expense.
    jSplitPane1.add(jPanel1, JSplitPane.TOP);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel1.add(jLabel1, BorderLayout.NORTH);
    jSplitPane1.add(jPanel2, JSplitPane.BOTTOM);
    jPanel2.add(jLabel2, BorderLayout.NORTH);
    jPanel2.add(jScrollPane2, BorderLayout.WEST);
    jScrollPane2.getViewport().add(jTable2, null);
    // The button panel takes the east edge of this pane, outside the split, so moving the divider
    // does not cover it.
    this.add(ButtonPanel, BorderLayout.EAST);
    // This is set after the children are added and matches the 378-pixel preferred width of the
    // income panel.
    jSplitPane1.setDividerLocation(378);
  }
}
