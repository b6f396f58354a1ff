/*
 * Wraps a Wbs record or an activity node as one row of a tree table, filling its named columns
 * from a resource bundle chosen by the row kind, and builds the Swing tree models that hold these
 * rows. getWbsTreeModel and getActivityTreeModel both load the account's Wbs records and sort them
 * with WbsComparator. They make one row node per record, kept in a TreeMap keyed by Wbs ID, then
 * link each node under the node of its parent ID; a record with a null or empty parent ID becomes
 * the root. The activity model also fetches activity nodes from a servlet and hangs each one under
 * the Wbs node named by its parent ID. When no root is found, a single default node named after
 * the current account is used instead.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.ActivityTreeNode;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class WBSTreeRow extends DefaultDataObject {
  /**
   * Holds the "db" settings; getActivityTreeModel reads the activity servlet URL from it.
   */
  private static Config cfg = new Config("db");
  public static WBSTreeRow instances;
  /**
   * These are instance fields, so both icon resources are looked up next to this class each time a
   * row is built.
   */
  ImageIcon WbsImg = new ImageIcon(getClass().getResource("wbs.png"));
  ImageIcon ActivityImg = new ImageIcon(getClass().getResource("activity.png"));
  private Wbs data;
  protected Vector columnValue = new Vector<Vector>();
  public String getActivityId() {
    return activityid;
  }

  public String getActivityName() {
    return activityname;
  }

  public String getActivityInnerId() {
    return activityInnerid;
  }
  /**
   * Filled only by the ActivityTreeNode constructor; rows built from a Wbs keep these empty.
   */
  private String activityid = "";
  private String activityname = "";
  private String activityInnerid = "";

  /**
   * getActivityTreeModel sets this to "wbs" or "activity"; rows built by other paths keep it
   * empty.
   */
  private String nodeType = "";
  public void setNodeType(String nodeType) {
    this.nodeType = nodeType;
  }

  public String getNodeType() {
    return nodeType;
  }
  /**
   * Clears the current columns, then adds one column per name, tagged with its group, and only
   * names in the "General" group get the true flag. For example "General@WBS Name,WBS
   * Code;Budget@Current Budget" gives three columns, the first two flagged true. A missing bundle
   * or key, or an entry with no '@' part (the second nextToken throws), is printed, and the
   * columns added up to that point are kept.
   */
  public void loadConfig(String config) {
    // "columns" is a ';'-separated list of "group@col1,col2,..." entries
    try {
      this.clear();
      ResourceBundle res = null;
      res = ResourceBundle.getBundle(config);
      String columnStr = res.getString("columns");

      StringTokenizer st1 = new StringTokenizer(columnStr, ";");
      if (st1.countTokens() > 0) {
        while (st1.hasMoreTokens()) {
          String groupStr = st1.nextToken();
          StringTokenizer st2 = new StringTokenizer(groupStr, "@");
          if (st2.hasMoreTokens()) {
            String curGroup = st2.nextToken();
            String configColumnStr = st2.nextToken();
            StringTokenizer st3 = new StringTokenizer(configColumnStr, ",");
            while (st3.hasMoreTokens()) {
              String curColumn = st3.nextToken();
              if ( (curGroup != null) && (curGroup.equals("General"))) {
                this.addColumn(curColumn, true, curGroup);
              }
              else {
                this.addColumn(curColumn, false, curGroup);
              }
            } // while st3

          } // if st2
        }
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  public static void main(String[] args) {
    int[] wbsArray = new int[] {5, 8, 6, 2, 3, 4, 7, 9};
    int already = -1;
    for (int i = 0; i < wbsArray.length; i++) {
      int minWbs = wbsArray[i];
      for (int j = 0; j < wbsArray.length; j++) {
        int w = wbsArray[j];
        if (already == -1) {
          if (minWbs > w) {
            minWbs = w;
            already = j;
          }
        }
        else {
          if (minWbs > w && w > wbsArray[already]) {
            minWbs = w;
            already = j;
          }
        }
      }
      wbsArray[i] = minWbs;
    }
    for (int i = 0; i < wbsArray.length; i++) {
      System.out.println("i = " + i + ", array[" + i + "]=" + wbsArray[i]);
    }
  }

  WBSTreeRow() {
  }

  /**
   * Needs data to be set; the no-argument constructor leaves it null.
   */
  public String toString() {
    return data.getWbsName();
  }

  /**
   * The record's flag picks the column set and the value mapping: "activity" uses ActivityConfig
   * with setActivity, and any other value uses WBSConfig with setWbs. The flag must not be null.
   * Both kinds get the WBS icon.
   */
  public WBSTreeRow(Wbs data) {
    this.data = data;
    if (data.getFlag().equals("activity")) {
      loadConfig("ActivityConfig");
      this.setActivity(data);
    }
    else {
      loadConfig("WBSConfig");
      this.setWbs(data);
    }
    setIcon(WbsImg);
  }

  /**
   * Each null field of the record is shown as an empty string.
   */
  public void setActivity(Wbs wbs) {
    this.setRealValue("Activity Name", wbs.getWbsName() != null ? wbs.getWbsName() : "");
    this.setRealValue("Activity ID", wbs.getWbsCode() != null ? wbs.getWbsCode() : "");
    this.setRealValue("Manager", wbs.getManagerName() != null ? wbs.getManagerName() : "");
    this.setRealValue("Activity Status", "");
    this.setRealValue("Weight", wbs.getWeight() != null ? wbs.getWeight() : "");
    this.setRealValue("Manager", "");
    this.setRealValue("Planned Start", "2004-01-01");
    this.setRealValue("Planned Finish", "2004-12-31");
    this.setRealValue("Brief", wbs.getBrief() != null ? wbs.getBrief() : "");
    this.setRealValue("Anticipated Start", wbs.getAnticipatedStart() != null ? wbs.getAnticipatedStart() : "");
    this.setRealValue("Anticipated Finish", wbs.getAnticipatedFinish() != null ? wbs.getAnticipatedFinish() : "");
    this.setRealValue("Current Budget", wbs.getCurrentBudget() != null ? wbs.getCurrentBudget() : "");
    this.setRealValue("Distributed Current Budget", wbs.getDistributedBudget() != null ? wbs.getDistributedBudget() : "");
    this.setRealValue("Original Budget", wbs.getOriginalBudget() != null ? wbs.getOriginalBudget() : "");
    this.setRealValue("Unallocated Budget", wbs.getUnallocatedBudget() != null ? wbs.getUnallocatedBudget() : "");
    this.setRealValue("Current Defect", wbs.getCurrentDefect() != null ? wbs.getCurrentDefect() : "");
    this.setRealValue("Distributed Current Defect", wbs.getDistributedDefect() != null ? wbs.getDistributedDefect() : "");
    this.setRealValue("Original Defect", wbs.getOriginalDefect() != null ? wbs.getOriginalDefect() : "");
    this.setRealValue("Unallocated Defect", wbs.getUnallocatedDefect() != null ? wbs.getUnallocatedDefect() : "");
    this.setRealValue("%Completed", wbs.getMilestoneCompleted() != null ? wbs.getMilestoneCompleted() : "");
  }

  /**
   * Status gets a " %" suffix, so 40 is shown as "40 %" and a null status as "0 %". Every other
   * null field becomes an empty string.
   */
  public void setWbs(Wbs wbs) {
    this.setRealValue("WBS Name", wbs.getWbsName() != null ? wbs.getWbsName() : "");
    this.setRealValue("WBS Code", wbs.getWbsCode() != null ? wbs.getWbsCode() : "");
    this.setRealValue("Weight", wbs.getWeight() != null ? wbs.getWeight() : "");
    this.setRealValue("Manager", wbs.getManagerName() != null ? wbs.getManagerName() : "");
    this.setRealValue("WBS Status", wbs.getStatus() != null ? wbs.getStatus() + " %" : "0 %");
    this.setRealValue("Brief", wbs.getBrief() != null ? wbs.getBrief() : "");
    this.setRealValue("Anticipated Start", wbs.getAnticipatedStart() != null ? wbs.getAnticipatedStart() : "");
    this.setRealValue("Anticipated Finish", wbs.getAnticipatedFinish() != null ? wbs.getAnticipatedFinish() : "");
    this.setRealValue("Current Budget", wbs.getCurrentBudget() != null ? wbs.getCurrentBudget() : "");
    this.setRealValue("Distributed Current Budget", wbs.getDistributedBudget() != null ? wbs.getDistributedBudget() : "");
    this.setRealValue("Original Budget", wbs.getOriginalBudget() != null ? wbs.getOriginalBudget() : "");
    this.setRealValue("Unallocated Budget", wbs.getUnallocatedBudget() != null ? wbs.getUnallocatedBudget() : "");
    this.setRealValue("Current Defect", wbs.getCurrentDefect() != null ? wbs.getCurrentDefect() : "");
    this.setRealValue("Distributed Current Defect", wbs.getDistributedDefect() != null ? wbs.getDistributedDefect() : "");
    this.setRealValue("Original Defect", wbs.getOriginalDefect() != null ? wbs.getOriginalDefect() : "");
    this.setRealValue("Unallocated Defect", wbs.getUnallocatedDefect() != null ? wbs.getUnallocatedDefect() : "");
    this.setRealValue("%Completed", wbs.getMilestoneCompleted() != null ? wbs.getMilestoneCompleted() : "");
  }

  /**
   * Builds an activity row from a node sent by the servlet. It keeps the node's IDs for the
   * getters and wraps its code, name and parent ID in a new Wbs, so getData and toString work. Any
   * exception is printed and leaves the row only partly filled.
   */
  public WBSTreeRow(ActivityTreeNode node) {
    try {
      this.activityid = node.getTaskId();
      this.activityInnerid = node.getInnerId();
      this.activityname = node.getTaskName();
      Wbs dataValue = new Wbs();
      dataValue.setWbsCode(node.getTaskId());
      dataValue.setWbsName(node.getTaskName());
      dataValue.setUpWbsID(node.getParentId());
      this.data = dataValue;
      this.loadConfig("ActivityConfig");
      this.setIcon(ActivityImg);
      this.setRealValue("Activity Name", node.getTaskName() != null ? node.getTaskName() : "");
      this.setRealValue("Activity ID", node.getTaskId() != null ? node.getTaskId() : "");
      this.setRealValue("Activity Status", node.getState() != null ? node.getState() + " %" : "");
      this.setRealValue("Weight", node.getEst() != null ? node.getEst() : "");
      this.setRealValue("Manager", node.getManager() != null ? node.getManager() : "");
      this.setRealValue("Planned Start", node.getPlanStartDate() != null ? node.getPlanStartDate() : "");
      this.setRealValue("Planned Finish", node.getPlanFinishDate() != null ? node.getPlanFinishDate() : "");
     }
     catch (Exception ex) {
       System.out.println("error set WBSTreeRow value " +  ex.getClass() +"  || "+ ex.getMessage() );
    }
  }

  /**
   * Columns 2 and 3 are right-aligned and all other columns left-aligned. The trailing space keeps
   * the text off the cell's right edge.
   */
  public JComponent getRender(int columnIndex) {

    JLabel label = new JLabel(this.getValue(columnIndex) + " ");
    switch (columnIndex) {
      case 2:
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        break;
      case 3:
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        break;
      default:

        label.setHorizontalAlignment(SwingConstants.LEFT);
    }
    return label;
  }

  /**
   * Rows are read-only: there is no editor, and isCellEditable always answers false.
   */
  public CellEditor getEditor(int columnIndex) {
    return null;
  }

  public boolean isCellEditable(int columnIndex) {
    return false;
  }

  static Object[] sortByWbsCode(Object[] wbsArray) {
    int already = 0;
    if (wbsArray.length == 0) {
      return wbsArray;
    }
    Object[] newArray = new Object[wbsArray.length];
    for (int i = 0; i < wbsArray.length; i++) {
      Wbs minWbs = (Wbs) wbsArray[i];
      for (int j = 0; j < wbsArray.length; j++) {
        Wbs w = (Wbs) wbsArray[j];
        if (minWbs.getWbsCode().compareTo(w.getWbsCode()) > 0 &&
            w.getWbsCode().compareTo( ( (Wbs) wbsArray[already]).getWbsCode()) > 0) {
          minWbs = w;
          already = j;
        }
      }
      newArray[i] = minWbs;
    }
    return newArray;
  }

  /**
   * Any exception is printed and the method returns null instead of a model.
   */
  public static DefaultTreeModel getWbsTreeModel(String accId) {
    try {
      Comparator wbsComparor = new WbsComparator();
      TreeMap accWbsMap = Wbs.getWbsByAccId(accId);
      TreeMap rowMap = new TreeMap();
      Object[] wbses = accWbsMap.values().toArray();
      // Sorting before linking matters because add appends, so each parent's children appear in
      // comparator order.
      Arrays.sort(wbses, wbsComparor);
      for (int i = 0; i < wbses.length; i++) {
        Wbs aWbs = (Wbs) wbses[i];
        // Forces the WBS column set, whatever flag the record already had.
        aWbs.setFlag("wbs");
        WBSTreeRow aRow = new WBSTreeRow(aWbs);
        DefaultMutableTreeNode aNode = new DefaultMutableTreeNode(aRow);
        // A duplicate Wbs ID replaces the node stored before it.
        rowMap.put(aWbs.getWbsID(), aNode);
      }
      DefaultMutableTreeNode root = null;
      System.out.println("line 261  wbses.length = "+ wbses.length);
      // Linking runs as a second pass so that every parent node already exists, whatever the sort
      // order.
      for (int i = 0; i < wbses.length; i++) {
        Wbs aWbs = (Wbs) wbses[i];
        String upId = aWbs.getUpWbsID();
        String nodeId = aWbs.getWbsID();
        DefaultMutableTreeNode aNode =
            (DefaultMutableTreeNode) rowMap.get(nodeId);
        // When several records have no parent, the last one in sorted order becomes the root and
        // the earlier ones are left out of the model.
        if (upId == null || upId.length() == 0)
        {
          root = aNode;
        }
        else {
          DefaultMutableTreeNode upNode =
              (DefaultMutableTreeNode) rowMap.get(upId);
          // A node whose parent ID is not among this account's records is left out of the tree.
          if (upNode != null && aNode != null) {
            upNode.add(aNode);
          }
        }
      }
      // Falls back to a lone root named after the account in PmsTool's store map, or a generic
      // name, with the code "newWbsCode".
      if (root == null) {
        System.out.println("create a default node,accountid = " + accId);
        Wbs aWbs = new Wbs(accId);
        HashMap storeMap = PmsTool.instance.getStoreMap();
        Account ac = (Account) storeMap.get("PmsCurrentAccount");
        aWbs.setWbsName( (ac != null && ac.getAaccountName() != null) ?
                        ac.getAaccountName() :
                        "root WBS of account " + accId);
        aWbs.setWbsCode("newWbsCode");
        root = WBSTreeRow.crtNode(aWbs);
      }
      return new DefaultTreeModel(root);
    }
    catch (Exception ex) {
      System.out.println("exception in create wbstree model");
      ex.printStackTrace();
      return null;
    }
  }

  public static DefaultTreeModel getActivityTreeModel(String accId) {
    try {
      Comparator wbsComparor = new WbsComparator();
      TreeMap accWbsMap = Wbs.getWbsByAccId(accId);
      TreeMap rowMap = new TreeMap();
      Object[] wbses = accWbsMap.values().toArray();
      Arrays.sort(wbses, wbsComparor);
      System.out.println("wbses.length" + "  ||" + wbses.length);
      for (int i = 0; i < wbses.length; i++) {
        Wbs aWbs = (Wbs) wbses[i];
        // The flag selects the activity column set for the Wbs rows, while the node type still
        // marks them as "wbs".
        aWbs.setFlag("activity");
        WBSTreeRow aRow = new WBSTreeRow(aWbs);
        aRow.setNodeType("wbs");
        DefaultMutableTreeNode aNode = new DefaultMutableTreeNode(aRow);
        rowMap.put(aWbs.getWbsID(), aNode);
      }
      System.out.println("301 accId= "+ accId);
      Vector vec = new Vector();
          // Asks the servlet for the activity tree. It sets the request flag in the shared map,
          // sends the whole activity map as a serialized HashMap, replaces that map with the
          // reply, then reads this account's node list from it. Any failure here is printed, and
          // vec stays empty, so only the Wbs rows are built.
          try {
                PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                           "gettree");
                URL url = new URL(cfg.getValue("PmsActivityTreeServlet.url"));
                URLConnection urlcon = url.openConnection();
                urlcon.setDoOutput(true);
                urlcon.setDoInput(true);
                urlcon.setUseCaches(false);
                // set content type
                urlcon.setRequestProperty("Content_type",
                                          "application/x-www-form-urlencoded");
                // The request body is written before getInputStream, which sends the request and
                // waits for the reply.
                ObjectOutputStream oos=new ObjectOutputStream(urlcon.getOutputStream());
                HashMap conditionMap = PmsTool.instance.getActivityMap();
                oos.writeObject(conditionMap);
                ObjectInputStream ois = new ObjectInputStream(urlcon.getInputStream());
                HashMap tempMap = (HashMap)ois.readObject();
                PmsTool.instance.setActivityMap(tempMap);
                oos.close();
                ois.close();
                vec = (Vector) PmsTool.instance.getFromMap(
                    "ActivityTab/ActivityTree/nodevec/" + accId);
          }
          catch (Exception e) {
            System.out.println("error int WBSTreeRow 314||"+ e.getClass());
          }
      DefaultMutableTreeNode root = null;
      System.out.println("320 WBSTreeRow||");
      for (int i = 0; i < wbses.length; i++) {
        Wbs aWbs = (Wbs) wbses[i];
        String upId = aWbs.getUpWbsID();
        String nodeId = aWbs.getWbsID();
        DefaultMutableTreeNode aNode =
            (DefaultMutableTreeNode) rowMap.get(nodeId);
        if (upId == null || upId.length() == 0) {
          root = aNode;
        }
        else {
          DefaultMutableTreeNode upNode =
              (DefaultMutableTreeNode) rowMap.get(upId);
          if (upNode != null) {
            upNode.add(aNode);
          }
        }
      }
      // Activities are attached after the Wbs links and only under Wbs nodes, because rowMap holds
      // only Wbs IDs. So an activity whose parent is another activity, or a Wbs outside this
      // account, is dropped.
      for (int i = 0; i < vec.size(); i++) {
        ActivityTreeNode node = (ActivityTreeNode) vec.elementAt(i);
        WBSTreeRow aRow = new WBSTreeRow(node);
        aRow.setNodeType("activity");
        DefaultMutableTreeNode aNode = new DefaultMutableTreeNode(aRow);
        DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) rowMap.get(node.
            getParentId());
        if (parentNode != null) {
          parentNode.add(aNode);
        }
      }
    // Same fallback root as in getWbsTreeModel, but no code is set.
    if (root == null) {
        System.out.println("create a default node");
        Wbs aWbs = new Wbs(accId);
        HashMap storeMap = PmsTool.instance.getStoreMap();
        Account ac = (Account) storeMap.get("PmsCurrentAccount");
        aWbs.setWbsName( (ac != null && ac.getAaccountName() != null) ?
                        ac.getAaccountName() :
                        "root WBS of account " + accId);
        root = WBSTreeRow.crtNode(aWbs);
        System.out.println("354 WBSTreeRow||");
    }
      return new DefaultTreeModel(root);
    }
    catch (Exception ex) {
      System.out.println("treerow error"+ ex.getMessage());
      return null;
    }
  }

  /**
   * Wraps a row for the record in a tree node; both model builders use it for the default root.
   */
  static DefaultMutableTreeNode crtNode(Wbs aWbs) {
    WBSTreeRow aRow = new WBSTreeRow(aWbs);
    return new DefaultMutableTreeNode(aRow);
  }

  public Wbs getData() {
    return data;
  }
}
