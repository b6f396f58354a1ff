/*
 * Edits a weekly repeat rule, a WeekPeriodDefine: an interval in weeks plus a set of weekdays, one
 * check box each. setData copies the rule into the field and boxes. Each box click writes the
 * checked days into the rule at once and fires DATA_PROP_CHANG. The interval is written only by
 * checkAndCommitData. The constructor installs a default rule, so getData is not null afterwards.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.period.PeriodDefine;
import com.ixnetra.essp.psp.period.WeekPeriodDefine;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The weekly period definer panel: every n weeks on the checked days of the week. It edits a
 * WeekPeriodDefine, set through setData(); the checked days are written into it at once, the week
 * interval by checkAndCommitData().
 */
public class JPanelPeriodWeekDef extends JPanel implements PeriodEditor {
  /**
   * Reads a leading number, so "2.5" becomes 2 after intValue. Text with no leading number throws
   * ParseException.
   */
  private NumberFormat nf = NumberFormat.getInstance();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JTextField jTextFieldWeekIntv = new JTextField();
  JLabel jLabel2 = new JLabel();
  /** One check box per day, index i for Calendar day i+1 (Sunday first). */
  JCheckBox[] checkBoxDays = new JCheckBox[7];

  /**
   * Edited in place: the rule passed to setData is changed by clicks and commits.
   */
  WeekPeriodDefine data;

  public JPanelPeriodWeekDef() {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    jLabel1.setText("Every");
    jTextFieldWeekIntv.setPreferredSize(new Dimension(22, 22));
    // Replaced at once by the setData call that ends jbInit.
    jTextFieldWeekIntv.setText("1");
    jLabel2.setText("Week(s) on:");
    this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    this.add(jTextFieldWeekIntv, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    this.add(jLabel2, new GridBagConstraints(2, 0, 2, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    // Boxes fill four columns: index i goes to column i%4 and row 1+i/4. So indexes 0 to 3 make
    // row 1 and 4 to 6 make row 2; index 5 lands at column 1, row 2.
    for (int i = 0; i < checkBoxDays.length; i++) {
      checkBoxDays[i] = new JCheckBox(JPanelPeriodYearDef.WEEK_DAY_NAMES[i]);
      checkBoxDays[i].addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          checkBoxDay_actionPerformed(e);
        }
      });
      this.add(checkBoxDays[i], new GridBagConstraints(i % 4, 1 + i / 4, 1, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }
    // Also clears the boxes and fires DATA_PROP_CHANG.
    setData(new WeekPeriodDefine());
  }

  /**
   * A day checked or unchecked goes into the rule at once.
   */
  void checkBoxDay_actionPerformed(ActionEvent e) {
    commitDays();
    // Fired with differing values, so it always goes out.
    firePropertyChange(JPanelPeriodDef.DATA_PROP_CHANG, 1, 2);
  }

  private void commitDays() {
    // The first pass counts the checked boxes so the array is sized exactly; the second fills it
    // in ascending order. With boxes 1 and 5 checked, the rule gets {2, 6}; with none checked, it
    // gets an empty array.
    int n = 0;
    for (int i = 0; i < checkBoxDays.length; i++) {
      if (checkBoxDays[i].isSelected()) {
        n++;
      }
    }
    int[] days = new int[n];
    n = 0;
    for (int i = 0; i < checkBoxDays.length; i++) {
      if (checkBoxDays[i].isSelected()) {
        days[n++] = i + 1;
      }
    }
    data.setDaysOfWeek(days);
  }

  /**
   * The administrator's work-day panel shows the days only: the interval stays as set.
   */
  public void setWeekIntvEditable(boolean editable) {
    jTextFieldWeekIntv.setEditable(editable);
  }

  public void checkAndCommitData() throws ParseException {
    // The interval is parsed first, so a ParseException skips this call's day commit. Days clicked
    // earlier were already written when clicked.
    data.setWeekInterval(nf.parse(jTextFieldWeekIntv.getText()).intValue());
    commitDays();
  }

  public PeriodDefine getData() {
    return data;
  }

  public void setData(PeriodDefine data) {
    // Null also lands here and throws NullPointerException on getClass.
    if (!(data instanceof WeekPeriodDefine)) {
      throw new IllegalArgumentException("Not allow class " + data.getClass().getName());
    }
    this.data = (WeekPeriodDefine) data;
    jTextFieldWeekIntv.setText(this.data.getWeekInterval() + "");
    // Cleared first so days of a previously shown rule do not stay checked.
    for (int i = 0; i < checkBoxDays.length; i++) {
      checkBoxDays[i].setSelected(false);
    }
    int[] days = this.data.getDaysOfWeek();
    for (int i = 0; i < days.length; i++) {
      // Each day must be 1 to 7; any other value throws ArrayIndexOutOfBoundsException.
      checkBoxDays[days[i] - 1].setSelected(true);
    }
    firePropertyChange(JPanelPeriodDef.DATA_PROP_CHANG, 1, 2);
  }
}
