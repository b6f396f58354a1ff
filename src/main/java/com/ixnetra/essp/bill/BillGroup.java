/*
 * BillGroup bundles an ordered list of Bill objects with a title, memo, owner and status, and
 * stores them as one ESSP_BILL_GROUP_T row whose BILL_IDS column holds the comma-separated bill
 * ids. Account, activity, date and non-closed status are read from the first bill and written to
 * every bill. saveToServer saves new or changed bills, deletes the queued removed bills, then
 * inserts or updates the group row according to newInst. Loading rebuilds each bill list from the
 * id string through Bill.getBillByIds, and the amount getters convert every bill into the account
 * currency through StdMoney.
 */
package com.ixnetra.essp.bill;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.util.Date;
import java.util.Vector;

public class BillGroup
{
	private String groupId;

	private String title;
	private String memo;
	/**
	 * Kept in order; the first element supplies the shared account, activity, date and status.
	 */
	private Vector billset = new Vector();

	/**
	 * Only "Closed" is answered from this field; other statuses are read from the first bill.
	 */
	private String status = "Created";

	private String personId;

	private transient boolean changed;
	/**
	 * Bills waiting to be removed from the server; callers add to it through getDelBillset, and
	 * both save and delete empty it.
	 */
	private transient Vector delBillset = new Vector();
	/**
	 * True for groups built by the public constructor and false for loaded ones; it chooses
	 * between insert and update in saveToServer.
	 */
	private boolean newInst;

	protected BillGroup()
	{
	}

	/**
	 * Starts with one new bill for the person and draws the group id from the same sequence as
	 * bill ids.
	 */
	public BillGroup(String personId)
	{
		this.personId = personId;

		Bill firstBill = new Bill(personId);
		billset.add(firstBill);

		groupId = getNextGroupId();
		newInst = true;
	}

	protected static String getNextGroupId()
	{
		return Bill.getNextBillId();
	}

