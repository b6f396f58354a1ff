/*
 * Supplies a read-only four-column table of the assignments of one Pbs, showing WBS code and name
 * and activity ID and name. Setting a Pbs, adding an assignment or deleting one each reload the
 * rows through refreshData, which fetches by Pbs ID, drops deleted entries and fires a full data
 * change. Add and delete then refresh the static AssignmentsPanel instance, so that panel must
 * already have been built.
 */
package com.ixnetra.essp.pms.pbs;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class AssignTableModel extends AbstractTableModel
{
  private Pbs pbs;
  Vector pbsAssignVec;
  PbsAssignData[] pbsAssingArray;



  public void setPbs(Pbs pbs)
  {
    this.pbs = pbs;
    refreshData();
  }

  /**
   * Keeps only entries not marked deleted, in their original order; a null vector yields null,
   * which getRowCount reports as zero rows, while a vector with nothing live yields an empty
   * array.
   */
  public PbsAssignData[] transVecToArray(Vector allV)
  {
    if(allV != null)
    {
      Vector logV = new Vector();
      for(int i = 0; i < allV.size(); i++)
      {
        PbsAssignData bulog = (PbsAssignData) allV.get(i);
        if(!bulog.isIsDeleted())
        {
          logV.add(bulog);
        }
      }
      if(logV.size() > 0)
      {
        PbsAssignData[] budgArray = new PbsAssignData[logV.size()];
        for(int i = 0; i < logV.size(); i++)
        {
          budgArray[i] = (PbsAssignData) logV.get(i);
        }
        return budgArray;
      }
      else
      {
        return new PbsAssignData[0];
      }
    }
    else
    {
      return null;
    }

  }

  public static void main(String[] args)
  {
  }

  /**
   * setPbs must have run first, since this reads the ID from the current pbs.
   */
  public void refreshData()
  {
    pbsAssignVec = PbsAssignData.getPbsAssignDataVecByPbsID(pbs.getPbsId());
    pbsAssingArray = transVecToArray(pbsAssignVec);
    this.fireTableDataChanged();
  }

  public void addPbsAssingData(PbsAssignData newPbsAssignData)
  {
    PbsAssignData.addPbsAssign(newPbsAssignData);
    refreshData();
    AssignmentsPanel.instance.updateUI();
  }
  
  public void deleteRow(int rowid){
	  // With OK_CANCEL_OPTION, pressing OK returns OK_OPTION, which shares the value 0 with
	  // YES_OPTION, so the check passes on OK.
	  int rtn = JOptionPane.showConfirmDialog(PBSTab.instance,"Are you sure to delete?","ESSP",JOptionPane.OK_CANCEL_OPTION);
	  if(rtn == JOptionPane.YES_OPTION){
		  // rowid indexes the array built by the last refresh, so it must be a row from the data
		  // currently shown.
		  PbsAssignData pbsAssing=pbsAssingArray[rowid];
		  PbsAssignData.delPbsAssign(pbsAssing);
		  refreshData();
		  AssignmentsPanel.instance.updateUI();
	  }
  }

  public int getRowCount()
  {
    if(pbsAssingArray != null)
    {
      return pbsAssingArray.length;
    }
    else
    {
      return 0;
    }
  }

  public int getColumnCount()
  {
    return 4;
  }


  public String getColumnName(int columnIndex)
  {
    switch(columnIndex)
    {
      case 0:
        return "WBS Code";

      case 1:
        return "WBS Name";

      case 2:
        return "Activity ID";

      case 3:
        return "Activity Name";

      default:
        return "";
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return false;
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    PbsAssignData nowP = pbsAssingArray[rowIndex];
    switch(columnIndex)
    {
      case 0:
        return nowP.getWbsCode() != null ? nowP.getWbsCode() : "";

      case 1:
        return nowP.getWbsName() != null ? nowP.getWbsName() : "";

      case 2:
        return nowP.getActivityCode() != null ? nowP.getActivityCode() : "";

      case 3:
        return nowP.getActivityName() != null ? nowP.getActivityName() : "";
      default:
        return "";
    }
  }

}
