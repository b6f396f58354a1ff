/*
 * Builds BU profit-and-loss report rows for one year and month, with amounts converted into a
 * target currency. getData calls queryData, which sums project forecast figures per ACHIEVE_BELONG
 * and currency and converts each row with a rate from EXCH. It then merges the rows into a TreeMap
 * keyed by BU, moves outsourcing voucher amounts out of exp into os, and adds a "Total" entry
 * built from running totals. getData turns that map into two parallel lists: amounts in buPL and
 * percent-of-revenue figures in buPL1, ordered by BU key with Total last. The getters return
 * content only after getData has run, and every call to getData appends another full set of rows.
 */
package com.ixnetra.essp.finance.report;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.SQLServerDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * BU PL 报表数据
 */
public class BU_PL
{
	/**
	 * Each entry maps the keys bd, rev, pth, pm, os, exp, oh, nr, cost and gp to values in
	 * thousands, stored as strings; buPL1 holds the matching percent maps at the same positions.
	 */
	private ArrayList buPL = null;
	private ArrayList buPL1 = null;
	/**
	 * The constructor replaces these starting values; sDate is matched against EXCH.EDATE to pick
	 * the exchange rate.
	 */
	private String sYear = "2005";
	private String sMonth = "03";
	private String sCurr = "RMB";
	private String sDate = "2005-04-06";

	/**
	 * The four strings are bound into the SQL exactly as given, and both lists start empty.
	 */
	public BU_PL (String sYear, String sMonth, String sCurr, String sDate)
	{
		this.sYear = sYear;
		this.sMonth = sMonth;
		this.sCurr = sCurr;
		this.sDate = sDate;

		buPL = new ArrayList();
		buPL1 = new ArrayList();
    }

