/*
 * Backs a two-column Swing table of account types, using the same load, edit, add-row and save
 * flow as the role table but with the fixed parameter kind "AccountType". save also gives each row
 * a role field made of its name plus "ROLE". The exception is stored rows 0 to 5, whose role field
 * is left as it was and whose names the grid will not let the user edit. Results come back as a
 * two-element Vector holding the list and a status message.
 */
package com.ixnetra.essp.ebs;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class EBSParamTypeTabModel extends AbstractTableModel{
	 Vector allParameters = new Vector();
     Object[][] data = new Object[][]{};
     Vector vHead =   new Vector();
     
	/**
     * 初始化 数据模型
     */
    public EBSParamTypeTabModel() {
        vHead.clear();
        vHead.add("Name");
        vHead.add("Description");
               
    }
   
    /**
     * 初始化表头
     * And init Data
     */
    public EBSParamTypeTabModel(Vector params) {
        // With an empty vector the grid stays empty; null names and descriptions are copied as
        // null cells.
        vHead.clear();
        vHead.add("Name");
        vHead.add("Description");
       
        if(params.size()!=0){
        	
            data = new Object[params.size()][vHead.size()];
            for(int i =0;i <params.size();i++){
            	SystemParamters para = (SystemParamters)params.get(i);
            	data[i][0] = para.getParamName();
            	data[i][1] = para.getParamDescription();
            }
        }
    }
    
    /**
     * Replaces the grid with one row per parameter, keeping null names and descriptions as null
     * cells, and fires no model event itself.
     */
    public void updateModel(Vector params){
       if (params.size() != 0) {
	
		data = new Object[params.size()][vHead.size()];
		for (int i = 0; i < params.size(); i++) {
			SystemParamters para = (SystemParamters) params.get(i);
			data[i][0] = para.getParamName();
			data[i][1] = para.getParamDescription();
		}
	}else{
	    // An empty list gives a 0x0 grid, so the table shows no rows.
	    data = new Object[0][0];
	}
		return;
    }
    // The name of the column depend on current data
    public String getColumnName(int column){
        return vHead.get(column).toString();
    }
    
    public int getRowCount()
    {
        return data.length;
    }
    
    public int getColumnCount() {
        return vHead.size();
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) {
        return data[rowIndex][columnIndex];
    }
    
    /**
     * Names in rows 0 to 5 are read-only, while descriptions and all later rows stay editable.
     */
    public boolean isCellEditable(int row, int column)
    {
        if (column == 0 && row <6){
        	return false;	
        }
        return true;
    }
    
    public void setValueAt(Object value, int row, int column)
    {
    	data[row][column] = value;
        fireTableCellUpdated(row,column);
    }
    /**
     * Copies the row references into an array one row longer and appends a row of two nulls; the
     * blank name fails save's check until it is filled in.
     */
    public void addRow(){
    	Object nRow[] = new Object[2];//产生一个新行
		Object newData[][] = new Object[data.length+1][2];//新建一个可以存放多一行数据的数组=
		for(int i=0;i<data.length;i++){
		    newData[i] = data[i]; //保存原有的数据
		}
		newData[data.length] = nRow; //把结果付给newData
		data = newData;	  //把结果重新传回给model
	  	this.fireTableRowsInserted(data.length-1,data.length-1); //通知model更新 		
    }
    
    /**
     * Returns a Vector of [parameter list, status]. params supplies only the count of rows already
     * stored, and allParams is edited in place unless it has to be reloaded.
     */
    public Vector save(Vector params,Vector allParams) {
        Vector resultVector = new Vector();
        Vector oldAllParams = allParams;
        String rtnString  = "OK";
        //check field
        for(int i=0;i<data.length;i++){
        	// Every row is checked and the last problem found decides the message; for names "A",
        	// "A", "" the result is the empty-name message.
        	if(data[i][0]!=null && !(data[i][0].toString()).equals("")){
	        	for(int j=0;j<data.length;j++){
	        		if(i!=j&&(data[j][0]!=null)&&data[i][0].toString().equals(data[j][0].toString()))
	        			rtnString = "AccountType NameField cannot be reduplicate!";
	        	}
        	}else{
        		rtnString = "AccountType NameField cannot be empty!";
        	}
        }
        if(rtnString.equals("OK")){
	        String roleField = "";
	        //if allParams is end,must query them again
	        if(allParams==null||allParams.size()==0){
	        	// A null or empty list is fetched again from the database; if that fails, the
	        	// error is printed and allParams stays as passed.
	        	try {
					allParams = SystemParamters.getAllParametersFromDB();
				}catch (Exception ex) {
					ex.printStackTrace();
				}
	        }
	            
	        Vector newParams = new Vector();
	           
	        int oldRecordNum = 0;
	        //set oldRecordNum
	        if(params.size()!=0){
	            oldRecordNum = params.size();
	        }
	           
	        SystemParamters tempPara = new SystemParamters();
	        //update oldParams
	        for(int i=0;i<oldRecordNum;i++){
	        	//later you should make sure paramCode is int
	        	String newRoleField = "";
	        	SystemParamters tempPa = new SystemParamters();
	        	// Stored row i is the AccountType parameter with code i+1, so row 0 edits code
	        	// "1".
	        	tempPa = SystemParamters.getParamObjectByCodeKind(allParams, "AccountType", (i+1)+"");
	        	
	        	tempPa.setParamName(data[i][0]!=null?data[i][0].toString():"");
	        	// The derived role field is the name plus "ROLE", so a name of "Partner" gives
	        	// "PartnerROLE".
	        	newRoleField = data[i][0]!=null?(data[i][0].toString()+"ROLE"):"";
	        	tempPa.setParamDescription(data[i][1]!=null?data[i][1].toString():"");
	        	//the first six rows is same with local account type/normally it is internal,external/
	        	if(i>5){
	        		// Only stored rows from index 6 on get the derived role field; rows 0 to 5
	        		// keep their existing one.
	        		tempPa.setRoleField(newRoleField);
	        	}
	   
	            //set allParams
	            for(int j=0;j<allParams.size();j++){
	                // Any entry that matches both kind and code is replaced by the edited object.
	                if(((SystemParamters)allParams.get(j)).getParamKind().equals(tempPa.getParamKind())&&((SystemParamters)allParams.get(j)).getParamCode().equals(tempPa.getParamCode())){
	                    allParams.setElementAt(tempPa,j);
	                }
	            }
	        }
	    
	        //i=oldRecordNum add some new params but not add SystemParamtersTab's vector/it is only normal record/
	        for(int i=oldRecordNum;i<data.length;i++){
	        	// New rows continue the code sequence after the stored count and always get a
	        	// derived role field; for example, the eighth grid row gets code "8".
	        	SystemParamters tempPa = new SystemParamters();
	            tempPa.setParamKind("AccountType");
	        	tempPa.setParamCode((i+1)+"");
	        	tempPa.setParamName(data[i][0]!=null?data[i][0].toString():"");
	        	roleField = data[i][0]!=null?(data[i][0].toString()+"ROLE"):"";
	        	tempPa.setParamDescription(data[i][1]!=null?data[i][1].toString():"");
	        	tempPa.setRoleField(roleField);
	        	newParams.add(tempPa);
	        }
	         
	        // New parameters are appended after all stored ones have been updated.
	        for(int i=0;i<newParams.size();i++){
	            tempPara = (SystemParamters)newParams.get(i);
	            allParams.addElement(tempPara);
	        }
	        newParams.clear();
        }
        if(rtnString.equals("OK")){
       	resultVector.add(allParams); 
        }else{
       	// On failure the caller gets back the same list it passed in, which this call has not
       	// modified.
       	resultVector.add(oldAllParams);
        }

        resultVector.add(rtnString);
        return resultVector;
    }
    
}
