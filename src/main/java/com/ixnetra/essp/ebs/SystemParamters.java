/*
 * Holds one row of ESSP_EBS_PARAMETERS_T (kind, code, name, description, role field) and offers
 * static lookups over lists of such rows. The lookups that take a list argument query the table
 * again when it is null or empty, while getAllParameters, getCurrencyParameter and the
 * currency-token lookups fill and reuse the shared static cache. Saving replaces the whole table:
 * deleteAll first, then one insert per parameter. TimeSegment reads its financial-year start and
 * budget period through getFinancialDay and isByMonth.
 */
package com.ixnetra.essp.ebs;

import java.util.Vector;

public class SystemParamters {
  private String paramKind;
  private String paramCode;
  private String paramName;
  private String roleField;
  private String paramDescription;
  /**
   * Shared cache of parameter rows, loaded only when null or empty; nothing here reloads it once
   * filled, and saveAllToDB does not update it.
   */
  public static Vector allParams=new Vector();
  /**
   * The string form is the name alone, so it is null when no name was set.
   */
  public String toString() {
    return getParamName();
  }

  public String getParamCode() {
    return paramCode;
  }

  public String getParamDescription() {
    return paramDescription;
  }

  public String getParamKind() {
    return paramKind;
  }

  public String getParamName() {
    return paramName;
  }

  public void setParamCode(String paramCode) {
    this.paramCode = paramCode;
  }

  public void setParamDescription(String paramDescription) {
    this.paramDescription = paramDescription;
  }

  public void setParamKind(String paramKind) {
    this.paramKind = paramKind;
  }

  public void setParamName(String paramName) {
    this.paramName = paramName;
  }

  public String getRoleField() {
    return roleField;
  }


  public void setRoleField(String roleField) {
    this.roleField = roleField;
  }

  /**
   * Filters the cache to rows whose kind is exactly "Currency", in code order; any exception,
   * including one from a row without a kind, is printed and null is returned.
   */
  public static Vector getCurrencyParameter(){
    try {
      Vector vRtn=new Vector();
      if (allParams==null||allParams.size()==0){
        allParams=getAllParametersFromDB();
      }
      for (int i=0;i<allParams.size();i++){
        SystemParamters para=(SystemParamters)allParams.get(i);
        if(para.getParamKind().equals("Currency"))
        vRtn.add(para);
      }
      return vRtn;
    }
    catch (Exception e) {
        e.printStackTrace();
    }
    return null;
  }


  /**
   * Returns the cache Vector itself, so changes to it affect later lookups; if loading fails the
   * previous null or empty value comes back.
   */
  public static Vector getAllParameters(){
    if (allParams==null||allParams.size()==0){
      try {
        allParams=getAllParametersFromDB();
      }catch(Exception ex){
        ex .printStackTrace();
      }
    }
    return allParams;
  }

