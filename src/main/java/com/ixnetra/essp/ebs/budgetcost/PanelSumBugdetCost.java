/*
 * Shows the totals side of the budget as a single table built from the time segments, with a
 * currency renderer, a text-field editor and fixed widths for two columns. The table sits in a
 * scroll pane that always shows a horizontal bar and never a vertical one. Editability is read
 * from and written to the table model, and the panel holds a reference to its companion month
 * panel.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.budget.BudgetValueCellRenderer;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.ebs.budget.EsspJTextField;

import java.awt.BorderLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;

public class PanelSumBugdetCost
    extends JPanel {
  /**
   * Set through setAllPanel; nothing in this class reads it except the getter.
   */
  PanelAllBugdetCost AllPanel = null;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  TableModelBdgCstSum tableModel;
  private int listlength = 0;
  BudgetValueCellRenderer render = new BudgetValueCellRenderer();

  public PanelSumBugdetCost(TimeSegmentForP[] strTimeSegment) {
    tableModel = new TableModelBdgCstSum(strTimeSegment);
    tableModel.setOwner(this);
    jTable1.setModel(tableModel);

    // Reads the static budget of PanelExpenseCost, which must already be set when this constructor
    // runs.
    render.setCurrencyToken(PanelExpenseCost.budget.getCurrencyToken());
    DefaultCellEditor edit = new DefaultCellEditor(new EsspJTextField());
    jTable1.setDefaultEditor(Object.class, edit);
    jTable1.setDefaultRenderer(Object.class, render);
    DiferentAligHeaderCellRenderer headerRenderer =
        new DiferentAligHeaderCellRenderer(new int[] {
                                           0,
                                           3}, null, new int[] {
                                           1,
                                           2});
    jTable1.getTableHeader().setDefaultRenderer(headerRenderer);
    //	 第1列
    String columnName = jTable1.getColumnName(0);
    // The column is looked up by its header name; with duplicate names the first match is the one
    // sized.
    TableColumn column = jTable1.getColumn(columnName);
    int width = 185;
    column.setPreferredWidth(width);
    column.setWidth(width);

    //第5列
    columnName = jTable1.getColumnName(4);
    column = jTable1.getColumn(columnName);
    width = 55;
    column.setPreferredWidth(width);
    column.setWidth(width);

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Delegates to the model, which only the segment constructor creates.
   */
  public boolean isEditable() {
    return tableModel.isEditable();
  }

  public void setEditable(boolean editable) {
    tableModel.setEditable(editable);
  }

  public PanelSumBugdetCost() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    // With no vertical bar, the vertical position is left to whatever moves the viewport, while
    // the horizontal bar stays visible even when the columns fit.
    jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                            VERTICAL_SCROLLBAR_NEVER);
    jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.
        HORIZONTAL_SCROLLBAR_ALWAYS);
  }

  public PanelAllBugdetCost getAllPanel() {
    return AllPanel;
  }

  public void setAllPanel(PanelAllBugdetCost panel) {
    AllPanel = panel;
  }

}
