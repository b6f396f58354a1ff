/*
 * Keeps an expense budget as a map from time-segment string to a map from subject id to
 * BudgetCell, plus a set of subject ids to hide. reCalculate walks every time segment and gives
 * each one a deep copy of the shared subject tree. It attaches cells, creating zero cells where
 * missing, sums COUNT_MODE cells from their children, accumulates running subtotals across
 * segments, prunes hidden nodes, and caches the trees in the transient subjectBudgetBuf.
 * getTotalBudget reads the subtotal of the last segment's root from that cache. sumTwoBudgets
 * merges a second budget into the first in the standard currency, and getSaveData/setSaveData
 * carry the map and the hidden set.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.common.Savable;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**************************************
 ****   企业预算
 *************************************/
/**
 * 录入数值 关于月度预算:在月度录入中，录入时录入当月的数值，在生成预算时，预算数值可能要按累积显示，所以产生累积值subtotalValue(double)
 */
public class AccountBudget implements Savable,Serializable{

  /**   默认成本科目
   */
  public static final String DEFAULT_ROOT_SUBJECT = "expense";
  /**
   * Loaded lazily by getRootSubject and shared by every instance. Each calculation deep-clones it,
   * so per-segment cells are never attached to this shared tree.
   */
  static FinacSubject rootSubject ;
  
  /**
   * 币种，缺省是"1"
   */
  private String currencyId = "1";

  /**
   *  构造
   */
  public AccountBudget() {

  }
  /** 月度-年度会计科目预算，key-value HashMap(月,时间段)
  *   月度 HashMap 科目名称 Budget Cell(包括处理模式) */
  protected HashMap expenseDataMap = new HashMap();

  /** 界面树不需要显示的成本科目
   */
  protected HashSet hideSubject = new HashSet();

  /** 成本科目预算buf
   */
  private transient FinacSubject[] subjectBudgetBuf ;

  /** 生成一个深度赋值的预算
   * @return AccountBudget
   */
  public AccountBudget deepClone(){
    // The hidden set is cloned shallowly and every cell is copied through copyABudgetCell into new
    // maps. subjectBudgetBuf is not copied, so the clone rebuilds it on its first getTotalBudget.
    AccountBudget rtn = new AccountBudget();
    rtn.hideSubject = (HashSet)this.hideSubject.clone();
    rtn.currencyId = this.currencyId;

    //time
    Iterator iter = this.expenseDataMap.keySet().iterator();
    while (iter.hasNext()){
      Object keyTime = iter.next();
      HashMap aTimeMap = (HashMap)this.expenseDataMap.get(keyTime);
      HashMap newTimeMap = new HashMap();
      rtn.expenseDataMap.put(keyTime ,newTimeMap);
      //subject
      Iterator iterSecond = aTimeMap.keySet().iterator();
      while (iterSecond.hasNext()){
        Object subjectId = iterSecond.next();
        BudgetCell aSubData = (BudgetCell)aTimeMap.get(subjectId);
        BudgetCell newSubData = copyABudgetCell(aSubData);
        newTimeMap.put(subjectId,newSubData);
      }
    }
    return rtn;
  }
  
  
  /**
   * 把源时间段的预算，拷贝给目标时间段，前提源时间段有受依赖模式的预算值，有的预算被覆盖了
   * @param timeDst String
   * @param srcTime String
   */
  public void copyTwoTimeBudget(String timeDst, String srcTime){
      // Both segments must already be keys of expenseDataMap; a missing one yields a null map and
      // a NullPointerException. Only input value, mode and value are overwritten. Subjects that
      // exist only in the destination are left unchanged, as are description, revObj and subtotal.
      HashMap dstTimeMap = (HashMap)this.expenseDataMap.get(timeDst);
      HashMap srcTimeMap = (HashMap)this.expenseDataMap.get(srcTime);
      //subject
      Iterator iterSecond = srcTimeMap.keySet().iterator();
      while (iterSecond.hasNext()) {
          Object subjectId = iterSecond.next();
          BudgetCell aSubData = (BudgetCell)srcTimeMap.get(subjectId);
          BudgetCell dstSubData=(BudgetCell)dstTimeMap.get(subjectId);
          if (dstSubData==null){
              dstSubData=new BudgetCell();
              dstTimeMap.put(subjectId,dstSubData);
          }
          dstSubData.setInputValue(aSubData.getInputValue());
          dstSubData.setMode(aSubData.getMode());
          dstSubData.setValue(aSubData.getValue());
      }
      
      
  }
  
  
  /** 复制一个时间段的预算
   * @param strTime String
   * @return HashMap
   */
  protected HashMap cloneATimeBudget(String strTime){
    // strTime must be a key of expenseDataMap, otherwise srcTimeMap is null and iterating it
    // throws.
    HashMap newTimeMap = new HashMap();
    HashMap srcTimeMap = (HashMap)this.expenseDataMap.get(strTime);
    //subject
    Iterator iterSecond = srcTimeMap.keySet().iterator();
    while (iterSecond.hasNext()){
      Object subjectId = iterSecond.next();
      BudgetCell aSubData = (BudgetCell)srcTimeMap.get(subjectId);
      BudgetCell newSubData = copyABudgetCell(aSubData);
      newTimeMap.put(subjectId,newSubData);
    }
    return newTimeMap;
  }

