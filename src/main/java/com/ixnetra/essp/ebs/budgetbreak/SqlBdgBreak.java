/*
 * Loads, converts and stores the ten JC budget parameters and the budget records of an
 * opportunity, account, sse or project, through InvokeServlet and SavableUtil calls against
 * Global.appRoot. getParamentList builds a currency rate table and takes the JC values from the
 * unit-price row for the id and type, or else from company rows reached through the account and up
 * to two parent units; it then always hands them to setBugdetParament, which updates or inserts
 * that row. saveBdgXml walks the months between two "yyyy?mm" strings, reads figures from an
 * AccountBudgetForP, upserts each month through saveBdgXmlList and then upserts the summed totals.
 * Log rows are read by getLogList and added by setBugdetLog. In every query result, element 0
 * supplies a column count and data rows start at index 1.
 */
package com.ixnetra.essp.ebs.budgetbreak;

import client.framework.common.Global;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.OppXml;
import com.ixnetra.essp.ebs.OppXmlBean;
import com.ixnetra.essp.ebs.OpportunityBdg;
import com.ixnetra.essp.ebs.budgetcost.BudgetPara;
import com.ixnetra.essp.ebs.budgetcost.BudgetParament;
import com.ixnetra.essp.ebs.budgetcost.LogData;
import com.ixnetra.essp.ebs.budgetcost.TimeSegmentForP;
import com.ixnetra.essp.pwp.handledatabean.InvokeServlet;

import java.math.BigDecimal;
import java.util.TreeMap;
import java.util.Vector;

/**
 *
 * 文件名：SqlBdgBreak <br>
 * 类描述：商机预算分解的SQL操作类（包括查询、更新） <br>
 *
 */
public class SqlBdgBreak {
    /**
     * 功能：获取时间跨度的月数
     * @param startStr
     * @param endStr
     * @return
     */
    public static int GetMonthLength(String startStr, String endStr) {
        // Stays 0 when parsing fails, because the exception is swallowed below.
        int monthSub = 0;
        int year_s = 0;
        int year_e = 0;
        int month_s = 0;
        int month_e = 0;
        try {
            // Year is read from characters 0-3 and month from 5-6, so any single separator at
            // index 4 works; null, short or non-numeric input lands in the empty catch.
            year_s = Integer.parseInt(startStr.substring(0, 4));
            year_e = Integer.parseInt(endStr.substring(0, 4));
            month_s = Integer.parseInt(startStr.substring(5, 7));
            month_e = Integer.parseInt(endStr.substring(5, 7));

            // Inclusive count: start month 11 of year Y to month 2 of Y+1 gives 12*1 + 2 - 11 + 1
            // = 4. An end before the start gives zero or a negative number.
            monthSub = 12 * (year_e - year_s) + month_e - month_s + 1;
        } catch (Exception e) {
        }
        // Returns 0 for any input that could not be parsed.
        return monthSub;

    }

    /**
     * 功能：获取时间段
     * @param startStr
     * @param endStr
     * @return
     */
    public static TimeSegmentForP[] GetTimeSeg(String startStr, String endStr) {
        int monthLength = 0;
        int yearno = 0;
        int length = 0;
        int currentmonthno=0;
        try {
            int year_s = Integer.parseInt(startStr.substring(0, 4));
            int year_e = Integer.parseInt(endStr.substring(0, 4));
            int month_s = Integer.parseInt(startStr.substring(5, 7));
            int month_e = Integer.parseInt(endStr.substring(5, 7));

            // Same inclusive month count as GetMonthLength.
            monthLength = 12 * (year_e - year_s) + month_e - month_s + 1;
            yearno = year_s;
            currentmonthno = month_s;
        } catch (Exception e) {
        }
        TimeSegmentForP[] allT = new TimeSegmentForP[monthLength];
        // If parsing failed, count, year and month are all 0 when passed on; on success the
        // segments start at the start month and year.
        return TimeSegmentForP.getAllTimeSegment(currentmonthno,
                                                 monthLength, yearno);
    }

