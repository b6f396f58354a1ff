/*
 * A form that edits one AttendanceItem's type, hours, start and finish dates, account and remark,
 * used through showNewDialog and showEditDialog, which return the item only when the dialog is
 * confirmed. setData copies an item into the widgets and remembers it; getData writes the widgets
 * back into that item, or into a new one for userId when none was set, and marks it changed. The
 * account combo is enabled only for the "Overtime" and "Shift-Adjustment" types, kept in step both
 * when an item is loaded and when the type combo fires.
 */
package com.ixnetra.essp.attemgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.ebs.Account;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;

/**
 * Panel Edit Attendance Item Component
 *
 * Used to input crucial attribute info of an attendance item, such as attendance type,
 * start and finish date, working hours, account, etc.
 */
 public class PanelEditAttendItem extends JPanel {
  /**
   * Only read by getData when no item was set, to create the new item for this user.
   */
  String userId; // attendance item must be belong to a user

  // data transit
  AttendanceItem data; 
  /**
   * Read once per panel; the type combo is built from this list.
   */
  List types = AttendanceItem.getTypeList();

  // JSpinner Data Model
  SpinnerNumberModel spinnerModel = new SpinnerNumberModel(1.D, 0.25D, 200.D, 0.25D);
  /**
   * Fetched once per panel and sorted by name in jbInit before the account combo is built.
   */
  Object[] accounts = Account.getHashTabAllAccount().values().toArray();

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBoxType = new JComboBox(types.toArray());
  JLabel jLabel2 = new JLabel();
  CalendarSelectComponent compDateFrom = new CalendarSelectComponent();
  JLabel jLabelTime = new JLabel();
  /**
   * Its model runs from 0.25 to 200 hours in steps of 0.25, starting at 1; one step up from 1
   * gives 1.25.
   */
  JSpinner jSpinnerTimes = new JSpinner(spinnerModel);
  JLabel jLabel4 = new JLabel();
  CalendarSelectComponent compDateTo = new CalendarSelectComponent();
  JLabel jLabel5 = new JLabel();
  /**
   * Replaced in jbInit by a combo built from the sorted accounts before anything is laid out, so
   * this first instance is never shown.
   */
  JComboBox jComboBoxAccount = new JComboBox();
  JLabel jLabel6 = new JLabel();
  JTextArea jTextAreaRemark = new JTextArea();

   public PanelEditAttendItem() {
      try  {
         jbInit();
      }  catch(Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Setting the type fires the type combo's handler, which already enables or clears the account
    * combo; the branch below repeats that and then selects the item's account. A null item only
    * clears data, leaving the widgets as they were, so getData will build a new item.
    */
   public void setData(AttendanceItem newItem) {
    data = newItem;
    if (data != null) {
      // type
      jComboBoxType.setSelectedItem(data.getType());

      // timesan
      jSpinnerTimes.setValue(new Double(data.getHourTime()));

      // from date
      compDateFrom.setValue(data.getStartDate());

      // to date
      compDateTo.setValue(data.getFinishDate());

      // memo
      jTextAreaRemark.setText(data.getMemo());

      // account
      if ("Overtime".equals(data.getType()) || "Shift-Adjustment".equals(data.getType())) {
        // With a null or empty account id the previous account selection stays.
        if (data.getAccId() != null && data.getAccId().length() > 0) {
          Account acc = Account.getAccountById(data.getAccId());
          jComboBoxAccount.setSelectedItem(acc);
        }
        jComboBoxAccount.setEnabled(true);
      } else {
        jComboBoxAccount.setSelectedItem(null);
        jComboBoxAccount.setEnabled(false);
      }
    }

   }

   /**
    * Copies every widget into the item, then marks it changed even if nothing was edited.
    */
   protected void setBack(AttendanceItem aItem) {
    if (aItem == null) return;
    // type
    aItem.setType((String)jComboBoxType.getSelectedItem());

    // timesan
    aItem.setHourTime(((Number)jSpinnerTimes.getValue()).doubleValue());

    // from date
    aItem.setStartDate(compDateFrom.getValue());

    // to date
    aItem.setFinishDate(compDateTo.getValue());

    // memo
    aItem.setMemo(jTextAreaRemark.getText());

    // account
    if ("Overtime".equals(aItem.getType()) || "Shift-Adjustment".equals(aItem.getType())) {
      // For account-bearing types the selected account is stored; with no selection an empty
      // account id is stored.
      Account acc = (Account) jComboBoxAccount.getSelectedItem();
      aItem.setAccId(acc == null ? "" : acc.getAccountId());
    } else {
      // Types without an account always get an empty account id, clearing any earlier one.
      aItem.setAccId("");
    }
    aItem.setChanged(true);

   }

    /**
     * Clears data first so the next getData builds a new item for this user instead of editing the
     * previous one; the widgets keep their values.
     */
    public void setUserId(String userId) {
      setData(null);
      this.userId = userId;
    }

    /**
     * With an item set, edits and returns that same instance; otherwise each call creates a fresh
     * AttendanceItem for userId.
     */
    public AttendanceItem getData() {
      AttendanceItem item;
      if (data != null) {
        item = data;
      } else {
        item = new AttendanceItem(userId);
      }
      setBack(item);
      return item;
    }

    /**
     * showConfirmDialog offers Yes, No and Cancel; OK_OPTION has the same value as Yes, so only
     * Yes returns the item, while No, Cancel or closing returns null.
     */
    public static AttendanceItem showNewDialog(Component owner, String userId) {
      PanelEditAttendItem panel = new PanelEditAttendItem();
      panel.setUserId(userId);
      panel.setPreferredSize(new Dimension(500, 180));
      int answer = JOptionPane.showConfirmDialog(owner, panel);
      if (answer != JOptionPane.OK_OPTION) return null;
      return panel.getData();
    }

    /**
     * On Yes the given item is changed in place and returned; otherwise it stays untouched, since
     * setBack only runs through getData. A null item behaves like a new dialog with no user id.
     */
    public static AttendanceItem showEditDialog (Component owner, AttendanceItem aItem) {
      PanelEditAttendItem panel = new PanelEditAttendItem();
      panel.setData(aItem);
      panel.setPreferredSize(new Dimension(500, 180));
      int answer = JOptionPane.showConfirmDialog(owner, panel);
      if (answer != JOptionPane.OK_OPTION) return null;
      return panel.getData();
    }

    /**
     * Places labels in columns 0 and 2 and fields in 1 and 3; the account combo spans three
     * columns and the remark four columns by two rows.
     */
    void jbInit() throws Exception {
      // Sort all accounts
      Arrays.sort(accounts, Account.nameComparator);

      jComboBoxAccount = new JComboBox(accounts);

      jLabel1.setText("Type");
      setLayout(gridBagLayout1);
      jLabel2.setText("From");
      jLabelTime.setText("Hours");
      jLabel4.setText("To");
      jLabel5.setText("Account");
      jLabel6.setText("Remark");
      // Default remark for a new item; setData replaces it with the item's memo.
      jTextAreaRemark.setText("No Salary");
      jComboBoxType.setPreferredSize(new Dimension(85, 22));
      jComboBoxType.addActionListener(new PanelEditAttendItem_jComboBoxType_actionAdapter(this));
      jSpinnerTimes.setPreferredSize(new Dimension(85, 22));
      compDateFrom.setPreferredSize(new Dimension(85, 22));
      compDateTo.setPreferredSize(new Dimension(85, 22));
      this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jComboBoxType, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 0), 40, 0));
      this.add(compDateFrom, new GridBagConstraints(1, 1, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jLabelTime, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jSpinnerTimes, new GridBagConstraints(3, 0, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jLabel4, new GridBagConstraints(2, 1, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 0), 40, 0));
      this.add(compDateTo, new GridBagConstraints(3, 1, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jComboBoxAccount, new GridBagConstraints(1, 2, 3, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 0), 40, 0));
      this.add(jTextAreaRemark, new GridBagConstraints(1, 3, 4, 2, 0.0D, 0.0D
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 3, 0), 40, 50));
      // Clearing the type fires the type handler, so a fresh panel starts with the account combo
      // cleared and disabled.
      jComboBoxType.setSelectedItem(null);
    }

   /**
    * A null type counts as one without an account. Example: choosing "Overtime" enables the
    * account combo and keeps its selection, while choosing any other type clears and disables it.
    */
   void jComboBoxType_actionPerformed(ActionEvent e) {
        String type = (String) jComboBoxType.getSelectedItem();
        if (type == null || !type.equals("Overtime") && !type.equals("Shift-Adjustment")) {
          jComboBoxAccount.setSelectedItem(null);
          jComboBoxAccount.setEnabled(false);
        } else {
          jComboBoxAccount.setEnabled(true);
        }
   }
}
