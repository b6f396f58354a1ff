/*
 * Drives the property manager's panels against a running test server and checks the stored rows
 * with SQL through value. Each test points Account.SREVERURL at TestServer.url() and puts a new
 * Property into the shared buffer. Properties reach the server through Property.saveAllToServer.
 * Each test then acts through list, content, detail-tab or form panels. A panel action reaches the
 * database only once a save call follows it, so each action is followed by a save before its
 * check.
 */
package com.ixnetra.essp.propmgr.view;

import static org.junit.Assert.assertEquals;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.administrator.subject.AppWealSubject;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.propmgr.MaterielItem;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.PropertyItem;
import com.ixnetra.essp.propmgr.StatusChangedItem;

/** The property manager's list, search, contents and save, as its screens drive them. */
public class PropertyMgrTest {

    /**
     * Runs a one-parameter query on the server and returns the first column of the first result
     * row, read at index 1 of the returned Vector; a query that finds nothing leaves no index 1,
     * so get(1) throws.
     */
    private static Object value(String sql, Object id) throws Exception {
        Vector v = SavableUtil.queryFromServer(Account.SREVERURL, sql, new Object[] {id});
        return ((Object[]) v.get(1))[0];
    }

    @Test
    public void propertySearchedLockedItsContentRemovedToThePoolThenDeleted() throws Exception {
        Account.SREVERURL = TestServer.url();
        // the user's account and its subject, which the search is limited to
        String acc = "" + System.nanoTime() % 100000000;
        SavableUtil.updateToServer(Account.SREVERURL,
            "insert into ESSP_ADMIN_ACCOUNT_VIEW_T (ACCOUNT_ID, ACCOUNT_MANAGER) values (?, ?)", new Object[] {acc, "T" + acc});
        SavableUtil.updateToServer(Account.SREVERURL,
            "insert into ESSP_ADMIN_COMPUTER_SUBJECT_T (ACCOUNT_ID, SUBJECT_ID, SUBJECT_NAME) values (?, ?, ?)",
            new Object[] {acc, "TS" + acc, "Laptops"});
        // The user id equals the ACCOUNT_MANAGER inserted above, which ties the session to account
        // acc and its single subject.
        AppWealSubject.setUserid("T" + acc);

        // Add, with an original content and its "New" history, then Save
        Property p = new Property();
        p.setName("Test laptop");
        p.setCode("LT-" + p.getId());
        p.setSubjectId("TS" + acc);
        StatusChangedItem created = new StatusChangedItem(p);
        created.setActName("New");
        created.setOwner("Tester");
        created.setDate(new Date());
        p.addChanged(created);
        PropertyItem memory = new PropertyItem(p);
        memory.setCode("MEM-" + p.getId());
        p.addItem(memory);
        // The property is keyed in the shared buffer by its own id before saveAllToServer runs;
        // the search below then finds the saved row by name.
        Property.getPropertyBuf().put(p.getId(), p);
        Property.saveAllToServer();

        PanelPropertyList list = new PanelPropertyList();
        PanelNewSearch search = new PanelNewSearch();
        search.jTextFieldName.setText("Test laptop");
        // getCondition returns a two-element array, a where clause and a Vector of its parameters,
        // which setShowByCondition takes as an Object[].
        Object[] cond = search.getCondition();
        list.setShowByCondition((String) cond[0], ((Vector) cond[1]).toArray());
        // Only one match is expected, since the search is limited to the fresh account's subject
        // and this property is the only one in it.
        assertEquals(1, list.realTblModel.getRowCount());
        Property back = list.realTblModel.getRowData(0);
        // No status was set on p, yet it reads back as "Store".
        assertEquals("Store", back.getStatus());
        assertEquals(1, back.getItemList().size());

        // Remove the content to the free-parts pool
        PanelPropertyItem contents = new PanelPropertyItem();
        contents.setProperty(back);
        // The move action works on the selected content row; the handler is called directly with a
        // null event.
        contents.jTable1.setRowSelectionInterval(0, 0);
        contents.jMenuItemMoveItem_actionPerformed(null);
        Property.saveAllToServer();
        // The moved part goes into the free-item buffer, which has a save of its own apart from
        // Property.saveAllToServer.
        MaterielItem.saveFreeItemBuf();
        assertEquals("Removed", value("select STATE from ESSP_ADMIN_COMPUTER_ITEM_T where COMPUTER_ID = ?", p.getId()));
        // In the pool the part's COMPUTER_ID reads "0", no longer the property's id.
        assertEquals("0", value("select COMPUTER_ID from ESSP_ADMIN_MATERIEL_T where ITEM_CODE = ?", memory.getCode()));

        list.jTable1.setRowSelectionInterval(0, 0);
        list.jMenuItemLock_actionPerformed(null);
        Property.saveAllToServer();
        // Locking stores LOCK_FLAG as "1" once saved.
        assertEquals("1", value("select LOCK_FLAG from ESSP_ADMIN_COMPUTER_T where COMPUTER_ID = ?", p.getId()));
        // Delete acts on the still-selected row; the property row stays in the table with STATE
        // "Removed".
        list.jMenuItemDelete_actionPerformed(null);
        Property.saveAllToServer();
        assertEquals("Removed", value("select STATE from ESSP_ADMIN_COMPUTER_T where COMPUTER_ID = ?", p.getId()));
    }

