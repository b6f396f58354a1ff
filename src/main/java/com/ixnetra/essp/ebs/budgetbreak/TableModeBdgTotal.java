/*
 * Shows a three-column summary of the budget: the subject tree of PanelBudget.budget in preorder
 * with indented names, each subject's subtotal, and an editable description. Subtotals and
 * descriptions come from the cells of the last time segment in PanelBudget.budgetGen. setValueAt
 * writes back only the description. setCellBudget, extendsNode and setCellAddSameValue hold the
 * same subtotal-spreading logic as the per-segment table and work on whatever map budgetThisTable
 * holds.
 */
package com.ixnetra.essp.ebs.budgetbreak;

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

public class TableModeBdgTotal extends AbstractTableModel {

    protected HashMap cellcsThisTable;
    /**
     * setCellBudget and its helpers read parent and child cells from this map, so it must hold the
     * edited segment's cells before setCellBudget runs.
     */
    protected HashMap budgetThisTable;
    protected Object[]                 subjectList;
    protected Container owner;
    protected NumberFormat nf = NumberFormat.getInstance();

    /**
     * The three columns are name, subtotal and description.
     */
    private int                        ColumnCount = 3;
    private TimeSegmentForP[]                strTimeSegment;
    private int                        Timelength = 0;
    static String fillPre = "                                                   ";

    Object[] options = {
        "Every sub Subject increase/decrease equimultiple",
        "Every sub Subject increase/decrease a same value",
        "No impact sub Subjects"};
    private boolean editable = true;
    /**
     * strTimeSegment must be non-empty, because every cell lookup uses its last entry.
     */
    public TableModeBdgTotal(TimeSegmentForP[] strTimeSegment) {
        this.strTimeSegment = strTimeSegment;
        this.Timelength = strTimeSegment.length;
        subjectList = getSubjectList(PanelBudget.budget.getNoHideNodeRoot());
    }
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
        String valueString = "";
        FinacSubject pdoSubject = (FinacSubject) subjectList[row];
        BudgetCell bc=null;
        // The name column needs no cell, so column 0 skips the lookup.
        if (col != 0) {
            // the last time segment holds the totals
            bc = ( (BudgetCell) (((HashMap) PanelBudget.budgetGen.get(this.strTimeSegment[Timelength - 1].toString())).
                      get(pdoSubject.getId())));

        }
        switch (col) {
            case 0:
                // Indents four spaces per tree level, taken from the blank prefix fillPre. For
                // example, a level-2 subject gets 8 spaces.
                valueString = fillPre.substring(0, pdoSubject.getLevel() * 4) +
                        pdoSubject.getName();
                return valueString;
            case 1:
                // Boxes the cell's subtotal as a Double.
                return new Double(bc.getSubtotalValue());
            case 2:
                return bc.getDescription();
        }

        // Columns past index 2 show an empty string.
        return valueString;
    }

    public void setValueAt(Object aValue, int row, int col) {
        FinacSubject pdoSubject = (FinacSubject) subjectList[row];
        BudgetCell bc=null;
        if (col != 0) {
            bc = ( (BudgetCell) (((HashMap) PanelBudget.budgetGen.get(this.strTimeSegment[Timelength - 1].toString())).
                      get(pdoSubject.getId())));
        }
        // Only the description is stored, and edits to other columns are ignored. aValue+"" turns
        // a null value into the text null.
        switch (col) {
            case 2:
               bc.setDescription(aValue+"");
               return;
        }
    }

    /**
     * An IGNORE_MODE cell becomes an input cell, and every ancestor up to the root switches to
     * COUNT_MODE so the value counts toward subtotals.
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
            // A subtotal edit is treated as a new target total v2, evaluated by expParser and
            // compared with the current total v1.
            v1 = bc.getValue();
            try {
                v2 = BudgetCell.expParser(aValue.toString());

            }
            catch (ParseException e) {
                // Unparseable text, an unchanged total or a negative total all return without the
                // dialog, recalculation or repaint.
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
            // Cancelling keeps the old text. Any other choice first stores the new text on the
            // subtotal cell.
            if (result == null) {
                return;
            }
            else {
                bc.setInputValue(aValue.toString());
            }
            if (result.equals(options[0])) {
                System.out.println("下级等幅增减");
                // Proportional spreading divides by the old total, so 80 to 120 gives a rate of
                // 1.5, and an old total of zero stops here.
                if (v1 == 0) {

                    JOptionPane.showMessageDialog(owner, "Old value is ZERO!");
                    return;
                }
                extendsNode(v2 / v1, bc, pdoSubject);
            }
            else if (result.equals(options[1])) {
                System.out.println("下级等额增减");
                // The difference, for example +40 for 80 to 120, is shared among the children.
                setCellAddSameValue(v2 - v1, bc, pdoSubject);
            }
        }

        else {
            // Any other mode stores the typed text as is.
            bc.setInputValue(aValue.toString());
        }
        PanelBudget.budget.reCalculate();
        fireTableDataChanged();
    }

    /**
     * For input cells, v is appended to the expression: "50" with v -10 becomes "50-10.0", and a
     * blank one becomes "-10.0". For subtotals, v is divided by n, the number of children not in
     * IGNORE_MODE, so 60 over two active children gives 30 each, and the split repeats down the
     * tree.
     */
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
        //SUBTOTAL MODE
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
     * Rewrites input expressions to multiply by rate: "80" becomes "(80) * 2.0", "=x" becomes "=
     * (x) * 2.0", and a blank expression becomes "0 * 2.0". Subtotals recurse into each child not
     * in IGNORE_MODE with the same rate.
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
        // The name and subtotal columns are read-only, leaving the description as the only
        // editable column.
        if (col==0 ||col==1) return false; ;
            return true;
    }
    public String getColumnName(int col) {
        String str ="";
        switch (col) {
          case 0:
              return "Subject";
          case 1:
              return "Budget Subtotal";
          case 2:
              return "Description";
        }
        return str;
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
