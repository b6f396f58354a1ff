/*
 * Models one node of an account's subject tree and keeps it in step with the
 * ESSP_ADMIN_COMPUTER_SUBJECT_T table through the server query helper. loadFromSerDb reads all
 * rows of the current user's account, builds one subject per row and links them into trees by
 * FATHER_ID. The result, keyed by id, is cached in a static map that the lookups by name, code and
 * id search. Insert and delete are scoped by the account id that getAccountID resolves from the
 * current user, while update matches on subject id alone. New ids come from a database sequence,
 * either in creatNew or lazily in insertToDb.
 */
package com.ixnetra.essp.administrator.subject;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class WealthSubject extends DefaultMutableTreeNode {
  public final static int DEL_STATUS = -1;

  public final static int NEW_STATUS = 0;

  public final static int NORMAL_SUBJECT = 1;

  public WealthSubject() {
  }

  /**
   * super.clone copies this node alone, with no parent and no children but the same field values.
   * The children are then cloned recursively and attached, so the copy is a separate tree. Every
   * child must be a WealthSubject or the cast fails.
   */
  public WealthSubject deepClone(){

      WealthSubject root= (WealthSubject)super.clone();

      for(int i = 0; i<super.getChildCount(); i++ ){
          root.add( ((WealthSubject)getChildAt(i)).deepClone() );
      }

      return root;
  }


  public String toString() {
    return name;
  }

  /**
   * Two subjects are equal when their ids are equal, whatever their names or positions in the
   * tree.
   */
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (this == obj)
      return true;
    if (obj instanceof WealthSubject) {
      return ( (WealthSubject) obj).id.equals(id);
    }
    return false;
  }

  /**
   * Cache of all subjects of the current account, keyed by id. It is null until first loaded and
   * is replaced wholesale by flushAppData.
   */
  static HashMap appSubjectsMap;

  String id;

  String name="";

  String code="";

  int status = NEW_STATUS;

  String orderNum;

  /**
   * Starts true for subjects built in code. loadFromSerDb sets it false on loaded rows, updateDb
   * clears it after writing, and the tree table row sets it on every edit. Being transient, it is
   * not serialized.
   */
  transient boolean changed = true;

  public static WealthSubject creatNew() throws Exception {
    return creatNew(AccountGroup.getDefServerUrl());
  }

  /**
   * The query result is a Vector whose element 0 is the column header and whose later elements are
   * Object[] rows, so get(1)[0] is the single sequence value.
   */
  public static WealthSubject creatNew(String serverUrl) throws Exception {
    WealthSubject oRtn = new WealthSubject();
    Vector vData = SavableUtil.queryFromServer(serverUrl,
                                               "select ESSP.ESSP_WEALTH_ID_SEQ.NEXTVAL from dual", new Object[0]);
    Object[] data = (Object[]) vData.get(1);
    String newModelId = data[0].toString();
    oRtn.id = newModelId;
    return oRtn;
  }

  public void insertToDb() throws Exception {
    insertToDb(AccountGroup.getDefServerUrl());
  }

  /**
   * FATHER_ID is written as an empty string for a root and as the parent's id otherwise, so a
   * parent needs its id before its children are inserted. The changed flag is left as it was.
   */
  public void insertToDb(String serverUrl) throws Exception {

    String newModelId = getId();
    if (newModelId == null) {
      Vector vData = SavableUtil.queryFromServer(serverUrl,
          "select ESSP.ESSP_WEALTH_ID_SEQ.NEXTVAL from dual", new Object[0]);
      newModelId = ( (Object[]) vData.get(1))[0].toString();
      id = newModelId;
    }
    String perId = "";
    String sql =  "";
    String sAccountID=getAccountID(serverUrl);

    perId = isRoot() ? "" : ( (WealthSubject) getParent()).getId();
    sql = "insert into  ESSP_ADMIN_COMPUTER_SUBJECT_T (ACCOUNT_ID,SUBJECT_ID, SUBJECT_NAME, FATHER_ID) values "+ "(?,?, ?, ?) ";
    Object[] para = new Object[] {
        sAccountID,
        newModelId, name, perId};
    int iCount = SavableUtil.updateToServer(serverUrl, sql, para);
    System.out.println("update " + iCount + " rows. ");

  }

  public void delFromServer() throws Exception {
            delFromServer(AccountGroup.getDefServerUrl());
  }

  /**
   * Removes this subject's own row; the rows of its children stay in the table.
   */
  public void delFromServer(String serverUrl) throws Exception {
    String sql =
        "delete ESSP_ADMIN_COMPUTER_SUBJECT_T where SUBJECT_ID = ? and ACCOUNT_ID=? ";
    Object[] para = new Object[] {
        id,getAccountID(serverUrl)};
    int iCount = SavableUtil.updateToServer(serverUrl, sql, para);
    System.out.println("delete " + iCount + " rows. ");

  }

  public void updateDb() throws Exception {
      updateDb(AccountGroup.getDefServerUrl());
  }

  /**
   * Rewrites the name and the parent link, matching on SUBJECT_ID, and then clears changed.
   */
  public void updateDb(String serverUrl) throws Exception {
    String perId = isRoot() ? "" : ( (WealthSubject) getParent()).getId();
    Object[] para = new Object[] {
        name, perId,
        id};
    String sql =
        "update  ESSP_ADMIN_COMPUTER_SUBJECT_T set SUBJECT_NAME = ?, FATHER_ID = ? where "+ " SUBJECT_ID = ? ";
    SavableUtil.updateToServer(serverUrl, sql, para);
    changed = false;
  }

  /**
   * Linear, case-insensitive scan of the cached map; when names repeat, the one returned depends
   * on HashMap iteration order.
   */
  public static WealthSubject getSubjectByName(String name) {
    HashMap subjectsMap = getAppSubjectMap();
    Iterator iter = subjectsMap.values().iterator();
    while (iter.hasNext()) {
      WealthSubject item = (WealthSubject) iter.next();
      if (item.name.equalsIgnoreCase(name)) {
        return item;
      }
    }
    return null;
  }

    /**
     * Compares getCode, which is the id, ignoring case.
     */
    public static WealthSubject getSubjectByCode(String code) {
    HashMap subjectsMap = getAppSubjectMap();
    Iterator iter = subjectsMap.values().iterator();
    while (iter.hasNext()) {
      WealthSubject item = (WealthSubject) iter.next();
      if (item.getCode().equalsIgnoreCase(code)) {
        return item;
      }
    }
    return null;
  }

  /**
   * Despite its parameter name this is a direct map lookup by id.
   */
  public static WealthSubject getSubjectById(String name) {
    HashMap subjectsMap = getAppSubjectMap();
    return (WealthSubject) subjectsMap.get(name);
  }

  /**
   * Loads on first use. If loading throws, null is returned and the cache stays null, so the next
   * call tries again.
   */
  public static HashMap getAppSubjectMap() {
    if (appSubjectsMap == null) {
      try {
        flushAppData();
      }
      catch (Exception ex) {
        return null;
      }
    }
    return appSubjectsMap;
  }

  public static void flushAppData() throws Exception {
    appSubjectsMap = loadFromSerDb();
  }

  public static HashMap loadFromSerDb() throws Exception {
         return   loadFromSerDb(AccountGroup.getDefServerUrl());
 }

  /**
   * Looks up the current user's account in ESSP_ADMIN_ACCOUNT_VIEW_T. Only a result of exactly
   * header plus one row (size 2) yields its ACCOUNT_ID; no match or several matches leave the
   * result as "0".
   */
  private static String getAccountID(String serverUrl) throws Exception{
     Object[] para = new Object[] {
         AppWealSubject.getUserid()
   };
    String sql = "select * from ESSP_ADMIN_ACCOUNT_VIEW_T where ACCOUNT_MANAGER=?";
 System.out.println(sql);
   System.out.println ("static AppWealSubject.getUserid() is: "+AppWealSubject.getUserid());
    int iAccID=0;
   try{
    Vector vData = SavableUtil.queryFromServer( serverUrl,sql , para);
      Vector vHead = (Vector) vData.get(0);
   int iColAccID = vHead.indexOf("ACCOUNT_ID");
    Object[] Account =new Object[0]  ;
     System.out.println ("vData.size() is: "+ vData.size());
   if (  vData.size()==2 )
    {Account =(Object[]) vData.get(1);
     iAccID = ( (Number) Account[iColAccID]).intValue();}
   else
    {System.out.println ("More than one ACCOUNT_ID corresponding ACCOUNT_MANAGER in ESSP_ADMIN_ACCOUNT_VIEW_T!Operation would be wrong.");}
    System.out.println("iAccID is: "+iAccID);
   }catch(Exception e)
    {throw e;}
     return String.valueOf(iAccID);
 }

  /**
   * Rows are sorted by FATHER_ID then SUBJECT_ID, so each parent receives its children in
   * SUBJECT_ID order.
   */
  public static HashMap loadFromSerDb(String serverUrl) throws Exception {

    String sql = "select * from ESSP_ADMIN_COMPUTER_SUBJECT_T where ACCOUNT_ID=? order by FATHER_ID,SUBJECT_ID";
    Object[] para = new Object[] {getAccountID(serverUrl)};
    Vector vData = SavableUtil.queryFromServer( serverUrl,sql, para);

    Vector vHead = (Vector) vData.get(0);
    int iIdCol = vHead.indexOf("SUBJECT_ID");
    int iNameCol = vHead.indexOf("SUBJECT_NAME");
    int iUpSub = vHead.indexOf("FATHER_ID");
    // orderNum reads the SUBJECT_ID column, so it always equals the id.
    int iOrderNum = vHead.indexOf("SUBJECT_ID");
    HashMap hmRtn = new HashMap();
    // First pass: create every subject, so that in the second pass any row can be found as a
    // parent, whatever order the rows arrive in.
    for (int i = 1; i < vData.size(); i++) {
      Object[] rowData = (Object[]) vData.get(i);
      WealthSubject aSubject = new WealthSubject();
      aSubject.id = rowData[iIdCol].toString();
      aSubject.name = rowData[iNameCol] == null ? "" : rowData[iNameCol].toString();
      aSubject.orderNum = rowData[iOrderNum].toString();
      aSubject.changed = false;
      hmRtn.put(aSubject.id, aSubject);
    }
    // Second pass: rows with a null or empty FATHER_ID stay roots, and every other subject is
    // added under its parent. The returned map still holds every subject, roots and children
    // alike.
    for (int i = 1; i < vData.size(); i++) {
      Object[] rowData = (Object[]) vData.get(i);
      String id = rowData[iIdCol].toString();
      if (rowData[iUpSub] == null
          || rowData[iUpSub].toString().equalsIgnoreCase("")) {
        continue;
      }
      String upId = rowData[iUpSub].toString();
      WealthSubject aSub = (WealthSubject) hmRtn.get(id);
      WealthSubject aUp = (WealthSubject) hmRtn.get(upId);
      aUp.add(aSub);
    }
    return hmRtn;
  }


  /**
   * 取得 id
   *
   * @return String
   */
  public String getId() {
    return id;
  }

  /**
   * 取得 name
   *
   * @return String
   */
  public String getName() {
    return name;
  }

  /**
   * 设定 name
   *
   * @param name String
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * 取得 orderNum
   *
   * @return String
   */
  public String getOrderNum() {
    return orderNum;
  }

  /**
   * 设定 orderNum
   *
   * @param orderNum String
   */
  public void setOrderNum(String orderNum) {
    this.orderNum = orderNum;
  }

  /**
   * 取得 status
   *
   * @return int
   */
  public int getStatus() {
    return status;
  }

  /**
   * 设定 status
   *
   * @param status int
   */
  public void setStatus(int status) {
    this.status = status;
  }

  /**
   * The code of a subject is its id.
   *
   * @return String
   */
  public String getCode() {
    return id;
  }
/**
 * Does nothing; the code is derived from the id.
 *
 * @param code String
 */
public void setCode(String code) {
}

/**
 * 取得 changed
 *
 * @return boolean
 */
public boolean isChanged() {
  return changed;
}

/**
 * 设定 changed
 *
 * @param changed boolean
 */
public void setChanged(boolean changed) {
  this.changed = changed;
}
}
