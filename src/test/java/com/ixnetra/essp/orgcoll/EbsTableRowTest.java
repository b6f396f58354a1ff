package com.ixnetra.essp.orgcoll;

import static com.ixnetra.essp.org.OrgTestData.sql;
import static com.ixnetra.essp.org.OrgTestData.uid;
import static org.junit.Assert.assertEquals;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

/** The EBS tab of the org collaboration applet: the account groups a user manages, with their accounts and the manager column. */
public class EbsTableRowTest {

    @Test
    public void groupsManagedByTheUserShowTheirAccounts() throws Exception {
        AccountGroup.setDefServerUrl(TestServer.url());
        String user = uid("M");
        // The Manager column shows this HR name for the manager code set on each account.
        sql("INSERT INTO ESSP_HR_EMPLOYEE_MAIN_T (CODE, NAME) VALUES ('" + user + "', 'Mia Manager')");
        AccountGroup g = new AccountGroup("Group " + user, user);
        for (String name : new String[] {"Acc A", "Acc B"}) {
            // Each account is added to the group by id. Account.save stores them before the group
            // row is inserted.
            Account acc = Account.addAccount();
            acc.setAccountName(name + " " + user);
            acc.setManager(user);
            g.addAccount(acc.getAccountId());
        }
        Account.save();
        g.insertToDb();
        // This group has a different manager, so it must not appear in the user's tree.
        AccountGroup other = new AccountGroup("Other " + user, uid("N"));
        other.insertToDb();

        // the groups are cached once read: read them again, as the applet does at its start
        java.lang.reflect.Field cache = AccountGroup.class.getDeclaredField("groupModelMap");
        cache.setAccessible(true);
        // groupModelMap is static, so set(null, null) clears it for the whole class.
        cache.set(null, null);
        // the one group the user manages is the root of the tree
        DefaultMutableTreeNode group = (DefaultMutableTreeNode) EbsTableRow.getEbsTreeModelByUserId(user).getRoot();
        EbsTableRow groupRow = (EbsTableRow) group.getUserObject();
        assertEquals("Group " + user, groupRow.getValue(0));
        assertEquals(2, group.getChildCount());
        EbsTableRow accRow = (EbsTableRow) ((DefaultMutableTreeNode) group.getChildAt(0)).getUserObject();
        assertEquals("Acc A " + user, accRow.getValue(0));
        // Column 0 holds the row's name. The Manager column is found by its name, starting at
        // index 1, so no fixed position is assumed.
        int manager = 1;
        while (!"Manager".equals(accRow.getColumnName(manager)))
            manager++;
        assertEquals("Mia Manager", accRow.getValue(manager));
    }
}
