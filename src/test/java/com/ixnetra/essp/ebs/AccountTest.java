/*
 * Checks Account reads and writes over the SQL tunnel. Before each test, the server URL is set and
 * the static hashTabAllAccount cache is cleared, so lookups start from the database. Tests insert
 * rows with per-run ids, read them by id, and save new and changed accounts through the static
 * save. The addedAccount and modifiedAccount queues that save works from are static and shared by
 * every instance.
 */
package com.ixnetra.essp.ebs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.common.SavableUtil;

/** Accounts read and written through the SQL tunnel of the running webapp. */
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        Account.SREVERURL = TestServer.url();
        // Nulling the static cache makes the next lookup load from the server instead of reusing
        // what an earlier test loaded.
        Account.hashTabAllAccount = null;
    }

    private static String insertRow(String name) throws Exception {
        // A nanoTime remainder gives up to nine digits after A, so separate runs insert distinct
        // ids.
        String id = "A" + System.nanoTime() % 1000000000;
        SavableUtil.updateToServer(Account.SREVERURL,
            "insert into ESSP_SYS_ACCOUNT_T (ID, ACCOUNT_CODE, ACCOUNT_NAME, STATUS, PLAN_START) values (?, ?, ?, ?, ?)",
            new Object[] {id, "C-" + id, name, "Approved", new Date(1100000000000L)});
        return id;
    }

    @Test
    public void accountByIdComesFromTheDatabase() throws Exception {
        String id = insertRow("Alpha");
        Account acc = Account.getAccountById(id);
        assertEquals("Alpha", acc.getAaccountName());
        assertEquals("C-" + id, acc.getAccountCode());
        assertEquals("Approved", acc.getStatus());
        assertEquals(1100000000000L, acc.getPlanStart().getTime());
        // an unset date reads as the DEFAULTDATE marker
        assertEquals(Account.DEFAULTDATE, acc.getPlanFinish());
        // The looked-up account must be the very object the cache table holds under its id.
        assertSame(acc, Account.getHashTabAllAccount().get(id));
        assertNull(Account.getAccountById("no such id"));
    }

    @Test
    public void accountAddedAfterTheCacheWasFilledIsFound() throws Exception {
        // Filling the cache first means the row inserted next is not in it; the test expects a
        // lookup to find it anyway.
        Account.getHashTabAllAccount();
        String id = insertRow("Late");
        assertEquals("Late", Account.getAccountById(id).getAaccountName());
    }

    @Test
    public void savedNewAndModifiedAccountsReadBack() throws Exception {
        Account acc = Account.addAccount();
        acc.setAccountName("New one");
        acc.setActualStart(new Date(1200000000000L));
        // The array is stored as one string and read back with toShowFieldArray, which must return
        // the same two names in order.
        acc.setShowFields(Account.toShowFieldString(new String[] {"Name", "Start Time"}));
        acc.getBudget().setBudget("2024-1", "43", 5);
        Vector income = acc.getIncomeData();
        income.add(new Object[] {"1", "first", "10", "2024-01-05", "", "Contracted", "", "10"});
        income.add(new Object[] {"2", "second", "5", "2024-02-05", "", "Potential", "", "15"});
        // The income Vector was edited in place, so the change flag is set by hand after the
        // edits.
        acc.setIsIncomeChanged(true);
        Account.save();
        // After save, the static queue of added accounts must be empty.
        assertTrue(Account.addedAccount.isEmpty());

        // Clearing the cache again makes the read-back come from the database rather than from the
        // object still held in memory.
        Account.hashTabAllAccount = null;
        Account back = Account.getAccountById(acc.getAccountId());
        assertEquals("New one", back.getAaccountName());
        // The status reads back as Planed although none was set on the new account.
        assertEquals("Planed", back.getStatus());
        assertEquals(1200000000000L, back.getActualStart().getTime());
        assertArrayEquals(new Object[] {"Name", "Start Time"}, Account.toShowFieldArray(back.getShowFields()));
        assertTrue(back.getBudget().getExpenseDataMap().containsKey("2024-1"));
        assertEquals(3, back.getIncomeData().size());
        assertEquals("15.0", back.getIncomeTotal());
        assertEquals("10.0", back.getIncomeContractedTotal());

        back.setAccountName("Renamed");
        // setChanged is what puts the account on modifiedAccount, and save works from that queue.
        back.setChanged(true);
        Account.save();
        Account.hashTabAllAccount = null;
        assertEquals("Renamed", Account.getAccountById(acc.getAccountId()).getAaccountName());
    }

    @Test
    public void accountsAreTheSameByIdSoTheyAreQueuedOnce() {
        Account a = new Account();
        a.setAccountId("7");
        Account sameId = new Account();
        sameId.setAccountId("7");
        Account other = new Account();
        other.setAccountId("8");
        // Equality and hash code depend on the account id alone, so two separate objects with id 7
        // match.
        assertEquals(a, sameId);
        assertEquals(a.hashCode(), sameId.hashCode());
        assertFalse(a.equals(other));

        a.setChanged(true);
        sameId.setChanged(true);
        // Both setChanged calls queue equal accounts, and the queue ends up with a single entry.
        assertEquals(1, Account.modifiedAccount.size());
        // Clearing the shared static queue keeps these two accounts out of later saves in the same
        // JVM.
        Account.modifiedAccount.clear();
    }
}
