/*
 * Holds one sales issue as a map from query column name to value, and loads all issues visible to
 * a user. loadSalesIssue reads every sales-type issue from the server and keeps only rows whose
 * account is among the user's account ids. It then wraps each remaining row with the header row's
 * column names. getSalesIssue caches each user's array in a static table, and the getters read
 * fixed column names from the map.
 */
package com.ixnetra.essp.orgcoll.sales;

import client.framework.common.Global;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class SalesIssue {
    /**
     * Per-user cache keyed by userId; the shown code only adds entries, so results stay fixed for
     * the life of the class.
     */
    static Hashtable salesIssueBuf = new Hashtable();
    HashMap props = new HashMap();


    /**
     * Pairs keyset_p.get(i) with values_p[i] by index; the loop runs over values_p, so keyset_p
     * needs at least as many entries.
     */
    public SalesIssue(Vector keyset_p, Object[] values_p) {
        for (int i = 0; i < values_p.length; i++) {
            String key = (String) keyset_p.get(i);
            Object value = values_p[i];
            props.put(key, value);
        }
    }

    /**
     * Turns a missing or null column into an empty string, so table cells never show null.
     */
    public Object getProp(String prop_p) {
        if (props.get(prop_p) == null)
            return "";
        return props.get(prop_p);
    }

    /**
     * Loads on the first request per user and reuses the same array after that, including an empty
     * array after a failed load.
     */
    public static SalesIssue[] getSalesIssue(String userId) {
        SalesIssue[] salesIssueNoteBuf =
                (SalesIssue[]) salesIssueBuf.get(userId);
        if (salesIssueNoteBuf == null) {
            salesIssueNoteBuf = loadSalesIssue(userId);
            salesIssueBuf.put(userId, salesIssueNoteBuf);
        }
        return salesIssueNoteBuf;
    }

    static SalesIssue[] loadSalesIssue(String userId) {
        String[] userAccIds = AccountGroup.getUserAccIds(userId);
        String sql =
                " select ISSUE.*, " +
                "        (select account_name from essp_sys_account_t where id=issue.account_id) as ACCOUNT_NAME " +
                " from essp_sys_issue_t ISSUE " +
                " where ISSUE.ISSUE_TYPE='sales' " +
                " order by ACCOUNT_ID,WBS_NAME,ACTIVITY_NAME,ISSUE_PRIORITY ";
        // The query has no placeholders, so no parameters are sent; filtering by account happens
        // on the client below.
        Object[] conds = new Object[0];

        try {
            Vector header = null;
            Vector ret = SavableUtil.queryFromServer(Global.appRoot, sql,
                                                     conds);
            // Element 0 of the result is the column-name header, and every later element is one
            // row as an Object array.
            header = (Vector) ret.get(0);
            int x = 0;
            int size = ret.size();
            // filter unselected account
            for (int i = 1; i < size; i++) {
                // Removing a row shifts the later ones down, so x counts removals and i - x keeps
                // pointing at the next unchecked row. With rows A, B, C where B fails, i=2 removes
                // B (x=1), and i=3 reads index 2, which is C.
                Object[] issues = (Object[]) ret.get(i - x);
                boolean selected = false;
                for (int j = 0; j < userAccIds.length; j++) {
                    // Position 5 of each row is compared with every account id of the user; a row
                    // with no match is removed.
                    if (issues[5].equals(userAccIds[j]))
                        selected = true;
                }
                if (selected == false) {
                    ret.remove(i - x);
                    x++;
                }
            }

            // The array holds one issue per data row, excluding the header; if every row was
            // filtered out, it is empty.
            SalesIssue[] salesIssueNote = new SalesIssue[ret.size() - 1];
            for (int i = 1; i < ret.size(); i++) {
                Object[] issues = (Object[]) ret.get(i);
                salesIssueNote[i - 1] = new SalesIssue(header, issues);
            }
            return salesIssueNote;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including the query, returns an empty array instead of throwing.
            return new SalesIssue[0];
        }
    }

    public String getIssueId() {
        try {
            // ISSUE_ID may be any type, so it is converted with toString; a missing id makes
            // toString throw, which is caught and gives "".
            return props.get("ISSUE_ID").toString();
        }
        catch (Exception ex) {
            return "";
        }
    }


    public String getIssueName() {
        // Unlike getProp, these getters return null when the column is absent, and a non-String
        // value would throw ClassCastException.
        return (String) props.get("ISSUE_NAME");
    }

    public String getDate() {
        // DateFormat.format accepts a Date or a Number; a null or other value throws
        // IllegalArgumentException, which yields "".
        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            return dateFormat.format(props.get("ISSUE_DATE"));
        }
        catch (Exception ex) {
            return "";
        }
    }

    public String getAccount() {
        return (String) props.get("ACCOUNT_NAME");
    }
    public String getCustomer() {
        return (String) props.get("CUSTOMER_NAME");
    }

    public String getOpportunity() {
        return (String) props.get("WBS_NAME");
    }

    public String getActivity() {
        return (String) props.get("ACTIVITY_NAME");
    }

    public String getStatus() {
        return (String) props.get("ISSUE_STATUS");
    }

    public String getPriority() {
        return (String) props.get("ISSUE_PRIORITY");
    }
}
