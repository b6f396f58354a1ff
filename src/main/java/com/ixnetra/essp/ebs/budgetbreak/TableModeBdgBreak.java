/*
 * Presents a budget as an editable grid. Each row is a subject from the account budget's visible
 * tree, in preorder, and each column is a time segment. Each cell is the BudgetCell stored for
 * that subject in that segment's map. setValueAt points budgetThisTable at the edited segment's
 * map before setCellBudget runs, so parent and child lookups stay within one column. Changing a
 * subtotal lets the user spread the change over the children, either proportionally through
 * extendsNode or in equal shares through setCellAddSameValue. After a change, the shared budget in
 * PanelBudget recalculates.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.BudgetCell;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.budgetcost.TimeSegmentForP;

import java.awt.Container;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class TableModeBdgBreak extends AbstractTableModel {

    /**
     * Maps a time segment's toString() to that segment's map from subject id to BudgetCell.
     */
    private HashMap budgetGen;
    protected HashMap cellcsThisTable;
    /**
     * Holds the cell map of the segment being edited. setCellBudget and both spreading helpers
     * resolve parents and children through it, so it must be set before they run.
     */
    protected HashMap budgetThisTable;
    protected Object[]                 subjectList;
    protected Container owner;
    protected NumberFormat nf = NumberFormat.getInstance();

    private int                        ColumnCount = 2;
    private TimeSegmentForP[]                strTimeSegment;
    private int                        Timelength = 0;
    static String fillPre = "                                                   ";

    /**
     * setCellBudget compares the dialog result with index 0 (scale) and index 1 (equal amount).
     * Choosing index 2 only stores the new text and leaves the children unchanged.
     */
    Object[] options = {
        "Every sub Subject increase/decrease equimultiple",
        "Every sub Subject increase/decrease a same value",
        "No impact sub Subjects"};
    private boolean editable = true;
    public TableModeBdgBreak(TimeSegmentForP[] strTimeSegment,
                             AccountBudgetForP accountBudget) {
        this.strTimeSegment = strTimeSegment;
        this.Timelength = strTimeSegment.length;
        // There is one column per segment, and column col reads strTimeSegment[col].
        this.ColumnCount = strTimeSegment.length;
        this.budgetGen = accountBudget.getExpenseDataMap();
        subjectList = getSubjectList(accountBudget.getNoHideNodeRoot());
    }
    /**
     * Preorder puts each parent row directly before its descendants.
     */
    public static Object[] getSubjectList(FinacSubject pdoSubject) {
        Vector v = new Vector();
        Enumeration tree = pdoSubject.preorderEnumeration();

         while (tree.hasMoreElements()) {
          FinacSubject pdoSubject1 = (FinacSubject) tree.nextElement();
          v.add(pdoSubject1);
       }

        return v.toArray();
   }
 public int getRowCount() {
        return subjectList.length;
   }

   public int getColumnCount() {
        return ColumnCount;
   }
   public void setColumnCount(int c) {
        ColumnCount = c;
   }

    public Object getValueAt(int row, int col) {
        FinacSubject pdoSubject = (FinacSubject) subjectList[row];
        // Returns the BudgetCell object rather than a number. The segment's map must contain the
        // subject's id.
        return ( (BudgetCell) (((HashMap) budgetGen.get(this.strTimeSegment[col].
            toString())).
    get(pdoSubject.getId()))) ;
        }

    public void setValueAt(Object aValue, int row, int col) {
        FinacSubject pdoSubject = (FinacSubject) subjectList[row];
        HashMap m = (HashMap) budgetGen.get(this.strTimeSegment[col].toString());
        BudgetCell bc = (BudgetCell) m.get(pdoSubject.getId());
        // Must come before setCellBudget, which reads ancestor and child cells from this map.
        budgetThisTable = m;
        setCellBudget(aValue, bc, pdoSubject);
        changeData();
    }
    public void changeData() {
        PanelBudget.budget.reCalculate();
    }
    /**
     * A cell in IGNORE_MODE becomes an input cell, and every ancestor up to the root switches to
     * COUNT_MODE so the value rolls up into subtotals.
     */
    protected void setCellBudget(Object aValue, BudgetCell bc, FinacSubject pdoSubject) {
        double v1, v2;
        if (bc.getMode() == BudgetCell.IGNORE_MODE) {
            bc.setMode(BudgetCell.INPUT_MODE);
            bc.setInputValue(aValue.toString());

            FinacSubject superPO = (FinacSubject) pdoSubject.getParent();
            BudgetCell superBC;
            while (superPO != null) {
                superBC = (BudgetCell) (budgetThisTable.get(superPO.getId()));
                superBC.setMode(BudgetCell.COUNT_MODE);
                superPO = (FinacSubject) superPO.getParent();
            }

        }
        else if (bc.getMode() == BudgetCell.COUNT_MODE) {
            // For a subtotal cell, the typed text is read as a new target total v2 and compared
            // with the current value v1.
            v1 = bc.getValue();
            try {
                v2 = BudgetCell.expParser(aValue.toString());

            }
            catch (ParseException e) {
                // Unparseable text, an unchanged total or a negative total all leave the cell
                // untouched and skip the dialog.
                return;
            }

            if (v1 == v2) {
                return;
            }
            if (v2 < 0) {
                return;
            }

            Object result = JOptionPane.showInputDialog(owner,
                "Select a Options", "Counts Changed",
                JOptionPane.WARNING_MESSAGE, null, options,
                options[0]);
            // Cancelling discards the edit. Otherwise the text is stored on the subtotal cell
            // before the children are adjusted.
            if (result == null) {
                return;
            }
            else {
                bc.setInputValue(aValue.toString());
            }
            if (result.equals(options[0])) {
                System.out.println("下级等幅增减");
                // Scaling needs a non-zero old total. For example, 100 to 150 gives a rate of 1.5.
                if (v1 == 0) {

                    JOptionPane.showMessageDialog(owner, "Old value is ZERO!");
                    return;
                }
                extendsNode(v2 / v1, bc, pdoSubject);
            }
            else if (result.equals(options[1])) {
                System.out.println("下级等额增减");
                // For example, 100 to 150 passes +50 down to the children.
                setCellAddSameValue(v2 - v1, bc, pdoSubject);
            }
        }

        else {
            // Other modes store the text directly, and mode 4 becomes INPUT_MODE first.
            if (bc.getMode()==4){
                bc.setMode(BudgetCell.INPUT_MODE);
            }
            bc.setInputValue(aValue.toString());
        }
        PanelBudget.budget.reCalculate();
        fireTableDataChanged();
    }
    //将subTotal的增量分割给下级每个子科目
    private void setCellAddSameValue(double v, BudgetCell bc, FinacSubject pdoSubject) {
        BudgetCell bc1;
        // INPUT MODE
        if (bc.getMode() == BudgetCell.INPUT_MODE) {
            if (bc.getInputValue().trim().trim().length() > 0) {
                if (v > 0) {
                    bc.setInputValue(bc.getInputValue() + "+" + v);
                }
                else {
                    bc.setInputValue(bc.getInputValue() + v);
                }
            }
            else {
                bc.setInputValue("" + v);
            }
        }
        //SUBTOTAL MODE, please see this subject's only children from bugetthistable
        else if (bc.getMode() == BudgetCell.COUNT_MODE) {
            int n = 0;
            FinacSubject pdoSubject_c;
            for (int i = 0, imax = pdoSubject.getChildCount(); i < imax; i++) {
                pdoSubject_c = (FinacSubject) pdoSubject.getChildAt(i);
                bc1 = (BudgetCell) (budgetThisTable.get(pdoSubject_c.getId()));
                if (bc1.getMode() != BudgetCell.IGNORE_MODE) {
                    n++;
                }
            }
            v = v / n;
            for (int i = 0, imax = pdoSubject.getChildCount(); i < imax; i++) {
                pdoSubject_c = (FinacSubject) pdoSubject.getChildAt(i);
                bc1 = (BudgetCell) (budgetThisTable.get(pdoSubject_c.getId()));
                if (bc1.getMode() != BudgetCell.IGNORE_MODE) {
                    setCellAddSameValue(v, bc1, pdoSubject_c);
                }

            }
        }
    }
    /**
     * Rewrites input expressions to multiply them by rate: "120" becomes "(120) * 1.5", "=a+b"
     * becomes "= (a+b) * 1.5", and a blank expression becomes "0 * 1.5". Subtotals pass the same
     * rate to each child not in IGNORE_MODE, and other modes are left alone.
     */
    private void extendsNode(double rate, BudgetCell bc,
                             FinacSubject pdoSubject) {
        BudgetCell bc1;
        // INPUT MODE
        if (bc.getMode() == BudgetCell.INPUT_MODE) {
            String s = bc.getInputValue().trim();
            if (s.length() == 0) {
                s = "0";
            }
            else if (s.charAt(0) == '='){
                s = s.substring(1);
                s="= ("+s+")";
            }else{
                s = "(" +s + ")" ;
            }
            bc.setInputValue(s +  " * " + rate);
        }
        //SUBTOTAL MODE
        else if (bc.getMode() == BudgetCell.COUNT_MODE) {
            FinacSubject pdoSubject_c;
            for (int i = 0, imax = pdoSubject.getChildCount(); i < imax; i++) {
                pdoSubject_c = (FinacSubject) pdoSubject.getChildAt(i);
                bc1 = (BudgetCell) (budgetThisTable.get(pdoSubject_c.getId()));
                if (bc1.getMode() != BudgetCell.IGNORE_MODE) {
                    extendsNode(rate, bc1, pdoSubject_c);
                }
            }
        }
    }
    public boolean isCellEditable(int row, int col) {
        if (!editable) return false;
            return true;
    }
    public String getColumnName(int col) {
        // The header joins the segment's year number and name.
        return this.strTimeSegment[col].getYearno() + " " + strTimeSegment[col].getName() + "";
   }
    public void setOwner(Container owner) {
       this.owner = owner;
   }
   public Container getOwner() {
      return this.owner;
   }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
