package com.ixnetra.essp.ebs;

import com.ixnetra.essp.common.Savable;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.budget.IncomeTabModel;

import java.io.IOException;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One account (a row of ESSP_SYS_ACCOUNT_T) and the client-side cache of all accounts, reached
 * through the SQL tunnel at SREVERURL. Edited accounts wait in addedAccount, modifiedAccount and
 * deletedAccount until save().
 */
public class Account implements Serializable {

	public static String SREVERURL = "http://localhost:8080/essp";

	/** An unset date; stored as NULL. */
	public static Date DEFAULTDATE = new Date(10000);

	/**
	 * save() works through these three queues and empties them only when it succeeds.
	 */
	public static Vector addedAccount = new Vector();
	public static Vector modifiedAccount = new Vector();
	public static Vector deletedAccount = new Vector();

	/** all accounts by id */
	protected static Hashtable hashTabAllAccount = null;

	/**
	 * String.valueOf turns a null name into "null", so null names sort as that text instead of
	 * throwing.
	 */
	public static Comparator nameComparator = new Comparator() {
		public int compare(Object o1, Object o2) {
			return String.valueOf(((Account) o1).getAaccountName()).compareTo(
				String.valueOf(((Account) o2).getAaccountName()));
		}
	};

	/** the columns after ID, in the order of saveToServer() */
	static final String FIELDS = "ACCOUNT_CODE, ACCOUNT_NAME, ACCOUNT_TYPE, ORGANIZATION, MANAGER, "
		+ "DESCRIPTION, CURRENCY, STATUS, PLAN_START, PLAN_FINISH, ACTUAL_START, ACTUAL_FINISH, SHOW_FIELDS";

	/**
	 * Defaults to "", so two accounts built with new Account() are equal until their ids are set.
	 */
	private String accountId = "";
	private String accountCode = "";
	private String accountName = "";
	private String accountType = "";
	private String organization = "";
	private String manager = "";
	private String description = "";
	private String currency = "";
	private String status = "Planed";
	/**
	 * DEFAULTDATE (10000 ms after the epoch) marks an unset date: toDb writes it as NULL, toDate
	 * reads NULL back as it. Compared with equals, so any Date of that same time counts as unset.
	 */
	private Date planStart = DEFAULTDATE;
	private Date planFinish = DEFAULTDATE;
	private Date actualStart = DEFAULTDATE;
	private Date actualFinish = DEFAULTDATE;
	private String showFields = "";

	private AccountBudget budget;
	private AccountBudgetHistory[] budgetHistory;
	private Vector incomeData;
	private String incomeTotal;
	private boolean isIncomeChanged = false;

	public Account() {
	}

	/**
	 * os follows "select ID, " + FIELDS: index 0 is ID, 1 to 13 are the FIELDS columns in order.
	 */
	Account(Object[] os) {
		accountId = os[0].toString();
		accountCode = (String) os[1];
		accountName = (String) os[2];
		accountType = (String) os[3];
		organization = (String) os[4];
		manager = (String) os[5];
		description = (String) os[6];
		currency = (String) os[7];
		status = (String) os[8];
		planStart = toDate(os[9]);
		planFinish = toDate(os[10]);
		actualStart = toDate(os[11]);
		actualFinish = toDate(os[12]);
		showFields = (String) os[13];
	}

	static Date toDate(Object o) {
		return o == null ? DEFAULTDATE : (Date) o;
	}

	static Date toDb(Date d) {
		return DEFAULTDATE.equals(d) ? null : d;
	}

	/**
	 * Loads every account once; later server changes are not seen, except ids fetched through
	 * getAccountById.
	 */
	public static synchronized Hashtable getHashTabAllAccount() {
		if (hashTabAllAccount == null) {
			hashTabAllAccount = new Hashtable();
			loadAccounts("", new Object[0]);
		}
		return hashTabAllAccount;
	}

