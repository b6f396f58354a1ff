/*
 * Shows the subject tree of a budget as table rows and, for each time segment, a pair of columns:
 * the segment's BudgetCell and the segment's cost. Budget cells come from the account's expense
 * map, and cost values come from the shared PanelExpenseCost.cellcsGen map; both are keyed by the
 * segment's string form and then by subject id. An edit to a budget column first records that
 * segment's map in budgetThisTable. setCellBudget then applies the typed value according to the
 * cell's mode. Depending on the mode, it stores the input, switches ancestors to summed mode, or
 * spreads the change to descendants. The whole budget is then recalculated through
 * PanelExpenseCost.budget.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.BudgetCell;
import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.Container;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class TableModelBdgCst extends AbstractTableModel {

    /*objects from data cell*/
    private HashMap budgetGen;

    /*objects for work*/
    protected HashMap cellcsThisTable;
    /**
     * Subject-id to BudgetCell map of the segment being edited; setValueAt sets it before
     * setCellBudget, whose ancestor and child lookups read from it.
     */
    protected HashMap budgetThisTable;
    /**
     * Rows in preorder of the non-hidden subject tree, so a parent row always comes before its
     * children.
     */
    protected Object [] subjectList;
    protected Container owner;
    protected NumberFormat nf = NumberFormat.getInstance();
    /**
     * Two columns per time segment; the constructor replaces the default, e.g. three segments give
     * six columns.
     */
    private int ColumnCount = 2;
    private TimeSegmentForP[] strTimeSegment;
    private int Timelength = 0;
    static String fillPre ="                                                   ";
    /**
     * Choices offered when a summed cell is changed; setCellBudget compares the reply with the
     * first two entries, and the third only stores the typed value.
     */
    Object[] options = {"Every sub Subject increase/decrease equimultiple",
                        "Every sub Subject increase/decrease a same value",
                        "No impact sub Subjects"};
    private boolean editable = true;

    /**
     * The expense map and the non-hidden subject root are read once here, so the row list stays as
     * it was when the model was built.
     */
    public TableModelBdgCst(TimeSegmentForP[] strTimeSegment,AccountBudgetForP budgets) {

        this.strTimeSegment = strTimeSegment;
        Timelength = strTimeSegment.length;
        ColumnCount = 2 * strTimeSegment.length;
        this.budgetGen = budgets.getExpenseDataMap();
        this.subjectList = getSubjectList(budgets.getNoHideNodeRoot());
    }


    /**
     * 从树型结构中获取所有节点
     * @param root FinacSubject
     * @return Object[]
     */
    public static Object[] getSubjectList(FinacSubject root) {
        // Preorder walk starting at the root, so row 0 is the root itself.
        Vector v = new Vector();
        Enumeration en = root.preorderEnumeration();
        while (en.hasMoreElements()) {
            FinacSubject node = (FinacSubject) en.nextElement();
            v.add(node);
        }
        return v.toArray();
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

        FinacSubject node = (FinacSubject) subjectList[row];
        // Even columns show the budget of segment col/2 and odd columns its cost, e.g. column 5 is
        // the cost of segment 2.
        if (col % 2 == 0) {
            HashMap tableData = (HashMap) budgetGen.get(strTimeSegment[col / 2].toString());
            BudgetCell cell =
                (BudgetCell) tableData.get(node.getId());
            // The table receives the BudgetCell object itself, not a number.
            return cell;
        }
        else if (col % 2 == 1) {
            HashMap tableData = (HashMap) PanelExpenseCost.cellcsGen.get(strTimeSegment[col / 2].
                toString());
            // Every segment and subject must have an entry in the cost map, since the value is
            // unboxed without a null check.
            Double value = (Double) tableData.get(node.getId());
            Double v = new Double(value.doubleValue());
            return v ;
        }

        return "";
    }

    public void setValueAt(Object value, int row, int col) {
        FinacSubject node = (FinacSubject) subjectList[row];

        // Only budget columns are written; edits to cost columns do nothing.
        if (col % 2 == 0) {
            HashMap tableData = (HashMap) budgetGen.get(strTimeSegment[col / 2].toString());
            BudgetCell cell =
                (BudgetCell) tableData.get(node.getId());
            // Remember this segment's map so setCellBudget and its helpers can find parent and
            // child cells in it.
            budgetThisTable = tableData;
            setCellBudget(value,cell,node);
            // setCellBudget can return before its own recalculation, so recalculating here keeps
            // totals current after every budget edit.
            changeData();

        }
        else if (col % 2 == 1) {
        }

    }
    public void changeData() {
        PanelExpenseCost.budget.reCalculate();
    }

    /**
     * Applies a typed value to a cell according to the cell's mode, then recalculates the budget
     * and refreshes every row.
     */
    protected void setCellBudget(Object value,BudgetCell cell,FinacSubject node){
        // An ignored cell becomes an input cell, and every ancestor up to the root is switched to
        // summed mode so that it totals its children.
        if (cell.getMode() == BudgetCell.IGNORE_MODE) {
            cell.setMode(BudgetCell.INPUT_MODE);
            cell.setInputValue(value.toString());
            FinacSubject parent = (FinacSubject) node.getParent();
            //向上回溯，所有上级都改为汇总模式
            while (parent != null) {
                BudgetCell parentCell =
                    (BudgetCell) budgetThisTable.get(parent.getId());
                parentCell.setMode(BudgetCell.COUNT_MODE);
                parent = (FinacSubject) parent.getParent();
            }
        }
        else if (cell.getMode() == BudgetCell.COUNT_MODE) {
            //初始值
            double v1 = cell.getValue();
            //输入的新值
            double v2;
            // v1 is the cell's current total and v2 the typed text parsed as an expression; an
            // unparsable, unchanged or negative value leaves everything as it was.
            try {
                v2 = BudgetCell.expParser(value.toString());
            }
            catch (ParseException e) {
                return;
            }
            if (v1 == v2) {
                return; //值没有变化

            }
            if (v2 < 0) {
                return;

            }
            // Ask how the change reaches the sub subjects; cancelling the dialog drops the edit.
            Object selectedValue = JOptionPane.showInputDialog(owner,
                "Select a Options", "Counts Changed",
                JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
            if (selectedValue == null) {
                return;

            }
            // The summed cell keeps the typed text as its input whichever option was chosen.
            cell.setInputValue(value.toString());
            if (selectedValue.equals(options[0])) {
                System.out.println("下级等幅增减");
                // Proportional scaling needs a nonzero old total; e.g. old 200 and new 300 give a
                // rate of 1.5 for every input descendant.
                if (v1 == 0) {
                    JOptionPane.showMessageDialog(owner, "Old value is ZERO!");
                    return;
                }
                extendsNode(v2 / v1, cell, node);
            }
            else if (selectedValue.equals(options[1])) {
                System.out.println("下级等额增减");
                // Passes the difference, e.g. old 200 and new 300 pass 100, for
                // setCellAddSameValue to split among the children.
                setCellAddSameValue(v2 - v1,cell, node);
            }

        }
        else if (cell.getMode() == 4) {
            // Cells in mode 4 become input cells holding the typed value.
            cell.setMode(BudgetCell.INPUT_MODE);
            cell.setInputValue(value.toString());

        }
        else {
            // Input cells and any other mode only take the typed text.
            cell.setInputValue(value.toString());

        }

        // Ancestor totals may change, so the whole budget is recalculated and every row redrawn.
        PanelExpenseCost.budget.reCalculate();
        fireTableDataChanged();

    }
    /**
     * 将value平均分配到cell所对应的subject的下级subject
     * @param value double
     * @param cell BudgetCell
     * @param node FinacSubject
     */
    private void setCellAddSameValue(double value,BudgetCell cell, FinacSubject node) {

        //基础数据
        if (cell.getMode() == BudgetCell.INPUT_MODE) {
            //Legal Expense = 800+100
            if (cell.getInputValue().trim().trim().length() > 0) {
                // The amount is appended to the expression, e.g. input 800 with 100 becomes
                // 800+100.0; with -50 it becomes 800-50.0, because the negative number already
                // carries its sign.
                if (value > 0) {
                    cell.setInputValue(cell.getInputValue() + "+" + value);
                }
                else {
                    cell.setInputValue(cell.getInputValue() + "" + value);
                }
            }
            else {
                // Empty input becomes just the amount.
                cell.setInputValue("" + value);
            }

        }

        //汇总数据
        else if (cell.getMode() == BudgetCell.COUNT_MODE) {
            //计算下级课题个数
            int count = 0;
            // Only children that are not ignored share the amount, so only they are counted.
            int childCount = node.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FinacSubject childNode = (FinacSubject) node.getChildAt(i);
                BudgetCell childCell = (BudgetCell) budgetThisTable.get(childNode.getId());
                if (childCell.getMode() != BudgetCell.IGNORE_MODE) {
                    count++;
                }
            }
            //平均分配
            value = value / count;
            // Each counted child gets an equal share, e.g. 300 over three children gives 100 each,
            // and a summed child splits its share again among its own children.
            for (int i = 0; i < childCount; i++) {
                FinacSubject childNode = (FinacSubject) node.getChildAt(i);
                BudgetCell childCell = (BudgetCell) budgetThisTable.get(childNode.getId());
                if (childCell.getMode() != BudgetCell.IGNORE_MODE) {
                    setCellAddSameValue(value,childCell, childNode);
                }
            }
        }
    }

    /**
     * Multiplies every input cell under a summed cell by rate by wrapping its expression; ignored
     * children are skipped and cells in other modes are left as they are.
     */
    private void extendsNode(double rate,BudgetCell cell, FinacSubject node) {
        if (cell.getMode() == BudgetCell.INPUT_MODE) {
            //基础数据
            String input = cell.getInputValue().trim();
            String p1;
            // Empty input is scaled as 0.
            if (input.length() == 0) {
                p1 = "0";
            }
            else if (input.charAt(0) == '=') {
                //已经是计算式
                String exp = input.substring(1);
                // A formula keeps its leading '=' outside the brackets, e.g. =a+b with rate 1.5
                // becomes = (a+b) * 1.5, while plain 800 becomes (800) * 1.5.
                p1 = "= (" + exp + ")";
            }
            else {
                p1 = "(" + input + ")";
            }
            cell.setInputValue(p1 + " * " + rate);
        }
        else if (cell.getMode() == BudgetCell.COUNT_MODE) {
            //汇总数据
            int childCount = node.getChildCount();
            for (int i = 0; i < childCount; i++) {
                FinacSubject childNode = (FinacSubject) node.getChildAt(i);
                BudgetCell childCell = (BudgetCell) budgetThisTable.get(childNode.getId());
                if (childCell.getMode() != BudgetCell.IGNORE_MODE) {
                    extendsNode(rate, childCell,childNode);
                }
            }
        }
    }

    /**
     * The editable flag overrides every column; when it is on, only the even budget columns accept
     * edits.
     */
    public boolean isCellEditable(int row, int col) {
        //表格被禁止编辑
        if (!editable) {
            return false;
        }
        //只有Cost列不允许编辑
        if (col % 2 == 1) {
            return false;
        }
        return true;
    }

    public String getColumnName(int col) {
        String ColumnName = "";
        if (col % 2 == 0) {
            // Headers join the segment's year number and name, with Budget on even and Cost on odd
            // columns.
            ColumnName = strTimeSegment[col / 2].
                yearno + " " +
                strTimeSegment[col / 2].getName() +
                " Budget ";
            return ColumnName;
        }
        else if (col % 2 == 1) {
            ColumnName = strTimeSegment[col / 2].
                yearno + " " +
                strTimeSegment[col / 2].getName() +
                " Cost ";
            return ColumnName;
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
