/*
 * Drives a bare ProjectTab through getData and its insert, update and delete methods for a fresh
 * account, checking the results in dataMapSource. getData with a manager and no account lists
 * accounts. getData with an account and no manager lists customers and environment items. Every
 * check follows a fresh getData.
 */
package com.ixnetra.essp.pms.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import com.ixnetra.essp.pms.PmsTabsFixture;

/**
 * Project tab: the manager's accounts from PmsAccountServlet, and the account's customers and
 * environment items written through Account.MySqlExec and read back from the servlet.
 */
public class ProjectTabTest {

    @Test
    public void accountsCustomersAndEnvironmentsReadBack() throws Exception {
        // A manager code unique to this run makes the newly created account the only one expected
        // in the list.
        String manager = "M" + System.nanoTime() % 100000;
        String acc = PmsTabsFixture.currentAccount(manager);
        ProjectTab tab = (ProjectTab) PmsTabsFixture.bare(ProjectTab.class);
        tab.getData(manager, "");
        Vector accounts = (Vector) tab.dataMapSource.get("Account_List");
        assertEquals(1, accounts.size());
        assertEquals(acc, ((AccountData) accounts.get(0)).getAccountID());

        CustomerData c = new CustomerData();
        c.name = "Mia Chen";
        c.accountID = acc;
        // Customer and environment rows both take their ids from EnvironmentList.getNextId.
        c.ID = EnvironmentList.getNextId();
        tab.insertOneCustToDB(c);
        EnvironmentItemData e = new EnvironmentItemData();
        e.listName = "Test lab";
        e.name = "Build server";
        e.accountID = acc;
        e.id = EnvironmentList.getNextId();
        tab.insertOneEnvironToDB(e);
        tab.getData("", acc);
        Vector customers = (Vector) tab.dataMapSource.get("Customer_Model");
        assertEquals(1, customers.size());
        assertEquals("Mia Chen", ((CustomerData) customers.get(0)).name);
        // an unset Enable is stored as No
        assertEquals("No", ((CustomerData) customers.get(0)).enable);
        Vector items = (Vector) tab.dataMapSource.get("Environment_Detail");
        assertEquals(1, items.size());
        assertEquals("Test lab", ((EnvironmentItemData) items.get(0)).listName);
        assertEquals("Build server", ((EnvironmentItemData) items.get(0)).name);

        // The same object, with its id unchanged, is sent to update; only its title differs from
        // the stored row.
        c.title = "CIO";
        tab.updateOneCustToDB(c);
        tab.getData("", acc);
        assertEquals("CIO", ((CustomerData) ((Vector) tab.dataMapSource.get("Customer_Model")).get(0)).title);
        // Deleting by id and then reloading must leave both lists empty rather than absent.
        tab.deleteOneCustToDB(c.ID);
        tab.deleteOneEnvionToDB(e.id);
        tab.getData("", acc);
        assertTrue(((Vector) tab.dataMapSource.get("Customer_Model")).isEmpty());
        assertTrue(((Vector) tab.dataMapSource.get("Environment_Detail")).isEmpty());
    }
}
