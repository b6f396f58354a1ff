/*
 * Holds one row of ESSP_BILL_COMP_SUBJ_T, which compares plan, actual and margin amounts and their
 * subtotals for one account, time segment and subject, and moves such rows to and from the server
 * through SavableUtil. saveToServer replaces an account's whole row set in one batch: a delete by
 * ACC_ID, then one insert per object, so callers must pass the complete set rather than only the
 * changed rows. getFromServerByAccId reads rows back through getFromServerByCondition, which maps
 * result columns by position into new objects. saveDesc rewrites only the description of a row
 * that is already stored.
 */
package com.ixnetra.essp.bill;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;

import java.util.Vector;

public class BillCompByAccSubject
{

	/**
	 * accId, timeSegment and subjectId together form the key that saveDesc uses to find the stored
	 * row.
	 */
	String accId;
	String timeSegment;
	String subjectId;
	double planAmt;
	double actualAmt;
	double marginAmt;
	double planSubtotal;
	double actualSubtotal;
	double marginSubtotal;
	/**
	 * Starts as the empty string, and the loader also turns a null DESCRIPTION into "", so readers
	 * get "" rather than null.
	 */
	String description = "";
	String moneyType;
	/**
	 * Written to STATUS as its decimal string and read back through Number.intValue.
	 */
	int showStatus;

	public BillCompByAccSubject()
	{
	}

	/**
	 * Issues an update only, so it creates no row when no stored row matches the account, time
	 * segment and subject.
	 */
	public void saveDesc() throws Exception
	{
		String serverUrl = AccountGroup.getDefServerUrl();
		String sql = "update ESSP_BILL_COMP_SUBJ_T set DESCRIPTION = ? "
				+ "where ACC_ID = ? and  TIMESEGMENT = ? and SUBJECT_ID = ? ";
		Object[] arrPara =
		{ description, accId, timeSegment, subjectId };
		SavableUtil.updateToServer(serverUrl, sql, arrPara);

	}

	/**
	 * Returns before building any statement when the array is null or empty, so the account's
	 * existing rows are left in place.
	 */
	public static void saveToServer(String accId, BillCompByAccSubject[] billComps)
			throws Exception
	{
		if (billComps == null || billComps.length == 0)
		{
			return;
		}
		// With a null accId, the first element's account drives the delete, while each insert
		// still uses its own element's accId.
		if (accId == null)accId = billComps[0].accId;
		Vector vSqlParas = new Vector();

		String serverUrl = AccountGroup.getDefServerUrl();
		String sql = "delete ESSP_BILL_COMP_SUBJ_T where ACC_ID = ? ";

		// Each batch entry is an Object array: the SQL text first, then its bind values in
		// placeholder order. The delete is added first so it runs before the inserts.
		vSqlParas.add(new Object[]
		{ sql, accId });

		sql = "insert into ESSP_BILL_COMP_SUBJ_T (ACC_ID "
				+ ",TIMESEGMENT  "
				+ ",SUBJECT_ID "
				+ ",PLAN_AMT "
				+ ",ACTUAL_AMT "
				+ ",MARGIN_AMT "
				+ ",PLAN_SUBTOTAL  "
				+ ",ACTUAL_SUBTOTAL"
				+ ",MARGIN_SUBTOTAL"
				+ ",DESCRIPTION  "
				+ ",MONEY_TYPE"
				+ ", STATUS "
				+ ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

		for (int i = 0; i < billComps.length; i++)
		{
			BillCompByAccSubject aBillComp = billComps[i];
			// Values follow the twelve-column insert list; for example, showStatus 2 is sent as
			// "2".
			Object[] sqlPara =
			{ sql, aBillComp.accId, aBillComp.timeSegment, aBillComp.subjectId,
					new Double(aBillComp.planAmt), new Double(aBillComp.actualAmt),
					new Double(aBillComp.marginAmt), new Double(aBillComp.planSubtotal),
					new Double(aBillComp.actualSubtotal), new Double(aBillComp.marginSubtotal),
					aBillComp.description, aBillComp.moneyType, aBillComp.showStatus + "" };
			vSqlParas.add(sqlPara);

		}

		SavableUtil.execBatchToServer(serverUrl, vSqlParas);

	}

	public static BillCompByAccSubject[] getFromServerByAccId(String accId) throws Exception
	{
		// The condition binds accId to its single placeholder.
		return BillCompByAccSubject.getFromServerByCondition(" ACC_ID = ? ", new Object[]
		{ accId });
	}

