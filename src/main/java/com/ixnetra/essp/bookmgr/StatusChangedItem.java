/*
 * Records one status action on a book, such as a lend or a return, and stores it in
 * ESSP_ADMIN_BOOK_ACT_HIST_T. Two static tables drive the workflow: actionStatusMap gives the
 * status an action leads to, and statusActionsMap lists the actions allowed from each status. New
 * items are built against a book, passed to Book.addChanged and inserted by addToDb when the book
 * is saved; items read back from the server are marked as already stored.
 */
package com.ixnetra.essp.bookmgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class StatusChangedItem implements Serializable {
	public static final String ACTION_NEW = "new";
	public static final String ACTION_LEND = "lend";
	public static final String ACTION_RETURN = "return";
	public static final String ACTION_LOST = "lose";
	/**
	 * The scrap action and the scrapped status share one string.
	 */
	public static final String ACTION_SCRAP = "Disuse";
	public static final String STATUS_INSTORE = "store";
	public static final String STATUS_LOAN = "loan";
	public static final String STATUS_LOST = "lost";
	public static final String STATUS_SCRAPED = "Disuse";
	/**
	 * Action name to resulting status; both new and return lead to store.
	 */
	static HashMap actionStatusMap = new HashMap();
	/**
	 * Status to allowed next actions; a scrapped book maps to an empty list, so no action is
	 * offered.
	 */
	static HashMap statusActionsMap = new HashMap();
	private Book book;
	private String owner = "";
	private Date date = new Date();
	private String memo = "";
	private String actName = ACTION_NEW;
	private double aboutMoney;
	/**
	 * True for items built against a book and not yet inserted; addToDb clears it so a second book
	 * save does not insert the item again.
	 */
	private boolean newInst;
	private String transactor;
	private Date expectReturn;		//借出物归还时间
	static {
		// The two arrays pair by index, e.g. index 1 maps lend to loan.
		String[] actions = new String[] { ACTION_NEW, ACTION_LEND,
				ACTION_RETURN, ACTION_LOST, ACTION_SCRAP };
		String[] statuses = new String[] { STATUS_INSTORE, STATUS_LOAN,
				STATUS_INSTORE, STATUS_LOST, STATUS_SCRAPED };
		for (int i = 0; i < actions.length; i++) {
			actionStatusMap.put(actions[i], statuses[i]);
		}
		statusActionsMap.put(STATUS_INSTORE, new String[] { ACTION_LEND,
				ACTION_LOST, ACTION_SCRAP });
		statusActionsMap.put(STATUS_LOAN, new String[] { ACTION_RETURN,
				ACTION_LOST, ACTION_SCRAP });
		statusActionsMap
				.put(STATUS_LOST, new String[] { ACTION_RETURN, ACTION_NEW });
		statusActionsMap.put(STATUS_SCRAPED, new String[] {});
	}

	protected StatusChangedItem() {
	}

	public StatusChangedItem(Book book) {
		this.book = book;
		newInst = true;
	}

	/**
	 * Only inserts; an item already stored is left untouched, with no update path. book must be
	 * set, since its id fills BOOK_ID.
	 */
	public void addToDb() throws Exception {
		String serverUrl = AccountGroup.getDefServerUrl();
		String sql;
		Object[] para;
		if (newInst) {
			sql = "insert into  ESSP_ADMIN_BOOK_ACT_HIST_T" + " (  " + " BOOK_ID, ACT_OWNER, ACT_NAME, ACT_DATE, ACT_MEMO, ABOUT_MONEY, TRANSACTOR, EXPECT_RETURN" + ") values ( ?, ?, ?, ?, ?, ?, ?, ? ) ";
			para = new Object[] {book.getId(),owner,actName,date,memo,new Double(aboutMoney),transactor,expectReturn};
			SavableUtil.updateToServer(serverUrl, sql, para);
			newInst=false;
		}
	}
	/**
	 * Column 0, BOOK_ID, is skipped because the caller sets book afterwards; indexes follow the
	 * select list in getBookHistoryFromDb.
	 */
	protected StatusChangedItem(Object[] rowData) {
		owner = (String) rowData[1];
		actName = (String) rowData[2];
		date = (Date) rowData[3];
		memo = (String) rowData[4];
		aboutMoney = ((Number) rowData[5]).doubleValue();
		transactor = (String)rowData[6];
		expectReturn = (Date) rowData[7];
		newInst = false;
	}
	protected static StatusChangedItem[] getBookHistoryFromDb(String serverUrl,
			Book aBook) throws Exception {
		// No ordering clause, so items come in whatever order the server returns them.
		String sql=  "select  BOOK_ID,ACT_OWNER,ACT_NAME,ACT_DATE,ACT_MEMO,ABOUT_MONEY, TRANSACTOR, EXPECT_RETURN from ESSP_ADMIN_BOOK_ACT_HIST_T where BOOK_ID = ?";
		Object[] para = new Object[] { aBook.getId() };
		Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
		Vector vHead = (Vector) vData.get(0);
		// Row 0 is the header, so there is one item per later row.
		StatusChangedItem[] aRtn = new StatusChangedItem[vData.size() - 1];
		for (int i = 1; i < vData.size(); i++) {
			Object[] rowData = (Object[]) vData.get(i);
			StatusChangedItem aBookHist = new StatusChangedItem(rowData);
			aBookHist.book = aBook;
			aRtn[i - 1] = aBookHist;
		}
		return aRtn;
	}
	public static StatusChangedItem[] getBookHistory(Book aBook) throws Exception {
		return getBookHistoryFromDb(aBook);
	}
	public static StatusChangedItem[] getBookHistoryFromDb(Book aBook)
			throws Exception {
		return getBookHistoryFromDb(Account.SREVERURL, aBook);
	}
	
	protected void setBook(Book book) {
		this.book = book;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public double getAboutMoney() {
		return aboutMoney;
	}

	public void setAboutMoney(double aboutMoney) {
		this.aboutMoney = aboutMoney;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public Book getBook() {
		return book;
	}

	public boolean isNewInst() {
		return newInst;
	}

	/**
	 * Returns the actions allowed for the status per statusActionsMap; a status not in the table
	 * gets every action name, in HashMap key order.
	 */
	public static Object[] getStatusActions(String status) {
		// An empty array, as for the scrapped status, is returned as is; only a status absent from
		// the table falls back.
		Object[] actions = (Object[]) statusActionsMap.get(status);
		return actions != null ? actions : actionStatusMap.keySet().toArray();
	}
	public String getTransactor() {
		return transactor;
	}
	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}
	public Date getExpectReturn() {
		return expectReturn;
	}
	public void setExpectReturn(Date expectReturn) {
		this.expectReturn = expectReturn;
	}

}
