/*
 * Records budget submissions for an account as rows of ESSP_ACC_BUDGET_HISTORY_T and later marks
 * each one accepted or rejected. getBudgetHistoryByAccId loads the latest uncommitted row and the
 * earliest and newest committed rows, and tranInstFromArray turns each row into an instance. When
 * a row is missing, tranInstFromArray builds an unsaved instance from the account's current
 * budget. saveToServer inserts or updates the row, and checkBudget, which needs the row id that
 * saveToServer assigns, writes the review result.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.essp.common.SavableUtil;

import java.util.Vector;

public class AccountBudgetHistoryForP {
	/**
	 * Status codes, stored as strings in STATUS: a new entry starts at 0, checkBudget writes 2 or
	 * -1, and the load queries treat only 2 as committed.
	 */
	public final static int CREAT_STATUS = 0;
	public final static int WAIT_STATUS = 1;
	public final static int COMMIT_STATUS = 2;
	public final static int DISCOMMIT_STATUS = -1;
	private String rowId;
    protected String accId;
    protected AccountBudgetForP budget;
    protected java.util.Date submitDate;
    protected java.util.Date commitDate;
    protected int status;
    
    /**
     * Instances are built through tranInstFromArray, which fills every field.
     */
    protected AccountBudgetHistoryForP() {
    }
    
    public void saveToServer() throws Exception {
		String commandSet = null;
        // A null rowId means the row was never stored, so an id is drawn from ESSP_EBS_SEQ and the
        // row is inserted; later calls update it.
        if (rowId == null) {
        	rowId = ((Object[]) SavableUtil.queryFromServer(AccountForP.SREVERURL,
					"select ESSP_EBS_SEQ.NEXTVAL from dual", new Object[] {}).get(1))[0].toString();
            commandSet = "insert into  ESSP_ACC_BUDGET_HISTORY_T "
            + "(ACC_ID, SUBMIT_DATE, STATUS, COMMIT_DATE, BUDGET, ID) "
            + "values (?, ?, ?, ?, ?, ?) ";
        } else {
            commandSet = "update ESSP_ACC_BUDGET_HISTORY_T set "
        		+ "ACC_ID = ?, SUBMIT_DATE = ?, STATUS = ?, COMMIT_DATE = ?, BUDGET = ? " 
            	+ "where  ID = ? ";
        }
       
        // submitDate is changed in place, so it must be non-null before saving.
        submitDate.setTime(new java.util.Date().getTime());
        
        // The order matches both statements: ID is the last insert column and also the WHERE
        // parameter of the update.
        Object[] o = new Object[] {
        		accId, submitDate, status + "", 
        		commitDate, budget.getSaveData(), rowId
        };
        int ps = SavableUtil.updateToServer(AccountForP.SREVERURL, commandSet, o);
        System.out.println("insert/update " + ps + " rows. ");
    }
    
    /**
     * Call only after the row has an id; with a null rowId the WHERE compares to NULL and updates
     * no row.
     */
    public void checkBudget(boolean checkRst) throws Exception {
        String commandSet = "update ESSP_ACC_BUDGET_HISTORY_T set "
    		+ "STATUS = ?, COMMIT_DATE = ? " 
        	+ "where  ID = ? ";
        
        // true gives status 2 and false gives -1, and the commit date becomes the current time.
        status = checkRst ? COMMIT_STATUS : DISCOMMIT_STATUS;
        commitDate = new java.sql.Timestamp(new java.util.Date().getTime());
        
        Object[] o = new Object[] {
        		status + "", commitDate, rowId
        };
        int ps = SavableUtil.updateToServer(AccountForP.SREVERURL, commandSet, o);
        System.out.println("check -- update " + ps + " rows. ");
    }
    
    public static AccountBudgetHistoryForP[] getBudgetHistoryByAccId(String accId) {
        String sql = "select t.SUBMIT_DATE, t.STATUS, " +
            "t.COMMIT_DATE, t.BUDGET, t.ID " +
            "from ESSP_ACC_BUDGET_HISTORY_T t " +
            "where ( t.ACC_ID = ? ";
        
        String committedSqlFlag1 = "status = " + COMMIT_STATUS + " and " +
        		"SUBMIT_DATE = (select min(SUBMIT_DATE) from ESSP_ACC_BUDGET_HISTORY_T " + 
        		"where ACC_ID = ? and STATUS = " + COMMIT_STATUS + ")";
        String committedSqlFlag2 = "status = " + COMMIT_STATUS + " and " +
        		"SUBMIT_DATE = (select max(SUBMIT_DATE) from ESSP_ACC_BUDGET_HISTORY_T " + 
        		"where ACC_ID = ? and STATUS = " + COMMIT_STATUS + ")";
        String uncommittedSqlFlag = "status <> " + COMMIT_STATUS + " and " +
        		"SUBMIT_DATE = (select max(SUBMIT_DATE) from ESSP_ACC_BUDGET_HISTORY_T " + 
        		"where ACC_ID = ?)";
        
        AccountBudgetHistoryForP minCommittedBudgetHistory = null;
        AccountBudgetHistoryForP newCommittedBH = null;
        AccountBudgetHistoryForP maxModBudgetHistory = null;
        
        boolean hasHistory = true;
        Vector budgetRst = null;
        
        try {
    		// The flags match the account's earliest and latest committed rows. Three
    		// placeholders, all bound to accId.
    		String fullSql = sql + "and (" + committedSqlFlag1 + " or " + committedSqlFlag2 + "))" +
    			" order by t.SUBMIT_DATE ";
    		budgetRst = SavableUtil.queryFromServer(AccountForP.SREVERURL, fullSql, 
    				new Object[] {accId, accId, accId});
	        
    		// The Vector's element 0 is not read as a row, so size 3 means two rows and size 2
    		// means one. Example: committed rows dated day 1, 5 and 9 give day 1 at index 1 and
    		// day 9 at index 2, because of the ORDER BY.
    		if (budgetRst.size() == 3) {
    			
	        	minCommittedBudgetHistory = AccountBudgetHistoryForP.tranInstFromArray((Object[]) budgetRst.get(1), accId);
	        	newCommittedBH = AccountBudgetHistoryForP.tranInstFromArray((Object[]) budgetRst.get(2), accId);
	        	
	        } else if (budgetRst.size() == 2) {
	        	
	        	// With a single committed row, the min and max subqueries match the same row, so
	        	// both committed slots share one object.
	        	minCommittedBudgetHistory = AccountBudgetHistoryForP.tranInstFromArray((Object[]) budgetRst.get(1), accId);
	        	newCommittedBH = minCommittedBudgetHistory;
	        } else {
	        	// Any other size, including no committed rows, falls back to the uncommitted
	        	// result below.
	        	hasHistory = false;
	        }
	        
        } catch (Exception e) {
        	// A failed query is printed and rethrown, so no null committed slots are returned.
        	e.printStackTrace();
        	throw new RuntimeException(e);
        }
        
        
        try {
    		String fullSql = sql + "and (" + uncommittedSqlFlag + "))" +
    			" order by t.SUBMIT_DATE ";
    		budgetRst = SavableUtil.queryFromServer(AccountForP.SREVERURL, fullSql, 
    				new Object[] {accId, accId});
	        
    		// The subquery takes the account's latest row of any status, so when that row is
    		// committed the filter excludes it and no row comes back.
    		if (budgetRst.size() == 2) {

    			maxModBudgetHistory = AccountBudgetHistoryForP.tranInstFromArray((Object[]) budgetRst.get(1), accId);
	        	
	        } else {
	        	// With no pending row, a fresh unsaved entry is built from the account, so this
	        	// slot is never null.
	        	maxModBudgetHistory = AccountBudgetHistoryForP.tranInstFromArray(null, accId);
	        }
	        
	        if (!hasHistory) {
	        	// Without committed history, all three returned slots point to the same object.
	        	minCommittedBudgetHistory = maxModBudgetHistory;
	        	newCommittedBH = maxModBudgetHistory;
	        }
	        
        } catch (Exception e) {
        	e.printStackTrace();
        	throw new RuntimeException(e);
        }
        
        // latest uncommitted, newest committed, earliest committed
        return new AccountBudgetHistoryForP[] {maxModBudgetHistory, newCommittedBH, minCommittedBudgetHistory};
    }
    
    /**
     * Array indices 0 to 4 follow the select list: SUBMIT_DATE, STATUS, COMMIT_DATE, BUDGET, ID. A
     * null array yields a new CREAT_STATUS entry with a null rowId, so saveToServer will insert
     * it.
     */
    static AccountBudgetHistoryForP tranInstFromArray(Object[] bugetSet, String accId) {
    	AccountBudgetHistoryForP budgetHistory = new AccountBudgetHistoryForP();
    	AccountForP acc = AccountForP.getAccountById(accId);
            
    	if (bugetSet != null) {
	        budgetHistory.accId = accId;
	        budgetHistory.submitDate = (java.util.Date) bugetSet[0];
	        budgetHistory.status = ((Number) bugetSet[1]).intValue(); 
	        budgetHistory.commitDate = (java.util.Date) bugetSet[2]; 
	        budgetHistory.budget = new AccountBudgetForP();
	        budgetHistory.budget.setSaveData((Object[]) bugetSet[3]);
	        budgetHistory.rowId = bugetSet[4].toString();
    	} else {
    		budgetHistory.accId = acc.getAccountId();
            budgetHistory.submitDate = new java.sql.Timestamp(new java.util.Date().getTime());
            budgetHistory.status = AccountBudgetHistoryForP.CREAT_STATUS;
            budgetHistory.commitDate = null;
            // The budget is the object returned by the account's getBudget.
            budgetHistory.budget = acc.getBudget();
            budgetHistory.rowId = null;
    	}
        
        // In both branches the budget takes the account's currency.
        budgetHistory.budget.setCurrencyId(acc.getCurrency());
    	
    	return budgetHistory;
    }

	public String getAccId() {
		return accId;
	}

	public AccountBudgetForP getBudget() {
		return budget;
	}

	public java.util.Date getCommitDate() {
		return commitDate;
	}

	public int getStatus() {
		return status;
	}

	public java.util.Date getSubmitDate() {
		return submitDate;
	}

	public void setAccId(String accId) {
		this.accId = accId;
	}

	public void setBudget(AccountBudgetForP budget) {
		this.budget = budget;
	}

	public void setCommitDate(java.util.Date commitDate) {
		this.commitDate = commitDate;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubmitDate(java.util.Date submitDate) {
		this.submitDate = submitDate;
	}
    
    
}
