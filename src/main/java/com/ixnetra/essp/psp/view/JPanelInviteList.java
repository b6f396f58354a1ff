/*
 * Lays out a two-tab panel: "Invite Me" shows a table on TableModelInviteMe, and "My Invite" shows
 * a table on TableModelMyInvite with a "New" button beneath it. Each table sits in its own
 * lowered-bevel scroll pane. No listeners are attached here, so the button and tables do nothing
 * beyond display. Any exception during setup is printed by the constructor, which leaves the panel
 * partly built.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class JPanelInviteList extends JPanel
{
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPaneMain = new JTabbedPane();
  JPanel jPanelInviteMe = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPaneInviteMe = new JScrollPane();
  JPanel jPanelMyInvite = new JPanel();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane jScrollPaneMyInvite = new JScrollPane();
  JPanel jPanel2 = new JPanel();
  JButton jButtonNewInvite = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  TableModelInviteMe tblModelInviteMe = new TableModelInviteMe();
  JTable jTableInviteMe = new JTable(tblModelInviteMe);
  TableModelMyInvite tblModelMyInvite = new TableModelMyInvite();
  JTable jTableMyInvite = new JTable(tblModelMyInvite);


  public JPanelInviteList()
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  /**
   * Declared after the constructor but only assigned in jbInit, so both borders stay null until
   * setup runs.
   */
  Border border1;
  Border border2;

  void jbInit() throws Exception
  {
    border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.white, new Color(115, 114, 105), new Color(165, 163, 151));
    // Built with the same settings as border1 but as a separate object, one per scroll pane.
    border2 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.white, new Color(115, 114, 105), new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    this.setPreferredSize(new Dimension(210, 148));
    jPanelInviteMe.setLayout(borderLayout2);
    jPanelMyInvite.setLayout(borderLayout3);
    jPanel1.setLayout(borderLayout4);
    jButtonNewInvite.setMargin(new Insets(1, 10, 1, 10));
    jButtonNewInvite.setText("New");
    jPanel2.setLayout(flowLayout1);
    flowLayout1.setHgap(5);
    flowLayout1.setVgap(2);
    jScrollPaneInviteMe.setBorder(border1);
    jScrollPaneMyInvite.setBorder(border2);
    this.add(jTabbedPaneMain, BorderLayout.CENTER);
    jTabbedPaneMain.add(jPanelInviteMe, "Invite Me");
    jPanelInviteMe.add(jScrollPaneInviteMe, BorderLayout.CENTER);
    jScrollPaneInviteMe.getViewport().add(jTableInviteMe, null);
    jTabbedPaneMain.add(jPanelMyInvite, "My Invite");
    jPanelMyInvite.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPaneMyInvite, BorderLayout.CENTER);
    jScrollPaneMyInvite.getViewport().add(jTableMyInvite, null);
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButtonNewInvite, null);
    // A preferred height of 0 collapses both table headers, so no column titles are shown.
    jTableMyInvite.getTableHeader().setPreferredSize(new Dimension(100,0));
    jTableInviteMe.getTableHeader().setPreferredSize(new Dimension(100,0));
  }
}
