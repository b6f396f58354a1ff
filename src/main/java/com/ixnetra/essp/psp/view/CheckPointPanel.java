/*
 * Shows a table of check points, loads each one's log history from the server, scores delivery
 * timeliness, and lets the user add a log entry. setValue must be called first. It fills the table
 * model, stores each check point's log list in checkPointLogTreeMap under its ID, averages the
 * scores into PerformancePanel.DeliveryTimeScore and hands the map to the model through setLog. A
 * left double-click on the log column opens CheckPointLogPanel in a confirm dialog. On OK with
 * both fields filled, the check date is replaced, the new log is appended to the map and to
 * checkPointLogList, and the table is refreshed. Users with permission get Reject/Close status
 * choices and a right-click Reject popup that sets the status back to "Waiting check".
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.CheckPointLog;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleCheckPointLog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class CheckPointPanel extends JPanel {
  /**
   * The same Vector passed to setValue, shared with the table model.
   */
  private Vector checkPointList = new Vector();
  /**
   * Maps check point ID to that check point's Vector of logs. The value may be null when the
   * server returned none. The model receives this same map in setLog.
   */
  private TreeMap checkPointLogTreeMap = new TreeMap();
  /**
   * Holds only the logs added through the dialog in this panel, not those loaded from the server.
   */
  private Vector checkPointLogList = new Vector();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable tableCheckPoint = new JTable();
  CheckpointTableModel modelCheckpoint = new CheckpointTableModel();
  DefaultTableCellRenderer renderCheckPoint = new ColorTableCellRender();
  CheckPointTableCellEditor editor = null;
  /**
   * Date editor for column 2.
   */
  SelectDateCellEditor dateEditor = new SelectDateCellEditor();
  /**
   * Renderer for column 4, the column whose double-click opens the log dialog.
   */
  CellRenderCheckPointLog cellRenderCheckPointLog = new CellRenderCheckPointLog();
  JPopupMenu popupMenuStatus = new JPopupMenu();
  JMenuItem menuItemReject = new JMenuItem();
  
  /**
   * Construct the panel
   */
  public CheckPointPanel() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Component initialization
   * @throws Exception
   */
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    tableCheckPoint.setModel(modelCheckpoint);
    // The default Object renderer draws every column that has no more specific renderer.
    tableCheckPoint.setDefaultRenderer(Object.class, renderCheckPoint);
    TableColumn dateColumn = tableCheckPoint.getColumnModel().getColumn(2);
    dateColumn.setCellEditor(dateEditor);
    JComboBox comboboxStatus = new JComboBox();
    // Permission is read once here, so the status choices are fixed for the life of the panel.
    boolean permission = PWPPanel.getPermission(HandleServlet.getOwnerID());
    if (permission){
      comboboxStatus.addItem("Reject");
      comboboxStatus.addItem("Close");
    }else{
      comboboxStatus.addItem("Waiting check");
      comboboxStatus.addItem("Delivered");
    }
    TableColumn statusColumn = tableCheckPoint.getColumnModel().getColumn(3);
    // Column 3 is edited with the combo box built above.
    statusColumn.setCellEditor(new DefaultCellEditor(comboboxStatus));
    TableColumn logColumn = tableCheckPoint.getColumnModel().getColumn(4);
    logColumn.setCellRenderer(cellRenderCheckPointLog);
    menuItemReject.setText("Reject");
    
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(tableCheckPoint, null);
    
    popupMenuStatus.add(menuItemReject);
    TableColumn noColumn = tableCheckPoint.getColumnModel().getColumn(0);
    noColumn.setPreferredWidth(20);
    TableColumn descriptionColumn = tableCheckPoint.getColumnModel().getColumn(1);
    descriptionColumn.setPreferredWidth(220);
    
    // Listener
    tableCheckPoint.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        tableCheckPoint_mouseClicked(e);
      }
    });
    menuItemReject.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The right-click handler selects the clicked row before it shows the popup, so the
        // selected row here is the row that was clicked.
        Vector checkPointList = modelCheckpoint.getCheckPointList();
        int selRow = tableCheckPoint.getSelectedRow();
        CheckPoint checkPoint = (CheckPoint)checkPointList.get(selRow);
        // Any earlier status is overwritten with "Waiting check".
        checkPoint.setStatus("Waiting check");
        modelCheckpoint.fireTableDataChanged();
      }
    });
  }

  void tableCheckPoint_mouseClicked(MouseEvent e) {
    // Only a left double-click on a selected cell in column 4 opens the log dialog.
    if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 2)) {
      int selIndex = tableCheckPoint.getSelectedRow();
      if (selIndex < 0) {
        return;
      }
      
      int colIndex = tableCheckPoint.getSelectedColumn();
      if(colIndex != 4) {
        return;
      }
      Vector vecCheckPointList = modelCheckpoint.getCheckPointList();
      CheckPoint checkPoint = (CheckPoint)vecCheckPointList.get(selIndex);
      String checkPointID = checkPoint.getCheckPointID();
      checkPoint.getCheckDate();
      TreeMap map = getCheckPointLogTreeMap();
      Vector logList = (Vector)map.get(checkPointID);
      CheckPointLogPanel panel = new CheckPointLogPanel(checkPoint, logList);
      // Walks up to the top-level container so the dialog is placed over the whole window.
      Container parent = getParent();
      while(parent.getParent() != null) {
        parent = parent.getParent();
      }
      // The dialog is modal, so execution waits here until the user closes it.
      int bRtn = JOptionPane.showConfirmDialog(parent, panel, "CheckPoint Log", JOptionPane.OK_CANCEL_OPTION);
      if(bRtn == JOptionPane.OK_OPTION) {
        String result = panel.txtResult.getText().trim();
        String deliveryDate = panel.txtDeliveryDate.getText().trim();
        // Both trimmed fields are required. If either is blank, a message is shown and nothing
        // from the form is stored.
        if (result.equals("")||deliveryDate.equals("")) {
          JOptionPane.showMessageDialog(this,"Input box can't be null");
          return; 
        }
        // getCheckPointLog builds a new object on each call, so the check date, the map and the
        // list each receive a separate log instance.
        checkPoint.setCheckDate(panel.getCheckPointLog().getActualDate());
        setCheckPointLogTreeMap(panel.getCheckPointLog());
        setCheckPointLogList(panel.getCheckPointLog());
        // Hands the map to the model again and fires a data change so the log column redraws.
        setLog();
        tableCheckPoint.updateUI();
      }
    }
    
    // Right click on the status column opens the popup menu
    String userID = HandleServlet.getOwnerID();
    boolean permission = PWPPanel.getPermission(userID);
    if (permission && ((e.getButton() == MouseEvent.BUTTON3))) {
      int selectedRow = tableCheckPoint.rowAtPoint(e.getPoint());
      if (selectedRow == -1){
        return ;
      }
      int selCol = tableCheckPoint.columnAtPoint(e.getPoint());
      if ( selCol != 3) {
        return ;
      }
      // Selects the clicked row so the Reject action works on that row.
      tableCheckPoint.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
      popupMenuStatus.show(tableCheckPoint, e.getX(), e.getY());
    }
  }
  
  /**
   * Passes the same map object, not a copy, so later appends also reach the model.
   */
  public void setLog() {
    modelCheckpoint.setCheckPointLogTreeMap(checkPointLogTreeMap);
    modelCheckpoint.fireTableDataChanged();
  }
  
  /**
   * Scores each check point from its latest log, the one with the greatest change date. Actual on
   * or before baseline scores 100, up to one day late 60, later 50, and no logs 100. The average
   * uses integer division. For example, three check points scoring 100, 60 and 60 give 220/3 = 73.
   */
  public void setValue(Vector checkPointList, PwpItem item) {
    this.checkPointList = checkPointList;
    modelCheckpoint.setCheckPointList(this.checkPointList, item);
    String serverURL = HandleServlet.getServerURL();
    int score = 0;
    int checkCount  = this.checkPointList.size();
    for (int i = 0; i < this.checkPointList.size(); i++) {
      CheckPoint checkPoint = (CheckPoint) this.checkPointList.get(i);
      String checkPointID = checkPoint.getCheckPointID();
      Vector VecCheckPointLogList = HandleCheckPointLog.getCheckPointLogListByCPID(serverURL, checkPointID);
      if (VecCheckPointLogList != null) {
        int count = VecCheckPointLogList.size();
        CheckPointLog log = new CheckPointLog();
        if ( count > 0) {
           log = (CheckPointLog) VecCheckPointLogList.get(0);
        }
        // Only a strictly later change date replaces the current pick, so among equal dates the
        // earlier entry in the list wins.
        for (int j = 1; j < count ; j++) {
          CheckPointLog compareLog = (CheckPointLog)VecCheckPointLogList.get(j);
          long date = log.getChangeDate().getTime();
          long compareDate = compareLog.getChangeDate().getTime();
          if (date < compareDate) {
            log = compareLog;
          }
        }
        if (count > 0) {
        Date blDate = log.getBaselineDate();
        // Clears the time of day so only calendar days are compared. Milliseconds are dropped when
        // the times are read, and the Date objects of the log are changed in place.
        blDate.setHours(0);
        blDate.setMinutes(0);
        blDate.setSeconds(0);
        Date acDate = log.getActualDate();
        acDate.setHours(0);
        acDate.setMinutes(0);
        acDate.setSeconds(0);
        long baselineDate = blDate.getTime() / 1000 * 1000;
        long actualDate = acDate.getTime() / 1000 * 1000;
        if (actualDate <= baselineDate) {
          score = score + 100;
        }else if (actualDate <= (baselineDate + 86400000l)) {
          score = score + 60;
        }else { score = score + 50;}
      }else {score = score + 100;}
      }            
      // A null list also counts as on time, and it is still stored in the map below.
      if (VecCheckPointLogList == null) {score = score + 100;}
      checkPointLogTreeMap.put(checkPointID, VecCheckPointLogList);
    }
    // Skips the average when there are no check points, which avoids division by zero and leaves
    // the shared score unchanged.
    if (checkCount != 0) {
      PerformancePanel.DeliveryTimeScore = score/checkCount;
    }
    setLog();
    tableCheckPoint.updateUI();
  }
  
  public Vector getCheckPointList() {
    return checkPointList;
  }
  /**
   * Appends to the check point's existing Vector, which is the list the log dialog's table shows,
   * so reopening the dialog lists the new entry. A new Vector is created when the ID is absent or
   * maps to null.
   */
  public void setCheckPointLogTreeMap(CheckPointLog checkPointLog) {
    String checkPointID  = checkPointLog.getCheckPointID();
    Vector checkPointLogListByID = (Vector)checkPointLogTreeMap.get(checkPointID);
    if(checkPointLogListByID != null) {
      checkPointLogListByID.add(checkPointLog);
    }
    else {
      checkPointLogListByID = new Vector();
      checkPointLogListByID.add(checkPointLog);
      checkPointLogTreeMap.put(checkPointID,checkPointLogListByID);
    }
  }
  public TreeMap getCheckPointLogTreeMap() {
    return checkPointLogTreeMap;

  }
  /**
   * Does nothing when the check point list or the log is null.
   */
  public void setCheckPointLogList(CheckPointLog checkPointLog) {
    if ((checkPointList == null) || (checkPointLog == null)) {
      return;
    }
    checkPointLogList.add(checkPointLog);
    
  }
  public Vector getCheckPointLogList() {
    return checkPointLogList;
  }  
}
