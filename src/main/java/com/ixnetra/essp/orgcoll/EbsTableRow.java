/*
 * Builds tree-table rows over account-group trees. Each EbsTableRow wraps one tree node and, once
 * at construction, collects the Account objects below it into accMap. Column 0 shows the node's
 * name, and each further column asks one statistic object from the static statistMeths list for a
 * value over those accounts. The static builders narrow a tree of account groups to what a user
 * manages, then mirror it as a tree of rows for a DefaultTreeModel. The groups come either from
 * AccountGroup's stored models or from the organization-unit tree, whose units are paired with
 * accounts through unitAccountMap.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.ebs.AccountTreeTableRow;
import com.ixnetra.essp.ebs.ebs.PanelTableColSelect;
import com.ixnetra.essp.org.applet.JAppletOrgInput;
import com.ixnetra.essp.org.databean.Unit_manage;
import com.ixnetra.essp.orgcoll.statist.AccBriefStatist;
import com.ixnetra.essp.orgcoll.statist.AccCodeStatist;
import com.ixnetra.essp.orgcoll.statist.AccManagerStatist;
import com.ixnetra.essp.orgcoll.statist.AccOrgStatist;
import com.ixnetra.essp.orgcoll.statist.AccStatusStatist;
import com.ixnetra.essp.orgcoll.statist.AccTypeStatist;
import com.ixnetra.essp.orgcoll.statist.ActualBeginDateStatist;
import com.ixnetra.essp.orgcoll.statist.ActualFinishDateStatist;
import com.ixnetra.essp.orgcoll.statist.ActualIncomeStatist;
import com.ixnetra.essp.orgcoll.statist.BudgetStatist;
import com.ixnetra.essp.orgcoll.statist.ExpenseStatist;
import com.ixnetra.essp.orgcoll.statist.IncomeStatist;
import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;
import com.ixnetra.essp.orgcoll.statist.PlanedBeginDateStatist;
import com.ixnetra.essp.orgcoll.statist.PlanedFinishDateStatist;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class EbsTableRow extends AbstractTreeTableRow {
    /**
     * Every statistic column that can be offered; the column selection dialog chooses from this
     * list.
     */
    static Vector fullMeths;
    /**
     * The starting selection, holding entries 0, 1, 2, 3 and 9 of fullMeths.
     */
    static Vector defaultMeths;
    /**
     * The columns now shown, shared by every row; replacing its contents changes the column count
     * and values of all rows.
     */
    static Vector statistMeths;
    /**
     * Header text of column 0.
     */
    String groupName = "EBS";

    DefaultMutableTreeNode data;
    /**
     * Account id mapped to Account for every account node at or below data; empty when no ids
     * resolve to accounts.
     */
    HashMap accMap;
    Collection accColl;

    private NumberFormat nf = NumberFormat.getInstance();

    //Account Unit Map
    private static HashMap unitAccountMap;

    static {
        // Builds the statistic lists when the class loads, so every row finds statistMeths ready.
        getStatistMeths();
    }

    /**
     * accMap is filled only here, so this row keeps the accounts it found at construction.
     */
    public EbsTableRow(DefaultMutableTreeNode data) {
        this.data = data;
        accMap = getNodeAccounts(data);
        accColl = accMap.values();
        // Zero fraction digits round money to whole units: 1234.6 is shown as 1235, plus any
        // grouping separators of the default locale.
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);

    }

    public int getColumnCount() {
        // One column per selected statistic plus the name column; with the five defaults this is
        // 6.
        return statistMeths.size() + 1;
    }

    public JComponent getRender(int columnIndex) {
        // Only for statistic columns (index 1 and up), since it reads statistMeths at columnIndex
        // - 1. The two trailing spaces pad the text away from the cell edge.
        JLabel labelRtn = new JLabel(getValue(columnIndex) + "  ");
        labelRtn.setHorizontalAlignment(
            ((InterfaceStatist) statistMeths.get(columnIndex - 1)).getAlig());
        return labelRtn;
    }

    //color Render process
    public Color getColor(int column) {
        // Color is only chosen for a node holding exactly one account, which is the case for a
        // single account leaf; groups and empty nodes are drawn black.
        if ( (accMap != null) && (accMap.size() == 1)) {
            Object obj = accMap.values().iterator().next();
            if (obj instanceof Account) {
                Account account = (Account) obj;
                if ( (account != null) && (account.getStatus() != null)) {
                    if (account.getStatus().equals("Planed")) {
                        return AccountTreeTableRow.PLANNED_COLOR;
                    } else if (account.getStatus().
                               equals("Waiting Aprove")) {
                        return AccountTreeTableRow.WAITINGAPROVE_COLOR;
                    } else if (account.getStatus().
                               equals("Approved")) {
                        return AccountTreeTableRow.APPROVED_COLOR;
                    } else if (account.getStatus().
                               equals("Closed")) {
                        return AccountTreeTableRow.CLOSED_COLOR;
                    } else { //EBS中的这个方法只显示 帐户的状态
                        return null; //5种颜色的状态以外的其它状态颜色为空
                    }
                } else {
                    // An account without a status is shown in the error color.
                    return AccountTreeTableRow.ERR_COLOR;
                }
            } else {
                return Color.black;
            }
        } else {
            return Color.black;
        }
    }

    public String getColumnName(int column) {
        if (column == 0) {
            return groupName;
        } else {
            // Statistic columns are shifted by one because column 0 is the name column.
            return ( (InterfaceStatist) statistMeths.get(column - 1)).
                getStatistName();
        }
    }

    private static HashMap getNodeAccounts(DefaultMutableTreeNode data) {
        HashMap mapRtn = new HashMap();
        String accId;
        Account acc;
        // The depth-first walk includes data itself, so a leaf row still finds its own account.
        // Group nodes are skipped, every other node must hold a String account id, ids with no
        // Account are dropped, and a repeated id is kept once by the map.
        Enumeration enumeration = data.depthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            DefaultMutableTreeNode item = (DefaultMutableTreeNode)
                enumeration.nextElement();
            if (item instanceof AccountGroup) {
                continue;
            } else {
                accId = (String) item.getUserObject();
                acc = Account.getAccountById(accId);
                if (acc != null) {
                    mapRtn.put(accId, acc);
                }
            }
        }
        return mapRtn;
    }

    public String toString() {
        if (data == null) {
            return "no data";
        } else {
            // Groups show their name; account nodes show the Account's own text, or a placeholder
            // when the id had no matching account.
            if (data instanceof AccountGroup) {
                return ( (AccountGroup) data).getName();
            } else {
                Object aAccId = data.getUserObject();
                if (accMap.containsKey(aAccId)) {
                    return accMap.get(aAccId).toString();
                } else {
                    return "Unknown account[" + aAccId + "]";
                }
            }
        }
    }

    public Class getColumnClass(int iCol) {
        return Object.class;
    }

    public Object getValue(int column) {
        if (column == 0) {
            return toString();
        } else if ( (accMap == null) || (accMap.size() == 0)) {
            return "";
        } else {
            InterfaceStatist aMethod = (InterfaceStatist) statistMeths.get(
                column - 1);
            // For a group the manager column names the group's own manager instead of combining
            // the managers of its accounts.
            if ( (aMethod instanceof AccManagerStatist)
                && (data instanceof AccountGroup)) {
                return Account.getmanagerNameByManagerCode( ( (AccountGroup)
                    data).getManager());
            } else {
                // Each statistic combines all accounts of the row; a StdMoney result is formatted
                // as money and anything else by string concatenation, so a null result shows as
                // "null".
                Object totalObject = aMethod.getValue(accMap.values());
                if (totalObject instanceof StdMoney) {
                    return toMoneyStr( (StdMoney) totalObject);
                } else {
                    return "" + totalObject + "";
                }
            }
        }
    }

    protected String toMoneyStr(StdMoney stdMoney) {
        // Prefixes the currency mark to the whole-unit amount, for example the mark followed by
        // 1235.
        return StdMoney.getStdMoneyFlag() + nf.format(stdMoney.getStdAmount());
    }

    /**
     * Rows are read-only; setValue ignores input and isCellEditable is always false.
     */
    public void setValue(int column, Object value) {
        // do nothing;
    }

    public boolean isCellEditable(int columnIndex) {
        return false;
    }

    /**
     * 将指定的组结构转换为树形表格节点
     * @param groupRoot 要转换的组：系统中已经存在的组对象
     * @param groupName 显示的列名
     * @return DefaultMutableTreeNode
     */
    protected static DefaultMutableTreeNode tranAccGroupToTreeTableNode(
        DefaultMutableTreeNode groupRoot, String groupName) {
        // Builds a parallel tree whose user objects are rows, recursing into each child in order.
        // Every row collects its own accounts again, so a root over two groups of 3 accounts each
        // holds 6, and each group row holds 3.
        EbsTableRow aRow = new EbsTableRow(groupRoot);
        aRow.setGroupName(groupName);
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(aRow);
        DefaultMutableTreeNode aSub;
        DefaultMutableTreeNode subNode;
        int iCount = groupRoot.getChildCount();
        for (int i = 0; i < iCount; i++) {
            aSub = (DefaultMutableTreeNode) groupRoot.getChildAt(i);
            subNode = tranAccGroupToTreeTableNode(aSub, groupName);
            rootNode.add(subNode);
        }
        return rootNode;
    }

    /**
     * 弹出显示选项设置框。
     */
    public static boolean showSelectDialog(java.awt.Component parent) {
        // The panel gets the full list and the current selection; with the 14 entries from
        // initStatistMeths the shorter 200-pixel height is used.
        PanelTableColSelect panel = new PanelTableColSelect(fullMeths.toArray(),
            statistMeths.toArray());
        if (fullMeths.size() > 18) {
            panel.setPreferredSize(new java.awt.Dimension(280, 400));
        } else {
            panel.setPreferredSize(new java.awt.Dimension(280, 200));
        }
        if (JOptionPane.showConfirmDialog(parent, panel) ==
            JOptionPane.OK_OPTION) {
            Object[] cols = panel.getShowObjects();
            // The shared Vector is refilled in place, so code holding it from getStatistMeths sees
            // the new columns. On cancel the selection is left unchanged.
            statistMeths.clear();
            for (int i = 0; i < cols.length; i++) {
                statistMeths.add(cols[i]);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Defaults are income, budget, actual income, expense and manager, picked by their positions
     * in fullMeths. statistMeths is a clone, so choosing other columns does not alter
     * defaultMeths, although both share the same statistic objects.
     */
    protected synchronized static void initStatistMeths() {
        fullMeths = new Vector();
        fullMeths.add(new IncomeStatist());
        fullMeths.add(new BudgetStatist());
        fullMeths.add(new ActualIncomeStatist());
        fullMeths.add(new ExpenseStatist());
        fullMeths.add(new PlanedBeginDateStatist());
        fullMeths.add(new PlanedFinishDateStatist());
        fullMeths.add(new ActualBeginDateStatist());
        fullMeths.add(new ActualFinishDateStatist());
        fullMeths.add(new AccCodeStatist());
        fullMeths.add(new AccManagerStatist());
        fullMeths.add(new AccStatusStatist());
        fullMeths.add(new AccBriefStatist());
        fullMeths.add(new AccTypeStatist());
        fullMeths.add(new AccOrgStatist());

        defaultMeths = new Vector();
        defaultMeths.add(fullMeths.get(0));
        defaultMeths.add(fullMeths.get(1));
        defaultMeths.add(fullMeths.get(2));
        defaultMeths.add(fullMeths.get(3));
        defaultMeths.add(fullMeths.get(9));

        statistMeths = (Vector) defaultMeths.clone();
    }

    public static Vector getStatistMeths() {
        if (statistMeths == null) {
            initStatistMeths();
        }
        return statistMeths;
    }

    /**
     * If the user manages rootGroup the whole group is returned alone. Otherwise subgroups are
     * searched recursively and account leaves are added when the user manages them and their id is
     * not already collected. userId must not be null.
     */
    protected static Vector filtrateUserEbs(AccountGroup rootGroup,
                                            String userId) {
        Vector vRtn = new Vector();
        if (userId.equals(rootGroup.getManager())) {
            vRtn.add(rootGroup);
            return vRtn;
        }
        //userId 不是最上层Acc组的经理
        int iSubCount = rootGroup.getChildCount();
        for (int i = 0; i < iSubCount; i++) {
            DefaultMutableTreeNode aChild = (DefaultMutableTreeNode) rootGroup.
                getChildAt(i);
            if (aChild instanceof AccountGroup) {
                vRtn.addAll(filtrateUserEbs( (AccountGroup) aChild, userId));
            } else if (!vectorContainsAccNode(vRtn, aChild) &&
                       isAccNodeMgr(aChild, userId)) {
                vRtn.add(aChild);
            }
        }
        return vRtn;
    }

    /**
     * False when the id has no account or the account has no manager.
     */
    static boolean isAccNodeMgr(DefaultMutableTreeNode accNode, String userId) {
        String accId = (String) accNode.getUserObject();
        Account acc = Account.getAccountById(accId);
        if (acc == null) {
            return false;
        }
        if (acc.getManager() == null) {
            return false;
        }
        return acc.getManager().equals(userId);
    }

    /**
     * Matches by user object, the account id. A node without an id is never reported as present.
     */
    static boolean vectorContainsAccNode(Vector v,
                                         DefaultMutableTreeNode accNode) {
        //如有相同返回真，否则返回假
        String accId = (String) accNode.getUserObject();
        if (accId == null) {
            return false;
        }
        DefaultMutableTreeNode aNode;
        for (int i = 0; i < v.size(); i++) {
            aNode = (DefaultMutableTreeNode) v.get(i);
            if (accId.equals(aNode.getUserObject())) {
                return true;
            }
        }

        return false;
    }

    public static DefaultMutableTreeNode filtrateUserEbs(AccountGroup[] fullEbs,
        String userId, String defRootName) {
        // The virtual root is only used when the filtered results are zero or several top nodes.
        AccountGroup virRoot = new AccountGroup(defRootName, userId);
        DefaultMutableTreeNode aNode;
        Vector vFirstLevelNode = new Vector();
        int j;
        Vector v;
        for (int i = 0; i < fullEbs.length; i++) {
            v = filtrateUserEbs(fullEbs[i], userId);
            for (j = 0; j < v.size(); j++) {
                aNode = (DefaultMutableTreeNode) v.get(j);
                // Results from several trees are merged, keeping the first node seen for each id.
                if (!vectorContainsAccNode(vFirstLevelNode, aNode)) {
                    vFirstLevelNode.add(aNode);
                }
            }
        }
        // A single match becomes the root itself, so the user does not see an extra level; no
        // match gives an empty virtual root.
        if (vFirstLevelNode.size() == 1) {
            return (DefaultMutableTreeNode) vFirstLevelNode.get(0);
        } else {
            for (int i = 0; i < vFirstLevelNode.size(); i++) {
                virRoot.add( (DefaultMutableTreeNode) vFirstLevelNode.get(i));
            }
            return virRoot;
        }

    }

    public static DefaultTreeModel getEbsTreeModelByUserId(String userId) {
        Object[] dataSour = AccountGroup.getGroupModelMap().values().toArray();
        AccountGroup[] fullEbs = new AccountGroup[dataSour.length];
        for (int i = 0; i < fullEbs.length; i++) {
            // Working on deep clones keeps the stored models unchanged: sorting reorders them, and
            // adding a node to the virtual root detaches it from its old parent in Swing trees.
            fullEbs[i] = ( (AccountGroup) dataSour[i]).deepClone();
            AccountGroup.sortAccGroup(fullEbs[i]); //正序排列
        }

        DefaultMutableTreeNode accGroupNode = filtrateUserEbs(fullEbs, userId,
            "All My Accounts");
        DefaultMutableTreeNode showTreeNode = tranAccGroupToTreeTableNode(
            accGroupNode, "EBS"); //将应用的组结构转换为图形树
        return new DefaultTreeModel(showTreeNode);
    }

    public DefaultMutableTreeNode getData() {
        return data;
    }

    public Collection getElemSet() {
        return accMap.values();
    }

    public static DefaultTreeModel getEbsTreeModelByObsUserId(String userId) {
        // An empty unit cache is refilled from the server after setting the server address that
        // updateCache uses.
        if (JAppletOrgInput.units_cache.size() == 0) {
            JAppletOrgInput.ServerUrl = Account.SREVERURL;
            JAppletOrgInput.updateCache();
        }
        Unit_manage rootUnit = JAppletOrgInput.getRoot();
        // The unit tree is turned into account groups first, so the same filter and row building
        // as the account-group path apply.
        AccountGroup accGroupRoot = tranObsNodeToEbsNode(rootUnit);
        AccountGroup.sortAccGroup(accGroupRoot); //正序排列
        DefaultMutableTreeNode accGroupNode = filtrateUserEbs(new
            AccountGroup[] {accGroupRoot},
            userId, "EBS Root");
        DefaultMutableTreeNode showTreeNode = tranAccGroupToTreeTableNode(
            accGroupNode, "OBS"); //将应用的组结构转换为图形树
        return new DefaultTreeModel(showTreeNode);

    }

    /**
     * The unit-to-account map is built on first use and reused afterwards; an unknown unit gives
     * an empty array, not null.
     */
    private static String[] getAccountIdsByEbsUnitId(String unitId) {
        if (unitAccountMap == null) {
            initUnitAccMap();
        }
        Vector vAcc = (Vector) unitAccountMap.get(unitId);
        if (vAcc != null) {
            String accIds[] = new String[vAcc.size()];
            vAcc.toArray(accIds);
            return accIds;
        } else {
            return new String[0];
        }
    }

    /**
     * Groups account ids by their organization id, skipping accounts with no organization and
     * listing each id once per unit.
     */
    private static void initUnitAccMap() {
        Hashtable accTbl = Account.getHashTabAllAccount();
        unitAccountMap = new HashMap();
        Iterator iter = accTbl.values().iterator();
        Account acc;
        String accId, accUnitId;
        Vector vAcc;
        while (iter.hasNext()) {
            acc = (Account) iter.next();
            accUnitId = acc.getOrganization();
            if ( (accUnitId == null) || (accUnitId.length() == 0)) {
                continue;
            }
            vAcc = (Vector) unitAccountMap.get(accUnitId);
            if (vAcc == null) {
                vAcc = new Vector();
                unitAccountMap.put(accUnitId, vAcc);
            }
            accId = acc.getAccountId();
            if (!vAcc.contains(accId)) {
                vAcc.add(accId);
            }
        }
    }

    /**
     * Recurses over child units first, then appends the unit's own accounts, so subgroups come
     * before accounts until the tree is sorted. obsRoot must not be null.
     */
    protected static AccountGroup tranObsNodeToEbsNode(Unit_manage obsRoot) {
        AccountGroup ebsRoot = new AccountGroup(obsRoot.getName(), obsRoot.
                                                getManager());
        String[] accIds = getAccountIdsByEbsUnitId(obsRoot.getId());
        if (obsRoot.getChilds() != null) {
            Iterator iter = obsRoot.getChilds().iterator();
            while (iter.hasNext()) {
                Unit_manage item = (Unit_manage) iter.next();
                ebsRoot.add(tranObsNodeToEbsNode(item));
            }
        }
        for (int i = 0; i < accIds.length; i++) {
            ebsRoot.addAccount(accIds[i]);
        }
        return ebsRoot;
    }

    public static Vector getFullMeths() {
        // Lazily builds all three lists, just as getStatistMeths does.
        if (fullMeths == null) {
            initStatistMeths();
        }
        return fullMeths;
    }

    public static Vector getDefaultMeths() {
        if (defaultMeths == null) {
            initStatistMeths();
        }
        return defaultMeths;
    }

    /**
     * Copies into the existing Vector rather than replacing it, so holders of the old reference
     * see the new columns.
     */
    public static void setStatistMeths(Vector newMeths) {
        if (statistMeths == null) {
            statistMeths = new Vector();
        }
        statistMeths.clear();
        statistMeths.addAll(newMeths);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
