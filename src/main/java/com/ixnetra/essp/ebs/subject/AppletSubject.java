/*
 * A Swing applet that shows a PanelSubject above a right-aligned row of five buttons. init takes
 * serverURL as both Global.appRoot and Account.SREVERURL before building the components. Each
 * button reaches its handler here through its own adapter class, and each handler forwards to a
 * PanelSubject method. UI settings are applied in both the static initializer and the constructor.
 */
package com.ixnetra.essp.ebs.subject;

import client.framework.common.Global;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

public class AppletSubject extends JApplet {
  private boolean isStandalone = false;
  PanelSubject panelSubject1;
  JPanel jPanel1;
  JButton jButtonSave;
  FlowLayout flowLayout1;
  JButton jButtonDelete;
  JButton jButtonAdd;
  JButton Degrade;
  JButton jButtonUpGrade;
  /**Get a parameter value*/
  public String getParameter(String key, String def) {
    // Outside standalone mode a missing applet parameter falls back to def; init passes an empty
    // string, so a missing serverURL leaves both roots empty.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }
  static
  {
    // Failures here are ignored, but the constructor's second call is not guarded, so an exception
    // there ends construction.
    try {
      UISetting.SettingUIManager();
    }
    catch (Exception ex) {
    }
  }

  /**Construct the applet*/
  public AppletSubject() {
    UISetting.SettingUIManager();

  }
  /**Initialize the applet*/
  public void init() {
    try {
      // Both roots are set before jbInit creates PanelSubject; any exception is only printed,
      // leaving the applet partly built.
      Global.appRoot = getParameter("serverURL", "");
      Account.SREVERURL = Global.appRoot;
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**Component initialization*/
  private void jbInit() throws Exception {
    panelSubject1 = new PanelSubject();
    jPanel1 = new JPanel();
    jButtonSave = new JButton();
    flowLayout1 = new FlowLayout();
    jButtonDelete = new JButton();
    jButtonAdd = new JButton();
    Degrade = new JButton();
    jButtonUpGrade = new JButton();
    setSize(new Dimension(800, 600));
    jButtonSave.setText("Save");
    jButtonSave.addActionListener(new AppletSubject_jButtonSave_actionAdapter(this));
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jButtonDelete.setText("Delete");
    jButtonDelete.addActionListener(new AppletSubject_jButtonDelete_actionAdapter(this));
    jButtonAdd.setText("Add");
    jButtonAdd.addActionListener(new AppletSubject_jButtonAdd_actionAdapter(this));
    Degrade.setText("Degrade");
    Degrade.addActionListener(new AppletSubject_Degrade_actionAdapter(this));
    jButtonUpGrade.setText("Upgrade");
    jButtonUpGrade.addActionListener(new AppletSubject_jButtonUpGrade_actionAdapter(this));
    this.getContentPane().add(panelSubject1, BorderLayout.CENTER);
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    // The order of adds fixes the left-to-right order: Upgrade, Degrade, Add, Delete, Save.
    jPanel1.add(jButtonUpGrade, null);
    jPanel1.add(Degrade, null);
    jPanel1.add(jButtonAdd, null);
    jPanel1.add(jButtonDelete, null);
    jPanel1.add(jButtonSave, null);
  }
  /**Get Applet information*/
  public String getAppletInfo() {
    return "Applet Information";
  }
  /**Get parameter info*/
  public String[][] getParameterInfo() {
    return null;
  }

  /**
   * Save calls saveData directly, while the other four handlers reuse PanelSubject's menu handlers
   * and pass on the button's event.
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
    panelSubject1.saveData();
  }
  void jButtonAdd_actionPerformed(ActionEvent e) {
    panelSubject1.jMenuItemAdd_actionPerformed(e);
  }
  void jButtonDelete_actionPerformed(ActionEvent e) {
    panelSubject1.jMenuItemDel_actionPerformed(e);
  }

  void jButtonUpGrade_actionPerformed(ActionEvent e) {
    panelSubject1.jMenuItemUp_actionPerformed(e);

  }

  void Degrade_actionPerformed(ActionEvent e) {
    panelSubject1.jMenuItemDown_actionPerformed(e);
  }
}
