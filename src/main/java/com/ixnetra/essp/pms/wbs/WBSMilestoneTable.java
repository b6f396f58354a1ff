/*
 * Table model for the milestones of one Wbs, where each row is a WbsMilestoneData read and written
 * by column index. setWbs loads the rows through WbsMilestoneData, and every later refresh, add or
 * delete uses that Wbs, so setWbs must come first. Edits check the milestone name and the weight.
 * A change of weight or completion recomputes the weighted completion percentage shown in
 * WBSMilestone.instance. Add, delete and move change the shared values vector, renumber order
 * numbers where needed and notify the table.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.treetable.DefaultDataObject;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;


public  class WBSMilestoneTable extends DefaultTableModel {

    private Wbs wbs;
    /**
     * Stores the Wbs and reloads its milestones at once, so the table always shows the Wbs set
     * last.
     */
    public void setWbs (Wbs wbs){
        this.wbs = wbs;
        refreshData();
    }

    /**
     * Every milestone fetched for the Wbs; values holds the subset that getValidMilestoneVector
     * keeps, and only that subset is shown and edited.
     */
    Vector allMilestone = new Vector();
    Vector values = new Vector();

    public int getRowCount() {
        if (values != null) {
            return values.size();
        } else {
            return 0;
        }
    }

    public int getColumnCount() {
        return 4;
    }

    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:{
                return "WBS Milestone";
            }
            case 1:{
                return "Weight";
            }
            case 2:{
                return "Completed";
            }
            case 3:{
                return "Note";
            }
            default:{
                return "test" + columnIndex;
            }
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }

    /**
     * The column index goes straight to WbsMilestoneData.get, so columns 0 to 3 must match that
     * class's field order.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (values != null) {
            WbsMilestoneData milestone = (WbsMilestoneData) values.get(rowIndex);
            return milestone.get(columnIndex);
        } else {
            return "";
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (values != null) {

            Object value = aValue;
            WbsMilestoneData milestone = (WbsMilestoneData) values.get(rowIndex);

            // An empty or blank name is refused: the old name is written back and an error dialog
            // is shown.
            if (columnIndex == 0) {
                Object oldvalue = milestone.get(columnIndex);

                if (value == null || value.toString().trim().equals("")) {
                    value = oldvalue;
                    JOptionPane.showMessageDialog(WBSTab.instance, "Milestone field cannot be empty!", "ESSP", JOptionPane.ERROR_MESSAGE);
                }
            }

            // A weight that Float.parseFloat cannot read, such as "abc", is replaced by the old
            // weight, so the weight column only holds parseable text.
            if (columnIndex == 1) {
                Object oldvalue = milestone.get(columnIndex);
                try {
                    Float.parseFloat(value.toString());
                } catch (NumberFormatException ex) {
                    value = oldvalue;
                    JOptionPane.showMessageDialog(WBSTab.instance, "Must input a number!", "ESSP", JOptionPane.ERROR_MESSAGE);
                }

            }




            // This write happens even after a refused value, because value then holds the old
            // value, which leaves the row unchanged.
            milestone.set(columnIndex, value);

            // Weight and completion are the only inputs to the percentage, so only those two
            // columns trigger a recompute.
            if ((columnIndex == 1) || (columnIndex == 2)) {
                resetCompletedPercentage();
            }

        }
    }

    /**
     * Completion is weighted: with weights 2 and 3 and only the second completed, sum is 5 and
     * completed is 3, which gives 0.6 and shows "60%". A null weight counts as 0, and a zero total
     * shows "0%" instead of dividing by zero.
     */
    public void resetCompletedPercentage() {
        float sum = Float.parseFloat("0");
        float completed = Float.parseFloat("0");

        for (int i = 0; i < values.size(); i++) {
            WbsMilestoneData milestone = (WbsMilestoneData) values.get(i);
            sum += Float.parseFloat(milestone.getWeight() != null ? ( milestone.getWeight() + "") : "0");
            if (milestone.getCompleted()) {
                completed += Float.parseFloat(milestone.getWeight() != null ? ( milestone.getWeight() + "") : "0");
            }
        }

        if (sum != 0.0f) {
            completed = completed / sum;
        } else {
            completed = 0.0f;
        }

        String completedText = Math.round(completed * 100) + "";
        WBSMilestone.instance.textEditorMilestone.setValue(completedText + "%");

        WBSMilestone.instance.updateUI();
    }

    /**
     * Takes the rows from the "Milestone" entry of the map held by the tree's selected row.
     * Listeners are not notified here.
     */
    public void loadData() {
        DefaultDataObject obj = (DefaultDataObject)  WBSTree.instance.TreeTable.getSelectData();
        Object userObj = obj.getUserObject();
        if (userObj != null){
            HashMap map = (HashMap) userObj;
            values = (Vector)map.get("Milestone");
        }

    }

    /**
     * Reads from storage through the current Wbs id, so setWbs must have been called first.
     */
    public void refreshData() {
        allMilestone = WbsMilestoneData.getWbsMilestonesByWbsId(wbs.getWbsID());
        values = WbsMilestoneData.getValidMilestoneVector(allMilestone);
        super.fireTableDataChanged();
    }

    /**
     * Order numbers become the row positions as text, starting at "0", so the stored order follows
     * the on-screen order.
     */
    public void resetOrderNo() {
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                WbsMilestoneData milestone = (WbsMilestoneData) values.get(i);
                milestone.setOrder_NO(i + "");
            }
        }
    }

    public void addEmpty() {
        WbsMilestoneData.addMilestone(wbs);
        refreshData();
        resetCompletedPercentage();
    }

    /**
     * Nothing changes unless the user confirms. After the delete, the rows are reloaded and
     * renumbered so order numbers run 0..n-1 with no gap, and then the percentage is recomputed.
     */
    public void deleteRow(int rowid) {
        if (values != null) {
            int result = JOptionPane.showConfirmDialog(WBSTab.instance, "Are you sure to delete?", "ESSP",
                    JOptionPane.OK_CANCEL_OPTION);
            if (result == JOptionPane.OK_OPTION) {
                WbsMilestoneData milestone = (WbsMilestoneData) values.get(rowid);
                WbsMilestoneData.delMilestone(wbs, milestone);
                refreshData();
                resetOrderNo();
                resetCompletedPercentage();

            }
        }
    }

    /**
     * Row 0 cannot move up and returns false; otherwise the row swaps with the one above it and
     * order numbers are rewritten.
     */
    public boolean upMove(int rowid) {
        if (rowid > 0) {
            Object data = values.remove(rowid);
            values.insertElementAt(data, rowid - 1);
            resetOrderNo();
            super.fireTableDataChanged();
            return true;
        } else {
            return false;
        }
    }

    public boolean downMove(int rowid) {
        // With 3 rows, rowid 1 moves to position 2, while rowid 2 is already last and returns
        // false.
        if (rowid <= getRowCount() - 2) {
            Object data = values.remove(rowid);
            values.insertElementAt(data, rowid + 1);
            resetOrderNo();
            super.fireTableDataChanged();
            return true;
        } else {
            return false;
        }
    }
}
