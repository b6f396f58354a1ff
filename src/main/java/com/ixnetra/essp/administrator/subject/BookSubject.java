/*
 * Models a tree of book subjects as Swing tree nodes and keeps them in ESSP_ADMIN_BOOK_SUBJECT_T,
 * scoped to one account. The account comes from getAccountID, which looks up the manager stored in
 * AppletSubject's static user id, so every load, insert and delete needs that id set first.
 * loadFromSerDb reads all rows of that account into a map keyed by id and links children under
 * their parents. getAppSubjectMap caches that map for the by-name, by-code and by-id lookups.
 * Single nodes are written back through insertToDb, updateDb or delFromServer, chosen by the
 * caller from the status and changed fields, and each call takes a server URL or falls back to the
 * default.
 */
package com.ixnetra.essp.administrator.subject;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class BookSubject extends DefaultMutableTreeNode
{

    public static final int DEL_STATUS = -1;
    public static final int NEW_STATUS = 0;
    public static final int NORMAL_SUBJECT = 1;

    /**
     * Holds every subject of the current account keyed by id. getAppSubjectMap fills it on first
     * use, and flushAppData replaces it as a whole.
     */
    static HashMap appSubjectsMap;
    String id;
    String name = "";
    String code = "";
    //-status, 0 marks as not save to server, 1 normal status, -1 marks as deleted, but not full deleted yet.
    int status = NEW_STATUS;
    String orderNum;
    /**
     * Transient, so it is left out when a node is serialized. New nodes start as changed;
     * loadFromSerDb and updateDb clear the flag.
     */
    transient boolean changed = true;

    public BookSubject deepClone()
    {
        // The inherited clone copies the fields but has no parent or children, so each child is
        // cloned recursively and re-added, giving a detached copy of the subtree.
        BookSubject root = (BookSubject)super.clone();
        for (int i = 0; i < super.getChildCount(); i++)
        {
            root.add(((BookSubject)this.getChildAt(i)).deepClone());
        }
        return root;
    }

    public String toString()
    {
        return this.name;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (obj instanceof BookSubject)
        {
            // Identity rests on id alone, so two nodes with the same id but different names are
            // equal.
            return ( (BookSubject)obj).id.equals(this.id);
        }
        return false;
    }


    public static BookSubject creatNew() throws Exception
    {
        return creatNew(AccountGroup.getDefServerUrl());
    }
    /**
     * Draws a new id from the sequence without writing a row; the node stays at NEW_STATUS until
     * insertToDb stores it.
     */
    public static BookSubject creatNew(String serverUrl) throws Exception
    {

        BookSubject oRtn = new BookSubject();
        java.util.Vector vData = SavableUtil.queryFromServer(serverUrl, "select ESSP.ESSP_BOOK_ID_SEQ.NEXTVAL from dual", new Object[0]);

        // Row 0 of a query result holds the column names, so the first data row is at index 1.
        Object data[] = (Object[])vData.get(1);
        String newModelId = data[0].toString();
        oRtn.id = newModelId;

        return oRtn;
    }

    public void insertToDb() throws Exception
    {
        insertToDb(AccountGroup.getDefServerUrl());
    }

    //save to database. only for new node.
    public void insertToDb(String serverUrl) throws Exception
    {
        String newModelId = this.getId();
        // An id already set by creatNew or by loading is reused; only a null id takes a fresh
        // sequence value.
        if (newModelId == null)
        {
            java.util.Vector vData = SavableUtil.queryFromServer(serverUrl, "select ESSP.ESSP_BOOK_ID_SEQ.NEXTVAL from dual", new Object[0]);

            Object data[] = (Object[])vData.get(1);
            newModelId = data[0].toString();
            this.id = newModelId;
        }
        String perId = "";
        String sql = "";
        String sltAccountID=getAccountID(serverUrl);
        // getAccountID yields "0" unless the manager maps to exactly one row, and in that case no
        // insert is attempted.
        if (sltAccountID.equals("0"))
            throw new Exception("No single ACCOUNT_ID corresponding ACCOUNT_MANAGER in ESSP_ADMIN_ACCOUNT_VIEW_T!");
        // A root is written with an empty parent id, which loadFromSerDb treats as a root whether
        // it reads back null or empty.
        perId = (this.isRoot()) ? "" : ( (BookSubject)this.getParent()).getId();

        sql =
            "insert into  ESSP_ADMIN_BOOK_SUBJECT_T (ACCOUNT_ID,SUBJECT_ID, SUBJECTNAME, FATHER_ID) values (?,?, ?, ?) ";

        Object[] para =
            new Object[]{sltAccountID,newModelId, this.name, perId};
        int iCount = SavableUtil.updateToServer(serverUrl, sql, para);
        System.out.println("update " + iCount + " rows. ");
    }


    public void delFromServer() throws Exception
    {
        delFromServer(AccountGroup.getDefServerUrl());
    }
    //delete this node from database. only for delete status node.
    public void delFromServer(String serverUrl) throws Exception
    {
        String sql = "delete ESSP_ADMIN_BOOK_SUBJECT_T"
            +
            " where SUBJECT_ID = ? and ACCOUNT_ID=? ";

        // The account id is looked up again on every call, so only this subject's row for the
        // current manager's account can match.
        Object[] para = new Object[]{this.id, getAccountID(serverUrl)};
        int iCount = SavableUtil.updateToServer(serverUrl, sql, para);
        System.out.println("delete " + iCount + " rows. ");

    }

    public void updateDb() throws Exception
    {
        updateDb(AccountGroup.getDefServerUrl());
    }

    //save to database. only for normal status node.
    public void updateDb(String serverUrl) throws Exception
    {
        // Rewrites both name and parent, so a node moved in the tree keeps its new parent once
        // updateDb runs. The where clause filters on the subject id alone.
        String perId = (this.isRoot()) ? "" : ( (BookSubject)this.getParent()).getId();
        Object[] para = new Object[]{this.name, perId, this.id};
        String sql =
            "update  ESSP_ADMIN_BOOK_SUBJECT_T"
            + " set SUBJECTNAME = ?, FATHER_ID = ?"
            + " where  SUBJECT_ID = ? ";
        SavableUtil.updateToServer(serverUrl, sql, para);
        this.changed = false;
    }



    public static BookSubject getSubjectByName(String name)
    {
        HashMap subjectsMap = getAppSubjectMap();
        Iterator iter = subjectsMap.values().iterator();
        while (iter.hasNext())
        {
            BookSubject item = (BookSubject)iter.next();
            // The match ignores case. With duplicate names, which one is returned depends on
            // HashMap iteration order, and that order is unspecified.
            if (item.name.equalsIgnoreCase(name))
            {
                return item;
            }
        }
        return null;
    }
    public static BookSubject getSubjectByCode(String code)
    {
        HashMap subjectsMap = getAppSubjectMap();
        Iterator iter = subjectsMap.values().iterator();
        while (iter.hasNext())
        {
            BookSubject item = (BookSubject)iter.next();
            // getCode returns the id, so this compares ids, ignoring case.
            if (item.getCode().equalsIgnoreCase(code))
            {
                return item;
            }
        }
        return null;
    }
    public static BookSubject getSubjectById(String name)
    {
        HashMap subjectsMap = getAppSubjectMap();
        // The argument is used as the id key.
        return (BookSubject)subjectsMap.get(name);
    }
    public static HashMap getAppSubjectMap()
    {
        // If loading fails this returns null and leaves the cache null, so the next call tries to
        // load again.
        if (appSubjectsMap == null)
        {
            try
            {
                flushAppData();
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        return appSubjectsMap;
    }

    public static void flushAppData() throws Exception
    {
        appSubjectsMap = loadFromSerDb();
    }

    public static HashMap loadFromSerDb() throws Exception
    {
        return loadFromSerDb(AccountGroup.getDefServerUrl());
    }


    private static String getAccountID(String serverUrl) throws Exception
    {
        // Takes the user id from AppletSubject's static field, which that applet's init sets.
        Object[] para = new Object[]{AppletSubject.getUserid()};
        String sql=
            "select * "
            + "from ESSP_ADMIN_ACCOUNT_VIEW_T "
            + "where ACCOUNT_MANAGER=?";
        System.out.println(sql);
        System.out.println("static AppletSubject.getUserid() is: "+AppletSubject.getUserid());
        int iAccID=0;
        try
        {
            java.util.Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
            java.util.Vector vHead = (java.util.Vector)vData.get(0);
            int iColAccID = vHead.indexOf("ACCOUNT_ID");
            Object[] Account=new Object[]{};
            System.out.println("vData.size() is: "+vData.size());
            // A size of 2 means the header plus exactly one row. For zero rows (size 1) or three
            // rows (size 4), iAccID stays 0 and the method returns "0".
            if (vData.size()==2)
            {
                Account = (Object[])vData.get(1);
                // ACCOUNT_ID is accepted as any Number and converted to int.
                iAccID=((Number)Account[iColAccID]).intValue();
            }
            else
                System.out.println("More than one ACCOUNT_ID corresponding ACCOUNT_MANAGER in ESSP_ADMIN_ACCOUNT_VIEW_T!"
                                   +"Operation would be wrong.");
            System.out.println("iAccID is: "+iAccID);

        }
        catch (Exception e)
        {
            throw e;
        }
        return String.valueOf(iAccID);
    }

    public static HashMap loadFromSerDb(String serverUrl) throws Exception
    {
        String sql =
            "select * "
            + "from ESSP_ADMIN_BOOK_SUBJECT_T "
            + "where ACCOUNT_ID=? "
            + "order by FATHER_ID,SUBJECT_ID";
        Object[] para = new Object[]{getAccountID(serverUrl)};
        java.util.Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        java.util.Vector vHead = (java.util.Vector)vData.get(0);
        int iIdCol = vHead.indexOf("SUBJECT_ID");
        int iNameCol = vHead.indexOf("SUBJECTNAME");
        int iUpSub = vHead.indexOf("FATHER_ID");
        // orderNum is read from the SUBJECT_ID column, so it holds the same value as id.
        int iOrderNum = vHead.indexOf("SUBJECT_ID");

        java.util.HashMap hmRtn = new java.util.HashMap();
        // The first pass creates every node, so the second pass can find a parent no matter where
        // its row falls.
        for (int i = 1; i < vData.size(); i++)
        {
            Object[] rowData = (Object[])vData.get(i);
            BookSubject aSubject = new BookSubject();
            aSubject.id = rowData[iIdCol].toString();
            aSubject.name = rowData[iNameCol] == null ? "" : rowData[iNameCol].toString();
            aSubject.orderNum = rowData[iOrderNum].toString();
            aSubject.changed = false;
            hmRtn.put(aSubject.id, aSubject);
        }

        for (int i = 1; i < vData.size(); i++)
        {
            Object[] rowData = (Object[])vData.get(i);
            String id = rowData[iIdCol].toString();
            // Rows with a null or empty FATHER_ID are left without a parent and act as roots. The
            // returned map still holds every node, children included.
            if (rowData[iUpSub] == null ||
                rowData[iUpSub].toString().equalsIgnoreCase(""))
            {
                continue;
            }
            String upId = rowData[iUpSub].toString();
            BookSubject aSub = (BookSubject)hmRtn.get(id);
            BookSubject aUp = (BookSubject)hmRtn.get(upId);
            // Rows arrive sorted by FATHER_ID and then SUBJECT_ID, so each parent receives its
            // children in SUBJECT_ID order. For example, rows B and C that both name A as parent
            // end up as A's children B then C.
            aUp.add(aSub);
        }
        return hmRtn;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(String orderNum)
    {
        this.orderNum = orderNum;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getCode()
    {
        // The code is the id, and setCode has an empty body, so code lookups always follow the id.
        return this.id;
    }

    public void setCode(String code)
    {}

    public boolean isChanged()
    {
        return changed;
    }

    public void setChanged(boolean changed)
    {
        this.changed = changed;
    }

}
