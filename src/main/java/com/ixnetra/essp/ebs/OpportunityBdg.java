/*
 * Represents either a sales opportunity (type "2") or a budget-break record (any other type). All
 * records of one type are cached in static collections loaded through a server query. getOppById
 * reloads that cache whenever it is empty or holds a different type, looks up the id, and falls
 * back to a fresh instance. It then stamps the type, app id and id onto the returned object, which
 * is the shared cached instance when one exists. loadBudget and saveBudget pick the table and key
 * by type, and budget history is fetched lazily and then kept.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.essp.common.SavableUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class OpportunityBdg implements Serializable {


	/**
	 * Static, so setSREVERURL on any instance changes the server used by every query and update in
	 * the class.
	 */
	public static String SREVERURL = "http://localhost:8080/essp";

	/**
	 * Shared default for planStart and planFinish, kept when a row does not supply them, as
	 * happens for non-"2" types.
	 */
	public static Date DEFAULTDATE = new Date(10000);

	/** 机会编号 */
	private String oppId = "";

	/** 机会名称 */
	private String oppName = "";

	/** 机会编号收索 */
	private String oppAccount = "";


	/** 基本预算单位 */
	private String currency = "1";

	private Date planStart = DEFAULTDATE;

	private Date planFinish = DEFAULTDATE;

	/** 客户经理 */
	private String manager = "";

	private String Account = "";

	private AccountBudgetForP budget;

	private double REVENUE=0;

	/**
	 *存放所有机会
	 **/
	protected static Hashtable hashTabAllAccount = null;

	/** 当前缓存所对应的类型 */
	private static String loadedTypeid = null;

	public static Vector allAccount = new Vector();

	/**
	 * Replaced by the row array that getDataFromServer receives; it starts empty.
	 */
	public Object[] data = new Object[0][];

	Vector vHead = new Vector();

	//"2" 为销售机会，否则为预算分解
	private String typeid="2";

	private String appid="";

	public void settypeid(String typeid1){
		typeid=typeid1;
	}

	public void setappid(String typeid1){
		appid=typeid1;
	}
	
	public String getappid(){
		return appid;
	}

	public String gettypeid(){
		return typeid;
	}

	public  OpportunityBdg(){
	}

	/**
	 * For type "2" the column order must match the select in loadAllAccount: ID, NAME, CODE,
	 * ACCOUNT, OWNER, CURRENCY_B, CREATE_DATE, CLOSE_DATE, REVENUE. Other types select only the
	 * id, so only it is set. REVENUE is parsed from its string form.
	 */
	public OpportunityBdg(Object[] os,String typeid1)
	{
		if (os!=null)
		{
			if (typeid1.equalsIgnoreCase("2")){
				this.setOpportunityid(os[0].toString());
				this.setOppName((String) os[1]);
				this.setOppAccount((String) os[2]);
				this.setAccount((String) os[3]);
				this.setManager((String) os[4]);
				this.setCurrency((String) os[5]);
				this.setPlanStart((Date) os[6]);
				this.setPlanFinish((Date) os[7]);
				this.setREVENUE(Double.parseDouble(os[8].toString()));
			}else{
				this.setOpportunityid(os[0].toString());
			}
		}
		else
			System.out.println("初始化数组为空");
	}

	public static OpportunityBdg getOppById(String oppId1,String typeid1)
	{
		// Only one type is cached at a time. For example, with type "2" loaded, a call with "1"
		// reloads the cache from essp_budget_break and replaces it.
		if (hashTabAllAccount == null || !typeid1.equalsIgnoreCase(loadedTypeid))
			loadAllAccount(typeid1);
		OpportunityBdg acc = (OpportunityBdg) hashTabAllAccount.get(oppId1);
		if (acc == null)
			acc = new OpportunityBdg();
		acc.settypeid(typeid1);
		acc.setOpportunityid(oppId1);
		return acc;
	}

	public static OpportunityBdg getOppById(String oppId1,String appId1,
            String typeid1)
	{
		if (hashTabAllAccount == null || !typeid1.equalsIgnoreCase(loadedTypeid))
			loadAllAccount(typeid1);
		OpportunityBdg acc = null;
		// Types "1" and "2" are keyed by the opportunity id, and every other type by the app id.
		if (typeid1.equalsIgnoreCase("1")){
			acc = (OpportunityBdg) hashTabAllAccount.get(oppId1);
		}else if (typeid1.equalsIgnoreCase("2")){
			acc = (OpportunityBdg) hashTabAllAccount.get(oppId1);
		}else{
			acc = (OpportunityBdg) hashTabAllAccount.get(appId1);
		}

		if (acc == null) {
			acc = new OpportunityBdg();
			// A fresh empty budget stops a later getBudget from querying the server for an id that
			// has no cached row.
			acc.budget = new AccountBudgetForP();
		}
		acc.setappid(appId1);
		acc.settypeid(typeid1);
		acc.setOpportunityid(oppId1);
		return acc;
	}

	public void setOpportunityid(String accountId1)
	{
		this.oppId = accountId1;
	}

	public void setOppName(String oppName1) {
		oppName = oppName1;
	}

	public String getOppName() {
		return oppName;
	}

	/**
	 * Unlike setOpportunityid, this also reloads the budget from the server straight away, using
	 * the current typeid and appid.
	 */
	public void setOppId(String oppId1) throws Exception
	{
		this.oppId = oppId1;
		budget = loadBudget();
	}

	public void setSREVERURL(String SREVERURL1){
		SREVERURL = SREVERURL1;
	}



	public String getOppid()
	{
		return this.oppId;
	}


	public String getCurrency()
    {
        return currency;
    }


	public void setCurrency(String currency1)
	{
		this.currency = currency1;
	}

	protected synchronized static Hashtable loadAllAccount(String typeid1)
	{
		String sql = "";
		if (typeid1.equalsIgnoreCase("2")){
			 sql= "select ID, NAME, CODE, ACCOUNT, OWNER, " +
				" CURRENCY_B, CREATE_DATE, CLOSE_DATE, REVENUE " +
				" from essp_sales_opportunity";
		}else{
			 sql= "select id from essp_budget_break";
		}
		Vector vct = new Vector();
		try {
			vct = getAllDataFromServer(SREVERURL,sql,"");
		}
		catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		/** 按编号缓存所有机会 */
		if (hashTabAllAccount == null)
			hashTabAllAccount = new Hashtable();
		// Both collections are cleared before refilling, so entries from a previously loaded type
		// never remain.
		hashTabAllAccount.clear();
		allAccount.clear();
		// Starts at 1 because element 0 of the result vector is the column header row. A duplicate
		// id replaces the earlier entry in the table but stays twice in allAccount.
		for (int i = 1; i < vct.size(); i++)
		{
			Object[] os = (Object[]) vct.get(i);
			OpportunityBdg oppObj = new OpportunityBdg(os,typeid1);
			allAccount.add(oppObj);
			hashTabAllAccount.put(oppObj.getOppid(), oppObj);
		}
		// Set only after a successful load; on IOException the previous cache and type stay in
		// place and null is returned.
		loadedTypeid = typeid1;
		return hashTabAllAccount;
	}

	protected synchronized AccountBudgetForP loadBudget() throws Exception{


		String sql = "";
		// Type "2" binds the opportunity id, while other types bind appid instead.
		Object[] objarr = new Object[]{oppId};
		if (typeid.equalsIgnoreCase("2")){
		    sql = "select OPPBUDGET from essp_sales_opportunity where ID = ?";
		}else{
			objarr = new Object[]{appid};
			 sql= "select BUDGETBREAK from essp_budget_break where ID = ?";
		}

		AccountBudgetForP budget = null;
		Vector vct = SavableUtil.queryFromServer(SREVERURL, sql, objarr);
		// A size above 1 means at least one data row follows the header. The first column of the
		// first row holds the saved Object[] data; with no row, null is returned.
		if (vct.size() > 1)
		{
			Object[] os = (Object[]) vct.get(1);
			Object[] savableData = (Object[]) os[0];
			budget = new AccountBudgetForP();
			budget.setSaveData(savableData);
		}
		return budget;
	}

	public synchronized void saveBudget(AccountBudgetForP budget1) throws Exception
	{
		// A null argument re-saves the budget already held.
		if (budget1 != null)
			budget = budget1;

		String sql ="";
		Object[] objarr = new Object[]{budget.getSaveData(), oppId};
		if (typeid.equalsIgnoreCase("2")){
			sql = "update  essp_sales_opportunity set OPPBUDGET=? where ID = ?";
		}else{
			objarr = new Object[]{budget.getSaveData(), appid};
			 sql= "update essp_budget_break set BUDGETBREAK=? where ID = ?";
		}

		int updCount = SavableUtil.updateToServer(SREVERURL, sql, objarr);
		// The row count is only printed; zero updated rows raises no error.
		System.out.println("update budget " + updCount + " rows. ");
	}



	/***
	 * 从服务器依次获得数据
	 */
	public Object[] getDataFromServer(String url1, String strSql, String str)
		throws IOException {
		Vector vct = new Vector();
		String serverUrl = "";
		ObjectOutputStream in = null;
		ObjectInputStream out = null;
		try {
			URL servletURL = new URL(
				url1 + "/servlet/com.ixnetra.essp.common.servlet.JdbcQuery");

			URLConnection urlC = servletURL.openConnection();
			// 设置流向
			urlC.setDoOutput(true);
			urlC.setDoInput(true);
			urlC.setUseCaches(false);
			// 设置传送的内容类型
			urlC.setRequestProperty(
				"Content_type",
				"application/x-www-form-urlencoded");

			//用OutputStream流给服务器传送数据
			in = new ObjectOutputStream(urlC.getOutputStream());
			// 准备数据发送

			in.writeObject(strSql);
			in.writeObject(str);

			//用InputStream流接受从服务器返回的数据
			String s = "";
			out = new ObjectInputStream(urlC.getInputStream());

			s = (String) out.readObject();

			// The server first sends a status string, and a result vector follows only for "true".
			// Otherwise, and when an exception is caught and printed, the previous data array is
			// returned unchanged.
			if (s.equalsIgnoreCase("true")) {
				vct  =  (Vector) out.readObject();
				// Element 0 is the header row and element 1 the first data row.
				vHead = (Vector) vct.get(0);
				data = new Object[vHead.size()];
				data = (Object[]) vct.get(1);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
		}
		return data;
	}


	public static Vector getAllDataFromServer(String url1, String strSql, String str)
	throws IOException
	{
try
	{
	// str is sent as the single bind parameter, and any failure is rethrown as an IOException
	// carrying the original message.
	Vector vct = SavableUtil.queryFromServer(url1, strSql, new Object[]{str});
	return vct;

	}
	catch (Exception e)
	{
	throw new IOException("Ex:"+e);
	}

	}


	public void setManager(String manager1) {
		this.manager = manager1;
	}

	public String getManager() {
		return this.manager;
	}


	public void setPlanFinish(Date planFinish1) {
		this.planFinish = planFinish1;
	}


	public void setPlanStart(Date planStart1) {
		this.planStart = planStart1;
	}


	public void setOppAccount(String oppAccount1) {
		this.oppAccount = oppAccount1;
	}


	public String getOppAccount() {
		return oppAccount;
	}


	public void setAccount(String Account1) {
		this.Account = Account1;
	}


	public AccountBudgetForP getBudget() {
		// Loaded lazily on the first call. A failure yields an empty budget, while a missing row
		// leaves null, so the next call queries again.
		if (budget == null){
			try {
				budget = loadBudget();
			}
			catch (Exception ex) {
				ex.printStackTrace();
				budget = new AccountBudgetForP();
			}
		}

		return budget;
	}

	/**
	 * 预算历史记录
	 */
	OppBudgetHistory[] budgetHistory = null;

	OppBudgetHistory[] getBudgetHistory(){
		if (budgetHistory == null){
			// Fetched once per instance and kept, so later changes on the server are not seen by
			// this object.
			budgetHistory = OppBudgetHistory.getBudgetHistoryByAccId(getOppid(), appid, typeid);
		}

		return budgetHistory;
	}

	/**
	 * The history array must hold at least three entries: index 2 is the base budget, index 1 the
	 * current budget and index 0 the one returned by getInfactBudget.
	 */
	public OppBudgetHistory getBaseBudget(){
		return getBudgetHistory()[2];
	}

	public OppBudgetHistory getInfactBudget(){
		return getBudgetHistory()[0];
	}

	public OppBudgetHistory getCurrBudget(){
		return getBudgetHistory()[1];
	}

	public double getREVENUE() {
		return REVENUE;
	}

	public void setREVENUE(double REVENUE) {
		this.REVENUE = REVENUE;
	}
}