	/**
	 * Runs two queries on one connection. The first gives per-BU amounts, and the second gives
	 * outsourcing that is added to os and taken out of exp.
	 */
	private TreeMap queryData()
	{
		TreeMap tMap = new TreeMap();

		// M sums PROJ_PREDICT per BU and currency, divided by 1000: income is RECOINCOME minus
		// AFFILIATE_INCOME plus its adjustment, ACTUSUBPAY is travel plus subcontract pay, PM is
		// salary plus overtime, and ACTUOUTSRC is fixed at 0. N sums department and management
		// expense as OH. Because N is left-joined, OH is NULL where N has no row, and getDouble
		// reads that as 0.
		String sql1 = new StringBuffer()
						.append("SELECT M.*,N.OH FROM ")
						.append("(  SELECT ACHIEVE_BELONG,CURR, SUM((A.RECOINCOME-A.AFFILIATE_INCOME+A.AFFILIATE_INCOME_ADJ)/1000) AS INCOME, SUM((ACTUTRAVEL+ACTUSUBPAY)/1000) AS ACTUSUBPAY, SUM((ACTUSALARY+ACTU_OT)/1000) AS PM, 0 AS ACTUOUTSRC, SUM((PROJECT_EXPENSE+MGMT_EXPENSE)/1000) AS EXPENSE ")
						.append(" FROM PROJ_PREDICT A ")
						.append(" LEFT JOIN PROJBASE B ON A.PROJID=B.PROJID ")
						.append(" WHERE A.PYEAR=?").append(" AND A.PMONTH=?")
						// 只统计DEPT中有业绩归属的BU
						.append(" AND B.ACHIEVE_BELONG IN (SELECT DISTINCT ACHIEVE_BELONG FROM DEPT WHERE ISNULL(ACHIEVE_BELONG,'')<>'')")
						.append(" GROUP BY B.ACHIEVE_BELONG,CURR ")
						.append(" ) M ")
						.append(" LEFT JOIN ( ")
						// 一般费用和管理费汇总
						.append(" SELECT F.ACHIEVE_BELONG,D.CURR,SUM((D.ACTU_DPT_EXPENSE+D.ACTU_MGMT_EXPENSE)/1000) AS OH ")
						.append(" FROM PROJ_PREDICT2 D ")
						.append(" LEFT JOIN (SELECT DISTINCT E.PYEAR,E.PMONTH,E.COMPID,E.DIV,G.ACHIEVE_BELONG FROM PROJ_PREDICT E ")
						.append(" LEFT JOIN PROJBASE G ON E.PROJID=G.PROJID) F ")
						.append(" ON D.PYEAR=F.PYEAR AND D.PMONTH=F.PMONTH AND D.COMPID=F.COMPID AND D.DIV=F.DIV ")
						.append(" WHERE D.PYEAR=?").append(" AND D.PMONTH=?")
						.append(" AND F.ACHIEVE_BELONG IN (SELECT DISTINCT ACHIEVE_BELONG FROM DEPT WHERE ISNULL(ACHIEVE_BELONG,'')<>'') ")
						.append(" GROUP BY F.ACHIEVE_BELONG,D.CURR ")
						.append(") N ")
						.append(" ON M.ACHIEVE_BELONG=N.ACHIEVE_BELONG AND M.CURR=N.CURR ")
						.append("ORDER BY M.ACHIEVE_BELONG")
						.toString();
		System.out.println(sql1);

		// These totals collect every converted row, and the Total entry is built from them rather
		// than from the per-BU map.
		double totalRev = 0.0;
		double totalPth = 0.0;
		double totalPm = 0.0;
		double totalOs = 0.0;
		double totalExp = 0.0;
		double totalOh = 0.0;

		try
		{
			DbAccessor dba = SQLServerDB.getDBInstance();
			Connection conn = dba.getConnection();
			PreparedStatement st = conn.prepareStatement(sql1);
			st.setString(1, sYear);
			st.setString(2, sMonth);
			st.setString(3, sYear);
			st.setString(4, sMonth);
			ResultSet rs = st.executeQuery();

			while (rs.next())
			{
				String bd = rs.getString("ACHIEVE_BELONG");
				double rev = rs.getDouble("INCOME");
				double pth = rs.getDouble("ACTUSUBPAY");
				double pm = rs.getDouble("PM");
				double os = rs.getDouble("ACTUOUTSRC");
				double exp = rs.getDouble("EXPENSE");
				double oh = rs.getDouble("OH");
				// The rate stays 1.0 when EXCH has no row for sDate and this currency pair. For
				// example, rev 200 with a rate of 8.0 becomes 1600.
				double exchRate = 1.0;
				String curr = rs.getString("CURR");

				String sql_exch = new StringBuffer().append("SELECT EXCHRATE FROM EXCH")
										.append(" WHERE EDATE=?")
										.append(" AND CURR=?")
										.append(" AND TRANSCURR=?")
										.toString();
				PreparedStatement st1 = conn.prepareStatement(sql_exch);
				st1.setString(1, sDate);
				st1.setString(2, curr);
				st1.setString(3, sCurr);
				ResultSet rs1 = st1.executeQuery();
				if (rs1.next())
					exchRate = rs1.getDouble("EXCHRATE");
				rs1.close();
				st1.close();

				rev *= exchRate;
				pth *= exchRate;
				pm *= exchRate;
				os *= exchRate;
				exp *= exchRate;
				oh *= exchRate;

				// oh is not part of cost. For example, rev 1000, pth 200, pm 300, os 0 and exp 100
				// give nr 800, cost 600 and gp 400.
				double nr = rev - pth;
				double cost = pm + os + exp + pth;
				double gp = rev - cost;

				totalRev += rev;
				totalPth += pth;
				totalPm += pm;
				totalOs += os;
				totalExp += exp;
				totalOh += oh;

				// A BU returns one row per currency, so later rows add onto the strings already
				// stored; each value is parsed back, summed and rewritten.
				if (tMap.get(bd) == null)
				{
					HashMap hMap = new HashMap();
					hMap.put("bd", bd);
					hMap.put("rev", rev + "");
					hMap.put("pth", pth + "");
					hMap.put("pm", pm + "");
					hMap.put("os", os + "");
					hMap.put("exp", exp + "");
					hMap.put("oh", oh + "");
					hMap.put("nr", nr + "");
					hMap.put("cost", cost + "");
					hMap.put("gp", gp + "");
					tMap.put(bd, hMap);
				}
				else
				{
					HashMap tmp = (HashMap) tMap.get(bd);
					rev = rev + Double.parseDouble((String) tmp.get("rev"));
					pth = pth + Double.parseDouble((String) tmp.get("pth"));
					pm = pm + Double.parseDouble((String) tmp.get("pm"));
					os = os + Double.parseDouble((String) tmp.get("os"));
					exp = exp + Double.parseDouble((String) tmp.get("exp"));
					oh = oh + Double.parseDouble((String) tmp.get("oh"));
					nr = nr + Double.parseDouble((String) tmp.get("nr"));
					cost = cost + Double.parseDouble((String) tmp.get("cost"));
					gp = gp + Double.parseDouble((String) tmp.get("gp"));

					tmp.put("rev", rev + "");
					tmp.put("pth", pth + "");
					tmp.put("pm", pm + "");
					tmp.put("os", os + "");
					tmp.put("exp", exp + "");
					tmp.put("oh", oh + "");
					tmp.put("nr", nr + "");
					tmp.put("cost", cost + "");
					tmp.put("gp", gp + "");
				}

			}
			rs.close();

			// Sums voucher amounts under subject 5620.028 or 5620.029 for months 1 through sMonth
			// of sYear, counting only objects that have forecast rows this year. Amounts are
			// converted in SQL, divided by 1000, and assigned to every BU whose first two
			// characters equal A.DPT.
			String sql2 = new StringBuffer()
							.append(" SELECT ACHIEVE_BELONG , SUM ( AMOUNT )/1000 AS ACTUOUTSRC ")
							/** 第一步 **/
							.append(" FROM ( ")
							.append("  SELECT ACHIEVE_BELONG , ")
							.append(" A.AMOUNT * ISNULL((SELECT EXCHRATE FROM EXCH WHERE EDATE=? ")
							.append(" AND CURR=A.CURR ")
							.append(" AND TRANSCURR=?),1) AS AMOUNT ")
							.append(" FROM ACCVCHR2_TRAN A ")
							.append(" LEFT JOIN ")
							/** 第二步 **/
							.append(" ( SELECT DISTINCT ACHIEVE_BELONG FROM PROJBASE B ,  ")
							.append(" PROJ_PREDICT P WHERE B.PROJID = P.PROJID AND ")
							.append(" P.PYEAR = ?")
							.append(" AND P.PMONTH >= 1 AND ")
							.append(" P.PMONTH <= ?")
							.append(" ) V ")
							/** 规则 **/
							.append(" ON A.DPT = LEFT(ACHIEVE_BELONG,2) ")
							.append(" WHERE  YEAR(SDATE) = ?").append(" AND MONTH(SDATE) >= 1 AND MONTH(SDATE) <= ?")
							.append(" AND (SUBNO = '5620.028' OR SUBNO = '5620.029') ")
							// 本年度有预测数据的项目
							.append(" AND A.OBJECT IN (SELECT DISTINCT PROJID FROM PROJ_PREDICT ")
							.append("  WHERE PYEAR = ?")
							.append(" AND PMONTH >= 1 AND PMONTH <= ?").append(" )")

							.append(") M ")
							// 汇总求和
							.append(" GROUP BY ACHIEVE_BELONG ")
							.toString();
			System.out.println(sql2);

			// os from the first query was always 0, so the outsourcing total comes only from this
			// query.
			totalOs = 0.0;
			PreparedStatement st2 = conn.prepareStatement(sql2);
			// The bind order is date and currency, then year and month for V, then for SDATE, then
			// for the PROJ_PREDICT subquery. In this SQL, amounts are converted to sCurr (rate 1 if
			// no row).
			st2.setString(1, sDate);
			st2.setString(2, sCurr);
			st2.setString(3, sYear);
			st2.setString(4, sMonth);
			st2.setString(5, sYear);
			st2.setString(6, sMonth);
			st2.setString(7, sYear);
			st2.setString(8, sMonth);
			ResultSet rs2 = st2.executeQuery();
			while (rs2.next())
			{
				String bd = rs2.getString("ACHIEVE_BELONG");
				double extraOs = rs2.getDouble("ACTUOUTSRC");
				totalOs += extraOs;
				// Only BUs already in the map take the amount, yet totalOs adds every returned
				// row. The amount moves from exp to os, so cost and gp stay the same: for example,
				// exp 100 with extraOs 30 becomes exp 70 and os 30.
				if (tMap.get(bd) != null)
				{
					HashMap tmp = (HashMap) tMap.get(bd);
					double os = extraOs + Double.parseDouble((String) tmp.get("os"));
					double exp = Double.parseDouble((String) tmp.get("exp")) - extraOs;

					tmp.put("os", os + "");
					tmp.put("exp", exp + "");
				}
			}
			rs2.close();
			st2.close();

			st.close();
			dba.close();
		}
		catch (SQLException e)
		{
			// After an SQL error the method still builds Total from whatever was summed so far and
			// returns the partial map.
			e.printStackTrace();
		}

		HashMap totalMap = new HashMap();
		totalMap.put("bd", "Total");
		totalMap.put("rev", totalRev + "");
		totalMap.put("pth", totalPth + "");
		totalMap.put("pm", totalPm + "");
		totalMap.put("os", totalOs + "");
		// exp is reduced by totalOs, and totalCost leaves os out. This keeps cost equal to pm + os
		// + (exp − os) + pth, which matches the per-BU rows.
		totalMap.put("exp", totalExp - totalOs + "");
		totalMap.put("oh", totalOh + "");

		double totalNr = totalRev - totalPth;
		double totalCost = totalPm + totalExp + totalPth;
		double totalGp = totalRev - totalCost;
		totalMap.put("nr", totalNr + "");
		totalMap.put("cost", totalCost + "");
		totalMap.put("gp", totalGp + "");
		tMap.put("Total", totalMap);

		return tMap;
	}

