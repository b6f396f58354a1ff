/*
 * Lists the subjects under the subject named DEFAULT_ROOT_SUBJECT in preorder, with a Charge
 * column showing the jc value of the BudgetParament paired with each leaf. Building the rows also
 * pairs up to the first ten leaves with the first entries of PanelBudget.budgetparaList and
 * records each pair in PanelBudget.budgetPara by subject id. getParament finds the entry again by
 * leaf position, and edits write directly into those shared BudgetParament objects.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.budgetcost.BudgetParament;

import java.awt.Container;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModelParament extends AbstractTableModel {

    protected Object[]                 subjectList;
    protected Container owner;
    protected NumberFormat nf = NumberFormat.getInstance();

    private int                        ColumnCount = 2;
    private int listno  =0;
    static String fillPre = "                                                   ";
    public static final String DEFAULT_ROOT_SUBJECT = "Labor Cost";

    private boolean editable = true;
    public TableModelParament() throws Exception  {
        subjectList = getSubjectList(FinacSubject.getSubjectByName(DEFAULT_ROOT_SUBJECT));
    }
    /**
     * Besides returning the rows, fills PanelBudget.budgetPara as a side effect. budgetparaList
     * must hold an entry for each of the first ten leaves.
     */
    public static Object[] getSubjectList(FinacSubject pdoSubject) {
        Vector v = new Vector();
        Enumeration tree = pdoSubject.preorderEnumeration();
        int i=0;
        BudgetParament para;
         while (tree.hasMoreElements()) {
          FinacSubject pdoSubject1 = (FinacSubject) tree.nextElement();
          v.add(pdoSubject1);
              // Only leaves are paired, and i counts the pairs made. So leaves A and B get entries
              // 0 and 1, and leaves after the tenth get none.
              if (pdoSubject1.getChildCount() == 0 && i<10)   {
                  para = (BudgetParament)PanelBudget.budgetparaList.get(i++) ;
                  PanelBudget.budgetPara.put(pdoSubject1.getId(), para);
              }
       }

        return v.toArray();
   }
    /**
     * The budgetparaList entry of the row's subject, paired as getSubjectList pairs them: the
     * (k+1)th leaf gets entry k, up to ten leaves. Null for any other row.
     */
    BudgetParament getParament(int row) {
        int leaf = FinacSubject.leafNo(subjectList, row);
        return leaf >= 0 && leaf < 10 ? (BudgetParament)PanelBudget.budgetparaList.get(leaf) : null;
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
        BudgetParament bc=null;

        switch (col) {
            case 0:
                // Indents four spaces per level from fillPre, so a level-1 subject gets 4 spaces.
                valueString = fillPre.substring(0, pdoSubject.getLevel() * 4) + pdoSubject.getName();
                return valueString;
            case 1:
                // Each row reads the entry of its own subject. Rows without one show an empty
                // string.
                bc = getParament(row) ;
                if (bc != null){
                    // Shows the charge as a Double of the entry's jc value.
                    return new Double(bc.getJc());
                }
        }
        return valueString;
    }

    public void setValueAt(Object aValue, int row, int col) {
        FinacSubject pdoSubject = (FinacSubject) subjectList[row];
        BudgetParament bc=null;
        switch (col) {
            case 1:
                bc = getParament(row) ;
                if (bc != null){
                // Non-numeric input makes parseDouble throw a NumberFormatException. Rows without
                // an entry ignore the edit.
                bc.setJc(Double.parseDouble(aValue.toString()));
                }

               // Columns other than 1 ignore the edit.
               return;
        }

    }

    public boolean isCellEditable(int row, int col) {
        if (!editable) return false;
        // Only the Charge column can be edited, and only while editable is true.
        if (col==0) return false; ;
        return true;
    }
    public String getColumnName(int col) {
        String str ="";
        switch (col) {
          case 0:
              return "Subject";
          case 1:
              // Columns past index 1 get an empty header.
              return "Charge";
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
