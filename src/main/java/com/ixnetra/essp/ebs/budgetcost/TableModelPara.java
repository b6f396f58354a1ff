/*
 * Builds a two-column grid over the subtree found by the name Labor Cost, showing indented subject
 * names and a Charge value. Building the row list also registers a parameter for each of the first
 * ten leaves met in preorder. Each registered parameter is taken in order from
 * PanelExpenseCost.budgetparaList and stored in PanelExpenseCost.budgetPara under the leaf's
 * subject id. Reading or editing a Charge cell picks an entry of budgetparaList by the index from
 * FinacSubject.leafNo and reads or writes its jc value.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.Container;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Parameter grid for the "Labor Cost" subtree: subject names, and a Charge value for the registered leaves.
 */
public class TableModelPara extends AbstractTableModel {

    public static final String DEFAULT_ROOT_SUBJECT = "Labor Cost";

    protected Object [] subjectList;
    protected Container owner;
    protected NumberFormat nf = NumberFormat.getInstance();
    private int ColumnCount = 2;
    private int listno = 0;
    static String fillPre ="                                                   ";
    private boolean editable = true;

    /**
     * Rows are the subtree found by DEFAULT_ROOT_SUBJECT, and building them registers the leaf
     * parameters as a side effect.
     */
    public TableModelPara(String paa) throws Exception {

          this.subjectList = getSubjectList(FinacSubject.getSubjectByName(DEFAULT_ROOT_SUBJECT));
    }


    /**
     * 从树型结构中获取所有节点，并为前10个叶子节点登记参数
     * @param root FinacSubject
     * @return Object[]
     */
    public static Object[] getSubjectList(FinacSubject root) {
        Vector v = new Vector();
        Enumeration en = root.preorderEnumeration();
        int x = 0;
        while (en.hasMoreElements()) {
            FinacSubject node = (FinacSubject) en.nextElement();
            v.add(node);
            // Leaves take consecutive entries of budgetparaList in preorder, e.g. the third leaf
            // met gets entry 2; after ten leaves none are registered, and the list must hold an
            // entry for each leaf registered.
            if (node.getChildCount() == 0 && x < 10) {
                BudgetParament bp = (BudgetParament)(PanelExpenseCost.budgetparaList.get(x++));
                // Registration goes into the shared budgetPara map under the leaf's subject id.
                PanelExpenseCost.budgetPara.put(node.getId(), bp);
            }
        }
        return v.toArray();
    }

    // The parameter registered for the row's subject: the n-th leaf in row order, for the first ten leaves.
    private BudgetParament getBoundParament(int row) {
        // The index comes from FinacSubject.leafNo; a result outside 0 to 9, including a negative
        // one, means no parameter.
        int x = FinacSubject.leafNo(subjectList, row);
        return x >= 0 && x < 10 ? (BudgetParament)(PanelExpenseCost.budgetparaList.get(x)) : null;
    }

    public int getRowCount() {
        return subjectList.length;
    }
    public int getColumnCount() {
       return ColumnCount;
    }
    public void setColumnCount(int i){
        ColumnCount = i;
    }

    public Object getValueAt(int row, int col) {
        String ColumnName = "";
        FinacSubject node = (FinacSubject) subjectList[row];

        switch (col) {
          case 0:
              // Indent by four spaces per tree level, e.g. level 3 gives 12 spaces.
              String prestr = fillPre.substring(0, node.getLevel() * 4);
               ColumnName = prestr + node.getName();
              break;
          case 1:
              // Charge follows leaf registration: the row's leaf position picks the list entry.
              // Rows without a registered parameter show no charge.
              BudgetParament bp  = getBoundParament(row);
              // The charge is the parameter's jc value as a Double; rows without a parameter fall
              // through and return an empty string.
              if (bp != null){
              Double v = new Double(bp.getJc());
              return v;
            }
            break;
          default:
              break;
        }
        return ColumnName;

    }

    public void setValueAt(Object value, int row, int col) {
        FinacSubject node = (FinacSubject) subjectList[row];
        Object cell = null;
        switch (col) {
          case 1:
              BudgetParament bp = getBoundParament(row);
              if (bp != null){
              // The typed text must parse as a double, or Double.parseDouble throws
              // NumberFormatException.
              bp.setJc(Double.parseDouble(value.toString()));
            }
            break;
          default:
              break;
        }
    }

    /**
     * When editing is on, every column but the subject names accepts edits, including Charge cells
     * of rows without a parameter, whose edits setValueAt drops.
     */
    public boolean isCellEditable(int row, int col) {
        //表格被禁止编辑
        if (!editable) {
            return false;
        }
        //Subject列不允许编辑
        if (col == 0) {
            return false;
        }
        return true;
    }

    public String getColumnName(int col) {
        String ColumnName = "";

        switch (col) {
          case 0:
              return "Subject";
          case 1:
              return "Charge";
          default:
              break;
        }
        return ColumnName;
    }

    public void setOwner(Container owner) {
        this.owner = owner;
    }

    public Container getOwner() {
        return owner;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }


}
