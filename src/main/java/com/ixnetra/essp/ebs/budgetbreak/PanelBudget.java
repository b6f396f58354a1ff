package com.ixnetra.essp.ebs.budgetbreak;

import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.BudgetCell;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.OpportunityBdg;
import com.ixnetra.essp.ebs.budgetcost.PanelOppExpCost;
import com.ixnetra.essp.ebs.budgetcost.TimeSegmentForP;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The budget of an opportunity, SSE or project breakdown by month from the start date to the
 * finish date: the totals table on the left, the month table on the right. The budget, its
 * months and its labour unit prices are static, shared with the table models and the budget's
 * recalculation.
 */
public class PanelBudget extends JPanel {
	/**
	 * Static, so all PanelBudget instances share one budget. Each setData replaces it for the
	 * table models and for every other panel.
	 */
	public static AccountBudgetForP budget;
	/** the budget's cells by month ("M1", ...) and subject id */
	public static HashMap budgetGen = new HashMap();
	/** the labour unit price (BudgetParament) of a labour cost subject, by subject id */
	public static HashMap budgetPara = new HashMap();
	public static Vector budgetparaList = new Vector();
	/**
	 * Number of months shown. comparedata reads this many entries of strTimeSegment, so it must
	 * not exceed that array's length.
	 */
	public static int listlength = 0;
	public static TimeSegmentForP[] strTimeSegment = new TimeSegmentForP[0];

	public OpportunityBdg account;
	public String currency = "1";
	/**
	 * "2" is the opportunity type, as in DataSearch.
	 */
	private String typeid = "2";
	private String appid = "";
	private String startDate = "";
	private String finishDate = "";
	private String oppid = "";
	private boolean editable;
	/** the cells as last saved, to log the changes against */
	HashMap budgetGenHistory = new HashMap();

	JSplitPane jSplitPane = new JSplitPane();
	PanelBdgTotal panelSumBugdetCost = new PanelBdgTotal();
	PanelBdgBreak panelAllBugdetCost = new PanelBdgBreak();

	public PanelBudget() {
		this.setLayout(new BorderLayout());
		this.add(jSplitPane, BorderLayout.CENTER);
	}

	/** Needs typeid, appid, the dates and the currency set first. */
	public void setData(String oppId) throws Exception {
		oppid = oppId;
		account = OpportunityBdg.getOppById(oppId, appid, typeid);
		budgetparaList = SqlBdgBreak.getParamentList(oppId, typeid, currency);
		listlength = SqlBdgBreak.GetMonthLength(startDate, finishDate);
		strTimeSegment = SqlBdgBreak.GetTimeSeg(startDate, finishDate);

		// The budget shown is the one from the latest uncommitted history entry.
		budget = account.getInfactBudget().getBudget();
		budget.setaccid(oppId);
		budget.settypeid(typeid);
		budget.setappid(appid);
		budget.setCurrencyId(currency);
		budgetGen = budget.getExpenseDataMap();
		// A deep clone taken before reCalculate. It holds the values as read, and later edits to
		// budgetGen's cells do not reach it.
		budgetGenHistory = budget.deepClone().getExpenseDataMap();
		budget.reCalculate();

		// New panels on every call. JSplitPane.add with LEFT or RIGHT replaces the component
		// already there.
		panelSumBugdetCost = new PanelBdgTotal(strTimeSegment, budget);
		panelAllBugdetCost = new PanelBdgBreak(strTimeSegment, budget);
		panelAllBugdetCost.setEditable(editable);
		panelSumBugdetCost.setEditable(editable);
		panelAllBugdetCost.setSumPanel(panelSumBugdetCost);
		panelSumBugdetCost.setAllPanel(panelAllBugdetCost);
		jSplitPane.setPreferredSize(new Dimension(800, 600));
		jSplitPane.add(panelAllBugdetCost, JSplitPane.RIGHT);
		jSplitPane.add(panelSumBugdetCost, JSplitPane.LEFT);
		// Keeps the totals table at least 480 pixels wide when the divider is moved.
		panelSumBugdetCost.setMinimumSize(new Dimension(480, 28));
		panelSumBugdetCost.setPreferredSize(new Dimension(550, 600));
		PanelOppExpCost.linkTables(panelAllBugdetCost.jTable1, panelAllBugdetCost.jScrollPane1,
			panelSumBugdetCost.jTable1, panelSumBugdetCost.jScrollPane1);
	}

	/** Stores the labour unit prices as edited on the Parameter tab. */
	public void savetobugdetpara() throws Exception {
		SqlBdgBreak.setBugdetParament(oppid, budgetparaList, typeid, currency);
	}

	/**
	 * Logs each labour or expense leaf whose value differs from the one last saved (a month not
	 * saved before counts as 0), then takes the values as saved.
	 */
	public void comparedata() throws Exception {
		FinacSubject root = budget.getNoHideNodeRoot();
		for (int i = 0; i < listlength; i++) {
			HashMap cells = (HashMap) budgetGen.get(strTimeSegment[i].toString());
			HashMap oldCells = (HashMap) budgetGenHistory.get(strTimeSegment[i].toString());
			for (Enumeration e = root.postorderEnumeration(); e.hasMoreElements();) {
				FinacSubject sub = (FinacSubject) e.nextElement();
				// Only leaf subjects are compared; subjects with children are skipped.
				if (sub.getChildCount() > 0)
					continue;
				// Every month up to listlength must hold a cell for every visible leaf.
				double value = ((BudgetCell) cells.get(sub.getId())).getValue();
				BudgetCell oldCell = oldCells == null ? null : (BudgetCell) oldCells.get(sub.getId());
				double oldValue = oldCell == null ? 0 : oldCell.getValue();
				if (value != oldValue)
					SqlBdgBreak.setBugdetLog(oppid, strTimeSegment[i].getYearno() + "-" + strTimeSegment[i].getmonthno(),
						sub.getName(), value, oldValue, typeid, appid);
			}
		}
		// The new baseline comes only after every change is logged. If a log call throws, the old
		// baseline stays and a retry logs all changes again.
		budgetGenHistory = budget.deepClone().getExpenseDataMap();
	}

	/** Shows the budget again (after the hidden subjects changed). */
	public void setBudgetData(AccountBudgetForP budget1) throws Exception {
		budget = budget1;
		setData(oppid);
	}

	public AccountBudgetForP getBudgetData() {
		return budget;
	}

	public TimeSegmentForP[] getStrTimeSegment() {
		return strTimeSegment;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void settypeid(String typeid) {
		this.typeid = typeid;
	}

	public void setappid(String appid) {
		this.appid = appid;
	}

	public void setstartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setfinishDate(String finishDate) {
		this.finishDate = finishDate;
	}
}
