/*
 * Shows the predecessors of the activity selected in the activity tree, with Add, Remove and Goto
 * buttons below the table. open reads the selected tree row and either loads the table or empties
 * and disables it. Add opens an ActivityTreeDialog flagged for predecessors. addTableRecord then
 * sends the link to the server, checks the cycle flag in the reply, appends the row and refreshes
 * the general panel and Gantt chart. The static instances field holds the most recently built
 * panel, which the table model uses to center dialogs.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.InfoDialog;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.gantt.ActivityGanttPanel;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

public class PredecessorsTab
    extends JPanel
    implements PmsFunction {
  public static PredecessorsTab instances;
  /**
   * Declared before jTable1, so it is already set when the table is constructed with it.
   */
  PredecTableModel model = new PredecTableModel();
  private Config cfg = new Config("db");
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable(model);
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JButton DeleteButton = new JButton();
  JButton AddButton = new JButton();
  JButton GotoButton = new JButton();

  JTreeTable treeTable = null;
  WBSTreeRow dataObject = null;
  private String activityid = "";
  ImageIcon AddImg = new ImageIcon(this.getClass().getResource(
      "add.png"));
  ImageIcon DelImg = new ImageIcon(this.getClass().getResource(
      "del.png"));
  ImageIcon ListImg = new ImageIcon(this.getClass().getResource("list.png"));

  FlowLayout flowLayout1 = new FlowLayout();
  BorderLayout borderLayout3 = new BorderLayout();

  public PredecessorsTab() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Published before the layout is built, so other code can reach this panel. A later instance
    // replaces it.
    instances = this;
    titledBorder1 = new TitledBorder("");
    this.setLayout(borderLayout3);
    jPanel1.setLayout(borderLayout1);
    jPanel1.setPreferredSize(new Dimension(390, 150));
    jPanel2.setLayout(borderLayout2);
    DeleteButton.setMaximumSize(new Dimension(30, 25));
    DeleteButton.setMinimumSize(new Dimension(30, 25));
    DeleteButton.setPreferredSize(new Dimension(30, 25));
    DeleteButton.setToolTipText("Remove");
    DeleteButton.setIcon(DelImg);
    DeleteButton.setText("");

    // Each button gets both a mouse adapter and an action adapter. The mouse handlers below have
    // empty bodies, so clicks take effect through the action adapters.
    DeleteButton.addMouseListener(new PredecessorsTab_DeleteButton_mouseAdapter(this));
    DeleteButton.addActionListener(new PredecessorsTab_DeleteButton_actionAdapter(this));
    AddButton.setMaximumSize(new Dimension(30, 25));
    AddButton.setMinimumSize(new Dimension(30, 25));
    AddButton.setPreferredSize(new Dimension(30, 25));
    AddButton.setToolTipText("Add");
    AddButton.setIcon(AddImg);
    AddButton.setRolloverSelectedIcon(null);
    AddButton.setText("");
    AddButton.addMouseListener(new PredecessorsTab_AddButton_mouseAdapter(this));
    AddButton.addActionListener(new PredecessorsTab_AddButton_actionAdapter(this));
    GotoButton.setMaximumSize(new Dimension(30, 25));
    GotoButton.setMinimumSize(new Dimension(30, 25));
    GotoButton.setPreferredSize(new Dimension(30, 25));
    GotoButton.setToolTipText("Goto");
    GotoButton.setIcon(ListImg);
    GotoButton.addMouseListener(new PredecessorsTab_GotoButton_mouseAdapter(this));
    GotoButton.addActionListener(new PredecessorsTab_GotoButton_actionAdapter(this));
    jPanel3.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jPanel3, java.awt.BorderLayout.EAST);
    jPanel3.add(AddButton, null);
    jPanel3.add(DeleteButton, null);
    jPanel3.add(GotoButton, null);
    jScrollPane1.getViewport().add(jTable1, null);
    // Runs after the table is built on the model, so the renderer covers the nine columns it
    // reports.
    PredecTableRender.assignTo(jTable1);
  }

  /**
   * Needs a selected row in the tree table. For an activity node, it enables the panel and loads
   * rows. loadValueFromDb takes the id from the shared condition map, not from the activityid
   * field set here. For any other node type, it disables the panel and swaps in an empty array so
   * no earlier rows remain.
   */
  public void open() {
    treeTable = ActivityTab.instance.TreeTable.TreeTable;
    dataObject = (WBSTreeRow) treeTable.getSelectData();
    String activitytype = dataObject.getNodeType();
    if (activitytype.equals("activity")) {
      this.enable();
    	  activityid = dataObject.getActivityInnerId();
    	  model.loadValueFromDb();
    }
    else
    {
    	  this.enable(false);
    	  // Zero rows, so the table shows nothing whatever the column count.
    	  Object[][] zerovalue = new Object[0][9];
          model.value = zerovalue;
    	  model.fireTableDataChanged();
    }

  }

  public void save() {
  }

  public void load() {
  }

  //这里是接口方法

  public void submit() {

  }

  /**
   * @param e ActionEvent
   *
   */
  void DeleteButton_actionPerformed(ActionEvent e) {
    // The relationship is removed only when the user confirms.
    InfoDialog dia = new InfoDialog();
    dia.setText("Are you sure you want to delete the selected \nActivity Relationship?");
    PmsTool.setCenter(this, dia);
    dia.show();
    if (dia.IsOkClicked()) {
      model.delRecordSelected(this.jTable1.getSelectedRow());
      // Needed because delRecordSelected replaces value without notifying the table.
      model.fireTableDataChanged();
    }
  }

  /**
   * @param e ActionEvent
   *
   */
  void AddButton_actionPerformed(ActionEvent e) {
    ActivityTreeDialog dia = new ActivityTreeDialog();
    dia.setSize(new Dimension(600, 450));
    PmsTool.setCenter(this, dia);
    // Tells the dialog which side of the link it is picking; it is stored before show.
    PmsTool.instance.saveToMap("ActivityTab/ActivityTreeDialog/flag",
                               "pred"); //pred or post
    dia.show();

  }

  /**
   * Selects the chosen predecessor in the activity tree.
   */
  void GotoButton_actionPerformed(ActionEvent e) {
    int row = jTable1.getSelectedRow();
    if (row >= 0) {
      // Slot 9 holds the predecessor id, which is not shown as a column.
      ActivityTab.instance.TreeTable.selectActivity((String) model.value[row][9]);
    }
  }

  void GotoButton_mouseClicked(MouseEvent e) {
  }

  /**
   * @param e MouseEvent
   *
   */
  void AddButton_mouseClicked(MouseEvent e) {

  }

  /**
   * @param e MouseEvent
   *
   */
  void DeleteButton_mouseClicked(MouseEvent e) {

  }

  TitledBorder titledBorder1;

  /**
   * Adds predactivityid as a predecessor of the current activity. Flags and ids are written into
   * the shared map. The whole map then goes to the activity servlet, and its reply replaces the
   * map. The reply's flag and record for the predecessor are read under
   * ActivityTab/PredecessorsTab/AddActivity/<id>. Any exception is printed and the remaining steps
   * are skipped.
   */
  public void addTableRecord(String predactivityid) {
    try {
      PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                 "addpredactivity");

      PmsTool.instance.saveToMap("ActivityTab/condition/predactivity/id",
                                 predactivityid);

      activityid = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").
          toString();

      PmsTool.instance.saveToMap("ActivityTab/condition/predactivity/flag",
                                 "pred"); //pred or post

      PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool
          .instance.getActivityMap()
          , cfg.getValue("PmsActivityServlet.url")));

      //判断此次添加是否存在环
      String isInCircle = "";

      isInCircle = PmsTool.instance.getFromMap(
          "ActivityTab/PredecessorsTab/AddActivity/" + predactivityid + "/flag").
          toString();

      //如果成环或者选中的是自己,给出以下提示信息
      int iRtn = 0;
      // A self-link or a "false" reply shows the cycle warning. Choosing yes returns at once,
      // while choosing no falls through to the refresh steps below. A flag other than "true" or
      // "false" adds no row.
      if (activityid.equals(predactivityid) || isInCircle.equals("false")) {
        iRtn = JOptionPane.showConfirmDialog(this,
                                             "Can't create a link between these activities, \nif do so,there will be a circle",
                                             "ESSP", JOptionPane.YES_NO_OPTION);
        if (iRtn == JOptionPane.OK_OPTION) {
          return;
        }
      }
      else {
        // A "true" flag accepts the link. The pair is stored under the save key, the record is
        // appended to the cached list if there is one, and a display row is built from it.
        if (isInCircle.equals("true")) {
          //开始把图表中所需数据加载进表格
          PmsTool.instance.saveToMap(
              "ActivityTab/PredecessorsTab/AddActivity/save/" + activityid + "/" +
              predactivityid, predactivityid);

          Object[] curRecord = (Object[]) PmsTool.instance.getFromMap(
              "ActivityTab/PredecessorsTab/AddActivity/" + predactivityid +
              "/record");

          Vector vec = (Vector) PmsTool.instance.getFromMap(
              "ActivityTab/PredecessorsTab/table/" + activityid + "/record");
          // The cached predecessor list is only extended when one exists for this activity.
          if (vec != null) {
            vec.addElement(curRecord);
          }
          HashMap wbsMap = (HashMap) PmsTool.instance.getFromMap(
              "ActivityTab/ESSP/common/wbs");

          //转换managerid为name
          HashMap employeeMap = (HashMap) PmsTool.instance.getFromMap(
              "ActivityTab/ESSP/common/employee");
          // Builds the row as loadValueFromDb does: names replace the WBS and manager ids, and
          // record slot 10 goes into hidden slot 9. For example, with 2 rows the new array has 3,
          // and the new row sits at index 2.
          int newLength = model.value.length + 1;
          Object[][] newValue = new Object[newLength][10];
          for (int i = 0; i < model.value.length; i++) {
            newValue[i] = model.value[i];
          }
          newValue[newLength - 1][0] = curRecord[0];
          newValue[newLength - 1][1] = curRecord[1];
          newValue[newLength - 1][2] = curRecord[2] == null ? "" : wbsMap.get(curRecord[2].
              toString());
          newValue[newLength - 1][3] = curRecord[3];
          newValue[newLength - 1][4] = curRecord[4] == null ? "" : employeeMap.get(curRecord[4].
              toString());
          newValue[newLength - 1][5] = curRecord[5];
          newValue[newLength - 1][6] =curRecord[6];
          newValue[newLength - 1][7] =curRecord[7];
          newValue[newLength - 1][8] =curRecord[8];
          newValue[newLength - 1][9] =curRecord[10];
          model.value = newValue;
          model.fireTableDataChanged();
        }
      }

      //manage panel
      GeneralPanel.instances.save();
      //clear buffer
      ActivityGanttPanel.clearLinksBuf();
      ActivityTab.instance.ganttPanel1.repaint();
      //清除缓存
      HashMap generalMap = (HashMap) PmsTool.instance.getFromMap(
          "ActivityTab/GeneralPanel/" + predactivityid);
      // The predecessor's general-panel entry is set to null only when one is cached.
      if (generalMap != null) {
        PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/" +
                                   predactivityid, null);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
