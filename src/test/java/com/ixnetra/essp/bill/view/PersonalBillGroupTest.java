/*
 * Drives the personal claims panel with a per-run user. The New menu handler adds a bill group at
 * row 0, the group's cells and first bill are filled, and the Submit handler stores it.
 * BillGroup.getBillGroupByUser then reads the stored groups back, and Delete followed by Save
 * removes them. A second test sets a new group's status to Waiting, starts and stops a cell edit
 * on column 6, and checks that the status is unchanged.
 */
package com.ixnetra.essp.bill.view;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.bill.Bill;
import com.ixnetra.essp.bill.BillGroup;
import com.ixnetra.essp.ebs.Account;

/** The personal claims panel of the PSP applet's Billing tab: new group, its bills, submit, read back, delete. */
public class PersonalBillGroupTest {

    @Test
    public void claimSubmittedReadBackAndDeleted() throws Exception {
        Account.SREVERURL = TestServer.url();
        // The per-run user keeps getBillGroupByUser from finding groups of earlier runs.
        String user = "TU" + System.nanoTime() % 100000000;
        PanelPersonalBillGroup panel = new PanelPersonalBillGroup();
        panel.setUserId(user);
        panel.jMenuItemNew_actionPerformed(null);
        BillGroup group = panel.tblModel.getRowBillGroup(0);
        // Column 3 holds the title and column 7 a date; the title is read back after submission.
        panel.tblModel.setValueAt("Trip", 0, 3);
        panel.tblModel.setValueAt(new Date(), 0, 7);
        // The group made by New already holds one bill, which is filled in directly.
        Bill bill = (Bill) group.getBillList().get(0);
        bill.setBrief("Flight");
        bill.setAmount(400);
        bill.setProvedAmount(400);
        bill.setAccId("TA88");
        panel.jTable1.setRowSelectionInterval(0, 0);
        panel.jMenuItemSubmit_actionPerformed(null);

        BillGroup[] back = BillGroup.getBillGroupByUser(user);
        assertEquals(1, back.length);
        assertEquals("Trip", back[0].getTitle());
        // A submitted group reads back with status Waiting and with the account id set on its
        // bill.
        assertEquals("Waiting", back[0].getStatus());
        assertEquals("TA88", back[0].getAccountId());
        assertEquals(400, ((Bill) back[0].getBillList().get(0)).getAmount(), 0.001);

        panel.setUserId(user);
        panel.jTable1.setRowSelectionInterval(0, 0);
        // Delete alone does not remove the stored group: Save must follow before the user has no
        // groups.
        panel.jMenuItemDelete_actionPerformed(null);
        panel.jMenuItemSave_actionPerformed(null);
        assertEquals(0, BillGroup.getBillGroupByUser(user).length);
    }

    @Test
    public void editingTheStatusOfASubmittedClaimKeepsItWaiting() throws Exception {
        Account.SREVERURL = TestServer.url();
        PanelPersonalBillGroup panel = new PanelPersonalBillGroup();
        panel.setUserId("TU" + System.nanoTime() % 100000000);
        panel.jMenuItemNew_actionPerformed(null);
        panel.tblModel.getRowBillGroup(0).setStatus("Waiting");
        // Editing is started and then stopped on column 6, the status cell, without typing
        // anything.
        panel.jTable1.editCellAt(0, 6);
        panel.jTable1.getCellEditor().stopCellEditing();
        assertEquals("Waiting", panel.tblModel.getRowBillGroup(0).getStatus());
    }
}
