/*
 * Lists budget change log entries for one account and period as a read-only table. The entries are
 * loaded through DataSearch.getLogListFromDB when the model is built and can later be replaced
 * with setlogList. The constructor also stores the account's currency symbol in moneySymbol.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.SystemParamters;

import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelBdgLog extends AbstractTableModel {

    private String moneySymbol = "";
    private String accountid = "";
    private Vector logList = new Vector();
    private String title[] = {"Change Date", "Budget Date", "Subject",
                "Budget History"
    };
    NumberFormat nf = NumberFormat.getInstance();

    public TableModelBdgLog(String accountid, String periodid) throws Exception {
        this.accountid = accountid;
        // A null account id leaves the list empty and the symbol blank; an unknown account still
        // loads its log but keeps the blank symbol.
        if (accountid != null) {
            Account acs = Account.getAccountById(accountid);
            if (acs != null) {
                this.moneySymbol = SystemParamters.getCurrencyTokenByCurrencyCode(acs.
                    getCurrency());
            }
            this.logList = DataSearch.getLogListFromDB(accountid, periodid);
        }
    }

    public int getRowCount() {
        return this.logList.size();
    }

    public int getColumnCount() {
        // Four titles give four columns.
        return this.title.length;
    }

    public String getColumnName(int t_columnIndex) {
        return this.title[t_columnIndex];
    }

    /**
     * Every index, including ones past the titles, reports String.
     */
    public Class getColumnClass(int t_columnIndex) {
        switch (t_columnIndex) {
        case 0:
            return String.class;
        case 1:
            return String.class;
        case 2:
            return String.class;
        case 3:
            return String.class;
        case 4:
            return String.class;
        default:
            return String.class;
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {

        return false;
    }

    /**
     * Dates and subject name are turned into text, while the history column is returned as a
     * Double.
     */
    public Object getValueAt(int t_rowIndex, int t_columnIndex) {
        LogData t_logdata = (LogData) this.logList.get(t_rowIndex);
        switch (t_columnIndex) {
        case 0:
            return t_logdata.getDate() + "";

        case 1:
            return t_logdata.getSubjectDate() + "";

        case 2:
            return t_logdata.getSubjectname() + "";

        case 3:
            return new Double(t_logdata.getBugdethistory());
        case 4:
            return new Double(t_logdata.getChangecost());

        }
        return "";
    }

    public void setValueAt(Object value, int row, int col) {
    }

    public void setlogList(Vector logList) {
        // A null list is ignored, so the model always holds a list.
        if (logList != null)
            this.logList = logList;
    }

    public Vector getlogList() {
        return logList;
    }

}
