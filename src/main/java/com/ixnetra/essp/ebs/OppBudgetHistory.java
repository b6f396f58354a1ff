package com.ixnetra.essp.ebs;

import com.ixnetra.essp.common.SavableUtil;

import java.util.Vector;

/**
 * The budget history of an opportunity (typeid 2) or of one of its breakdowns (appid, typeid 3 or
 * 4), in ESSP_OPP_BUDGET_HISTORY_T, by the rules of AccountBudgetHistoryForP. accId holds the
 * opportunity id.
 */
public class OppBudgetHistory extends AccountBudgetHistoryForP {
	private String rowId;
	private String appid;
	private String typeid;

	public void saveToServer() throws Exception {
		String sql;
		// A null rowId means the row was never stored. The id comes from ESSP_EBS_SEQ, and element
		// 1 of the result is its first data row.
		if (rowId == null) {
			rowId = ((Object[]) SavableUtil.queryFromServer(OpportunityBdg.SREVERURL,
				"select ESSP_EBS_SEQ.NEXTVAL from dual", new Object[0]).get(1))[0].toString();
			sql = "insert into ESSP_OPP_BUDGET_HISTORY_T (OPP_ID, TYPE_ID, APP_ID, SUBMIT_DATE, STATUS, "
				+ "COMMIT_DATE, BUDGET, ID) values (?, ?, ?, ?, ?, ?, ?, ?)";
		}
		else
			sql = "update ESSP_OPP_BUDGET_HISTORY_T set OPP_ID = ?, TYPE_ID = ?, APP_ID = ?, SUBMIT_DATE = ?, "
				+ "STATUS = ?, COMMIT_DATE = ?, BUDGET = ? where ID = ?";
		// Every save restamps the submit date in place, so the row last saved sorts last by
		// SUBMIT_DATE. submitDate must not be null.
		submitDate.setTime(new java.util.Date().getTime());
		// Both statements take the same parameters in the same order, with ID last, so one array
		// serves insert and update.
		SavableUtil.updateToServer(OpportunityBdg.SREVERURL, sql, new Object[] {accId, typeid, appid,
			submitDate, status + "", commitDate, budget.getSaveData(), rowId});
	}

	/**
	 * {latest not committed (a new one from the current budget if the latest row is committed),
	 * latest committed row, earliest committed row}; the committed slots fall back on the first
	 * slot when no row is committed. A failed query is rethrown.
	 */
	public static OppBudgetHistory[] getBudgetHistoryByAccId(String oppId, String appid, String typeid) {
		Vector rows = new Vector();
		try {
			rows = SavableUtil.queryFromServer(OpportunityBdg.SREVERURL, "select SUBMIT_DATE, STATUS, "
				+ "COMMIT_DATE, BUDGET, ID from ESSP_OPP_BUDGET_HISTORY_T where OPP_ID = ? and TYPE_ID = ? "
				+ "and nvl(APP_ID, ' ') = nvl(?, ' ') order by SUBMIT_DATE", new Object[] {oppId, typeid, appid});
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		// Element 0 of the result is not a data row, so index 0 means no committed row was found.
		int first = 0, last = 0;
		for (int i = 1; i < rows.size(); i++)
			if (((Number) ((Object[]) rows.get(i))[1]).intValue() == COMMIT_STATUS) {
				// Rows come in SUBMIT_DATE order: first keeps the earliest committed row, last the
				// latest.
				first = first == 0 ? i : first;
				last = i;
			}
		OppBudgetHistory base = first == 0 ? null : tranInstFromArray((Object[]) rows.get(first), oppId, appid, typeid);
		OppBudgetHistory curr = last == first ? base : tranInstFromArray((Object[]) rows.get(last), oppId, appid, typeid);
		// With no rows, or the newest row committed, a new entry is built from the current budget.
		OppBudgetHistory infact = rows.size() > 1 && last < rows.size() - 1
			? tranInstFromArray((Object[]) rows.get(rows.size() - 1), oppId, appid, typeid)
			: tranInstFromArray(null, oppId, appid, typeid);
		// With no committed row, all three slots hold the same object.
		if (base == null)
			base = curr = infact;
		return new OppBudgetHistory[] {infact, curr, base};
	}

	/** Columns SUBMIT_DATE, STATUS, COMMIT_DATE, BUDGET, ID; null for a new entry from the current budget. */
	static OppBudgetHistory tranInstFromArray(Object[] row, String oppId, String appid, String typeid) {
		OppBudgetHistory h = new OppBudgetHistory();
		OpportunityBdg opp = OpportunityBdg.getOppById(oppId, appid, typeid);
		h.accId = oppId;
		h.appid = appid;
		h.typeid = typeid;
		if (row != null) {
			h.submitDate = (java.util.Date) row[0];
			h.status = ((Number) row[1]).intValue();
			h.commitDate = (java.util.Date) row[2];
			h.budget = new AccountBudgetForP();
			h.budget.setSaveData((Object[]) row[3]);
			h.rowId = row[4].toString();
		}
		else {
			// The new entry has no rowId, so its first save inserts.
			h.submitDate = new java.sql.Timestamp(new java.util.Date().getTime());
			h.status = CREAT_STATUS;
			h.budget = opp.getBudget();
		}
		// The opportunity's currency overrides the one stored with the row.
		h.budget.setCurrencyId(opp.getCurrency());
		return h;
	}
}
