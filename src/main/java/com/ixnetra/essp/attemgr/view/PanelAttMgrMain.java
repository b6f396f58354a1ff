/*
 * Shows a manager's employees in a table in the top half of a vertical split, and in the bottom
 * tab the attendance records of the selected row's employee. setUserId loads the list through
 * UserShow, wraps its data vector in TableModelPersonAttStatist and registers the selection
 * listener; it must run before any handler, as userShow and tblModel start null. Add and Delete go
 * to the detail panel PanelAPerAtt, and Submit calls AttendanceItem.saveAll. Add Employee and
 * Remove Employee edit the UserShow vector, refresh the table and save, taking new ids from an
 * enclosing AppletAttendMgr's allocation request or else from a selection dialog.
 */
package com.ixnetra.essp.attemgr.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.attemgr.UserShow;
import com.ixnetra.essp.ebs.HrAllocateSponsor;
import com.ixnetra.essp.ebs.HumanResource;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;

/**
 * ESSP Personal Attendance Sumarize Info Manager Panel
 *
 * Used to display attendance sumarize info of employees of manager.
 */
public class PanelAttMgrMain extends JPanel implements HrAllocateSponsor {
   // Integration with EBS
   public static final boolean BY_EBS = true;
    /**
     * Holds the manager whose list is shown; addNewEmp and the remove handler change the vector
     * from its getData in place and then only fire a change on tblModel rather than rebuilding it.
     */
    UserShow userShow;
    TableModelPersonAttStatist tblModel;
   BorderLayout borderLayout1 = new BorderLayout();
   JSplitPane jSplitPane1 = new JSplitPane();
   SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
   JPanel jPanel1 = new JPanel();
   BorderLayout borderLayout2 = new BorderLayout();
   JScrollPane jScrollPane1 = new JScrollPane();
   JTable jTable1 = new JTable();
   SideCompTabbedPane jTabbedPane2 = new SideCompTabbedPane();
   PanelAPerAtt panelAPerAtt1 = new PanelAPerAtt();
   ListSelectionModel selModel;
   JPanel jPanelDetailTools = new JPanel();
   JButton jButtonAdd = new JButton();
   JButton jButtonDelete = new JButton();
   JPanel jPanelMainTools = new JPanel();
   JButton jButtonReport = new JButton();
   JButton jButtonSubmit = new JButton();
   FlowLayout flowLayout1 = new FlowLayout();
   FlowLayout flowLayout2 = new FlowLayout();
   Border border1;
   JButton jButtonAddEmp = new JButton();
   JButton jButtonRemoveEmp = new JButton();

   public PanelAttMgrMain() {
      try  {
         jbInit();
      }  catch(Exception ex) {
         ex.printStackTrace();
      }
   }

