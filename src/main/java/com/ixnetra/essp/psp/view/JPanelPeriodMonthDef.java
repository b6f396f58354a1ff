/*
 * Edits a monthly repeat rule in one of two forms, chosen by radio buttons: every n months on a
 * day of the month (MonthPeriodDefine), or every n months on a weekday of a week of the month
 * (MonthWeekPeriodDefine). Both rule objects are kept, and data points at the one for the selected
 * button. Switching forms and back keeps each rule's committed values, but uncommitted field text
 * is overwritten. The radio handlers copy the chosen rule into the fields and fire
 * DATA_PROP_CHANG. checkAndCommitData copies the fields back into the rule, and getData returns
 * it.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.period.MonthPeriodDefine;
import com.ixnetra.essp.psp.period.MonthWeekPeriodDefine;
import com.ixnetra.essp.psp.period.PeriodDefine;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The monthly period definer panel, in two modes: every n months on a given day of the month
 * (MonthPeriodDefine), or every n months on a given weekday of a given week of the month
 * (MonthWeekPeriodDefine). Set through setData(), read through getData().
 */
public class JPanelPeriodMonthDef extends JPanel implements PeriodEditor {
  /**
   * Default-locale parser. A leading number is read and trailing text is ignored, so "3x" gives 3
   * and "2.5" gives 2 after intValue. Text with no leading number throws ParseException.
   */
  private NumberFormat nf = NumberFormat.getInstance();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JRadioButton jRadioButtonMonth1 = new JRadioButton();
  JRadioButton jRadioButtonMonth2 = new JRadioButton();
  JTextField jTextFieldMonthIntv1 = new JTextField();
  JTextField jTextFieldMonthIntv2 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jTextFieldDay = new JTextField();
  /**
   * Indexes 0 to 3 stand for weeks 1 to 4 of the month. Index 4, the last entry, stands for -1 in
   * the rule.
   */
  JComboBox jComboBoxWeekIndex = new JComboBox(new Object[] { "First",
      "Second", "Third", "Forth", "Last" });
  /**
   * Index i stands for weekday number i+1 in the rule.
   */
  JComboBox jComboBoxDayOfWeek = new JComboBox(JPanelPeriodYearDef.WEEK_DAY_NAMES);
  ButtonGroup buttonGroup1 = new ButtonGroup();

  /**
   * The rule of the selected form; it is the same object as monthData or monthWeekData.
   */
  PeriodDefine data;
  MonthPeriodDefine monthData;
  MonthWeekPeriodDefine monthWeekData;