	/**
	 * A null condition selects every row and forces empty parameters; otherwise the condition text
	 * is appended after "where" and para supplies its placeholders.
	 */
	protected static BillCompByAccSubject[] getFromServerByCondition(String condition,
			Object[] para) throws Exception
	{
		String serverUrl = AccountGroup.getDefServerUrl();
		String sql;
		if (condition == null)
		{
			sql = "select  ACC_ID "
					+ ",TIMESEGMENT  "
					+ ",SUBJECT_ID "
					+ ",PLAN_AMT "
					+ ",ACTUAL_AMT "
					+ ",MARGIN_AMT "
					+ ",PLAN_SUBTOTAL  "
					+ ",ACTUAL_SUBTOTAL"
					+ ",MARGIN_SUBTOTAL"
					+ ",DESCRIPTION  "
					+ ",MONEY_TYPE, STATUS  "
					+ "from ESSP_BILL_COMP_SUBJ_T ";
			para = new Object[0];
		} else
		{
			sql = ("select  ACC_ID "
					+ ",TIMESEGMENT  "
					+ ",SUBJECT_ID "
					+ ",PLAN_AMT "
					+ ",ACTUAL_AMT "
					+ ",MARGIN_AMT "
					+ ",PLAN_SUBTOTAL  "
					+ ",ACTUAL_SUBTOTAL"
					+ ",MARGIN_SUBTOTAL"
					+ ",DESCRIPTION  "
					+ ",MONEY_TYPE, STATUS "
					+ "from ESSP_BILL_COMP_SUBJ_T where ").concat(condition);
		}
		// Element 0 of the result is a header row that is not used here; each later element is an
		// Object[] in select-column order. A header plus 3 rows therefore yields an array of 3.
		Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
		Vector vHead = (Vector) vData.get(0);

		BillCompByAccSubject[] aRtn = new BillCompByAccSubject[vData.size() - 1];
		for (int i = 1; i < vData.size(); i++)
		{
			BillCompByAccSubject aBill = new BillCompByAccSubject();
			Object[] rowData = (Object[]) vData.get(i);
			aBill.accId = (String) rowData[0];
			aBill.timeSegment = (String) rowData[1];
			aBill.subjectId = (String) rowData[2];
			// Amounts are cast to Number, so any numeric type returned by the server is accepted.
			aBill.planAmt = ((Number) rowData[3]).doubleValue();
			aBill.actualAmt = ((Number) rowData[4]).doubleValue();
			aBill.marginAmt = ((Number) rowData[5]).doubleValue();
			aBill.planSubtotal = ((Number) rowData[6]).doubleValue();
			aBill.actualSubtotal = ((Number) rowData[7]).doubleValue();
			aBill.marginSubtotal = ((Number) rowData[8]).doubleValue();
			aBill.description = rowData[9] == null ? "" : rowData[9].toString();
			aBill.moneyType = (String) rowData[10];
			aBill.showStatus = ((Number) rowData[11]).intValue();
			aRtn[i - 1] = aBill;
		}
		return aRtn;
	}

	public String getAccId()
	{
		return accId;
	}

	public double getActualAmt()
	{
		return actualAmt;
	}

	public double getActualSubtotal()
	{
		return actualSubtotal;
	}

	public String getDescription()
	{
		return description;
	}

	public double getMarginAmt()
	{
		return marginAmt;
	}

	public double getMarginSubtotal()
	{
		return marginSubtotal;
	}

	public String getMoneyType()
	{
		return moneyType;
	}

	public double getPlanAmt()
	{
		return planAmt;
	}

	public double getPlanSubtotal()
	{
		return planSubtotal;
	}

	public int getShowStatus()
	{
		return showStatus;
	}

	public String getSubjectId()
	{
		return subjectId;
	}

	public String getTimeSegment()
	{
		return timeSegment;
	}

	public void setAccId(String accId)
	{
		this.accId = accId;
	}

	public void setActualAmt(double actualAmt)
	{
		this.actualAmt = actualAmt;
	}

	public void setActualSubtotal(double actualSubtotal)
	{
		this.actualSubtotal = actualSubtotal;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setMarginAmt(double marginAmt)
	{
		this.marginAmt = marginAmt;
	}

	public void setMarginSubtotal(double marginSubtotal)
	{
		this.marginSubtotal = marginSubtotal;
	}

	public void setMoneyType(String moneyType)
	{
		this.moneyType = moneyType;
	}

	public void setPlanAmt(double planAmt)
	{
		this.planAmt = planAmt;
	}

	public void setPlanSubtotal(double planSubtotal)
	{
		this.planSubtotal = planSubtotal;
	}

	public void setShowStatus(int showStatus)
	{
		this.showStatus = showStatus;
	}

	public void setSubjectId(String subjectId)
	{
		this.subjectId = subjectId;
	}

	public void setTimeSegment(String timeSegment)
	{
		this.timeSegment = timeSegment;
	}

}
