/*
 * Builds a split view that sets an account's budget beside approved bill amounts, with one time
 * segment per month of the account. setData loads the account, its bills, budget parameters and
 * time segments, and snapshots the budget's expense map as a baseline. For each segment it then
 * sums bill amounts by subject and rolls them up the subject tree into cellcsGen. It places the
 * sum panel on the left and the detail panel on the right, and links their row selection and
 * vertical scrolling. comparedata later logs leaf budget values that differ from the baseline and
 * then takes a new baseline.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.AccountBudgetHistoryForP;
import com.ixnetra.essp.ebs.AccountForP;
import com.ixnetra.essp.ebs.BudgetCell;
import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PanelExpenseCost extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JSplitPane jTabbedPaneExpense = new JSplitPane();

	PanelSumBugdetCost panelSumBugdetCost = new PanelSumBugdetCost();
	PanelAllBugdetCost panelAllBugdetCost = new PanelAllBugdetCost();

	private boolean editable;
	/**
	 * Static, so every instance shares it and each setData call replaces it for all of them.
	 * PanelBugdetLog reads its currency token from here.
	 */
	static AccountBudgetForP budget;// 预算
	AccountForP account;// 科目
	AccountBudgetHistoryForP infactBudgetHistory;// 预算历史
	private TimeSegmentForP[] strTimeSegment;
	Bill[] allbills;// 单据
	BorderLayout borderLayout2 = new BorderLayout();

	private int listlength = 0;

	JViewport viewPortAll = null;
	JViewport viewPortSum = null;

	/**
	 * The budget's live expense data, keyed by the time segment's toString. Each value is a map
	 * from subject id to BudgetCell.
	 */
	static HashMap budgetGen = new HashMap();
	/**
	 * Deep-cloned snapshot of the same data that comparedata uses as its baseline. It is refreshed
	 * after each comparison.
	 */
	HashMap budgetGenHistory = new HashMap();
	static HashMap budgetThisTable = new HashMap();
	/**
	 * Per-segment maps from subject id to summed approved bill amount, keyed the same way as
	 * budgetGen.
	 */
	static HashMap cellcsGen = new HashMap();
	static HashMap subjectSubtotalcellcsMap = new HashMap();
	static HashMap cellcsThisTable = new HashMap();

	public static HashMap budgetPara = new HashMap();
	/**
	 * Loaded by setData and saved by savetobugdetpara for the same account and type id.
	 */
	static Vector budgetparaList = new Vector();

	public String accountid = "";
	private String typeid = "1";

	public PanelExpenseCost()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public PanelExpenseCost(String accid)
	{
		try
		{
			jbInit();
			setData(accid);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		this.setSize(new Dimension(800, 600));
		this.setLayout(borderLayout2);

		this.add(jTabbedPaneExpense, BorderLayout.CENTER);
	}

	/**
	 * Sets the type id and loads the data of the account.
	 * 
	 * @param accid
	 * @param typeid
	 * @throws Exception
	 */
	public void setData(String accid, String typeid) throws Exception
	{
		this.typeid = typeid;
		setData(accid);
	}

	/**
	 * Loads budget and bill data of the account and builds the panels.
	 * 
	 * @throws Exception
	 */
	public void setData(String accid) throws Exception
	{
		account = AccountForP.getAccountById(accid);
		// Returns before accountid and the other data are touched, though the account field is now
		// null.
		if (account == null)
		{
			JOptionPane.showMessageDialog(this, "Account ["
					+ accid + "] Not Found!");
			return;
		}
		accountid = accid;
		Bill[] bills = Bill.getBillByAccId(accid);
		budgetparaList = DataSearch.getParaListFromDB(accid, typeid);
		allbills = bills;
		infactBudgetHistory = account.getInfactBudget();
		setListlength(accid);
		strTimeSegment = new TimeSegmentForP[listlength];
		try
		{
			strTimeSegment = DataSearch.GetAccTimeSeg(accountid);
		}
		catch (Exception t)
		{
			t.printStackTrace();
		}
		try
		{
			budget = account.getInfactBudget().getBudget();
			budgetGen = account.getInfactBudget().getBudget().getExpenseDataMap();
			// The deep clone keeps later edits to the live cells in budgetGen out of the baseline
			// that comparedata uses.
			budgetGenHistory = account.getInfactBudget().getBudget().deepClone()
					.getExpenseDataMap();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Rethrown after printing, because nothing below can run without the budget.
			throw e;
		}
		budget.setaccid(accountid);
		budget.settypeid(typeid);
		budget.getNoHideNodeRoot();

		for (int i = 0; i < listlength; i++)
		{
			HashMap budgetThisTable = (HashMap) budgetGen.get(strTimeSegment[i]
					.toString());
			if (budgetThisTable == null)
			{
				budgetThisTable = new HashMap();
			}
			// Stores an empty map for any segment the budget lacks, so comparedata finds a table
			// for every segment.
			budgetGen.put(strTimeSegment[i].toString(), budgetThisTable);
			Calendar timeSegment[] = strTimeSegment[i].getCalTimeSegment();

			cellcsThisTable = new HashMap();
			for (int j = 0; j < bills.length; j++)
			{
				Bill bill = bills[j];
				String subjectid = bill.getSubjectId();
				double amount = bill.getProvedAmount();
				// Only bills dated inside this segment count, and their approved amounts add up
				// per subject: bills of 100 and 50 on one subject give 150.
				if (isInSegment(bill.getDate(), timeSegment))
				{
					addAmtToMap(cellcsThisTable, subjectid, amount);
				}
			}

			// Rolls subject totals up to their parents before the map is stored for this segment.
			sumSubject(cellcsThisTable);
			sumSubject(subjectSubtotalcellcsMap);
			cellcsGen.put(strTimeSegment[i].toString(), cellcsThisTable);
		}

		budget.reCalculate();
		panelSumBugdetCost = new PanelSumBugdetCost(strTimeSegment);
		panelAllBugdetCost = new PanelAllBugdetCost(strTimeSegment, budget);
		jTabbedPaneExpense.setPreferredSize(new Dimension(800, 600));
		jTabbedPaneExpense.setToolTipText("");
		jTabbedPaneExpense.add(panelAllBugdetCost, JSplitPane.RIGHT);
		jTabbedPaneExpense.add(panelSumBugdetCost, JSplitPane.LEFT);
		panelSumBugdetCost.setMinimumSize(new Dimension(480, 28));
		panelSumBugdetCost.setPreferredSize(new Dimension(550, 600));
		panelAllBugdetCost.setSumPanel(panelSumBugdetCost);
		panelSumBugdetCost.setAllPanel(panelAllBugdetCost);
		// Selecting rows in the detail table selects the same row range in the sum table. A
		// non-contiguous selection becomes the span from its first selected row to its last.
		panelAllBugdetCost.jTable1.getSelectionModel()
				.addListSelectionListener(new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						if (e.getSource() == this)
						{
							return;
						}
						int[] idx = panelAllBugdetCost.jTable1.getSelectedRows();
						if (idx.length > 0)
						{
							panelSumBugdetCost.jTable1.setRowSelectionInterval(idx[0], idx[idx.length - 1]);
						}
						panelSumBugdetCost.jTable1.updateUI();
					}
				});
		// Mirrors the listener above, from the sum table to the detail table.
		panelSumBugdetCost.jTable1.getSelectionModel()
				.addListSelectionListener(new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						if (e.getSource() == this)
						{
							return;
						}
						int[] idx = panelSumBugdetCost.jTable1.getSelectedRows();
						if (idx.length > 0)
						{
							panelAllBugdetCost.jTable1.setRowSelectionInterval(idx[0], idx[idx.length - 1]);
						}
					}
				});
		viewPortSum = panelSumBugdetCost.jScrollPane1.getViewport();
        viewPortAll = panelAllBugdetCost.jScrollPane1.getViewport();
        viewPortAll.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e) {
                if(e.getSource() == this)
                    return;
                // Only y is copied, so each table keeps its own horizontal scroll while both
                // scroll vertically together.
                Point pt = viewPortSum.getViewPosition();
                pt.y = viewPortAll.getViewPosition().y;
                viewPortSum.setViewPosition(pt);
            }
        });
		viewPortSum.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
                if(e.getSource() == this)
                    return;
                Point pt = viewPortAll.getViewPosition();
                pt.y = viewPortSum.getViewPosition().y;
                viewPortAll.setViewPosition(pt);
            }
		});
	}

	public void savetobugdetpara() throws Exception
	{
		DataSearch.setBugdetParaToDB(accountid, budgetparaList, typeid);
	}

	// Compares leaf budget values with the history and logs changes to DB
	public void comparedata() throws Exception
	{
		BudgetCell budgetcell1, budgetcell2;
		HashMap budgetThisTable1, budgetThisTable2;
		FinacSubject root = budget.getNoHideNodeRoot();
		for (int i = 0; i < listlength; i++)
		{

			budgetThisTable1 = (HashMap) budgetGen.get(strTimeSegment[i]
					.toString());
			budgetThisTable2 = (HashMap) budgetGenHistory.get(strTimeSegment[i]
					.toString());
			Enumeration enum1 = root.postorderEnumeration();
			while (enum1.hasMoreElements())
			{
				FinacSubject subject = (FinacSubject) enum1.nextElement();
				budgetcell1 = (BudgetCell) budgetThisTable1.get(subject.getId());
				// A month the saved budget does not hold yet (a new budget) has no baseline cells.
				budgetcell2 = budgetThisTable2 == null ? null : (BudgetCell) budgetThisTable2.get(subject.getId());
				// Only leaf subjects are compared and logged; parent subjects are skipped.
				if (subject.getChildCount() == 0)
				{
					if (budgetcell2 == null)
					{
						System.out.println("budgetcell2 null");
						continue;
					}
					if (budgetcell1.getValue() != budgetcell2.getValue())
					{
						// Each change is logged with a label made of yearno and monthno joined by
						// a dash, then the subject name, the live value and the baseline value, in
						// that order.
						DataSearch.setBugdetLogToDB(account.getAccountId(),
								strTimeSegment[i].yearno + "-"
										+ strTimeSegment[i].monthno,
								subject.getName(), budgetcell1.getValue(),
								budgetcell2.getValue(), typeid);
					}
				}
			}
		}
		// Takes a fresh baseline so that a later call logs only changes made after this one.
		budgetGenHistory = account.getInfactBudget().getBudget().deepClone()
				.getExpenseDataMap();
	}

	/**
	 * Walks the full tree from getRootSubject in post-order, so children are handled before their
	 * parent and already hold their own subtotals. Example: leaves A at 10 and B at 5 under parent
	 * P with its own 2 give P a total of 17. Adding only direct children is enough because the
	 * grandchildren are already inside them. A missing id counts as 0, and every subject ends up
	 * with an entry.
	 */
	private void sumSubject(HashMap budgetThisTable)
	{
		AccountBudgetForP budget = PanelExpenseCost.budget;
		FinacSubject root = AccountBudgetForP.getRootSubject();
		Enumeration enum1 = root.postorderEnumeration();
		while (enum1.hasMoreElements())
		{
			FinacSubject subject = (FinacSubject) enum1.nextElement();
			String id = subject.getId();
			Double cellv = (Double) budgetThisTable.get(id);
			double total = (cellv == null ? 0 : cellv.doubleValue());
			for (int i = 0; i < subject.getChildCount(); i++)
			{
				Double value = (Double) budgetThisTable
						.get(((FinacSubject) subject.getChildAt(i)).getId());
				if (value != null)total += value;
			}
			budgetThisTable.put(id, new Double(total));
		}
	}

	private void addAmtToMap(HashMap bugdetCellVMap, String subjectId,
			double amount)
	{
		Double v = (Double) bugdetCellVMap.get(subjectId);
		if (v == null)
		{
			v = new Double(amount);
		}
		else
		{
			v = new Double(v.doubleValue() + amount);
		}
		bugdetCellVMap.put(subjectId, v);
	}

	/**
	 * A null date is never in a segment. The bill's full date, year included, is compared. The
	 * start is inclusive and the end exclusive.
	 */
	private boolean isInSegment(Date date, Calendar[] timeSegment)
	{
		if (date == null)return false;
		// Index 0 is the start and index 1 the end, so the array needs at least two entries.
		Calendar start = timeSegment[0];
		Calendar end = timeSegment[1];
		Calendar bill = new GregorianCalendar();
		bill.setTime(date);
		return !bill.before(start) && bill.before(end);
	}

	public boolean isEditable()
	{
		return editable;
	}

	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	public AccountBudgetForP getBudgetData()
	{
		return budget;
	}

	public void setListlength(String accountid)
	{
		try
		{
			// If this throws, listlength keeps its previous value, which is 0 on a new panel, and
			// setData then processes no segments.
			listlength = DataSearch.GetAccMonth(accountid);
		}
		catch (Exception t)
		{
			t.printStackTrace();
		}
	}

	public void setBudgetData(AccountBudgetForP budget) throws Exception
	{
		PanelExpenseCost.budget = budget;
		budget.reCalculate();
		// Removes the old panels before setData adds new ones to the split pane.
		jTabbedPaneExpense.removeAll();
		setData(accountid);
	}
}
