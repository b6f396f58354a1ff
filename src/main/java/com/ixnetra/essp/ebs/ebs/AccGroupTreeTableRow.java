/*
 * Wraps an AccountGroup as a three-column tree-table row and turns a group hierarchy into a tree
 * of Swing nodes for display. tranAccGroupToTreeTableNode walks the group's children recursively.
 * Nested groups become group rows, and the other children become account rows looked up by id.
 * Edits through setValue write into the wrapped group and flag it changed, and getValue reads its
 * fields back for display.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.HumanResource;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class AccGroupTreeTableRow
  extends AbstractTreeTableRow {
    /**
     * The same object returned by getGroupData, so edits made through this row are seen by anyone
     * holding that group.
     */
    AccountGroup groupData;
    public AccGroupTreeTableRow(AccountGroup groupData) {
        this.groupData = groupData;
        super.setColumnCount(3);
        super.setColumnName(0, "EBS");
        super.setColumnName(1, "Name/Code");
        super.setColumnName(2, "Manager");
        // The icon is loaded from group.gif, found next to this class on the classpath.
        super.setIcon(new ImageIcon(AccGroupTreeTableRow.class.getResource(
                                "group.gif")));
    }

    public Class getColumnClass(int iCol) {
        return Object.class;
    }

    /**
     * Recursion depth equals the group nesting depth. Each child that is not an AccountGroup must
     * be a DefaultMutableTreeNode whose user object is an account id String. For example, a group
     * with one subgroup and two account nodes yields a root with three children, and the first of
     * them is itself a subtree.
     */
    public static DefaultMutableTreeNode tranAccGroupToTreeTableNode(AccountGroup groupRoot) {
        AccGroupTreeTableRow aRow = new AccGroupTreeTableRow(groupRoot);
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(aRow);
        int iCount = groupRoot.getChildCount();
        for (int i = 0; i < iCount; i++) {
            TreeNode aSub = groupRoot.getChildAt(i);
            if (aSub instanceof AccountGroup) {
                DefaultMutableTreeNode subNode =
                        tranAccGroupToTreeTableNode( (AccountGroup) aSub);
                rootNode.add(subNode);
            }
            else {
                DefaultMutableTreeNode subAccNode = (DefaultMutableTreeNode)
                        aSub;
                String accId = (String) subAccNode.getUserObject();
                // The row is added even when the lookup finds no account; AccountTreeTableRow then
                // shows placeholder text and ERR_COLOR.
                Account aAccount = Account.getAccountById(accId);
                AccountTreeTableRow subRow = new AccountTreeTableRow(aAccount);
                rootNode.add(new DefaultMutableTreeNode(subRow));
            }
        }
        return rootNode;

    }

    public boolean isCellEditable(int columnIndex) {
        return true;
    }

    /**
     * Columns 0 and 1 both write the name, and column 2 stores the manager id. Every call,
     * including one for an unknown column, marks the group changed.
     */
    public void setValue(int column, Object value) {
        switch (column) {
            case 0:
                groupData.setName(value.toString());
                break;
            case 1:
                groupData.setName(value.toString());
                break;
            case 2:
                groupData.setManager(value.toString());

                break;
            default:
                ;

        }
        groupData.setChanged(true);

    }

    /**
     * Unknown columns fall back to the group name.
     */
    public Object getValue(int column) {
        String sRtn;
        switch (column) {
            case 0:
                sRtn = groupData.getName();
                break;
            case 1:
                sRtn = groupData.getName();
                break;
            case 2:
                sRtn = groupData.getManager();
                // The manager id is resolved to a person's name. A null or empty id shows "<Non>",
                // and an id with no match shows "n/a" before it, so "E17" becomes "n/aE17".
                if (sRtn == null || sRtn.length() == 0) {
                    sRtn = "<Non>";
                }
                else {
                    HumanResource hr = HumanResource.getPersonsById(sRtn);
                    if (hr != null) {
                        sRtn = hr.getName();
                    }
                    else {
                        sRtn = "n/a" + sRtn;
                    }
                }
                break;
            default:
                sRtn = groupData.getName();
                ;

        }
        return sRtn;
    }

    public AccountGroup getGroupData() {
        return groupData;
    }
}
