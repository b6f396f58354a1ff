/*
 * Panel that shows, in a table, the activities of one Wbs within the current account. The
 * constructor runs jbInit, and so does each call to open. jbInit fetches the account's activity
 * nodes from the activity servlet through PmsTool's shared map, hands them with the current Wbs to
 * the table model, and lays the table out in a scroll pane. setWbs stores the Wbs and reopens the
 * panel, so each new Wbs causes a fresh server request. The save, load, submit and valueChanged
 * hooks do nothing.
 */
package com.ixnetra.essp.pms.wbs;

import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsNumberValueCellRenderer;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.ActivityTreeNode;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;

public class WbsActivity extends JPanel implements PmsFunction,WbsSetInterface {
    Config cfg = new Config("db");
  JScrollPane activityScrollPane = new JScrollPane();
  WbsActivityTable activityTable = new WbsActivityTable();
  WbsActivityTabModel activityModel = new WbsActivityTabModel();
  /**
   * jbInit points this at the panel that ran it most recently.
   */
  public static WbsActivity instance ;

  public Vector allActivityVec;
  Account account;
  BorderLayout borderLayout1 = new BorderLayout();
  Wbs wbs = new Wbs();
  String accountID = "";
  public void setWbs(Wbs wbs) {
      this.wbs=wbs;
      open();
  }

  public WbsActivity() {
    try {
      jbInit();
   } catch(Exception e) {
      e.printStackTrace();
    }

  }

  public void open() {
    try {
      jbInit();
    } catch(Exception e) {
        e.printStackTrace();
    }
    // jbInit has already given the model the list; this call repeats it and fires a change event
    // so the table redraws.
    if (allActivityVec!=null){
        activityModel.setVec(allActivityVec,wbs);
        activityModel.fireTableDataChanged();
    }

  }

  public void valueChanged(ListSelectionEvent select) {
  }

  public void save() {
  }

  public void load() {
  }

  public void submit() {
  }

  private void jbInit() throws Exception {
    instance = this ;
    PmsNumberValueCellRenderer activityRender = new PmsNumberValueCellRenderer();
    // Columns 3 and 4 are shown as whole numbers, and their headers get a different alignment from
    // columns 0 to 2.
    activityRender.setFractionDigits(0);
    activityRender.setNumberColumns(new int[] { 3 ,4});
    activityTable.setDefaultRenderer(Object.class, activityRender);
    DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(new int[] {
        0, 1, 2},null,new int[] { 3 ,4});
    activityTable.getTableHeader().setDefaultRenderer(headRenderer);
    // With no current account the ID is empty, so the list is looked up under the key prefix with
    // nothing after it.
    account = (Account) PmsTool.instance.getStoreMap().get("PmsCurrentAccount");
    accountID = account!=null?account.getAccountId():"";
    PmsTool.instance.saveToMap("ActivityTab/condition/flag","gettree");
    PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.
                                 getActivityMap(),cfg.getValue("PmsActivityTreeServlet.url")));
    allActivityVec  = (Vector)PmsTool.instance.getFromMap("ActivityTab/ActivityTree/nodevec/" +
          accountID);
    if (allActivityVec!=null&&wbs!=null){
        activityModel.setVec(allActivityVec,wbs);
    }
    activityTable.setModel(activityModel);
    // The first row is selected only when rows exist, because selecting row 0 of an empty table
    // would throw.
    if (activityTable.getRowCount() != 0) {
      activityTable.setRowSelectionInterval(0, 0);
    }
    activityTable.setSelectionBackground(new Color(215, 215, 215));
    activityScrollPane.setMaximumSize(new Dimension(32767, 32767));
    activityScrollPane.setOpaque(true);
    activityScrollPane.setPreferredSize(new Dimension(756, 225));
    this.setPreferredSize(new Dimension(800, 400));
    this.setLayout(borderLayout1);
    this.add(activityScrollPane, java.awt.BorderLayout.CENTER);
    activityScrollPane.getViewport().add(activityTable, null);


  }
  /**
   * Re-reads the account's list from the shared map without a server call and keeps the nodes
   * whose parent ID equals the Wbs ID. It returns an empty vector when no list is stored, and a
   * node with a null parent ID throws.
   */
  public Vector getActivitiesByWbsID( Wbs w){
      Vector activitiesOfWbsVec = new Vector();
      allActivityVec  = (Vector)PmsTool.instance.getFromMap("ActivityTab/ActivityTree/nodevec/" +
          accountID);
      for (int i=0; allActivityVec != null && i < allActivityVec.size();i++){
          ActivityTreeNode node = (ActivityTreeNode)allActivityVec.get(i);
          if (node.getParentId().equals(w.getWbsID()))
              activitiesOfWbsVec.add(node);
      }
      return activitiesOfWbsVec;
  }

}
