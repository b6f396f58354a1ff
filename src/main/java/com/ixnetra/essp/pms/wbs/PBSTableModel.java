/*
 * Shows the PBS assignments of one WBS that are not marked deleted, as a read-only Swing table
 * with four columns. setWbs stores the WBS and calls refreshData. refreshData loads the assignment
 * vector for that WBS's id, filters it into the array behind the rows, and notifies table
 * listeners. Adding and deleting go through PbsAssignData's static methods, then reload and ask
 * the shared AssignmentsPanel instance to repaint. Cell text is looked up on each call from the
 * Pbs that matches the row's PBS id, within the account held by the WBSTab instance.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.pms.pbs.AssignmentsPanel;
import com.ixnetra.essp.pms.pbs.Pbs;
import com.ixnetra.essp.pms.pbs.PbsAssignData;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class PBSTableModel extends AbstractTableModel {
  private Wbs wbs;
  Vector pbsAssignVec;
  PbsAssignData[] pbsAssingArray;

  public void setWbs(Wbs wbs) {
    this.wbs = wbs;
    refreshData();
  }

  /**
   * Returns null for a null vector and an empty array when every entry is deleted; otherwise it
   * keeps the surviving entries in their original order, so row i is the i-th entry that is not
   * deleted.
   */
  public PbsAssignData[] transVecToArray(Vector allV) {
    if (allV != null) {
      Vector logV = new Vector();
      for (int i = 0; i < allV.size(); i++) {
        PbsAssignData bulog = (PbsAssignData) allV.get(i);
        if (bulog.isIsDeleted() == false) {
          logV.add(bulog);
        }
      }
      if (logV.size() > 0) {
        PbsAssignData[] budgArray = new PbsAssignData[logV.size()];
        for (int i = 0; i < logV.size(); i++) {

          budgArray[i] = (PbsAssignData) logV.get(i);
        }
        return budgArray;
      }
      else {
        return new PbsAssignData[0];
      }
    }
    else {
      return null;
    }
  }

  public PBSTableModel() {

  }

  public static void main(String[] args) {
  }

  /**
   * setWbs must have been called first, because the query reads the stored WBS's id.
   */
  public void refreshData() {
    pbsAssignVec = PbsAssignData.getPbsAssignDataByWbsId(wbs.
        getWbsID());
    pbsAssingArray = transVecToArray(pbsAssignVec);
    this.fireTableDataChanged();
  }

  public void addPbsAssingData(PbsAssignData newPbsAssignData) {
    PbsAssignData.addPbsAssign(newPbsAssignData);
    refreshData();
    AssignmentsPanel.instance.updateUI();
  }

  /**
   * rowid indexes the filtered array, so it matches the visible row and not the position in the
   * raw vector; Cancel leaves everything unchanged.
   */
  public void deleteRow(int rowid) {
    int rtn = JOptionPane.showConfirmDialog(WBSTab.instance,
                                            "Are you sure to delete?", "ESSP",
                                            JOptionPane.OK_CANCEL_OPTION);
    if (rtn == JOptionPane.OK_OPTION) {
      PbsAssignData pbsAssing = pbsAssingArray[rowid];
      PbsAssignData.delPbsAssign(pbsAssing);
      refreshData();
      AssignmentsPanel.instance.updateUI();
    }
  }

  public int getRowCount() {
    if (pbsAssingArray != null) {
      return pbsAssingArray.length;
    }
    else {
      return 0;
    }
  }

  public int getColumnCount() {
    return 4;
  }

  public String getColumnName(int columnIndex) {
    switch (columnIndex) {
      case 0:
        return "Title";
      case 1:
        return "Product Category";
      case 2:
        return "Work Standard";
      case 3:
        return "Status";
      default:
        return "";
    }

  }

  /**
   * Cells aren't editable
   */

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  /**
   * Returns an empty string when WBSTab has no account id or no Pbs matches, so a stale assignment
   * shows a blank row instead of failing.
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    String accId = WBSTab.instance.acountId;
    if (accId == null) {
      return "";
    }
    PbsAssignData nowP = pbsAssingArray[rowIndex];
    Pbs aPbs = Pbs.getPbsByPbsID(accId, nowP.getPbsID());
    if (aPbs == null) {
      return "";
    }
    switch (columnIndex) {
      case 0:
        return aPbs.getTitle() != null ? aPbs.getTitle() : "";
      case 1:
        return aPbs.getCategoryName() != null ? aPbs.getCategoryName() : "";
      case 2:
        return aPbs.getWorkStandard() != null ? aPbs.getWorkStandard() : "";
      case 3:
        return aPbs.getStatusName() != null ? aPbs.getStatusName() : "";
      default:
        return "";
    }

  }

}
