package com.ixnetra.essp.orgcoll.sales;

import client.framework.common.Global;
import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.common.SavableUtil;

import java.util.HashMap;
import java.util.Vector;

/**
 * One sales opportunity of an account (a row of ESSP_SALES_OPPORTUNITY), held like SalesIssue as a
 * map: column X is property "OPP_X" (OPP_CLOSE_DATE, OPP_SALES_STAGE, ...). The money properties
 * are StdMoney in the opportunity's currency; a property without a column is null.
 */
public class Opportunity {
    static final String COLUMNS =
            "ID, NAME, CODE, ACCOUNT, OWNER, CURRENCY, CURRENCY_B, CREATE_DATE, CLOSE_DATE, REVENUE, SALES_METHOD, SALES_STAGE";
    static final String[] MONEY = {"OPP_REVENUE", "OPP_BUDGET_CHARGE", "OPP_ACTUAL_CHARGE"};

    HashMap props = new HashMap();

    public Opportunity(Vector keyset_p, Object[] values_p) {
        for (int i = 0; i < values_p.length; i++)
            props.put("OPP_" + keyset_p.get(i), values_p[i]);
        for (int i = 0; i < MONEY.length; i++) {
            // Only numbers are wrapped; null or other values stay as they are. BUDGET_CHARGE and
            // ACTUAL_CHARGE are not in COLUMNS, so from getOppsByAccId they stay null.
            if (props.get(MONEY[i]) instanceof Number) {
                double amount = ((Number) props.get(MONEY[i])).doubleValue();
                // Revenue uses CURRENCY and both charges use CURRENCY_B; without a currency the
                // amount-only StdMoney constructor is used.
                Object currency = props.get(i == 0 ? "OPP_CURRENCY" : "OPP_CURRENCY_B");
                props.put(MONEY[i], currency == null ? new StdMoney(amount) : new StdMoney(currency.toString(), amount));
            }
        }
    }

    public Object getProp(String prop_p) {
        return props.get(prop_p);
    }

    /** The opportunities of an account, by name; none when the query fails. */
    public static Opportunity[] getOppsByAccId(String accId) {
        try {
            Vector ret = SavableUtil.queryFromServer(Global.appRoot,
                    "select " + COLUMNS + " from ESSP_SALES_OPPORTUNITY where ACCOUNT = ? order by NAME",
                    new Object[] {accId});
            Vector header = (Vector) ret.get(0);
            // Row 0 of the reply holds the column names, so a reply of n rows gives n-1
            // opportunities.
            Opportunity[] opps = new Opportunity[ret.size() - 1];
            for (int i = 1; i < ret.size(); i++)
                opps[i - 1] = new Opportunity(header, (Object[]) ret.get(i));
            return opps;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return new Opportunity[0];
        }
    }

    public String toString() {
        return props.get("OPP_NAME") == null ? "" : props.get("OPP_NAME").toString();
    }

    /** The same opportunity: equal ids. */
    public boolean equals(Object o) {
        // Ids are compared as text, so an Integer 5 and a Long 5 match. Two opportunities without
        // an id both give "null" and count as equal.
        return o instanceof Opportunity && String.valueOf(props.get("OPP_ID")).equals(String.valueOf(((Opportunity) o).props.get("OPP_ID")));
    }

    public int hashCode() {
        // Uses the same text as equals, so equal opportunities hash alike.
        return String.valueOf(props.get("OPP_ID")).hashCode();
    }
}
