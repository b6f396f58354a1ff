/*
 * Builds the org unit tree from a query result in two passes. loadFromSerDb creates one node per
 * row, keyed by id, and then hangOnParents attaches each node to its parent node, so parent rows
 * may come in any order. Nodes compare and hash by id alone, and their display text is the name.
 */
package com.ixnetra.essp.administrator.authority;

import com.ixnetra.essp.common.SavableUtil;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the org (OBS) unit tree, ESSP_UPMS_UNIT(UNIT_ID, NAME, PARENT_ID).
 */
public class AuthorityServer extends DefaultMutableTreeNode {
    String id;
    String name = "";
    /**
     * transient: the flag is not kept when the node is serialized.
     */
    transient boolean changed = false;

    public String toString() {
        return name;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof AuthorityServer) {
            return ((AuthorityServer) obj).id.equals(this.id);
        }
        return false;
    }

    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * All units (id -> node), each hung under its parent.
     */
    public static HashMap loadFromSerDb(String serverUrl) throws Exception {
        String sql = "select UNIT_ID, NAME, PARENT_ID from ESSP_UPMS_UNIT order by UNIT_ID";
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, new Object[0]);
        HashMap hmRtn = new HashMap();
        // Row 0 of the result is not data and is skipped; data rows start at 1.
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[]) vData.get(i);
            AuthorityServer aUnit = new AuthorityServer();
            aUnit.id = rowData[0].toString();
            // A null name is stored as an empty string, so toString gives no null for loaded
            // units.
            aUnit.name = rowData[1] == null ? "" : rowData[1].toString();
            hmRtn.put(aUnit.id, aUnit);
        }
        hangOnParents(vData, hmRtn);
        return hmRtn;
    }

    /**
     * Adds each node (id in column 0 of the query rows) to its parent (id in column 2).
     */
    static void hangOnParents(Vector vData, HashMap nodes) {
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[]) vData.get(i);
            // A unit whose parent id is null or not among the loaded ids is attached to nothing
            // and stays a root node.
            AuthorityServer aUp = rowData[2] == null ? null : (AuthorityServer) nodes.get(rowData[2].toString());
            if (aUp != null) {
                aUp.add((AuthorityServer) nodes.get(rowData[0].toString()));
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
