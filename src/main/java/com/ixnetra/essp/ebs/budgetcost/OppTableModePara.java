/*
 * Lists the subjects under the Labor Cost subject in preorder and gives the first ten leaves an
 * editable charge taken from PanelOppExpCost.budgetparaList. Building the row list also puts each
 * bound parameter into PanelExpenseCost.budgetPara under the leaf's id, so that map is filled when
 * the model is constructed. Reads and edits of the charge column go through getBoundParament.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.Container;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class OppTableModePara extends AbstractTableModel {

  public static final String DEFAULT_ROOT_SUBJECT= "Labor Cost";
  protected     Object[]  subjectList;
  protected Container owner;
  protected NumberFormat nf = NumberFormat.getInstance();
  private	int ColumnCount=2;
  private   int listno=0;
  static String fillPre = "                                                   ";
  private boolean editable=true; //Can editable


  public OppTableModePara(String BaseSubject1) throws Exception{
    // Rows are built from the subject named by DEFAULT_ROOT_SUBJECT.
    this.subjectList = this.getSubjectList(FinacSubject.getSubjectByName(DEFAULT_ROOT_SUBJECT));
  }

  public static Object [] getSubjectList(FinacSubject root){
	Vector subjectsList = new java.util.Vector();
	int i=0;
    for (Enumeration en = root.preorderEnumeration(); en.hasMoreElements(); ) {
     FinacSubject node = (FinacSubject) en.nextElement();
      subjectsList.add(node);
      // the first ten leaf subjects get the parameters in list order
      if(node.getChildCount()==0 && i<10){
    	  // For example, leaves A, B and C in preorder get entries 0, 1 and 2; the list must hold
    	  // an entry for each leaf bound, up to ten.
    	  BudgetParament bp = (BudgetParament)PanelOppExpCost.budgetparaList.get(i++);
    	  PanelExpenseCost.budgetPara.put(node.getId(), bp);
      }
    }
    return subjectsList.toArray();
  }

  // The parameter bound to the row's subject: the n-th leaf in list order, for the first ten leaves.
  private BudgetParament getBoundParament(int aRow){
    int i=FinacSubject.leafNo(subjectList, aRow);
    // Any index outside 0 to 9 yields null, which getValueAt and setValueAt treat as a row with no
    // parameter.
    return i>=0 && i<10 ? (BudgetParament)PanelOppExpCost.budgetparaList.get(i) : null;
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
    Object result = "";
    FinacSubject sbcost = (FinacSubject) subjectList[aRow];

    switch (aColumn) {
      case 0:
        // Four spaces of indentation per subject level.
        String nameBaseOnLevel = fillPre.substring(0,sbcost .getLevel() * 4);
        result = nameBaseOnLevel + sbcost .getName();
        break;
      case 1: { //Budget
    	  // A row shows the parameter bound to its leaf subject; any other row shows an
    	  // empty string.
    	  BudgetParament bp = getBoundParament(aRow);
    	  if(bp!=null){
    		  result = new Double(bp.getJc());
    	  }
        break;
      }
     default:
        result = "";
        break;
    }

    return result;
  }

  public void setValueAt(Object obj, int aRow, int aColumn){
	  FinacSubject sbcost = (FinacSubject) subjectList[aRow];
      Double cellResult =null;

      switch (aColumn) {
      case 0: {
        break;
      }
      case 1: {
    	  BudgetParament bp = getBoundParament(aRow);
    	  if(bp!=null){
    		  // Double.parseDouble throws NumberFormatException on non-numeric text, so the charge
    		  // stays unchanged; rows with no bound parameter ignore the edit.
    		  bp.setJc(Double.parseDouble(obj.toString()));
    	  }
    	  break;
      }
      };
  }

  //Edit Cell ?
 public boolean isCellEditable(int aRow, int aCol) {
    if(!editable)
          return false;
    // The charge column accepts edits even on rows with no bound parameter, where setValueAt drops
    // them.
    if (aCol==0){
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
      rc ="Charge";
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
