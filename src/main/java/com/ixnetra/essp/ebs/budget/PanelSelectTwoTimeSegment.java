/*
 * Dialog body for copying budget figures from one time segment to another. setBudget fills two
 * combo boxes with segment names and keeps the matching segment strings at the same indexes.
 * showCopyDialog shows the panel, maps the chosen indexes back to those strings, then asks the
 * budget to copy source into destination and recalculate.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.TimeSegment;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PanelSelectTwoTimeSegment extends JPanel {
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	Vector vTimeNames = new Vector();
	Vector vTimeString = new Vector();
	/**
	 * Both combo boxes wrap the same vTimeNames vector, so names added in setBudget appear in both
	 * lists while each box keeps its own selection.
	 */
	JComboBox jComboBox1 = new JComboBox(vTimeNames);
	JComboBox jComboBox2 = new JComboBox(vTimeNames);
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	AccountBudget budget;

	public PanelSelectTwoTimeSegment() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		new PanelSelectTwoTimeSegment();
	}

	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout1);
		jLabel1.setText("-->");
		jLabel2.setText("Select Time Segments");
		this.add(
			jComboBox1,
			new GridBagConstraints(
				0,
				1,
				1,
				1,
				0,
				0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0),
				0,
				0));
		this.add(
			jComboBox2,
			new GridBagConstraints(
				2,
				1,
				1,
				1,
				0,
				0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0),
				0,
				0));
		this.add(
			jLabel1,
			new GridBagConstraints(
				1,
				1,
				1,
				1,
				0,
				0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(0, 20, 0, 20),
				0,
				0));
		this.add(
			jLabel2,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				0,
				0,
				GridBagConstraints.CENTER,
				GridBagConstraints.NONE,
				new Insets(0, 0, 10, 0),
				0,
				0));

	}

	public void setBudget(AccountBudget budget) {
		this.budget = budget;
		HashMap dataMap = budget.getExpenseDataMap();
		// The first key of the expense data map decides whether segments are monthly; an empty map
		// makes next() throw NoSuchElementException.
		String strTime = (String) dataMap.keySet().iterator().next();
		boolean isMonthly = new TimeSegment(strTime).isMonth();
		TimeSegment[] times = TimeSegment.getAllTimeSegment(isMonthly);
		for(int i = 0; i < times.length; i++) {
			String strTimeSegment = times[i].toString();
			// Both vectors grow in step, so index i in a combo box maps to vTimeString.get(i).
			vTimeString.add(strTimeSegment);
			vTimeNames.add(times[i].getName());
		}
	}

	public static boolean showCopyDialog(Component owner, AccountBudget budget, int defDst) {
		PanelSelectTwoTimeSegment panel = new PanelSelectTwoTimeSegment();
		panel.setBudget(budget);
		panel.jComboBox2.setSelectedIndex(defDst);
		// The source defaults to the segment before the destination: defDst 3 selects index 2 as
		// source, while defDst 0 leaves the source selection as it is.
		if(defDst > 0) {
			panel.jComboBox1.setSelectedIndex(defDst - 1);
		}
		int iRtn = JOptionPane.showConfirmDialog(owner, panel, "Select two time segment", JOptionPane.YES_NO_OPTION);
		if(iRtn != JOptionPane.YES_OPTION) {
			return false;
		}
		int iSrcSel = panel.jComboBox1.getSelectedIndex();
		int iDstSel = panel.jComboBox2.getSelectedIndex();
		// Cancel, a missing choice or the same segment on both sides returns false without
		// touching the budget.
		if(iSrcSel < 0 || iDstSel < 0 || iSrcSel == iDstSel) {
			return false;
		}

		// copyTwoTimeBudget takes the destination string first and the source second.
		budget.copyTwoTimeBudget((String)panel.vTimeString.get(iDstSel), (String)panel.vTimeString.get(iSrcSel));
		budget.reCalculate();
		return true;
	}
}