	/**
	 * For bills with ids 7 and 9 this gives "7, 9"; an empty list gives "".
	 */
	protected String getBillIdsStr()
	{
		String sRtn = "";
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);
			if (i == 0) sRtn = sRtn + aBill.getBillId();
			else sRtn = sRtn + ", " + aBill.getBillId();
		}

		return sRtn;
	}

	/**
	 * Bills are written before the group row so that BILL_IDS names stored bills. The flags are
	 * reset only after the group write returns, so if it throws, newInst stays set and the next
	 * save inserts again.
	 */
	public void saveToServer() throws Exception
	{
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);
			if (aBill.isNewInst() || aBill.isChanged()) aBill.saveToServer();
		}

		for (int i = 0; i < delBillset.size(); i++)
		{
			Bill aBill = (Bill) delBillset.get(i);
			aBill.delFromServer();
		}
		delBillset.clear();

		String serverUrl = AccountGroup.getDefServerUrl();
		String sql;
		Object[] para;
		if (newInst)
		{

			sql = "insert into  ESSP_BILL_GROUP_T ( TITLE "
					+ "    ,BILL_IDS  "
					+ ",PERSON_ID ,MEMO, STATUS, GROUP_ID ) values ( ?, ?, ?, ?, ?, ? ) ";
			para = new Object[]
			{ title, getBillIdsStr(), personId, memo, getStatus(), groupId };

		} else
		{
			sql = "update  ESSP_BILL_GROUP_T  set TITLE = ? "
					+ ", BILL_IDS = ?, PERSON_ID = ?, MEMO  = ?, STATUS = ? where GROUP_ID = ? ";
			para = new Object[]
			{ title, getBillIdsStr(), personId, memo, getStatus(), groupId };
		}
		SavableUtil.updateToServer(serverUrl, sql, para);

		changed = false;
		newInst = false;
	}

	/**
	 * STATUS is not selected, so loaded groups keep "Created" in the field and newInst stays
	 * false, making a later save an update.
	 */
	protected static BillGroup[] getBillGroupByCondition(String condition, Object[] para)
			throws Exception
	{
		String serverUrl = AccountGroup.getDefServerUrl();
		String sql;
		if (condition == null)
		{
			sql = "select  TITLE "
					+ " , BILL_IDS  ,PERSON_ID ,MEMO, GROUP_ID  from ESSP_BILL_GROUP_T ";
			para = new Object[0];
		} else
		{
			sql = ("select  TITLE "
					+ " , BILL_IDS  ,PERSON_ID ,MEMO , GROUP_ID from ESSP_BILL_GROUP_T where ")
					.concat(condition);
		}
		Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
		Vector vHead = (Vector) vData.get(0);

		BillGroup[] aRtn = new BillGroup[vData.size() - 1];
		for (int i = 1; i < vData.size(); i++)
		{
			BillGroup aBillGroup = new BillGroup();
			Object[] rowData = (Object[]) vData.get(i);

			aBillGroup.title = (String) rowData[0];
			String billIdsStr = (String) rowData[1];
			Bill[] bills = Bill.getBillByIds(billIdsStr);
			for (int j = 0; j < bills.length; j++)
				aBillGroup.billset.add(bills[j]);

			aBillGroup.personId = (String) rowData[2];

			aBillGroup.memo = (String) rowData[3];
			aBillGroup.groupId = (String) rowData[4];

			aRtn[i - 1] = aBillGroup;
		}

		return aRtn;

	}

	/**
	 * Deletes every current and queued bill first, then the group row unless it was never stored;
	 * afterwards newInst is true, so a later save inserts again.
	 */
	public void delFromServer() throws Exception
	{
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);
			aBill.delFromServer();
		}
		for (int i = 0; i < delBillset.size(); i++)
		{
			Bill aBill = (Bill) delBillset.get(i);
			aBill.delFromServer();
		}
		delBillset.clear();

		String serverUrl = AccountGroup.getDefServerUrl();
		String sql;
		Object[] para;

		if (newInst)
		{
			return;
		}
		sql = "delete  ESSP_BILL_GROUP_T  where GROUP_ID = ? ";
		para = new Object[]
		{ groupId };

		SavableUtil.updateToServer(serverUrl, sql, para);

		changed = false;
		newInst = true;
	}

	public static BillGroup[] getBillGroupByUser(String userId) throws Exception
	{
		// Closed groups are left out.
		String condition = " PERSON_ID = ? and NOT (STATUS = 'Closed') ";
		Object[] para =
		{ userId };

		return getBillGroupByCondition(condition, para);
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		changed = true;
		this.title = title;
	}

	public String getAccountId()
	{
		if (billset.size() == 0) return null;

		Bill aBill = (Bill) billset.firstElement();

		return aBill.getAccId();
	}

	public void setAccountId(String accountId)
	{
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);

			aBill.setAccId(accountId);
		}
	}

	public String getActivityId()
	{
		if (billset.size() == 0) return null;

		Bill aBill = (Bill) billset.firstElement();

		return aBill.getActivityId();
	}

	public void setActivityId(String activityId)
	{
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);

			aBill.setActivityId(activityId);
		}
	}

	/**
	 * 按账户币种（无账户时用默认币种）进行的求和运算
	 */
	public double getAmount()
	{
		double dRtn = 0;
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);

			// Each amount is first reduced to the standard currency, then converted to the target.
			// For example, 100 at rate 2 gives 50 standard, and at a target rate of 4 that becomes
			// 200.
			StdMoney stdMoney = new StdMoney(aBill.getCurrency(), aBill.getAmount());
			String accId = getAccountId();
			String moneyType;
			if (accId != null)
			{
				Account acc = Account.getAccountById(accId);
				// An account id with no matching Account falls back to the standard currency id.
				if (acc != null) moneyType = acc.getCurrency();
				else moneyType = StdMoney.getStdMoneyId();
			} else moneyType = StdMoney.getStdMoneyId();
			dRtn += stdMoney.toMoney(moneyType);

		}
		return dRtn;
	}

	/**
	 * 按账户币种（无账户时用默认币种）进行的累加
	 */
	public double getProvedAmount()
	{
		double dRtn = 0;
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);

			// Uses the same conversion path as getAmount, applied to each bill's proved amount.
			StdMoney stdMoney = new StdMoney(aBill.getCurrency(), aBill.getProvedAmount());
			String accId = getAccountId();
			String moneyType;
			if (accId != null)
			{
				Account acc = Account.getAccountById(accId);
				if (acc != null) moneyType = acc.getCurrency();
				else moneyType = StdMoney.getStdMoneyId();
			} else moneyType = StdMoney.getStdMoneyId();
			dRtn += stdMoney.toMoney(moneyType);
		}
		return dRtn;
	}

	public boolean isNewInst()
	{
		return newInst;
	}

	public boolean isChanged()
	{
		return changed;
	}

	public void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	public String getMemo()
	{
		return memo;
	}

	public void setMemo(String memo)
	{
		changed = true;
		this.memo = memo;
	}

	public Vector getBillList()
	{
		// Returns the live vector, not a copy, so changes made by the caller alter the group.
		return this.billset;
	}

	public boolean isAudited()
	{
		// With no bills and a status other than "Closed", getStatus returns null and this call
		// throws NullPointerException.
		return getStatus().equals("Accepted");
	}

	public String getStatus()
	{
		if (status.equals("Closed")) return status;
		if (billset.size() == 0) return null;
		Bill aBill = (Bill) billset.firstElement();
		return aBill.getStatus();
	}

	public void setStatus(String status)
	{
		// changed is set only when the new value differs from the group field.
		if (!status.equals(this.status))
		{
			changed = true;
		}
		this.status = status;
		// "Closed" is recorded on the group alone; every other status is also pushed down to each
		// bill.
		if (status.equals("Closed"))
		{
			return;
		}
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);
			aBill.setStatus(status);
		}
	}

	public String getPersonId()
	{
		changed = true;
		return personId;
	}

	public void setPersonId(String personId)
	{
		this.personId = personId;
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);
			// Each bill's user id follows the group owner.
			aBill.setUserId(personId);
		}
	}

	public Date getDate()
	{
		if (billset.size() == 0) return null;
		Bill aBill = (Bill) billset.get(0);
		return aBill.getDate();
	}

	public void setDate(Date newDate)
	{
		for (int i = 0; i < billset.size(); i++)
		{
			Bill aBill = (Bill) billset.get(i);

			aBill.setDate(newDate);
		}
	}

	public String getGroupId()
	{
		return groupId;
	}

	public Vector getDelBillset()
	{
		// Returns the live queue; bills added here are deleted on the next saveToServer or
		// delFromServer.
		return delBillset;
	}
}
