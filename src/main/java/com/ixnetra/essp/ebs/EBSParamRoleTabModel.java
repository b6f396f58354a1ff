/*
 * Backs a two-column Swing table of role parameters. It holds the rows as a name/description array
 * that the table reads and edits in place. Rows arrive as SystemParamters objects through the
 * constructor or updateModel, grow one blank row at a time through addRow, and leave through save.
 * save checks the names and then merges the rows back into the full parameter list. The first
 * params.size() rows are treated as the stored parameters with codes 1, 2, 3 and so on, and any
 * later rows as new ones.
 */
package com.ixnetra.essp.ebs;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class EBSParamRoleTabModel extends AbstractTableModel{
	 Vector allParameters = new Vector();
	 Vector myparams = new Vector(); //the parameters you wanna edit
     /**
      * Row-major grid with one row per parameter: column 0 is the name and column 1 the
      * description. It starts empty, so getRowCount is 0 before any load.
      */
     Object[][] data = new Object[][]{};
     /**
      * Column titles; their count fixes getColumnCount and the width of each row built from
      * params.
      */
     Vector vHead =   new Vector();
     
	/**
	 * @param myparams The myparams to set.
	 */
    public void setMyparams(Vector myparams) {
		this.myparams = myparams;
	}
	/**
	 * @return Returns the myparams.
	 */
	public Vector getMyparams() {
		return myparams;
	}
	/**
     * 初始化 数据模型
     */
    public EBSParamRoleTabModel() {
        vHead.clear();
        vHead.add("Role Name");
        vHead.add("Description");
               
    }
   
    /**
     * 初始化表头
     * And init Data
     */
    public EBSParamRoleTabModel(Vector params) {
        // With an empty vector the grid stays empty. Values are copied as returned, so a null name
        // or description shows as a null cell, whereas updateModel turns nulls into empty strings.
        vHead.clear();
        vHead.add("Role Name");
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
     * Replaces the whole grid rather than merging into it, and fires no model event of its own.
     */
    public void updateModel(Vector params){
       if (params.size() != 0) {
	
		data = new Object[params.size()][vHead.size()];
		for (int i = 0; i < params.size(); i++) {
			SystemParamters para = (SystemParamters) params.get(i);
			data[i][0] = para.getParamName()!=null?para.getParamName():"";
			data[i][1] = para.getParamDescription()!=null?para.getParamDescription():"";
			
		}
	}else{
	    // An empty list gives a 0x0 grid, so the table shows no rows.
	    data = new Object[0][0];
	    
	}
		return;
    }

    /**
     * Returns a Vector whose element 0 is the parameter list and element 1 the status text, "OK"
     * on success. params only supplies the count of rows already stored, nowSelectPara supplies
     * the role field used as the parameter kind, and allParams is edited in place unless it has to
     * be reloaded.
     */
    public Vector save(SystemParamters nowSelectPara,Vector params,Vector allParams) {
        Vector resultVector = new Vector();
        Vector oldAllParams = allParams;
        String rtnString  = "OK";
        //check field
        for(int i=0;i<data.length;i++){
        	// Every row is checked and a later failure overwrites an earlier message, so only the
        	// last problem found is reported; for names "A", "A", "" the result is the empty-name
        	// message.
        	if(data[i][0]!=null && !(data[i][0].toString()).equals("")){
	        	for(int j=0;j<data.length;j++){
	        		if(i!=j&&(data[j][0]!=null)&&data[i][0].toString().equals(data[j][0].toString()))
	        			rtnString = "Role NameField cannot be reduplicate!";
	        	}
        	}else{
        		rtnString = "Role NameField cannot be empty!";
        	}
        }
        if(rtnString.equals("OK")){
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
	        String roleField = "";
	        int oldRecordNum = 0;
	        //set oldRecordNum
	        oldRecordNum = params.size();

	        //set roleField
	        roleField = nowSelectPara!=null?nowSelectPara.getRoleField():"";
	  
	        SystemParamters tempPara = new SystemParamters();
	        //update oldParams
	        for(int i=0;i<oldRecordNum;i++){
	        	//later you should make sure paramCode is int
	        	
	        	SystemParamters tempPa = new SystemParamters();
	        	// Stored row i maps to the parameter with code i+1 under the selected role's kind,
	        	// so row 0 edits code "1"; the loop below puts the edited object into every
	        	// allParams slot with the same kind and code.
	        	tempPa = SystemParamters.getParamObjectByCodeKind(allParams, roleField, (i+1)+"");
	        	
	        	tempPa.setParamName(data[i][0]!=null?data[i][0].toString():"");
	        	tempPa.setParamDescription(data[i][1]!=null?data[i][1].toString():"");
	   
	            //set allParams
	            for(int j=0;j<allParams.size();j++){
	                if(((SystemParamters)allParams.get(j)).getParamKind().equals(tempPa.getParamKind())&&((SystemParamters)allParams.get(j)).getParamCode().equals(tempPa.getParamCode())){
	                    allParams.setElementAt(tempPa,j);
	                }
	            }
	        }
	    
	        //i=oldRecordNum add some new params but not add SystemParamtersTab's vector/it is only normal record/
	        for(int i=oldRecordNum;i<data.length;i++){
	        	// Rows past the stored count become new parameters that continue the code
	        	// sequence: with 3 stored rows and 5 in the grid, rows 3 and 4 get codes "4" and
	        	// "5".
	        	SystemParamters tempPa = new SystemParamters();
	            tempPa.setParamKind(roleField);
	        	tempPa.setParamCode((i+1)+"");
	        	tempPa.setParamName(data[i][0]!=null?data[i][0].toString():"");
	        	tempPa.setParamDescription(data[i][1]!=null?data[i][1].toString():"");
	        	tempPa.setRoleField("");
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
    
    public boolean isCellEditable(int row, int column)
    {
        // Both columns are editable in every row; names are only checked in save.
        return true;
    }
    
    public void setValueAt(Object value, int row, int column)
    {
    	data[row][column] = value;
        fireTableCellUpdated(row,column);
    }
    /**
     * Copies the row references into an array one row longer and appends a row of two nulls, sized
     * to match the two headers. The blank name fails save's check until it is filled in, and the
     * event lets the table show the new last row.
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
    
}
