/*
 * Checks that a rate typed into the exchange-rate table shows up in its inverse cell. The rate is
 * then saved through StdMoney.saveToDb and, after StdMoney.initFromDb reloads, used by StdMoney's
 * conversions. Two currencies are inserted into ESSP_EBS_PARAMETERS_T when absent; then every cell
 * of the table is read once before one cell is set.
 */
package com.ixnetra.essp.bill;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.bill.view.TableMoneyExchange;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.SystemParamters;

/** The exchange-rate editor and the conversions of StdMoney agree on the rates they store. */
public class MoneyExchangeTest {

    private static void currency(String code, String name) throws Exception {
        Vector v = SavableUtil.queryFromServer(Account.SREVERURL,
            "select CODE from ESSP_EBS_PARAMETERS_T where KIND_CODE = 'Currency' and CODE = ?", new Object[] {code});
        // A size of 1 means the query found no data row for the code, so the currency is inserted;
        // otherwise it is left alone.
        if (v.size() == 1) {
            SavableUtil.updateToServer(Account.SREVERURL,
                "insert into ESSP_EBS_PARAMETERS_T (KIND_CODE, CODE, NAME, ROLEFIELD) values ('Currency', ?, ?, '$')",
                new Object[] {code, name});
        }
    }

    private static int column(TableMoneyExchange tbl, String name) {
        // The search starts at column 1, skipping column 0. An unknown name throws
        // IllegalStateException carrying that name.
        for (int c = 1; c < tbl.getColumnCount(); c++) {
            if (tbl.getColumnName(c).equals(name)) return c;
        }
        throw new IllegalStateException(name);
    }

    @Test
    public void rateTypedInTheEditorIsSavedAndConverts() throws Exception {
        Account.SREVERURL = TestServer.url();
        currency("1", "USD");
        currency("2", "RMB");
        // Reset to null so that the parameters, including the currencies inserted above, are read
        // again.
        SystemParamters.allParams = null;
        StdMoney.initFromDb();
        TableMoneyExchange tbl = new TableMoneyExchange();
        // Each currency has a column here, and its row index is that column minus 1.
        int usd = column(tbl, "USD"), rmb = column(tbl, "RMB");
        // the table is drawn before it is edited
        for (int r = 0; r < tbl.getRowCount(); r++) {
            for (int c = 0; c < tbl.getColumnCount(); c++) tbl.getValueAt(r, c);
        }
        tbl.setValueAt("700", usd - 1, rmb); // 100 USD = 700 RMB
        // The inverse cell shows the amount of USD per 100 RMB: 100 * 100 / 700 = 14.2857, shown
        // to two decimals as 14.29.
        assertEquals("14.29", tbl.getValueAt(rmb - 1, usd));
        StdMoney.saveToDb();

        StdMoney.initFromDb();
        // After reloading, 700 RMB converts to a standard amount of 100, the USD side of the saved
        // rate, and 100 USD converts to 700 RMB.
        assertEquals(100, new StdMoney("2", 700).getStdAmount(), 1e-9);
        assertEquals(700, new StdMoney("1", 100).toMoney("2"), 1e-9);
    }
}