  /** copy a budget cell.
   * @param aSubData BudgetCell
   * @return BudgetCell
   */
  public static BudgetCell copyABudgetCell(BudgetCell aSubData){
    // Copies all six cell properties into a new BudgetCell, so the copy can be placed in another
    // map without sharing the cell object.
    BudgetCell newSubData = new BudgetCell();
    newSubData.setInputValue(aSubData.getInputValue());
    newSubData.setMode(aSubData.getMode());
    newSubData.setDescription(aSubData.getDescription());
    newSubData.setRevObj(aSubData.getRevObj());
    newSubData.setValue(aSubData.getValue());
    newSubData.setSubtotalValue(aSubData.getSubtotalValue());
    return newSubData;
  }
  /** 根据数据库中的的生成时间量纲
   * @return boolean
   */
  public boolean isMonthly(){
    // With no data, the system setting from TimeSegment decides. Otherwise one key, the first in
    // HashMap order, is parsed and taken to represent the granularity of all keys.
    if (this.expenseDataMap.size()==0)
      return TimeSegment.getIsMonthly();
      String strTime = (String)this.expenseDataMap.keySet().iterator().next();
      return new TimeSegment(strTime).isMonth();

  }

  /** ReCalculate the new budget from budget data.
   */
  public void reCalculate(){
      // Chooses monthly or not in the same way as isMonthly.
      boolean isMonth;
      if (this.expenseDataMap.size()!=0){
          String strTime = (String)this.expenseDataMap.keySet().iterator().next();
          isMonth = new TimeSegment(strTime).isMonth();
      }else{
          isMonth=TimeSegment.getIsMonthly();
      }
      
      // The loop below relies on times being in sequence, because subtotals read segment i-1 as
      // the previous period.
      TimeSegment[] times = TimeSegment.getAllTimeSegment(isMonth);
      
      FinacSubject[] budgetBuf= this.subjectBudgetBuf;
      // The buffer is created on the first call and reused afterwards; each call overwrites its
      // slots.
      if (budgetBuf==null){
          budgetBuf = new FinacSubject[times.length];
          this.subjectBudgetBuf=budgetBuf;
    
      }
      for (int i = 0 ; i<times.length ; i++){
         String strTime = times[i].toString();
         // A fresh deep copy per segment lets each segment's tree carry its own cells without
         // touching the shared root.
         FinacSubject aTimeRoot = getRootSubject().deepClone();
         HashMap aTimeBgt = (HashMap)this.expenseDataMap.get(strTime);
         // Adding an empty map for a missing segment means every segment has an entry after this
         // pass, which calulateCellSubtotal relies on when it reads times[i-1].
         if (aTimeBgt==null){
              aTimeBgt = new HashMap();
              this.expenseDataMap.put(strTime ,aTimeBgt);
             
          }
          Vector vWillDelete = new Vector();
          // Post-order visits children before their parent, so a COUNT_MODE parent sums children
          // whose values are already final. Example: leaf values 3 and 4 give a COUNT_MODE parent
          // 7.
          for (Enumeration enumeration = aTimeRoot.postorderEnumeration(); enumeration.hasMoreElements();) {
              FinacSubject item = (FinacSubject) enumeration.nextElement();

                // Hidden nodes are only collected here and removed after the traversal. Until then
                // they still get a cell and their value still counts toward their parent's sum and
                // subtotal.
                if (this.hideSubject.contains(item.getId())){
                  vWillDelete.add(item);
                }

              BudgetCell cell = (BudgetCell)aTimeBgt.get(item.getId());
              // The new zero cell is stored in the data map, so after reCalculate every subject of
              // the tree has a cell in every segment.
              if (cell==null){
                  cell=new BudgetCell(0);
                  aTimeBgt.put(item.getId() , cell);
              }
              item.setUserObject(cell);
              calculateCellValue(item);

              //subtotal
              calulateCellSubtotal(times, i, item ,cell);
          }
          for (int j = 0; j < vWillDelete.size(); j++) {
              FinacSubject item = (FinacSubject) vWillDelete.get(j);
              FinacSubject preItem = (FinacSubject)item.getParent();
              // A hidden node without a parent, that is the root, stays in the tree.
              if (preItem!=null){
                  preItem.remove(item);
              }
          }
          budgetBuf[i]=aTimeRoot;
      }
  }
  
  
  /**  去掉一些特殊的节点，   generate a temp new node without any hiding node and
   * budget value.
   * @return FinacSubject
   */
  public FinacSubject getNoHideNodeRoot(){
       // Applies the same hidden-node pruning as reCalculate, but attaches no cells and stores
       // nothing in subjectBudgetBuf.
       FinacSubject aTimeRoot = getRootSubject().deepClone();
       Vector vWillDelete = new Vector();
      for (Enumeration enumeration = aTimeRoot.postorderEnumeration(); enumeration.hasMoreElements();) {
          FinacSubject item = (FinacSubject) enumeration.nextElement();
            if (this.hideSubject.contains(item.getId())){
              vWillDelete.add(item);
            }
      }
      for (int j = 0; j < vWillDelete.size(); j++) {
          FinacSubject item = (FinacSubject) vWillDelete.get(j);
          FinacSubject preItem = (FinacSubject)item.getParent();
          if (preItem!=null){
              preItem.remove(item);
          }
      }

      return aTimeRoot;
 }

  
  /** 计算累积数据
   * @param times TimeSegment[]
   * @param i int
   * @param item FinacSubject
   * @param cell BudgetCell
   */
  private void calulateCellSubtotal(TimeSegment[] times, int i, FinacSubject item, BudgetCell cell) {
      // The first segment's subtotal is its own value, and each later one adds the previous
      // segment's subtotal for the same subject. Example: values 100, 50 and 20 give subtotals
      // 100, 150 and 170. preCell exists because the previous iteration created a cell for every
      // node of the tree.
      if (i==0){
          cell.setSubtotalValue(cell.getValue());
      }else{
          HashMap preTimeBgt = (HashMap)this.expenseDataMap.get(times[i-1].toString());
          BudgetCell preCell = (BudgetCell)preTimeBgt.get(item.getId());
          cell.setSubtotalValue(preCell.getSubtotalValue()+cell.getValue());
      }
  }

