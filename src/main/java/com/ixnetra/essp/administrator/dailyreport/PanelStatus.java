/*
 * Panel that wraps a combo box of status texts, which StatusCellEditor shows inside table cells.
 */
package com.ixnetra.essp.administrator.dailyreport;

import com.ixnetra.essp.psp.databean.NoDailyReport;

import java.awt.BorderLayout;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * panel of status for jtable.
 */
public class PanelStatus extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  protected AbstractCellEditor dateEditor;
  JComboBox jCombStatus =new JComboBox();
  public PanelStatus(AbstractCellEditor dateEditor) {
    this.dateEditor = dateEditor;
    try {
      this.jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //初始化组件
  private void jbInit() throws Exception {
    this.setDebugGraphicsOptions(0);
    this.setLayout(borderLayout1);
    // Looks up HStatus with the keys "0", "1" and so on up to its size minus one, so combo index i
    // holds the entry stored under key i.
    for (int i=0; i <NoDailyReport.HStatus.size(); i++)
    	jCombStatus.addItem(NoDailyReport.HStatus.get(String.valueOf(i)));
	this.add(jCombStatus, java.awt.BorderLayout.CENTER);
  }

}
