/*
 * Loads and stores the list of employee ids that one user has chosen to show, kept as a single
 * delimited string in ESSP_ADMIN_ATTEND_SHOW. The constructor calls load, which splits the stored
 * text into a Vector without duplicates and sets newInst when the user has no row yet. Callers
 * edit the Vector returned by getData, and save joins it with "; " and then inserts or updates
 * according to newInst. The changed flag is only stored and returned in this class.
 */
package com.ixnetra.essp.attemgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;

import java.util.StringTokenizer;
import java.util.Vector;

public class UserShow {

    private Vector data; //Vector<String>
    private boolean newInst;
    private String userId;
    private boolean changed;
    private boolean loadFailed;

    public UserShow(String userId) {
        this.userId = userId;
        try {
            // A failed load leaves an empty list, and save then refuses to write so the
            // stored row is kept.
            data = load(userId);
        }catch (Exception ex) {
            data = new Vector();
            loadFailed = true;
        }
    }

    protected Vector load(String userId) throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql = "select SHOW_EMPS from ESSP_ADMIN_ATTEND_SHOW "
                + "where USER_ID = ? ";
        Object[] para = new Object[]{userId};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector)vData.get(0);

        Vector aList = new Vector();
        // A size of 1 means the result holds only the header, so there is no row and the first
        // save must insert. If there are several rows, their ids are merged into one list.
        if (vData.size() == 1) {
            newInst = true;
        }
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[])vData.get(i);
            if (rowData[0] != null) {
                parserEmps(aList, (String)rowData[0]);
            }
         }
         return aList;
    }

    private void parserEmps(Vector aList, String emps) {
        // Splits on semicolon, comma and space. StringTokenizer skips empty tokens, and a repeated
        // id keeps only its first position, so "A; B,A" gives [A, B].
        StringTokenizer tok = new StringTokenizer(emps, ";, ");
        while (tok.hasMoreTokens()) {
            String aEmpId = tok.nextToken();
            if (aList.contains(aEmpId)) continue;
            aList.add(aEmpId);
        }
    }

    public void save() throws Exception{
        if (loadFailed) {
            throw new Exception("Show list was not loaded for user " + userId);
        }
        String serverUrl = AccountGroup.getDefServerUrl();
        // The list is joined with "; ", which parserEmps splits on again when it loads the text,
        // so the list comes back the same.
        String emps = getEmpsStr();

        String sql;
        Object[] para;
        if (newInst) {
            sql = "insert into  ESSP_ADMIN_ATTEND_SHOW"
                  + " ( USER_ID, SHOW_EMPS) "
                  + "values ( ?, ? ) ";

            para = new Object[]{userId,  emps};
        }else {
            sql = " update ESSP_ADMIN_ATTEND_SHOW set "
                  + "SHOW_EMPS = ? "
                  + " where USER_ID = ?";
            para = new Object[]{emps  , userId};
        }
        SavableUtil.updateToServer(serverUrl, sql, para);

        newInst = false;
    }

    /**
     * For example, [A, B] gives "A; B", and an empty list gives an empty string.
     */
    private String getEmpsStr() {
        StringBuffer buf = new StringBuffer(1000);
        for(int i = 0; i < data.size(); i ++) {
            if(i != 0)
                buf.append("; ");
            String aEmp = (String) data.get(i);
            buf.append(aEmp);
        }

        return buf.toString();
    }

    public Vector getData() {
        return data;
    }

    protected void setData(Vector data) {
        this.data = data;
    }

    public boolean isNewInst() {
        return newInst;
    }

    public void setNewInst(boolean newInst) {
        this.newInst = newInst;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public String getUserId() {
        return userId;
    }

    protected void setUserId(String userId) {
        this.userId = userId;
    }
}
