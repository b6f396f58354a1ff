/*
 * Read-only Swing table model listing the activities that sit directly under one WBS node. setVec
 * filters a flat activity list by parent id, copies each match into a WbsActivityData row and
 * swaps in the new row vector. getRowCount and getValueAt then read that vector, and each cell
 * comes from the row's own getValue for the column.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.pms.activity.ActivityTreeNode;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class WbsActivityTabModel extends DefaultTableModel {

    /**
     * Holds WbsActivityData rows, not activity nodes; setVec replaces this vector instead of
     * changing it in place.
     */
    public  Vector activityVector = new Vector();
    private int height = 0;
    private int index = -1;
    Wbs wbs = new Wbs();

    /**
     * Keeps only nodes whose parent id equals the WBS id, in input order, and leaves the given
     * vector unchanged. Five nodes with two children of this WBS give a two-row table.
     */
    public void setVec(Vector allActivityVec,Wbs wbs) {
        this.wbs =wbs ;
        Vector valicActivityVec = new Vector();
        for (int i = 0; i < allActivityVec.size(); i ++) {
            ActivityTreeNode  theActivity = (ActivityTreeNode )allActivityVec.get(i);
            if(theActivity.getParentId().equals(this.wbs.getWbsID())){
                WbsActivityData ad = new WbsActivityData();
                ad.id = theActivity.getTaskId();
                ad.name = theActivity.getTaskName();
                ad.status = theActivity.getState();
                ad.weight = theActivity.getEst();
                ad.manager = theActivity.getManager();
                valicActivityVec.add(ad);
            }
        }
        this.activityVector = valicActivityVec;
    }

    public int getRowCount() {
        // A null vector gives zero rows; this also covers calls made before field initializers
        // run, such as from the superclass constructor.
        if (activityVector == null) {
            return 0;
        } else {
            return activityVector.size();
        }
    }

    public int getColumnCount() {
        return 5;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Indexes past 4 fall to the default, so column 7 is named "Default7".
     */
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "Activity Name";
            case 1:
                return "Activity Id";
            case 2:
                return "Manager";
            case 3:
                return "Status";
            case 4:
                return "Weight";
            default:
                return "Default" + columnIndex;
        }
    }

    /**
     * Every cell is read-only.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        WbsActivityData result = null;
        if (activityVector!=null && rowIndex < activityVector.size()) {
            try {
                result = (WbsActivityData) activityVector.get(rowIndex);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result.getValue(columnIndex);
    }
}
