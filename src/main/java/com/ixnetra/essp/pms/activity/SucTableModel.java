/*
 * Table model for an activity's successors. value starts with three fixed rows and is replaced by
 * loadValueFromDb, which reads the current activity's cached records from the shared PmsTool map.
 * It swaps WBS and employee ids for names, using lookup maps fetched through the tree servlet on
 * first use. insertRecordByActivityID appends a row read from the task table after a cycle check,
 * and delRecordSelected removes a row and its link.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.common.util.DbAccessor;
import com.ixnetra.component.InfoDialog;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SucTableModel extends AbstractTableModel {
	private Config cfg = new Config("db");

	//control value load from db  
    public Object[][] value={
		    {"New Step1","Tom","33.0","1.0","user.one","2003-12-20","2003-12-25","2003-12-20","2003-12-20"},
            {"New Step2","Cary","33.0","1.0","user.two","2003-12-20","2003-12-25","2003-12-20","2003-12-20"},
            {"New Step3","Buby","33.0","1.0","tiger","2003-12-20","2003-12-25","2003-12-20","2003-12-20"}
	};

 	public void loadValueFromDb(){
 		
 		// The WBS id-to-name map is fetched once: on a miss, the flag asks the tree servlet for it
 		// and the reply replaces the activity map.
 		HashMap wbsMap = (HashMap) PmsTool.instance.getFromMap("ActivityTab/ESSP/common/wbs");
 		
 		if(wbsMap == null){
     		PmsTool.instance.saveToMap("ActivityTab/condition/flag", "loadwbsnamebyid");			
     		PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsActivityTreeServlet.url")));
     		wbsMap = (HashMap) PmsTool.instance.getFromMap("ActivityTab/ESSP/common/wbs");
     	}
 		
 		HashMap employeeMap = (HashMap) PmsTool.instance.getFromMap("ActivityTab/ESSP/common/employee");
 		
 		if(employeeMap == null){
     		PmsTool.instance.saveToMap("ActivityTab/condition/flag", "loademployee");			
     		PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsActivityTreeServlet.url")));
     		employeeMap = (HashMap) PmsTool.instance.getFromMap("ActivityTab/ESSP/common/employee");
     	}
 		
 		// Requires an activity id already stored under this key, as ResourcesTab.open does.
 		String activityid = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();

 		Vector vec = (Vector) PmsTool.instance.getFromMap("ActivityTab/SuccessorsTab/table/"+ activityid+"/record");
 		
 		// No cached successors gives an empty table.
 		if(vec == null){
 			vec = new Vector();
 		}
 		
 	  	// Each row has ten cells but getColumnCount reports nine, so column 9 carries the key and
 	  	// is never displayed.
 	  	Object[][] valueCur= new Object[vec.size()][10];
 		for(int i=0; i < vec.size(); i++){
 			Object[] record = new Object[9];
 			record = (Object[]) vec.elementAt(i);
 			valueCur[i][0] = record[0];
 		 	valueCur[i][1] = record[1];
 		 	// Columns 2 and 4 show names looked up from the WBS and employee maps. A null id shows
 		 	// as an empty string, and an id missing from its map shows as null.
 		 	valueCur[i][2] = record[2] == null?"":wbsMap.get(record[2].toString());
 		 	valueCur[i][3] = record[3];
 		 	valueCur[i][4] = record[4]==null?"":employeeMap.get(record[4].toString());
 		 	valueCur[i][5] = record[5];
 		 	valueCur[i][6] = record[6];
 		 	valueCur[i][7] = record[7];
 		 	valueCur[i][8] = record[8];
 		 	// The key comes from record[10], skipping record[9], so each cached record needs at
 		 	// least 11 elements.
 		 	valueCur[i][9] = record[10];
 		}  

	 	value = valueCur;
	 	this.fireTableDataChanged();	
 	} 

	/**
	 * Nine headers; their count is the visible column count.
	 */
	String[] columns={
			"Activity ID",
			"Activity Name",
			"WBS",
			"% Complete",
			"Mananger",
			"Planned Start",
			"Planned Finish",
			"Actual Start",
			"Actual Finish"
	};
	public int getRowCount() {
		return value.length;
	}
	
	public int getColumnCount() {
		return columns.length;
	}
	public Object getValueAt(int rowIndex,int columnIndex){
		return value[rowIndex][columnIndex];
	}
	public String getColumnName(int columnIndex){
		return columns[columnIndex];	
	}	

	public void insertRecordByActivityID(String curactivityid,String activityid){//insert one row data by activityid data centents from db
		
		   // Refuses the link when IsActivityInCircleOfSucc reports a cycle, and shows the warning
		   // centred on the predecessors tab.
		   if(IsActivityInCircle.IsActivityInCircleOfSucc(curactivityid, activityid)){
				InfoDialog dia = new InfoDialog();
				dia.setText("Can't create a link between these activities, \n" +
						"if do so,there will be a circle");
				PmsTool.setCenter(PredecessorsTab.instances,dia );
			    dia.show();
		   }
		   else{
		   
				// One cell more than the visible columns, so index 9 can hold the hidden key.
				Object[] rowValue = new Object[this.getColumnCount()+1];
				try{
					
					DbAccessor dbAcc=DbAccessor.getDefaultInstance();
		 			Connection conn = dbAcc.getConnection();
					
					String sql = "select * from essp_pms_activity_task_t " +
							"where task_id=?";
					
					PreparedStatement stateMent=conn.prepareStatement(sql);
					stateMent.setString(1, activityid);
			
					ResultSet rst = stateMent.executeQuery();
					
					// If no task matches, the row is still appended with every cell null.
					if (rst.next()){
						rowValue[0] = activityid;
						rowValue[9] = activityid;
					    // Columns 1 to 4 are all filled from task_name.
					    rowValue[1] = rst.getString("task_name");
					    rowValue[2] = rst.getString("task_name");
					    rowValue[3] = rst.getString("task_name");
					    rowValue[4] = rst.getString("task_name");
					    rowValue[5] = rst.getString("plan_start_date");
					    rowValue[6] = rst.getString("plan_end_date");
					    rowValue[7] = rst.getString("act_start_date");
					    rowValue[8] = rst.getString("act_end_date");
					}
					
					rst.close();	
					
					// The grid grows by copying the existing row references and adding the new row
					// last. No change event is fired, so a view shows it only after a later
					// refresh.
					Object[][] curvalue = new Object[this.getRowCount()+1][this.getColumnCount()];
					for(int i=0;i<this.getRowCount();i++){
						curvalue[i] = value[i];
					}
					curvalue[this.getRowCount()] = rowValue;
					this.value = curvalue;
					conn.close();
					dbAcc.close(); 			
					   
				}
				catch(Exception ex){
					System.out.println("getUrl exception "+ ex.getMessage());
				} 
		   }
	}
	//delete the selected row
	public void delRecordSelected(int rowIndex){	
		
			// An index of -1, as JTable gives with no selection, or one at or past the end, is
			// ignored.
			if(rowIndex<0 ||rowIndex >= this.getRowCount())
				return;
	
			Object[][] curvalue = new Object[this.getRowCount()-1][this.getColumnCount()];
			String delPredActId = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();
			// Column 9 is the hidden activity key. Rows added by insertRecordByActivityID carry
			// it as well.
			String  activityid = (String)(this.value[rowIndex][9]);

			try{
				// Both calls get the row's key first and the current activity's id second. Local
				// rows are replaced only after both return; if either throws, the message is
				// printed and the row stays.
				PredecTableModel.delPredAct(activityid,delPredActId);
				PredecTableModel.delPredActBuf(activityid,delPredActId);
				for(int i=0;i<rowIndex;i++){//row descrease by 1
					curvalue[i] = this.value[i];
				}
				// Rows after the deleted one move up by one: deleting index 1 of three keeps
				// value[0] and value[2] as the new rows 0 and 1.
				for(int i=rowIndex;i<this.getRowCount()-1;i++){
					curvalue[i] = this.value[i+1];
				}
				value = curvalue;
			}
			catch(Exception ex){
				System.out.println("del fail:"+ex);
			}		
	}
}
