/*
 * Keeps a budget per time segment for a tree of expense subjects: expenseDataMap maps a segment
 * string to a map from subject id to BudgetCell. reCalculate gets the segment list from a source
 * chosen by typeid and the static accid. For each segment it clones the root subject tree and
 * attaches that segment's cells to the nodes. It then rolls child values up into parent cells,
 * applies per-leaf coefficients from the parameter maps of PanelExpenseCost or PanelBudget, builds
 * running subtotals across segments, and keeps the trees in subjectBudgetBuf. Hidden subject ids
 * are cut from those trees only after calculation, and sumTwoBudgets merges a second budget into
 * the first in the standard currency.
 */
package com.ixnetra.essp.ebs;

import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.common.Savable;
import com.ixnetra.essp.ebs.budgetbreak.PanelBudget;
import com.ixnetra.essp.ebs.budgetbreak.SqlBdgBreak;
import com.ixnetra.essp.ebs.budgetcost.BudgetParament;
import com.ixnetra.essp.ebs.budgetcost.DataSearch;
import com.ixnetra.essp.ebs.budgetcost.PanelExpenseCost;
import com.ixnetra.essp.ebs.budgetcost.TimeSegmentForP;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 * 此类的的数据保存的数据结构：<br>
 * 现在主体是一个HashMap,<br>
 * HashMap的key为时间标识（String）, value为<br>
 * 另一个HashMap,该HashMap的key是某一时间段的费用科目的标识(String),value<br>
 * 是一个BudgetCell对象<br>
 */
public class AccountBudgetForP implements Savable, Serializable {
    /**
     * Subject name that getRootSubject looks up when no root has been set through setRootSubject.
     */
    public static final String DEFAULT_ROOT_SUBJECT = "Amount";

    /**
     * 科目的根节点对象
     */
    static FinacSubject rootSubject;
    /**
     * Used for the currency token, for the SqlBdgBreak parameter query, and as the source currency
     * when sumTwoBudgets converts this budget's amounts.
     */
    private String currencyId = "1";
    /**
     * key是某一时间段的标识,该key由TimeSegmentForP.toString方法生成 value是另一个HashMap,该HashMap的key是某一时间段的费用科目的标识，value是一个BudgetCell对象
     * 例如： ("2003年6月1日-2003年6月30日",HashMap) - (,BudgetCell) | (,BudgetCell) :
     * | (,BudgetCell) (,HashMap) - (,BudgetCell) | (,BudgetCell)
     */
    protected HashMap expenseDataMap = new HashMap();
    /**
     * 保存所有需要隐藏的科目
     */
    protected HashSet hideSubject = new HashSet();
    /**
     * One cloned subject tree per time segment, in the same order as the segments that reCalculate
     * fetched, with each node carrying that segment's BudgetCell. It is transient, so it is
     * rebuilt by reCalculate after deserialization; getTotalBudget reads its last entry.
     */
    private transient FinacSubject[] subjectBudgetBuf;

    /**
     * Static, so calling setaccid on any instance changes it for every instance; while it is
     * empty, rechange and both reCalculate methods return at once.
     */
    private static String accid = "";
    /**
     * Selects the data source: "1" uses the account queries, "2" the opportunity queries and
     * PanelExpenseCost parameters, and any other value uses PanelBudget's static lists.
     */
    private String typeid = "2";
    private String appid = "0";