  /**
   * 两个预算（科目树）相加，复用budget1 的节点，内容有overwrite
   * @param   budget1 AccountBudget
   * @param    budget2 AccountBudget
   * @return  AccountBudget
   */
  public static AccountBudget sumTwoBudgets(AccountBudget budget1,
                                            AccountBudget budget2)  {
      //设置为新的货币
      // Modifies budget1 in place and returns it. Its currency becomes the standard currency,
      // and all its amounts are converted to it first, also those budget2 has no cell for.
      String budget1CurrencyId = budget1.currencyId;
      // budget1's old currency id is saved first, because the conversion below must use it, not
      // the standard id set here.
      budget1.setCurrencyId(StdMoney.getStdMoneyId());
      Iterator iterOwn = budget1.expenseDataMap.values().iterator();
      while (iterOwn.hasNext()) {
          Iterator iterCell = ((HashMap)iterOwn.next()).values().iterator();
          while (iterCell.hasNext()) {
              BudgetCell aCell = (BudgetCell)iterCell.next();
              // The converted amount is stored as text through "" + double, so 1500 becomes
              // "1500.0".
              aCell.setInputValue("" + StdMoney.toStdMoneyAmount(budget1CurrencyId, aCell.getValue()));
          }
      }
      
      HashMap dataMap = budget1.expenseDataMap;
      HashMap dataMap2 = budget2.expenseDataMap;
      Iterator iter = dataMap2.keySet().iterator();
      while (iter.hasNext()) {
          Object keyTime = iter.next();
          // A time segment that only budget2 has gets a new empty map in budget1 before its cells
          // are merged.
          HashMap aTimeMap = (HashMap)dataMap.get(keyTime);
          if (aTimeMap==null){
              aTimeMap = new HashMap();
              dataMap.put(keyTime , aTimeMap);
          }
          HashMap aTimeMap2 = (HashMap)dataMap2.get(keyTime);
          Iterator iterSecond = aTimeMap2.keySet().iterator();
          while (iterSecond.hasNext()) {
              Object subjectId = iterSecond.next();
              BudgetCell aSubData = (BudgetCell)aTimeMap.get(subjectId);
              BudgetCell aSubData2 = (BudgetCell)aTimeMap2.get(subjectId);
              if (aSubData==null){
                  // A subject only budget2 has becomes a copy of its cell, with the input value
                  // replaced by the amount converted from budget2's currency.
                  aSubData = copyABudgetCell(aSubData2);
                  //modify to the standard money,change the value index
                  aSubData.setInputValue( StdMoney.toStdMoneyAmount(budget2.currencyId,aSubData2.getValue())+ "");
                  aTimeMap.put(subjectId , aSubData);
              }else{
                  // The total is budget1's cell value plus budget2's value converted to the
                  // standard currency. For example, 200 plus a budget2 value that converts to 50
                  // stores "250.0".
                  double totalValue =
                          aSubData.getValue()
                          + StdMoney.toStdMoneyAmount(budget2.currencyId, aSubData2.getValue());
                  aSubData.setInputValue("" + totalValue);
                  // The result is INPUT_MODE if either side was INPUT_MODE; only when both are not
                  // INPUT_MODE does it become COUNT_MODE.
                  if (aSubData.getMode()==BudgetCell.INPUT_MODE || aSubData2.getMode()==BudgetCell.INPUT_MODE){
                      aSubData.setMode(BudgetCell.INPUT_MODE);
                  }else{
                      aSubData.setMode(BudgetCell.COUNT_MODE);
                  }
              }
          }
      }
      // budget1.subjectBudgetBuf is not rebuilt here. getTotalBudget recalculates only when that
      // buffer is null, so call reCalculate to see the merged amounts.
      return budget1;
   }

