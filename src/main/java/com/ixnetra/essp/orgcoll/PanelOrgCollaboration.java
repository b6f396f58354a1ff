/*
 * Builds the organization collaboration view: an outer side-component tabbed pane holding EBS, OBS
 * and Accounts tabs, where Accounts is itself a nested tabbed pane of six statistic panels. A
 * strip of three buttons is placed beside the outer tabs through setSideComp. setUserId passes the
 * user id to the EBS and OBS panels only. The Display button opens a column selection dialog, and
 * when it is confirmed both panels redraw their tables. main runs the view on its own inside a
 * message dialog.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.component.treetable.TreeTableModelAdapter;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.UIManager;

public class PanelOrgCollaboration extends JPanel {

  BorderLayout borderLayout1 = new BorderLayout();
  SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
  /**
   * The EBS and OBS panels are the only children that receive the user id and are refreshed by the
   * Display button.
   */
  PanelEbsStat jPanelEbs = new com.ixnetra.essp.orgcoll.PanelEbsStat();
  PanelObsStat jPanelObs = new com.ixnetra.essp.orgcoll.PanelObsStat();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JButton jButtonCustomize = new JButton();
  JTree jTreeGroup;
  JPanel panelProjStat = new PanelProjStat();
  JPanel panelSalesStat = new PanelSalesStat();
  JPanel jPanelAdmin = new PanelAdminStat();
  JPanel jPanelManagment = new PanelManagmentStat();
  JPanel jPanelFin = new PanelFinStat();
  JPanel jPanelHR = new PanelHRStat();
  JPanel jPanelTool = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonAnalysis = new JButton();
  JButton jButtonReport = new JButton();
  /**
   * This is a SideCompTabbedPane, but no side component is set on it, so it behaves as a plain
   * tabbed pane for the six account panels.
   */
  JTabbedPane jPanelAccounts = new SideCompTabbedPane();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();

  public static void main(String[] args) {
    try {
      // Any failure while setting the look and feel or UI settings is only printed, so the panel
      // still opens with the defaults.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      UISetting.SettingUIManager();

    }
    catch(Exception exception) {
      exception.printStackTrace();
    }

    PanelOrgCollaboration panel1 = new PanelOrgCollaboration();
    panel1.setUserId("000001");
    panel1.setPreferredSize(new Dimension(800,600));
    // The message dialog is modal, so System.exit runs only after the user closes it.
    JOptionPane.showMessageDialog(null,panel1,
                                  "Organization Collaboration", JOptionPane.INFORMATION_MESSAGE, null);
    System.exit(0);

  }

  /**
   * jbInit exceptions are printed and swallowed, so a failure leaves a partly built panel instead
   * of aborting construction.
   */
  public PanelOrgCollaboration() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The account statistic panels hold fixed data and take no user id.
   */
  public void setUserId(String userId) {
    jPanelEbs.setUserId(userId);
    jPanelObs.setUserId(userId);
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel4.setLayout(borderLayout5);
    jButtonCustomize.setMargin(new Insets(0, 14, 0, 14));
    jButtonCustomize.setText("Display");
    jButtonCustomize.addActionListener(new
                                       PanelOrgCollaboration_jButtonCustomize_actionAdapter(this));
    jTabbedPane1.setPreferredSize(new Dimension(805, 338));
    jPanelTool.setLayout(flowLayout1);
    flowLayout1.setHgap(5);
    flowLayout1.setVgap(0);
    jButtonAnalysis.setMargin(new Insets(0, 14, 0, 14));
    jButtonAnalysis.setText("Report");
    jButtonReport.setMaximumSize(new Dimension(83 ,21));
    jButtonReport.setMargin(new Insets(0, 14, 0, 14));
    jButtonReport.setText("Ananlysis");
    jPanel1.setLayout(borderLayout3);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    // Puts the button strip in the tab header row, so no separate toolbar row is needed.
    jTabbedPane1.setSideComp(jPanelTool);
    this.add(jPanel4, BorderLayout.SOUTH);
    jPanelTool.add(jButtonReport, null);
    jPanelTool.add(jButtonAnalysis, null);
    jPanelTool.add(jButtonCustomize, null);
    // The account panels are nested in jPanel1 so the whole inner tabbed pane appears as the
    // single Accounts tab.
    jPanelAccounts.add(panelProjStat, "Project");
    jPanelAccounts.add(panelSalesStat, "Sales");
    jPanelAccounts.add(jPanelHR, "HR");
    jPanelAccounts.add(jPanelFin, "Finance");
    jPanelAccounts.add(jPanelManagment, "Managment");
    jPanelAccounts.add(jPanelAdmin, "Admin");
    jPanel1.add(jPanelAccounts, BorderLayout.CENTER);
    jTabbedPane1.add(jPanelEbs, "EBS");
    jTabbedPane1.add(jPanelObs, "OBS");
    jTabbedPane1.add(jPanel1, "Accounts");
  }

  /**
   * Works only while the EBS or OBS tab is on screen, and otherwise does nothing. The EBS tree
   * table's model must be a TreeTableModelAdapter, or the cast throws. After a confirmed
   * selection, the table data changed event is fired first, then both panels rebuild.
   */
  void jButtonCustomize_actionPerformed(ActionEvent e) {
    if ( jPanelEbs.isShowing() || jPanelObs.isShowing() ) {
      if (com.ixnetra.essp.orgcoll.EbsTableRow.showSelectDialog(this)) {
        ( (TreeTableModelAdapter) (jPanelEbs.jTreeTable1).getModel()).
            fireTableDataChanged();
        jPanelEbs.updateTable();
        jPanelObs.updateTable();

      }
    }
  }
}
