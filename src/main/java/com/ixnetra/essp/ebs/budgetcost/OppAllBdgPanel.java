/*
 * Shows a budget in a scrollable table backed by an OppTableModelBdg built from the given time
 * segments and budget. The constructor links the model back to this panel and installs a cell
 * renderer that carries the budget's currency token. It also installs an EsspJTextField cell
 * editor and a header renderer, then calls jbInit to place the table. Editability is delegated to
 * the model, and a linked OppBdgSumPanel can be stored and read back.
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

/**
 * Result
 *（项目的Summary中用来显示预算结果的panel）
 */
public class OppAllBdgPanel extends JPanel {

  /**
   * Only stored and returned here; it is filled through setSumPanel.
   */
  OppBdgSumPanel SumPanel = null;
	BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  OppTableModelBdg tableModel;
  String strTimeSegment = "M1";
  BudgetValueCellRenderer render = new BudgetValueCellRenderer();


  /**
   * 构造方法
   */
  public OppAllBdgPanel(TimeSegmentForP[] timeSegment,AccountBudgetForP budget) {
    tableModel = new OppTableModelBdg(timeSegment,budget);
    // The model receives this panel as its owner before it is attached to the table.
    tableModel.setOwner(this);
    jTable1.setModel(tableModel);
    render.setCurrencyToken(budget.getCurrencyToken());
    EsspJTextField jtext = new EsspJTextField();
		DefaultCellEditor showEditor = new DefaultCellEditor(jtext);
		jTable1.setDefaultEditor(Object.class, showEditor);
		jTable1.setDefaultRenderer(Object.class, render);
	
		
		
		// Lists header columns 0 to timeSegment.length-1 for the header renderer's third argument;
		// for example, three segments give {0,1,2}.
		int[] center_column = new int[timeSegment.length];
		for(int i = 0; i < timeSegment.length; i ++){
			center_column[i] = i;
		}
		DiferentAligHeaderCellRenderer headerRenderer = new DiferentAligHeaderCellRenderer(null,null,center_column);
		jTable1.getTableHeader().setDefaultRenderer(headerRenderer);
		
    // Layout errors are printed and swallowed, so construction still completes.
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

	public boolean isEditable() {
		return tableModel.isEditable();
	}
	public void setEditable(boolean editable) {
		tableModel.setEditable(editable);
	}
  /**
   * Builds only the layout; no budget model or renderers are installed, and tableModel stays null.
   */
  public OppAllBdgPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * 初始化
   */
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    // With auto-resize off, columns keep their own widths, and the always-present horizontal
    // scroll bar reaches wide tables.
    this.jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
  }

	public OppBdgSumPanel getSumPanel() {
		return SumPanel;
	}

	public void setSumPanel(OppBdgSumPanel sumPanel) {
		SumPanel = sumPanel;
	}

}