  /**
   * Maps each result row by position: 0 kind, 1 code, 2 name, 3 description, 4 role field; a null
   * cell leaves that field null.
   */
  protected static Vector getAllParametersFromDB() throws Exception{
    Vector allParams=new Vector();
    String sql = "select * from ESSP_EBS_PARAMETERS_T ORDER BY CODE";
    Vector vData = Account.getAllDataFromServer(Account.SREVERURL, sql,"");
    // Starts at 1, so the first element from getAllDataFromServer never becomes a parameter.
    for (int i = 1; i < vData.size(); i++) {
            Object[] accData = (Object[])vData.get(i);
            SystemParamters param=new SystemParamters();
            if (accData[0] != null) {
              param.setParamKind(accData[0].toString());
            }
            if (accData[1] != null) {
              param.setParamCode(accData[1].toString());
            }
            if (accData[2] != null) {
              param.setParamName(accData[2].toString());
            }
            if (accData[3] != null) {
              param.setParamDescription(accData[3].toString());
            }
            if (accData[4] != null) {
              param.setRoleField(accData[4].toString());
            }

            allParams.add(param);
    }
    return allParams;
  }
  /**
   * Returns "true" only when the delete and every insert report "TRUE" in any case; a failed step
   * sets "false" but later inserts still run, and an empty list just deletes everything.
   */
  public static String saveAllToDB(Vector allParams)throws Exception{
    String sRtn="true";
    String stn=SystemParamters.deleteAll();
    sRtn=stn.toUpperCase().equals("TRUE") ? sRtn : "false";
      for (int i=0;i<allParams.size();i++){
          SystemParamters para=(SystemParamters)allParams.get(i);
          String rtn=saveOneParamToDB(para);
          sRtn=rtn.toUpperCase().equals("TRUE") ? sRtn : "false";
        }
        return sRtn;
   }
  /**
   * Null fields are bound as empty strings; MySqlExec's result string is returned unchanged.
   */
  public static String saveOneParamToDB(SystemParamters para)throws Exception{
    String sql =
        "insert into ESSP_EBS_PARAMETERS_T  (KIND_CODE ,CODE ,NAME ,DESCRIPTION ,ROLEFIELD ) " +
        " values(?,?,?,?,?)";
    Object[] params = new Object[5];
    params[0] = para.getParamKind() == null ? "" : para.getParamKind().toString();
    params[1] = para.getParamCode() == null ? "" : para.getParamCode().toString();
    params[2] = para.getParamName() == null ? "" : para.getParamName().toString();
    params[3] = para.getParamDescription() == null ? "" : para.getParamDescription().toString();
    params[4] = para.getRoleField() == null ? "" : para.getRoleField().toString();
    String sRtn = Account.MySqlExec(sql, params);
    return sRtn;

  }
  public static String deleteAll()throws Exception{
     String sql = "delete from ESSP_EBS_PARAMETERS_T  ";
     Object[] pa = new Object[] {};
     String sRtn = Account.MySqlExec(sql, pa);
     return  sRtn;

   }
/**
 * The first call loads the cache if empty; the second reuses it.
 */
public static void main(String[] args) throws Exception {
  String ii="";
  String cu="USD";
  Vector vv=new Vector();
  ii=getCurrencyTokenByCurrencyName(cu);
  System.out.println(ii);
  ii=getCurrencyTokenByCurrencyName(cu);
  System.out.println(ii);

}
/**
 * Compares stored kind and code with the trimmed arguments and returns the first match's name, or
 * "" if none; a list loaded here is not kept, so every call with null queries the table.
 */
public static String getNameByCodeKind(Vector allParameters,String kind,String code){
  String name="";
  try {
    if(allParameters==null||allParameters.size()==0){
    allParameters=SystemParamters.getAllParametersFromDB();
    }
  }catch(Exception e) {
      e.printStackTrace();
  }

  for (int i=0;i<allParameters.size();i++){
    SystemParamters para=(SystemParamters)allParameters.get(i);

    boolean bRtn=para.getParamKind().equals(kind.trim())&& para.getParamCode().equals(code.trim());
    if(bRtn){
      name=para.getParamName();
      break;
    }
  }
  return name;
}

/**
 * Unlike getNameByCodeKind, arguments are not trimmed, the last match wins, and no match yields a
 * new parameter with all fields null.
 */
public static SystemParamters getParamObjectByCodeKind(Vector allParameters,String kind,String code){
  try {
    if(allParameters==null||allParameters.size()==0){
    allParameters=SystemParamters.getAllParametersFromDB();
    }
  }catch(Exception e) {
      e.printStackTrace();
  }
  SystemParamters theParam=new SystemParamters();
  for (int i=0;i<allParameters.size();i++){
    SystemParamters para=(SystemParamters)allParameters.get(i);

    boolean bRtn=para.getParamKind().equals(kind)&& para.getParamCode().equals(code);
    if(bRtn){
      theParam=para;
    }
  }
  return theParam;
}




/**
 * initFinaMonth splits this name on "-" as month and day, e.g. "04-01"; "" when absent. Each
 * null-list call queries the table, so this queries it twice.
 */
public static String getFinancialDay(){
    String financialDay = "";
    if(SystemParamters.getNameByCodeKind(null,"FinancialYear","1")!=null)
        financialDay=SystemParamters.getNameByCodeKind(null,"FinancialYear","1");
    return financialDay;
}

