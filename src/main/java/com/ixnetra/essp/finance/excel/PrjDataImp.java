/*
 * Holds one project's finance row as plain strings: identity fields (id, name, customer, leaders,
 * date range), estimated and actual income and cost amounts, a ratio, and closing notes. Every
 * field starts as an empty string, so a getter returns "" rather than null until its setter has
 * run. Each setter stores whatever it receives, null included, with no parsing, trimming or
 * checks. Amounts and dates therefore stay in text form, and any caller that computes with them
 * must parse them itself. The class is visible only inside its package and is reached through
 * IPrjData.
 */
package com.ixnetra.essp.finance.excel;

class PrjDataImp implements IPrjData
{
	/**
	 * Each field below pairs with one getter and one setter of the same name, and no field is
	 * derived from another.
	 */
	private String PROJID = "";
	private String BA = "";
	private String LEADER = "";
	private String PROJNAME = "";
	private String CUSTSHORT = "";
	private String DATE_FROM = "";//start date
	private String DATE_TO = "";//end date
	private String EST_INCOME = "";//prj income
	/**
	 * Stored as text like the amounts; this class enforces no range or format, so any percent or
	 * fraction convention belongs to the code that fills it.
	 */
	private String FINISH_RATIO = "";
	private String INCOME = "";
	private String AFFILIATE_INCOME = "";
	private String RECOINCOME = "";
	private String EST_OUTSRC = "";//estimated subcontractor fee
	private String EST_TRAV = "";//estimated travel & subcontractor & other cost
	private String EST_SUBPAY = "";//estimated  subcontractor cost
	private String ACTUOUTSRC = "";//subcontractor
	private String ACTUTRAV = "";
	private String ACTUSUBPAY = "";	//subcontractor fee(actual)
	private String ACTUSALARY1 = "";//actual=rate * time before
	private String ACTUOT = "";
	private String ACTUSALARY2 = "";//actual=rate * time from....
	private String AFFILIATE_EXPENSE = "";
	private String PROJECT_EXPENSE = "";
	private String MGMT_EXPENSE = "";
	private String LASTPM = "";
	private String PM = "";
	private String COMMENT2 = "";
	private String CLOSEMARK = "";
    
	/**
	 * The field initialisers do all the setup, so a new instance reports every value as "".
	 */
	public PrjDataImp()
	{
	}
    
	public String getACTUOT()
	{
		return ACTUOT;
	}
    
	/**
	 * Each setter overwrites the previous value, so calling it twice keeps only the last string.
	 */
	public void setACTUOT(String s)
	{
		this.ACTUOT = s;
	}
    
	public String getACTUOUTSRC()
	{
		return ACTUOUTSRC;
	}
    
	public void setACTUOUTSRC(String s)
	{
		this.ACTUOUTSRC = s;
	}
    
	public String getACTUSALARY1()
	{
		return ACTUSALARY1;
	}
    
	public void setACTUSALARY1(String s)
	{
		this.ACTUSALARY1 = s;
	}
    
	public String getACTUSALARY2()
	{
		return ACTUSALARY2;
	}
    
	public String getACTUSUBPAY()
	{
		return ACTUSUBPAY;
	}
    
	public String getACTUTRAV()
	{
		return ACTUTRAV;
	}
    
	public String getAFFILIATE_INCOME()
	{
		return AFFILIATE_INCOME;
	}
    
	public String getBA()
	{
		return BA;
	}
    
	public String getCLOSEMARK()
	{
		return CLOSEMARK;
	}
    
	public String getCOMMENT2()
	{
		return COMMENT2;
	}
    
	public String getCUSTSHORT()
	{
		return CUSTSHORT;
	}
    
	public String getDATE_FROM()
	{
		return DATE_FROM;
	}
    
	public String getDATE_TO()
	{
		return DATE_TO;
	}
    
	public String getEST_INCOME()
	{
		return EST_INCOME;
	}
    
	public String getEST_OUTSRC()
	{
		return EST_OUTSRC;
	}
    
	public String getEST_SUBPAY()
	{
		return EST_SUBPAY;
	}
    
	public String getEST_TRAV()
	{
		return EST_TRAV;
	}
    
	public String getFINISH_RATIO()
	{
		return FINISH_RATIO;
	}
    
	public String getINCOME()
	{
		return INCOME;
	}
    
	public String getLASTPM()
	{
		return LASTPM;
	}
    
	public String getLEADER()
	{
		return LEADER;
	}
    
	public String getMGMT_EXPENSE()
	{
		return MGMT_EXPENSE;
	}
    
	public String getPM()
	{
		return PM;
	}
    
	public String getPROJECT_EXPENSE()
	{
		return PROJECT_EXPENSE;
	}
    
	public String getPROJID()
	{
		return PROJID;
	}
    
	public String getPROJNAME()
	{
		return PROJNAME;
	}
    
	public String getRECOINCOME()
	{
		return RECOINCOME;
	}
    
	/**
	 * The remaining setters follow here, apart from the AFFILIATE_EXPENSE pair, which sits at the
	 * end of the class.
	 */
	public void setACTUSALARY2(String s)
	{
		this.ACTUSALARY2 = s;
	}
    
	public void setACTUSUBPAY(String s)
	{
		this.ACTUSUBPAY = s;
	}
    
	public void setACTUTRAV(String s)
	{
		this.ACTUTRAV = s;
	}
    
	public void setAFFILIATE_INCOME(String s)
	{
		this.AFFILIATE_INCOME = s;
	}
    
	public void setBA(String s)
	{
		this.BA = s;
	}
    
	public void setCLOSEMARK(String s)
	{
		this.CLOSEMARK = s;
	}
    
	public void setCOMMENT2(String s)
	{
		this.COMMENT2 = s;
	}
    
	public void setCUSTSHORT(String s)
	{
		this.CUSTSHORT = s;
	}
    
	public void setDATE_FROM(String s)
	{
		this.DATE_FROM = s;
	}
    
	public void setDATE_TO(String s)
	{
		this.DATE_TO = s;
	}
    
	public void setEST_INCOME(String s)
	{
		this.EST_INCOME = s;
	}
    
	public void setEST_OUTSRC(String s)
	{
		this.EST_OUTSRC = s;
	}
    
	public void setEST_SUBPAY(String s)
	{
		this.EST_SUBPAY = s;
	}
    
	public void setEST_TRAV(String s)
	{
		this.EST_TRAV = s;
	}
    
	public void setINCOME(String s)
	{
		this.INCOME = s;
	}
    
	public void setFINISH_RATIO(String s)
	{
		this.FINISH_RATIO = s;
	}
    
	public void setLASTPM(String s)
	{
		this.LASTPM = s;
	}
    
	public void setLEADER(String s)
	{
		this.LEADER = s;
	}
    
	public void setMGMT_EXPENSE(String s)
	{
		this.MGMT_EXPENSE = s;
	}
    
	public void setPM(String s)
	{
		this.PM = s;
	}
    
	public void setPROJECT_EXPENSE(String s)
	{
		this.PROJECT_EXPENSE = s;
	}
    
	public void setPROJID(String s)
	{
		// A later call replaces the id, and nothing checks that it is non-empty.
		this.PROJID = s;
	}
    
	public void setPROJNAME(String s)
	{
		this.PROJNAME = s;
	}
    
	public void setRECOINCOME(String s)
	{
		this.RECOINCOME = s;
	}
    
	public String getAFFILIATE_EXPENSE()
	{
		return AFFILIATE_EXPENSE;
	}
    
	public void setAFFILIATE_EXPENSE(String s)
	{
		this.AFFILIATE_EXPENSE = s;
	}
    
}