	/** Puts the accounts found into the cache; an id not yet cached is read alone. */
	static void loadAccounts(String where, Object[] params) {
		// On any error the trace is printed and the cache keeps what it had, possibly nothing.
		// hashTabAllAccount must already exist.
		try {
			Vector vct = SavableUtil.queryFromServer(SREVERURL,
				"select ID, " + FIELDS + " from ESSP_SYS_ACCOUNT_T" + where, params);
			for (int i = 1; i < vct.size(); i++) {
				Account acc = new Account((Object[]) vct.get(i));
				hashTabAllAccount.put(acc.getAccountId(), acc);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** Returns null when there is no such account. */
	public static synchronized Account getAccountById(String id) {
		Hashtable all = getHashTabAllAccount();
		// An id not found stays uncached, so every lookup of it queries the server again.
		if (!all.containsKey(id))
			loadAccounts(" where ID = ?", new Object[] {id});
		return (Account) all.get(id);
	}

	/** A new account with a new id, queued to be inserted by save(). */
	public static synchronized Account addAccount() throws Exception {
		// The sequence value is used up whether or not save() ever runs.
		Vector vData = SavableUtil.queryFromServer(SREVERURL,
			"select ESSP.ESSP_EBS_SEQ.NEXTVAL from dual", new Object[0]);
		Account acc = new Account();
		acc.setAccountId(((Object[]) vData.get(1))[0].toString());
		getHashTabAllAccount().put(acc.getAccountId(), acc);
		addedAccount.add(acc);
		return acc;
	}

	/** Writes the queued accounts (with their budgets, and incomes through IncomeTabModel) and empties the queues. */
	public static synchronized void save() throws Exception {
		// An account leaves addedAccount only after its insert succeeds; if one throws, it and the
		// later ones stay queued while earlier ones are already in modifiedAccount.
		while (!addedAccount.isEmpty()) {
			((Account) addedAccount.get(0)).saveToServer("insert into ESSP_SYS_ACCOUNT_T (" + FIELDS
				+ ", ID) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			// an inserted account is updated from now on, and its incomes are saved with the modified ones
			modifiedAccount.add(addedAccount.remove(0));
		}
		// Runs after the inserts, so accounts just inserted are updated once more here.
		for (int i = 0; i < modifiedAccount.size(); i++)
			((Account) modifiedAccount.get(i)).saveToServer("update ESSP_SYS_ACCOUNT_T set ACCOUNT_CODE = ?, "
				+ "ACCOUNT_NAME = ?, ACCOUNT_TYPE = ?, ORGANIZATION = ?, MANAGER = ?, DESCRIPTION = ?, CURRENCY = ?, "
				+ "STATUS = ?, PLAN_START = ?, PLAN_FINISH = ?, ACTUAL_START = ?, ACTUAL_FINISH = ?, SHOW_FIELDS = ? "
				+ "where ID = ?");
		// Deletes run after updates; an account in both queues is updated first, then deleted.
		for (int i = 0; i < deletedAccount.size(); i++) {
			Account acc = (Account) deletedAccount.get(i);
			MySqlExec("delete from ESSP_SYS_ACCOUNT_T where ID = ?", new Object[] {acc.getAccountId()});
			getHashTabAllAccount().remove(acc.getAccountId());
		}
		// Incomes are saved after all account rows are written.
		IncomeTabModel.save();
		// Reached only when every step above succeeded; after an exception the queues are kept for
		// another save().
		addedAccount.clear();
		modifiedAccount.clear();
		deletedAccount.clear();
	}

	void saveToServer(String sql) throws Exception {
		// Values follow FIELDS and end with the id, which fits both the insert (FIELDS, ID) and
		// the update (where ID = ?).
		MySqlExec(sql, new Object[] {accountCode, accountName, accountType, organization, manager,
			description, currency, status, toDb(planStart), toDb(planFinish), toDb(actualStart),
			toDb(actualFinish), showFields, accountId});
		// The budget is written only when it was loaded or set, so an untouched BUDGET column is
		// left as it is.
		if (budget != null)
			saveBudget(null);
	}

	/** Runs one update through the tunnel: "true", or the server's message thrown. */
	public static String MySqlExec(String sql, Object[] params) throws Exception {
		// Always "true" on success; any failure is thrown.
		SavableUtil.updateToServer(SREVERURL, sql, params);
		return "true";
	}

	public static Vector getAllDataFromServer(String url, String sql, String oneParam) throws IOException {
		try {
			return SavableUtil.queryFromServer(url, sql, new Object[] {oneParam});
		}
		catch (Exception e) {
			// Any failure reaches the caller as an IOException carrying the original text.
			throw new IOException("Ex:" + e);
		}
	}

	/** Each element is Object[]{unit id, unit name}. */
	public static Vector getOrgnameId() {
		// Stays empty when the query fails.
		Vector vRtn = new Vector();
		try {
			Vector vct = SavableUtil.queryFromServer(SREVERURL,
				"select UNIT_ID, NAME from ESSP_UPMS_UNIT order by NAME", new Object[0]);
			for (int i = 1; i < vct.size(); i++) {
				Object[] os = (Object[]) vct.get(i);
				vRtn.add(new Object[] {String.valueOf(os[0]), (String) os[1]});
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return vRtn;
	}

	public static String getOrgNameById(Vector orgNameIds, String id) {
		return findOrg(orgNameIds, 0, id);
	}

	public static String getOrgIdByName(Vector orgNameIds, String name) {
		return findOrg(orgNameIds, 1, name);
	}

	/** The other half of the first pair whose half at index equals value; null if none. */
	static String findOrg(Vector orgNameIds, int index, String value) {
		// Index 0 searches ids and returns the name; index 1 searches names and returns the id.
		// value must not be null. Among equal names the first in NAME order wins.
		for (int i = 0; i < orgNameIds.size(); i++) {
			Object[] nameId = (Object[]) orgNameIds.get(i);
			if (value.equals(nameId[index]))
				return (String) nameId[1 - index];
		}
		return null;
	}

	public static String getmanagerNameByManagerCode(String hrCode) {
		HumanResource hr = HumanResource.getPersonsById(hrCode);
		return hr == null ? "" : hr.getName();
	}

	/** "Name,Role,Start Time" gives {"Name", "Role", "Start Time"}. */
	public static Object[] toShowFieldArray(String showFields) {
		// split drops trailing empty strings and does not trim: "a, b," gives {"a", " b"}; ""
		// gives {""}.
		return showFields.split(",");
	}

	public static String toShowFieldString(String[] fields) {
		// No escaping: a field containing a comma comes back as two fields.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < fields.length; i++)
			sb.append(i == 0 ? "" : ",").append(fields[i]);
		return sb.toString();
	}

	public void setSREVERURL(String SREVERURL1) {
		// Sets the static URL, so it changes the server for every Account.
		SREVERURL = SREVERURL1;
	}

	/** Queues the account for save() when it is in no queue yet. */
	public void setChanged(boolean changed) {
		// setChanged(false) does nothing and never takes an account out of a queue. contains
		// compares by id.
		if (changed && !addedAccount.contains(this) && !modifiedAccount.contains(this))
			modifiedAccount.add(this);
	}

	public AccountBudget getBudget() {
		// Loaded once; on a load error the trace is printed and the fresh empty budget is kept.
		if (budget == null) {
			budget = new AccountBudget();
			loadBudget(SREVERURL, accountId, budget);
		}
		return budget;
	}

	public synchronized void saveBudget(AccountBudget budget1) throws Exception {
		if (budget1 != null)
			budget = budget1;
		// Writes at once, not through the save() queues; saveBudget(null) rewrites the current
		// budget.
		storeBudget(SREVERURL, accountId, budget);
	}

	/** Fills the budget from the account's BUDGET column (which AccountForP shares). */
	static void loadBudget(String url, String accId, Savable budget) {
		try {
			Vector vct = SavableUtil.queryFromServer(url,
				"select BUDGET from ESSP_SYS_ACCOUNT_T where ID = ?", new Object[] {accId});
			// More than one row means the account was found; the BUDGET value is an Object[].
			if (vct.size() > 1)
				budget.setSaveData((Object[]) ((Object[]) vct.get(1))[0]);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	static void storeBudget(String url, String accId, Savable budget) throws Exception {
		SavableUtil.updateToServer(url, "update ESSP_SYS_ACCOUNT_T set BUDGET = ? where ID = ?",
			new Object[] {budget.getSaveData(), accId});
	}

	/** {actual (not yet committed), current (last committed), base line (first committed)} */
	AccountBudgetHistory[] getBudgetHistory() {
		// Loaded once per Account and not refreshed.
		if (budgetHistory == null)
			budgetHistory = AccountBudgetHistory.getBudgetHistoryByAccId(accountId);
		return budgetHistory;
	}

	public AccountBudgetHistory getInfactBudget() {
		return getBudgetHistory()[0];
	}

	public AccountBudgetHistory getCurrBudget() {
		return getBudgetHistory()[1];
	}

	public AccountBudgetHistory getBaseBudget() {
		return getBudgetHistory()[2];
	}

	public Hashtable getPersons() {
		return AccountPerson.getPersonsByAccountId(accountId);
	}

	/** Row 0 is the header, then the rows of ESSP_SYS_ACCOUNT_INCOME_T. */
	public Vector getIncomeData() {
		if (incomeData == null) {
			try {
				incomeData = IncomeTabModel.getIncomeDataFromServer(accountId);
			}
			catch (Exception ex) {
				ex.printStackTrace();
				// The empty result is not cached, so the next call tries the server again.
				return new Vector();
			}
		}
		return incomeData;
	}

	public void setIncomeData(Vector incomeData) {
		this.incomeData = incomeData;
	}

	/** The sum of all incomes, unless the income table has set it. */
	public String getIncomeTotal() {
		// Once set, the total is not recomputed; setting it to null goes back to the sum.
		return incomeTotal != null ? incomeTotal : sumIncome(null);
	}

	public void setIncomeTotal(String incomeTotal) {
		this.incomeTotal = incomeTotal;
	}

	public String getIncomeContractedTotal() {
		return sumIncome("Contracted"); // IncomePanel.STATUS_CONTRACTED
	}

	/** Sums the amounts (ACCOUNTS, index 2) of the income rows of the type (TYPE, index 5); null for all. */
	String sumIncome(String type) {
		Vector vData = getIncomeData();
		double sum = 0;
		for (int i = 1; i < vData.size(); i++) {
			Object[] row = (Object[]) vData.get(i);
			// Rows with a null or empty amount are skipped; the loop skips the header row 0.
			if (row[2] != null && !"".equals(row[2]) && (type == null || type.equals(row[5])))
				sum += Double.parseDouble(row[2].toString());
		}
		// Double text: amounts "100" and "50.5" give "150.5"; no rows give "0.0".
		return sum + "";
	}

	public boolean getIsIncomeChanged() {
		return isIncomeChanged;
	}

	public void setIsIncomeChanged(boolean isIncomeChanged) {
		this.isIncomeChanged = isIncomeChanged;
	}

	/** Accounts are the same when their ids are (the queues rely on Vector.contains). */
	public boolean equals(Object obj) {
		// hashCode uses the same id.
		return obj instanceof Account && accountId.equals(((Account) obj).accountId);
	}

	public int hashCode() {
		return accountId.hashCode();
	}

	public String toString() {
		return accountName;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getAaccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getOrganization() {
		return organization;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getPlanStart() {
		return planStart;
	}

	public void setPlanStart(Date planStart) {
		this.planStart = planStart;
	}

	public Date getPlanFinish() {
		return planFinish;
	}

	public void setPlanFinish(Date planFinish) {
		this.planFinish = planFinish;
	}

	public Date getActualStart() {
		return actualStart;
	}

	public void setActualStart(Date actualStart) {
		this.actualStart = actualStart;
	}

	public Date getActualFinish() {
		return actualFinish;
	}

	public void setActualFinish(Date actualFinish) {
		this.actualFinish = actualFinish;
	}

	public String getShowFields() {
		return showFields;
	}

	public void setShowFields(String showFields) {
		this.showFields = showFields;
	}
}
