/*
 * Table model listing the PBS assignments of one activity, with columns for the PBS title,
 * category, work standard and status. Assignments are fetched by activity id into pbsAssignVec.
 * Entries flagged deleted are then dropped to form pbsAssingArray, and the table is notified. Add
 * and delete write through PbsAssignData and then repeat that refresh. Each cell looks up its Pbs
 * again from the current account id held in PmsTool's store map.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.pbs.AssignmentsPanel;
import com.ixnetra.essp.pms.pbs.Pbs;
import com.ixnetra.essp.pms.pbs.PbsAssignData;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class ActivityPBSTableModel extends AbstractTableModel
{
    private String activityID;

    Vector pbsAssignVec;//本次获取的所有数据的vector
    PbsAssignData[] pbsAssingArray;//去除标记为删除的数据后的数组

    /**
     * A null id clears the rows without changing the stored activityID or fetching anything; any
     * other id is stored and loaded at once.
     */
    public void setActivityID(String activityID)
    {
        if (activityID == null)
        {
            pbsAssingArray = new PbsAssignData[0];
            fireTableDataChanged();
            return;
        }
        this.activityID = activityID;
        refreshData();
    }

    /**
     * Keeps input order: for three records whose second is flagged deleted, the result holds the
     * first and third at indexes 0 and 1. A null vector yields null, which getRowCount counts as
     * zero rows; a vector with nothing left yields an empty array.
     */
    public PbsAssignData[] transVecToArray(Vector allV)
    {
        if (allV != null)
        {
            Vector logV = new Vector();
            for (int i = 0; i < allV.size(); i++)
            {
                PbsAssignData bulog = (PbsAssignData) allV.get(i);
                if (!bulog.isIsDeleted())
                    logV.add(bulog);//去除标记为删除的数据
            }
            if (logV.size() > 0)
            {
                PbsAssignData[] budgArray = new PbsAssignData[logV.size()];
                for (int i = 0; i < logV.size(); i++)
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

    public void refreshData()
    {
        pbsAssignVec  = PbsAssignData.getPbsAssignDataByActivityId(activityID);//获取数据
         pbsAssingArray =transVecToArray(pbsAssignVec);
        this.fireTableDataChanged();//通知所有表格显示刷新
    }

    /**
     * Stores the assignment, reloads the rows for the current activity, then repaints the
     * assignments panel of the PBS module.
     */
    public void addPbsAssingData(PbsAssignData newPbsAssignData)
    {
        PbsAssignData.addPbsAssign(newPbsAssignData);
        refreshData();
        AssignmentsPanel.instance.updateUI();
    }

    public void deleteRow(int rowid)
    {
        int rtn = JOptionPane.showConfirmDialog(ActivityTab.instance, "Are you sure to delete?", "ESSP", JOptionPane.OK_CANCEL_OPTION);
        // The dialog offers OK and Cancel, and Swing's OK_OPTION has the same value as YES_OPTION,
        // so this branch runs on OK.
        if (rtn == JOptionPane.YES_OPTION)
        {
            // rowid must index the filtered array the table shows; the record is taken before
            // refreshData replaces that array.
            PbsAssignData pbsAssing = pbsAssingArray[rowid];
            PbsAssignData.delPbsAssign(pbsAssing);
            refreshData();
            AssignmentsPanel.instance.updateUI();
        }
    }


    public int getRowCount()
    {
        if (pbsAssingArray != null)
            return pbsAssingArray.length;
        else
            return 0;
    }

    public int getColumnCount()
    {
        return 4;
    }

    public String getColumnName(int columnIndex)
    {
        switch (columnIndex)
        {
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

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // Every cell is an empty string when no account is current or the PBS id does not resolve,
        // and null fields also show as empty strings.
        String accId = (String) PmsTool.instance.getStoreMap().get("PmsCurrentAccountId");
        if (accId == null)
        {
            return "";
        }
        PbsAssignData nowP=pbsAssingArray[rowIndex];
        Pbs aPbs=Pbs.getPbsByPbsID(accId,nowP.getPbsID());
        if(aPbs==null){
                return "";
        }

        switch (columnIndex)
        {
            case 0:
                return aPbs.getTitle()!=null? aPbs.getTitle():"";
            case 1:
                return aPbs.getCategoryName()!=null? aPbs.getCategoryName():"";
            case 2:
                return aPbs.getWorkStandard()!=null? aPbs.getWorkStandard():"";
            case 3:
                return aPbs.getStatusName()!=null? aPbs.getStatusName():"";
           default:
                return "";
        }
    }

}
