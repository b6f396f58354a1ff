/*
 * Drives the per-person attendance panel and its edit panel against the embedded server. The edit
 * panel's fields are set, and getData yields an AttendanceItem that is added to the person's table
 * model. The static AttendanceItem.saveAll then submits it, and the stored records are read back
 * by USERID. setUp first makes sure the Sick Leave attendance type exists in ESSP_SALES_PARAMETER,
 * inserting it only when absent, so repeated runs leave a single such row.
 */
package com.ixnetra.essp.attemgr.view;

import java.util.Date;
import java.util.Vector;

import junit.framework.TestCase;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;

/** Attendance of one person: an item added in the edit panel is submitted, then an edit of that saved item is submitted too. */
public class PanelAPerAttTest extends TestCase {

    protected void setUp() throws Exception {
        Account.SREVERURL = TestServer.url();
        // The type list is read once per run, so the type must be there before either test reads it.
        SavableUtil.updateToServer(Account.SREVERURL, "insert into ESSP_SALES_PARAMETER (ID, NAME, CONTENTS) select ?, 'Attendence', 'Sick Leave' "
            + "from dual where not exists (select 1 from ESSP_SALES_PARAMETER where NAME = 'Attendence' and CONTENTS = 'Sick Leave')",
            new Object[] {new Long(System.nanoTime() % 100000000)});
    }

    public void testAddThenEditAreSubmitted() throws Exception {
        // A per-run user code keeps the USERID query below from seeing records of earlier runs.
        String user = "P" + System.nanoTime() % 100000000;
        PanelAPerAtt person = new PanelAPerAtt();
        person.setUserId(user);
        PanelEditAttendItem edit = new PanelEditAttendItem();
        edit.setUserId(user);
        edit.jComboBoxType.setSelectedItem("Sick Leave");
        edit.compDateFrom.setValue(new Date());
        edit.compDateTo.setValue(new Date());
        edit.jSpinnerTimes.setValue(new Double(8));
        // The item built from the edit panel's fields is added to the person's table model as row
        // 0.
        person.tblModel.addItem(edit.getData());
        AttendanceItem.saveAll();

        AttendanceItem saved = person.tblModel.getRowData(0);
        // After the save, the item in row 0 has an id of ATTD followed by at least six digits.
        assertTrue(saved.getId().matches("ATTD\\d{6,}"));
        edit.setData(saved);
        edit.jSpinnerTimes.setValue(new Double(16));
        // The return value is discarded. The call carries the spinner's 16 into the saved item,
        // which the query below reads back as TIME.
        edit.getData();
        AttendanceItem.saveAll();

        Vector rows = SavableUtil.queryFromServer(Account.SREVERURL,
            "select LEAVETYPE, TIME from ESSP_ADMIN_ATTENDANCE where USERID = ?", new Object[] {user});
        // One data row, so the second submit changed the stored record and did not add another.
        assertEquals(2, rows.size());
        assertEquals("Sick Leave", ((Object[]) rows.get(1))[0]);
        assertEquals(16, ((Number) ((Object[]) rows.get(1))[1]).intValue());
    }

    public void testShiftAdjustmentWithNoAccountIsSubmitted() throws Exception {
        String user = "P" + System.nanoTime() % 100000000;
        PanelAPerAtt person = new PanelAPerAtt();
        person.setUserId(user);
        PanelEditAttendItem edit = new PanelEditAttendItem();
        edit.setUserId(user);
        // The leave type is changed and no time is set; the test checks that the item is still
        // stored with that type.
        edit.jComboBoxType.setSelectedItem("Shift-Adjustment");
        edit.compDateFrom.setValue(new Date());
        edit.compDateTo.setValue(new Date());
        person.tblModel.addItem(edit.getData());
        AttendanceItem.saveAll();

        Vector rows = SavableUtil.queryFromServer(Account.SREVERURL,
            "select LEAVETYPE from ESSP_ADMIN_ATTENDANCE where USERID = ?", new Object[] {user});
        assertEquals(2, rows.size());
        assertEquals("Shift-Adjustment", ((Object[]) rows.get(1))[0]);
    }
}