    /**
     * Builds a vertical split: the top tab holds the employee table with Report, Submit, Add
     * Employee and Remove Employee beside the tabs, and the bottom tab holds the detail panel with
     * Add and Delete. Each button reaches its handler here through its own adapter class.
     */
    void jbInit() throws Exception {

		border1 = BorderFactory.createEmptyBorder();

      this.setLayout(borderLayout1);
      jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
      jSplitPane1.setBorder(border1);
      jPanel1.setLayout(borderLayout2);

      jButtonAdd.setMargin(new Insets(0, 10, 0, 10));
      jButtonAdd.setText("Add");
      jButtonAdd.addActionListener(new PanelAttMgrMain_jButtonAdd_actionAdapter(this));
      jButtonDelete.setMargin(new Insets(0, 10, 0, 10));
      jButtonDelete.setText("Delete");
      jButtonDelete.addActionListener(new PanelAttMgrMain_jButtonDelete_actionAdapter(this));
      jButtonReport.setMargin(new Insets(0, 10, 0, 10));
      jButtonReport.setText("Report");
      jButtonReport.addActionListener(new PanelAttMgrMain_jButtonReport_actionAdapter(this));
      jButtonSubmit.setMargin(new Insets(0, 10, 0, 10));
      jButtonSubmit.setText("Submit");
      jButtonSubmit.addActionListener(new PanelAttMgrMain_jButtonSubmit_actionAdapter(this));
      jPanelMainTools.setLayout(flowLayout1);
      jPanelDetailTools.setLayout(flowLayout2);
      flowLayout2.setHgap(5);
      flowLayout2.setVgap(0);
      flowLayout1.setVgap(0);
      jButtonAddEmp.setMargin(new Insets(0, 10, 0, 10));
      jButtonAddEmp.setText("Add Employee");
      jButtonAddEmp.addActionListener(new PanelAttMgrMain_jButtonAddEmp_actionAdapter(this));
      jButtonRemoveEmp.setText("Remove Employee");
      jButtonRemoveEmp.addActionListener(new PanelAttMgrMain_jButtonRemoveEmp_actionAdapter(this));
      jButtonRemoveEmp.setMargin(new Insets(0, 10, 0, 10));
      this.add(jSplitPane1, BorderLayout.CENTER);
      jSplitPane1.add(jTabbedPane1, "top");
      jSplitPane1.add(jTabbedPane2, "bottom");
      jPanelDetailTools.add(jButtonAdd, null);
      jPanelDetailTools.add(jButtonDelete, null);
	  jTabbedPane1.setSideComp(jPanelMainTools);
      jTabbedPane2.setSideComp(jPanelDetailTools);
      jPanelMainTools.add(jButtonReport, null);
      jPanelMainTools.add(jButtonSubmit, null);
      jTabbedPane2.add(panelAPerAtt1, "Attendance Record");
      jTabbedPane1.add(jPanel1, "Attendance Management");
      jPanel1.add(jScrollPane1, BorderLayout.CENTER);
      jScrollPane1.getViewport().add(jTable1, null);
      jPanelMainTools.add(jButtonAddEmp, null);
      jPanelMainTools.add(jButtonRemoveEmp, null);
      // Puts the divider 175 pixels from the top; in the 700 by 400 window of main that leaves
      // roughly 225 pixels for the detail tab.
      jSplitPane1.setDividerLocation(175);

    }

    /**
     * Replaces the manager and table model on each call and adds another selection listener. An
     * exception is only printed, leaving any field not yet assigned at its earlier value, null on
     * the first call.
     */
    public void setUserId(String userId) {
      try {
         userShow = new UserShow(userId);
         tblModel = new TableModelPersonAttStatist(userShow.getData());
         jTable1.setModel(tblModel);

         selModel = jTable1.getSelectionModel();
         selModel.addListSelectionListener(new PanelAttMgrMain_selModel_listSelectionAdapter(this));
      } catch(Exception ex) {
         ex.printStackTrace();
      }

    }

    /**
     * Standalone harness: shows the panel for one fixed user id inside a message dialog and exits
     * the JVM once the dialog is closed.
     */
    public static void main(String[] args) {
      try  {
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }  catch(Exception e) {
         e.printStackTrace();
      }

      PanelAttMgrMain panel = new PanelAttMgrMain();
      panel.setPreferredSize(new Dimension(700, 400));

      panel.setUserId("000023");

      JOptionPane.showMessageDialog(null, panel);
      System.exit(0);
    }

   /**
    * Ignores its argument, which may be null, and reads the table's selection directly; the bounds
    * check drops the -1 of a cleared selection and any index past the row count. Example:
    * selecting row 2 passes getDatas().get(2) to the detail panel when that entry is a String.
    */
   void selModel_valueChanged(ListSelectionEvent e) {
      int iRow = jTable1.getSelectedRow();
      if (iRow < 0 || iRow >= jTable1.getRowCount()) {
         return;
      }
      // With several rows selected, getSelectedRow gives the lowest index, so the detail follows
      // the first selected row.
      Object data = tblModel.getDatas().get(iRow);
      if (data != null && data instanceof String) {
         panelAPerAtt1.setUserId((String)data);
      }
   }

   // Handlers of the tab pane and the other tables' selection: the detail follows the selected employee.
   void jTabbedPane1_stateChanged(ChangeEvent e) { selModel_valueChanged(null); }
   void selModel1_valueChanged(ListSelectionEvent e) { selModel_valueChanged(e); }
   void selModel2_valueChanged(ListSelectionEvent e) { selModel_valueChanged(e); }
   void selModel3_valueChanged(ListSelectionEvent e) { selModel_valueChanged(e); }

   /**
    * This and the Delete handler pass the event straight to the detail panel's menu-item handlers,
    * so buttons and menu items share one path.
    */
   void jButtonAdd_actionPerformed(ActionEvent e) {
      panelAPerAtt1.jMenuItemAdd_actionPerformed(e);
   }

   void jButtonDelete_actionPerformed(ActionEvent e) {
      panelAPerAtt1.jMenuItemDelete_actionPerformed(e);
   }