    @Test
    public void maintenanceRecordAddedThroughTheDetailPanesFourthTab() throws Exception {
        Account.SREVERURL = TestServer.url();
        Property p = new Property();
        p.setName("Test printer");
        Property.getPropertyBuf().put(p.getId(), p);
        Property.saveAllToServer();

        PanelPropertyMgrMain main = new PanelPropertyMgrMain();
        main.jPanelPropertyList.setShowByCondition("COMPUTER_ID = ?", new Object[] {p.getId()});
        main.jTableMain.setRowSelectionInterval(0, 0);
        // Selecting row 0 loads the property into the detail tabs; the tab at index 3 holds the
        // maintenance panel.
        PanelPropertyMaintains maintains = (PanelPropertyMaintains) main.jTabbedPaneDetail.getComponentAt(3);
        // what the tab's "Maintain / Complete" dialog returns, then its Save
        PanelNewMaintain form = new PanelNewMaintain(maintains.property);
        form.jTextFieldReason.setText("Paper jam");
        // The form's data is added to the property as the dialog's result would be, and the Save
        // handler then writes it.
        maintains.property.addMaintainItem(form.getData());
        maintains.jMenuItemSave_actionPerformed(null);
        assertEquals(1, maintains.jTable1.getRowCount());
        assertEquals("Paper jam", value("select REASON from ESSP_ADMIN_COMPUTER_MAINTAIN_T where COMPUTER_ID = ?", p.getId()));
    }

    @Test
    public void codeRangeOfDifferentWidthsExpandsAndGroupedKeySpecIsKept() throws Exception {
        Account.SREVERURL = TestServer.url();
        PanelPropertyGeneral general = new PanelPropertyGeneral();
        general.jTextFieldCode.setText("A1");
        general.jTextFieldEndCode.setText("A10");
        // Codes of different widths still expand in full: A1 to A10 gives 10 codes.
        assertEquals(10, general.getPropertysCode().length);
        general.jTextFieldCode.setText("A15");
        general.jTextFieldEndCode.setText("A120");
        String[] codes = general.getPropertysCode();
        // A15 to A120 gives 120 - 15 + 1 = 106 codes, and the last one is "A120" with no padding.
        assertEquals(106, codes.length);
        assertEquals("A120", codes[105]);

        PanelNewItem form = new PanelNewItem(new Property());
        form.jComboBoxType.addItem("Memory");
        // The key spec is typed in the default locale's number format, which may carry a grouping
        // separator; getData still reads 1024.
        form.jTextFieldKeySpec.setText(NumberFormat.getInstance().format(1024));
        assertEquals(1024, form.getData().getKeySpec(), 0);
    }
}
