/*
 * Edits a list of new checkpoints in a titled table, with a date picker on column 1 and a fixed
 * set of status choices on column 3. The Delete button removes the selected row from the model's
 * checkpoint Vector and tells the table which row went away; the table's last row can never be
 * deleted.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class PanelNewCheckPoint extends JPanel {
  JPanel panelCheckPointList = new JPanel();
  JPanel panelButtonGroup = new JPanel();
  JButton buttonDelete = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  NewCheckPointTabelModel newCheckPointTabelModel =
      new NewCheckPointTabelModel();
  /**
   * One renderer is used for every Object-typed cell in the table.
   */
  DefaultTableCellRenderer renderCheckPoint = new ColorTableCellRender();
  SelectDateCellEditor dateEditor = new SelectDateCellEditor();
  JTable tableCheckPoint = new JTable();
  FlowLayout flowLayout1 = new FlowLayout();
  TitledBorder titledBorder1;
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();

  public PanelNewCheckPoint() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
        white, new Color(148, 145, 140)), "CheckPoint");
    this.setLayout(borderLayout1);
    tableCheckPoint.setModel(newCheckPointTabelModel);
    tableCheckPoint.setDefaultRenderer(Object.class, renderCheckPoint);

    // Column positions are fixed: column 1 holds the date and column 3 holds the status.
    TableColumn dateColumn = tableCheckPoint.getColumnModel().getColumn(1);
    dateColumn.setCellEditor(dateEditor);

    // The status editor offers only these four values.
    JComboBox comboboxStatus = new JComboBox(new Object[] {
        "Reject", "Close",
        "Waiting check", "Delivered"
    });

    TableColumn statusColumn = tableCheckPoint.getColumnModel().getColumn(3);
    statusColumn.setCellEditor(new DefaultCellEditor(comboboxStatus));

    buttonDelete.setText("Delete");
    buttonDelete.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonDelete_actionPerformed(e);
      }
    });

    panelCheckPointList.setLayout(borderLayout2);
    panelCheckPointList.setPreferredSize(new Dimension(470, 200));
    panelButtonGroup.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setHgap(5);
    flowLayout1.setVgap(5);
    jScrollPane1.setBorder(BorderFactory.createLineBorder(Color.black));
    jScrollPane1.setPreferredSize(new Dimension(510, 425));
    this.setBorder(titledBorder1);
    this.add(panelCheckPointList, BorderLayout.CENTER);
    panelCheckPointList.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(tableCheckPoint, null);
    this.add(panelButtonGroup, BorderLayout.SOUTH);
    panelButtonGroup.add(buttonDelete, null);
  }

  /**
   * Deletes the selected row when it is not the table's last row.
   */
  void buttonDelete_actionPerformed(ActionEvent e) {
    int selRowIndex = tableCheckPoint.getSelectedRow();
    // The last row is refused with the same message as when nothing is selected. For example, with
    // 4 rows only rows 0–2 can be deleted, and with an empty table rowCount - 1 is -1, so every
    // selection is rejected.
    if (selRowIndex < 0 || selRowIndex >= tableCheckPoint.getRowCount() - 1) {
      JOptionPane.showMessageDialog(this, "Select a row first");
      return;
    }

    Vector vecCheckPoint = newCheckPointTabelModel.getCheckPointList();
    // Removes the row from the list the model returns and then notifies the table of that single
    // deleted row, so the view shrinks by one row without a full reload.
    vecCheckPoint.remove(selRowIndex);
    newCheckPointTabelModel.fireTableRowsDeleted(selRowIndex, selRowIndex);
  }
}
