package com.ixnetra.essp.administrator.authority;

import com.ixnetra.essp.common.SavableUtil;

import java.util.HashMap;
import java.util.Vector;

/**
 * A node of the function (menu) tree, ESSP_UPMS_FUNCTION(FUNCTION_ID, NAME, FATHER_ID,
 * ORDER_NO), marked authorized when ESSP_UPMS_USER_FUN grants it to the person.
 */
public class FunctionServer extends AuthorityServer {
    String humancode = "";
    boolean authorty = false;

    /**
     * All functions (id -> node), each hung under its parent, with the grants of humancode set.
     */
    public static HashMap loadFromSerDb(String serverUrl, String humancode) throws Exception {
        // Ordered by ORDER_NO so that hangOnParents adds siblings in that order.
        String sql = "select FUNCTION_ID, NAME, FATHER_ID from ESSP_UPMS_FUNCTION order by ORDER_NO, FUNCTION_ID";
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, new Object[0]);
        Vector vGrant = SavableUtil.queryFromServer(serverUrl,
            "select FUN_ID from ESSP_UPMS_USER_FUN where USER_ID = ?", new Object[] {humancode});
        // The granted FUN_ID values, matched against each id with equals.
        Vector granted = new Vector();
        for (int i = 1; i < vGrant.size(); i++) {
            granted.add(((Object[]) vGrant.get(i))[0]);
        }
        HashMap hmRtn = new HashMap();
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[]) vData.get(i);
            FunctionServer aFun = new FunctionServer();
            aFun.id = rowData[0].toString();
            aFun.name = rowData[1] == null ? "" : rowData[1].toString();
            aFun.humancode = humancode;
            // Only sets the flag; setAuthorty below changes it in memory only.
            aFun.authorty = granted.contains(aFun.id);
            hmRtn.put(aFun.id, aFun);
        }
        // Column 2, FATHER_ID, is the parent id hangOnParents reads.
        hangOnParents(vData, hmRtn);
        return hmRtn;
    }

    public String getHumancode() {
        return humancode;
    }

    public boolean isAuthorty() {
        return authorty;
    }

    public void setAuthorty(boolean authorty) {
        this.authorty = authorty;
    }
}
