/*
 * Shows the maintenance records of one Property in a table, with a right-click popup to add a
 * maintenance or completion entry and to save. setProperty stores the property and builds
 * TableModelPropertyMaintains over it. The popup actions then either add a MaintainItem to that
 * property and refresh the table, or write the property to the server.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.propmgr.MaintainItem;
import com.ixnetra.essp.propmgr.Property;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;

public class PanelPropertyMaintains
    extends JPanel {
  /**
   * Shared by both popup actions; it is set only through setProperty.
   */
  Property property;
  TableModelPropertyMaintains tblModel;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  JPopupMenu jPopupMenu1 = new JPopupMenu();
  JMenuItem jMenuItemNew = new JMenuItem();
  JMenuItem jMenuItemSave = new JMenuItem();

  public PanelPropertyMaintains() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Must be called before either popup action; both menu actions use property and tblModel without a
   * null check.
   */
  public void setProperty(Property aProperty) {
    this.property = aProperty;
    tblModel = new TableModelPropertyMaintains(aProperty);
    jTable1.setModel(tblModel);
  }

  public static void main(String[] args) {

    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    PanelPropertyMaintains panel = new PanelPropertyMaintains();
    panel.setPreferredSize(new Dimension(700, 300));
    AppletSubject.setUserid("000023");
    // The demo takes whichever property the shared buffer's iterator yields first.
    Property aProperty = (Property) Property.getPropertyBuf().values()
        .iterator().next();
    panel.setProperty(aProperty);
    JOptionPane.showMessageDialog(null, panel);
    System.exit(0);

  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jMenuItemNew.setText("Maintain / Complete");
    jMenuItemNew.addActionListener(new
                                   PanelPropertyMaintains_jMenuItemNew_actionAdapter(this));
    jTable1.addMouseListener(new
                             PanelPropertyMaintains_jTable1_mouseAdapter(this));
    // Clicks in the empty area below a short table land on the scroll pane, not the table, so the
    // scroll pane gets its own listener that opens the same popup.
    jScrollPane1.addMouseListener(new
                                  PanelPropertyMaintains_jScrollPane1_mouseAdapter(this));
    jMenuItemSave.setText("Save");
    jMenuItemSave.addActionListener(new
                                    PanelPropertyMaintains_jMenuItemSave_actionAdapter(this));
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPopupMenu1.add(jMenuItemNew);
    jPopupMenu1.add(jMenuItemSave);
  }

  void jMenuItemNew_actionPerformed(ActionEvent e) {
    // A null result means the dialog was cancelled, and nothing changes.
    MaintainItem histItem = PanelNewMaintain.showDialog(this, property);
    if (histItem != null) {
      try {
        property.addMaintainItem(histItem);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      // The table refresh runs even when addMaintainItem threw, since that exception is only
      // printed.
      tblModel.fireTableDataChanged();
    }
  }

  void jTable1_mouseClicked(MouseEvent e) {
    if (e.isMetaDown()) {
      jPopupMenu1.show(jTable1, e.getX(), e.getY());
    }
  }

  void jScrollPane1_mouseClicked(MouseEvent e) {
    if (e.isMetaDown()) {
      // The popup is shown in scroll-pane coordinates, matching the component that got the click.
      jPopupMenu1.show(jScrollPane1, e.getX(), e.getY());
    }
  }

  void jMenuItemSave_actionPerformed(ActionEvent e) {
    try {
      // Saves only this property; a failure is shown with the exception text.
      property.saveToServer();
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, "Save fail:" + ex);
    }
  }
}
