package com.ixnetra.essp.ebs;

import java.util.Hashtable;

/**
 * An account seen by the budget and cost planning screens: the Account row, with its budget as
 * an AccountBudgetForP (kept in the same BUDGET column) and its history as AccountBudgetHistoryForP.
 */
public class AccountForP {

	public static String SREVERURL = "http://localhost:8080/essp";

	/** the accounts read so far, by id */
	static Hashtable allAccount = new Hashtable();

	private Account account;
	private AccountBudgetForP budget;
	private AccountBudgetHistoryForP infactBudget;

	AccountForP(Account account) {
		this.account = account;
	}

	/** Returns null when there is no such account. */
	public static synchronized AccountForP getAccountById(String id) {
		// Found accounts are kept for the life of the class. A missing id is not cached, so each
		// call for it asks Account again.
		AccountForP acc = (AccountForP) allAccount.get(id);
		if (acc == null) {
			Account account = Account.getAccountById(id);
			if (account == null)
				return null;
			acc = new AccountForP(account);
			allAccount.put(id, acc);
		}
		return acc;
	}

	public String getAccountId() {
		return account.getAccountId();
	}

	public String getCurrency() {
		return account.getCurrency();
	}

	public AccountBudgetForP getBudget() {
		// Read from the server on first use only. Later calls return the same object, edits
		// included.
		if (budget == null) {
			budget = new AccountBudgetForP();
			Account.loadBudget(SREVERURL, getAccountId(), budget);
		}
		return budget;
	}

	public synchronized void saveBudget(AccountBudgetForP budget1) throws Exception {
		// With null, the budget already held is stored again.
		if (budget1 != null)
			budget = budget1;
		Account.storeBudget(SREVERURL, getAccountId(), budget);
	}

	/** The latest budget not yet committed (element 0 of the account's budget history). */
	public AccountBudgetHistoryForP getInfactBudget() {
		if (infactBudget == null)
			infactBudget = AccountBudgetHistoryForP.getBudgetHistoryByAccId(getAccountId())[0];
		return infactBudget;
	}

	/** Queues the account for Account.save(). */
	public void setChanged(boolean changed) {
		account.setChanged(changed);
	}
}
