package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.ebs.PanelTableColSelect;
import com.ixnetra.essp.pwp.databean.AccountType;
import com.ixnetra.essp.pwp.databean.ColumnView;
import com.ixnetra.essp.pwp.handledatabean.HandleAccountType;
import com.ixnetra.essp.pwp.handledatabean.HandleColumnView;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Chooses the columns of the PWP summary table for each account type. It starts from the user's
 * saved column views; getParaData() returns one ColumnView per account type that has a choice,
 * which replace all of the user's saved views.
 */
public class SetColumnViewPanel extends JPanel {
  Vector colNames;
  /** account type id -> String[] of chosen column names */
  Hashtable typeColumns = new Hashtable();
  JPanel panelType = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JComboBox cbbAccountType = new JComboBox();
  PanelTableColSelect panelColSelect;
  AccountType currType;

  public SetColumnViewPanel(Vector colNames) {
    this.colNames = colNames;
    String serverURL = HandleServlet.getServerURL();
    Vector views = HandleColumnView.getColumnViewList(serverURL, HandleServlet.getOwnerID());
    for (int i = 0; i < views.size(); i++) {
      ColumnView view = (ColumnView) views.get(i);
      // Views without a type or columns are skipped. A later view of the same type replaces an
      // earlier one.
      if (view.getAccountType() != null && view.getColumns() != null) {
        // For example, "Name;Plan;Actual" becomes {"Name", "Plan", "Actual"}.
        typeColumns.put(view.getAccountType(), view.getColumns().trim().split(";"));
      }
    }
    Vector types = HandleAccountType.getAccountTypeList(serverURL);
    for (int i = 0; i < types.size(); i++) {
      cbbAccountType.addItem(types.get(i));
    }
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(new BorderLayout());
    panelType.add(new JLabel("Account Type"));
    panelType.add(cbbAccountType);
    this.add(panelType, BorderLayout.NORTH);
    cbbAccountType.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cbbAccountType_actionPerformed(e);
      }
    });
    // Called once directly so the first type's columns are shown before any selection event.
    // currType is still null, so keepChoice() stores nothing.
    cbbAccountType_actionPerformed(null);
  }

  /**
   * Keeps the choice made for the type left, and shows that of the type chosen.
   */
  void cbbAccountType_actionPerformed(ActionEvent e) {
    // Must run before currType changes, or the ticks would be filed under the newly chosen type.
    keepChoice();
    currType = (AccountType) cbbAccountType.getSelectedItem();
    // Removes the old panel so it does not stay in the container behind the new one.
    if (panelColSelect != null) {
      this.remove(panelColSelect);
    }
    Object[] shown = currType == null ? null : (Object[]) typeColumns.get(currType.getId());
    // A type with no saved or kept choice shows all columns.
    if (shown == null) {
      shown = colNames.toArray();
    }
    // A new panel is built each time. Ticks survive switching only through keepChoice().
    panelColSelect = new PanelTableColSelect(colNames.toArray(), shown);
    this.add(panelColSelect, BorderLayout.CENTER);
    this.revalidate();
    this.repaint();
  }

  void keepChoice() {
    if (currType != null && panelColSelect != null) {
      typeColumns.put(currType.getId(), panelColSelect.getShowObjects());
    }
  }

  /**
   * @return Vector of ColumnView (user, account type, columns joined with ";")
   */
  public Vector getParaData() {
    // Picks up the ticks of the type on screen, which no combo event has stored yet.
    keepChoice();
    Vector result = new Vector();
    // Only types saved before or visited now appear. Hashtable order is not fixed, so neither is
    // the order of the views.
    for (Iterator i = typeColumns.keySet().iterator(); i.hasNext(); ) {
      String type = (String) i.next();
      Object[] cols = (Object[]) typeColumns.get(type);
      StringBuffer sb = new StringBuffer();
      for (int j = 0; j < cols.length; j++) {
        // For example, {"Name", "Plan"} gives "Name;Plan", and an empty choice gives "".
        sb.append(j == 0 ? "" : ";").append(cols[j]);
      }
      ColumnView view = new ColumnView();
      view.setUserID(HandleServlet.getOwnerID());
      view.setAccountType(type);
      view.setColumns(sb.toString());
      result.add(view);
    }
    return result;
  }
}
