/*
 * Backs an editable JTable of notes for one issue, with columns name, date and note text. The
 * constructor loads the issue's notes straight from the server, skipping the cache. Rows can be
 * added with the current user and today's date, or removed by index, and only the note text is
 * editable. save then writes the whole working array back to the server.
 */
package com.ixnetra.essp.orgcoll.sales;

import client.framework.common.Global;

import com.ixnetra.essp.common.SavableUtil;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SalesIssueNoteTableModel extends AbstractTableModel {
    SalesIssueNote[] datas;
    /**
     * Loaded separately from datas, so edits to datas do not change it until save points it at the
     * working array.
     */
    SalesIssueNote[] originalDatas;
    private String issueId;
    private String userId;
    /**
     * Display headers; colProps lists the map keys for the same column positions, so the two must
     * stay in step.
     */
    String[] colNames ={"Name","Date","Note"};

    Vector colProps;
    Vector fullColNames;
    Vector fullColProps;

    /**
     * Loads the notes twice to get two independent arrays of separate note objects.
     */
    public SalesIssueNoteTableModel(String issueId_p,String userId_p){
        userId = userId_p;
        issueId = issueId_p;
        datas = SalesIssueNote.loadSalesIssueNote(issueId);
        originalDatas = SalesIssueNote.loadSalesIssueNote(issueId);
        colProps = new Vector();
        colProps.clear();
        colProps.add("PNAME");
        colProps.add("NOTE_DATE");
        colProps.add("NOTE");
    }

    /**
     * Runs one server query each time it is called; row 1 is the first data row after the header,
     * and if no employee matches, the exception is printed and "" is returned.
     */
    public String getUserName() {
        String user = "";
        String sql = "select name from essp_hr_employee_main_t where code=?";
        Object[] conds = new Object[] {userId};
        try {
            Vector ret = SavableUtil.queryFromServer(Global.appRoot, sql,
                    conds);
            Object[] data = (Object[]) ret.get(1);
            user = (String) data[0];
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return user;
    }

    /**
     * A new note gets the user's name for display, the current date, empty text, this issue's id
     * and the user's code in NAME, which save writes back.
     */
    public void insertOneRow() {
        Vector keyset = new Vector();
        keyset.add("PNAME");
        keyset.add("NOTE_DATE");
        keyset.add("NOTE");
        keyset.add("ISSUE_ID");
        keyset.add("NAME");
        Date cDateTime = new Date();
        // Values follow the keyset order one by one; the Date is turned into yyyy-MM-dd text by
        // the SalesIssueNote constructor.
        Object[] values = new Object[] {getUserName(),cDateTime,"",issueId,userId};
        SalesIssueNote salesIssueNote = new SalesIssueNote(keyset,values);
        // Grows the array by one and puts the new note last, then notifies the table to redraw all
        // rows.
        SalesIssueNote[] newDatas = new SalesIssueNote [datas.length + 1];
        System.arraycopy(datas,0,newDatas,0,datas.length);
        datas = newDatas;
        datas[datas.length-1] = salesIssueNote;
        fireTableDataChanged();
    }

    /**
     * A row of -1 (no selection) is ignored; any other row must be within 0 to length-1.
     */
    public void deleteOneRow(int row) {
        if (row!=-1) {
            SalesIssueNote[] newDatas = new SalesIssueNote [datas.length -1];
            System.arraycopy(datas,0,newDatas,0,row);
            // Copies the rows after the removed one down by one place. Removing row 1 of 3 copies
            // row 0, then copies row 2 into position 1.
            System.arraycopy(datas,row+1,newDatas,row,datas.length - row - 1);
            datas = newDatas;
            fireTableDataChanged();
        }
    }

    /**
     * Replaces the stored notes wholesale: it deletes every note of the issue, then inserts each
     * row in current order. Each statement is sent on its own, and a failing row is printed and
     * skipped; a failed delete ends the save before any insert.
     */
    public void save() {
        {
            String sql = "delete from essp_sys_issue_note_t where ISSUE_ID = ?";
            Object[] conds = new Object[] {issueId};
            try {
                SavableUtil.updateToServer(Global.appRoot, sql,
                                           conds);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        for (int i = 0; i<datas.length;i++) {
            String sql =
                    "insert into essp_sys_issue_note_t (ISSUE_ID, NAME, NOTE_DATE, NOTE) values (?,?,?,?)";
            java.text.DateFormat dateFormat = new java.text.SimpleDateFormat(
                    "yyyy-MM-dd");
            try {
                // ISSUE_ID goes through toString because loaded rows hold the database's type
                // while new rows hold a String.
                Object[] conds = new Object[] {
                        (datas[i].props.get("ISSUE_ID")).toString(),
                        datas[i].props.get("NAME"),
                        dateFormat.parse((String) datas[i].getProp("NOTE_DATE")),
                        datas[i].getProp("NOTE")};
                SavableUtil.updateToServer(Global.appRoot, sql,
                                           conds);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Shares the working array rather than copying it, so later edits also show through
        // originalDatas.
        originalDatas = datas;
    }


    public SalesIssueNote getData(int row) {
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
     * colProps maps the column index to a map key; getProp turns missing values into "".
     */
    public Object getValueAt(int row, int col) {
        return datas[row].getProp((String) colProps.get(col));
    }

    /**
     * Always writes NOTE whatever col is, which matches isCellEditable allowing only column 2.
     */
    public void setValueAt(Object value, int row, int col) {
        datas[row].props.put("NOTE", value.toString());
    }

    /**
     * Column 2 is the note text; name and date are fixed once a row exists.
     */
    public boolean isCellEditable(int row, int col) {
        if (col == 2) {
            return true;
        } else {
            return false;
        }
    }
}
