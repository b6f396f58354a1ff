package com.ixnetra.essp.ebs.budgetcost;

import client.framework.common.Global;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.OpportunityBdg;
import com.ixnetra.essp.ebs.budgetbreak.SqlBdgBreak;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * The database side of the budget and cost screens of an account (typeid "1") and of an
 * opportunity (typeid "2"), by way of SqlBdgBreak: the months from the plan start to the plan
 * finish, the labour unit prices, the budget change log and the monthly budget totals.
 */
public class DataSearch {

	/** {start, finish} of the account's plan, as "yyyy-MM-dd" ("" when not set) */
	static String[] getAccSpan(String accId) {
		// Needs an existing account id. For an unknown id getAccountById gives null and this call
		// fails.
		Account acc = Account.getAccountById(accId);
		return new String[] {format(acc.getPlanStart()), format(acc.getPlanFinish())};
	}

	/** {start, finish, currency} of the opportunity: created, closed, budget currency */
	static String[] getOpp(String oppId) throws Exception {
		Vector v = SavableUtil.queryFromServer(Global.appRoot,
			"select CREATE_DATE, CLOSE_DATE, CURRENCY_B from essp_sales_opportunity where ID = ?",
			new Object[] {oppId});
		// Element 1 is the first data row. An unknown id has none, and get(1) throws.
		Object[] row = (Object[]) v.get(1);
		return new String[] {format((Date) row[0]), format((Date) row[1]), (String) row[2]};
	}

	static String format(Date d) {
		// Account.DEFAULTDATE marks an unset date and gives "", like null. A set date of 5 March
		// 2024 gives "2024-03-05".
		return d == null || Account.DEFAULTDATE.equals(d) ? "" : new SimpleDateFormat("yyyy-MM-dd").format(d);
	}

	public static int GetAccMonth(String accId) throws Exception {
		String[] span = getAccSpan(accId);
		return SqlBdgBreak.GetMonthLength(span[0], span[1]);
	}

	public static TimeSegmentForP[] GetAccTimeSeg(String accId) throws Exception {
		String[] span = getAccSpan(accId);
		return SqlBdgBreak.GetTimeSeg(span[0], span[1]);
	}

	public static int GetOppMonth(String oppId, String typeid, String appid) throws Exception {
		String[] span = getOpp(oppId);
		return SqlBdgBreak.GetMonthLength(span[0], span[1]);
	}

	public static TimeSegmentForP[] GetOppTimeSeg(String oppId) throws Exception {
		String[] span = getOpp(oppId);
		return SqlBdgBreak.GetTimeSeg(span[0], span[1]);
	}

	public static TimeSegmentForP[] GetOppTimeSeg(String oppId, String typeid, String appid) throws Exception {
		return GetOppTimeSeg(oppId);
	}

	/** the budget currency: the account's or the opportunity's */
	static String getCurrency(String id, String typeid) throws Exception {
		// Only "1" reads the account. Any other typeid reads the opportunity's CURRENCY_B.
		return typeid.equals("1") ? Account.getAccountById(id).getCurrency() : getOpp(id)[2];
	}

	/** The ten labour unit prices (BudgetParament) of the account or opportunity, in its currency. */
	public static Vector getParaListFromDB(String id, String typeid) throws Exception {
		return SqlBdgBreak.getParamentList(id, typeid, getCurrency(id, typeid));
	}

	public static void setBugdetParaToDB(String id, Vector paras, String typeid) throws Exception {
		SqlBdgBreak.setBugdetParament(id, paras, typeid, getCurrency(id, typeid));
	}

	/** Logs a changed budget cell: the month ("2024-3"), the subject, its new and its old value. */
	public static void setBugdetLogToDB(String id, String subjectDate, String subjectName,
		double newValue, double oldValue, String typeid) throws Exception {
		// The app id is always null here, so these entries are not tied to a breakdown, unlike
		// those PanelBudget logs.
		SqlBdgBreak.setBugdetLog(id, subjectDate, subjectName, newValue, oldValue, typeid, null);
	}

	public static Vector getLogListFromDB(String id, String typeid) throws Exception {
		// Newest change first. Entries of the same change time are ordered by SUBJECTDATE.
		return SqlBdgBreak.getLogList("SELECT to_char(CHANGEDATE,'yyyy-mm-dd HH24:MI:SS') as CHANGEDATE, "
			+ "SUBJECTDATE, SUBJECTNAME, BUGDETHISTORY, CHANGECOST FROM essp_acc_budget_log_t "
			+ "WHERE ACCOUNTID = ? and TYPEID = ? order by CHANGEDATE desc, SUBJECTDATE",
			new Object[] {id, typeid});
	}

	/** Stores the opportunity budget's monthly and total figures (essp_sales_opp_bdg_dtl and _budget). */
	public static void saveOppXml(AccountBudgetForP budget, String oppId, TimeSegmentForP[] timeSegments,
		OpportunityBdg opp) throws Exception {
		// The span runs from the opportunity's creation date to its close date.
		String[] span = getOpp(oppId);
		SqlBdgBreak.saveBdgXml(span[0], span[1], budget, oppId, timeSegments, opp);
	}
}
