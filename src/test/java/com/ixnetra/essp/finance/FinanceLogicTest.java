/*
 * Runs FinanceLogic for a company created in each test: the upload helper writes an HSSF workbook
 * to a temp file, fills a Parameter with year, month, company and file path, and executes it on
 * the test connection. The first test adds a department expense for D2 and imports one project row
 * from sheet D1. It then checks PROJ_PREDICT2 and PROJ_PREDICT. The second test checks that a
 * project comment with an apostrophe is stored unchanged.
 */
package com.ixnetra.essp.finance;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.essp.common.util.SQLServerDB;

/** A month's finance upload: the added department expense is stored and the workbook's department sheets are imported. */
public class FinanceLogicTest {

    @Test
    public void expenseAddedAndWorkbookImported() throws Exception {
        // The company id is C followed by up to eight digits, so it can be put into the SQL
        // literals without escaping.
        String comp = "C" + System.nanoTime() % 100000000L;
        DbAccessor dba = SQLServerDB.getDBInstance();
        Connection c = dba.getConnection();
        Statement st = c.createStatement();
        // The company's currency, USD, is the value the checks later expect in both CURR columns.
        st.executeUpdate("INSERT INTO COMP VALUES ('" + comp + "', 'Co', 'USD')");
        st.executeUpdate("INSERT INTO DEPT VALUES ('D1', '" + comp + "', 'Dept 1', 'BU')");
        st.executeUpdate("INSERT INTO DEPT VALUES ('D2', '" + comp + "', 'Dept 2', 'BU')");

        // sheet D1: one project from row 7 on (expected income 1000 at 50%, outsourcing 100, allowance 40:
        // recognized income (1000 - 100) * 50% + 40)
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("D1");
        // A second sheet named X9, matching no department inserted here, sits beside D1.
        wb.createSheet("X9");
        // Index 6 is the seventh sheet row.
        HSSFRow r = sheet.createRow(6);
        double[] v = new double[32];
        v[7] = 1000;
        v[8] = 50;
        v[13] = 100;
        v[18] = 40;
        // Columns 0 to 6 and 30 to 31 get text (the project id in column 0, the rest empty) and
        // columns 7 to 29 get numbers from v, so only columns 7, 8, 13 and 18 are non-zero.
        for (short i = 0; i < 32; i++)
            if (i < 7 || i >= 30) r.createCell(i).setCellValue(i == 0 ? "PRJ1" : "");
            else r.createCell(i).setCellValue(v[i]);
        // With canAdd set, the upload also stores the 750 expense for department D2.
        Parameter p = new Parameter();
        p.setCanAdd(true);
        p.setDEPTID_ADD("D2");
        p.setDPT_EXPENSE_ADD(750);
        upload(c, comp, wb, p);

        assertEquals(1, p.getUploadCount());
        // The added expense gets the upload's company and the company currency.
        ResultSet rs = st.executeQuery("SELECT DIV, CURR, ACTU_DPT_EXPENSE FROM PROJ_PREDICT2 WHERE COMPID = '" + comp + "'");
        rs.next();
        assertEquals("D2 USD 750.0", rs.getString(1) + " " + rs.getString(2) + " " + rs.getDouble(3));
        rs = st.executeQuery("SELECT PROJID, DIV, CURR, EST_INCOME, RECOINCOME, ACTUSUBPAY FROM PROJ_PREDICT WHERE COMPID = '" + comp + "'");
        rs.next();
        // Worked through: (1000 - 100) * 50% = 450, plus the 40 in column 18 gives 490, and that
        // same 40 is also expected as ACTUSUBPAY.
        assertEquals("PRJ1 D1 USD 1000.0 490.0 40.0", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " "
            + rs.getDouble(4) + " " + rs.getDouble(5) + " " + rs.getDouble(6));
        // Closing the accessor also ends the connection the upload used.
        dba.close();
    }

    @Test
    public void projectCommentWithQuoteImported() throws Exception {
        String comp = "C" + System.nanoTime() % 100000000L;
        DbAccessor dba = SQLServerDB.getDBInstance();
        Connection c = dba.getConnection();
        Statement st = c.createStatement();
        st.executeUpdate("INSERT INTO COMP VALUES ('" + comp + "', 'Co', 'USD')");
        st.executeUpdate("INSERT INTO DEPT VALUES ('D1', '" + comp + "', 'Dept 1', 'BU')");

        // sheet D1: one project whose comment (column 30) holds an apostrophe
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFRow r = wb.createSheet("D1").createRow(6);
        // Every numeric column is 0 and column 30 carries the quoted comment, so only the text
        // path is exercised.
        for (short i = 0; i < 32; i++)
            if (i < 7 || i >= 30) r.createCell(i).setCellValue(i == 0 ? "PRJ1" : i == 30 ? "Client's delay" : "");
            else r.createCell(i).setCellValue(0);
        // A default Parameter adds no department expense.
        upload(c, comp, wb, new Parameter());

        ResultSet rs = st.executeQuery("SELECT PROJID, COMMENT2 FROM PROJ_PREDICT WHERE COMPID = '" + comp + "'");
        // The assertion that a row exists comes first, so a missing row fails here and not on
        // getString.
        assertEquals(true, rs.next());
        assertEquals("PRJ1 Client's delay", rs.getString(1) + " " + rs.getString(2));
        dba.close();
    }

    /** Runs the November 2026 upload of the company with the workbook saved to a file. */
    private static void upload(Connection c, String comp, HSSFWorkbook wb, Parameter p) throws Exception {
        // The workbook must be on disk, since FinanceLogic is given only a file path; the file is
        // removed when the JVM exits.
        File xls = File.createTempFile("fin", ".xls");
        xls.deleteOnExit();
        FileOutputStream out = new FileOutputStream(xls);
        wb.write(out);
        out.close();
        // Year and month are passed as strings: this upload is November 2026.
        p.setPYEAR("2026");
        p.setPMONTH("11");
        p.setCOMPID(comp);
        p.setEXCEL_DIR(xls.getPath());
        FinanceLogic logic = new FinanceLogic();
        // The logic runs on the test's own connection, so its writes can be read back through the
        // same statement.
        logic.setConnection(c);
        logic.execute(p);
    }
}