	/**
	 * Each key in the map yields one amount map and one percent map. The maps for the BUs are
	 * appended in TreeMap key order.
	 */
	public void getData()
	{
		TreeMap tm = queryData();
		Iterator iter = tm.keySet().iterator();
		HashMap buMap = null;
		HashMap buMap1 = null;
		String key;

		while (iter.hasNext())
		{
			key = (String) iter.next();
			HashMap queryTmp = (HashMap) tm.get(key);
			double queryRev = Double.parseDouble((String) queryTmp.get("rev"));
			double queryPth = Double.parseDouble((String) queryTmp.get("pth"));
			double queryPm = Double.parseDouble((String) queryTmp.get("pm"));
			double queryOs = Double.parseDouble((String) queryTmp.get("os"));
			double queryExp = Double.parseDouble((String) queryTmp.get("exp"));
			double queryOh = Double.parseDouble((String) queryTmp.get("oh"));
			double queryNr = Double.parseDouble((String) queryTmp.get("nr"));
			double queryCost = Double.parseDouble((String) queryTmp.get("cost"));
			double queryGp = Double.parseDouble((String) queryTmp.get("gp"));

			HashMap buPLTmp = new HashMap();
			// Each value is shown as a percent of revenue, so rev 1000 with gp 400 gives "40.0".
			// When rev is 0, every column gets a dash, so no Infinity or NaN text appears.
			if (queryRev != 0)
			{
				buPLTmp.put("rev", "100");
				buPLTmp.put("pth", (queryPth * 100 / queryRev) + "");
				buPLTmp.put("nr", (queryNr * 100 / queryRev) + "");
				buPLTmp.put("pm", (queryPm * 100 / queryRev) + "");
				buPLTmp.put("os", (queryOs * 100 / queryRev) + "");
				buPLTmp.put("exp", (queryExp * 100 / queryRev) + "");
				buPLTmp.put("cost", (queryCost * 100 / queryRev) + "");
				buPLTmp.put("oh", (queryOh * 100 / queryRev) + "");
				buPLTmp.put("gp", (queryGp * 100 / queryRev) + "");
			}
			else
			{
				buPLTmp.put("rev", "－");
				buPLTmp.put("pth", "－");
				buPLTmp.put("nr", "－");
				buPLTmp.put("pm", "－");
				buPLTmp.put("os", "－");
				buPLTmp.put("exp", "－");
				buPLTmp.put("cost", "－");
				buPLTmp.put("oh", "－");
				buPLTmp.put("gp", "－");
			}

			// Total is held back and appended after the loop so that it is always the last row.
			// queryData always adds Total, so buMap is never null here.
			if (!key.equals("Total"))
			{
				buPL.add(queryTmp);
				buPL1.add(buPLTmp);
			}
			else
			{
				buMap = queryTmp;
				buMap1 = buPLTmp;
			}
		}

		buPL.add(buMap);
		buPL1.add(buMap1);

	}

	/**
	 * Returns the list itself, so changes made by the caller show up in this object.
	 */
	public ArrayList getBuPL()
	{
		return buPL;
	}

	public ArrayList getBuPL1()
	{
		return buPL1;
	}

	/**
	 * getData appends to whichever list is set here, so the list must be non-null before getData
	 * runs.
	 */
	public void setBuPL (ArrayList buPL)
	{
		this.buPL = buPL;
	}

	public void setBuPL1 (ArrayList buPL1)
	{
		this.buPL1 = buPL1;
    }

}
