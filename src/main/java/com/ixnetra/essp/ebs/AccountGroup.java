/*
 * A Swing tree of account groups: each AccountGroup node holds a name and a manager, and its
 * children are either nested AccountGroup nodes or plain DefaultMutableTreeNode leaves whose user
 * object is an account id string. A tree is stored as one nested Object[] produced by getSaveData
 * and rebuilt by setSaveData, kept in the GROUP_DATA column of ESSP_EBS_GROUP under a MODLE_ID.
 * loadFromDb rebuilds every stored tree and sorts it with AccComparator. getGroupModelMap caches
 * the loaded trees by name for the static lookups that find an account's groups or managers and a
 * user's accounts. insertToDb assigns a new MODLE_ID, which updateDb and delFromServer then use. A
 * changed flag, set by setManager, is checked and cleared recursively over subgroups.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.essp.common.Savable;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.orgcoll.EbsTableRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 以account为节点的树结构.
 */
public class AccountGroup
    extends DefaultMutableTreeNode
    implements Savable
{
    /**
     * getDefServerUrl returns Account.SREVERURL rather than this field; setDefServerUrl keeps the
     * two equal.
     */
    public static String defServerUrl = "http://localhost:8080"; //test url

    public static String getDefServerUrl()
    {
        return Account.SREVERURL;
    }

    public static void setDefServerUrl(String url)
    {
        defServerUrl = url;
        Account.SREVERURL = url;
    }

    public AccountGroup()
    {
        this("");
    }

    /**
     * Round-trips through the save format, so the copy is built from new nodes; modelId and
     * changed are not part of that format and are not carried over.
     */
    public AccountGroup deepClone()
    {
        AccountGroup aRtn = new AccountGroup();
        aRtn.setSaveData(getSaveData());
        return aRtn;
    }

    public AccountGroup(String name)
    {
        this(name, "");
    }

    public AccountGroup(String name, String manager)
    {
        this.name = name;
        this.manager = manager;
        // DefaultMutableTreeNode leaves children null until the first add; an empty Vector here
        // lets getSaveData, getAccountIds and the other loops index it directly.
        children = new Vector();
    }

    public static void main(String args[])
        throws Exception
    {
        String accIds[] = getUserAccIds("000002");
        for (int i = 0; i < accIds.length; i++)
        {
            System.out.println("" + accIds[i]);
        }
    }

    /**
     * Searches every cached tree depth-first for a leaf holding accountId, then climbs its
     * ancestors. Returns true if any enclosing group, not only the direct parent, has personCode
     * as manager.
     */
    public static boolean isAccountMgr(String personCode, String accountId)
    {
        Object groups[] = getGroupModelMap().values().toArray();
        Vector vRtn = new Vector();
        for (int i = 0; i < groups.length; i++)
        {
            AccountGroup aGroup = (AccountGroup) groups[i];
            for (Enumeration e = aGroup.depthFirstEnumeration(); e.
                 hasMoreElements(); )
            {
                DefaultMutableTreeNode item = (DefaultMutableTreeNode) e.
                    nextElement();
                if (item instanceof AccountGroup)
                {
                    continue;
                }
                if (!item.getUserObject().equals(accountId))
                {
                    continue;
                }
                else
                {
                    AccountGroup upperGroup = (AccountGroup) item.getParent();
                    while (upperGroup != null)
                    {
                        if (upperGroup.getManager().equals(personCode))
                        {
                            return true;
                        }
                        upperGroup = (AccountGroup) upperGroup.getParent();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Lazily built cache of all stored trees keyed by group name; a later tree with the same name
     * replaces an earlier one.
     */
    static HashMap groupModelMap;

    public static HashMap getGroupModelMap()
    {
        if (groupModelMap == null)
        {
            try
            {
                AccountGroup arrModel[] = loadFromDb();
                groupModelMap = new HashMap();
                for (int i = 0; i < arrModel.length; i++)
                {
                    groupModelMap.put(arrModel[i].getName(), arrModel[i]);
                }
            }
            catch (Exception ex)
            {
                // On a load failure the cache stays null, so the next call tries the load again.
                return null;
            }
        }
        return groupModelMap;
    }

    public static String[] getUserAccIds(String userId)
    {
        Object dataSour[] = getGroupModelMap().values().toArray();
        AccountGroup fullEbs[] = new AccountGroup[dataSour.length];
        for (int i = 0; i < fullEbs.length; i++)
        {
            // The filter is given deep clones, so whatever EbsTableRow.filtrateUserEbs does to its
            // input leaves the cached trees untouched.
            fullEbs[i] = ( (AccountGroup) dataSour[i]).deepClone();
        }
        DefaultMutableTreeNode accGroupNode = EbsTableRow.filtrateUserEbs(
            fullEbs, userId, "All My Accounts");
        Vector vRtn = new Vector();
        for (Enumeration e = accGroupNode.depthFirstEnumeration(); e.
             hasMoreElements(); )
        {

            DefaultMutableTreeNode item = (DefaultMutableTreeNode) e.
                nextElement();
            String accId = (String) item.getUserObject();
            // Group nodes report a null user object and are skipped here; the contains check drops
            // an account that appears under several groups.
            if (accId != null && accId.length() > 0 && !vRtn.contains(accId))
            {
                vRtn.add(accId);
            }
        }
        String arStrRtn[] = new String[vRtn.size()];
        vRtn.toArray(arStrRtn);
        return arStrRtn;

    }

    /**
     * Returns the direct parent group of each matching leaf; an account filed under two groups
     * gives two entries.
     */
    public static AccountGroup[] getGroupsByAccountId(String accountId)
    {
        Object groups[] = getGroupModelMap().values().toArray();
        Vector vRst = new Vector();

        for (int i = 0; i < groups.length; i++)
        {
            AccountGroup aGroup = (AccountGroup) groups[i];

            for (Enumeration e = aGroup.depthFirstEnumeration(); e.
                 hasMoreElements(); )
            {
                DefaultMutableTreeNode item = (DefaultMutableTreeNode) e.
                    nextElement();
                if(item instanceof AccountGroup)
                    continue;
                if(!item.getUserObject().equals(accountId))
                    continue;

                vRst.add(item.getParent());

            }

        }

        AccountGroup rtnGroups[] = new AccountGroup[vRst.size()];

        vRst.toArray(rtnGroups);

        return rtnGroups;
    }

    public static AccountGroup[] loadFromDb()
        throws Exception
    {
        return loadFromDb(getDefServerUrl(), null);
    }

    public static AccountGroup[] loadFromDb(String serverUrl)
        throws Exception
    {
        return loadFromDb(serverUrl, null);
    }

    public static AccountGroup[] loadFromDb(String serverUrl,
                                            String id)
        throws Exception
    {
        String sql;
        Object para[];
        // A null id loads every stored tree; otherwise the value is matched against MODLE_NAME,
        // not MODLE_ID.
        if (id == null)
        {
            sql = "select * from ESSP_EBS_GROUP";
            para = new Object[0];
        }
        else
        {
            sql = "select * from ESSP_EBS_GROUP where MODLE_NAME = ? ";
            para = new Object[]
                {id
            };
        }
        Vector vData = SavableUtil.queryFromServer(
            serverUrl, sql, para);
        // Row 0 holds the column names, so columns are located by name and the result array has
        // one slot fewer than vData.
        Vector vHead = (Vector) vData.get(0);
        int iDataRow = vHead.indexOf("GROUP_DATA");
        int iIdRow = vHead.indexOf("MODLE_ID");
        AccountGroup aRtn[] = new AccountGroup[vData.size() - 1];
        for (int i = 1;
             i < vData.size();
             i++)
        {
            Object[] rowData = (Object[]) vData.get(i);
            Object oaData[] = (Object[])rowData[iDataRow];
            String modelId = rowData[iIdRow].toString();
            AccountGroup accGrp = new AccountGroup();
            accGrp.setSaveData(oaData);
            accGrp.modelId = modelId;
            aRtn[i-1] = accGrp;
            // Each loaded tree is sorted at once, so its groups come before its accounts.
            sortAccGroup(accGrp);
        }
        return aRtn;

    }

    /**
     * Orders sibling nodes by weight: groups 0, then accounts whose status is Approved 1, Waiting
     * Aprove 2, Planed 3, Closed 4, with an unknown account or status at 5. Weights stay within 0
     * to 5, so the subtraction in compare cannot overflow.
     */
    protected static class AccComparator
        implements Comparator
    {
        int getWeight(Object o)
        {
            if (o instanceof AccountGroup)
            {
                return 0;
            }
            DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) o;
            Account acc = Account.getAccountById( (String) aNode.
                                                  getUserObject());
            if (acc == null)
            {
                return 5;
            }
            String status = acc.getStatus();
            if (status == null)
            {
                return 5;
            }
            else if (status.equals("Planed"))
            {
                return 3;
            }
            else if (status.equals("Waiting Aprove"))
            {
                return 2;
            }
            else if (status.equals("Approved"))
            {
                return 1;
            }
            else if (status.equals("Closed"))
            {
                return 4;
            }
            return 5;

        }

        public int compare(Object o1, Object o2)
        {
            return getWeight(o1) - getWeight(o2);
        }

    }

    protected static Comparator accComp = new AccComparator();

    /**
     * 给Account的节点排序
     * @param aRoot AccountGroup
     */
    public static void sortAccGroup(AccountGroup aRoot)
    {
        // Collections.sort is stable, so nodes of equal weight keep their stored order. For
        // example, children [Closed account, subgroup, Approved account] become [subgroup,
        // Approved account, Closed account]. The sort is then applied to each subgroup.
        if (aRoot.children == null || aRoot.children.size() == 0)
        {
            return;
        }
        Vector children = aRoot.children;
        Collections.sort(children, accComp);
        for (int i = 0; i < children.size(); i++)
        {
            Object aSubNode = children.get(i);
            if (aSubNode instanceof AccountGroup)
            {
                sortAccGroup( (AccountGroup) aSubNode);
            }
        }
    }

    public void insertToDb()
        throws Exception
    {
        insertToDb(getDefServerUrl());
    }

    public void insertToDb(String serverUrl)
        throws Exception
    {
        Vector vData = SavableUtil.queryFromServer(serverUrl,
            "select ESSP.ESSP_EBS_SEQ.NEXTVAL from dual", new Object[0]);
        // Row 1 of the result holds the sequence value, because row 0 is the header.
        String newModelId =  ((Object[]) vData.get(1))[0].toString();
        String sql =
            "insert into  ESSP_EBS_GROUP (MODLE_NAME, GROUP_DATA, STATUS, MODLE_ID) values (?, ?, '1', ?) ";
        Object para[] =
        {name, getSaveData(), newModelId
        };
        int iCount = SavableUtil.updateSmallBlobToServer(serverUrl,
            sql, para);
        System.out.println("update " + iCount + " rows. ");
        // Set only after the insert call returns without an exception, so later updateDb and
        // delFromServer calls target the new row.
        modelId = newModelId;

    }



    public void delFromServer()
        throws Exception
    {
        delFromServer(getDefServerUrl());
    }

    /**
     * Deletes by modelId, which is set only by loadFromDb or insertToDb.
     */
    public void delFromServer(String serverUrl)
        throws Exception
    {
        String sql =
            "delete ESSP_EBS_GROUP where MODLE_ID = ?  ";
        Object para[] =
        {modelId
        };
        int iCount = SavableUtil.updateToServer(serverUrl,
            sql, para);
        System.out.println("delete " + iCount + " rows. ");

    }

    public void updateDb()
        throws Exception
    {
        updateDb(getDefServerUrl());
    }

    public void updateDb(String serverUrl)
        throws IOException
    {
        URL url;
        URLConnection urlcon;

        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        String updateRtn = "";
        try
        {
            // Posts straight to the small-blob servlet instead of going through SavableUtil. The
            // statement is written first, then one object per ? mark in order: name, save data,
            // modelId.
            url = new URL(serverUrl
                + "/servlet/com.ixnetra.essp.common.servlet.JdbcExecSmallBlob");

            urlcon = url.openConnection();

            String sql =
                "update  ESSP_EBS_GROUP set MODLE_NAME = ?, "
                +
                "GROUP_DATA = ?, STATUS = '1' where  MODLE_ID = ? ";
            urlcon.setDoOutput(true);
            urlcon.setDoInput(true);
            urlcon.setUseCaches(false);
            urlcon.setRequestProperty("Content_type",
                                      "application/x-www-form-urlencoded");
            oos = new ObjectOutputStream(urlcon.getOutputStream());
            oos.writeObject(sql);
            oos.writeObject(getName());
            Object data = this.getSaveData();
            oos.writeObject(data);
            oos.writeObject(modelId);
            oos.flush();
            ois = new ObjectInputStream(urlcon.getInputStream());
            // The reply is a String; anything other than true is followed by a second object
            // carrying the error text.
            updateRtn = (String) ois.readObject();
            if (updateRtn.equalsIgnoreCase("true"))
            {
                System.out.println("successed");
            }
            else
            {
                throw new IOException("fail:" + ois.readObject());
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Every failure, including a reply that is not true, reaches the caller as an
            // IOException; the finally block closes whichever streams were opened.
            throw new IOException(ex.toString());
        }
        finally
        {
            if (oos != null)
            {
                oos.close();
            }
            if (ois != null)
            {
                ois.close();
            }
        }

    }

    public boolean isLastGroup()
    {
        if (super.isLeaf())
        {
            return true;
        }
        return isChildMustAccount();
    }

    /**
     * Only child 0 is checked, and a group's getUserObject is null. After sortAccGroup groups come
     * first, so an account at index 0 means the node has no subgroups.
     */
    public boolean isChildMustAccount()
    {
        return getChildCount() > 0
            && ( (DefaultMutableTreeNode) getChildAt(0)).getUserObject() != null;
    }

    /**
     * Always null for groups, which is how isChildMustAccount and getUserAccIds tell group nodes
     * from account leaves.
     */
    public Object getUserObject()
    {
        return null;
    }

    public String toString()
    {
        return getName();
    }

    public String test()
    {
        return getName();
    }

    public void addAccount(String accId)
    {
        DefaultMutableTreeNode leafNode = new DefaultMutableTreeNode(accId);
        super.add(leafNode);
    }

    /**
     * Direct children only; getAllAccountsId descends into subgroups and keeps duplicates.
     */
    public String[] getAccountIds()
    {
        Vector v = new Vector();
        for (int i = 0; i < children.size(); i++)
        {
            DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) children.get(
                i);
            if (aNode instanceof AccountGroup)
            {
                continue;
            }
            v.add(aNode.getUserObject());
        }
        String arrRtn[] = new String[v.size()];
        v.toArray(arrRtn);
        return arrRtn;
    }

    public String[] getAllAccountsId()
    {
        Vector vAccounts = getAllAccounts();
        String asRtn[] = new String[vAccounts.size()];
        vAccounts.toArray(asRtn);
        return asRtn;
    }

    protected Vector getAllAccounts()
    {
        Vector vAccounts = new Vector();
        for (int i = 0; i < children.size(); i++)
        {
            DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) children.get(
                i);
            if (aNode instanceof AccountGroup)
            {
                vAccounts.addAll( ( (AccountGroup) aNode).getAllAccounts());
            }
            else
            {
                vAccounts.add(aNode.getUserObject());
            }
        }
        return vAccounts;
    }

    public Object[] getSaveData()
    {
        // Save format: {class name, name, manager, children}, where each child is either an
        // account id String or a nested array of the same shape. For example {cls, "A", "", {"x",
        // {cls, "B", "", {}}}} is group A holding account x and an empty subgroup B.
        Object oa[] = new Object[4];
        oa[0] = getClass().getName();
        oa[1] = name;
        oa[2] = manager;
        int chdCount = children.size();
        Object oaChild[] = new Object[chdCount];
        oa[3] = oaChild;
        for (int i = 0; i < chdCount; i++)
        {
            DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) children.get(
                i);
            if (aNode instanceof AccountGroup)
            {
                oaChild[i] = ( (AccountGroup) aNode).getSaveData();
            }
            else
            {
                oaChild[i] = aNode.getUserObject().toString();
            }
        }
        return oa;
    }

    public void setSaveData(Object savedData[])
    {
        // A null argument leaves the node as it was; element 0, the class name, is never read.
        if (savedData == null)
        {
            return;
        }
        name = (String) savedData[1];
        manager = (String) savedData[2];
        Object childrenData[] = (Object[]) savedData[3];
        // Existing children are replaced: strings become account leaves and arrays become nested
        // groups built recursively.
        children.clear();
        for (int i = 0; i < childrenData.length; i++)
        {
            if (childrenData[i] instanceof String)
            {
                addAccount( (String) childrenData[i]);
            }
            else
            {
                Object aChildData[] = (Object[]) childrenData[i];
                AccountGroup aChild = new AccountGroup();
                aChild.setSaveData(aChildData);
                add(aChild);
            }
        }

    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getManager()
    {
        return manager;
    }

    public void setManager(String manager)
    {
        // Each call overwrites the flag, so a call with the current manager sets it back to false;
        // renaming through setName never sets it.
        changed = !manager.equals(this.manager);
        this.manager = manager;
    }

    public boolean isChanged()
    {
        if (changed)
        {
            return true;
        }
        for (int i = 0; i < children.size(); i++)
        {
            Object aChild = super.getChildAt(i);
            if (aChild instanceof AccountGroup)
            {
                AccountGroup accChild = (AccountGroup) aChild;
                if (accChild.isChanged())
                {
                    return true;
                }
            }
        }
        return false;
    }

    public void resetChanged()
    {
        changed = false;
        for (int i = 0; i < children.size(); i++)
        {
            Object aChild = super.getChildAt(i);
            if (aChild instanceof AccountGroup)
            {
                AccountGroup accChild = (AccountGroup) aChild;
                accChild.resetChanged();
            }
        }
    }

    public void setChanged(boolean changed)
    {
        this.changed = changed;
    }

    public String getModelId()
    {
        return modelId;
    }

    public static Set getGroupNameSet(AccountGroup arrGroup)
    {
        HashSet setRtn = new HashSet();
        for (Enumeration e = arrGroup.breadthFirstEnumeration(); e.
             hasMoreElements(); )
        {
            Object item = e.nextElement();
            if (item instanceof AccountGroup)
            {
                AccountGroup groupItem = (AccountGroup) item;
                setRtn.add(groupItem.getName());
            }
        }
        return setRtn;
    }

    /**
     * Appends _1, _2, and so on until the name is free. For example, "Dev" with {"Dev", "Dev_1"}
     * in the set gives "Dev_2", and a name not in the set is returned unchanged.
     */
    public static String getNextGroupName(String origName,
                                          Set nameSet)
    {
        int iSuf = 0;
        String newName = origName;
        while (nameSet.contains(newName))
        {
            newName = origName + "_" + ++iSuf;
        }
        return newName;
    }

    public static void autoChgName(AccountGroup aGroup,
                                   AccountGroup rootGroup)
    {
        // Names chosen during the walk are added to the set, so groups inside aGroup cannot end up
        // sharing a name. If aGroup is already inside rootGroup, its own names are in the set, so
        // each of its groups gets a suffix.
        Set nameSet = getGroupNameSet(rootGroup);
        for (Enumeration e = aGroup.breadthFirstEnumeration(); e.
             hasMoreElements(); )
        {
            Object item = e.nextElement();
            if (item instanceof AccountGroup)
            {
                AccountGroup groupItem = (AccountGroup) item;
                String newName = getNextGroupName(groupItem.getName(),
                    nameSet);
                groupItem.setName(newName);
                nameSet.add(newName);
            }
        }
    }

    private String name;
    private String manager;
    /**
     * Neither field is part of the save format, and both are skipped by Java serialization.
     */
    protected transient String modelId = null;
    protected transient boolean changed;
}
