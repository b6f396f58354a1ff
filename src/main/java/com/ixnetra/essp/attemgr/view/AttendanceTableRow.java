/*
 * Builds the rows of a tree table that totals attendance statistics for an organisation unit, an
 * account group, an account or a single person. Each row keeps its source object in data and a map
 * of the persons it covers. Column 0 shows the row's name. Every other column passes that map's
 * values to the statistic at column minus one. The statistic lists and the index of persons by
 * their DEPT property are static and shared by all rows, so setStatistMeths changes the columns of
 * every row at once. The static builders turn unit or account-group hierarchies into
 * DefaultMutableTreeNode trees whose leaves are person rows.
 */
package com.ixnetra.essp.attemgr.view;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.ebs.ebs.AccountTreeTableRow;
import com.ixnetra.essp.org.applet.JAppletOrgInput;
import com.ixnetra.essp.org.databean.Unit_manage;
import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class AttendanceTableRow extends AbstractTreeTableRow{

  /**
   * Account and account-group rows start with an empty person map, so each of their statistic
   * columns shows an empty string; accColl is a live view of that map's values.
   */
  protected AttendanceTableRow(Account data) {
    this.data = data;

    personMap = new HashMap();
    this.accColl = personMap.values();

    // Money amounts are rounded to whole units, e.g. 1234.56 formats as 1235 plus any grouping
    // separators of the default locale.
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);

  }


  protected AttendanceTableRow(AccountGroup data) {
    this.data = data;
    personMap = new HashMap();
    this.accColl = personMap.values();

    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);

  }



  public AttendanceTableRow(Unit_manage data) {
    this.data = data;
    // Persons are gathered from the unit's own staff and recursively from the child units; a unit
    // with no staff at or below it yields an empty map.
    this.personMap = getNodePersons(data);
    this.accColl = this.personMap.values();

    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);

  }


  /**
   * A person row keeps the user id as data, and its map holds one entry: that id mapped to the
   * HumanResource.getPersonsById result.
   */
  public AttendanceTableRow(String userId) {
    this.data = userId;
    this.personMap = getNodePersons(userId);
    this.accColl = this.personMap.values();

    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);

  }


  /**
   * getColumnCount
   *
   * @return int
   */
  public int getColumnCount() {
    // Column 0 for the name plus one per active statistic, e.g. five statistics give six columns.
    return statistMeths.size() + 1;
  }

  /**
   * getRender
   *
   * @param columnIndex int
   * @return JComponent
   */
  public JComponent getRender(int columnIndex) {
    // Precondition: columnIndex must be at least 1, because the alignment comes from the statistic
    // at columnIndex - 1.
    JLabel labelRtn = new JLabel(getValue(columnIndex) + "  ");
    labelRtn.setHorizontalAlignment( ( (InterfaceStatist) statistMeths.get(
        columnIndex - 1)).getAlig());
    return labelRtn;
  }

  /**
   * getColor
   *
   * @param column int 
   * @return Color
   */
  public Color getColor(int column){
    // Status colours apply only when the map holds exactly one value and that value is an Account.
    // A null status gives the error colour, the four listed statuses their own colours, and any
    // other status null. All other rows are black.
    if (personMap!=null&&personMap.size()==1){
      Object obj=personMap.values().iterator().next();
      if (obj instanceof Account){
        Account account=(Account)obj;
        if (account==null||account.getStatus()==null)return AccountTreeTableRow.ERR_COLOR;
        else if (account.getStatus().equals("Planed")) return AccountTreeTableRow.PLANNED_COLOR;
        else if (account.getStatus().equals("Waiting Aprove")) return AccountTreeTableRow.WAITINGAPROVE_COLOR;
        else if (account.getStatus().equals("Approved")) return AccountTreeTableRow.APPROVED_COLOR;
        else if (account.getStatus().equals("Closed")) return AccountTreeTableRow.CLOSED_COLOR;
        else return null;
      } else
        return Color.black;
    } else{
      return Color.black;
    }
  }


  /**
   * getColumnName
   *
   * @param column int
   * @return String
   */
  public String getColumnName(int column) {
    // groupName is "EBS" unless a tree builder sets another label such as "OBS Unit".
    if (column == 0) return groupName;
    return ( (InterfaceStatist) statistMeths.get(column - 1)).getStatistName();
  }

  String groupName = "EBS";
  Object data;
  /**
   * Persons whose statistics this row totals, keyed by person code or user id.
   */
  HashMap personMap;
  Collection accColl;

  private NumberFormat nf = NumberFormat.getInstance();

  /**
   * Maps each DEPT property value to a Vector of HumanResource. It is built once by initHrMap on
   * first lookup and then shared by all rows.
   */
  static HashMap accHumanResourcesMap;


  /**
   * getNodePersons
   *
   * @param hrId String
   * @return HashMap
   */
  private static HashMap getNodePersons(String hrId) {
    // The map always has exactly one entry, even when the lookup finds no person.
    HashMap mapRtn = new HashMap();
    mapRtn.
        put(hrId, HumanResource.getPersonsById(hrId));
    return mapRtn;
  }


  /**
   * getNodePersons
   *
   * @param unit Unit_manage
   * @return HashMap
   */
  private static HashMap getNodePersons(Unit_manage unit) {
    // Collects the persons whose DEPT is this unit's id, then merges each child's result. A code
    // that appears at several levels is kept once, and the later merge wins.
    HashMap mapRtn = new HashMap();
    Vector hrs = getHumanResourcesByAccId(unit.getId());
    if (hrs != null) {
      for (int i = 0; i < hrs.size(); i++) {
        HumanResource aHr = (HumanResource) hrs.get(i);
        mapRtn.put(aHr.getCode(), aHr);
      }
    }
    if (unit.getChilds() != null) {
      for (Iterator iter = unit.getChilds().iterator(); iter.hasNext(); ) {
        Unit_manage item = (Unit_manage) iter.next();
        HashMap subMap = getNodePersons(item);
        mapRtn.putAll(subMap);
      }
      return mapRtn;
    } else{
      return mapRtn;
    }
  }

  /**
   * toString
   *
   * @return String
   */
  public String toString() {
    // The type checks run in order, so a String user id falls through to the last branch. An
    // unknown id such as 000023 shows as <Not Found Emp:000023>.
    if (data == null) return "no data";
    if (data instanceof Unit_manage) {
      return ( (Unit_manage) data).getName();
            } else if (data instanceof Account) {
      return ((Account)data).getAaccountName();
    } else if (data instanceof AccountGroup) {
      return ((AccountGroup)data).getName();
    } else {
      String userId = data.toString();
      HumanResource hr = HumanResource.getPersonsById(userId);
      if (hr == null) {
        return "<Not Found Emp:" + userId + ">";
      } else{
        return hr.getName();
      }
        }

  }

  static Class objectClass;
  /**
   * getColumnClass
   *
   * @param iCol int
   * @return Class
   */
  public Class getColumnClass(int iCol) {
    // The Object class is looked up once and cached, so every column reports Object.
    return objectClass == null ?
        (objectClass = classForName("java.lang.Object")) : objectClass;
  }

  /**
   * getValue
   *
   * @param column int
   * @return Object
   */
  public Object getValue(int column) {
    if (column == 0) {
      return this.toString();
    } else{
      // An empty map skips the statistic entirely. Otherwise StdMoney totals become currency text,
      // and any other result is concatenated, so a null total shows as "null".
      if (personMap == null || personMap.size() == 0) {
        return "";
      } else{
        InterfaceStatist aMethod = (InterfaceStatist) statistMeths.get(column - 1);
        Object totalObject = aMethod.getValue(this.personMap.values());
        if (totalObject instanceof StdMoney) {
          return toMoneyStr( (StdMoney) totalObject);
        } else{
          return totalObject + "";
        }
      }
    }
  }

  protected String toMoneyStr(StdMoney stdMoney) {
    // Currency flag followed by the whole-number amount formatted by nf.
    return StdMoney.getStdMoneyFlag() + nf.format(stdMoney.getStdAmount());
  }

  /**
   * setValue
   *
   * @param column int
   * @param value Object
   */
  public void setValue(int column, Object value) {
  }

  /**
   * isCellEditable
   *
   * @param columnIndex int
   * @return boolean
   */
  public boolean isCellEditable(int columnIndex) {
    return false;
  }

  /**
   * fullMeths holds every statistic, defaultMeths is a copy of it, and statistMeths is the active
   * column list that rows read.
   */
  static Vector fullMeths;
  static Vector defaultMeths;
  static Vector statistMeths;
  static {
    // Fills the lists when the class loads, so column counts work before any row exists.
    getStatistMeths();
  }

  /**
   * tranToTreeTableNode
   *
   * @param groupRoot Unit_manage
   * @param groupName String
   * @return DefaultMutableTreeNode
   */
  protected static DefaultMutableTreeNode tranToTreeTableNode(Unit_manage
      groupRoot, String groupName) {
    // Child units become subtrees first, then this unit's own persons become leaf rows after them.
    // Each unit row totals its unit's persons recursively, and groupName is passed down to every
    // unit row.
    AttendanceTableRow aRow = new AttendanceTableRow(groupRoot);
    aRow.setGroupName(groupName);
    DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(aRow);
    groupRoot.getChilds().iterator();
    for (Iterator iter = groupRoot.getChilds().iterator(); iter.hasNext(); ) {
      Unit_manage aSub = (Unit_manage) iter.next();
      DefaultMutableTreeNode subNode = tranToTreeTableNode(aSub, groupName);
      rootNode.add(subNode);
    }
    // Persons whose DEPT equals this unit's id; null when none are indexed.
    Vector hrs = getHumanResourcesByAccId(groupRoot.getId());
    if (hrs != null) {
      for (int i = 0; i < hrs.size(); i++) {
        HumanResource aHr = (HumanResource) hrs.get(i);
        AttendanceTableRow aHrRow = new AttendanceTableRow(aHr.getCode());
        DefaultMutableTreeNode hrNode = new DefaultMutableTreeNode(aHrRow);
            rootNode.add(hrNode);
      }
      return rootNode;
    } else{
      return rootNode;
    }
  }



  /**
   * getHumanResourcesByAccId
   *
   * @param accId String
   * @return Vector
   */
  public static Vector getHumanResourcesByAccId(String accId) {
    // The first lookup builds the index from all persons. An id with no persons returns null.
    if (accHumanResourcesMap == null) {
      initHrMap();
    }
    return (Vector) accHumanResourcesMap.get(accId);
  }

  /**
   * Persons without a DEPT value are skipped. For example, three persons with DEPT A, A and B give
   * {A=[p1,p2], B=[p3]}.
   */
  static HashMap initHrMap() {
    HashMap rtnMap = new HashMap();
    HumanResource[] hrs = HumanResource.getAllPersons();
    for (int i = 0; i < hrs.length; i++) {
      HumanResource aHr = hrs[i];
      String accId = (String) aHr.getProp("DEPT");
      if (accId == null || accId.length() == 0) {
        continue;
      }
      Vector vHrs = (Vector) rtnMap.get(accId);
      if (vHrs == null) {
        vHrs = new Vector();
        rtnMap.put(accId, vHrs);
      }
      vHrs.add(aHr);
    }
    accHumanResourcesMap = rtnMap;
    return rtnMap;
  }


  /**
   * initStatistMeths
   */
  protected synchronized static void initStatistMeths(){
    fullMeths = new Vector();
    for (Iterator iter =
         AttendanceItem.getTypeList().iterator(); iter.hasNext(); ) {
      fullMeths.add(new AttendanceStatist((String)iter.next()));
    }
    defaultMeths = new Vector();
    defaultMeths.addAll(fullMeths);
    statistMeths = (Vector) defaultMeths.clone();
  }

  public static Vector getStatistMeths() {
    if (statistMeths == null) {
      initStatistMeths();
    }
    return statistMeths;
  }

  public Object getData() {
    return data;
  }

  public Collection getElemSet() {
    return this.personMap.values();
  }

  /**
   * Runs the admin-account query and reads column 0 of the rows after the header row. The last
   * non-null value wins, no rows give "", and any exception gives null.
   */
  public static String getAdminAccIdByUserId(String userId){
    try{
      String serverUrl = AccountGroup.getDefServerUrl();
      String sql = SQL_GET_ADMIN_ACCOUNT_BY_USER;
      Object[] para = new Object[] {
          userId.trim()};
      Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
      Vector vHead = (Vector) vData.get(0);
      String accId="";
      for (int i = 1; i < vData.size(); i++) {
        Object[] rowData = (Object[]) vData.get(i);
        if (rowData[0]!=null) accId=rowData[0].toString();
      }
      return accId;
    } catch(Exception ex){
      return null;
    }

  }

  public static String[] getScopeAccIdsByAccId(String accId){
    try{
      String serverUrl = AccountGroup.getDefServerUrl();
      String sql = SQL_GET_ACCOUNT_SCOPE_BY_ADMIN_ACC;
      Object[] para = new Object[] {
          accId};
      Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
      Vector vHead = (Vector) vData.get(0);
      // The array is sized to the data rows without the header row; a null first column leaves a
      // null slot.
      String[] arrRtn=new String[vData.size()-1];
      for (int i = 1; i < vData.size(); i++) {
        Object[] rowData = (Object[]) vData.get(i);
        if (rowData[0]!=null) arrRtn[i-1]=(String)rowData[0];
      }
      return arrRtn;
    } catch(Exception ex){
      return null;
    }

  }

  /**
   * The root row wraps the first group, and then every group, the first included, is added as a
   * subtree beneath it. No groups give a null model.
   */
  public static DefaultTreeModel getTreeModelByEBS(String userId)throws Exception{
    AccountGroup[] arrGroup=AccountGroup.loadFromDb();
    if (arrGroup.length==0) return null;
    DefaultMutableTreeNode root=new DefaultMutableTreeNode(new AttendanceTableRow(arrGroup[0]));
    for (int i = 0; i < arrGroup.length; i++) {
      DefaultMutableTreeNode aSubRoot=tranAccGroupToTreeTableNode(arrGroup[i]);
      root.add(aSubRoot);
    }
    return new DefaultTreeModel(root);
  }



  /**
   * Children that are not AccountGroup nodes are read as account-id nodes. Each becomes an account
   * row with one person-row leaf per AccountPerson code. Group children recurse.
   */
  static DefaultMutableTreeNode tranAccGroupToTreeTableNode(AccountGroup rootGroupNode){
    DefaultMutableTreeNode root=new DefaultMutableTreeNode(new AttendanceTableRow(rootGroupNode));
    int cldCount=rootGroupNode.getChildCount();
    for (int i = 0; i < cldCount; i++) {
      DefaultMutableTreeNode aSub=(DefaultMutableTreeNode)rootGroupNode.getChildAt(i);
      if (!(aSub instanceof AccountGroup)){
        String accId=(String)aSub.getUserObject();
        Account aAccount=Account.getAccountById(accId);
        DefaultMutableTreeNode accNode=new DefaultMutableTreeNode(new AttendanceTableRow(aAccount));
        Hashtable persons=aAccount.getPersons();
        for (Iterator iter = persons.values().iterator(); iter.hasNext(); ) {
          AccountPerson item = (AccountPerson) iter.next();
          String perId=item.getCODE();
          DefaultMutableTreeNode personNode=new DefaultMutableTreeNode(new AttendanceTableRow(perId));
          accNode.add(personNode);
        }
        root.add(accNode);
      } else{
        root.add(tranAccGroupToTreeTableNode((AccountGroup)aSub));
      }
    }
    return root;
  }
  /**
   * Resolves the user's admin account and then its scope unit ids. It loads the unit cache if it
   * is empty, then hangs the subtree of each scope unit under a virtual ALL UNITS root.
   */
  public static DefaultTreeModel getTreeModelByObsUserId(String userId){

    String adminAccId=getAdminAccIdByUserId(userId);
    String[] scopeAccIds=getScopeAccIdsByAccId(adminAccId);

    if (JAppletOrgInput.units_cache.size()==0){
      JAppletOrgInput.ServerUrl=Account.SREVERURL;
      JAppletOrgInput.updateCache();
    }
    Unit_manage rootUnit=JAppletOrgInput.getRoot();
    Unit_manage virUnit=new Unit_manage();
    virUnit.setName("ALL UNITS");
    AttendanceTableRow showRootRow=new AttendanceTableRow(virUnit);
    showRootRow.setGroupName("OBS Unit");
    DefaultMutableTreeNode showRoot=new DefaultMutableTreeNode(showRootRow);
    for (int i = 0; i < scopeAccIds.length; i++) {
      Unit_manage aSub=getSubUnitById(rootUnit,scopeAccIds[i]);
      DefaultMutableTreeNode showTreeNode=tranToTreeTableNode(aSub,"OBS Unit");
      showRoot.add(showTreeNode);
    }
    return new DefaultTreeModel(showRoot);

  }
  /**
   * Depth-first search by id that returns the first match, or null.
   */
  static Unit_manage getSubUnitById(Unit_manage root,String id){
    if (root.getId().equals(id)) return root;
    Unit_manage findUnit;
    for (Iterator iter = root.getChilds().iterator(); iter.hasNext(); ) {
      Unit_manage item = (Unit_manage) iter.next();
      if ((findUnit=getSubUnitById(item,id))!=null) return findUnit;
    }
    return null;
  }

  public static Vector getFullMeths(){
    if (fullMeths==null) initStatistMeths();
    return fullMeths;
  }

  public static Vector getDefaultMeths(){
    if (defaultMeths==null) initStatistMeths();
    return defaultMeths;
  }

  /**
   * Copies the new list into the existing vector, so a vector returned earlier by getStatistMeths
   * sees the change.
   */
  public static void setStatistMeths(Vector newMeths){
    if (statistMeths==null) statistMeths=new Vector();
    statistMeths.clear();
    statistMeths.addAll(newMeths);
  }

  public String getGroupName() {
    return groupName;
  }

/**
 * The user id is trimmed before binding, and the manager column is trimmed in SQL, so padding on
 * either side does not prevent a match.
 */
static final String SQL_GET_ADMIN_ACCOUNT_BY_USER="select * from ESSP_ADMIN_ACCOUNT_VIEW_T where trim(ACCOUNT_MANAGER) = ?";

static final String SQL_GET_ACCOUNT_SCOPE_BY_ADMIN_ACC="select SCOPE_CODE from ESSP_ADMIN_ACCOUNT_SCOPE_T WHERE ACCOUNT_ID = ?";

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }


  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
