/*
 * Backs the predecessor table of an activity. Rows come from a shared cache in PmsTool, keyed by
 * the current activity id. Each row holds nine visible columns plus a tenth slot with the
 * predecessor's id, and delete and goto use that id. loadValueFromDb fills missing lookup maps
 * through InterChangeWithDb and replaces WBS and manager ids with names. Rows are appended from a
 * task table query. Rows are removed by deleting the link on the server, then from the
 * predecessor, successor and save caches. The initial value array holds sample rows until a load
 * replaces it.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.component.InfoDialog;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.gantt.ActivityGanttPanel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class PredecTableModel
    extends AbstractTableModel {
  private Config cfg = new Config("db");
  public Object[][] value = {
      {
      "New Step1", "Alex", "33.0", "1.0",
      "user.a", "2003-12-20", "2003-12-25",
      "2003-12-20", "2003-12-20"
  }

      , {
      "New Step2", "Blake", "33.0", "1.0",
      "user.b", "2003-12-20", "2003-12-25",
      "2003-12-20", "2003-12-20"
  }

      , {
      "New Step3", "Casey", "33.0", "1.0",
      "user.c", "2003-12-20", "2003-12-25",
      "2003-12-20", "2003-12-20"
  }

  };

  /**
   * Rebuilds value from the cached record vector of the activity whose id is stored under
   * ActivityTab/condition/activityid. The WBS and employee lookup maps are fetched from the server
   * only when the cache lacks them. A flag is saved first to name what the servlet should load,
   * then the reply replaces the activity map, and then the lookup is read again.
   */
  public void loadValueFromDb() {
    HashMap wbsMap = (HashMap) PmsTool.instance.getFromMap(
        "ActivityTab/ESSP/common/wbs");
    if (wbsMap == null) {
      PmsTool.instance.saveToMap("ActivityTab/condition/flag", "loadwbsnamebyid");
      PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool
          .instance.getActivityMap(), cfg.getValue("PmsActivityTreeServlet.url")));
      wbsMap = (HashMap) PmsTool.instance.getFromMap("ActivityTab/ESSP/common/wbs");
    }
    //转换managerid为name
    HashMap employeeMap = (HashMap) PmsTool.instance.getFromMap(
        "ActivityTab/ESSP/common/employee");
    if (employeeMap == null) {
      PmsTool.instance.saveToMap("ActivityTab/condition/flag", "loademployee");
      PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool
          .instance.getActivityMap(), cfg.getValue("PmsActivityTreeServlet.url")));
      employeeMap = (HashMap) PmsTool.instance.getFromMap(
          "ActivityTab/ESSP/common/employee");
    }
    String activityid = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").
        toString();
    //根据activityid取存在PMSDATA中的数据
    Vector vec = (Vector) PmsTool.instance.getFromMap(
        "ActivityTab/PredecessorsTab/table/" + activityid + "/record");
    if (vec == null) {
      vec = new Vector();
    }
    // Each row gets ten slots. Record indexes 0 to 8 copy straight across, except 2 and 4, which
    // become the WBS name and manager name. Record index 10 goes to slot 9 as the predecessor id,
    // and record index 9 is not copied.
    Object[][] valueCur = new Object[vec.size()][10];
    for (int i = 0; i < vec.size(); i++) {
      Object record[] = new Object[9];
      record = (Object[]) vec.elementAt(i);
      valueCur[i][0] = record[0];
      valueCur[i][1] = record[1];
      // A null id becomes an empty string. An id that is missing from the map yields null from
      // HashMap.get.
      valueCur[i][2] = record[2] == null ? "" : wbsMap.get(record[2].toString());
      valueCur[i][3] = record[3];
      valueCur[i][4] = record[4] == null ? "" : employeeMap.get(record[4].toString());
      valueCur[i][5] = record[5];
      valueCur[i][6] = record[6];
      valueCur[i][7] = record[7];
      valueCur[i][8] = record[8];
      valueCur[i][9] = record[10];
    }
    value = valueCur;
    // Notifies the table that both the row count and the contents may have changed.
    this.fireTableDataChanged();
  }

  /**
   * There are nine headers, so getColumnCount is 9 and the tenth slot of each row, the predecessor
   * id, stays out of view.
   */
  String[] columns = {"Activity ID", "Activity Name", "WBS", "% Complete",
      "Mananger", "Planned Start", "Planned Finish", "Actual Start",
      "Actual Finish"
  };

  public int getRowCount() {
    return value.length;
  }

  public int getColumnCount() {
    return columns.length;
  }

  public Object getValueAt(int rowIndex,
                           int columnIndex) {
    return value[rowIndex][columnIndex];
  }

  public String getColumnName(int columnIndex) {
    return columns[columnIndex];
  }

  /**
   * Shows a dialog and adds nothing when IsActivityInCircle reports a cycle for the pair.
   * Otherwise it reads the task row by id and appends it. Slots 1 through 4 all receive task_name,
   * and slot 9 receives the id, as in loaded rows.
   */
  public void insertRecordByActivityID(String curactivityid, String activityid) {
    if (IsActivityInCircle.IsActivityInCircleOfPred(curactivityid, activityid)) {
      InfoDialog dia = new InfoDialog();
      dia.setText(
          "Can't create a link between these activities, \nif do so,there will be a circle");
      PmsTool.setCenter(PredecessorsTab.instances, dia);
      dia.show();
    }
    else {
      // Ten slots: the nine reported columns plus one for the hidden id. When no task matches, the
      // row stays all null and is still appended.
      Object[] rowValue = new Object[this.getColumnCount() + 1];
      try {
        DbAccessor dbAcc = DbAccessor.getDefaultInstance();
        Connection conn = dbAcc.getConnection();
        String sql =
            "select * from essp_pms_activity_task_t where task_id=?";
        PreparedStatement stateMent = conn.prepareStatement(sql);
        stateMent.setString(1, activityid);
        ResultSet rst = stateMent.executeQuery();
        if (rst.next()) {
          rowValue[0] = activityid;
          rowValue[1] = rst.getString("task_name");
          rowValue[2] = rst.getString("task_name");
          rowValue[3] = rst.getString("task_name");
          rowValue[4] = rst.getString("task_name");
          rowValue[5] = rst.getString("plan_start_date");
          rowValue[6] = rst.getString("plan_end_date");
          rowValue[7] = rst.getString("act_start_date");
          rowValue[8] = rst.getString("act_end_date");
          rowValue[9] = activityid;
        }
        rst.close();
        // Copies the row references into an array one longer and puts the new row last. For
        // example, 2 rows become 3, with the new row at index 2.
        Object[][] curvalue = new Object[this.getRowCount() + 1][this.getColumnCount()];
        for (int i = 0; i < this.getRowCount(); i++) {
          curvalue[i] = value[i];
        }
        curvalue[this.getRowCount()] = rowValue;
        value = curvalue;
        conn.close();
        dbAcc.close();
      }
      catch (Exception ex) {
        System.out.println("getUrl exception " + ex.getMessage());
      }
    }
  }

  /**
   *
   * @param actId String
   * @param preActId String
   * @return int
   */
  public static int delPredAct(String actId, String preActId) throws Exception {
    // Deletes the link row whose TASK_SUCC_ID is the predecessor and whose SUCC_TASK_ID is the
    // activity. That is why para lists preActId first. The result of updateToServer is returned
    // unchanged.
    String sql =
        "delete ESSP_PMS_ACTIVITY_TASKSUCC_T where TASK_SUCC_ID=? and SUCC_TASK_ID=? ";
    Object[] para = {
        preActId, actId};
    return SavableUtil.updateToServer(Account.SREVERURL, sql, para);
  }

  /*
   * 从缓存中删除
   */
  public static void delPredActBuf(String actId, String preActId) {
    //先去掉predecessors里面的内容
    Vector vec = (Vector) PmsTool.instance.getFromMap(
        "ActivityTab/PredecessorsTab/table/" + actId + "/record");
    // Removes the link from the cache on both sides. First it removes the first record in actId's
    // predecessor list whose slot 10 equals preActId. Then it removes the first record in
    // preActId's successor list whose slot 10 equals actId. A missing list becomes an empty
    // vector, so its loop does nothing. The break stops after one match, so only one equal entry
    // goes.
    if (vec == null) {
      vec = new Vector();
    }
    for (int i = 0; i < vec.size(); i++) {
      Object record[] = (Object[]) vec.elementAt(i);
      if (record[10] != null && record[10].equals(preActId)) {
        vec.remove(i);
        break;
      }
    }

    //再去掉successor里面的内容
    vec = (Vector) PmsTool.instance.getFromMap(
        "ActivityTab/SuccessorsTab/table/" + preActId + "/record");
    if (vec == null) {
      vec = new Vector();
    }
    for (int i = 0; i < vec.size(); i++) {
      Object record[] = (Object[]) vec.elementAt(i);
      if (record[10] != null && record[10].equals(actId)) {
        vec.remove(i);
        break;
      }
    }

    //geneal  map里面save中的内容
    HashMap savePreMap = (HashMap) PmsTool.instance.getFromMap(
        "ActivityTab/PredecessorsTab/AddActivity/save/" + actId);
    // Each save map is keyed by the other activity's id and is changed only when it exists.
    if (savePreMap != null) {
      savePreMap.remove(preActId);
    }

    //geneal  map里面save中的内容
    HashMap savePostMap = (HashMap) PmsTool.instance.getFromMap(
        "ActivityTab/SuccessorsTab/AddActivity/save/" + preActId);
    if (savePostMap != null) {
      savePostMap.remove(actId);
    }

    // Clears the Gantt panel's cached links and repaints so the removed link is no longer drawn.
    ActivityGanttPanel.clearLinksBuf();
    ActivityTab.instance.ganttPanel1.repaint();
  }

  /**
   * Deletes the link for the given row on the server, then from the caches, then rebuilds value
   * without that row. Indexes outside the table, such as -1 when nothing is selected, are ignored.
   * The predecessor id comes from hidden slot 9. If the server delete throws, the caches and rows
   * stay as they were and a message is printed. The caller fires the table change.
   */
  public void delRecordSelected(int rowIndex) {
    if (rowIndex >= 0 && rowIndex < this.getRowCount()) {
      Object[][] curvalue = new Object[this.getRowCount() - 1][this.getColumnCount()];
      String activityid = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").
          toString();
      String delPredActId = (String) value[rowIndex][9];
      try {
        PredecTableModel.delPredAct(activityid, delPredActId);
        //删除前端视图
        PredecTableModel.delPredActBuf(activityid, delPredActId);
        // For example, with 3 rows and rowIndex 1, old rows 0 and 2 land at 0 and 1.
        for (int i = 0; i < rowIndex; i++) {
          curvalue[i] = value[i];
        }
        for (int i = rowIndex; i < this.getRowCount() - 1; i++) {
          curvalue[i] = value[i + 1];
        }
        value = curvalue;
      }
      catch (Exception ex) {
        System.out.println("del fail:" + ex);
      }
    }
  }
}
