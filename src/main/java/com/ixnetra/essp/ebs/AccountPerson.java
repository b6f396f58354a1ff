/*
 * Loads the people linked to an account and caches them per account id. getPersonsByAccountId
 * checks the static cache first. On a miss, getPersByAccontId reads role, code and dates from the
 * account-person table. setDetails then fills each person's personal fields from the employee
 * table, and the finished table is cached. clearBuf drops all cached accounts or one of them, so
 * the next lookup queries both tables again. getPersonById goes through the same cache, and
 * toString shows the person's NAME.
 */
package com.ixnetra.essp.ebs;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class AccountPerson implements Serializable{
  /**
   * Shared by every caller: maps an account id to a Hashtable of person code to AccountPerson, and
   * entries stay until clearBuf removes them.
   */
  protected  static  Hashtable accPersonsBuf = new Hashtable();
  /**
   * Also the key of this person in the account's table, though setDetails may overwrite it with
   * the employee row's value.
   */
  private  String CODE;  //人员的code
  private String EMP_CODE;//人员的工号
  private String NAME;// 姓名
  private String SEX;	//性别
  private Date BIRTH;//出生日期
  private String NATIONALITY;//国籍
  private String ID;	//身份证号
  private String SOCIAL_SECURITY_ID;//社会保障号
  private String SOCIAL_SECURITY_DESCRIPTION;//社会保障描
  private String NATIVE_PLACE;//籍贯
  private String MARRY;//婚否
  private String RPR_ADDRESS;
  private String CELL_PJONE;//手机
  private String CALL;//传真
  private String HOME_PHONE;	//住宅电话
  private String e_MAIL;//Email
  private String POSTALCODE;//邮编
  private String ADDRESS;	//通信地址
  private String FAMILILA_NAME1;//家里联系 1
  private String FAMILILA_NEXUS1;//与员工关系 1
  private String FAMILILA_CONTACT1;//联系人电话1
  private String FAMILILA_NAME2;//家里联系 2
  private String FAMILILA_NEXUS2;//与员工关系 2
  private String FAMILILA_CONTACT2;//联系人电话2
  private String FAMILILA_NAME3;//家里联系 3
  private String FAMILILA_NEXUS3;//与员工关系 3
  private String FAMILILA_CONTACT3;//联系人电话3
  private String PASS_NO;//护照号
  private String VISA_NO;//签证号
  private String VISA_NATION;// 签证国家
  private String DIMISSION_FLAG;//是否离职过
  private String  TYPES;//人员类别
  private String  DEPT;//部门
  private String  POSITION_LEVEL;//职位层级
  private String  STATUS	;//员工状态
  private String COMPANY;//所属公司
  private Date VISA_PERIOD;//签证有效期
  /**
   * Filled from the account-person row, not from the employee table.
   */
  private String ROLE;
  private Date STARTDATE;//开始日期
  private Date FINISHDATE;//结束日期
 

  /**
   * NAME stays null until setDetails finds a matching employee row, so such a person prints as
   * "null".
   */
  public String toString()
  {
      return NAME;
  }
  /**
   * @param accountId String
   * @return Hashtable
   */
  public static Hashtable getPersonsByAccountId(String accountId)
  {
    // Hashtable rejects null keys, so a null accountId throws NullPointerException here before
    // getPersByAccontId's own null check is reached.
    Hashtable persons = (Hashtable) accPersonsBuf.get(accountId);
    if (persons == null) {
      // Cache miss: build the code-keyed table, then enrich each entry before caching it.
      persons = getPersByAccontId(accountId);
      //找到相应的明细数据,然后通过相应的明细来，赋值给相应的对象
      Iterator iter = persons.values().iterator();
      while (iter.hasNext()) {
          AccountPerson accPe = (AccountPerson) iter.next();
          // setDetails fills the object in place and returns that same object, so the entries
          // already inside persons are updated and the reassignment changes nothing.
          accPe = setDetails(accPe);
      }
              // An empty table, for example one left by a failed server call, is cached too;
              // fetching again needs clearBuf(accountId).
              accPersonsBuf.put(accountId, persons);
     return persons;
    }
    else
    {
      return persons;
    }
  }
//根据accid把相应的帐号得出，插入到相应的hashtree里面去
  static Hashtable getPersByAccontId(String accId)
  {
    Hashtable pers = new Hashtable();
    // A null id returns an empty table without querying.
    if (accId!=null) {
      Vector allData = new Vector();
      String sql =
              "select ACCOUNT_ID,ROLE,HR_CODE,STARTDATE,FINISHDATE from ESSP_SYS_ACCOUNT_PERSONAL_T where ACCOUNT_ID = ? ";
      try {
        // On IOException allData stays the empty Vector created above, so the loop adds nothing.
        allData = Account.getAllDataFromServer(Account.SREVERURL, sql, accId);
        System.out.println("found person number:"+allData.size());
      }
      catch (IOException ex) {
        ex.printStackTrace();
      }
      // Index 0 of the result is never read as a person, so rows start at 1 and a result of size 1
      // yields no persons.
      for (int i = 1; i < allData.size(); i++) {
        // Columns follow the SELECT order: 0 ACCOUNT_ID (not read), 1 ROLE, 2 HR_CODE, 3
        // STARTDATE, 4 FINISHDATE.
        Object[] accData = (Object[]) allData.get(i);
        AccountPerson new_accPers = new AccountPerson();
        new_accPers.setROLE(accData[1] != null ? accData[1].toString() : "");
        new_accPers.setCODE(accData[2] != null ? accData[2].toString() : "");
	// The cast requires a java.util.Date or a subclass; any other non-null type throws
	// ClassCastException.
	new_accPers.setSTARTDATE(accData[3]!=null?(java.util.Date)accData[3]:null);	
	new_accPers.setFINISHDATE(accData[4]!=null?(java.util.Date)accData[4]:null);
	// Keyed by code, so duplicate HR_CODE rows keep only the last one, and every row with a null
	// code shares the "" key.
	pers.put(new_accPers.getCODE(),new_accPers);	
      }
    }
    
    return pers;
  }
/**
 * Copies the employee row for the person's code into the object by column position, 0 through 36.
 * Because the query is select *, these positions rely on the table's column order. With no
 * matching row, only role, code and dates stay set; with several rows, the last one wins.
 */
static  AccountPerson setDetails(AccountPerson accPer)
{
        Vector allData = new Vector();
        String sql = 
            "select * from ESSP_HR_EMPLOYEE_MAIN_T where CODE = ? ";
        try {
          // A null code is sent as "", so the query still runs.
          allData = Account.getAllDataFromServer(Account.SREVERURL, sql, accPer.getCODE()!=null?accPer.getCODE():"");
        }
        catch (IOException ex) {
          ex.printStackTrace();
        }
        for (int i = 1; i < allData.size(); i++) {
          Object[] accData = (Object[]) allData.get(i);
          // Overwrites CODE with the employee table's value, while the key in the account's table
          // stays the HR_CODE it was stored under.
          accPer.setCODE(accData[0] != null ? accData[0].toString() : "");
          accPer.setEMP_CODE(accData[1]!=null?accData[1].toString():"");
	      accPer.setNAME(accData[2]!=null?accData[2].toString():"");
          accPer.setSEX(accData[3]!=null?accData[3].toString():"");
	      // Columns 4 and 29 are cast to Date; any other non-null type throws ClassCastException.
	      accPer.setBIRTH(accData[4]!=null?(java.util.Date)accData[4]:null);	
          accPer.setNATIONALITY(accData[5]!=null?accData[5].toString():"");
          accPer.setID(accData[6]!=null?accData[6].toString():""	);
          accPer.setSOCIAL_SECURITY_ID(accData[7]!=null?accData[7].toString():"");
          accPer.setSOCIAL_SECURITY_DESCRIPTION(accData[8]!=null?accData[8].toString():"");
          accPer.setNATIVE_PLACE(accData[9]!=null?accData[9].toString():"");
          accPer.setMARRY(accData[10]!=null?accData[10].toString():"");
          accPer.setRPR_ADDRESS(accData[11]!=null?accData[11].toString():"");
          accPer.setCELL_PJONE(accData[12]!=null?accData[12].toString():"");
          accPer.setCALL(accData[13]!=null?accData[13].toString():"");
          accPer.setHOME_PHONE(accData[14]!=null?accData[14].toString():"");
          accPer.setE_MAIL(accData[15]!=null?accData[15].toString():"");
          accPer.setPOSTALCODE(accData[16]!=null?accData[16].toString():"");
          accPer.setADDRESS(accData[17]!=null?accData[17].toString():"");
          accPer.setFAMILILA_NAME1(accData[18]!=null?accData[18].toString():"");
          accPer.setFAMILILA_NEXUS1(accData[19]!=null?accData[19].toString():"");
          accPer.setFAMILILA_CONTACT1(accData[20]!=null?accData[20].toString():"");
          accPer.setFAMILILA_NAME2(accData[21]!=null?accData[21].toString():"");
          accPer.setFAMILILA_NEXUS2(accData[22]!=null?accData[22].toString():"");
          accPer.setFAMILILA_CONTACT2(accData[23]!=null?accData[23].toString():"");
          accPer.setFAMILILA_NAME3(accData[24]!=null?accData[24].toString():"");
          accPer.setFAMILILA_NEXUS3(accData[25]!=null?accData[25].toString():"");	
          accPer.setFAMILILA_CONTACT3(accData[26]!=null?accData[26].toString():"");
          accPer.setPASS_NO(accData[27]!=null?accData[27].toString():"");
          accPer.setVISA_NO(accData[28]!=null?accData[28].toString():"");
	      accPer.setVISA_PERIOD(accData[29]!=null?(java.util.Date)accData[29]:null);
          accPer.setVISA_NATION(accData[30]!=null?accData[30].toString():"");
          accPer.setDIMISSION_FLAG(accData[31]!=null?accData[31].toString():"");
          accPer.setTYPES(accData[32]!=null?accData[32].toString():"");
          accPer.setDEPT(accData[33]!=null?accData[33].toString():"");	
          accPer.setPOSITION_LEVEL(accData[34]!=null?accData[34].toString():"");
          accPer.setSTATUS(accData[35]!=null?accData[35].toString():"");
          // Columns after index 36 are not read.
          accPer.setCOMPANY(accData[36]!=null?accData[36].toString():""); 
       }
    return accPer;

}
  /**
   * Empties the cache for every account, so the next lookup for any account queries the server
   * again.
   */
  public static void clearBuf()
  {
    accPersonsBuf.clear();

  }

  /**
   * Drops one account's cached people so its next lookup reloads role, dates and employee details.
   */
  public static void clearBuf(String accountId)
  {
    accPersonsBuf.remove(accountId);
  }

  /**
   * May trigger the full load of the account; it returns null for an unknown code, and a null
   * personCode throws NullPointerException from Hashtable.get.
   */
  public static AccountPerson getPersonById(String accountId, String personCode)
  {
    Hashtable persons = getPersonsByAccountId(accountId);
    AccountPerson per=(AccountPerson)persons.get(personCode);
    return per;
  }



  public String getCODE() {
    return CODE;
  }

  public void setCODE(String CODE) {
    this.CODE = CODE;
  }

  public String getEMP_CODE() {
    return EMP_CODE;
  }

  public void setEMP_CODE(String EMP_CODE) {
    this.EMP_CODE = EMP_CODE;
  }

  public String getNAME() {
    return NAME;
  }

  public void setNAME(String NAME) {
    this.NAME = NAME;
  }

  public String getSEX() {
    return SEX;
  }

  public void setSEX(String SEX) {
    this.SEX = SEX;
  }

  public java.util.Date getBIRTH() {
    return BIRTH;
  }

  public void setBIRTH(java.util.Date BIRTH) {
    this.BIRTH = BIRTH;
  }

  public String getNATIONALITY() {
    return NATIONALITY;
  }

  public void setNATIONALITY(String NATIONALITY) {
    this.NATIONALITY = NATIONALITY;
  }

  public String getID() {
    return ID;
  }

  public void setID(String ID) {
    this.ID = ID;
  }

  public String getSOCIAL_SECURITY_ID() {
    return SOCIAL_SECURITY_ID;
  }

  public void setSOCIAL_SECURITY_ID(String SOCIAL_SECURITY_ID) {
    this.SOCIAL_SECURITY_ID = SOCIAL_SECURITY_ID;
  }

  public String getSOCIAL_SECURITY_DESCRIPTION() {
    return SOCIAL_SECURITY_DESCRIPTION;
  }

  public void setSOCIAL_SECURITY_DESCRIPTION(String SOCIAL_SECURITY_DESCRIPTION) {
    this.SOCIAL_SECURITY_DESCRIPTION = SOCIAL_SECURITY_DESCRIPTION;
  }

  public String getNATIVE_PLACE() {
    return NATIVE_PLACE;
  }

  public void setNATIVE_PLACE(String NATIVE_PLACE) {
    this.NATIVE_PLACE = NATIVE_PLACE;
  }

  public String getMARRY() {
    return MARRY;
  }

  public void setMARRY(String MARRY) {
    this.MARRY = MARRY;
  }

  public String getRPR_ADDRESS() {
    return RPR_ADDRESS;
  }

  public void setRPR_ADDRESS(String RPR_ADDRESS) {
    this.RPR_ADDRESS = RPR_ADDRESS;
  }

  public String getCELL_PJONE() {
    return CELL_PJONE;
  }

  public void setCELL_PJONE(String CELL_PJONE) {
    this.CELL_PJONE = CELL_PJONE;
  }

  public String getCALL() {
    return CALL;
  }

  public void setCALL(String CALL) {
    this.CALL = CALL;
  }

  public String getHOME_PHONE() {
    return HOME_PHONE;
  }

  public void setHOME_PHONE(String HOME_PHONE) {
    this.HOME_PHONE = HOME_PHONE;
  }

  public String getE_MAIL() {
    return e_MAIL;
  }

  public void setE_MAIL(String e_MAIL) {
    this.e_MAIL = e_MAIL;
  }

  public String getPOSTALCODE() {
    return POSTALCODE;
  }

  public void setPOSTALCODE(String POSTALCODE) {
    this.POSTALCODE = POSTALCODE;
  }

  public String getADDRESS() {
    return ADDRESS;
  }

  public void setADDRESS(String ADDRESS) {
    this.ADDRESS = ADDRESS;
  }

  public String getFAMILILA_NAME1() {
    return FAMILILA_NAME1;
  }

  public void setFAMILILA_NAME1(String FAMILILA_NAME1) {
    this.FAMILILA_NAME1 = FAMILILA_NAME1;
  }

  public String getFAMILILA_NEXUS1() {
    return FAMILILA_NEXUS1;
  }

  public void setFAMILILA_NEXUS1(String FAMILILA_NEXUS1) {
    this.FAMILILA_NEXUS1 = FAMILILA_NEXUS1;
  }

  public String getFAMILILA_CONTACT1() {
    return FAMILILA_CONTACT1;
  }

  public void setFAMILILA_CONTACT1(String FAMILILA_CONTACT1) {
    this.FAMILILA_CONTACT1 = FAMILILA_CONTACT1;
  }

  public String getFAMILILA_NAME2() {
    return FAMILILA_NAME2;
  }

  public void setFAMILILA_NAME2(String FAMILILA_NAME2) {
    this.FAMILILA_NAME2 = FAMILILA_NAME2;
  }

  public String getFAMILILA_NEXUS2() {
    return FAMILILA_NEXUS2;
  }

  public void setFAMILILA_NEXUS2(String FAMILILA_NEXUS2) {
    this.FAMILILA_NEXUS2 = FAMILILA_NEXUS2;
  }

  public String getFAMILILA_CONTACT2() {
    return FAMILILA_CONTACT2;
  }

  public void setFAMILILA_CONTACT2(String FAMILILA_CONTACT2) {
    this.FAMILILA_CONTACT2 = FAMILILA_CONTACT2;
  }

  public String getFAMILILA_NAME3() {
    return FAMILILA_NAME3;
  }

  public void setFAMILILA_NAME3(String FAMILILA_NAME3) {
    this.FAMILILA_NAME3 = FAMILILA_NAME3;
  }

  public String getFAMILILA_NEXUS3() {
    return FAMILILA_NEXUS3;
  }

  public void setFAMILILA_NEXUS3(String FAMILILA_NEXUS3) {
    this.FAMILILA_NEXUS3 = FAMILILA_NEXUS3;
  }

  public String getFAMILILA_CONTACT3() {
    return FAMILILA_CONTACT3;
  }

  public void setFAMILILA_CONTACT3(String FAMILILA_CONTACT3) {
    this.FAMILILA_CONTACT3 = FAMILILA_CONTACT3;
  }

  public String getPASS_NO() {
    return PASS_NO;
  }

  public void setPASS_NO(String PASS_NO) {
    this.PASS_NO = PASS_NO;
  }

  public String getVISA_NO() {
    return VISA_NO;
  }

  public void setVISA_NO(String VISA_NO) {
    this.VISA_NO = VISA_NO;
  }

  public java.util.Date getVISA_PERIOD() {
    return VISA_PERIOD;
  }

  public void setVISA_PERIOD(java.util.Date VISA_PERIOD) {
    this.VISA_PERIOD = VISA_PERIOD;
  }

  public String getVISA_NATION() {
    return VISA_NATION;
  }

  public void setVISA_NATION(String VISA_NATION) {
    this.VISA_NATION = VISA_NATION;
  }

  public String getDIMISSION_FLAG() {
    return DIMISSION_FLAG;
  }

  public void setDIMISSION_FLAG(String DIMISSION_FLAG) {
    this.DIMISSION_FLAG = DIMISSION_FLAG;
  }

  public String getTYPES() {
    return TYPES;
  }

  public void setTYPES(String TYPES) {
    this.TYPES = TYPES;
  }

  public String getDEPT() {
    return DEPT;
  }

  public void setDEPT(String DEPT) {
    this.DEPT = DEPT;
  }

  public String getPOSITION_LEVEL() {
    return POSITION_LEVEL;
  }

  public void setPOSITION_LEVEL(String POSITION_LEVEL) {
    this.POSITION_LEVEL = POSITION_LEVEL;
  }

  public String getSTATUS() {
    return STATUS;
  }

  public void setSTATUS(String STATUS) {
    this.STATUS = STATUS;
  }

  public String getCOMPANY() {
    return COMPANY;
  }

  public void setCOMPANY(String COMPANY) {
    this.COMPANY = COMPANY;
  }

  public String getROLE() {
    return ROLE;
  }

  public void setROLE(String ROLE) {
    this.ROLE = ROLE;
  }

  public java.util.Date getSTARTDATE() {
    return STARTDATE;
  }

  public void setSTARTDATE(java.util.Date STARTDATE) {
    this.STARTDATE = STARTDATE;
  }

  public java.util.Date getFINISHDATE() {
    return FINISHDATE;
  }

  public void setFINISHDATE(java.util.Date FINISHDATE) {
    this.FINISHDATE = FINISHDATE;
  }
}
