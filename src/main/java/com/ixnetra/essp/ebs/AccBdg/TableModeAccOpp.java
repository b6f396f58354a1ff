/*
 * Read-only table model over a Vector of OppXmlBean, filled by SQLOppBdg when constructed with an
 * account or replaced later through setlogList. The title array fixes the columns, and every
 * column reports String as its class. getValueAt maps each column index to a bean getter, with the
 * JC fields in reverse order from JC9 down to JC0.
 */
package com.ixnetra.essp.ebs.AccBdg;

import com.ixnetra.essp.ebs.OppXmlBean;

import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableModeAccOpp extends AbstractTableModel {
   private String moneySymbol="";
   private String accountid="";

   private Vector logList = new Vector();
   private String[] title = new String[] {
    "Opportunity Account","Opportunity Name","Income","JC9","JC8","JC7","JC6","JC5",
    "JC4","JC3","JC2","JC1","JC0", "Expenses","AWT"};

   NumberFormat nf=NumberFormat.getInstance();

  public TableModeAccOpp() {
  }
  public TableModeAccOpp(String account) throws Exception{
    this.accountid=account;
    // A null account leaves the list empty, which gives zero rows.
    if (account!=null)
      logList = SQLOppBdg.getOppListFromDB(account);

	}

	public int getRowCount() {
		return logList.size();
	}

	public int getColumnCount() {
		return title.length;
	}

	public String getColumnName(int columnIndex) {
		return title[columnIndex];
	}

	public Class getColumnClass(int columnIndex) {
        return String.class;
	}

	/**
	 * The table is display-only. Row selection in PanelAccOppBdg still works because it reads the
	 * selected row, not an edited value.
	 */
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public Object getValueAt(int row, int col) {
    OppXmlBean testinfo = (OppXmlBean)logList.get(row);
		switch (col) {
      case 0: return testinfo.getOppAccount()+"";
			case 1: return testinfo.getOppName()+"";
      case 2: return testinfo.getCurrFlag()+new Double(testinfo.getIncome());
      case 3: return testinfo.getJC9();
      case 4: return testinfo.getJC8();
      case 5: return testinfo.getJC7();
      case 6: return testinfo.getJC6();
      case 7: return testinfo.getJC5();
      case 8: return testinfo.getJC4();
      case 9: return testinfo.getJC3();
      case 10: return testinfo.getJC2();
      case 11: return testinfo.getJC1();
      case 12: return testinfo.getJC0();
      case 13: return testinfo.getCurrFlag()+testinfo.getExpenses();
      case 14: return testinfo.getCurrFlag()+testinfo.getTotal();
           }
    return "";
	}

	/**
	 * This method is empty because isCellEditable returns false for every cell, so JTable never
	 * calls it for edits.
	 */
	public void setValueAt(Object value, int row, int col) {
  }

	public void setlogList(Vector orilist) {
    // A null list is ignored and the current rows are kept. The method fires no table change event
    // itself.
    if (orilist!=null)
      logList = orilist;
  }

  public Vector getlogList(){
    return logList ;
  }
}