    /**
     * Each segment map and each BudgetCell is new, so editing the clone's cells leaves this budget
     * untouched. subjectBudgetBuf is not carried over, so the clone calculates its own trees on
     * first use.
     */
    public AccountBudgetForP deepClone() {
        AccountBudgetForP ab = new AccountBudgetForP();

        // Currency, typeid and appid are copied. accid is static and therefore shared.
        ab.currencyId = currencyId;
        ab.typeid = typeid;
        ab.appid = appid;
        // The set itself is new, so adding or removing hidden ids on the clone does not affect
        // this budget.
        ab.hideSubject = (HashSet) hideSubject.clone();

        Iterator it = expenseDataMap.keySet().iterator();
        HashMap newht;
        while (it.hasNext()) {
            Object key = it.next();
            HashMap orignalht = (HashMap) expenseDataMap.get(key);
            newht = new HashMap();
            ab.expenseDataMap.put(key, newht);

            Iterator it2 = orignalht.keySet().iterator();
            while (it2.hasNext()) {
                Object key2 = it2.next();
                BudgetCell bc = (BudgetCell) orignalht.get(key2);
                BudgetCell newbc = copyABudgetCell(bc);
                newht.put(key2, newbc);
            }
        }

        return ab;
    }

    /**
     * Both segment keys must already be in expenseDataMap. Only input value, mode and value are
     * copied; a target cell missing for a source subject is created, and target subjects the
     * source lacks keep their cells unchanged.
     */
    public void copyTwoTimeBudget(String target, String source) {
        HashMap targetHT = (HashMap) expenseDataMap.get(target);
        HashMap sourceHT = (HashMap) expenseDataMap.get(source);
        Iterator it = sourceHT.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            BudgetCell bcSource = (BudgetCell) sourceHT.get(key);
            BudgetCell bcTarget = (BudgetCell) targetHT.get(key);
            BudgetCell newbc = null;

            if (bcTarget == null) {
                newbc = new BudgetCell();
                targetHT.put(key, newbc);
            } else {
                newbc = bcTarget;
            }

            newbc.setInputValue(bcSource.getInputValue());
            newbc.setMode(bcSource.getMode());
            newbc.setValue(bcSource.getValue());
        }
    }

    /**
     * Returns copies of one segment's cells without putting them into expenseDataMap; the segment
     * key must exist.
     */
    protected HashMap cloneATimeBudget(String timesegstr) {
        HashMap newht = new HashMap();
        HashMap orignalht = (HashMap) expenseDataMap.get(timesegstr);
        Iterator it2 = orignalht.keySet().iterator();
        while (it2.hasNext()) {
            Object key2 = it2.next();
            BudgetCell bc = (BudgetCell) orignalht.get(key2);
            BudgetCell newbc = copyABudgetCell(bc);
            newht.put(key2, newbc);
        }

        return newht;
    }

    /**
     * used in selectable tree cloneABudget
     */
    public static BudgetCell copyABudgetCell(BudgetCell bc) {
        BudgetCell newbc = new BudgetCell();
        newbc.setInputValue(bc.getInputValue());
        newbc.setMode(bc.getMode());
        newbc.setDescription(bc.getDescription());
        newbc.setRevObj(bc.getRevObj());
        newbc.setValue(bc.getValue());
        newbc.setSubtotalValue(bc.getSubtotalValue());

        return newbc;
    }

    /**
     * Assigns budget parameters to labour-cost leaves. Within each segment, the Labor Cost subtree
     * is walked in preorder and the first ten leaves are put in INPUT_MODE. The parameter at the
     * same position is registered under the leaf id in the budgetPara map that typeid selects. The
     * counter restarts per segment, so each segment maps the same leaves to the same parameters.
     */
    public void rechange() {
        if (accid.equalsIgnoreCase(""))
            return;
        // Only sizes the fallback array below; the segment array that a source returns replaces
        // it.
        int subl = 0;
        try {
            if (typeid.equals("1"))
                subl = DataSearch.GetAccMonth(accid);
            else if (typeid.equalsIgnoreCase("2"))
                subl = DataSearch.GetOppMonth(accid, typeid, appid);
            else
                subl = PanelBudget.listlength;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 动态获取时间段
        TimeSegmentForP[] timeSegment = new TimeSegmentForP[subl];
        try {
            if (typeid.equals("1"))
                timeSegment = DataSearch.GetAccTimeSeg(accid);
            else if (typeid.equalsIgnoreCase("2"))

                timeSegment = DataSearch.GetOppTimeSeg(accid, typeid, appid);
            else
                timeSegment = PanelBudget.strTimeSegment;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 读取数据库定义的人员预算参数数据
        Vector budgetParament = new Vector();
        try {
            if (typeid.equals("1"))
                budgetParament = DataSearch.getParaListFromDB(accid, typeid);
            else if (typeid.equalsIgnoreCase("2"))
                budgetParament = DataSearch.getParaListFromDB(accid, typeid);

            else
                budgetParament = SqlBdgBreak.getParamentList(accid, typeid,
                        currencyId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for(int i=0;i<timeSegment.length;i++) {
            String segname = timeSegment[i].toString();
            FinacSubject root = getRootSubject().deepClone();
            // A segment that has no map yet gets an empty one, so the segment key exists
            // afterwards.
            HashMap amount = (HashMap) expenseDataMap.get(segname);
            if (amount == null) {
                amount = new HashMap();
                expenseDataMap.put(segname, amount);
            }

            Enumeration nodeEnu = FinacSubject.getSubjectByName("Labor Cost")
                    .preorderEnumeration();
            int index = 0;
            while (nodeEnu.hasMoreElements()) {
                FinacSubject node = (FinacSubject) nodeEnu.nextElement();
                // The leaf's cell must already be in the segment map, as reCalculate or setBudget
                // create it.
                BudgetCell bc = (BudgetCell) amount.get(node.getId());
                if (node.getChildCount() == 0) {
                    // Caps the mapping at ten leaves; the parameter list must hold at least as
                    // many entries as the leaves mapped.
                    if (index < 10) {
                        bc.setMode(BudgetCell.INPUT_MODE);
                        BudgetParament param = (BudgetParament) budgetParament
                                .get(index++);
                        // typeid "2" fills PanelExpenseCost's map and other types fill
                        // PanelBudget's, matching where calulateCellSubtotal later reads the
                        // coefficient.
                        if (typeid.equalsIgnoreCase("2"))
                            PanelExpenseCost.budgetPara.put(node.getId(),
                                    param);
                        else
                            PanelBudget.budgetPara.put(node.getId(), param);
                    }
                }
            }
        }
    }

    public void setaccid(String assid) {
        accid = assid;
    }

    public void settypeid(String tyid) {
        typeid = tyid;
    }

    public void setappid(String appid) {
        this.appid = appid;
    }

    public String getappid() {
        return appid;
    }

    public String getaccid() {
        return accid;
    }

    public String gettypeid() {
        return typeid;
    }

    /**
     * 重新计算预算数据
     */
    public void reCalculate() {
        if (accid.equalsIgnoreCase(""))
            return;
        int subl = 0;
        try {
            if (typeid.equals("1"))
                subl = DataSearch.GetAccMonth(accid);
            else if (typeid.equalsIgnoreCase("2"))
                subl = DataSearch.GetOppMonth(accid, typeid, appid);
            else
                subl = PanelBudget.listlength;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 动态获取时间段
        TimeSegmentForP[] timeSegment = new TimeSegmentForP[subl];
        try {
            if (typeid.equals("1"))
                timeSegment = DataSearch.GetAccTimeSeg(accid);
            else if (typeid.equalsIgnoreCase("2"))
                timeSegment = DataSearch.GetOppTimeSeg(accid, typeid, appid);
            else
                timeSegment = PanelBudget.strTimeSegment;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The buffer is replaced only when the segment count changes; otherwise its entries are
        // overwritten in place.
        if (subjectBudgetBuf == null) {
            subjectBudgetBuf = new FinacSubject[timeSegment.length];
        } else if (subjectBudgetBuf != null
                && subjectBudgetBuf.length != timeSegment.length) {
            subjectBudgetBuf = new FinacSubject[timeSegment.length];
        }

        for (int i = 0; i < timeSegment.length; i++) {
            String segname = timeSegment[i].toString();
            // A fresh clone per segment is needed because each node's user object becomes this
            // segment's cell, and hidden nodes are cut from this clone only.
            FinacSubject root = getRootSubject().deepClone();

            HashMap amount = (HashMap) expenseDataMap.get(segname);
            if (amount == null) {
                amount = new HashMap();
                expenseDataMap.put(segname, amount);
            }
            Vector tempHideSubject = new Vector();

            // Postorder visits children before their parent, so leaf coefficients are applied and
            // child totals exist when the parent cell is summed.
            Enumeration nodeEnu = root.postorderEnumeration();
            while (nodeEnu.hasMoreElements()) {
                FinacSubject node = (FinacSubject) nodeEnu.nextElement();

                // Hidden nodes are only collected here and removed after the walk, so their values
                // still count in parent totals and the enumeration is not disturbed.
                if (hideSubject.contains(node.getId())) {
                    tempHideSubject.add(node);
                }

                BudgetCell bc = (BudgetCell) amount.get(node.getId());
                // Every subject in the tree gets a cell, so the map for each processed segment
                // holds all subject ids. The next segment's subtotal lookup depends on this.
                if (bc == null) {
                    bc = new BudgetCell(0);
                    amount.put(node.getId(), bc);
                }
                node.setUserObject(bc);
                calculateCellValue(node);
                // Segments are processed in order, so the previous segment's cell for this subject
                // already has its subtotal.
                calulateCellSubtotal(timeSegment, i, node, bc);
            }

            for (int j = 0; j < tempHideSubject.size(); j++) {
                FinacSubject node = (FinacSubject) tempHideSubject.get(j);
                FinacSubject parent = (FinacSubject) node.getParent();
                if (parent != null)
                    parent.remove(node);
            }

            subjectBudgetBuf[i] = root;
        }

    }

    /**
     * Same as reCalculate, but each cell goes through the flag variant of calulateCellSubtotal.
     * That variant can reset the coefficient mark and apply the coefficient only for flags other
     * than "2".
     */
    public void reCalculate(String flag) {
        if (accid.equalsIgnoreCase(""))
            return;
        int subl = 0;
        try {
            if (typeid.equals("1"))
                subl = DataSearch.GetAccMonth(accid);
            else if (typeid.equalsIgnoreCase("2"))
                subl = DataSearch.GetOppMonth(accid, typeid, appid);
            else
                subl = PanelBudget.listlength;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 动态获取时间段
        TimeSegmentForP[] timeSegment = new TimeSegmentForP[subl];
        try {
            if (typeid.equals("1"))
                timeSegment = DataSearch.GetAccTimeSeg(accid);
            else if (typeid.equalsIgnoreCase("2"))
                timeSegment = DataSearch.GetOppTimeSeg(accid, typeid, appid);
            else
                timeSegment = PanelBudget.strTimeSegment;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (subjectBudgetBuf == null) {
            subjectBudgetBuf = new FinacSubject[timeSegment.length];
        } else if (subjectBudgetBuf != null
                && subjectBudgetBuf.length != timeSegment.length) {
            subjectBudgetBuf = new FinacSubject[timeSegment.length];
        }

        for (int i = 0; i < timeSegment.length; i++) {
            String segname = timeSegment[i].toString();
            FinacSubject root = getRootSubject().deepClone();

            HashMap amount = (HashMap) expenseDataMap.get(segname);
            if (amount == null) {
                amount = new HashMap();
                expenseDataMap.put(segname, amount);
            }
            Vector tempHideSubject = new Vector();

            Enumeration nodeEnu = root.postorderEnumeration();
            while (nodeEnu.hasMoreElements()) {
                FinacSubject node = (FinacSubject) nodeEnu.nextElement();

                if (hideSubject.contains(node.getId())) {
                    tempHideSubject.add(node);
                }

                BudgetCell bc = (BudgetCell) amount.get(node.getId());
                if (bc == null) {
                    bc = new BudgetCell(0);
                    amount.put(node.getId(), bc);
                }
                node.setUserObject(bc);
                calculateCellValue(node);
                calulateCellSubtotal(timeSegment, i, node, bc, flag);
            }

            for (int j = 0; j < tempHideSubject.size(); j++) {
                FinacSubject node = (FinacSubject) tempHideSubject.get(j);
                FinacSubject parent = (FinacSubject) node.getParent();
                if (parent != null)
                    parent.remove(node);
            }

            subjectBudgetBuf[i] = root;
        }

    }

    /**
     * 获取没有隐藏节点的预算树(所有时间段都是一样的) 为了避免影响正确的预算显示，所以当遇到有隐藏费用科目时，复制费用科目树，隐藏相应的科目，然后显示
     *
     * @return FinacSubject
     */
    public FinacSubject getNoHideNodeRoot() {
        // Returns a cloned tree without cells attached, trimmed of hidden subjects, for display of
        // the subject structure.
        FinacSubject root = getRootSubject().deepClone();
        Vector tempHideSubject = new Vector();

        Enumeration nodeEnu = root.postorderEnumeration();
        while (nodeEnu.hasMoreElements()) {
            FinacSubject node = (FinacSubject) nodeEnu.nextElement();
            if (hideSubject.contains(node.getId())) {
                tempHideSubject.add(node);
            }
        }
        for (int j = 0; j < tempHideSubject.size(); j++) {
            FinacSubject node = (FinacSubject) tempHideSubject.get(j);
            FinacSubject parent = (FinacSubject) node.getParent();
            if (parent != null)
                parent.remove(node);
        }
        return root;

    }

    /**
     * 计算节点在当前时间段的累计值（前一时间段的累计值加上本时间段的值）
     *
     * @param timeSegment TimeSegmentForP[]
     * @param timesegmentindex int
     * @param startNode FinacSubject
     * @param targetBc BudgetCell
     */
    private void calulateCellSubtotal(TimeSegmentForP[] timeSegment,
                                      int timesegmentindex, FinacSubject startNode, BudgetCell targetBc) {
        Double standard = new Double(1);
        if (startNode.getChildCount() > 0)
            targetBc.setMode(BudgetCell.COUNT_MODE);
        // 将费用转化为人/天（调整系数）
        if (typeid.equalsIgnoreCase("2")) {
            if (PanelExpenseCost.budgetPara.get(startNode.getId()) != null) {
                if (targetBc.getMode() != 4 && startNode.getChildCount() == 0) {
                    Double val = new Double(
                            ((BudgetParament) PanelExpenseCost.budgetPara
                                    .get(startNode.getId())).getJc());
                    targetBc.setValue(targetBc.getValue() * val.doubleValue());
                    targetBc.setMode(4);
                }
            }
        } else {
            if (PanelBudget.budgetPara.get(startNode.getId()) != null)
                if (targetBc.getMode() != 4 && startNode.getChildCount() == 0) {
                    Double val = new Double(
                            ((BudgetParament) PanelBudget.budgetPara
                                    .get(startNode.getId())).getJc());
                    targetBc.setValue(targetBc.getValue() * val.doubleValue());
                    targetBc.setMode(4);
                }
        }

        // Index 0 starts the running total; later indexes read the previous segment's map by its
        // toString key.
        if (timesegmentindex == 0) {
            targetBc.setSubtotalValue(targetBc.getValue());
        } else {
            HashMap perHM = (HashMap) expenseDataMap
                    .get(timeSegment[timesegmentindex - 1].toString());
            BudgetCell bcPer = (BudgetCell) perHM.get(startNode.getId());
            targetBc.setSubtotalValue(bcPer.getSubtotalValue()
                    + targetBc.getValue());
        }
    }

    /**
     * With a null flag no coefficient is applied and mode 4 is kept. With flag "2" a mode 4 cell
     * goes back to INPUT_MODE and keeps its current value. With any other flag the cell is reset
     * and then the coefficient is applied to its current value.
     */
    private void calulateCellSubtotal(TimeSegmentForP[] timeSegment,
                                      int timesegmentindex, FinacSubject startNode, BudgetCell targetBc,
                                      String flag) {
        Double standard = new Double(1);
        if (startNode.getChildCount() > 0)
            targetBc.setMode(BudgetCell.COUNT_MODE);
        // Clearing mode 4 lets the coefficient block below treat the leaf as not yet adjusted.
        if (flag != null && targetBc.getMode() == 4)
            targetBc.setMode(BudgetCell.INPUT_MODE);

        if (flag != null && !flag.equalsIgnoreCase("2")) {
            if (typeid.equalsIgnoreCase("2")) {
                if (PanelExpenseCost.budgetPara.get(startNode.getId()) != null) {
                    if (targetBc.getMode() != 4 && startNode.getChildCount() == 0) {
                        Double val = new Double(
                                ((BudgetParament) PanelExpenseCost.budgetPara
                                        .get(startNode.getId())).getJc());
                        targetBc.setValue(targetBc.getValue() * val.doubleValue());
                        targetBc.setMode(4);
                    }
                }
            } else {
                if (PanelBudget.budgetPara.get(startNode.getId()) != null)
                    if (targetBc.getMode() != 4 && startNode.getChildCount() == 0) {
                        Double val = new Double(
                                ((BudgetParament) PanelBudget.budgetPara
                                        .get(startNode.getId())).getJc());
                        targetBc.setValue(targetBc.getValue() * val.doubleValue());
                        targetBc.setMode(4);
                    }
            }
        }

        if (timesegmentindex == 0) {
            targetBc.setSubtotalValue(targetBc.getValue());
        } else {
            HashMap perHM = (HashMap) expenseDataMap
                    .get(timeSegment[timesegmentindex - 1].toString());
            BudgetCell bcPer = (BudgetCell) perHM.get(startNode.getId());
            targetBc.setSubtotalValue(bcPer.getSubtotalValue()
                    + targetBc.getValue());
        }
    }

    /**
     * 有两个AccountBudgetForP对象。他们可能由相同的时间表和相同的科目表。 计算这两个预算的和，其结果存放在josh里。
     * （josh就是第一个budget所指向的对象） 计算规则为：一个cellA为两预算中，相同科目，相同时间的预算，一个cellB.
     * 如果其中一个为Input,则BudgetCell.Mode=0，否则BudgetCell.Mode=2。
     * BudgetCell.inputValue = cellA.value + cellB.value（换算为系统默认货币）
     *
     * @param budget AccountBudgetForP
     * @param otherBudget AccountBudgetForP
     * @return AccountBudgetForP
     */
    public static AccountBudgetForP sumTwoBudgets(AccountBudgetForP budget,
            AccountBudgetForP otherBudget) {

        // josh is result
        AccountBudgetForP josh = budget;
        // Read before setCurrencyId overwrites it, because every amount of the first budget is
        // converted from this currency.
        String budgetCurrencyId = budget.currencyId;

        // 设置josh的货币为系统默认货币
        josh.setCurrencyId(StdMoney.getStdMoneyId());

        // The first budget is modified in place and returned. Its original currency is kept above
        // and all its amounts are converted from it here, also those otherBudget has no cell for.
        HashMap hmts = josh.expenseDataMap;
        Iterator itOwn = hmts.values().iterator();
        while (itOwn.hasNext()) {
            Iterator itCell = ((HashMap) itOwn.next()).values().iterator();
            while (itCell.hasNext()) {
                BudgetCell bc = (BudgetCell) itCell.next();
                // Only inputValue receives the converted amount; the value field is left as it
                // was.
                bc.setInputValue("" + StdMoney.toStdMoneyAmount(budgetCurrencyId, bc.getValue()));
            }
        }
        HashMap etshm = otherBudget.expenseDataMap;

        Iterator it = etshm.keySet().iterator();
        while (it.hasNext()) {
            Object timesegmentKey = it.next();

            // Segments only the other budget has are added to the result as empty maps before the
            // cells are merged.
            HashMap hmt_ts = (HashMap) hmts.get(timesegmentKey);
            if (hmt_ts == null) {
                hmt_ts = new HashMap();
                hmts.put(timesegmentKey, hmt_ts);
            }
            // 是科目的表数据
            HashMap hmt_t = (HashMap) etshm.get(timesegmentKey);
            Iterator it2 = hmt_t.keySet().iterator();
            while (it2.hasNext()) {
                Object subjectKey = it2.next();
                BudgetCell bc_sts = (BudgetCell) hmt_ts.get(subjectKey);
                BudgetCell bc_suts = (BudgetCell) hmt_t.get(subjectKey);

                // A subject only the other budget has is copied, keeping its mode, with inputValue
                // set to its value converted from the other budget's currency.
                if (bc_sts == null) {
                    BudgetCell nbc = copyABudgetCell(bc_suts);
                    nbc
                            .setInputValue(""
                                    + StdMoney.toStdMoneyAmount(otherBudget.currencyId, bc_suts
                                            .getValue()));
                    hmt_ts.put(subjectKey, nbc);
                } else // 如果两个预算里都有，则需要相加
                {
                    // 计算两者总和
                    double value = bc_sts.getValue()
                            + StdMoney.toStdMoneyAmount(otherBudget.currencyId,
                            bc_suts.getValue());
                    bc_sts.setInputValue("" + value);

                    // 将BudgetCell的Mode属性修改下:有其中一个为输入的，其结果也是输入的
                    if (bc_sts.getMode() == BudgetCell.INPUT_MODE
                            || bc_suts.getMode() == BudgetCell.INPUT_MODE)
                        bc_sts.setMode(BudgetCell.INPUT_MODE);
                    else // 都不是输入的，则结果为计算结果
                        bc_sts.setMode(BudgetCell.COUNT_MODE);

                } // if (bc_sts == null) else
            } // while (it2.hasNext())
        } // while (it.hasNext())

        return josh;
    }

    /**
     * 计算节点值,传入FinacSubject类型的节点 计算的结果放在节点的BudgetCell里。
     */
    private static void calculateCellValue(FinacSubject node) {
        BudgetCell bc = (BudgetCell) node.getUserObject();
        if (bc.getMode() != BudgetCell.COUNT_MODE) {
            return;
        }
        Double standard = new Double(1);

        bc.setValue(0);
        for (int i = 0; i < node.getChildCount(); i++) {
            FinacSubject children1 = (FinacSubject) node.getChildAt(i);
            BudgetCell bc1 = (BudgetCell) children1.getUserObject();
            if (children1.getChildCount() > 0) {
                bc1.setValue(0);

            }
            for (int j = 0; j < children1.getChildCount(); j++) {
                FinacSubject children2 = (FinacSubject) children1.getChildAt(j);
                BudgetCell bc2 = (BudgetCell) children2.getUserObject();
                bc1.setValue(bc1.getValue() + bc2.getValue());
            }
            bc.setValue(bc.getValue() + bc1.getValue());
        }
    }

    /**
     * 获得某一个科目某一个时间段的值
     *
     * @param timeSegment String
     * @param id String
     * @return double
     */
    public double getBudget(String timeSegment, String id) {
        HashMap budgetR1 = (HashMap) expenseDataMap.get(timeSegment);
        if (budgetR1 == null)
            return 0;
        BudgetCell bc = (BudgetCell) budgetR1.get(id);
        if (bc != null) {
            return bc.getValue();
        } else {
            return 0;
        }
    }

    /**
     * 某个预算的总金额
     *
     * @return double
     */
    public double getTotalBudget() {
        // Calculates lazily on first use. The last buffered tree's root holds the running total
        // through the final segment, which is the whole budget. While accid is empty the buffer
        // stays null and 0 is returned.
        if (subjectBudgetBuf == null) {
            reCalculate();
        }
        if (subjectBudgetBuf == null)
            return 0;
        return ((BudgetCell) subjectBudgetBuf[subjectBudgetBuf.length - 1]
                .getUserObject()).getSubtotalValue();
    }

    /**
     * 设置某一个科目在某一个时间段的值,如果此处已经有值，将被指定的值覆盖
     *
     * @param timeSegment String
     * @param id String
     * @param amount double
     */
    public void setBudget(String timeSegment, String id, double amount) {
        // Creates the segment map and cell when missing and sets both the input string and the
        // value, for example 12.5 gives input "12.5". Mode and subtotals are left alone until
        // reCalculate runs.
        HashMap budgetR1 = (HashMap) expenseDataMap.get(timeSegment);
        if (budgetR1 == null) {
            budgetR1 = new HashMap();
            expenseDataMap.put(timeSegment, budgetR1);
        }

        BudgetCell bc = (BudgetCell) budgetR1.get(id);
        if (bc == null) {
            bc = new BudgetCell();
            budgetR1.put(id, bc);
        }
        bc.setInputValue("" + amount);
        bc.setValue(amount);
    }

    /**
     * 保存预算的数据，数据结构如下： {className, expenseDataMap, hideSubject}
     *
     * @return Object[]
     */
    public Object[] getSaveData() {
        // 保存各个节点的信息
        Object[] result = new Object[3];
        // The array holds this budget's own map and set objects, so later edits to the budget show
        // through it.
        result[0] = this.getClass().getName();
        result[1] = expenseDataMap;
        // 保存隐藏的科目Id
        result[2] = hideSubject;
        return result;
    }

    /**
     * 设置预算数据和隐藏科目。
     *
     * @param data Object[]
     */
    public void setSaveData(Object[] data) {
        if (data == null)
            return ;
        // data[0], the class name, is not checked. A two-element array leaves hideSubject as it
        // was. subjectBudgetBuf is not reset, so totals come from the last calculation until
        // reCalculate runs.
        expenseDataMap = (HashMap) data[1];
        if (data.length > 2)
            hideSubject = (HashSet) data[2];
    }

    /**
     * 得到此预算的时间段标识
     *
     * @return String[]
     */
    public String[] getTimeSegmentList() {
        // Keys come in HashMap order, which is not chronological.
        String[] result = new String[expenseDataMap.size()];
        expenseDataMap.keySet().toArray(result);
        return result;
    }

    public HashSet getHideSubject() {
        return hideSubject;
    }

    public HashMap getExpenseDataMap() {
        return expenseDataMap;
    }

    public static FinacSubject getRootSubject() {
        // Lazily resolved and static, so every instance shares one root tree; setRootSubject
        // replaces it for all.
        if (rootSubject == null)
            rootSubject = FinacSubject.getSubjectByName(DEFAULT_ROOT_SUBJECT);
        return rootSubject;
    }

    public static void setRootSubject(FinacSubject _rootSubject) {
        rootSubject = _rootSubject;
    }

    public void setHideSubject(HashSet _hideSubject) {
        hideSubject = _hideSubject;
    }

    public FinacSubject[] getSubjectBudgetBuf() {
        return subjectBudgetBuf;
    }

    /**
     * 得到货币的符号
     *
     * @return String
     */
    public String getCurrencyToken() {
        // Returns an empty string when the currency code has no token.
        String tr = SystemParamters.getCurrencyTokenByCurrencyCode(currencyId);
        if (tr == null)
            return "";
        return tr;
    }

    /**
     * 设置计算预算的货币
     *
     * @param currencyId String
     */
    public void setCurrencyId(String currencyId) {
        // Only changes the currency label; stored amounts are not converted here.
        this.currencyId = currencyId;
    }

    /**
     * @return String
     */
    public String getCurrencyId() {
        return currencyId;
    }

}
