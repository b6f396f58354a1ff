/*
 * Shows one PwpItem in two stacked, scrollable tables: work hours and size above, broken time
 * below, each in its own panel laid out vertically 10 pixels apart. setValue hands the item to
 * both table models and refreshes them, and writeData forwards to each model's writeData. Call
 * setValue before the tables are edited and before writeData, since the models hold no item until
 * then.
 */
package com.ixnetra.essp.psp.view;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.essp.pwp.databean.PwpItem;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class SizeAndWorkHourPanel extends JPanel {

	JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  WorkHoursAndSizeTableModel modelSize = new WorkHoursAndSizeTableModel();
  DefaultTableCellRenderer renderSize = new ColorTableCellRender();
  BrokenTimeTableModel modelBrokenHours = new BrokenTimeTableModel();
  DefaultTableCellRenderer renderBrokenHours = new ColorTableCellRender();
  /**
   * This single editor instance is registered on both tables.
   */
  IntegerTextCellEditor editor = new IntegerTextCellEditor();

  JTable tableWorkHoursAndSize = new JTable();

  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane jScrollPane3 = new JScrollPane();
  JTable tableBrokenTime = new JTable();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

  /**
   * If jbInit throws, the stack trace is printed and the panel stays partly built instead of the
   * constructor failing.
   */
  public SizeAndWorkHourPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Each table goes into a scroll pane's viewport, and each scroll pane fills the center of a
   * BorderLayout panel. The two panels are added in order, so the work-hours table sits above the
   * broken-time table.
   */
  void jbInit() throws Exception {
    this.setLayout(verticalFlowLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel1.setPreferredSize(new Dimension(467, 65));
    tableWorkHoursAndSize.setMinimumSize(new Dimension(90, 17));
    tableWorkHoursAndSize.setPreferredSize(new Dimension(450, 34));
    tableWorkHoursAndSize.setModel(modelSize);
    jPanel3.setLayout(borderLayout4);
    jPanel3.setPreferredSize(new Dimension(467, 95));
    tableBrokenTime.setPreferredSize(new Dimension(375, 65));
    tableBrokenTime.setModel(modelBrokenHours);
    jScrollPane3.setPreferredSize(new Dimension(454, 90));
    jScrollPane1.setPreferredSize(new Dimension(454, 60));
    this.setPreferredSize(new Dimension(477, 150));
    verticalFlowLayout1.setVgap(10);
    this.add(jPanel1, null);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(tableWorkHoursAndSize, null);
    this.add(jPanel3, null);
    jPanel3.add(jScrollPane3,  BorderLayout.CENTER);
    jScrollPane3.getViewport().add(tableBrokenTime, null);
		// Because AbstractTableModel reports Object as every column's class unless a model
		// overrides it, these Object defaults make the editor apply to every such column in both
		// tables.
		tableWorkHoursAndSize.setDefaultEditor(Object.class,editor);
		tableBrokenTime.setDefaultEditor(Object.class,editor);
  }

	public void setValue(PwpItem item){
    modelSize.setWorkHoursAndSize(item);
    // The event is fired after the new content is set, so the JTable re-reads row counts and
    // values from the updated model.
    modelSize.fireTableDataChanged();
    modelBrokenHours.setContent(item);
    modelBrokenHours.fireTableDataChanged();
	}

	public void writeData(){
		modelSize.writeData();
		modelBrokenHours.writeData();
	}

}
