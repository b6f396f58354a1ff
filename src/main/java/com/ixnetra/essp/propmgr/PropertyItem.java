/*
 * Represents one component item that belongs to a parent Property, and saves it to the
 * ESSP_ADMIN_COMPUTER_ITEM_T table through SavableUtil. An item can be built in three ways: from a
 * MaterielItem about to be stored, as a blank item for a parent, or from a query row. The first
 * two set newInst, so the next addToDb inserts a row under a freshly drawn sequence id. A
 * row-built item leaves newInst false, so addToDb updates the row found by ITEM_ID and parent id.
 * All instances share a lazily loaded static map from type key to spec unit name, which
 * getKeySpecStr uses to format the key spec for display.
 */
package com.ixnetra.essp.propmgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class PropertyItem  implements Serializable, Cloneable {

    //物品大类
    static HashMap typeSpecMap;

    /**
     * Loads the type map on the first call and caches it in the static field. If loading throws,
     * the stack trace is printed and null is returned, and the next call tries to load again.
     */
    static public HashMap getTypeSpecMap(){
      if(typeSpecMap==null){
        try {
          typeSpecMap = loadTypeSpec();
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      return typeSpecMap;
    }
    //大类列表
    static  HashMap  loadTypeSpec() throws Exception {
        // Reads every row of the item type table and takes the first two columns as the type key
        // and its spec unit name, so the order of the table's columns matters.
        String serverUrl = AccountGroup.getDefServerUrl();
        String  sql = "select * from essp_admin_comp_item_type_t ";
        Object[]  para = new Object[0];
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector  vHead = (Vector)  vData.get(0);
        HashMap  aMap = new HashMap();
        // Element 0 of the vector returned by queryFromServer holds the header, so data rows start
        // at index 1. An empty table gives an empty map.
        for (int i = 1 ; i< vData.size(); i++)  {
            Object[]  rowData = (Object[])  vData.get(i);
            // A null spec name is stored as an empty string, which getKeySpecStr treats as having
            // no unit.
            if(rowData[1]==null) rowData[1]="";
            aMap.put(rowData[0], rowData[1]);
        }        
        return  aMap;
    }


  /**
   * Holds the id as it was last loaded or saved. The MaterielItem and row constructors and addToDb
   * set it, and being transient it is not serialized.
   */
  private transient String oldId;

  private String id;
  private Property proper;
  private Date purchaseDate = new Date();  ;//购入日期
  private String memo = "";  //备注
  private String itemName  ="new"; //项目名称
  private String status; //状态，为空时取父物品的状态
  private String type;     //项目类型，存放键值
  private double price;    //项目价格
  private double keySpec;  //项目规格
  /**
   * Stays true until addToDb succeeds, and chooses between insert and update there.
   */
  private  boolean newInst;  //新建标志

  private  transient boolean changed;    //修改状态，临时值
  private  transient StatusChangedItem lastStatusChg;   //最近操作，临时值
  private String proviter;       //提供者/供应商。
  private String proviterSupporter;      //供应商联系人
  private String factoryName ;         //生产厂商
  private String factorySupporter;          //厂商联系人
  private java.util.Date maintenance;     //保修日期
  private String code;  //编码
  private String moneyType  ;   //价格类型
  private boolean original;   //是否原始配置


  protected PropertyItem() {
  }
  /**
   * 即将入库的物品
   */
  public PropertyItem(MaterielItem  materItem) {
    // Copies the id and every descriptive field from the materiel item. Because newInst is set,
    // addToDb later replaces the copied id with a new sequence id.
    id  = materItem.getId();
    oldId = id ;
    this.type = materItem.getType();
    this.price =  materItem.getPrice();
    this.purchaseDate = materItem.getPurchaseDate();
    this.memo  =  materItem.getMemo();
    this.status = materItem.getStatus();
    this.itemName = materItem.getItemName();
    this.keySpec = materItem.getKeySpec() ;
    this.proviter = materItem.getProviter();
    this.proviterSupporter = materItem.getProviterSupporter();
    this.factoryName  = materItem.getFactoryName();
    this.factorySupporter  =  materItem.getFactorySupporter();
    this.maintenance = materItem.getMaintenance();
    this.code =  materItem.getCode();
    this.moneyType = materItem.getMoneyType() ;
    this.original  =false ; //新增加的都不是原始项目
    this.newInst = true;
  }

  /**
   * Creates a blank item attached to a parent. It counts as part of the parent's original
   * configuration and has no id until addToDb runs.
   */
  public  PropertyItem(Property proper) {
    this.proper = proper;
    this.newInst  = true;
    this.original = true;
  }

  /**
   * Makes a shallow copy through Object.clone, so the Dates, the parent Property and lastStatusChg
   * are the same objects as in the source. The copy keeps id and newInst, so saving it writes to
   * the same key as the source.
   */
  public Object clone(){
    try {
	  PropertyItem   newItem = (PropertyItem)  super.clone();
	  return newItem;
	} //end try
	catch (CloneNotSupportedException ex) {
	   return null;
	}
  }

  protected static String  getNextId() {
    try {
      String serverUrl = AccountGroup.getDefServerUrl();
      // Draws the next value of ESSP_WEALTH_ID_SEQ, which sits in row 1, column 0 of the result.
      // For example, 1042 becomes ITEM_1042.
      Vector vData = SavableUtil.queryFromServer(serverUrl, "select ESSP_WEALTH_ID_SEQ.NEXTVAL from dual", new Object[0]);
      String  newModelId  =   ((Object[])  vData.get(1))[0].toString() ;
      return   "ITEM_" + newModelId;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      // On failure an empty id is returned for the caller to reject.
      return "";
    }
  }

  public void delete() throws Exception {
      // Deletes the row that matches both this id and the parent's id. With no parent it uses the
      // string 0, the same value addToDb stores. Fields such as newInst are left as they are.
      String  serverUrl = AccountGroup.getDefServerUrl();
      String  sql =
        "delete  ESSP_ADMIN_COMPUTER_ITEM_T  "+
        "where  ITEM_ID=?  and COMPUTER_ID = ? ";
      Object[]  para = new Object[] {
      id, proper==null?"0":proper.getId()    };
      SavableUtil.updateToServer(serverUrl, sql, para);
  }



//----------------------------------------------------------------------------
// persistent
  public  void  addToDb() throws Exception {
      // Writes the item to the server. State flags are reset only after updateToServer returns, so
      // if the write throws, the item stays marked new or changed.
      String  serverUrl = AccountGroup.getDefServerUrl();
      String  sql ;
      Object[]  para ;
      if (newInst){
        // A new item always gets a fresh sequence id here, which overwrites any id copied from a
        // MaterielItem.
        String nextId = getNextId();
        // Stops before any SQL runs, so no row is written with an empty key.
        if (nextId.length() == 0) throw new Exception("Unable to obtain a new item id");
        id = nextId;
        sql =
            "insert into  ESSP_ADMIN_COMPUTER_ITEM_T ( "+
            "ITEM_CODE, COMPUTER_ID, TYPE, PRICE, PURCHASE_DATE, REMARK, STATE"+
            ", ITEM_TYPE, KEY_SPEC, PROVITER, PROVITER_SUPPORTER, FACTORY_NAME"+
            ", FACTORY_SUPPORTER, MAINTENANCE, MONEY_TYPE, ORIGINAL_FLAG"+
            ", ITEM_ID  ) values ( "+
            "?, ?, ?, ?, ?, ?, ?, "+
            "?, ?, ?, ?, ?, "+
            "?, ?, ?, ?, ? ) ";
            // Parameter order follows the column list. itemName goes to ITEM_TYPE, type goes to
            // TYPE, and the original flag is stored as the string 1 or 0.
            para  = new Object[] {
                this.code, this.proper==null?"0":proper.getId(), this.type, new Double(this.price),
                this.purchaseDate, this.memo, this.status,
                this.itemName, new Double(this.keySpec),
                this.proviter,this.proviterSupporter,this.factoryName,
                this.factorySupporter,this.maintenance,this.moneyType,
                this.original?"1":"0", this.id};
            
      }  else  {
        // The row is found by ITEM_ID and the current parent id, which is also the value written
        // to COMPUTER_ID. Parameters follow the SET list, with the two key values last.
        sql =
            " update ESSP_ADMIN_COMPUTER_ITEM_T set  ITEM_CODE = ?,"+
            " COMPUTER_ID = ?, TYPE = ?, PRICE = ?, PURCHASE_DATE = ?,"+
            " REMARK = ?, STATE = ?, ITEM_TYPE = ?, KEY_SPEC = ? ,"+
            " PROVITER = ?, PROVITER_SUPPORTER = ?, FACTORY_NAME = ?,"+
            " FACTORY_SUPPORTER = ?, MAINTENANCE = ?, MONEY_TYPE=?,"+
            " ORIGINAL_FLAG=? "+
            " where ITEM_ID = ? and COMPUTER_ID = ? ";
            para = new Object[] {
                this.code, this.proper==null?"0":proper.getId(), this.type, new Double(this.price),
                this.purchaseDate, this.memo, this.status,
                this.itemName, new Double(this.keySpec),
                this.proviter,this.proviterSupporter,this.factoryName,
                this.factorySupporter,this.maintenance,this.moneyType,
               this.original?"1":"0",
                this.id, this.proper==null?"0":proper.getId()    };
        }
      SavableUtil.updateToServer(serverUrl, sql, para) ;
      this.newInst = false;
      // After a successful write, the saved id becomes the old id and the dirty flag is cleared.
      this.oldId = this.id;
      this.changed =  false;
    }


  protected PropertyItem(Object[]  rowData)  {
    // Columns are read in the order of the select in getPropertyDetailFromDb. Index 6, ITEM_TYPE,
    // becomes itemName, and index 13, ITEM_CODE, becomes code.
    this.id  = (String)  rowData[0];
    oldId = id ;
    this.type = (String)  rowData[1];
    // PRICE is cast to String and parsed, and null becomes 0. A value that is not a String or not
    // numeric throws out of the constructor.
    this.price =   rowData[2]==null?  0 : Double.parseDouble( (String)rowData[2]);
    this.purchaseDate = (Date)  rowData[3];
    this.memo  = (String)  rowData[4];
    this.status = (String)  rowData[5];
    this.itemName = (String)rowData[6] ;
    try{
      // KEY_SPEC is read as a Number and null gives 0. Any other type fails the cast and the catch
      // sets -1.
      this.keySpec = rowData[7] ==null?  0: ((Number) rowData[7]).doubleValue() ;
    }  catch  (Exception  ex) {
      this.keySpec  = -1  ;  //不是数字格式
    }
    this.proviter = (String)rowData[8]  ;
    this.proviterSupporter = (String) rowData[9] ;
    this.factoryName = (String) rowData[10];
    this.factorySupporter  = (String) rowData[11];
    this.maintenance = (Date) rowData[12];
    this.code = (String) rowData[13];
    this.moneyType = (String)  rowData[14] ;
    // The string 1 means true and any other string means false. A null flag throws.
    this.original = ((String)rowData[15]).equals("1");
    this.newInst = false ;
  }


  static  protected  PropertyItem[]   getPropertyDetailFromDb(String serverUrl, Property  aProperty)
    throws Exception  {

      // Returns every item whose COMPUTER_ID is the given property's id, or 0 when the property is
      // null. Each item is linked back to that property object.
      String  sql =
        "select ITEM_ID, TYPE, PRICE, PURCHASE_DATE, REMARK, STATE, "  +
        "ITEM_TYPE, KEY_SPEC , PROVITER, PROVITER_SUPPORTER, FACTORY_NAME, "+
        "FACTORY_SUPPORTER, MAINTENANCE, ITEM_CODE, MONEY_TYPE, ORIGINAL_FLAG  "+
        "from ESSP_ADMIN_COMPUTER_ITEM_T where COMPUTER_ID = ?";

      Object[]  para = new Object[] {  aProperty==null?"0":aProperty.getId()  };
      Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
      Vector  vHead = (Vector) vData.get(0);
      // The array size leaves out the header at index 0, so row i goes into slot i-1. With no
      // matching rows the array is empty.
      PropertyItem[] aRtn  = new PropertyItem[vData.size()-1];
      for (int i = 1; i < vData.size(); i++) {
        Object[]  rowData = (Object[])vData.get(i);
        PropertyItem aPropertyHist = new PropertyItem(rowData);
        aPropertyHist.proper = aProperty ;
        aRtn[i-1] = aPropertyHist;
      }
      return  aRtn ;
    }

    //提供可代理的公共方法
    static public PropertyItem[]  getPropertyDetail (Property  aProperty) throws Exception {
      return getPropertyDetailFromDb(aProperty);
    }
    static public PropertyItem[]  getPropertyDetailFromDb (Property  aProperty) throws Exception {
      // Uses Account.SREVERURL, while save and delete use AccountGroup.getDefServerUrl.
      return getPropertyDetailFromDb(Account.SREVERURL, aProperty);
    }



  public Date getPurchaseDate() {
    return purchaseDate;
  }
  public void setPurchaseDate(Date purchaseDate) {
    this.purchaseDate  =  purchaseDate;
  }
  public String getMemo() {
    return memo;
  }
  public void setMemo(String memo) {
    this.memo = memo;
  }
  public String getItemName() {
    return itemName;
  }
  public void setItemName(String name) {
    this.itemName = name;
  }
  //取得父物品
  public Property getProperty() {
    return this.proper;
  }
  //设置父物品
  public void setProperty(Property  proper) {
    this.proper  = proper;
  }
  public boolean isNewInst() {
    return newInst;
  }
  public String getId() {
    return id;
  }
  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }
  public void setId(String id) {
    this.id = id;
  }
  public String getStatus() {
    // A null status takes the parent's status, or Free when there is no parent. An empty string is
    // returned as it is.
    if  (status  ==null) {
      if (proper !=null)  return proper.getStatus()  ;
      else  return  "Free" ;
    }  else  {
      return status;
    }
  }
  public void setStatus(String status) {
    this.status = status;
  }

  public double getPrice() {
    return this.price;
  }
  public void setPrice(double price) {
    this.price = price;
  }
  public boolean isChanged() {
    return changed;
  }
  public void setChanged(boolean changed) {
    this.changed = changed;
  }
  public double getKeySpec() {
    return this.keySpec;
  }
  public void setKeySpec(double key) {
    this.keySpec = key;
  }

  public String getKeySpecStr(){
    // Appends the unit for this item's type to the numeric spec, so a spec of 512.0 with unit MB
    // gives 512.0MB. It returns an empty string when the unit is missing or empty or the spec is
    // 0. A spec of -1 still prints, as -1.0 followed by the unit.
    String  specName = (String) getTypeSpecMap().get(this.type);
    if(specName ==null ||specName.length()==0  ||  this.getKeySpec()==0)    return "";
    return  "" + this.getKeySpec() + specName;
  }


  public String getProviter() {
    return proviter;
  }

  public void setProviter(String proviter) {
    this.proviter = proviter;
  }

  public String getProviterSupporter() {
    return proviterSupporter;
  }

  public void setProviterSupporter(String proviterSupporter) {
    this.proviterSupporter = proviterSupporter;
  }

  public String getFactoryName() {
    return factoryName;
  }

  public void setFactoryName(String factoryName) {
    this.factoryName = factoryName;
  }

  public String getFactorySupporter() {
    return factorySupporter;
  }

  public void setFactorySupporter(String factorySupporter) {
    this.factorySupporter = factorySupporter;
  }

  public Date getMaintenance() {
    return maintenance;
  }

  public void setMaintenance(Date maintenance) {
    this.maintenance = maintenance;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getMoneyType() {
    return moneyType;
  }

  public void setMoneyType(String moneyType) {
    this.moneyType = moneyType;
  }

  public StatusChangedItem getLastStatusChg() {
    return lastStatusChg;
  }

  public void setLastStatusChg(StatusChangedItem lastStatusChg) {
    this.lastStatusChg = lastStatusChg;
  }

  /**
   * isOriginal
   *
   * @return boolean
   */
  public boolean isOriginal() {
    return original;
  }

  /**
   * setOriginal
   *
   * @param original boolean
   */
  public void setOriginal(boolean original) {
    this.original = original;
  }
}
