/*
 * Lays out label and field pairs in a four-column grid, with the description below in a scrolling
 * area. Only the id field is editable. Pressing Enter there goes through the adapter to
 * jTextField7_actionPerformed, which calls setAccount with the trimmed text. setAccount looks the
 * account up with Account.getAccountById and either fills every field or blanks them all. Dates go
 * through toText.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.essp.ebs.Account;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The details of one account: code, name, type, status, manager, organization, currency, planned
 * and actual dates, income and description. Typing another account id in the id field and
 * pressing Enter shows that account.
 */
public class PanelAccountDetail extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelFields = new JPanel();
  /**
   * Zero rows lets the grid grow as needed. Each addField adds a label and a field, so the 12
   * fields fill 6 rows of two pairs each, with 6 pixel horizontal and 4 pixel vertical gaps.
   */
  GridLayout gridLayout1 = new GridLayout(0, 4, 6, 4);
  JTextField jTextField7 = new JTextField();   // account id
  JTextField jTextField1 = new JTextField();   // code
  JTextField jTextField2 = new JTextField();   // name
  JTextField jTextField3 = new JTextField();   // type
  JTextField jTextField4 = new JTextField();   // status
  JTextField jTextField5 = new JTextField();   // manager
  JTextField jTextField6 = new JTextField();   // organization
  JTextField jTextField8 = new JTextField();   // currency
  JTextField jTextField9 = new JTextField();   // planned start - finish
  JTextField jTextField10 = new JTextField();  // actual start - finish
  JTextField jTextField11 = new JTextField();  // income total
  JTextField jTextField12 = new JTextField();  // contracted income
  JTextArea jTextAreaDesc = new JTextArea(3, 20);

  public PanelAccountDetail() {
    try {
      // Any exception from building the panel is only printed, and the panel is left partly built.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanelFields.setLayout(gridLayout1);
    // A JTextField fires its action listeners when Enter is pressed.
    jTextField7.addActionListener(new PanelAccountDetail_jTextField7_actionAdapter(this));
    addField("Account ID", jTextField7);
    addField("Code", jTextField1);
    addField("Name", jTextField2);
    addField("Type", jTextField3);
    addField("Status", jTextField4);
    addField("Manager", jTextField5);
    addField("Organization", jTextField6);
    addField("Currency", jTextField8);
    addField("Planned", jTextField9);
    addField("Actual", jTextField10);
    addField("Income", jTextField11);
    addField("Contracted", jTextField12);
    jTextAreaDesc.setEditable(false);
    jTextAreaDesc.setLineWrap(true);
    this.add(jPanelFields, BorderLayout.NORTH);
    this.add(new JScrollPane(jTextAreaDesc), BorderLayout.CENTER);
  }

  private void addField(String title, JTextField field) {
    // This is an identity test: only the id field accepts typing.
    field.setEditable(field == jTextField7);
    jPanelFields.add(new JLabel(title));
    jPanelFields.add(field);
  }

  /** Shows the account with this id (empty fields if there is none). */
  public void setAccount(String accId) {
    Account acc = Account.getAccountById(accId);
    // The id is shown even when no account matches, so the user sees what was searched.
    jTextField7.setText(accId);
    if (acc == null) {
      // The id field is left out of this list so the typed id stays.
      JTextField[] all = {jTextField1, jTextField2, jTextField3, jTextField4, jTextField5,
          jTextField6, jTextField8, jTextField9, jTextField10, jTextField11, jTextField12};
      for (int i = 0; i < all.length; i++)
        all[i].setText("");
      jTextAreaDesc.setText("");
      return;
    }
    jTextField1.setText(acc.getAccountCode());
    jTextField2.setText(acc.getAaccountName());
    jTextField3.setText(acc.getAccountType());
    jTextField4.setText(acc.getStatus());
    // The manager code is turned into a name, and a null manager is shown blank without a lookup.
    jTextField5.setText(acc.getManager() == null ? "" : Account.getmanagerNameByManagerCode(acc.getManager()));
    String org = acc.getOrganization() == null ? null
        : Account.getOrgNameById(Account.getOrgnameId(), acc.getOrganization());
    // If the name lookup gives null, the raw organization value is shown instead.
    jTextField6.setText(org == null ? acc.getOrganization() : org);
    jTextField8.setText(acc.getCurrency());
    // For example, a missing start and finish gives " - ", and a missing finish alone leaves the
    // right side empty.
    jTextField9.setText(toText(acc.getPlanStart()) + " - " + toText(acc.getPlanFinish()));
    jTextField10.setText(toText(acc.getActualStart()) + " - " + toText(acc.getActualFinish()));
    jTextField11.setText(acc.getIncomeTotal());
    jTextField12.setText(acc.getIncomeContractedTotal());
    jTextAreaDesc.setText(acc.getDescription());
  }

  private static String toText(Date d) {
    // Null and Account.DEFAULTDATE both show as empty text.
    return d == null || Account.DEFAULTDATE.equals(d) ? "" : new SimpleDateFormat("yyyy-MM-dd").format(d);
  }

  void jTextField7_actionPerformed(ActionEvent e) {
    // Trimming keeps surrounding spaces out of the lookup.
    setAccount(jTextField7.getText().trim());
  }
}
