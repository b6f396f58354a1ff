/*
 * Read-only table of a user's sales issues with six columns. The constructor loads the issues
 * through SalesIssue.loadSalesIssue, bypassing the per-user cache. Each cell is read by its
 * column's key from the issue's property map.
 */
package com.ixnetra.essp.orgcoll.sales;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SalesIssueTableModel extends AbstractTableModel {
    SalesIssue[] datas;
    String[] colNames ={"Issue","Account","Opportunity","Activity","Status","Priority"};
    Vector colProps;
    Vector fullColNames;
    Vector fullColProps;

    public SalesIssueTableModel(String userId){
        datas = SalesIssue.loadSalesIssue(userId);
        colProps = new Vector();
        colProps.clear();
        // Order must match colNames: issue, account, opportunity, activity, status, priority.
        colProps.add("ISSUE_NAME");
        colProps.add("ACCOUNT_NAME");
        colProps.add("WBS_NAME");
        colProps.add("ACTIVITY_NAME");
        colProps.add("ISSUE_STATUS");
        colProps.add("ISSUE_PRIORITY");
    }

    public void add() {
    }

    public SalesIssue getData(int row) {
        return datas[row];
    }

    public int getRowCount() {
        if (datas != null) {
            return datas.length;
        } else {
            return 0;
        }
    }

    public int getColumnCount() {
        if (colNames != null) {
            return colNames.length;
        } else {
            return 0;
        }
    }

    public String getColumnName(int index) {
        return colNames[index];
    }

    /**
     * getProp returns "" for absent values, so empty cells show blank rather than null.
     */
    public Object getValueAt(int row, int col) {
        return datas[row].getProp((String) colProps.get(col));
    }
}