   /**
    * Finds an enclosing AppletAttendMgr by walking up the parents; outside one the loop ends with
    * null and the dialog receives null. The dialog gets the manager's id, not the selected
    * employee's.
    */
   void jButtonReport_actionPerformed(ActionEvent e) {
      Container parent = this;
      while(parent != null && !(parent instanceof AppletAttendMgr)) {
         parent = parent.getParent();
      }
      DialogReport dialog = new DialogReport(JOptionPane.getFrameForComponent(this), "Report");
      dialog.showDialog(userShow.getUserId(), (AppletAttendMgr) parent);
   }

   void jButtonSubmit_actionPerformed(ActionEvent e) {
      try {
         AttendanceItem.saveAll();
      } catch (Exception ex) {
        JOptionPane.showMessageDialog( this, "Save error:" + ex);
      }
   }

   /**
    * Add an employee in the manager account
    */
   void jButtonAddEmp_actionPerformed(ActionEvent e) {
      // Look for an enclosing AppletAttendMgr among the parents.
      Container parent = this;
      // Walks up the container chain, so the panel only uses the applet's allocation dialog when
      // it is embedded inside an AppletAttendMgr whose host page answers.
      while(parent != null && !(parent instanceof AppletAttendMgr)) {
         parent = parent.getParent();
      }
      String empId = "";

      // Display human resource allocation dialog
      if (parent != null && ((AppletAttendMgr) parent).requestHrAlloc(this)) {
         // An accepted request ends the method here; a refusal or no enclosing applet falls
         // through to the selection dialog.
         return;
      } else {
         // Disaply an Input dialog contains select codebox of employees
        HumanResource[] emps = HumanResource.getAllPersons();
        // Given an array of choices, showInputDialog offers the HumanResource objects themselves
        // and returns the chosen one, so the cast holds; cancel or closing gives null.
        HumanResource selEmp = (HumanResource) JOptionPane.showInputDialog(this,
                      "Select a Personal", "Select a Personal", JOptionPane.PLAIN_MESSAGE,
                      (Icon) null, emps, null);
        if (selEmp == null) return;
        empId = selEmp.getCode();
        // No check for an id already in the list, so picking the same employee twice appends a
        // second row.
        addNewEmp(empId);
      }
   }



   /**
    * Appends, refreshes, then saves the whole list; a failed save is only printed, so the new row
    * stays shown though it may not be stored.
    */
   private void addNewEmp(String newEmpId) {

     // Add to manager's list
     userShow.getData().add(newEmpId);
     tblModel.fireTableDataChanged();


     // Save it into the mgr's list
     try {
       userShow.save();
     } catch (Exception ex) {
       ex.printStackTrace();
     }

   }

   // Implementation of HrAllocateSponsor interface.
   public String[][] getOldData() {
     // Always returns one row of two cells, a blank and "mgr", whatever employees are in the list.
     return new String[][] { {
       " ", "mgr"}
     };
   }

   /**
    * Treats each row's first cell as an employee id; null or empty input does nothing. Each known
    * id is added and saved at once, and the first unknown id ends the loop. Example: ids A, X, B
    * with X unknown adds and saves A, then stops, so B is never added.
    */
   public void setNewData(String[][] newData) {
     if (newData == null || newData.length <= 0) {
       return;
     }
     // For each record
     for (int i = 0; i < newData.length; i++) {
       String empId = newData[i][0];

       // Stop at the first unknown employee
       HumanResource hr = HumanResource.getPersonsById(empId);
       if (hr == null) {
         return;
       }
      addNewEmp(empId);
     }

   }

   /**
    * Removes from the highest selected index down so each removal leaves the lower indexes
    * unchanged. Example: rows 1 and 3 selected remove 3 then 1; going upward would remove 1 and
    * then the old row 4, now at index 3. Table rows are taken to match vector indexes; with
    * nothing selected the list is still refreshed and saved.
    */
   void jButtonRemoveEmp_actionPerformed(ActionEvent e) {
      int[] selRows = jTable1.getSelectedRows();
      Arrays.sort(selRows);
      Vector vEmps = userShow.getData();
      for (int i=selRows.length-1; i>=0; i--) {
        vEmps.remove(selRows[i]);
      }
      tblModel.fireTableDataChanged();

       // Save the result
       try {
         userShow.save();
       } catch(Exception ex) {
         ex.printStackTrace();
       }
     }
}
