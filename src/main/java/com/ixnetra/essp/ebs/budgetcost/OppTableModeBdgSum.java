/*
 * Presents a budget summary table for the last time segment. Each row is a subject from a preorder
 * walk of PanelOppExpCost.budget's visible tree, and the columns show the indented name, budget
 * subtotal, cost subtotal, margin and an editable description. Budget cells come from the final
 * segment's map in PanelOppExpCost.budgetGen and costs from
 * PanelOppExpCost.subjectSubtotalcellcsMap, both keyed by subject id, so both need an entry for
 * every listed subject. setCellBudget and its two helpers rewrite a cell's formula and push the
 * change through child cells held in budgetThisTable, then recalculate the budget and refresh the
 * table.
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

public class OppTableModeBdgSum extends AbstractTableModel {

  protected  HashMap cellcsThisTable;//for result cell
  /**
   * Map from subject id to BudgetCell that setCellBudget and its helpers read to find parent and
   * child cells; it must be set before they run.
   */
  protected  HashMap        budgetThisTable;
  protected     Object[]  subjectList ;
  protected Container owner;
  protected NumberFormat nf = NumberFormat.getInstance();
  private	int ColumnCount=5;
  private	TimeSegmentForP[] strTimeSegment;
  private	int Timelength=0;
  /**
   * getValueAt takes four characters of this padding per subject level to indent names.
   */
  static String fillPre = "                                                   ";
  /**
   * setCellBudget matches the picked choice against the first two entries; the third only stores
   * the typed text.
   */
  Object[] options =
      {"Every sub Subject increase/decrease equimultiple",
      "Every sub Subject increase/decrease a same value",
      "No impact sub Subjects"};
  private boolean editable=true; //Can editable


  public OppTableModeBdgSum(TimeSegmentForP[] strTimeSegment) {
    this.strTimeSegment=strTimeSegment;
    Timelength=strTimeSegment.length;
    subjectList = this.getSubjectList(PanelOppExpCost.budget.getNoHideNodeRoot());
  }


  /**
   * Preorder puts each parent row right before its descendants.
   */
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

  //Default - table Title  - 5
  public int getColumnCount() {
    return ColumnCount;
  }

  public void setColumnCount(int colCount){
        ColumnCount=colCount;
  }


  //GETVALUE  - JTABLE
  public Object getValueAt(int aRow, int aColumn) {
    Object result = "";
    FinacSubject sbcost = (FinacSubject) subjectList[aRow];

     BudgetCell cellcs=null;
     // Column 0 needs only the name, so the cell lookup is skipped there.
     if(aColumn!=0)
    	cellcs = (BudgetCell) ((HashMap) PanelOppExpCost.budgetGen.get(strTimeSegment[Timelength - 1].toString()))
			                                                  .get(sbcost .getId());

    switch (aColumn) {
      case 0:
        // Four spaces per level, e.g. a level-2 subject gets eight spaces before its name.
        String nameBaseOnLevel = fillPre.substring(0,sbcost .getLevel() * 4);
        result = nameBaseOnLevel + sbcost .getName();
        break;
      case 1: { //Budget
        result = new Double(cellcs.getSubtotalValue());
        break;
      }
      case 2: { //Cost
          result = PanelOppExpCost.subjectSubtotalcellcsMap.get(sbcost .getId());
          break;
      }
      case 3: { //Margin
          double budget = cellcs.getSubtotalValue();
          Double cost=(Double) PanelOppExpCost.subjectSubtotalcellcsMap.get(sbcost .getId());
          // Margin is budget minus cost, e.g. a budget subtotal of 1000 and a cost of 400 give
          // 600.
          result = new Double(budget-cost.doubleValue());
          break;
      }
      case 4: { //Description
    	  result =cellcs.getDescription();
          break;
       }
      default:
        result = "";
        break;
    }

    return result;
  }

  public void setValueAt(Object aValue, int aRow, int aColumn){
      FinacSubject sbcost = (FinacSubject) subjectList[aRow];

      BudgetCell cellcs=null;
      if(aColumn!=0)
      	cellcs = (BudgetCell) ((HashMap) PanelOppExpCost.budgetGen.get(strTimeSegment[Timelength - 1].toString()))
        .get(sbcost .getId());

        switch (aColumn) {
        case 0: {
          break;
        }
        case 4: {
          cellcs.setDescription(aValue+"") ;
          break;
        }
      };
  }

protected void setCellBudget(Object obj, BudgetCell cell, FinacSubject sh) {

  // if we enter  number
  if (cell.getMode()==BudgetCell.IGNORE_MODE) {
    // A first entry makes an ignored cell an input cell holding the typed text, and the loop then
    // marks its ancestors.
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

    // Unparsable text, a negative result or an unchanged value returns before anything is stored.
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

    // Closing the dialog returns with nothing stored; otherwise the text is stored before the
    // children are adjusted.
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
      // Scales each input descendant by the ratio, e.g. 100 to 150 multiplies each by 1.5; an old
      // value of zero gives no ratio, so it stops after the message.
      extendsNode(newV / oldV, cell, sh);
    }else if (selectedValue.equals(options[1])){
      System.out.println("下级等额增减");
      // Shares the difference, e.g. 100 to 160 spreads 60 over the children.
      setCellAddSameValue(newV - oldV, cell, sh);
    }
  }
  else { //自定义
    cell.setInputValue(obj.toString());
  }
  // when cell changed:
  // in in the subject's tree, check and set real formular
  PanelOppExpCost.budget.reCalculate();
  fireTableDataChanged();

 }

  /**
   * 如果当前节点也有输入值则自动扩展公式
   * currenct cell has a value, add a formular
   * @param deltaV double
   * @param cell BudgetCell
   * @param sh SubjectHeadnode
   */
  private void setCellAddSameValue(double deltaV, BudgetCell cell, FinacSubject sh) {
    // An input cell appends the delta to its text: 50 with 20.0 becomes 50+20.0, a negative delta
    // carries its own minus sign, giving 50-20.0, and empty text becomes the delta alone.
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
   * 自动扩展公式
   * @param v double
   * @param cell BudgetCell
   * @param sh SubjectHeadnode
   */
  private void extendsNode(double v, BudgetCell cell, FinacSubject sh) {
    if (cell.getMode()==BudgetCell.INPUT_MODE) { //之前有输入值，直接扩展公式
      // Wraps and scales the formula: 40 with ratio 1.5 becomes (40) * 1.5, =a+b becomes = (a+b) *
      // 1.5 with the equals sign kept outside, and empty text becomes 0 * 1.5.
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
    // Name, budget, cost and margin are derived, so only the description accepts edits.
    if (aCol==0||aCol ==1||aCol ==2||aCol ==3){
          return false;
    }else{
          return true;
    }
 }

  //Default
  public String getColumnName(int column) {
    String rc="";
    switch (column) {
    case 0: {
      rc ="Subject";
      break;
    }
    case 1: {
      rc ="Budget Subtotal";
      break;
    }
    case 2: {
      rc ="Cost Subtotal";
      break;
    }
    case 3: {
      rc ="Margin Subtotal";
      break;
    }
     case 4: {
      rc ="Description";
      break;
    }
    default: {
      rc ="";
      break;
    }
   }

   return rc;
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