    /**
     * 功能：获取参数
     * @param oppid
     * @return
     * @throws Exception
     */
    public static Vector getParamentList(String oppid,
                                         String typeId,
                                         String ind) throws Exception {
        /*判断所有客户，品质录入了则使用客户，品质的参数值，否则使用
         所有客户，品质，录入了，则使用公司的参数值，否则使用默认值*/
    	
        Vector v_acc = new Vector();
        Vector v_company = new Vector();
        Vector v_parent = new Vector();
        Vector v_rate=new Vector();
        Vector v_exchange=new Vector();
        Vector v = new Vector();
        BudgetParament parament = new BudgetParament();
        BudgetParament parament1 = new BudgetParament();
        BudgetParament parament2 = new BudgetParament();
        BudgetParament parament3 = new BudgetParament();
        BudgetParament parament4 = new BudgetParament();
        BudgetParament parament5 = new BudgetParament();
        BudgetParament parament6 = new BudgetParament();
        BudgetParament parament7 = new BudgetParament();
        BudgetParament parament8 = new BudgetParament();
        BudgetParament parament9 = new BudgetParament();
        int flag_company = 1;
        int flag_acc = 1;
        
        int currencyFlag=1;
        // ind is the target currency code and indexes the rate table, so a non-numeric value
        // throws NumberFormatException out of this method.
        int flag=Integer.parseInt(ind);
        double compareRate=1;
        // Same typeId to APP_TYPE mapping as setBugdetParament, so the lookup here and the write
        // there hit the same row; any other typeId keeps "opp".
        String TYPE="opp";
        if (typeId.equalsIgnoreCase("1"))
        	TYPE="account";
        else if (typeId.equalsIgnoreCase("2"))
        	TYPE="opp";
        else if (typeId.equalsIgnoreCase("3"))
            TYPE="sse";
        else if (typeId.equalsIgnoreCase("4"))
        	TYPE="project";
       
        String sql_currency = "SELECT RATE,CURRENCY_CODE FROM essp_bill_exchange_t order by CURRENCY_CODE";
        Object[] value_currency = new Object[] {oppid,TYPE};
        // Rate table indexed by currency code; every slot starts at 1, so a code with no exchange
        // row converts at ratio 1. Codes read from the database must lie in 0..99.
        double[] rate=new double[100];
        for (int a=0;a<100;a++)
        	rate[a]=compareRate;
        // Each exchange row sets rate[CURRENCY_CODE] = RATE; if the query returns false, all rates
        // stay 1.
        if (InvokeServlet.executeQuery(Global.appRoot, sql_currency, value_currency, v_rate)) {        	
            Object[]value_rate = new Object[((Vector) v_rate.get(0)).size()];
            for (int i = 1; i < v_rate.size(); i++) {
                value_rate = (Object[]) v_rate.get(i);
                // A later row with the same code overwrites the earlier rate.
                rate[Integer.parseInt(value_rate[1].toString())]=Double.parseDouble(value_rate[0].toString());
            }
        }
        
        /*首先找所有客户，品质的参数*/
        String sql_acc = "SELECT JC0,JC1,JC2,JC3,JC4,JC5,JC6,JC7,JC8,JC9,CURRENCY_CODE FROM essp_sales_unitprice_opp WHERE OPPORTUNITY_ACCOUNT=? and APP_TYPE=? ";
        
        // The unit-price row is keyed by the given id together with the mapped APP_TYPE.
        Object[] value_acc = new Object[] {oppid,TYPE};

        // When this query returns false, neither branch below runs and all ten parameters keep
        // their freshly constructed values, which are still written back.
        boolean found_acc = InvokeServlet.executeQuery(Global.appRoot, sql_acc, value_acc, v_acc);
        BudgetPara para = new BudgetPara();
        if (found_acc) {
            Object[] obj_a = new Object[((Vector) v_acc.get(0)).size()];
            // At least one data row means the stored parameters are used; a header-only result
            // falls through to the company lookup.
            if (v_acc.size()>1){
            // Every row overwrites all ten parameters, so with several rows the last one wins.
            for (int i = 1; i < v_acc.size(); i++) {
                obj_a = (Object[]) v_acc.get(i);
                currencyFlag=Integer.parseInt(obj_a[10].toString());
                // Converts from the row's currency into the target: an amount of 100 in code 2
                // with rate 7, target code 1 with rate 1, becomes 100 * 7 / 1 = 700.
                parament.setJc((((BigDecimal)obj_a[0]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament1.setJc((((BigDecimal)obj_a[1]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament2.setJc((((BigDecimal)obj_a[2]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament3.setJc((((BigDecimal)obj_a[3]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament4.setJc((((BigDecimal)obj_a[4]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament5.setJc((((BigDecimal)obj_a[5]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament6.setJc((((BigDecimal)obj_a[6]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament7.setJc((((BigDecimal)obj_a[7]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament8.setJc((((BigDecimal)obj_a[8]).doubleValue())*rate[currencyFlag]/rate[flag]);
                parament9.setJc((((BigDecimal)obj_a[9]).doubleValue())*rate[currencyFlag]/rate[flag]);
            }

            } else

                {   //商机找所有公司的参数

                // Company parameters are found through the account's organization, which must
                // equal the company's company_code.
                String sql_company = " SELECT company.JC0,company.JC1,company.JC2,company.JC3,company.JC4,company.JC5,company.JC6,company.JC7,company.JC8,company.JC9,company.CURRENCY_CODE  FROM essp_sales_unitprice_company company, essp_sys_account_t sysacc  WHERE sysacc.ID=? and  sysacc.organization = company.company_code ";
            	int count = 0;
            	Vector v_opp = new Vector();
            	Object[] value_c = new Object[] {null};
            	// The opportunity's account id seeds the search; if the query fails or returns no
            	// row, value_c[0] stays null and the loop below does not run.
            	if (InvokeServlet.executeQuery(Global.appRoot, "SELECT account FROM essp_sales_opportunity WHERE id = ?", new Object[] {oppid}, v_opp) && v_opp.size() > 1)
            		value_c[0] = ((Object[]) v_opp.get(1))[0];

            	// At most three passes, starting from the opportunity's account (none if it has no
            	// account). A pass that finds no company row replaces value_c[0]
            	// with the first account id of the parent unit, and the next pass binds that id.
            	while (count < 3 && value_c[0] != null) {
	                // A false return skips both the company fill and the parent lookup for this
	                // pass, but the pass still counts.
	                if (InvokeServlet.executeQuery(Global.appRoot, sql_company, value_c, v_company)) {
	                    Object[] obj_c = new Object[((Vector) v_company.get(0)).size()];
	                    // A hit fills all ten parameters with the same conversion as above,
	                    // reading each value through toString so any numeric column type parses.
	                    if (v_company.size()>1){
	                    for (int i = 1; i < v_company.size(); i++) {
	                        obj_c = (Object[]) v_company.get(i);
	                        currencyFlag=Integer.parseInt(obj_c[10].toString());
	                        parament.setJc(Double.parseDouble( obj_c[0].toString())*rate[currencyFlag]/rate[flag]);
	                        parament1.setJc(Double.parseDouble(obj_c[1].toString())*rate[currencyFlag]/rate[flag]);
	                        parament2.setJc(Double.parseDouble(obj_c[2].toString())*rate[currencyFlag]/rate[flag]);
	                        parament3.setJc(Double.parseDouble(obj_c[3].toString())*rate[currencyFlag]/rate[flag]);
	                        parament4.setJc(Double.parseDouble(obj_c[4].toString())*rate[currencyFlag]/rate[flag]);
	                        parament5.setJc(Double.parseDouble(obj_c[5].toString())*rate[currencyFlag]/rate[flag]);
	                        parament6.setJc(Double.parseDouble(obj_c[6].toString())*rate[currencyFlag]/rate[flag]);
	                        parament7.setJc(Double.parseDouble(obj_c[7].toString())*rate[currencyFlag]/rate[flag]);
	                        parament8.setJc(Double.parseDouble(obj_c[8].toString())*rate[currencyFlag]/rate[flag]);
	                        parament9.setJc(Double.parseDouble(obj_c[9].toString())*rate[currencyFlag]/rate[flag]);
	                }
	                    } 
	                    	else 
	                    	{
			                    //没有公司参数时，改用上级单位的账户再查
			                    String sql_parent=" SELECT accid.ID FROM essp_sys_account_t sysacc ,essp_upms_unit unit ,essp_sys_account_t accid WHERE sysacc.ID=? and  sysacc.organization = unit.unit_id and accid.organization = unit.parent_id";
			                    
			                    // Finds accounts whose organization is the parent of this
			                    // account's unit; only the first such id is used, and if there is
			                    // none value_c[0] stays unchanged for the next pass.
			                    if(InvokeServlet.executeQuery(Global.appRoot, sql_parent, value_c, v_parent))
			            		{
			                    	Object[]value_a=new Object[((Vector) v_parent.get(0)).size()];
			                    	if(v_parent.size()>1){
			                    		value_c[0]=((Object[])v_parent.get(1))[0].toString();                
			                    	}
			            		}
	                    	}
	                	} 
	                // Three passes reach at most three levels: the account, its parent unit's
	                // account and that unit's parent account.
	                count++;
            	}            	
				
            }
        }
        
        // Fixed order JC0..JC9 at indexes 0..9; setBugdetParament reads them back by these
        // indexes.
        v.add(parament);
        v.add(parament1);
        v.add(parament2);
        v.add(parament3);
        v.add(parament4);
        v.add(parament5);
        v.add(parament6);
        v.add(parament7);
        v.add(parament8);
        v.add(parament9);
        // Stores the result under this id and type with ind as its currency, even when it came
        // from a company row or defaults, so the next call finds it in the first query; because
        // the stored values are already in currency ind, reloading them into the same ind converts
        // at ratio 1.
        setBugdetParament(oppid, v,typeId,ind);
        return v;
    }

    
    
    /**
     * Upserts the unit-price row for oppid and the mapped type; v is expected to hold ten
     * BudgetParament in JC order, and currencyCode is stored as that row's currency.
     */
    public static void setBugdetParament(String oppid, Vector v,String typeId,String currencyCode
                                ) throws Exception {
    	Vector accountIds = new Vector();
        double jc0 = 0;
        double jc1 = 0;
        double jc2 = 0;
        double jc3 = 0;
        double jc4 = 0;
        double jc5 = 0;
        double jc6 = 0;
        double jc7 = 0;
        double jc8 = 0;
        double jc9 = 0;
        // A null vector or one with fewer than ten entries writes zeros for all ten parameters.
        if (v != null && v.size()>=10) {
            jc0 = ( (BudgetParament) v.get(0)).getJc();
            jc1 = ( (BudgetParament) v.get(1)).getJc();
            jc2 = ( (BudgetParament) v.get(2)).getJc();
            jc3 = ( (BudgetParament) v.get(3)).getJc();
            jc4 = ( (BudgetParament) v.get(4)).getJc();
            jc5 = ( (BudgetParament) v.get(5)).getJc();
            jc6 = ( (BudgetParament) v.get(6)).getJc();
            jc7 = ( (BudgetParament) v.get(7)).getJc();
            jc8 = ( (BudgetParament) v.get(8)).getJc();
            jc9 = ( (BudgetParament) v.get(9)).getJc();
        }

        String TYPE="opp";
        if (typeId.equalsIgnoreCase("1"))
        	TYPE="account";
        else if (typeId.equalsIgnoreCase("2"))
        	TYPE="opp";
        else if (typeId.equalsIgnoreCase("3"))
            TYPE="sse";
        else if (typeId.equalsIgnoreCase("4"))
        	TYPE="project";
        //得到是更新还是增加
        String yes_no = "insert";
        // Only decides between update and insert; more than the header row means the row exists.
        String j_sql = "select CURRENCY_CODE from essp_sales_unitprice_opp where OPPORTUNITY_ACCOUNT = ? and APP_TYPE = ? ";
        Object[] value = new Object[] {oppid,TYPE};
        accountIds = SavableUtil.queryFromServer(
            Global.appRoot, j_sql, value);
        if (accountIds.size() > 1)
            yes_no = "update";




        if (yes_no.equalsIgnoreCase("update")) {
        	// The update also replaces the stored currency code, keeping it in step with the
        	// values, which are in currencyCode.
        	String sql = "update essp_sales_unitprice_opp set JC0 = ? ," +
            "JC1 = ? ," +
            "JC2 = ? ," +
            "JC3 = ? ," +
            "JC4 = ? ," +
            "JC5 = ? ," +
            "JC6 = ? ," +
            "JC7 = ? ," +
            "JC8 = ? ," +
            "JC9 = ?, "+
            "currency_code = ? " +
            "where OPPORTUNITY_ACCOUNT = ? and APP_TYPE = ? ";
            // Values follow the placeholder order: ten JC values, the currency code, then the two
            // key columns.
            Object[] values = new Object[] {
                new Double(jc0),
                new Double(jc1),
                new Double(jc2),
                new Double(jc3),
                new Double(jc4),
                new Double(jc5),
                new Double(jc6),
                new Double(jc7),
                new Double(jc8),
                new Double(jc9),
                currencyCode,
                oppid,
                TYPE};
            // A failed write is printed and not rethrown, so the method returns normally.
            try {
                SavableUtil.updateToServer(Global.appRoot, sql, values);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else {
        	// Insert column order is JC0..JC9, id, type, currency; the values array below must
        	// match it.
        	String sql = "insert into essp_sales_unitprice_opp (" +
                "JC0, " +
                "JC1, " +
                "JC2, " +
                "JC3, " +
                "JC4, " +
                "JC5, " +
                "JC6, " +
                "JC7, " +
                "JC8, " +
                "JC9, " +
                "OPPORTUNITY_ACCOUNT, " +
                "APP_TYPE, " +
                "currency_code) " +
                "values( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?, ?)";
        // Same thirteen values as the update, but with the keys before the currency code to match
        // the insert column list.
        Object[] values = new Object[] {
            new Double(jc0),
            new Double(jc1),
            new Double(jc2),
            new Double(jc3),
            new Double(jc4),
            new Double(jc5),
            new Double(jc6),
            new Double(jc7),
            new Double(jc8),
            new Double(jc9),
            oppid,
            TYPE,
            currencyCode};
        // As with the update, a failure is printed and not rethrown.
        try {
            SavableUtil.updateToServer(Global.appRoot, sql, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        }
    }


    /**
     *
     * @param accountId String
     * @return Vector
     * @throws Exception
     */
    public static Vector getLogList(String accountId,String budgetype,String appid) throws
        Exception {
        // Newest changes first, ties ordered by subject date; CHANGEDATE is formatted as text
        // because the shared reader casts it to String.
        String sql = "SELECT to_char(CHANGEDATE,'yyyy-mm-dd HH24:MI:SS') as CHANGEDATE,SUBJECTDATE,SUBJECTNAME,BUGDETHISTORY,CHANGECOST,ID FROM essp_acc_budget_log_t WHERE ACCOUNTID=? and typeid=? and appid=? order by CHANGEDATE desc, SUBJECTDATE";

        Object[] value = new Object[] {accountId,budgetype,appid};
        // Reuses the generic reader, which maps the first five selected columns.
        return getLogList(sql, value);
    }

    /**
     * The LogData of the log rows the query selects: CHANGEDATE, SUBJECTDATE, SUBJECTNAME,
     * BUGDETHISTORY, CHANGECOST.
     */
    public static Vector getLogList(String sql, Object[] value) throws Exception {
        // Raw query rows are collected in v; only the converted LogData objects are returned.
        Vector v = new Vector();
        Vector v_result = new Vector();
        // A false return from the query yields an empty vector.
        if (InvokeServlet.executeQuery(Global.appRoot, sql, value, v)) {
            Object[] obj_p = new Object[((Vector) v.get(0)).size()];
            for (int i = 1; i < v.size(); i++) {
                obj_p = (Object[]) v.get(i);
                LogData temp = new LogData();
                // The first three columns are cast to String, so the query must return them as
                // text.
                temp.setDate( (String) obj_p[0]);
                temp.setSubjectDate( (String) obj_p[1]);
                temp.setSubjectname( (String) obj_p[2]);
                // Numeric columns are parsed through toString, so a null value throws
                // NullPointerException out of the method.
                temp.setBugdethistory(Double.parseDouble( obj_p[3].toString()));
                temp.setChangecost(Double.parseDouble( obj_p[4].toString()));
                v_result.add(temp);
            }
        }
        return v_result;
    }

    /**
     *
     * @param accountId String
     * @param subjectDate String
     * @param subjectName String
     * @param changecost double
     * @param bugdethistory double
     * @throws Exception
     */
    public static void setBugdetLog(String accountId,
                                        String subjectDate,
                                        String subjectName,
                                        double changecost,
                                        double bugdethistory,String budgettye,String appid) throws
        Exception {

        // Only these seven columns are written; any other column of the log table is left to the
        // database.
        String sql = "insert into ESSP_ACC_BUDGET_LOG_T ( " +
            "ACCOUNTID, " +
            "SUBJECTDATE, " +
            "SUBJECTNAME, " +
            "CHANGECOST, " +
            "BUGDETHISTORY, " +
            "typeid, " +
            "appid) " +
"values( ?, ?, ?, ?, ?, ?, ? )";
        // changecost comes before bugdethistory to match the column list above.
        Object[] value = new Object[] {
            accountId,
            subjectDate,
            subjectName,
            new Double(changecost),
            new Double(bugdethistory),
            budgettye,
            appid};
        // A failed insert is printed and not rethrown.
        try {
            SavableUtil.updateToServer(Global.appRoot, sql, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
    
    /**
     * Per-month budget figures are upserted one by one, then a summary row for oppid and pab's app
     * id is upserted with TOTAL from pab and the summed month figures.
     */
    public static void saveBdgXml(String start, String end, AccountBudgetForP pab, String oppid, TimeSegmentForP[] allT, OpportunityBdg pdb) throws Exception {
        int monthLength = 0;
        // allT must hold at least this many segments, because month m reads allT[m-1].
        monthLength = GetMonthLength(start, end);
        OppXml pbx = new OppXml();
        TreeMap oxb = new TreeMap();
        double jc0=0;
        double jc1=0;
        double jc2=0;
        double jc3=0;
        double jc4=0;
        double jc5=0;
        double jc6=0;
        double jc7=0;
        double jc8=0;
        double jc9=0; 
        double labcost=0;
        double expenses=0;

        // Months are numbered from 1 to match the "M1".."Mn" keys pab uses; a count of 0 skips the
        // loop and the summary gets zero sums.
        for (int month = 1; month <= monthLength; month++) {
                OppXmlBean abb = new OppXmlBean();

                // The plain recalculation must precede the reads of codes 66, 43 and 63, and the
                // "2" recalculation the JC codes 2527-2536; each read reflects whichever ran last.
                pab.reCalculate();
                //每月的预算
                abb.setTotal(String.valueOf(pab.getBudget("M" + month,
                    "66")));
                //每月的其他费用
                abb.setExpenses(String.valueOf(pab.getBudget("M" + month,
                    "43")));
                //每月的非直接人工费
                abb.setNonLabCost(String.valueOf(pab.getBudget("M" +
                    month, "63")));

                // Redone every month, because the next month's first reads follow a plain
                // recalculation again.
                pab.reCalculate("2");
                //每月的基准参数
                
                abb.setJC0(String.valueOf(pab.getBudget("M" + month, "2527")));
                abb.setJC1(String.valueOf(pab.getBudget("M" + month, "2528")));
                abb.setJC2(String.valueOf(pab.getBudget("M" + month, "2529")));
                abb.setJC3(String.valueOf(pab.getBudget("M" + month, "2530")));
                abb.setJC4(String.valueOf(pab.getBudget("M" + month, "2531")));
                abb.setJC5(String.valueOf(pab.getBudget("M" + month, "2532")));
                abb.setJC6(String.valueOf(pab.getBudget("M" + month, "2533")));
                abb.setJC7(String.valueOf(pab.getBudget("M" + month, "2534")));
                abb.setJC8(String.valueOf(pab.getBudget("M" + month, "2535")));
                abb.setJC9(String.valueOf(pab.getBudget("M" + month, "2536")));
                
                // Year and month come from the matching time segment, not from the start string.
                abb.setYeaar(String.valueOf(allT[month-1].getYearno()));
                abb.setMonth(String.valueOf(allT[month-1].getmonthno()));
                abb.setOppid(oppid);
                
                
                // Each month is saved at once, keyed by oppid, pab's app id, year and month.
                saveBdgXmlList(abb,pab.getappid());

                // Integer keys keep the TreeMap, and so the XML items, in numeric month order.
                oxb.put(new Integer(month), abb);
                
               // These reads still follow reCalculate("2"), so the sums match the JC values stored
               // for each month.
               jc0+= pab.getBudget("M" + month, "2527");
               jc1+=pab.getBudget("M" + month, "2528");
               jc2+=pab.getBudget("M" + month, "2529");
               jc3+=pab.getBudget("M" + month, "2530");
               jc4+=pab.getBudget("M" + month, "2531");
               jc5+=pab.getBudget("M" + month, "2532");
               jc6+=pab.getBudget("M" + month, "2533");
               jc7+=pab.getBudget("M" + month, "2534");
               jc8+= pab.getBudget("M" + month, "2535");
               jc9+= pab.getBudget("M" + month, "2536");
               
               
               // labcost accumulates the non-labour cost of code 63, parsed back from the string
               // set above, and is stored as NONLABCOST.
               labcost+= Double.parseDouble(abb.getNonLabCost());
               expenses+= Double.parseDouble(abb.getExpenses());
        }
        
        pbx.setChoiceItems(oxb);
        pbx.setFieldName("Item");
        pbx.getXML();
        
        // Restores the plain calculation before getTotalBudget is read for the summary.
        pab.reCalculate();
        
        String yes_no1 = "insert";
        Object[] newobj = new Object[] {
            oppid,
            pab.getappid()};
        // The summary row is keyed by OPPID together with id, which holds pab's app id.
        Vector gid = SavableUtil.queryFromServer(
            Global.appRoot,
            "select oppid from essp_sales_opp_budget where OPPID = ? and id = ?",
            newobj);
        if (gid.size() > 1) {
            yes_no1 = "update";
        }
        
        
        if (yes_no1.equalsIgnoreCase("update")) {
	        String sql = "update essp_sales_opp_budget set OPPNAME = ?, " +
	            "CURRENCY = ?, " +
	            "TOTAL = ?, " +
	            "EXPENSES = ?, " +
	            "NONLABCOST = ?, " +
	            "JC0 = ?, " +
	            "JC1 = ?, " +
	            "JC2 = ?, " +
	            "JC3 = ?, " +
	            "JC4 = ?, " +
	            "JC5 = ?, " +
	            "JC6 = ?, " +
	            "JC7 = ?, " +
	            "JC8 = ?, " +
	            "JC9 = ? "+
	"where OPPID = ? and id = ?";

	        // TOTAL comes from pab, while EXPENSES, NONLABCOST and JC0..JC9 are the month sums.
	        Object[] value = new Object[] {
	            pdb.getOppName(),
	            pdb.getCurrency(),
	            new Double(pab.getTotalBudget()),
	            new Double(expenses),
	            new Double(labcost),
	            new Double(jc0),
	            new Double(jc1),
	            new Double(jc2),
	            new Double(jc3),
	            new Double(jc4),
	            new Double(jc5),
	            new Double(jc6),
	            new Double(jc7),
	            new Double(jc8),
	            new Double(jc9),
	            oppid,
	            pab.getappid()};

	        // A failed summary update is printed and not rethrown; the month rows saved above
	        // remain.
	        try {
	            SavableUtil.updateToServer(Global.appRoot, sql, value);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
        } else {
        	String sql = "insert into essp_sales_opp_budget ( " +
            "OPPID, " +
            "OPPNAME, " +
            "CURRENCY, " +
            "TOTAL, " +
            "EXPENSES, " +
            "NONLABCOST," +
            "JC0, " +
            "JC1, " +
            "JC2, " +
            "JC3, " +
            "JC4, " +
            "JC5, " +
            "JC6, " +
            "JC7, " +
            "JC8, " +
            "JC9, " +
            "id) " +
"values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
        // Value order matches the insert columns, with pab's app id going into id last.
        Object[] value = new Object[] {
            oppid,
            pdb.getOppName(),
            pdb.getCurrency(),
            new Double(pab.getTotalBudget()),
            new Double(expenses),
            new Double(labcost),
            new Double(jc0),
            new Double(jc1),
            new Double(jc2),
            new Double(jc3),
            new Double(jc4),
            new Double(jc5),
            new Double(jc6),
            new Double(jc7),
            new Double(jc8),
            new Double(jc9),
            pab.getappid()};
        // A failed insert is printed and not rethrown.
        try {
            SavableUtil.updateToServer(Global.appRoot, sql, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        }
    }
    
    /**
     * Upserts one month row keyed by oppid, budget id bid, year and month, using the string
     * figures held in abb.
     */
    public static void saveBdgXmlList(OppXmlBean abb, String bid) throws Exception {

        String yes_no = "insert";
        Object[] newobj = new Object[] {
            abb.getOppid(),
            bid,
            abb.getYeaar(),
            abb.getMonth()
            };
        // More than the header row means this month already has a row.
        Vector gid = SavableUtil.queryFromServer(
            Global.appRoot,
            "select OPPID from essp_sales_opp_bdg_dtl where OPPID = ? and BUDGETID = ? and YEAR = ? and MONTH = ? ",
            newobj);
        if (gid.size() > 1) {
            yes_no = "update";
        }
               
        if (yes_no.equalsIgnoreCase("update")) {
	        String sql = "update essp_sales_opp_bdg_dtl set TOTAL = ?, " +
            "EXPENSES = ?, " +
            "NONLABCOST = ?, " +
            "JC0 = ?, " +
            "JC1 = ?, " +
            "JC2 = ?, " +
            "JC3 = ?, " +
            "JC4 = ?, " +
            "JC5 = ?, " +
            "JC6 = ?, " +
            "JC7 = ?, " +
            "JC8 = ?, " +
            "JC9 = ? "+
"where OPPID = ? and BUDGETID = ? and YEAR = ? and MONTH = ? ";

        // Each string is parsed by new Double before the try, so a non-numeric figure throws
        // NumberFormatException to the caller.
        Object[] value = new Object[] {
            new Double(abb.getTotal()),
            new Double(abb.getExpenses()),
            new Double(abb.getNonLabCost()),
            new Double(abb.getJC0()),
            new Double(abb.getJC1()),
            new Double(abb.getJC2()),
            new Double(abb.getJC3()),
            new Double(abb.getJC4()),
            new Double(abb.getJC5()),
            new Double(abb.getJC6()),
            new Double(abb.getJC7()),
            new Double(abb.getJC8()),
            new Double(abb.getJC9()),
            abb.getOppid(),
            bid,
            abb.getYeaar(),
            abb.getMonth()};

        // Write failures, unlike parse failures, are printed and not rethrown.
        try {
            SavableUtil.updateToServer(Global.appRoot, sql, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        } else {
        	String sql = "insert into essp_sales_opp_bdg_dtl ( " +
            "OPPID, " +
            "BUDGETID, " +
            "YEAR, " +
            "MONTH, " +
            "TOTAL, " +
            "EXPENSES, " +
            "NONLABCOST," +
            "JC0, " +
            "JC1, " +
            "JC2, " +
            "JC3, " +
            "JC4, " +
            "JC5, " +
            "JC6, " +
            "JC7, " +
            "JC8, " +
            "JC9) " +
"values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
        // The four key values come first, matching the insert column list.
        Object[] value = new Object[] {
            abb.getOppid(),
            bid,
            abb.getYeaar(),
            abb.getMonth(),
            new Double(abb.getTotal()),
            new Double(abb.getExpenses()),
            new Double(abb.getNonLabCost()),
            new Double(abb.getJC0()),
            new Double(abb.getJC1()),
            new Double(abb.getJC2()),
            new Double(abb.getJC3()),
            new Double(abb.getJC4()),
            new Double(abb.getJC5()),
            new Double(abb.getJC6()),
            new Double(abb.getJC7()),
            new Double(abb.getJC8()),
            new Double(abb.getJC9())};
        // A failed insert is printed and not rethrown.
        try {
            SavableUtil.updateToServer(Global.appRoot, sql, value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        }

    }

    
}
