/*
 * Supplies the defect change log table for one activity. Its rows are the activity's non-deleted
 * ActivityDefectLog entries, reloaded by refreshData whenever the activity is set or a row is
 * added or deleted. Column 0 shows a 1-based row number, and columns 1 to 3 read and write the
 * entry through get and set with the same index. Editing the Number column, or confirming a
 * delete, sums the amounts and sets the activity's current defect to original plus that sum. It
 * then writes current and unallocated into DefectLogTab.instance, so a panel must have been built
 * first.
 */
package com.ixnetra.essp.pms.activity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class DefectTabModel extends AbstractTableModel {
    private ActivityDefectData activity;
    TreeMap DefectLogMap;
    /**
     * Rows shown, in the map's key order. The array is empty when no activity is set, and null
     * when the log lookup returned null.
     */
    ActivityDefectLog[] DefectLogArray;
    NumberFormat nf = NumberFormat.getInstance();


    public void setActivity(ActivityDefectData activity) {
        this.activity = activity;
        refreshData();
    }

    /**
     * 将ActivityDefectLog的collection转换为ActivityDefectLog的数组
     * @param map collection
     * @return ActivityDefectLog[]
     */
    public ActivityDefectLog[] transMapToArray(TreeMap map) {
        // A null map yields null, which getRowCount treats as zero rows. Deleted entries are
        // skipped, so a map holding only deleted entries gives an empty array.
        if (map != null) {
            Vector logV = new Vector();
            Iterator iter = map.values().iterator();

            while (iter.hasNext()) {
                ActivityDefectLog bulog = (ActivityDefectLog)iter.next();
                if (!bulog.isDeleted()) {
                    logV.add(bulog);
                }
            }

            if (logV.size() > 0) {
                ActivityDefectLog[] budgArray = new ActivityDefectLog[logV.
                        size()];
                for (int i = 0; i < logV.size(); i++) {
                    budgArray[i] = (ActivityDefectLog)logV.get(i);
                }
                return budgArray;
            } else {
                return new ActivityDefectLog[0];
            }
        } else {
            return null;
        }
    }

    /**
     * Column names; their indexes match those passed to ActivityDefectLog.get and set.
     */
    String[] columns = {"No.", "Date", "Number", "Reason"};

    public DefectTabModel() {
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);
    }

    public int getRowCount() {
        if (DefectLogArray != null) {
            return DefectLogArray.length;
        } else {
            return 0;
        }
    }

    public int getColumnCount() {
        return columns.length;
    }

    public String getColumnName(int columnIndex) {
        return columns[columnIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == 0 ) {
            return false;
        }
        return true;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            // Row numbers come from the row's position, so they renumber after a delete.
            return Integer.toString(rowIndex + 1);
        }
        else if (DefectLogArray != null) {

            ActivityDefectLog rowData = DefectLogArray[rowIndex];
            return rowData.get(columnIndex);
        }
        else{
            return "";
        }
    }

    //对于每个单元格宗数字的校验....
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // With no loaded rows, the value goes into a new entry that the model does not hold.
        ActivityDefectLog rowData = new ActivityDefectLog();
        if (DefectLogArray != null) {
            rowData = DefectLogArray[rowIndex];
        }

        Object oldValue = rowData.get(columnIndex);
        // Null or empty input is stored as "0".
        Object value = (aValue == null) || aValue.toString().equals("") ? "0" :
                       aValue;

        //将DefectLogArray合计,加上原始缺陷即是currentbudget
        if (columnIndex == 2) {
            try {
                Double.parseDouble(value + "");
                ActivityTab.isNeedToStatDefect = true;
                String sumOfamount = sum(oldValue, value);
                activity.sumOfactivityDefectLogAmount =
                        (sumOfamount == null) ? "0" : sumOfamount;
                String currentDefect = (Float.parseFloat(activity.
                                                         getOriginal_defect()) +
                                        Float.parseFloat(activity.
                        sumOfactivityDefectLogAmount)) + "";
                String unallocatedDefect = (Float.parseFloat(currentDefect) -
                                            Float.parseFloat(activity.
                        getDistribute_defect())) + "";
                activity.setCurrent_defect(currentDefect);
                DefectLogTab.instance.currentDefect.setValue(nf.format(nf.parse(
                        (currentDefect != null) ? currentDefect : "")));
                DefectLogTab.instance.unallocatedDefect.setValue(nf.format(nf.
                        parse((unallocatedDefect != null) ? unallocatedDefect : "0")));
                DefectLogTab.instance.updateUI();
                // Queues the activity shown in the panel, once, for saving.
                DefectLogTab.instance.activity.setIsChanged(true);
                    if (!ActivityDefectData.updateActivityVector.contains(
                            DefectLogTab.instance.activity)) {
                        ActivityDefectData.updateActivityVector.
                                add(DefectLogTab.instance.
                                    activity);
                    }

            }
            catch (Exception ex) {
                // A non-numeric entry restores the old value, which is still written back below.
                value = oldValue;
                JOptionPane.showMessageDialog(ActivityTab.instance,
                                             "Must input a number!", "ESSP",
                                             JOptionPane.ERROR_MESSAGE);
            }
        }
        rowData.set(columnIndex, value);
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    /**
     * 计算合计值
     * @param oldValue Object
     * @param newValue Object
     * @return String
     */
    public  String sum(Object oldValue,Object newValue) {
        // Totals every row's amount, then replaces old with new; passing "0" and "0" returns the
        // plain total. Any amount that is not a number throws.
        float old=Float.parseFloat(oldValue.toString());
        float newf=Float.parseFloat(newValue.toString());
        String sumStr = "0";
        float sum = Float.parseFloat("0");
        float item = Float.parseFloat("0");
        for (int i = 0; i < DefectLogArray.length; i++) {
            ActivityDefectLog bulog = new ActivityDefectLog();
            bulog=DefectLogArray[i];
            item = Float.parseFloat(bulog.getAmount()+"");
            sum = sum + item;
        }
        sum=sum-old+newf;
        sumStr = (sum) + "";
        return sumStr;
    }



    public static void main(String[] args) {
        new DefectTabModel();
    }

    public void refreshData() {
        // A null activity gives an empty table without any lookup.
        if (activity == null) {
            DefectLogArray = new ActivityDefectLog[0];
            fireTableDataChanged();
        } else {
            DefectLogMap = ActivityDefectLog.getDefectLogsByactivityID(activity.
                    getActivityID());
            DefectLogArray = transMapToArray(DefectLogMap);
            fireTableDataChanged();
        }
    }

    public void addEmpty() {
        // Requires an activity to be set; the new entry only shows once refreshData reloads.
        ActivityDefectLog.addDefectLog(activity);
        refreshData();
    }

    public void deleteRow(int rowid) {
        // Only OK deletes. refreshData runs first, so the sum covers just the remaining rows:
        // deleting 5 from 2, 5 and 3 leaves 5, and original 4 then gives current 9.
        int rtn = JOptionPane.showConfirmDialog(ActivityTab.instance,
                "Are you sure to delete?", "ESSP",
                JOptionPane.OK_CANCEL_OPTION);
        if (rtn == JOptionPane.OK_OPTION) {
            ActivityDefectLog buLog = DefectLogArray[rowid];
            ActivityDefectLog.delDefectLog(activity, buLog);
            refreshData();
            //删除后对表头进行update显示.
            ActivityTab.isNeedToStatDefect = true;
            String sumOfamount = sum("0","0");
            activity.sumOfactivityDefectLogAmount =
                    (sumOfamount == null) ? "0" : sumOfamount;
            String currentDefect = (Float.parseFloat(activity.
                                                     getOriginal_defect()) +
                                    Float.parseFloat(activity.
                    sumOfactivityDefectLogAmount)) + "";
            String unallocatedDefect = (Float.parseFloat(currentDefect) -
                                        Float.parseFloat(activity.
                    getDistribute_defect())) + "";
            activity.setCurrent_defect(currentDefect);
            
            try {
                DefectLogTab.instance.currentDefect.setValue(nf.format(nf.parse(
                        (currentDefect != null) ? currentDefect : "")));
                DefectLogTab.instance.unallocatedDefect.setValue(nf.format(nf.
                        parse((unallocatedDefect != null) ? unallocatedDefect : "0")));
            }
            catch (ParseException ex) {
            }
            DefectLogTab.instance.updateUI();
        }
    }

}
