/*
 * Read-only table of budget change log entries, loaded in the constructor from SqlBdgBreak for a
 * date range and subject. The history column is prefixed with the currency symbol that
 * SystemParamters returns for the given currency code.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import com.ixnetra.essp.ebs.SystemParamters;
import com.ixnetra.essp.ebs.budgetcost.LogData;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelBdgBreakLog extends AbstractTableModel {

    private Vector logList = new Vector();
    /**
     * getColumnCount returns the number of these titles.
     */
    private String[] title = {
        "Change Date", "Budget Date", "Subject","Budget History"};
    private String moneySymbol = "";
    /**
     * Starts with an empty list and an empty currency symbol, and setlogList can supply rows
     * later.
     */
    public TableModelBdgBreakLog() {
    }

    public TableModelBdgBreakLog(String dateFrom, String dateTo, String subjectId,String currencyCode) throws java.lang.Exception{
        this.logList = SqlBdgBreak.getLogList(dateFrom, dateTo, subjectId);
        moneySymbol = SystemParamters.getCurrencyTokenByCurrencyCode(currencyCode);
    }

    public int getRowCount() {
        return logList.size();
    }

    public int getColumnCount() {
        return title.length;
    }

    public String getColumnName(int col) {
        return title[col];
    }

    public Class getColumnClass(int col) {
        return String.class;
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public Object getValueAt(int row, int col) {
        LogData logData = (LogData) this.logList.get(row);
        switch (col) {
        case 0:
            // Concatenating with "" turns each value into text, so a null shows as the word null.
            return logData.getDate() + "";
        case 1:
            return logData.getSubjectDate() + "";
        case 2:
            return logData.getSubjectname() + "";
        case 3:
            // The symbol is placed directly in front of the history text.
            return moneySymbol + logData.getBugdethistory();
        case 4:
            return new Double(logData.getChangecost());
        default:
            return "";
        }
    }

    public void setValueAt(Object value, int row, int col) {
    }

    public void setlogList(Vector logList) {
        // Ignores a null list and keeps the current rows.
        if (logList != null)
            this.logList = logList;
    }

    public Vector getlogList() {
        return this.logList;
    }
}
