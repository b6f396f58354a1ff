/*
 * A two-column Swing table model, name and description, for editing the list of currency
 * parameters held as SystemParamters objects. The rows live in data: the constructor or
 * updateModel fills them from params, and addRow appends a blank row. save checks that every name
 * is non-empty and unique, then merges the rows into the full parameter list. Rows map to
 * parameter codes by position, so row i is code i+1.
 */
package com.ixnetra.essp.ebs;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
<p>Title: EBSParamCurrencyTabModel</p>
 * <p>Description:货币tab页</p>
 */

public class EBSParamCurrencyTabModel  extends AbstractTableModel {

    Vector allParameters =new Vector();


    /**
     * Starts with no rows, so the table is empty until params are loaded or a row is added.
     */
    Object[][] data =new Object[0][];

    Vector vHead=new Vector();


    /**
     * 方法描述：构造方法
     * @param 无
     * @return 无
     */
    public EBSParamCurrencyTabModel() {

        vHead.clear();
        vHead.add("Currncy Name");               //币种名称
        vHead.add("Description");  //描述
    }

    /**
     * 方法描述：构造方法
     * @param Vector params所有系统参数放入的类型
     */
    public EBSParamCurrencyTabModel(Vector params) {

        vHead.clear();
        vHead.add("Currncy Name");               //币种名称
        vHead.add("Description");  //描述



        if(params.size()==0){
        }
        else {
            // The column count comes from vHead, which holds 2 headers.
            data = new Object[params.size()][vHead.size()];
            for(int i=0;i<params.size();i++){
                SystemParamters para =(SystemParamters)params.get(i);
                data[i][0] =para.getParamName();
                data[i][1] =para.getParamDescription();




            }
        }


    }
    /**
     * 方法描述：根据传入的参数来更新表格模式的数据
     * @param Vector  params所有系统参数放入的类型
     */
    public void updateModel(Vector params) {
    if(params.size()==0){
		// Replaces the rows with an empty array so the model shows nothing; listeners are not
		// notified here.
		data = new Object[0][0];
        }
    else {
        data = new Object[params.size()][vHead.size()];
        for(int i=0;i<params.size();i++){
            SystemParamters para =(SystemParamters)params.get(i);
             data[i][0] =para.getParamName();
             data[i][1] =para.getParamDescription();


        }
    }
}
	/* 表格模式中，得到列名 */

    public String getColumnName(int column) {
        return vHead.get(column).toString();
    }
    /**
     * 方法描述：返回表格模式的行数
     * @param 无
     * @return int，返回模式表格行数
     */
    public int getRowCount() {
        return data.length;
    }
    /**
     * 方法描述：返回表格模式的列数
     * @param 无
     * @return int,返回模式表格列数
     */
    public int getColumnCount() {
        return vHead.size();
    }
    /**
     * 方法描述：返回表格模式某行某列的值
     * @param rowIndex,columnIndex,int类型，分别为要得到值所在的行数，列数
     * @return Object类型，返回表格模式某行某列的值
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        return data[rowIndex][columnIndex];
    }
    /* 哪个单元格可修改
     *
     */
    public boolean isCellEditable(int row, int column) {
        // Names in the first five rows are read-only; every other cell, and the descriptions, can
        // be edited.
        if(column==0 &&  row<5){
            return false;
        }

        else {
            return true;
        }

    }

    public void setValueAt(Object value, int row, int column) {
            // Writes straight into the row array and notifies listeners of that one cell.
            data[row][column] = value;
            fireTableCellUpdated(row, column);

    }


