/*
 * Represents one item that is either bound to a Property or free, and saves it to
 * ESSP_ADMIN_MATERIEL_T, where a free item has COMPUTER_ID "0". Two static caches are shared by
 * all instances: typeSpecMap, which maps an item type to its spec unit text, and freeItemBuf,
 * which holds the free items; each is loaded from the server on first use. addDataToBuf merges
 * items into the free buffer and marks them changed, and saveFreeItemBuf then writes each changed
 * item through addToDb. addToDb inserts or updates according to newInst and clears the flags only
 * after the write succeeds.
 */
package com.ixnetra.essp.propmgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**Property Detail Item Data*/
public class MaterielItem implements Serializable{
    /**类型:规格单位对照表*/
    static HashMap typeSpecMap;
    /**类型:规格单位对照表
     * @return HashMap null if load failed*/
    public static HashMap getTypeSpecMap() {
      // Loaded on first call; if loading throws, the field stays null, null is returned, and the
      // next call tries again.
      if (typeSpecMap == null) {
        try {
          typeSpecMap = loadTypeSpec();
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      return typeSpecMap;
    }

    /**
     * Column 0 of each row becomes the key and column 1 the value, with a null value stored as "",
     * so no value in the map is null; a repeated key keeps the value from the later row.
     */
    static HashMap loadTypeSpec() throws Exception {
      String serverUrl = AccountGroup.getDefServerUrl();
      String sql = "select * from essp_admin_comp_item_type_t ";
      Object[] para = new Object[] {};
      Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
      Vector vHead = (Vector) vData.get(0);
      HashMap aMap = new HashMap();
      for (int i = 1; i < vData.size(); i++) {
        Object[] rowData = (Object[]) vData.get(i);
        if (rowData[1] == null)
          rowData[1] = "";
        aMap.put(rowData[0], rowData[1]);
      }
      return aMap;
    }
    static Vector freeItemBuf;

  /**
   * Passing a null property queries the rows with COMPUTER_ID "0". The vector is created only
   * after that query succeeds, so a failed load returns null and the next call retries.
   */
  public static Vector getFreeItemBuf() {
    if (freeItemBuf == null) {
      try {
        MaterielItem[] freeItems = getPropertyDetailFromDb( (Property) null);
        freeItemBuf = new Vector();
        for (int i = 0; i < freeItems.length; i++) {
          MaterielItem data = freeItems[i];
          freeItemBuf.add(data);
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    return freeItemBuf;
  }

  /**
   * An entry with the same id is updated in place and the passed object is dropped; otherwise the
   * passed object is appended and marked for insert. In both cases the kept entry gets status
   * "Store" and is marked changed, so saveFreeItemBuf will write it.
   */
  public static void addDataToBuf(MaterielItem data) {
    if (data == null) return;
    Vector vBuf = getFreeItemBuf();
    MaterielItem dstData = null;
    for (int i = 0; i < vBuf.size(); i++) {
      MaterielItem aItem = (MaterielItem) vBuf.get(i);
      if (aItem.getId().equals(data.getId())) {
        dstData = aItem;
        break;
      }
    }
    if (dstData == null) {
      dstData = data;
      data.newInst = true;
      vBuf.add(dstData);
    }
    dstData.setStatus("Store");
    dstData.setChanged(true);
  }

  /**
   * Does nothing if the buffer was never loaded. An exception from addToDb stops the loop, and
   * items after it keep their changed flag for a later call.
   */
  public static void saveFreeItemBuf() throws Exception {
    if (freeItemBuf == null) return;
    for (int i = 0; i < freeItemBuf.size(); i++) {
      MaterielItem data = (MaterielItem) freeItemBuf.get(i);
      if (data.isChanged())
        data.addToDb();
    }
  }

  /**物品id*/
    private String id;
    /**物品购置日期*/
    private java.util.Date purchaseDate = new java.util.Date();
    /**绑定信息备注*/
    private String memo = "";
    /**
     * 物品名称默认操作
     */
    private String itemName = "new";
    /**状态
     * 类型:物品属性
     */
    private String status;
    /**设备编号*/
    private String code;
    /**物品类型
     * ref essp_admin_comp_item_type_t
     */
    private String type;
    /**价格(多种常见币种)
     * 单价
     */
    private double price;
    /**关键指标*/
    private double keySpec;
    /**供应商*/
    private String proviter;
    /**供应商联系人*/
    private String proviterSupporter;
    /**生产商*/
    private String factoryName;
    /**生产商联系人*/
    private String factorySupporter;
    /**维护期*/
    private java.util.Date maintenance;
    /**资产**/
    private Property proper;
    /**是否新插入类型*/
    private boolean newInst;
    /**更新标志**/
    private transient boolean changed;
    /**Last Status Action**/
    private transient StatusChangedItem lastStatusChg;
    /**币种*/
    private String moneyType;
    /**
     * Transient copy of id, as it was when loaded or last saved; it is reset on each successful
     * addToDb.
     */
    private transient String oldId;
    protected MaterielItem() {
    }
    /**
     * Copies every field from the PropertyItem and sets newInst and changed, so the next save
     * inserts it. No property is set, so it is stored with COMPUTER_ID "0".
     */
    public MaterielItem(PropertyItem aItem) {
      id = aItem.getId();
      oldId = id;
      type = aItem.getType();
      price = aItem.getPrice();
      purchaseDate = aItem.getPurchaseDate();
      memo = aItem.getMemo();
      status = aItem.getStatus();
      itemName = aItem.getItemName();
      keySpec = aItem.getKeySpec();
      proviter = aItem.getProviter();
      proviterSupporter = aItem.getProviterSupporter();
      factoryName = aItem.getFactoryName();
      factorySupporter = aItem.getFactorySupporter();
      maintenance = aItem.getMaintenance();
      code = aItem.getCode();
      moneyType = aItem.getMoneyType();
      newInst = true;
      changed = true;
    }
    /**
     * Takes an id from the sequence at once, which is "" if the lookup fails. changed is left
     * false, so saveFreeItemBuf skips this item until setChanged(true) is called.
     */
    public MaterielItem(Property proper) {
        this.proper = proper;
        newInst = true;
        original = true;
        id = getNextId();
    }
    /**获得新编码*/
    protected static String getNextId() {
        try {
            String serverUrl = AccountGroup.getDefServerUrl();
            Vector vData = SavableUtil.queryFromServer(serverUrl,
                "select ESSP_WEALTH_ID_SEQ.NEXTVAL from dual"
                , new Object[] {});
            String newModelId = ( (Object[])vData.get(1))[0].toString();
            return new StringBuffer().append("ITEM_").append(newModelId).toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public void addToDb() throws Exception {
        String serverUrl = AccountGroup.getDefServerUrl();
        String sql;
        Object[] para;
        // Insert and update bind the same sixteen values in the same order. ITEM_ID comes last, so
        // id is either the inserted key or the key in the where clause.
        if (newInst) {
            sql= "insert into  ESSP_ADMIN_MATERIEL_T ("
                        + " ITEM_CODE, COMPUTER_ID, TYPE, PRICE, PURCHASE_DATE, REMARK, STATE, ITEM_TYPE, KEY_SPEC, PROVITER, PROVITER_SUPPORTER, FACTORY_NAME, FACTORY_SUPPORTER, MAINTENANCE, MONEY_TYPE, ITEM_ID  ) "
                        + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
            // An item with no property is stored with COMPUTER_ID "0", the same value
            // getPropertyDetailFromDb uses to select free items.
            para = new Object[] {
                        code, proper == null ? "0": proper.getId(), type, new Double(price), purchaseDate, memo, status,
                        itemName, new Double(keySpec), proviter, proviterSupporter, factoryName, factorySupporter,
                        maintenance, moneyType, id
            };
        }
        else {
            sql = " update ESSP_ADMIN_MATERIEL_T set "
                + "ITEM_CODE = ?, COMPUTER_ID = ?, TYPE = ?, PRICE = ?, PURCHASE_DATE = ?, REMARK = ?, STATE = ?, ITEM_TYPE = ?, KEY_SPEC = ? , PROVITER = ?, PROVITER_SUPPORTER = ?, FACTORY_NAME = ?, FACTORY_SUPPORTER = ?, MAINTENANCE = ?, MONEY_TYPE=?  "
                                     + "where ITEM_ID = ? ";
            para = new Object[] {
                        code, proper == null ? "0": proper.getId(), type, new Double(price), purchaseDate, memo, status,
                        itemName, new Double(keySpec), proviter, proviterSupporter, factoryName, factorySupporter,
                        maintenance, moneyType, id
            };
        }
        // The flags are cleared only after the server call returns, so a failed write leaves the
        // item to be retried as the same insert or update.
        SavableUtil.updateToServer(serverUrl, sql, para);
        newInst = false;
        oldId = id;
        changed = false;
    }

    /**
     * Column positions follow the select in getPropertyDetailFromDb: 0 ITEM_ID, 1 TYPE, 2 PRICE as
     * a String, 3 PURCHASE_DATE, 4 REMARK, 5 STATE, 6 ITEM_TYPE into itemName, 7 KEY_SPEC, 8 to 11
     * supplier and maker fields, 12 MAINTENANCE, 13 ITEM_CODE, 14 MONEY_TYPE. The changed flag
     * stays false.
     */
    protected MaterielItem(Object[] rowData) {
      id = (String) rowData[0];
      oldId = id;
      type = (String) rowData[1];
      price = rowData[2] == null ? 0 : Double.parseDouble((String) rowData[2]);
      purchaseDate = (Date) rowData[3];
      memo = (String) rowData[4];
      status = (String) rowData[5];
      itemName = (String) rowData[6];
      try {
        // KEY_SPEC must arrive as a Number; a null column gives 0, and any other type gives -1.
        keySpec = rowData[7] == null ? 0 : ( (Number) rowData[7]).doubleValue();
      }
      catch (Exception ex) {
        keySpec = -1;
      }
      proviter = (String) rowData[8];
      proviterSupporter = (String) rowData[9];
      factoryName = (String) rowData[10];
      factorySupporter = (String) rowData[11];
      maintenance = (Date) rowData[12];
      code = (String) rowData[13];
      moneyType = (String) rowData[14];
      newInst = false;
    }

    protected static MaterielItem[] getPropertyDetailFromDb(String serverUrl,
        Property aProperty) throws Exception {
        String sql = "select ITEM_ID, TYPE, PRICE, PURCHASE_DATE, REMARK, STATE, ITEM_TYPE, KEY_SPEC , PROVITER, PROVITER_SUPPORTER, FACTORY_NAME, FACTORY_SUPPORTER, MAINTENANCE, ITEM_CODE, MONEY_TYPE  from ESSP_ADMIN_MATERIEL_T"
                       + " where COMPUTER_ID = ?";
        // A null property selects the free items, whose COMPUTER_ID is "0".
        Object[] para = {
            (aProperty == null ? "0" :
                    aProperty.getId())};
        Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
        Vector vHead = (Vector) vData.get(0);
        // Element 0 of the result is the header, so the array is one shorter than the vector and
        // is empty when no rows match.
        MaterielItem[] aRtn = new MaterielItem[vData.size() - 1];
        for (int i = 1; i < vData.size(); i++) {
            Object[] rowData = (Object[]) vData.get(i);
            MaterielItem aPropertyHist = new MaterielItem(rowData);
            aPropertyHist.proper = aProperty;
            aRtn[i - 1] = aPropertyHist;
        }
        return aRtn;
    }

    public static MaterielItem[] getPropertyDetail(Property aProperty) throws
        Exception {
        return getPropertyDetailFromDb(aProperty);
    }

    public static MaterielItem[] getPropertyDetailFromDb(Property aProperty) throws
        Exception {
        return getPropertyDetailFromDb(Account.SREVERURL, aProperty);
    }

    /**获得物品购置日期*/
    public java.util.Date getPurchaseDate() {
        return purchaseDate;
    }

    /**设置物品购置日期*/
    public void setPurchaseDate(java.util.Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**获得绑定信息备注*/
    public String getMemo() {
        return memo;
    }

    /**设置绑定信息备注*/
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**获得物品名称默认操作*/
    public String getItemName() {
        return itemName;
    }

    /**设置物品名称默认操作*/
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**获得资产
     * @return Property
     */
    public Property getProperty() {
        return proper;
    }

    public boolean isNewInst() {
        return newInst;
    }

    public void setProperty(Property proper) {
        this.proper = proper;
    }

    /**获得物品id
     * @return String
     */
    public String getId() {
        return id;
    }

    /**获得物品类型
     * @return String
     */
    public String getType() {
        return type;
    }

    /**设置物品类型
     * @param type String
     */
    public void setType(String type) {
        this.type = type;
    }

    /**设置物品id
     * @param newId String
     */
    public void setId(String newId) {
        this.id = newId;
    }

    /**获得状态
     * @return String
     */
    public String getStatus() {
      // A null status is inherited from the bound property, and an unbound item reports "Free".
      if (status == null) {
        if(proper!=null)
          return proper.getStatus();
        else
          return "Free";
      }
        return status;
    }

    /**设置状态
     * @param status String
     */
    public void setStatus(String status) {
    	if(status==null || !status.equals("Lost") || !status.equals("Disuse"))
           this.status = null;
       // After this line the field always holds the argument, so passing null makes getStatus fall
       // back to the property's status or "Free".
       this.status = status;
    }

    /**获得价格
     * @return double
     */
    public double getPrice() {
        return price;
    }

    /**设置价格
     * @param price double
     */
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
    return keySpec;
  }
  public void setKeySpec(double keySpec) {
    this.keySpec = keySpec;
  }
  public String getKeySpecStr(){
    // Looks up the unit text for this item's type; for example, a keySpec of 512.0 with unit text
    // "MB" gives "512.0MB".
    String specName = (String)getTypeSpecMap().get(type);
    // Returns an empty string when the type has no unit text or keySpec is 0; a load failure
    // marker of -1 is still formatted.
    if(specName == null || specName.length() == 0 || getKeySpec() == 0)
      return "";
    return new StringBuffer().append(getKeySpec()).append(specName).toString();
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
  public java.util.Date getMaintenance() {
    return maintenance;
  }
  public void setMaintenance(java.util.Date maintenance) {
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
  /**
   * Transient and not part of any SQL statement, so it is lost on serialization and never stored
   * in the table.
   */
  public StatusChangedItem getLastStatusChg() {
    return lastStatusChg;
  }
  public void setLastStatusChg(StatusChangedItem lastStatusChg) {
    this.lastStatusChg = lastStatusChg;
  }
  /**
   * Set to true only by the constructor that takes a Property; it is not written by addToDb.
   */
  private boolean original;
  public boolean isOriginal() {
    return original;
  }
  public void setOriginal(boolean original) {
    this.original = original;
  }
}
