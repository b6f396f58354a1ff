/*
 * Records one action taken on a Property, such as lending or returning it, as a row in
 * ESSP_ADMIN_COMPUTER_USE_T, and can tie it to one item through itemId. A new record draws a
 * usage_ id from ESSP_WEALTH_ID_SEQ and takes the clerk from PanelPropertyMgrMain when it is
 * constructed. addToDb inserts the record once and afterwards updates it by USE_ID. History is
 * read back by property or by item and ordered by START_DATE. Static tables map each action to the
 * status it leads to, and each status to a list of actions.
 */
package com.ixnetra.essp.propmgr;

import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.propmgr.view.PanelPropertyMgrMain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

public class StatusChangedItem  implements Serializable {

  //可用动作，根据物品的状态决定。用于显示动作状态图表的数据
  public final  static   String  ACTION_NEW =   "New" ;    //新购物品
  public final  static   String  ACTION_EDIT_ITEM =   "Edit Content" ;    //修改物品清单
  public final  static   String  ACTION_ADD_ITEM =   "Add Content" ;    //（物品清单）新增物品
  public final  static   String  ACTION_MOVE_ITEM =   "Move Content" ;    //（物品清单）转移物品
  public final  static   String  ACTION_DEL_ITEM =   "Delete Content" ;    //（物品清单）删除物品
  
  public final static   String  ACTION_LEND  =  "Lend" ;         //借用、领用
  public final static   String  ACTION_RETURN =  "Return" ;       //归还
  public final static   String  ACTION_LOST =  "Lose" ;         //丢失
  public final static   String  ACTION_SCRAP  =  "Unused" ;    //折旧（废弃）
  public final static   String  ACTION_MAINTAIN  =  "Maintain" ;    //维修
  public final static   String  ACTION_MAINTAIN_OVER  =  "Maintain Over" ;    //维修结束

  /**
   * Has the same string as ACTION_ADD_ITEM, and ACTION_ITEM_MOVE has the same string as
   * ACTION_MOVE_ITEM, so comparing strings cannot tell either pair apart.
   */
  public final static   String  ACTION_ITEM_ADD  =  "Add Content" ;    //新增项目
  public final static   String  ACTION_ITEM_MOVE =  "Move Content" ;    //移动项目


  //物品状态
  static public  final  String   STATUS_INSTORE = "Store" ;    //在库
  static public  final  String   STATUS_LOAN = "Use" ;             //已领用
  static public  final  String   STATUS_LOST = "Lost" ;               //丢失
  static public  final  String   STATUS_SCRAPED = "Disuse" ;           //已折旧
  static public  final  String   STATUS_MAINTAIN = "Maintaining" ;           //维修中

  //项目状态
  static  public  final  String   STATUS_ITEM_DELETE = "Removed" ;          //项目被删除，记录不做操作的暂存
  static  public  final  String   STATUS_ITEM_OK = "OK" ;          //项目正常


  /**
   * Filled once by the static block below. Keys are action names and values are the status each
   * action leads to.
   */
  static HashMap actionStatusMap = new HashMap();
  static HashMap statusActionsMap  = new HashMap();
  static {
      // The two arrays are parallel, so actions[i] leads to status[i]. For example, Return and
      // Maintain Over both lead to Store. The content actions are not mapped.
      String[] actions  = {ACTION_NEW, ACTION_LEND, ACTION_RETURN
                           ,ACTION_LOST, ACTION_SCRAP, ACTION_MAINTAIN,ACTION_MAINTAIN_OVER
      };
      String[]  status  = {STATUS_INSTORE, STATUS_LOAN,STATUS_INSTORE
                           ,STATUS_LOST, STATUS_SCRAPED,STATUS_MAINTAIN,STATUS_INSTORE
      };
      for (int i = 0; i < actions.length; i++) {
        actionStatusMap.put(actions[i], status[i]);
      }

      // Lists the actions offered from each status. Disuse and Maintaining map to empty arrays.
      statusActionsMap.put(STATUS_INSTORE, new String[]{ACTION_LEND, ACTION_SCRAP, ACTION_LOST
                                                       }) ;
      statusActionsMap.put(STATUS_LOAN, new String[]{ACTION_RETURN, ACTION_LOST
                                                    }) ;
      statusActionsMap.put(STATUS_LOST, new String[]{ACTION_RETURN, ACTION_NEW
                                                    }) ;
      statusActionsMap.put(STATUS_SCRAPED, new String[]{}) ;
      statusActionsMap.put(STATUS_MAINTAIN, new String[]{}) ;
  }