    /**
     * 方法描述：模式中添加新行，同时更新模式
     * @param 无
     * @return 无
     */
    public void addRow() {

        // The new row is a blank 2-cell array matching the headers. Existing row arrays are moved
        // by reference, and the insert event names the last index.
        Object[] nRow = new Object[2];
        Object[][] newData = new Object[data.length + 1][2];
        for (int i = 0; i < data.length; i++) {
            newData[i] = data[i];
        }
        newData[data.length] = nRow;
        data = newData;
        fireTableRowsInserted(data.length-1,data.length-1);
    }
    /**
     * 方法描述：保存所有更改过或新建的参数
     * @param params,allParams,直接传进SystemParamters,保存后的返回Vector类型，第一个值放所更新后的所有参数，第二个值放返回信息
     * @return Vector类型，第一个值放所更新后的所有参数，第二个值放返回信息
     */
    public Vector save(Vector params,Vector allParams) {

        Vector resultVector = new Vector();

        Vector oldAllParams=allParams;

		String rtnString="OK";

     // Each row is checked for an empty or duplicate name. rtnString keeps the last error found,
     // so an empty name in row 0 followed by a duplicate later reports the duplicate message.
     for(int i=0;i<data.length;i++)   {
          if(data[i][0]==null || data[i][0].toString().equals("") )   {
              rtnString = "Currency NameField cannot be empty!";

              }
          else {
          for(int j=0;j<data.length;j++){

            // Both members of a duplicate pair are flagged, because each one matches the other
            // with i != j.
            if(i!=j && data[j][0] !=null  && data[i][0].toString().equals(data[j][0].toString()) )
                rtnString="Currency NameField cannot be reduplicate!";
          }
          }
     }

       if(rtnString.equals("OK"))
      {
            // With no list passed in, the full parameter list is loaded from the database before
            // merging.
            if (allParams == null || allParams.size() == 0) {
                try {
                    allParams = SystemParamters.getAllParametersFromDB();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            Vector newParams = new Vector();

            int oldRecordNum = 0;
            if (params.size() == 0) {
            } else {
                // The first params.size() rows are taken as existing currencies, in order; the
                // rows after them are new.
                oldRecordNum = params.size();
            }
            SystemParamters tempPara = new SystemParamters();

            for (int i = 0; i < oldRecordNum; i++) {//更新所得值

                SystemParamters tempPa = new SystemParamters();

                // Row i edits the existing Currency parameter whose code is i+1, and the loop
                // below puts it back over the entry with the same kind and code.
                tempPa = SystemParamters.getParamObjectByCodeKind(allParams,
                        "Currency", i+1 + "");
                tempPa.setParamName(data[i][0] != null ? data[i][0].toString() : "");
                tempPa.setParamDescription(data[i][1] != null ? data[i][1].toString() : "");

                for (int j = 0; j < allParams.size(); j++) {
                    if (((SystemParamters) allParams.get(j)).getParamKind().equals(
                            tempPa.getParamKind()) &&
                        ((SystemParamters) allParams.get(j)).getParamCode().equals(
                            tempPa.getParamCode())) {
                        allParams.setElementAt(tempPa, j);
                    }
                }

            }
            //添加新的参数
            for (int i = oldRecordNum; i < data.length; i++) {

                SystemParamters tempPa = new SystemParamters();
                tempPa.setParamKind("Currency");
                // New rows get codes that continue by position; with 3 existing currencies and 5
                // rows, rows 3 and 4 get codes "4" and "5".
                tempPa.setParamCode((i + 1) + "");
                tempPa.setParamName(data[i][0] != null ? data[i][0].toString() : "");
                tempPa.setParamDescription(data[i][1] != null ? data[i][1].toString() : "");
                tempPa.setRoleField("");

                newParams.add(tempPa);

            }


            for (int i = 0; i < newParams.size(); i++) {
                tempPara = (SystemParamters) newParams.get(i);
                // New parameters are appended to allParams itself, so a vector passed in by the
                // caller is changed in place.
                allParams.addElement(tempPara);
            }

            newParams.clear();
        }

        // On a validation error no merge ran, so the list returned is the caller's allParams.
        if(rtnString.equals("OK")){
                resultVector.add(allParams);
        }
        else{
                resultVector.add(oldAllParams);
        }
        // The result always holds two elements: the parameter list first, then "OK" or the error
        // message.
        resultVector.add(rtnString);
        return resultVector;

    }

}
