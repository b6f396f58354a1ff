/*
 * Checks the book manager against a running test server. The first test creates an account and its
 * book subject through the SQL tunnel, makes that manager the applet user and clears cached
 * subject data. It then saves a book with one lend entry whose expected return has already passed,
 * and reads it back through a new PanelBookList. The second test checks only the static lists of
 * actions for each status and needs no server.
 */
package com.ixnetra.essp.bookmgr.view;

import java.util.Date;
import java.util.Vector;

import junit.framework.TestCase;

import com.ixnetra.essp.TestServer;
import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.administrator.subject.BookSubject;
import com.ixnetra.essp.bookmgr.Book;
import com.ixnetra.essp.bookmgr.StatusChangedItem;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;

/** Books: a book lent past its return date is saved with its history and shows in the manager's default (overdue) list. */
public class PanelBookListTest extends TestCase {

    public void testOverdueLoanShowsInTheDefaultList() throws Exception {
        // Account.SREVERURL is static shared state, and the tunnel calls below pass it as their
        // target, so it must point at the test server before they run.
        Account.SREVERURL = TestServer.url();
        // The nanoTime remainder gives each run a fresh account id and manager name, such as B
        // plus up to eight digits, so rows left by earlier runs do not share this id.
        long account = System.nanoTime() % 100000000;
        String manager = "B" + account;
        SavableUtil.updateToServer(Account.SREVERURL,
            "insert into ESSP_ADMIN_ACCOUNT_VIEW_T (ACCOUNT_ID, ACCOUNT_MANAGER) values (?, ?)", new Object[] {"" + account, manager});
        SavableUtil.updateToServer(Account.SREVERURL, "insert into ESSP_ADMIN_BOOK_SUBJECT_T (ACCOUNT_ID, SUBJECT_ID, SUBJECTNAME) "
            + "values (?, ?, 'Computing')", new Object[] {"" + account, manager});
        // User and cache are set before any Book or list is created below, so the objects built
        // afterwards come after the new subject row.
        AppletSubject.setUserid(manager);
        BookSubject.flushAppData();

        Book book = new Book();
        book.setCode("C-" + manager);
        book.setSubjectId(manager);
        StatusChangedItem lend = new StatusChangedItem(book);
        lend.setActName(StatusChangedItem.ACTION_LEND);
        lend.setOwner("Bob");
        lend.setDate(new Date());
        // The expected return is now minus 86400000 ms, one day earlier, so the loan is already
        // overdue when it is saved.
        lend.setExpectReturn(new Date(System.currentTimeMillis() - 86400000L));
        book.addChanged(lend);
        Book.saveAllToServer(new Book[] {book});

        PanelBookList list = new PanelBookList();
        list.setUserId(manager);
        // setUserId fills datas, and the test expects exactly one entry: the overdue book of this
        // run's manager.
        assertEquals(1, list.datas.size());
        Book shown = (Book) list.datas.get(0);
        assertEquals(StatusChangedItem.STATUS_LOAN, shown.getStatus());
        assertEquals("Bob", shown.getLstOwnerName());
        Vector history = shown.getChangeHistory();
        // The last history element must still be the lend action added before the save.
        assertEquals(StatusChangedItem.ACTION_LEND, ((StatusChangedItem) history.lastElement()).getActName());
    }

    public void testActionsFollowTheBookStatus() {
        // a scrapped book takes no action; a book in store may be lent, lost or scrapped (its buttons)
        assertEquals(0, StatusChangedItem.getStatusActions(StatusChangedItem.STATUS_SCRAPED).length);
        assertEquals(java.util.Arrays.asList(new Object[] {StatusChangedItem.ACTION_LEND, StatusChangedItem.ACTION_LOST,
            StatusChangedItem.ACTION_SCRAP}), java.util.Arrays.asList(StatusChangedItem.getStatusActions(StatusChangedItem.STATUS_INSTORE)));
    }
}