    /** 计算单元格数据
     * @param aNode FinacSubject
     */
    private static void calculateCellValue(FinacSubject aNode){
        // Cells not in COUNT_MODE keep their value. A COUNT_MODE cell is reset to 0 and then
        // receives the sum of its direct children only, so a COUNT_MODE leaf ends at 0.
        BudgetCell cell = (BudgetCell)aNode.getUserObject();
        if (cell.getMode()!=BudgetCell.COUNT_MODE)
            return;
        cell.setValue(0);
        for (int i =0 ; i < aNode.getChildCount() ; i++){
            FinacSubject aSubNode = (FinacSubject) aNode.getChildAt(i);
            BudgetCell childCell = (BudgetCell)aSubNode.getUserObject();
            cell.setValue(cell.getValue() + childCell.getValue());
        }
    }

  /**
   * 得到某一时间段和科目的预算数据
   * @param timeString String
   * @param subjectId String
   * @return double
   */

  public double getBudget(String timeString, String subjectId)  {
    // Returns 0 for a missing segment or subject as well as for a stored zero, so the result
    // cannot tell these cases apart.
    HashMap aTimeBudget = (HashMap)this.expenseDataMap.get(timeString);
    if (aTimeBudget==null)
      return 0;
    BudgetCell budgetCell;
    budgetCell=(BudgetCell)aTimeBudget.get(subjectId);
    if (budgetCell!=null)
        return budgetCell.getValue();
    return  0;
  }

