/*
 * Holds one note on a sales issue as a column-to-value map, with NOTE_DATE stored as a yyyy-MM-dd
 * string. loadSalesIssueNote queries the notes of one issue in date order, adding the writer's
 * employee name as PNAME. getSalesIssueNote caches each result in a static table keyed by the
 * argument.
 */
package com.ixnetra.essp.orgcoll.sales;

import client.framework.common.Global;

import com.ixnetra.essp.common.SavableUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class SalesIssueNote {
    /**
     * Cache keyed by whatever string is passed to getSalesIssueNote; entries are only added, never
     * replaced.
     */
    static Hashtable salesIssueBuf = new Hashtable();

    HashMap props = new HashMap();

    /**
     * Dates are turned into text here, so getProp and the note table show yyyy-MM-dd, and a saving
     * caller must parse that text back into a date.
     */
    public SalesIssueNote(Vector keyset_p, Object[] values_p) {
        for (int i = 0; i < values_p.length; i++) {
            String key = (String) keyset_p.get(i);
            Object value = values_p[i];
            if (key.equalsIgnoreCase("NOTE_DATE"))
                value = new SimpleDateFormat("yyyy-MM-dd").format(values_p[i]);
            props.put(key, value);
        }
    }

    public Object getProp(String prop_p) {
        if (props.get(prop_p) == null)
            return "";
        return props.get(prop_p);
    }

    public static SalesIssueNote[] getSalesIssueNote(String user_p) {
        SalesIssueNote[] salesIssueNoteBuf = (SalesIssueNote[]) salesIssueBuf
                                             .get(user_p);
        if (salesIssueNoteBuf == null) {
            salesIssueNoteBuf = loadSalesIssueNote(user_p);
            salesIssueBuf.put(user_p, salesIssueNoteBuf);
        }
        return salesIssueNoteBuf;
    }

    static SalesIssueNote[] loadSalesIssueNote(String user_p) {
        String sql =
                " select note.*, " +
                 "        (select name from essp_hr_employee_main_t where code=note.name) as PNAME " +
                 " from essp_sys_issue_note_t note " +
                 " where ISSUE_ID = ? " +
                 " order by NOTE_DATE ";
        // The argument is bound to the ISSUE_ID placeholder, so callers pass an issue id here.
        Object[] conds = new Object[] {user_p};

        try {
            Vector header = null;
            Vector ret = SavableUtil.queryFromServer(Global.appRoot, sql,
                    conds);
            header = (Vector) ret.get(0);
            // Row 0 is the header, so there is one note per remaining row; failure yields an empty
            // array.
            SalesIssueNote[] salesIssueNote = new SalesIssueNote[ret.size() - 1];
            for (int i = 1; i < ret.size(); i++) {
                Object[] issues = (Object[]) ret.get(i);
                salesIssueNote[i - 1] = new SalesIssueNote(header, issues);
            }
            return salesIssueNote;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new SalesIssueNote[0];
        }
    }
}
