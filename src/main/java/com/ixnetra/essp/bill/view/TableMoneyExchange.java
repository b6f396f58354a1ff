package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.bill.StdMoney;
import com.ixnetra.essp.ebs.SystemParamters;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

//  操作汇率的表
public class TableMoneyExchange extends AbstractTableModel {
    /**
     * 记录汇率对应关系的哈希表
     * key 为货币代码
     * value 为Double,表示该货币的汇率
     */
    protected HashMap exchangeMap;

    /**
     * 货币列表,Vector的项类型为 SystemParamters
     */
    protected Vector vMoneys;

    /**
     * 用于显示浮点的格式化对象
     */
    NumberFormat nf = NumberFormat.getInstance();


    /**
     * Rows and columns both follow the order of vMoneys; column 0 is the label column, so data
     * column c maps to currency c-1.
     */
    public TableMoneyExchange() {
        super();

        exchangeMap = StdMoney.getExgRateTable();
        vMoneys = SystemParamters.getCurrencyParameter();

        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
    }

    public int getRowCount() {
        return vMoneys.size();
    }

    public int getColumnCount() {
        return vMoneys.size() + 1;
    }

    // 列名
    public String getColumnName(int column) {
        if (column == 0) return "Currency";

        SystemParamters moneyPara = (SystemParamters) vMoneys.get(column - 1);
        return moneyPara.getParamName();
    }


    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // 第0列不可以编辑
        // 对角线上的元素不可修改
        if ((columnIndex == 0)
                || (rowIndex == columnIndex - 1))
            return false;

        return true;
    }

    /**
     * 设置汇率
     * 行为源货币, 列为目标货币, 输入值为100单位源货币对应的目标货币数
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        try {
            Number numVal = nf.parse((aValue + ""));
            // Input is per 100 units of the source, so 850 typed becomes a stored rate of 8.5.
            double newValue = numVal.doubleValue() / 100;  // 输入值对应100单位

            SystemParamters moneyPara1 = (SystemParamters) vMoneys.get(rowIndex);
            SystemParamters moneyPara2 = (SystemParamters) vMoneys.get((columnIndex - 1));

            String id1 = moneyPara1.getParamCode();
            String id2 = moneyPara2.getParamCode();
            // Only one map entry changes, and the reverse cell is derived from it, so both
            // directions stay consistent.
            setNewExchange(id1, id2, newValue);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Whole-table refresh, because one edit can change every cell that involves the updated
        // currency.
        fireTableDataChanged();
    }

    /**
     * @param aId      源币编号
     * @param otherId  外币ID
     * @param newValue 源币对外币的汇率
     * @return double
     */
    protected double setNewExchange(String aId, String otherId, double newValue) {
        // A rate is units of the currency per standard unit (as StdMoney reads it). When otherId is
        // not the standard currency, its rate is derived from aId's rate: aId 8.0, input 4.0 gives
        // otherId 32.0.
        double newEx = 1 / newValue;

        // 将元素中的对应项赋值
        if (StdMoney.getStdMoneyId().equals(otherId)) { // other 为基础币
            exchangeMap.put(aId, new Double(newEx));
        } else {
            // Throws NullPointerException if aId has no rate yet; a zero input yields an infinite
            // rate.
            Double aExchange = (Double) exchangeMap.get(aId);
            newEx = aExchange.doubleValue() * newValue;

            exchangeMap.put(otherId, new Double(newEx));

        }
        return newEx;
    }

    /**
     * 汇率
     * @param from 源货币代码
     * @param to 目标货币代码
     * @return 转换汇率
     */
    protected double getExchange(String from, String to) {
        // A missing currency defaults to rate 1.0 and is written back, so reading a cell can add
        // entries to the map.
        Double fromObj = (Double) exchangeMap.get(from);
        if (fromObj==null)
        {
            fromObj = new Double(1.0);
            exchangeMap.put(from , fromObj);
        }

        Double toObj = (Double) exchangeMap.get(to);
        if (toObj==null)
        {
            toObj= new Double(1.0);
            exchangeMap.put(to , toObj);
        }

        // Example: from 2.0, to 8.0 gives 4.0, shown as 400.00 per 100.
        return toObj.doubleValue()/fromObj.doubleValue();
    }

              
    /**
     * 汇率表主体
     * 第一列为货币名称( 100XXX=)
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        // 第一列为货币名称
        if (columnIndex == 0) {
            SystemParamters moneyPara = (SystemParamters) vMoneys.get(rowIndex);
            return moneyPara.getParamName() + "   " + moneyPara.getRoleField() + "100" + "=";
        }

        // Shifts to a vMoneys index so the diagonal test compares like indexes.
        --columnIndex;

        // 对角线上的元素恒为 100
        if (rowIndex == columnIndex) return nf.format(100.0);

        SystemParamters moneyPara1 = (SystemParamters) vMoneys.get(rowIndex);
        SystemParamters moneyPara2 = (SystemParamters) vMoneys.get(columnIndex);

        String id1 = moneyPara1.getParamCode();
        String id2 = moneyPara2.getParamCode();

        double dd = 100 * getExchange(id1, id2);

        // 显示两位小数
        return nf.format(dd);

    }



    public static void main(String[] args) {
        new TableMoneyExchange();

    }
}