  /** 获得整个预算
   * @return double 整个预算总数
   */
  public double getTotalBudget(){
      // Recalculates only when the cache is null. After setBudget or setSaveData the cached trees
      // stay stale until reCalculate is called. The last segment's root subtotal is the running
      // sum over all segments.
      if (this.subjectBudgetBuf==null){
          this.reCalculate();
      }
      FinacSubject lastRoot= this.subjectBudgetBuf[this.subjectBudgetBuf.length-1];
      BudgetCell rootCell = (BudgetCell)lastRoot.getUserObject();
      return rootCell.getSubtotalValue();
  }

  /**
   *    设置某一时间和科目下的预算
   * @param timeString String
   * @param subjectId String
   * @param aNumber double
   */
  public void setBudget(String timeString, String subjectId, double aNumber)  {
    // Creates the segment map and the cell if they are missing, then sets both input text and
    // value. Mode is unchanged and nothing is recalculated.
    HashMap aTimeBudget = (HashMap)this.expenseDataMap.get(timeString);
    if (aTimeBudget==null){
      aTimeBudget = new HashMap();
      this.expenseDataMap.put(timeString ,aTimeBudget);
    }
    BudgetCell aCell = (BudgetCell)aTimeBudget.get(subjectId);
    if (aCell==null){
      aCell = new BudgetCell();
      aTimeBudget.put(subjectId , aCell);
    }
    aCell.setInputValue("" + aNumber);
    aCell.setValue(aNumber);
  }

  /**
   * 实现接口Savable用来保存
   * @return Object
   */
  public Object[] getSaveData(){
      // Layout is [class name, data map, hidden set], the layout setSaveData reads. currencyId is
      // not included, and the live collections are returned.
      Object[] oa = new Object[3];
      oa[0]=getClass().getName();
      oa[1]=this.expenseDataMap;
      oa[2]=this.hideSubject ;
      return oa;
  }

  /** 恢复保存的数据，兼容没有hideSubject的旧数据
   * @param savedData Object[]
   */
  public void setSaveData(Object[] savedData){
      // A null array is ignored and element 0 is never read. An array of length 2 keeps the
      // current hidden set, so older saved data still loads.
      if (savedData==null){
          return;
      }
      this.expenseDataMap = (HashMap)savedData[1];
      if (savedData.length>2){
          this.hideSubject=  (HashSet)savedData[2];
      }
  }

  /** 得到数据中的所有时间段列表
   * @return String[]
   */
  public  String[] getTimeSegmentList(){
      // The time segment keys, in HashMap order.
      String[] asRtn = new String[this.expenseDataMap.size()];
      this.expenseDataMap.keySet().toArray(asRtn);
      return asRtn;

  }

  /** 获得系统的费用科目树
   * @return FinacSubject
   */
  public static FinacSubject getRootSubject() {
      // Looked up once by the name in DEFAULT_ROOT_SUBJECT and kept for all instances.
      if (rootSubject == null) {
          rootSubject = FinacSubject.getSubjectByName(AccountBudget.DEFAULT_ROOT_SUBJECT);
      }
      return rootSubject;
  }
  
  public static void setRootSubject(FinacSubject rootSubject) {
    // Replaces the tree for every instance. Buffers built earlier keep their old clones until
    // reCalculate runs again.
    AccountBudget.rootSubject = rootSubject;
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////
  /////////////////////////      getter setter           //////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////////////////////////////

  public HashSet getHideSubject(){
      // Returns the live set, so changes to it affect the next reCalculate.
      return  hideSubject;
  }

  public HashMap getExpenseDataMap(){
      return  expenseDataMap;
  }
  public void setHideSubject(HashSet hideSubject) {
    this.hideSubject = hideSubject;
  }
    /**
     * @return FinacSubject[]
     */
    public FinacSubject[] getSubjectBudgetBuf() {
        return subjectBudgetBuf;
    }


    /**
     * Returns the token. e.g. $ for USA money.
     * @return java.lang.String
     */
    public String getCurrencyToken() {
        // A currency with no token yields "" instead of null.
        String currencyToken = SystemParamters.getCurrencyTokenByCurrencyCode(this.currencyId);
        if ( currencyToken == null ) return "";
        return currencyToken;
    }
	public void setCurrencyId(String currencyId) {
		// Only the id changes; stored amounts are not converted.
		this.currencyId = currencyId;
	}
	public String getCurrencyId() {
		return currencyId;
	}
}