  private  String  id;  //该属性状态的id
  private Property  proper;
  private String  owner   = "";           //申请人或领用人
  private Date date     =  new Date(); ;  //操作时间
  private String memo = "";               //备注
  private String actName = "new";             //动作名称

  /**
   * No column in addToDb or in the history selects carries this field, so it lives only in memory.
   */
  private double aboutMoney;              //与动作相关的价格

  private  String  itemId;        //有关项目的变化，记录该项目id
  private String clerk;     //办事人，登陆用户

  private boolean newInst; //是否新插入数据库

  private boolean changed; //临时变量，状态是否改变


  protected   StatusChangedItem()  {
    // Passes a null property on, so an id is still drawn and the clerk is still read. addToDb
    // dereferences the property, so one must be set through setProperty before saving.
    this((Property) null);
  }
  public StatusChangedItem(Property  mProperty) {
    this.proper = mProperty;
    this.newInst = true;
    // Every new instance draws a sequence value here, even if it is never saved. If the draw
    // fails, the id is null.
    this.id = getNextId();
    this.clerk  =  PanelPropertyMgrMain.getUserName();
  }

  /**
   * Uses the same sequence as item ids, with a usage_ prefix. For example, 1043 becomes
   * usage_1043.
   */
  protected  String getNextId() {
    try {
      String  serverUrl = AccountGroup.getDefServerUrl();

      Vector vData = SavableUtil.queryFromServer(serverUrl, "select ESSP_WEALTH_ID_SEQ.NEXTVAL from dual", new Object[0]);
      String  newId = ((Object[])vData.get(1))[0].toString();
      return "usage_" + newId;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  public  void  addToDb() throws Exception {
      // Both paths bind the same eight values in the same order, ending with the id. The insert
      // lists the columns explicitly, and the update keys on USE_ID.
      String  serverUrl = AccountGroup.getDefServerUrl();
      String  sql ;
      Object[]  para ;
      if (newInst) {
        sql =
        "insert into  ESSP_ADMIN_COMPUTER_USE_T (  "+
        "COMPUTER_ID, ACT_NAME, START_DATE, REMARK, USER_ID, ITEM_ID"+
        ", CLERK, USE_ID) values ( "+
        "?, ?, ?, ?, ?, ?, ?, ? ) ";
               para  =new  Object[] {
                     this.proper.getId() ,this.actName ,this.date
                   ,this.memo,  this.owner ,this.itemId  ,this.clerk
                ,  this.id       } ;
      }  else  {
        sql =
        "update ESSP_ADMIN_COMPUTER_USE_T set COMPUTER_ID = ?, "+
        "ACT_NAME = ?, START_DATE = ?, REMARK = ?, USER_ID = ?, ITEM_ID=?, CLERK=? "+
        "where USE_ID = ? ";
               para  =new  Object[] {
                      this.proper.getId() ,this.actName ,this.date
                   ,this.memo,  this.owner ,this.itemId  ,this.clerk
                ,  this.id       } ;
      }
      SavableUtil.updateToServer(serverUrl, sql, para) ;
      // This line is reached only if the write did not throw, so after a failed insert the next
      // call tries an insert again.
      this.newInst = false;
    }


  protected StatusChangedItem(Object[]  rowData)  {
    // Follows the column order of the history select. Index 0, COMPUTER_ID, is skipped, index 4 is
    // USE_ID and index 5 is USER_ID. The property stays null.
    this.actName  = (String)  rowData[1];
    this.date     = (Date)  rowData[2];
    this.memo      = (String)  rowData[3];
    this.id  = (String)  rowData[4];
    this.owner = (String)  rowData[5];
    this.itemId = (String)rowData[6] ;
    this.clerk  = (String)rowData[7] ;
    this.newInst  = false ;
  }


  static protected  StatusChangedItem[]   getPropertyHistoryFromDb(String serverUrl, Property  aProperty)
    throws Exception  {
      // Returns the actions recorded for the property, oldest first. aProperty must not be null
      // because its id is read directly.
      String  sql =
      "select  COMPUTER_ID, ACT_NAME, START_DATE, REMARK, USE_ID, USER_ID, ITEM_ID, CLERK "+
      "from ESSP_ADMIN_COMPUTER_USE_T "+
      "where COMPUTER_ID = ? order by START_DATE";
      Object[]  para = new Object[] {  aProperty.getId()  };

      Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
      Vector  vHead = (Vector) vData.get(0);
      // Element 0 is the header, so an empty history gives a zero-length array.
      StatusChangedItem[] aRtn  = new StatusChangedItem[vData.size()-1];
      for (int i = 1; i < vData.size(); i++) {
        Object[]  rowData = (Object[])vData.get(i);
        StatusChangedItem aPropertyHist = new StatusChangedItem(rowData);
        aRtn[i-1] = aPropertyHist;
      }
      return  aRtn ;
    }
  static protected  StatusChangedItem[]   getPropertyItemHistoryFromDb(String serverUrl,
                                              PropertyItem  aPropertyItem) throws Exception  {
      // Works like the property history but filters by ITEM_ID, which gives every action tied to
      // one item whatever its parent.
      String  sql =
      "select  COMPUTER_ID, ACT_NAME, START_DATE, REMARK, USE_ID, USER_ID, ITEM_ID, CLERK "+
      "from ESSP_ADMIN_COMPUTER_USE_T "+
      "where ITEM_ID = ? order by START_DATE";
      Object[]  para = new Object[] {  aPropertyItem.getId()  };

      Vector vData = SavableUtil.queryFromServer(serverUrl, sql, para);
      Vector  vHead = (Vector) vData.get(0);
      StatusChangedItem[] aRtn  = new StatusChangedItem[vData.size()-1];
      for (int i = 1; i < vData.size(); i++) {
        Object[]  rowData = (Object[])vData.get(i);
        StatusChangedItem aPropertyHist = new StatusChangedItem(rowData);
        aRtn[i-1] = aPropertyHist;
      }
      return  aRtn ;
    }


    //提供可代理的公共方法
    static public StatusChangedItem[]  getPropertyHistory (Property  aProperty) throws Exception {
      return getPropertyHistoryFromDb(aProperty);
    }
    static public StatusChangedItem[]  getPropertyHistoryFromDb(Property  aProperty) throws Exception {
      // Uses Account.SREVERURL, while addToDb and getNextId use AccountGroup.getDefServerUrl.
      return getPropertyHistoryFromDb(Account.SREVERURL, aProperty);
    }


  protected  void  setProperty(Property proper){
    this.proper  = proper  ;
  }

  public String getOwner() {
    return owner;
  }
  public void setOwner(String owner) {
    this.owner = owner;
  }
  public Date getDate() {
    return date;
  }
  public void setDate(Date date) {
    this.date = date;
  }

  public String getMemo() {
    return memo;
  }
  public void setMemo(String memo) {
    this.memo = memo;
  }

  public double getAboutMoney() {
    return aboutMoney;
  }
  public void setAboutMoney(double aboutMoney) {
    this.aboutMoney = aboutMoney;
  }
  public String getActName() {
    return actName;
  }
  public void setActName(String  actName) {
    this.actName = actName;
  }
  public Property getProperty(){
    return this.proper;
  }

  public boolean isNewInst() {
    return newInst;
  }

  static  public Object[]  getStatusActions(String status){
    //不区分状态，返回全部动作
    return actionStatusMap.keySet().toArray();
  }

  public boolean isChanged() {
    return changed;
  }

  public void setChanged(boolean changed) {
    this.changed = changed;
  }

  public String getClerk() {
    return clerk;
  }

  public void setClerk(String clerk) {
    this.clerk = clerk;
  }
  public  String  getPropertyId(){
    // Returns null when no parent is attached, as with records read from history until setProperty
    // is called.
    if(proper==null)   return  null;
    return  proper.getId() ;
  }

  public String getItemId() {
    return itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }
}
