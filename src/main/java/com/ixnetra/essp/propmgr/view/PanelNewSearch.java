package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.administrator.subject.WealthSubject;
import com.ixnetra.essp.propmgr.StatusChangedItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Search form of the property list: state, state date before/after, name and subject. getCondition
 * gives the where-fragment over ESSP_ADMIN_COMPUTER_T and its parameters, limited to the subjects
 * of the user's account.
 */
public class PanelNewSearch extends JPanel {
  public static final String ANY = "<Any>";

  WealthSubject selSubject;

  JList jListStatus = new JList(new String[] {ANY, StatusChangedItem.STATUS_INSTORE,
      StatusChangedItem.STATUS_LOAN, StatusChangedItem.STATUS_LOST,
      StatusChangedItem.STATUS_SCRAPED, StatusChangedItem.STATUS_MAINTAIN});
  JComboBox jComboBoxBeforAfter = new JComboBox(new String[] {ANY, "Before", "After"});
  CalendarSelectComponent jTextFieldDateSel = new CalendarSelectComponent();
  JTextField jTextFieldName = new JTextField(12);
  JTextField jTextFieldType = new JTextField(12);
  JButton jButtonSelType = new JButton("...");

  public PanelNewSearch() {
    jbInit();
  }

  /**
   * Returns {String condition, Vector parameters}.
   */
  public Object[] getCondition() {
    StringBuffer condi = new StringBuffer();
    Vector vPara = new Vector();
    if (!jListStatus.isSelectionEmpty() && !jListStatus.isSelectedIndex(0)) {
      Object[] states = jListStatus.getSelectedValues();
      condi.append(" STATE in (");
      for (int i = 0; i < states.length; i++) {
        condi.append(i == 0 ? "?" : ", ?");
        vPara.add(states[i]);
      }
      condi.append(") and");
    }
    int iSel = jComboBoxBeforAfter.getSelectedIndex();
    if (iSel != 0 && jTextFieldDateSel.getValue() != null) {
      condi.append(iSel == 1 ? " STATUS_DATE <= ? and" : " STATUS_DATE >= ? and");
      vPara.add(jTextFieldDateSel.getValue());
    }
    if (jTextFieldName.getText().length() > 0) {
      condi.append(" NAME like ? and");
      vPara.add("%" + jTextFieldName.getText() + "%");
    }
    // the picked subject and its subtree, else every subject of the user's account
    Vector subjects = new Vector();
    if (selSubject != null) {
      Enumeration enumeration = selSubject.depthFirstEnumeration();
      while (enumeration.hasMoreElements()) {
        subjects.add(((WealthSubject) enumeration.nextElement()).getId());
      }
    } else {
      HashMap subjectMap = WealthSubject.getAppSubjectMap();
      if (subjectMap != null) {
        subjects.addAll(subjectMap.keySet());
      }
    }
    if (subjects.size() == 0) {
      condi.append(" 1 = 2 ");
    } else {
      condi.append(" SUBJECT_ID in (");
      for (Iterator iter = subjects.iterator(); iter.hasNext(); ) {
        condi.append("?");
        vPara.add(iter.next());
        condi.append(iter.hasNext() ? ", " : ") ");
      }
    }
    return new Object[] {condi.toString(), vPara};
  }

  void jbInit() {
    this.setLayout(new GridBagLayout());
    jTextFieldType.setEditable(false);
    jTextFieldDateSel.setEnabled(false);
    jComboBoxBeforAfter.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jTextFieldDateSel.setEnabled(jComboBoxBeforAfter.getSelectedIndex() != 0);
      }
    });
    jButtonSelType.setMargin(new Insets(0, 10, 0, 10));
    jButtonSelType.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selSubject = PanelPropertyGeneral.selSubject(PanelNewSearch.this);
        jTextFieldType.setText(selSubject == null ? "" : selSubject.getName());
      }
    });
    addRow(0, "Status", new JScrollPane(jListStatus), null);
    addRow(1, "Status Date", jComboBoxBeforAfter, jTextFieldDateSel);
    addRow(2, "Name", jTextFieldName, null);
    addRow(3, "Subject", jTextFieldType, jButtonSelType);
  }

  private void addRow(int row, String label, java.awt.Component c1, java.awt.Component c2) {
    Insets in = new Insets(3, 5, 0, 0);
    this.add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, in, 0, 0));
    this.add(c1, new GridBagConstraints(1, row, c2 == null ? 2 : 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
    if (c2 != null) {
      this.add(c2, new GridBagConstraints(2, row, 1, 1, 1.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
    }
  }
}