  /**
   * An exception from jbInit is only printed, leaving the panel built as far as it got.
   */
  public JPanelPeriodMonthDef() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    jRadioButtonMonth1.setText("Every");
    jRadioButtonMonth1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jRadioButtonMonth1_actionPerformed(e);
      }
    });
    jRadioButtonMonth2.setText("Every");
    jRadioButtonMonth2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jRadioButtonMonth2_actionPerformed(e);
      }
    });
    jTextFieldMonthIntv1.setPreferredSize(new Dimension(22, 22));
    jTextFieldMonthIntv2.setPreferredSize(new Dimension(22, 22));
    jTextFieldDay.setPreferredSize(new Dimension(22, 22));
    jLabel1.setText("Month(s) on day");
    jLabel2.setText("Month(s) on the");
    buttonGroup1.add(jRadioButtonMonth1);
    buttonGroup1.add(jRadioButtonMonth2);
    // Row 0 holds the day-of-month form and row 1 the week-of-month form, across columns 0 to 4.
    this.add(jRadioButtonMonth1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jTextFieldMonthIntv1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    this.add(jTextFieldDay, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    this.add(jRadioButtonMonth2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jTextFieldMonthIntv2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    this.add(jComboBoxWeekIndex, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    this.add(jComboBoxDayOfWeek, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 10), 0, 0));

    // setSelected fires no action event, so the handler is called directly. The handler creates
    // the default MonthPeriodDefine, so getData is not null after construction.
    jRadioButtonMonth1.setSelected(true);
    jRadioButtonMonth1_actionPerformed(null);
  }

  void jRadioButtonMonth1_actionPerformed(ActionEvent e) {
    // Created only once; an existing rule, from setData or an earlier switch, is kept with its
    // values.
    if (monthData == null) {
      monthData = new MonthPeriodDefine();
    }
    data = monthData;
    jTextFieldMonthIntv1.setText(monthData.getMonthInterval() + "");
    jTextFieldDay.setText(monthData.getDayOfMonth() + "");
    // Old and new values differ, so the event is always fired; equal values would be dropped. Here
    // 1 marks the day-of-month form.
    firePropertyChange(JPanelPeriodDef.DATA_PROP_CHANG, 2, 1);
  }

  void jRadioButtonMonth2_actionPerformed(ActionEvent e) {
    if (monthWeekData == null) {
      monthWeekData = new MonthWeekPeriodDefine();
    }
    data = monthWeekData;
    jTextFieldMonthIntv2.setText(monthWeekData.getMonthInterval() + "");
    // -1 (the last week) is the last entry of the combo
    int iWeek = monthWeekData.getDayOfWeekInMonth() - 1;
    // Any value that maps outside the combo, such as 0 or 7, also shows as the last entry.
    if (iWeek < 0 || iWeek >= jComboBoxWeekIndex.getModel().getSize()) {
      iWeek = jComboBoxWeekIndex.getModel().getSize() - 1;
    }
    jComboBoxWeekIndex.setSelectedIndex(iWeek);
    // Weekday numbers 1 to 7 select entries 0 to 6.
    jComboBoxDayOfWeek.setSelectedIndex(monthWeekData.getDayOfWeek() - 1);
    // Fired from 1 to 2, so it always goes out and marks the week-of-month form.
    firePropertyChange(JPanelPeriodDef.DATA_PROP_CHANG, 1, 2);
  }

  /**
   * Writes only the selected form's fields into its rule. The setters run in order, so if a later
   * field fails to parse, the earlier values are already written. The ParseException goes to the
   * caller.
   */
  public void checkAndCommitData() throws ParseException {
    if (jRadioButtonMonth1.isSelected()) {
      monthData.setMonthInterval(nf.parse(jTextFieldMonthIntv1.getText()).intValue());
      monthData.setDayOfMonth(nf.parse(jTextFieldDay.getText()).intValue());
    } else if (jRadioButtonMonth2.isSelected()) {
      monthWeekData.setMonthInterval(nf.parse(jTextFieldMonthIntv2.getText()).intValue());
      // Maps back to the rule: index 2 gives 3, and index 4 ("Last") gives 5, which equals the
      // combo size and becomes -1.
      int iIdx = jComboBoxWeekIndex.getSelectedIndex() + 1;
      if (iIdx == jComboBoxWeekIndex.getModel().getSize()) {
        iIdx = -1;
      }
      monthWeekData.setDayOfWeekInMonth(iIdx);
      monthWeekData.setDayOfWeek(jComboBoxDayOfWeek.getSelectedIndex() + 1);
    }
  }

  public PeriodDefine getData() {
    return data;
  }

  /**
   * The radio handler refills the fields from the given rule and fires DATA_PROP_CHANG. Any other
   * class is refused. Null falls through too, and its getClass call throws NullPointerException
   * first.
   */
  public void setData(PeriodDefine data) {
    if (data instanceof MonthPeriodDefine) {
      monthData = (MonthPeriodDefine) data;
      jRadioButtonMonth1.setSelected(true);
      jRadioButtonMonth1_actionPerformed(null);
    } else if (data instanceof MonthWeekPeriodDefine) {
      monthWeekData = (MonthWeekPeriodDefine) data;
      jRadioButtonMonth2.setSelected(true);
      jRadioButtonMonth2_actionPerformed(null);
    } else {
      throw new IllegalArgumentException("Not allow class " + data.getClass().getName());
    }
    this.data = data;
  }
}
