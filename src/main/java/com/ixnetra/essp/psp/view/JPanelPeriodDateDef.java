/*
 * Edits a repeating period as either every N days or every N work days, chosen by two grouped
 * radio buttons, each paired with a number field. Each choice keeps its own definition object,
 * data1 or data2, created on first use, and data points at the one currently selected, which
 * getData returns. Field text is written into that object only by checkAndCommitData. Each switch
 * fires a property change so listeners can read getData again.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.period.DayPeriodDefine;
import com.ixnetra.essp.psp.period.PeriodDefine;
import com.ixnetra.essp.psp.period.WorkDayPeriodDefine;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class JPanelPeriodDateDef extends JPanel implements PeriodEditor {
    private NumberFormat nf = NumberFormat.getInstance();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JTextField jTextFieldEveryDay = new JTextField();
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButtonDay = new JRadioButton();
    JRadioButton jRadioButtonWorkDay = new JRadioButton();
    JTextField jTextFieldEveryWorkDay = new JTextField();
    JLabel jLabel1 = new JLabel();

    /**
     * The definition being edited; after construction it refers to data1 or data2.
     */
    PeriodDefine data;

    /**
     * data1 and data2 are kept when the other option is picked, so switching back restores the
     * earlier interval rather than a fresh default.
     */
    DayPeriodDefine data1;

    WorkDayPeriodDefine data2;

    ButtonGroup buttonGroup1 = new ButtonGroup();

    public JPanelPeriodDateDef() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);
        jTextFieldEveryDay.setPreferredSize(new Dimension(22, 22));
        jTextFieldEveryDay.setText("1");
        jLabel2.setText("Day(s)");
        jRadioButtonDay.setMnemonic('V');
        jRadioButtonDay.setText("Every");
        jRadioButtonDay.addActionListener(new JPanelPeriodDateDef_jRadioButtonDay_actionAdapter(this));
        jRadioButtonWorkDay.setMnemonic('Y');
        jRadioButtonWorkDay.setText("Every");
        jRadioButtonWorkDay.addActionListener(new JPanelPeriodDateDef_jRadioButtonWorkDay_actionAdapter(this));
        jTextFieldEveryWorkDay.setPreferredSize(new Dimension(22, 22));
        jTextFieldEveryWorkDay.setText("1");
        jLabel1.setText("Work Day(s)");
        // Two grid rows: radio button in column 0, number field in column 1, unit label in column
        // 2.
        this.add(jTextFieldEveryDay,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 5, 0, 0), 0, 0));
        this.add(jRadioButtonDay, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jRadioButtonWorkDay, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jTextFieldEveryWorkDay,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel1, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 5, 0, 0), 0, 0));
        buttonGroup1.add(jRadioButtonDay);
        buttonGroup1.add(jRadioButtonWorkDay);
        jRadioButtonDay.setSelected(true);
        // setSelected does not fire ActionEvents, so the handler is called directly to create
        // data1 and point data at it. Without this call, getData would return null until a button
        // was clicked.
        jRadioButtonDay_actionPerformed(null);
    }

    /**
     * Reuses data1 or creates it, makes it current and rewrites the field from its stored
     * interval, which replaces any text typed but not yet committed.
     */
    void jRadioButtonDay_actionPerformed(ActionEvent e) {
        System.out.println("e=" + e);
        if (data1 == null)
            data1 = new DayPeriodDefine();
        data = data1;
        jTextFieldEveryDay.setText(data1.getDayInterval() + "");
        // The old and new values 1 and 2 differ, so the event is always sent; equal non-null
        // values would be dropped by the property change support.
        this.firePropertyChange("editor data changed", 1, 2);
    }

    void jRadioButtonWorkDay_actionPerformed(ActionEvent e) {
        if (data2 == null)
            data2 = new WorkDayPeriodDefine();
        data = data2;
        jTextFieldEveryWorkDay.setText(data2.getDayInterval() + "");
        this.firePropertyChange("editor data changed", 1, 2);
    }

    public PeriodDefine getData() {
        return data;
    }

    /**
     * Parses the selected option's field with the default-locale NumberFormat and stores only the
     * integer part. In an English locale, "3" gives 3, "2.7" gives 2 and "5d" gives 5, since
     * parsing stops at the first unusable character. Text with no leading number throws
     * ParseException and leaves the interval unchanged.
     */
    public void checkAndCommitData() throws ParseException {
        if (jRadioButtonDay.isSelected()) {
            data1.setDayInterval(nf.parse(jTextFieldEveryDay.getText()).intValue());
        } else if (jRadioButtonWorkDay.isSelected()) {
            data2.setDayInterval(nf.parse(jTextFieldEveryWorkDay.getText()).intValue());
        }
    }

    /**
     * Types are checked in order, DayPeriodDefine first. The matching slot takes the object, its
     * button is selected, and the handler is run by hand to show the interval and fire the change.
     * Any other class raises IllegalArgumentException; null also reaches that branch, where
     * getClass throws NullPointerException.
     */
    public void setData(PeriodDefine data) {
        if (data instanceof DayPeriodDefine) {
            this.data1 = (DayPeriodDefine) data;
            jRadioButtonDay.setSelected(true);
            jRadioButtonDay_actionPerformed(null);
        } else if (data instanceof WorkDayPeriodDefine) {
            this.data2 = (WorkDayPeriodDefine) data;
            jRadioButtonWorkDay.setSelected(true);
            jRadioButtonWorkDay_actionPerformed(null);
        } else {
            throw new IllegalArgumentException("Not allow class " + data.getClass().getName());
        }
        this.data = data;
    }
}
