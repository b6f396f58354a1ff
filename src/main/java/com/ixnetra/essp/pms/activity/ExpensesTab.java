/*
 * Swing panel laying out an expense grid backed by ExpenseTableModel inside a scroll pane that
 * always shows both scroll bars, with Add and Delete buttons at the right beneath it. The
 * constructor builds the layout through jbInit and only prints any exception it throws. The
 * PmsFunction methods open, save, load and submit have empty bodies, and no listener is attached
 * to either button here, so the panel shows the model's four empty rows and nothing more.
 */
package com.ixnetra.essp.pms.activity;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

public class ExpensesTab
    extends JPanel
    implements PmsFunction {
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  ExpenseTableModel model = new ExpenseTableModel();
  /**
   * The table takes its eight headers and four empty rows from model, which it reads on each
   * repaint.
   */
  JTable jTable1 = new JTable(model);
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton DelButton = new JButton();
  JButton AddButton = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();

  public ExpensesTab() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设计面板
   * @throws Exception
   */
  private void jbInit() throws Exception {
    this.setLayout(verticalFlowLayout1);
    jPanel1.setLayout(borderLayout1);
    jScrollPane1.setHorizontalScrollBarPolicy(
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setVerticalScrollBarPolicy(
        ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setBorder(null);
    jScrollPane1.setPreferredSize(new Dimension(471, 150));
    jTable1.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    jTable1.setMinimumSize(new Dimension(120, 64));
    jTable1.setPreferredSize(new Dimension(600, 64));
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    DelButton.setText("Delete");
    AddButton.setText(" Add  ");
    jPanel2.setLayout(borderLayout2);
    this.add(jPanel1, null);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    // jPanel3 sits in the EAST slot of jPanel2, which is SOUTH of jPanel1, so both buttons stay at
    // the lower right while the scroll pane fills the centre.
    jPanel2.add(jPanel3, BorderLayout.EAST);
    jPanel3.add(AddButton, null);
    jPanel3.add(DelButton, null);
    // Placing the table in the viewport makes it the scroll pane's view, so it scrolls inside the
    // 471 by 150 area set above.
    jScrollPane1.getViewport().add(jTable1, null);
  }

  public void open() {
  }

  public void save() {
  }

  public void load() {
  }

  public void submit() {
  }
}
