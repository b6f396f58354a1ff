/*
 * Keeps the submission and approval history of an account's budget in ESSP_ACC_BUDGET_HISTORY_T,
 * reading and writing it through SavableUtil against the server at Account.SREVERURL.
 * getBudgetHistoryByAccId runs two queries for one account and turns each result row into an
 * instance with tranInstFromArray. When the latest submission is already committed, or none
 * exists, it builds a fresh draft from the account's current budget instead. A draft has no row id
 * until saveToServer inserts it under a sequence-generated ID. Later saves update that row, and
 * checkBudget records the approval outcome and commit time on it.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.essp.common.SavableUtil;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

public class AccountBudgetHistory
{
    /**
     * Values kept in the STATUS column: tranInstFromArray gives new drafts 0, and checkBudget
     * writes 2 on approval or -1 on rejection.
     */
    public static final int CREAT_STATUS = 0;
    public static final int WAIT_STATUS = 1;
    public static final int COMMIT_STATUS = 2;
    public static final int DISCOMMIT_STATUS = -1;
    /**
     * Null until saveToServer assigns a sequence value or a loaded row supplies its ID;
     * saveToServer uses it to choose between insert and update.
     */
    private String rowId;
    protected String accId;
    protected AccountBudget budget;
    protected Date submitDate;
    protected Date commitDate;
    protected int status;

    protected AccountBudgetHistory()
    {
    }

    public void saveToServer()
        throws Exception
    {
        String sql;
        // No row yet: the next ESSP_EBS_SEQ value becomes the ID. Row 0 of the query result holds
        // the column headers, so the value is read from row 1.
        if (rowId == null)
        {
            Vector vData = SavableUtil.queryFromServer(Account.SREVERURL,
                "select ESSP.ESSP_EBS_SEQ.NEXTVAL from dual", new Object[0]);
            rowId = ((Object[])vData.get(1))[0].toString();
            sql =
                "insert into  ESSP_ACC_BUDGET_HISTORY_T (ACC_ID, SUBMIT_DATE, STATUS, COMMIT_DATE, BUDGET, ID) values (?, ?, ?, ?, ?, ?) ";
        }
        else
        {
            sql =
                "update ESSP_ACC_BUDGET_HISTORY_T set ACC_ID = ?, SUBMIT_DATE = ?, STATUS = ?, COMMIT_DATE = ?, BUDGET = ? where  ID = ? ";
        }
        // Mutates the existing Date object in place, so any other holder of the same object also
        // sees the new time.
        this.submitDate.setTime((new Date()).getTime());
        // Both statements list ID last, so one parameter array serves insert and update; status is
        // sent as a String.
        Object arrPara[] =
        {accId, submitDate, "" +
            status, commitDate, budget.getSaveData(), rowId
        };
        int iCount = SavableUtil.updateToServer(
            Account.SREVERURL, sql, arrPara);
        System.out.println("insert/update " + iCount + " rows. ");
    }

    public void checkBudget(boolean pass)
        throws Exception
    {
        // Relies on rowId from an earlier saveToServer or a loaded row; it changes only STATUS and
        // COMMIT_DATE.
        String sql =
            "update ESSP_ACC_BUDGET_HISTORY_T set STATUS = ?, COMMIT_DATE = ? where  ID = ? ";
        status = pass ? COMMIT_STATUS : DISCOMMIT_STATUS;
        commitDate = new Timestamp( (new Date()).getTime());
        Object arrPara[] =
        {status + "", commitDate, rowId
        };
        int iCount = SavableUtil.updateToServer(
            Account.SREVERURL, sql, arrPara);
        System.out.println("check -- update " + iCount + " rows. ");
    }

    /**
     * Returns {current uncommitted, latest committed, first committed} budget histories.
     */
    public static AccountBudgetHistory[] getBudgetHistoryByAccId(
        String accId)
    {
        String sql = "select t.SUBMIT_DATE, t.STATUS, t.COMMIT_DATE, t.BUDGET, t.ID"
            +
            " from ESSP_ACC_BUDGET_HISTORY_T t"
            +
            " where ( t.ACC_ID = ? ";
        // The first committed submission for the account; there are three ? marks in all (the
        // outer ACC_ID plus one per subquery), matching aPara.
        String condBase = "status = "
            +
            COMMIT_STATUS
            +
            " and SUBMIT_DATE = (select min(SUBMIT_DATE) from ESSP_ACC_BUDGET_HISTORY_T where ACC_ID = ? and STATUS = "
            + COMMIT_STATUS + ")";
        String condCurr = "status = "
            +
            COMMIT_STATUS
            +
            " and SUBMIT_DATE = (select max(SUBMIT_DATE) from ESSP_ACC_BUDGET_HISTORY_T where ACC_ID = ? and STATUS = "
            + COMMIT_STATUS + ")";
        // Matches only when the newest submission of any status is not committed; if the newest
        // one is committed, this returns no row.
        String condInfact = "status <> "
            +
            COMMIT_STATUS
            +
            " and SUBMIT_DATE = (select max(SUBMIT_DATE) from ESSP_ACC_BUDGET_HISTORY_T where ACC_ID = ?)";

        AccountBudgetHistory baseBudget = null;
        AccountBudgetHistory lstBudget = null;
        AccountBudgetHistory infactBudget = null;
        boolean hasCommit = true;
        Vector queryData;
        try
        {
            String getOldSql = sql
                +
                "and ("
                +
                condBase
                +
                " or "
                +
                condCurr
                +
                "))"
                +
                " order by t.SUBMIT_DATE ";
            Object aPara[] = new Object[] {accId, accId, accId};
            queryData = SavableUtil.queryFromServer(Account.SREVERURL,
                getOldSql, aPara);
            // Results carry a header row, so size 3 means two committed rows; ordered by
            // SUBMIT_DATE, the earlier one is the base and the later one the latest.
            if (queryData.size() == 3)
            {
                baseBudget = tranInstFromArray( (Object[]) queryData.get(1),
                    accId);
                lstBudget = tranInstFromArray( (Object[]) queryData.get(2),
                    accId);
            }
            else if (queryData.size() == 2)
            {
                baseBudget = tranInstFromArray( (Object[]) queryData.get(1),
                    accId);
                lstBudget = baseBudget;
            }
            else
            {
                // Any other size, including a header alone, is treated as no commit; base and
                // latest are then filled from the uncommitted result below.
                hasCommit = false;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

        try
        {
            String getInfactSql = sql
                +
                "and ("
                +
                condInfact
                +
                "))"
                +
                " order by t.SUBMIT_DATE ";
            Object aPara[] = new Object[] {accId, accId};
            queryData = SavableUtil.queryFromServer(Account.SREVERURL,
                getInfactSql, aPara);
            if (queryData.size() == 2)
            {
                infactBudget = tranInstFromArray( (Object[]) queryData.get(1),
                    accId);
            }
            else
            {
                // No uncommitted latest row: a new draft is built from the account's current
                // budget, with a null rowId so that saving it inserts a new row.
                infactBudget = tranInstFromArray(null, accId);
            }
            if (!hasCommit)
            {
                baseBudget = infactBudget;
                lstBudget = infactBudget;
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        return new AccountBudgetHistory[] {infactBudget, lstBudget, baseBudget};
    }

    /**
     * datas follows the select order SUBMIT_DATE, STATUS, COMMIT_DATE, BUDGET, ID. The account is
     * looked up in both branches, because its currency is applied to the budget either way.
     */
    static AccountBudgetHistory tranInstFromArray(Object datas[],
                                                  String accId)
    {
        AccountBudgetHistory inst = new AccountBudgetHistory();
        Account acc = Account.getAccountById(accId);
        if (datas != null)
        {
            inst.accId = accId;
            inst.submitDate = (Date) datas[0];
            inst.status = ( (Number) datas[1]).intValue();
            inst.commitDate = (Date) datas[2];
            inst.budget = new AccountBudget();
            inst.budget.setSaveData( (Object[]) datas[3]);
            inst.rowId = datas[4].toString();
        }
        else
        {
            inst.accId = acc.getAccountId();
            inst.submitDate = new Timestamp( (new Date()).getTime());
            inst.status = CREAT_STATUS;
            inst.commitDate = null;
            inst.budget = acc.getBudget();
            inst.rowId = null;
        }
        inst.budget.setCurrencyId(acc.getCurrency());
        return inst;
    }

    public String getAccId()
    {
        return accId;
    }

    public AccountBudget getBudget()
    {
        return budget;
    }

    public Date getCommitDate()
    {
        return commitDate;
    }

    public int getStatus()
    {
        return status;
    }

    public Date getSubmitDate()
    {
        return submitDate;
    }

    public void setAccId(String accId)
    {
        this.accId = accId;
    }

    public void setBudget(AccountBudget budget)
    {
        this.budget = budget;
    }

    public void setCommitDate(Date commitDate)
    {
        this.commitDate = commitDate;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setSubmitDate(Date submitDate)
    {
        this.submitDate = submitDate;
    }
}
