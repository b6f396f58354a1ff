/*
 * StdMoney keeps an amount in the standard currency (stdAmount) together with a currency id.
 * Conversion uses a rate table loaded lazily from ESSP_BILL_EXCHANGE_T, where an amount in
 * currency X equals the standard amount times X's rate. Names, flags, descriptions and the
 * money-type list come from SystemParamters currency parameters, all built together by
 * initMoneyTypeMap on the first use of any accessor. initFromDb also picks stdMoneyId from the
 * flagged row, and saveToDb rewrites the table. Static state is shared by every instance.
 */
package com.ixnetra.essp.bill;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.SystemParamters;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * 对于含有不同币种的金额进行换算
 */
public class StdMoney implements Cloneable, Serializable
{
	/**
	 * initFromDb replaces this with the currency code of a row whose DEFAULT_FLAG is "1"; when
	 * several rows are flagged, the last one read wins.
	 */
	static String stdMoneyId = "1";

	/**
	 * Maps a currency code to its Double rate. It stays null after a failed load, so the next
	 * getExgRateTable call tries again.
	 */
	static private HashMap exgRateTable;

	static private HashMap idNameMap;
	static private HashMap idFlagMap;
	static private HashMap idDescMap;

	public static HashMap getIdDescMap()
	{
		if (idDescMap == null)
		{
			initMoneyTypeMap();
		}
		return idDescMap;
	}

	public static HashMap getIdFlagMap()
	{
		if (idFlagMap == null)
		{
			initMoneyTypeMap();

		}
		return idFlagMap;
	}

	public static HashMap getIdNameMap()
	{
		if (idNameMap == null)
		{
			initMoneyTypeMap();
		}
		return idNameMap;
	}

	private static StdMoney[] moneyTypes = null;
	private static HashMap stdMoneyMap = null;

	public static StdMoney[] getMoneyTypes()
	{

		if (moneyTypes == null) initMoneyTypeMap();
		// The array is copied, but its StdMoney elements are shared with the cached ones.
		return moneyTypes.clone();
	}

	public static HashMap getStdMoneyMap()
	{
		if (stdMoneyMap == null)
		{
			initMoneyTypeMap();
		}
		return stdMoneyMap;
	}

	/**
	 * Rebuilds all five maps and the array in one pass so they stay consistent. Each cached
	 * StdMoney has a code and a NaN amount.
	 */
	static synchronized void initMoneyTypeMap()
	{
		Vector vMoneys = SystemParamters.getCurrencyParameter();
		idNameMap = new HashMap();
		idFlagMap = new HashMap();
		idDescMap = new HashMap();

		moneyTypes = new StdMoney[vMoneys.size()];
		stdMoneyMap = new HashMap();

		for (int i = 0; i < vMoneys.size(); i++)
		{
			SystemParamters moneyPara = (SystemParamters) vMoneys.get(i);
			String moneyName = moneyPara.getParamName();
			String moneyCode = moneyPara.getParamCode();
			String moneyDesc = moneyPara.getParamDescription();
			String moneyFlag = moneyPara.getRoleField();

			idNameMap.put(moneyCode, moneyName);
			idFlagMap.put(moneyCode, moneyFlag);
			idDescMap.put(moneyCode, moneyDesc);

			moneyTypes[i] = new StdMoney(moneyCode);
			stdMoneyMap.put(moneyCode, moneyTypes[i]);

		}
	}

	public static String getMoneyFlag(String moneyId)
	{
		return (String) getIdFlagMap().get(moneyId);
	}

	public static String getMoneyName(String moneyId)
	{
		return (String) getIdNameMap().get(moneyId);
	}

	public static String getMoneyDesc(String moneyId)
	{
		return (String) getIdDescMap().get(moneyId);
	}

	/**
	 * The initializer copies stdMoneyId as it is when the object is made.
	 */
	private String moneyId = stdMoneyId;
	/**
	 * NaN marks "no amount yet", which toString checks.
	 */
	private double stdAmount = Double.NaN;

	protected StdMoney()
	{
	};

	/**
	 * 构造一个使用指定币种、尚无金额的对象
	 * 
	 * @param moneyId
	 */
	public StdMoney(String moneyId)
	{
		this();
		this.moneyId = moneyId;
	}
	/**
	 * The amount is taken as already standard, and the currency is the default id current at
	 * construction.
	 */
	public StdMoney(double amount)
	{
		this();
		this.stdAmount = amount;
	}

	/**
	 * 
	 * 构造一个新的金额
	 * 
	 * @param moneyCode
	 * @param amount
	 */
	public StdMoney(String moneyCode, double amount)
	{
		this();
		moneyId = moneyCode;
		// The amount is divided by the rate: 300 at rate 3 stores 100. A code without a rate keeps
		// the amount unchanged.
		Double rate = (Double) getExgRateTable().get(moneyCode);
		if (rate != null)
		{
			stdAmount = amount / rate.doubleValue();
		} else
		{
			stdAmount = amount;
		}
	}

