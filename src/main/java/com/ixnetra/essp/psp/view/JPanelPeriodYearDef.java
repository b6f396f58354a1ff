/*
 * Edits a yearly recurring date in one of two modes, and each mode has its own bean: a day of a
 * chosen month, or the nth or last weekday of a chosen month. Each radio handler makes its mode's
 * bean the current data, creating the bean on first use. It then loads the bean's values into that
 * mode's widgets and fires an "editor data changed" property change from the old mode number to
 * the new one. setData chooses the mode from the bean's class, and checkAndCommitData writes the
 * selected mode's widgets back to its bean, so call it before getData when the typed values are
 * wanted.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.period.PeriodDefine;
import com.ixnetra.essp.psp.period.YearMonthPeriodDefine;
import com.ixnetra.essp.psp.period.YearMonthWeekPeriodDefine;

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
 * The yearly period definer panel&#xff0c;use a YearMonthWeekPeriodDefine or
 * YearMonthPeriodDefine data to initialise it via setData(); the newly input
 * PeriodDefine can be accessed via getData().<br>
 * Two modes are provided: a given day of a given month every year, or a given
 * weekday of a given week in a given month every year.
 */
public class JPanelPeriodYearDef extends JPanel implements PeriodEditor {
	/**
	 * Indices run 0 to 6, while the bean's day of week runs 1 to 7, so a stored 1 maps to Sunday.
	 */
	public static final String[] WEEK_DAY_NAMES = { "Sunday", "Monday",
			"Thuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
	/**
	 * The selected index is stored as the month unchanged, so January is 0 and December is 11.
	 */
	public static final String[] MONTH_NAMES = { "January", "February",
			"March", "April", "May", "June", "July", "August", "September",
			"October", "November", "December" };
	/**
	 * Parses the day field in the default locale; parse reads a leading number and stops there, so
	 * "12.7" commits as 12 through intValue() and "22x" commits as 22.
	 */
	private NumberFormat nf = NumberFormat.getInstance();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel2 = new JLabel();
	JRadioButton jRadioButtonYear1 = new JRadioButton();
	JRadioButton jRadioButtonYear2 = new JRadioButton();
	JLabel jLabel1 = new JLabel();

	JTextField jTextFieldDay = new JTextField();
	JLabel jLabel3 = new JLabel();
	/**
	 * Indices 0 to 3 mean weeks 1 to 4; the last index, "Last", is stored in the bean as -1.
	 */
	JComboBox jComboBoxWeekIndex = new JComboBox(new Object[] { "First",
			"Second", "Third", "Forth", "Last" });
	JComboBox jComboBoxDayOfWeek = new JComboBox(WEEK_DAY_NAMES);

	JComboBox jComboBoxMonth1 = new JComboBox(MONTH_NAMES);
	JComboBox jComboBoxMonth2 = new JComboBox(MONTH_NAMES);
	ButtonGroup buttonGroup1 = new ButtonGroup();

	PeriodDefine data;
	/**
	 * Each mode keeps its own bean, so switching modes leaves the other bean's values untouched.
	 */
	YearMonthPeriodDefine yearMonthData;
	YearMonthWeekPeriodDefine yearMonthWeekData;

	public JPanelPeriodYearDef() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jLabel2.setText(" ");
		jRadioButtonYear1.setMnemonic('V');
		jRadioButtonYear1.setText("Every Year");
		jRadioButtonYear1
				.addActionListener(new JPanelPeriodYearDef_jRadioButtonYear1_actionAdapter(
						this));
		jRadioButtonYear2.setMnemonic('Y');
		jRadioButtonYear2.setText("Every Year");
		jRadioButtonYear2
				.addActionListener(new JPanelPeriodYearDef_jRadioButtonYear2_actionAdapter(
						this));
		jLabel1.setText(" the");
		buttonGroup1.add(jRadioButtonYear1);
		buttonGroup1.add(jRadioButtonYear2);
		// The mode-one handler that jbInit runs below replaces this text at once with the bean's
		// day.
		jTextFieldDay.setText("22");
		this.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		this.add(jRadioButtonYear1, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(jRadioButtonYear2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(jLabel1, new GridBagConstraints(2, 1, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		this.add(jTextFieldDay, new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		this.add(jLabel3, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		this.add(jComboBoxWeekIndex, new GridBagConstraints(4, 1, 2, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		this.add(jComboBoxDayOfWeek, new GridBagConstraints(6, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 8, 0, 10), 0, 0));
		this.add(jComboBoxMonth1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(jComboBoxMonth2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		// Called directly because setSelected fires no ActionEvent; the call creates
		// yearMonthData, so data is set before any caller can read it.
		jRadioButtonYear1_actionPerformed(null);
		jRadioButtonYear1.setSelected(true);
	}

	void jRadioButtonYear1_actionPerformed(ActionEvent e) {
		if (yearMonthData == null) {
			yearMonthData = new YearMonthPeriodDefine();
		}
		data = yearMonthData;
		// setSelectedIndex throws IllegalArgumentException when the bean's month is outside -1 to
		// 11.
		jComboBoxMonth1.setSelectedIndex(yearMonthData.getMonth());
		int iDay = yearMonthData.getDayOfMonth();
		jTextFieldDay.setText(iDay + "");
		// Old and new values differ, so listeners always receive the event; 2 to 1 signals that
		// mode one is now active.
		firePropertyChange("editor data changed", 2, 1);
	}

	void jRadioButtonYear2_actionPerformed(ActionEvent e) {
		if (yearMonthWeekData == null) {
			yearMonthWeekData = new YearMonthWeekPeriodDefine();
		}
		data = yearMonthWeekData;
		jComboBoxMonth2.setSelectedIndex(yearMonthWeekData.getMonth());
		// a week index below 1 means the last week of the month
		int iDayOfWeekInMonth = yearMonthWeekData.getDayOfWeekInMonth() - 1;
		// Example: a stored 3 gives index 2, "Third"; a stored -1 gives -2, which becomes index 4,
		// "Last".
		if (iDayOfWeekInMonth < 0) {
			iDayOfWeekInMonth = jComboBoxWeekIndex.getModel().getSize() - 1;
		}
		jComboBoxWeekIndex.setSelectedIndex(iDayOfWeekInMonth);
		int iDay = yearMonthWeekData.getDayOfWeek();
		jComboBoxDayOfWeek.setSelectedIndex(iDay - 1);
		firePropertyChange("editor data changed", 1, 2);
	}

	/**
	 * Commit the input data to the bean of the selected mode.
	 * 
	 * @throws ParseException
	 *             if the day of month is not a number
	 */
	public void checkAndCommitData() throws ParseException {
		// Only the selected mode's bean is written.
		if (jRadioButtonYear1.isSelected()) {
			yearMonthData.setMonth(jComboBoxMonth1.getSelectedIndex());
			// The month is written first, so a ParseException here, such as for empty text, leaves
			// the new month paired with the old day.
			yearMonthData.setDayOfMonth(nf.parse(jTextFieldDay.getText())
					.intValue());
		} else if (jRadioButtonYear2.isSelected()) {
			yearMonthWeekData.setMonth(jComboBoxMonth2.getSelectedIndex());
			// "Last" is stored as -1
			int iIdx = jComboBoxWeekIndex.getSelectedIndex() + 1;
			// Example: index 4, "Last", gives 5, which equals the item count, so -1 is stored;
			// index 1 stores 2.
			if (iIdx == jComboBoxWeekIndex.getModel().getSize()) {
				iIdx = -1;
			}
			yearMonthWeekData.setDayOfWeekInMonth(iIdx);
			int iDay = jComboBoxDayOfWeek.getSelectedIndex() + 1;
			yearMonthWeekData.setDayOfWeek(iDay);
		}
	}

	/**
	 * get newly input PeriodDefine
	 */
	public PeriodDefine getData() {
		// Widget edits reach this bean only through checkAndCommitData.
		return data;
	}

	/**
	 * initial &#xff0c;get a YearMonthPeriodDefine or YearMonthWeekPeriodDefine
	 * to initial it
	 */
	public void setData(PeriodDefine data) {
		// A null argument fails both tests and reaches the else branch, where data.getClass()
		// throws NullPointerException.
		if (data instanceof YearMonthPeriodDefine) {
			yearMonthData = (YearMonthPeriodDefine) data;
			jRadioButtonYear1.setSelected(true);
			jRadioButtonYear1_actionPerformed(null);
		} else if (data instanceof YearMonthWeekPeriodDefine) {
			yearMonthWeekData = (YearMonthWeekPeriodDefine) data;
			jRadioButtonYear2.setSelected(true);
			jRadioButtonYear2_actionPerformed(null);
		} else {
			throw new IllegalArgumentException("Not allow class "
					+ data.getClass().getName());
		}
		this.data = data;
	}
}
