/*
 * Shows one summary row per non-hidden subject with five columns: the indented name, the budget
 * subtotal, the cost subtotal, the margin between them, and a description. Every value column
 * reads the cell of the last time segment from the shared PanelExpenseCost.budgetGen. Cost
 * subtotals come from PanelExpenseCost.subjectSubtotalcellcsMap. Only the description can be
 * changed through setValueAt. The class also carries the mode-based budget setter and its two
 * spreading helpers, which look up parent and child cells in budgetThisTable.
 */
package com.ixnetra.essp.ebs.budgetcost;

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

public class TableModelBdgCstSum extends AbstractTableModel {

    /*objects for work*/
    protected HashMap cellcsThisTable;
    /**
     * Subject-id to BudgetCell map in which setCellBudget and its helpers look up parent and child
     * cells; it must be set before they run.
     */
    protected HashMap budgetThisTable;
    protected Object [] subjectList;
    protected Container owner;
    protected NumberFormat nf = NumberFormat.getInstance();
    /**
     * Five fixed columns: subject, budget subtotal, cost subtotal, margin and description.
     */
    private int ColumnCount = 5;
    private TimeSegmentForP[] strTimeSegment;
    private int Timelength = 0;
    /**
     * Source of indentation; a subject at level n takes n*4 of these spaces, e.g. level 2 gives 8.
     */
    static String fillPre ="                                                   ";
    Object[] options = {"Every sub Subject increase/decrease equimultiple",
                        "Every sub Subject increase/decrease a same value",
                        "No impact sub Subjects"};
    private boolean editable = true;

    /**
     * Rows come from the non-hidden root of the shared PanelExpenseCost.budget, so that object
     * must be loaded before this model is built.
     */
    public TableModelBdgCstSum(TimeSegmentForP[] strTimeSegment) {

        this.strTimeSegment = strTimeSegment;
        Timelength = strTimeSegment.length;
        this.subjectList = getSubjectList(PanelExpenseCost.budget.getNoHideNodeRoot());
    }


    /**
     * 从树型结构中获取所有节点
     * @param root FinacSubject
     * @return Object[]
     */
    public static Object[] getSubjectList(FinacSubject root) {
        // Preorder walk, so each parent row comes before its children and row 0 is the root.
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
        String ColumnName = "";
        FinacSubject node = (FinacSubject) subjectList[row];
        BudgetCell cell = null;
        // Every column except the name reads the cell of the last time segment, e.g. with four
        // segments the one at index 3.
        if (col != 0){
            HashMap tableData = (HashMap) PanelExpenseCost.budgetGen.get(strTimeSegment[Timelength - 1].
                                                                         toString());
            cell =
                (BudgetCell) tableData.get(node.getId());
        }

        switch (col) {
          case 0:
              // Indent by four spaces per tree level so the hierarchy shows in a plain text
              // column.
              String prestr = fillPre.substring(0, node.getLevel() * 4);
               ColumnName = prestr + node.getName();
              break;
          case 1:
              // Budget subtotal is the cell's subtotal value.
              return new Double(cell.getSubtotalValue());
          case 2:
              // Cost subtotal is looked up by subject id in the shared subtotal map.
              Double value = (Double) PanelExpenseCost.subjectSubtotalcellcsMap.get(node.getId());
              return value;
          case 3:
              // Margin is budget subtotal minus cost subtotal, e.g. 500 and 320 give 180; a
              // missing cost entry fails on unboxing.
              Double v =new Double(cell.getSubtotalValue() - ((Double)PanelExpenseCost.subjectSubtotalcellcsMap.get(node.getId())).doubleValue() );
              return v;
          case 4:
              // Description is returned as text through the shared return at the end.
              ColumnName = cell.getDescription();
              break;

          default:
              break;
        }
        return ColumnName;
    }