	/** 把当前金额转换到传入金额的币种 */
	public double toMoney(String moneyCode)
	{
		Double rate = (Double) getExgRateTable().get(moneyCode);
		// Multiplies by the target rate: 100 standard at rate 3 gives 300.
		return stdAmount * rate.doubleValue();
	}

	public double getStdAmount()
	{
		return stdAmount;
	}

	/**
	 * 获得金额
	 * 
	 */
	public double getAmount()
	{
		return getAmount(moneyId);
	}

	/** 获得转换成指定币种后的金额 */
	public double getAmount(String moneyCode)
	{
		return toMoney(moneyCode);
	}

	public void setAmount(double amount)
	{
		// Uses the same divide-by-rate rule as the two-argument constructor.
		stdAmount = toStdMoneyAmount(moneyId, amount);
	}

	public void setStdAmount(double amount)
	{
		stdAmount = amount;
	}

	public String getMoneyId()
	{
		return moneyId;
	}

	public String getMoneyName()
	{
		return getMoneyName(moneyId);
	}

	public String getMoneyFlag()
	{
		return getMoneyFlag(moneyId);
	}

	public int compareTo(Object o)
	{
		// The difference of standard amounts is truncated toward zero, so amounts 0.4 apart
		// compare as 0.
		return (int) (this.getStdAmount() - ((StdMoney) o).getStdAmount());
	}

	public boolean equals(Object o)
	{
		if (o == null) return false;
		if (super.equals(o)) return true;
		StdMoney otherObj = (StdMoney) o;
		// Equal when the currency ids match and the standard amounts differ by at most 0.001.
		return this.getMoneyId().equals(otherObj.getMoneyId())
				&& (Math.abs(this.getStdAmount() - otherObj.getStdAmount()) <= 0.001);
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		} catch (CloneNotSupportedException ex)
		{
		}
		return null;
	}

	public String toString()
	{
		if (!Double.isNaN(stdAmount))
		{
			// Prints the flag followed by the amount in the object's own currency.
			return getMoneyFlag() + getAmount();
		} else return getMoneyName() + "(" + getMoneyFlag() + ")";

	}

	static void initFromDb() throws Exception
	{
		String serverUrl = AccountGroup.getDefServerUrl();

		String sql = "select  CURRENCY_CODE, RATE, DEFAULT_FLAG from ESSP_BILL_EXCHANGE_T  ";
		Object[] para =
		{};

		// Element 0 of the result is the header row; the rows follow from index 1.
		Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);

		Vector vHead = (Vector) vData.get(0);
		HashMap rateMap = new HashMap();

		for (int i = 1; i < vData.size(); i++)
		{
			Object[] rowData = (Object[]) vData.get(i);
			String currencyCode = (String) rowData[0];
			double rate = ((Number) rowData[1]).doubleValue();
			rateMap.put(currencyCode, new Double(rate));
			// The flag is compared as a string after concatenation, so a null column becomes
			// "null" and is not treated as the default.
			boolean isDefault = (rowData[2] + "").equals("1");
			if (isDefault)
			{
				stdMoneyId = currencyCode;
			}
		}

		// Assigned only after the loop, so readers never see a partly filled table.
		exgRateTable = rateMap;

	}

	/**
	 * Does nothing when the table was never loaded or is empty. Otherwise it deletes every row and
	 * reinserts each rate in one batch, sending the rate as a string and "1" only for stdMoneyId.
	 */
	public static void saveToDb() throws Exception
	{
		if (exgRateTable == null || exgRateTable.size() == 0)
		{
			return;
		}
		Vector vSqlParas = new Vector();

		String serverUrl = AccountGroup.getDefServerUrl();
		String sql = "delete ESSP_BILL_EXCHANGE_T  ";
		vSqlParas.add(new Object[]
		{ sql });

		sql = "insert into ESSP_BILL_EXCHANGE_T (CURRENCY_CODE, RATE, DEFAULT_FLAG ) values (?, ?, ?) ";

		Iterator iter = exgRateTable.keySet().iterator();
		while (iter.hasNext())
		{
			String currType = (String) iter.next();
			Double value = (Double) exgRateTable.get(currType);

			Object[] sqlPara =
			{ sql, currType, value + "", currType.equals(stdMoneyId) ? "1" : "" };
			vSqlParas.add(sqlPara);
		}

		SavableUtil.execBatchToServer(serverUrl, vSqlParas);
	}

	public static double toStdMoneyAmount(String moneyCode, double amount)
	{
		// A code with no rate leaves the amount as if it were already standard.
		Double rate = (Double) getExgRateTable().get(moneyCode);
		if (rate == null) return amount;
		return amount / rate.doubleValue();
	}

	public static String getStdMoneyId()
	{
		return stdMoneyId;
	}

	public static String getStdMoneyFlag()
	{
		return getMoneyFlag(stdMoneyId);
	}

	public static HashMap getExgRateTable()
	{
		// Load failures are printed and swallowed, so this can return null, and callers that call
		// get on the result then throw NullPointerException.
		if (exgRateTable == null)
		{
			try
			{
				initFromDb();
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return exgRateTable;
	}

}
