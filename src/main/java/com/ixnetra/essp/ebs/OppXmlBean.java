/*
 * Holds one opportunity's budget figures as text, for OppXml.getXML to turn into one element per
 * bean with attributes Oppid, Year, Month, Total, Expenses, NonLabCost and JC0..JC9. The ten
 * labour costs live in one array that both the numbered accessors and getJC use.
 */
package com.ixnetra.essp.ebs;

/**
 * One opportunity's budget figures, as a whole or for one month (year and month set): the total,
 * expenses, non-labour cost and the labour costs JC0..JC9, in the budget's currency.
 */
public class OppXmlBean {
	private String oppid;
	private String oppName;
	private String oppAccount;
	private String total;
	private String expenses;
	private String nonLabCost;
	/**
	 * Must keep ten slots, since OppXml.getXML reads indexes 0 to 9; a slot stays null until set.
	 */
	private String[] jc = new String[10];
	/**
	 * Written by OppXml as the Year attribute.
	 */
	private String yeaar;
	private String month;
	/**
	 * Has no getter; it is read only through getCurrFlag.
	 */
	private String currency;
	/**
	 * Income is the one numeric figure, and OppXml does not write it.
	 */
	private double income;

	/** the token of the currency, as "$" */
	public String getCurrFlag() {
		// Needs setCurrency called first, or the lookup gets a null code.
		return SystemParamters.getCurrencyTokenByCurrencyCode(currency);
	}

	public String getOppid() { return oppid; }
	public void setOppid(String oppid) { this.oppid = oppid; }
	public String getOppName() { return oppName; }
	public void setOppName(String oppName) { this.oppName = oppName; }
	public String getOppAccount() { return oppAccount; }
	public void setOppAccount(String oppAccount) { this.oppAccount = oppAccount; }
	public String getTotal() { return total; }
	public void setTotal(String total) { this.total = total; }
	public String getExpenses() { return expenses; }
	public void setExpenses(String expenses) { this.expenses = expenses; }
	public String getNonLabCost() { return nonLabCost; }
	public void setNonLabCost(String nonLabCost) { this.nonLabCost = nonLabCost; }
	public String getYeaar() { return yeaar; }
	public void setYeaar(String yeaar) { this.yeaar = yeaar; }
	public String getMonth() { return month; }
	public void setMonth(String month) { this.month = month; }
	public void setCurrency(String currency) { this.currency = currency; }
	public double getIncome() { return income; }
	public void setIncome(double income) { this.income = income; }

	/**
	 * These accessors read and write the jc slots directly, so a change made through getJC's
	 * returned array shows here too.
	 */
	public String getJC0() { return jc[0]; }
	public void setJC0(String v) { jc[0] = v; }
	public String getJC1() { return jc[1]; }
	public void setJC1(String v) { jc[1] = v; }
	public String getJC2() { return jc[2]; }
	public void setJC2(String v) { jc[2] = v; }
	public String getJC3() { return jc[3]; }
	public void setJC3(String v) { jc[3] = v; }
	public String getJC4() { return jc[4]; }
	public void setJC4(String v) { jc[4] = v; }
	public String getJC5() { return jc[5]; }
	public void setJC5(String v) { jc[5] = v; }
	public String getJC6() { return jc[6]; }
	public void setJC6(String v) { jc[6] = v; }
	public String getJC7() { return jc[7]; }
	public void setJC7(String v) { jc[7] = v; }
	public String getJC8() { return jc[8]; }
	public void setJC8(String v) { jc[8] = v; }
	public String getJC9() { return jc[9]; }
	public void setJC9(String v) { jc[9] = v; }

	/** the labour costs JC0..JC9 */
	String[] getJC() { return jc; }
}
