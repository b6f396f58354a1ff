/*
 * Shows a budget-versus-cost grid in which each row is a subject from a preorder walk of the
 * budget's visible tree and each time segment owns two columns. The first column of each pair is
 * an editable budget column holding the BudgetCell itself, and the second is a read-only cost
 * column. Budget cells come from the budget's expense data map and costs from
 * PanelOppExpCost.cellcsGen, both keyed by the segment's string, then by subject id. An edit
 * points budgetThisTable at that segment's map, then setCellBudget rewrites the cell's formula and
 * spreads any change to child cells before PanelOppExpCost.budget is recalculated and the table
 * refreshed.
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

public class OppTableModelBdg extends AbstractTableModel {
  private        HashMap budgetGen;
  protected  HashMap cellcsThisTable;//for result cell
  /**
   * setValueAt sets this to the edited segment's map, so the parent and child lookups stay in one
   * segment.
   */
  protected  HashMap        budgetThisTable;
  protected     Object[]  subjectList ;
  protected Container owner;
  protected NumberFormat nf = NumberFormat.getInstance();
  private	int ColumnCount=2;
  private	TimeSegmentForP[] strTimeSegment;
  private	int Timelength=0;
  static String fillPre = "                                                   ";
  Object[] options =
      {"Every sub Subject increase/decrease equimultiple",
      "Every sub Subject increase/decrease a same value",
      "No impact sub Subjects"};
  private boolean editable=true; //Can editable


  public OppTableModelBdg(TimeSegmentForP[] strTimeSegment,AccountBudgetForP budgetIns) {
    this.strTimeSegment=strTimeSegment;
    Timelength=strTimeSegment.length;
    //每个时间段一列预算、一列费用
    ColumnCount = Timelength * 2;
    budgetGen =budgetIns.getExpenseDataMap();
    subjectList = this.getSubjectList(budgetIns.getNoHideNodeRoot());
  }

  public static Object [] getSubjectList(FinacSubject root){
	Vector subjectsList = new java.util.Vector();

    for (Enumeration en = root.preorderEnumeration(); en.hasMoreElements(); ) {
     FinacSubject node = (FinacSubject) en.nextElement();
      subjectsList.add(node);
    }
    return subjectsList.toArray();
  }

  public int getRowCount() {
      return subjectList.length;

  }

  public int getColumnCount() {
    return ColumnCount;
  }

  public void setColumnCount(int colCount){
        ColumnCount=colCount;
  }


  //GETVALUE  - JTABLE
  public Object getValueAt(int aRow, int aColumn) {
    FinacSubject sbcost = (FinacSubject) subjectList[aRow];
    BudgetCell cellcs = null;
    //偶数列为预算，奇数列为费用
    if ( (aColumn) % 2 == 0) {
      cellcs = (BudgetCell) ((HashMap) budgetGen.get(strTimeSegment[ (aColumn) / 2].toString())).get(sbcost.getId());
      // The cell itself is returned, so the renderer receives a BudgetCell rather than a number.
      return cellcs;
      //费用
    }
    else if ( (aColumn) % 2 == 1) {
      Double ce = (Double) ((HashMap) PanelOppExpCost.cellcsGen.get(strTimeSegment[ (aColumn) / 2].toString())).get(sbcost.
          getId());
      return new Double(ce.doubleValue());
    }
    else return "";
  }

  //Default
  public void setValueAt(Object aValue, int aRow, int aColumn) {
    FinacSubject sbcost = (FinacSubject) subjectList[aRow];
    if ( (aColumn) % 2 == 0) {
      HashMap map = (HashMap) budgetGen.get(strTimeSegment[ (aColumn) / 2].toString());
      BudgetCell cellcs = (BudgetCell) map.get(sbcost .getId());
      // Must be set before setCellBudget, whose ancestor and child lookups read this map.
      budgetThisTable = map;
      setCellBudget(aValue, cellcs, sbcost );
      this.changeData();
    }
    else if ( (aColumn) % 2 == 1) {
    }
  }

  /**
   * when thers is any changed trigle the method
   */
  public void changeData() {
    PanelOppExpCost.budget.reCalculate();
  }

  protected void setCellBudget(Object obj, BudgetCell cell, FinacSubject sh) {

  // if we enter  number
  if (cell.getMode()==BudgetCell.IGNORE_MODE) {
    // A first entry makes an ignored cell an input cell, and the loop then turns each ancestor
    // into a counted cell in the same segment's map.
    cell.setMode(BudgetCell.INPUT_MODE);
    cell.setInputValue(obj.toString());
    FinacSubject c = (FinacSubject)sh.getParent();

    // every ancestor becomes an expression cell
    while (c != null) {
      cell = (BudgetCell) budgetThisTable.get(c.getId());
      cell.setMode(BudgetCell.COUNT_MODE);
      c = (FinacSubject) c.getParent();
    }
  }
  else if (cell.getMode()==BudgetCell.COUNT_MODE) {

    // Unparsable text, a negative value or an unchanged value leaves the cell as it was.
    double oldV = cell.getValue();
    double newV;
    try {
      newV = BudgetCell.expParser(obj.toString());
    }catch(ParseException pex){
      return;
    }
    // if no change
    if(oldV == newV || newV< 0) //not alowed to minus
      return;

    // Closing the dialog stores nothing; otherwise the text is stored before the children are
    // adjusted.
    Object selectedValue = JOptionPane.showInputDialog(owner,
        "Select a Options",
        "Counts Changed", JOptionPane.WARNING_MESSAGE,
        null, options,
        options[0]);
    if (selectedValue == null) {
      return;
    }
    cell.setInputValue(obj.toString());
    if (selectedValue.equals(options[0])) {
      System.out.println("下级等幅增减");
      if(oldV==0){
        JOptionPane.showMessageDialog(owner,"Old value is ZERO!");
        return;
      }
      // Ratio example: 200 to 300 scales each input descendant by 1.5; an old value of zero has no
      // ratio, so it stops after the message.
      extendsNode(newV / oldV, cell, sh);
    }else if (selectedValue.equals(options[1])){
      System.out.println("下级等额增减");
      // Difference example: 200 to 260 spreads 60 over the children.
      setCellAddSameValue(newV - oldV, cell, sh);
    }
  }
  else {//自定义
	  // A cell in mode 4 is switched to input mode before it takes the text; other modes keep
	  // theirs.
	  if(cell.getMode() == 4) cell.setMode(BudgetCell.INPUT_MODE);
    cell.setInputValue(obj.toString());
  }
  // when cell changed:
  // in in the subject's tree, check and set real formular
  PanelOppExpCost.budget.reCalculate();
  fireTableDataChanged();

 }

  private void setCellAddSameValue(double deltaV, BudgetCell cell, FinacSubject sh) {
    // Input cells append the delta to their text: 50 with 20.0 gives 50+20.0, and a negative delta
    // carries its own minus sign, giving 50-20.0; empty text becomes the delta alone.
    if (cell.getMode()==BudgetCell.INPUT_MODE) { //当前有正常输入值，加入公式 currenct cell has a value, add a formular
      if(cell.getInputValue().trim().trim()
        .length() > 0)
        if(deltaV >0){
          cell.setInputValue(cell.getInputValue() + "+" + deltaV);
        }else{
          cell.setInputValue(cell.getInputValue() + deltaV);
        }
      else
        cell.setInputValue("" + deltaV);
    }
    else if (cell.getMode()==BudgetCell.COUNT_MODE) { //递归

      // count how many cell need change
      int goodCount = 0;
      int childCount = sh.getChildCount();
      for (int i = 0; i < childCount; i++) {
        FinacSubject child = (FinacSubject) sh.getChildAt(i);
        BudgetCell cc = (BudgetCell) budgetThisTable.get(child.getId());
        if (cc.getMode() != BudgetCell.IGNORE_MODE) {
          goodCount++;
        }
      }
      double deltaVSingle = deltaV / goodCount;
      for (int i = 0; i < childCount; i++) {
        FinacSubject child = (FinacSubject) sh.getChildAt(i);
        BudgetCell cc = (BudgetCell) budgetThisTable.get(child.getId());
        if (cc.getMode() != BudgetCell.IGNORE_MODE)
          setCellAddSameValue(deltaVSingle, cc, child);
      }

    }
  }

  /**
   * 如果发生人工修改就触发公式 when ent enter A fomular from edit it will trige to run this method
   * @param v double
   * @param cell BudgetCell
   * @param sh SubjectHeadnode
   */
  private void extendsNode(double v, BudgetCell cell, FinacSubject sh) {
    if (cell.getMode()==BudgetCell.INPUT_MODE) { //有值，直接扩展公式
      // Wraps and scales the formula: 40 with 1.5 becomes (40) * 1.5, =a+b becomes = (a+b) * 1.5,
      // and empty text becomes 0 * 1.5.
      String s = cell.getInputValue().trim();
      String s2;
      if (s.length() == 0)
        s2 = "0";
      else
      if (s.charAt(0) == '=')
        s2 = "= (" + s.substring(1) + ")";
      else
        s2 = "(" + s + ")";
      cell.setInputValue(s2 + " * " + v);
    }
    else if (cell.getMode()==BudgetCell.COUNT_MODE) { //递归
      int goodCount = 0;
      int childCount = sh.getChildCount();
      for (int i = 0; i < childCount; i++) {
        FinacSubject child = (FinacSubject) sh.getChildAt(i);
        BudgetCell cc = (BudgetCell) budgetThisTable.get(child.getId());
        if (cc.getMode() != BudgetCell.IGNORE_MODE)
          extendsNode(v, cc, child);
      }
    }
 }



  //Edit Cell ?
 public boolean isCellEditable(int aRow, int aCol) {
    if(!editable)
          return false;
    // Cost columns are read-only.
    if (aCol % 2 == 1) {
      //费用
      return false;
    }
    else {
      return true;
    }
 }

  //Default
  public String getColumnName(int column) {
    String rc="";
    // Header text is year, segment name and Budget or Cost, taking the segment from column / 2.
    if ( (column) % 2 == 0)
      return strTimeSegment[ (column) / 2].yearno + " " + strTimeSegment[ (column) / 2].getName() + " Budget ";
    else if ( (column) % 2 == 1)
      return strTimeSegment[ (column) / 2].yearno + " " + strTimeSegment[ (column) / 2].getName() + " Cost ";
    else return rc;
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
