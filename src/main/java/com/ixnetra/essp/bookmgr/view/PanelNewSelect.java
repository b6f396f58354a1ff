/*
 * Search-filter panel that turns the user's choices into a SQL condition fragment plus its bind
 * values. getCondition reads the status list, the before/after combo with its date, the name field
 * and the chosen subject, and joins the active filters with and. The date and name filters use ?
 * placeholders whose values go into the returned Vector in that same order, while statuses and
 * subject ids are written into the text as quoted literals. The type button sets selSubject
 * through PanelBookGeneral.selSubject, and the combo's listener enables the date picker only for a
 * choice other than ANY.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.administrator.subject.BookSubject;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PanelNewSelect extends JPanel {
	/**
	 * Shared first entry of the status list and of the before/after combo; getCondition tests
	 * index 0, not this text, to detect it.
	 */
	public static final String ANY = "<Any>";

	/**
	 * Subject picked with the "..." button; null means filter by all subjects in getAppSubjectMap.
	 */
	BookSubject selSubject;

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JLabel jLabel1 = new JLabel();

	JList jTextFieldStatus = new JList(new String[] { ANY, "store",
			"loan", "lost", "Disuse" });

	JScrollPane jScrollPane1 = new JScrollPane(jTextFieldStatus);

	CalendarSelectComponent jTextFieldDateSel = new CalendarSelectComponent();

	JLabel jLabel2 = new JLabel();

	JTextField jTextFieldName = new JTextField();

	JLabel jLabel3 = new JLabel();

	ButtonGroup buttonGroup1 = new ButtonGroup();

	JComboBox jComboBoxBeforAfter = new JComboBox(new String[] { ANY, "Before",
			"After" });

	JLabel jLabel4 = new JLabel();

	JTextField jTextFieldType = new JTextField();

	JButton jButtonSelType = new JButton();

	/*
	 *主要是解析从窗体获取的参数情况,以数组的形式返回。
	 */
	public Object[] getCondition() {
		// Returns {condition, params}. The condition is never null at the end because the subject
		// step always assigns it, and params holds the date and then the name pattern, matching
		// the order of their ? marks.
		String condi = null;
		Vector vPara = new Vector();
		// status
		if (jTextFieldStatus.isSelectionEmpty()
				|| jTextFieldStatus.isSelectedIndex(0)) {
			// An empty selection, or ANY within the selection, means no status filter, even when
			// other statuses are selected too.
			;
		} else {
			condi = " STATUS in ( ";
			// Selected statuses become quoted literals; for example, loan and lost give STATUS in
			// ( 'loan', 'lost') .
			Object[] states = jTextFieldStatus.getSelectedValues();
			for (int i = 0; i < states.length; i++) {
				if (i != 0)
					condi += ", ";
				condi += "'" + states[i] + "'";
			}
			condi += ") ";
		}
		// Date
		int iSel = jComboBoxBeforAfter.getSelectedIndex();
		// Index 0 is ANY, and a missing date also skips the filter, so no parameter is added in
		// either case.
		if (iSel == 0 || jTextFieldDateSel.getValue() == null) {
			;
		} else {
			if (condi == null)
				condi = " STATUS_DATE ";
			else
				condi += "and STATUS_DATE ";
			// Index 1, Before, keeps dates up to and including the chosen one; index 2, After,
			// keeps dates from it onward.
			if (iSel == 1)
				condi += "<= ? ";
			else
				condi += ">= ? ";
			vPara.add(jTextFieldDateSel.getValue());
		}
		// Name
		if (jTextFieldName.getText().length() > 0) {
			if (condi == null)
				condi = " MATERIAL_NAME like ? ";
			else
				condi += " and MATERIAL_NAME like ? ";
			// Wrapped in % for a contains match; for example, java becomes %java%.
			vPara.add("%" + jTextFieldName.getText() + "%");
		}
		// Type
		if (this.selSubject != null) {
			String subjectsStr;
			// The chosen subject's id is listed first, followed by the id of every node its
			// depthFirstEnumeration returns.
			subjectsStr = "'" + selSubject.getId() + "'";
			Enumeration enumeration = selSubject.depthFirstEnumeration();
			while (enumeration.hasMoreElements()) {
				BookSubject item = (BookSubject) enumeration.nextElement();
				subjectsStr += " ," + "'" + item.getId() + "'";
			}
			if (condi != null) {
				condi += " and SUBJECT_ID in ( " + subjectsStr + " ) ";
			} else {
				condi = " SUBJECT_ID in ( " + subjectsStr + ") ";
			}
		} else {
			// 查询所有下级
			String subjectsStr = null;
			// If the map is empty, the 1 = 2 condition below replaces, rather than extends, any
			// status, date or name condition built above.
			if (BookSubject.getAppSubjectMap().size() != 0) {
				Iterator iter = BookSubject.getAppSubjectMap().values()
						.iterator();
				while (iter.hasNext()) {
					BookSubject item = (BookSubject) iter.next();
					if (subjectsStr == null)
						subjectsStr = "'" + item.getId() + "'";
					else {
						subjectsStr += " ," + "'" + item.getId() + "'";
					}
				}

				if (condi != null) {
					condi += " and SUBJECT_ID in ( " + subjectsStr + " ) ";
				} else {
					condi = " SUBJECT_ID in ( " + subjectsStr + ") ";
				}
			} else {
				// 用户没有权限的时候，设置成什么也查不到
				condi = " 1 = 2 ";
			}
		}

		return new Object[] { condi, vPara };

	}

	public PanelNewSelect() {
		// Layout failures are only printed.
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Row 0 holds the status list (spanning two rows), the type field with its "..." button, and
	 * the name field; row 1 holds Modify Date, the before/after combo and the date picker. The
	 * type field's 45-pixel right inset leaves room for the button, which is anchored east in
	 * column 4.
	 */
	void jbInit() throws Exception {
		jLabel1.setText("Status");
		this.setLayout(gridBagLayout1);
		jScrollPane1.setMinimumSize(new Dimension(100, 80));
		jScrollPane1.setPreferredSize(new Dimension(120, 80));
		jTextFieldDateSel.setMinimumSize(new Dimension(80, 22));
		jTextFieldDateSel.setPreferredSize(new Dimension(100, 22));
		jLabel2.setText("Name:");
		jTextFieldName.setMinimumSize(new Dimension(80, 22));
		jTextFieldName.setPreferredSize(new Dimension(100, 22));
		jLabel3.setText("Modify Date");
		jComboBoxBeforAfter.setMinimumSize(new Dimension(80, 22));
		jComboBoxBeforAfter.setPreferredSize(new Dimension(100, 22));
		// Toggles the date picker whenever the before/after choice changes.
		jComboBoxBeforAfter
				.addActionListener(new PanelNewSelect_jComboBoxBeforAfter_actionAdapter(
						this));
		jLabel4.setText("Type");
		jButtonSelType.setMargin(new Insets(0, 10, 0, 10));
		jButtonSelType.setText("...");
		jButtonSelType
				.addActionListener(new PanelNewSelect_jButtonSelType_actionAdapter(
						this));
		jTextFieldType.setText("");
		this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		this.add(jTextFieldDateSel, new GridBagConstraints(4, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
				new Insets(3, 5, 0, 0), 0, 0));
		this.add(jLabel2, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		this.add(jTextFieldName, new GridBagConstraints(6, 0, 1, 2, 0.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(
						0, 5, 0, 0), 0, 0));
		this.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(
						5, 5, 0, 0), 0, 0));
		this.add(jComboBoxBeforAfter, new GridBagConstraints(3, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
				new Insets(3, 0, 0, 0), 0, 0));
		this.add(jScrollPane1, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0,
				GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(0,
						4, 0, 1), 0, 0));
		this.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		this.add(jTextFieldType, new GridBagConstraints(3, 0, 2, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 45), 0, 0));
		this.add(jButtonSelType, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	void jComboBoxBeforAfter_actionPerformed(ActionEvent e) {
		// Disables the picker whenever ANY is chosen; getCondition ignores the date in that case
		// anyway.
		jTextFieldDateSel.setEnabled(!jComboBoxBeforAfter.getSelectedItem()
				.equals(ANY));
	}

	void jButtonSelType_actionPerformed(ActionEvent e) {
		// The current subject is passed in and replaced by the result. A null result clears the
		// type field, so getCondition falls back to all listed subjects.
		selSubject = PanelBookGeneral.selSubject(this, selSubject);
		if (selSubject != null) {
			jTextFieldType.setText(selSubject.getName());
		} else {
			jTextFieldType.setText("");
		}
	}

}
