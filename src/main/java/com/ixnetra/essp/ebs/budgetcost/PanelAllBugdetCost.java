/*
 * Wraps a JTable in a scroll pane, using a TableModelBdgCst built from the given time segments and
 * budget, with this panel as the model's owner. Cells get an EsspJTextField editor and a
 * BudgetValueCellRenderer set to the budget's currency token, and the header gets a
 * DiferentAligHeaderCellRenderer. The no-argument constructor only lays out the empty table and
 * leaves tableModel null, so isEditable and setEditable need the other constructor.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.budget.BudgetValueCellRenderer;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.ebs.budget.EsspJTextField;

import java.awt.BorderLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

public class PanelAllBugdetCost  extends JPanel {
  PanelSumBugdetCost SumPanel=null;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  TableModelBdgCst tableModel;
  String strTimeSegment="M1";
  BudgetValueCellRenderer render=new BudgetValueCellRenderer();

  public PanelAllBugdetCost(TimeSegmentForP[] strTimeSegment,AccountBudgetForP budgetIns) {

    tableModel=new TableModelBdgCst(strTimeSegment,budgetIns) ;
    tableModel.setOwner(this);
    jTable1.setModel(tableModel);
    render.setCurrencyToken(budgetIns.getCurrencyToken());

    EsspJTextField EsspJTextField = new EsspJTextField();

    DefaultCellEditor myDiyEditor = new DefaultCellEditor(EsspJTextField);

    jTable1.setDefaultEditor(Object.class, myDiyEditor);
    jTable1.setDefaultRenderer(Object.class, render);

    //-- Head Align
    int [] colIndex = new int[strTimeSegment.length];
    for(int i=0;i<strTimeSegment.length;i++){
      colIndex[i]=i;
    }
   DiferentAligHeaderCellRenderer headerRenderer=new DiferentAligHeaderCellRenderer(null,null,colIndex);

   jTable1.getTableHeader().setDefaultRenderer(headerRenderer);

    // Runs after the model and renderers are set, placing the configured table in the scroll pane;
    // any failure is only printed.
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public boolean isEditable() {
	return tableModel.isEditable();
}
public void setEditable(boolean editable) {
	tableModel.setEditable(editable);
}

public PanelAllBugdetCost() {
    try {
       jbInit();
     }
    catch(Exception ex) {
      ex.printStackTrace();
     }

  }
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    // With auto-resize off, columns keep their own widths, and the always-shown horizontal scroll
    // bar reaches columns past the viewport.
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.
                                            VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

  }


  /**
   * Only stores and returns the linked summary panel.
   */
  public PanelSumBugdetCost getSumPanel() {
    return SumPanel;
  }

  public void setSumPanel(PanelSumBugdetCost SumPanel) {
    this.SumPanel = SumPanel;
  }




}
