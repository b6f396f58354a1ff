/*
 * Presents one budget period as a four-column Swing table over the subject tree: an indented name,
 * an editable amount, a derived subtotal and a description. The constructor takes the period's map
 * from subject id to BudgetCell, creating and registering it if needed, and flattens the tree in
 * preorder so each row holds one subject. An amount edit goes through setCellBudget. That method
 * may change cell modes or push the change down to child cells, then recalculates the budget and
 * refreshes the whole table.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.BudgetCell;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.TimeSegment;

import java.awt.Container;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class TableModelBudget extends AbstractTableModel {

	protected AccountBudget budget;

	/**
	 * Maps a period string to that period's map of subject id to BudgetCell; the constructor adds
	 * an empty map when the period is new.
	 */
	private HashMap budgetGen; // <String timeSegment,HashMap
								// used map<String subjectId, BudgetCell>>

	protected HashMap budgetThisTable; // <String subjectId, BudgetCell>

	/**
	 * Row i shows subjectList[i] in preorder, so a parent row comes before its children.
	 */
	protected Object[] subjectList; // FinacSubject

	protected TimeSegment theTime;

	protected Container owner; // 对话框的父

	protected NumberFormat nf = NumberFormat.getInstance();

	public TableModelBudget(AccountBudget budget, String strTimeSegment){
		this.budget = budget;
		this.budgetGen = budget.getExpenseDataMap();
		FinacSubject subjectRoot = budget.getNoHideNodeRoot();
		
		theTime = new TimeSegment(strTimeSegment);

		budgetThisTable = (HashMap) budgetGen.get(strTimeSegment);
		if (budgetThisTable == null) {
			budgetThisTable = new HashMap();
			budgetGen.put(strTimeSegment, budgetThisTable);
		}

		subjectList = getSubjectList(subjectRoot);
	}

	public static Object[] getSubjectList(FinacSubject aSubjectRoot) {
		Vector v = new Vector();
		Enumeration enumeration = aSubjectRoot.preorderEnumeration();
		while (enumeration.hasMoreElements()) {
			FinacSubject item = (FinacSubject) enumeration.nextElement();
			v.add(item);
		}

		return v.toArray();
	}

	public int getRowCount() {
		return subjectList.length;
	}

	public int getColumnCount() {
		return 4;
	}

	static String fillPre = "                                                   ";

	public Object getValueAt(int rowIndex, int columnIndex) {
		Object oRtn = "";

		FinacSubject aSubject = (FinacSubject) subjectList[rowIndex];

		BudgetCell aCell = null;

		if (columnIndex != 0) { // 第1列是没有cell的
			// Columns 2 and 3 call methods on this cell, so each listed subject id needs a cell in
			// the period map.
			aCell = (BudgetCell) budgetThisTable.get(aSubject.getId()); // 取此行的cell
		}

		switch (columnIndex) {
		case 0: // 科目树结构的Name
			// Four spaces per level: a level-2 subject gets an 8-space prefix. If level*4 exceeds
			// the length of fillPre, substring throws StringIndexOutOfBoundsException.
			String fillStr = fillPre.substring(0, aSubject.getLevel() * 4);
			return (fillStr + aSubject.getName());

		case 1: // 科目树结构的预算值input
			return aCell;

		case 2: // 科目树结构的小计，即下属所有科目之和
			return nf.format(aCell.getSubtotalValue());

		case 3: // 说明信息
			return aCell.getDescription();
		}

		return oRtn;
	}

	/**
	 * Columns 0 and 2 fall to the default branch and change nothing, which matches isCellEditable.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		FinacSubject aSubject = (FinacSubject) subjectList[rowIndex];

		BudgetCell aCell = null;

		if (columnIndex != 0) { // 科目名称列无Cell
			aCell = (BudgetCell) budgetThisTable.get(aSubject.getId()); // 取此行的cell
		}

		switch (columnIndex) {
		case 1: // 修改其中的Amount，就是预算值的cell
			setCellBudget(aValue, aCell, aSubject);
			break;

		case 3: // 修改Description
			aCell.setDescription(aValue + "");
			break;
		default:
			break;
		}
	}

	/**
	 * Dialog choices: setCellBudget tests the first two with equals, and the third only stores the
	 * new input on the edited cell.
	 */
	Object[] options = {
			"Every sub Subject increase/decrease equimultiple",
			"Every sub Subject increase/decrease a same value",
			"No impact sub Subjects" };

	/**
	 * An ignored cell becomes an input cell and every ancestor becomes a counted cell, so each
	 * ancestor needs a cell. A counted cell asks how to push the change down, and other modes just
	 * store the input. Example: a counted cell going from 200 to 300 scales descendant inputs by
	 * 1.5, or spreads +100.
	 */
	protected void setCellBudget(Object value, BudgetCell aCell,
			FinacSubject aSubject) {
		if (aCell.getMode() == BudgetCell.IGNORE_MODE) {
			// the cell becomes an input cell, all its ancestors become cumulated
			aCell.setMode(BudgetCell.INPUT_MODE);
			aCell.setInputValue(value.toString());

			FinacSubject upSubject = (FinacSubject) aSubject.getParent();
			while (upSubject != null) {
				BudgetCell upCell = (BudgetCell) budgetThisTable.get(upSubject
						.getId());
				upCell.setMode(BudgetCell.COUNT_MODE);
				upSubject = (FinacSubject) upSubject.getParent();
			}
		} else if (aCell.getMode() == BudgetCell.COUNT_MODE) {
			double oldValue = aCell.getValue();
			double newValue;
			try {
				newValue = BudgetCell.expParser(value.toString());
			} catch (ParseException ex) {
				// Unparsable, unchanged or negative entries return here or just below, before the
				// cell is touched or the table refreshed.
				return;
			}

			if (oldValue == newValue) {
				return;
			}

			if (newValue < 0) {
				return;
			}

			Object selObj = JOptionPane.showInputDialog(owner,
					"Select a Options", "Counts Changed",
					JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			if (selObj == null) {
				return;
			}

			aCell.setInputValue(value.toString());
			if (selObj.equals(options[0])) {
				System.out.println("下级等幅增减");
				// No ratio can be formed from zero; the new input is already stored, but this
				// return skips recalculation and the refresh.
				if (oldValue == 0) {
					JOptionPane.showMessageDialog(owner, "Old value is ZERO!");
					return;
				}
				extendsNode(newValue / oldValue, aCell, aSubject);
			} else if (selObj.equals(options[1])) {
				System.out.println("下级等额增减");
				setCellAddSameValue(newValue - oldValue, aCell, aSubject);
			}
		} else {
			aCell.setInputValue(value.toString());
		}

		// The whole table is refreshed because ancestors and descendants of the edited row may
		// change too.
		budget.reCalculate();
		fireTableDataChanged();
	}

	/**
	 * Works recursively: +90 on a counted cell with three non-ignored children gives +30 to each,
	 * and a counted child splits its 30 again; ignored cells are skipped.
	 */
	private void setCellAddSameValue(double value, BudgetCell aCell,
			FinacSubject aSubject) {
		String oldInput;
		if (aCell.getMode() == BudgetCell.INPUT_MODE) {
			oldInput = aCell.getInputValue().trim();
			if (oldInput.trim().length() > 0) {
				if (value > 0) {
					// A positive amount needs an explicit plus sign, while a negative one carries
					// its own minus: "100" becomes "100+30.0" or "100-30.0".
					aCell.setInputValue(aCell.getInputValue() + "+" + value);
				} else {
					aCell.setInputValue(aCell.getInputValue() + value);
				}
			} else {
				aCell.setInputValue("" + value);
			}
		} else if (aCell.getMode() == BudgetCell.COUNT_MODE) { // 寻找非flag科目
			int j = 0;
			int iChild = aSubject.getChildCount();
			for (int i = 0; i < iChild; i++) {
				FinacSubject subSubject = (FinacSubject) aSubject.getChildAt(i);
				BudgetCell subCell = (BudgetCell) budgetThisTable.get(subSubject
						.getId());
				if (subCell.getMode() != BudgetCell.IGNORE_MODE) {
					j++;
				}
			}

			// With no qualifying child, j is 0 and the division gives Infinity or NaN, but the
			// loop below then makes no call.
			double newValue = value / j;

			for (int i = 0; i < iChild; i++) {
				FinacSubject subSubject = (FinacSubject) aSubject.getChildAt(i);
				BudgetCell subCell = (BudgetCell) budgetThisTable.get(subSubject
						.getId());
				if (subCell.getMode() != BudgetCell.IGNORE_MODE) {
					setCellAddSameValue(newValue, subCell, subSubject);
				}
			}
		}
	}

	/**
	 * Unlike setCellAddSameValue, this passes the factor unchanged to every non-ignored child
	 * instead of splitting it.
	 */
	private void extendsNode(double value, BudgetCell aCell,
			FinacSubject aSubject) {
		String oldInput;
		if (aCell.getMode() == BudgetCell.INPUT_MODE) {
			oldInput = aCell.getInputValue().trim();
			// With factor 1.5, an empty input becomes "0 * 1.5", "100" becomes "(100) * 1.5" and
			// "=A+B" becomes "= (A+B) * 1.5", which keeps the equals sign first.
			if (oldInput.length() == 0) {
				oldInput = "0";
			} else if (oldInput.charAt(0) == '=') {
				oldInput = oldInput.substring(1);
				oldInput = "= (" + oldInput + ")";
			} else {
				oldInput = "(" + oldInput + ")";
			}
			aCell.setInputValue(oldInput + " * " + value);
		} else if (aCell.getMode() == BudgetCell.COUNT_MODE) { // 寻找非flag科目
			int iChild = aSubject.getChildCount();
			for (int i = 0; i < iChild; i++) {
				FinacSubject subSubject = (FinacSubject) aSubject.getChildAt(i);
				BudgetCell subCell = (BudgetCell) budgetThisTable.get(subSubject
						.getId());
				if (subCell.getMode() != BudgetCell.IGNORE_MODE) {
					extendsNode(value, subCell, subSubject);
				}
			}
		}
	}

	private boolean editable = true;

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if (!editable)
			return false;

		// Only the amount and description columns accept edits, and only while editable is true;
		// name and subtotal stay read-only.
		if (columnIndex != 0 && columnIndex != 2)
			return true;
		return false;
	}

	public String getColumnName(int column) {
		String result = "";
		switch (column) {
		case 0:
			return "Subject";
		case 1:
			return "Amount";
		case 2:
			return "Subtotal";
		case 3:
			return "Description";
		}
		return result;
	}

	/**
	 * @param owner
	 *            设置对话框的父
	 */
	public void setOwner(Container owner) {
		this.owner = owner;
	}

	/**
	 * @return 对话框的父
	 */
	public Container getOwner() {
		return owner;
	}

	/**
	 * @return Returns the editable.
	 */
	public boolean isEditable() {
		return editable;
	}

	/**
	 * @param editable
	 *            The editable to set.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