    public void setValueAt(Object value, int row, int col) {
        FinacSubject node = (FinacSubject) subjectList[row];
        BudgetCell cell = null;
        // The cell is found as in getValueAt, but only the description column is stored; other
        // edits are dropped.
        if (col != 0){
            HashMap tableData = (HashMap) PanelExpenseCost.budgetGen.get(strTimeSegment[Timelength - 1].
                                                                         toString());
            cell =
                (BudgetCell) tableData.get(node.getId());
        }
        switch (col) {
          case 4:
              cell.setDescription(value + "");
        }

    }


    /**
     * Applies a typed value by cell mode: ignored cells become input cells with summed ancestors,
     * summed cells spread the change to descendants after asking the user, and other cells only
     * take the text.
     */
    protected void setCellBudget(Object value,BudgetCell cell,FinacSubject node){
        if (cell.getMode() == BudgetCell.IGNORE_MODE) {
            cell.setMode(BudgetCell.INPUT_MODE);
            cell.setInputValue(value.toString());
            FinacSubject parent = (FinacSubject) node.getParent();
            //向上回溯，所有上级都改为汇总模式
            while (parent != null) {
                // Every ancestor up to the root is switched to summed mode.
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
            // v1 is the current total and v2 the parsed typed expression; an unparsable, unchanged
            // or negative value ends the edit with nothing changed.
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
            // Let the user pick proportional, equal-amount or no spreading; cancelling drops the
            // edit.
            Object selectedValue = JOptionPane.showInputDialog(owner,
                "Select a Options", "Counts Changed",
                JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
            if (selectedValue == null) {
                return;

            }
            // The summed cell keeps the typed text as its input whichever option was picked.
            cell.setInputValue(value.toString());
            if (selectedValue.equals(options[0])) {
                System.out.println("下级等幅增减");
                // Proportional spreading divides by the old total, e.g. 200 to 300 gives a rate of
                // 1.5, so a zero old total is refused.
                if (v1 == 0) {
                    JOptionPane.showMessageDialog(owner, "Old value is ZERO!");
                    return;
                }
                extendsNode(v2 / v1, cell, node);
            }
            else if (selectedValue.equals(options[1])) {
                System.out.println("下级等额增减");
                // Equal-amount spreading passes the difference, e.g. 200 to 300 passes 100.
                setCellAddSameValue(v2 - v1,cell, node);
            }

        }
        else {
            // Every mode besides ignored and summed only takes the typed text.
            cell.setInputValue(value.toString());

        }

        // Recalculate the shared budget and redraw all rows, since totals of many subjects can
        // move.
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
                // Appends the amount to the expression, e.g. 800 becomes 800+100.0, or 800-50.0
                // for a negative amount, whose sign is already in its text.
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
            // Count the children that are not ignored, since only they receive a share.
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
            // Each counted child gets value/count, e.g. 300 over three gives 100 each, and summed
            // children split their share again further down.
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
     * Scales input cells under a summed cell by rate, skipping ignored children; cells in other
     * modes are left as they are.
     */
    private void extendsNode(double rate,BudgetCell cell, FinacSubject node) {
        if (cell.getMode() == BudgetCell.INPUT_MODE) {
            //基础数据
            String input = cell.getInputValue().trim();
            String p1;
            if (input.length() == 0) {
                p1 = "0";
            }
            else if (input.charAt(0) == '=') {
                //已经是计算式
                String exp = input.substring(1);
                // A leading '=' stays outside the brackets, e.g. =a+b with rate 2.0 becomes =
                // (a+b) * 2.0, while plain 800 becomes (800) * 2.0 and empty input becomes 0 *
                // 2.0.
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

    public boolean isCellEditable(int row, int col) {
        //表格被禁止编辑
        if (!editable) {
            return false;
        }
        //前四列不允许编辑
        if (col == 0 ||col ==1||col ==2||col ==3) {
            return false;
        }
        // Column 4 and any higher index stay editable while the flag is on.
        return true;
    }

    public String getColumnName(int col) {
        String ColumnName = "";

        // Fixed headers in the same order as the values in getValueAt.
        switch (col) {
          case 0:
              return "Subject";
          case 1:
              return "Budget Subtotal";
          case 2:
              return "Cost Subtotal";
          case 3:
              return "Margin Subtotal";
          case 4:
              return "Description";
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
