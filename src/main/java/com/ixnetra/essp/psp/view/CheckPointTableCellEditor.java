/*
 * Edits a table cell with a check box that holds a Boolean. When editing starts, it records the
 * cell's old value and looks up the row's CheckPoint in the CheckpointTableModel to remember its
 * ID and check date. The edited value is returned as a new Boolean from the check box state. The
 * check box reports its actions to this editor.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.CheckPoint;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class CheckPointTableCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener{
  JCheckBox checkBox = new JCheckBox();
  private String checkPointID = "";
  private Date checkDate = new Date();
  private boolean bOldSelected;
  private CheckPointPanel checkPointPanel = null;
  
  public CheckPointTableCellEditor(CheckPointPanel checkPointPanel) {
    this.checkPointPanel = checkPointPanel;
    checkBox.addActionListener(this);
  }
  public Object getCellEditorValue() {
    boolean bCheck = checkBox.isSelected();
    return new Boolean(bCheck);
  }
  
  public Component getTableCellEditorComponent(JTable table,
                                               Object value,
                                               boolean isSelected,
                                               int row,
                                               int column) {
    // The cell value must be a Boolean. A null value throws NullPointerException and any other
    // type throws ClassCastException.
    Boolean bCheck = (Boolean)value;
    bOldSelected = bCheck.booleanValue();
    checkBox.setSelected(bOldSelected);
    // The table's model must be a CheckpointTableModel, and the row index is used directly as an
    // index into its check point list.
    CheckpointTableModel model = (CheckpointTableModel)table.getModel();
    Vector checkPointList = model.getCheckPointList();
    CheckPoint checkPoint = (CheckPoint)checkPointList.get(row);
    checkPointID = checkPoint.getCheckPointID();
    checkDate = checkPoint.getCheckDate();
    return checkBox;
  }
  
  public void actionPerformed(ActionEvent e) {
  }  
}