  /**
   * Only a BudgetPeriod/1 name of exactly "ByMonth" gives true; a missing row gives "" and so
   * false.
   */
  public static boolean isByMonth(){
      boolean rTn=false;
      String finanalCycle=SystemParamters.getNameByCodeKind(null, "BudgetPeriod", "1");
      if (finanalCycle!=null && finanalCycle.equals("ByMonth"))
          rTn=true;
      return rTn;
}


/**
 * Only a null list triggers a query, so an empty list finds nothing; the last match's code wins,
 * "" otherwise.
 */
public static String getCodeByNameKind(Vector allParameters,String kind, String name){
  String code="";
  try {
    if(allParameters==null){
    allParameters=SystemParamters.getAllParametersFromDB();
    }
  }catch(Exception e) {
      e.printStackTrace();
  }

  for (int i=0;i<allParameters.size();i++){
    SystemParamters para=(SystemParamters)allParameters.get(i);

    boolean bRtn=para.getParamKind().equals(kind)&& para.getParamName().equals(name);
    if(bRtn){
      code=para.getParamCode();
    }
  }
  return code;
}
/**
 * 用帐号类型的代码得到帐号类型的RoleField值
 * @param allParameters Vector
 * @return String
 */
public static String getRoleFieldByAccountType(Vector allParameters,String accountTypeCode){
  String roleField="";
  if (allParameters==null||allParameters.size()==0){
    try {
      allParameters=SystemParamters.getAllParametersFromDB();
    }catch(Exception ex){
      ex .printStackTrace();
    }
  }
  // The last AccountType row with this code wins; a list loaded here is not stored in the cache.
  for (int i=0;i<allParameters.size();i++){
    SystemParamters para=(SystemParamters)allParameters.get(i);
    if(para.getParamKind().equals("AccountType")&&para.getParamCode().equals(accountTypeCode)){
      roleField=para.getRoleField();
    }
  }
  return roleField;
}
/**
 * 通过币种名得到币种的全名
 * @param accountTypeCode String
 * @return String
 */
public static String getCurrencyTokenByCurrencyName(String accountTypeCode){
  // Stored kind and name are trimmed but the argument is not, so " USD" would not match; returns
  // the last match's role field or "".
  Vector allParameters =SystemParamters.allParams;
  String roleField="";
  if (allParameters.size()==0||allParameters==null){
    try {
      allParameters=SystemParamters.getAllParametersFromDB();
      SystemParamters.allParams=allParameters;
    }catch(Exception ex){
      ex .printStackTrace();
    }
  }
  for (int i=0;i<allParameters.size();i++){
    SystemParamters para=(SystemParamters)allParameters.get(i);
    if(para.getParamKind().trim().equals("Currency")&&para.getParamName().trim().equals(accountTypeCode)){
      roleField=para.getRoleField();
    }
  }
  return roleField;
}
/**
 * 通过币种代码得到币种的全名
 * @param accountTypeCode String
 * @return String
 */
public static String getCurrencyTokenByCurrencyCode(String accountTypeCode){
  // Same as getCurrencyTokenByCurrencyName but matches the trimmed stored code.
  Vector allParameters =SystemParamters.allParams;
  String roleField="";
  if (allParameters.size()==0||allParameters==null){
    try {
      allParameters=SystemParamters.getAllParametersFromDB();
      SystemParamters.allParams=allParameters;
    }catch(Exception ex){
      ex .printStackTrace();
    }
  }
  for (int i=0;i<allParameters.size();i++){
    SystemParamters para=(SystemParamters)allParameters.get(i);
    if(para.getParamKind().trim().equals("Currency")&&para.getParamCode().trim().equals(accountTypeCode)){
        roleField=para.getRoleField();
    }
  }
  return roleField;
}
}
