/*
 * Imports a WBS plan from the "Timing" sheet of a user-chosen .xls workbook into the server tables
 * for one account. importExcelData drives the flow. It refuses an account that already has WBS
 * rows. Then excelHasDatas picks the file and locates the data block, checkXls validates the
 * codes, and insertData saves items and activities with their successor links. Static fields carry
 * state between these steps, so getExceldata works only after excelHasDatas has set file, rowStart
 * and rowEnd.
 */
package com.ixnetra.essp.pms.wbs;

import client.framework.common.Global;

import com.ixnetra.common.file.ExampleFileFilter;
import com.ixnetra.essp.common.GlobalInstance;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.pms.activity.ActivityDefectData;

import java.io.File;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jxl.Sheet;
import jxl.Workbook;

public class WbsReadXLS 
{
    /**
     * frame stays null, so every dialog is shown without a parent window.
     */
    private static JFrame frame = null;
    /**
     * rowStart is the row of the "6. Timing" marker; data rows begin two rows below it, and rowEnd
     * is the first all-empty row at or after it.
     */
    private static int rowStart = 0;
    private static int rowEnd = 0;
    private static File file = null;
    /**
     * Account id set by importExcelData and bound into the account-scoped queries.
     */
    private static String acc_id = "";
    /**
     * Rows read by checkXls, each a Vector of the first ten cell strings.
     */
    private static Vector xlsdata;

    private  static void getFile()
    {
        JFileChooser fileopen = new JFileChooser(new File("filename"));
        // If the dialog is cancelled, file becomes null, and the caller reports that no file was
        // selected.
        fileopen.setFileSelectionMode(JFileChooser.FILES_ONLY);
        ExampleFileFilter filter = new ExampleFileFilter();
        filter.addExtension("xls");
        fileopen.setFileFilter(filter);
        fileopen.showOpenDialog(frame);
        file = fileopen.getSelectedFile();
    }

    
    /**
     * Returns true only if the chosen file ends in .xls or .XLS, opens as a workbook, has a
     * "Timing" sheet and yields a block of at least three rows. Every false result shows a dialog
     * first, and rowStart and rowEnd are stored as side effects.
     */
    private static boolean excelHasDatas()
    {
    	boolean hasDatas = true;

    	getFile();

    	String fileLeft4 = "";
    	if(file != null) {
        	String fileName = file.getPath();
        	// The last four characters are compared case-sensitively, so a name ending in ".Xls"
        	// is rejected.
        	fileLeft4 = fileName.substring(fileName.length() - 4);
    	}
    	
    	if(file !=null && file.exists() && ( fileLeft4.equals(".xls") || fileLeft4.equals(".XLS") ) ) {
    		try {

    			Workbook book = null;
    			book = Workbook.getWorkbook(file);
    			
    			Sheet sheetvTeminal = book.getSheet("Timing");
    			int sheetRows = 0;
    			if(sheetvTeminal != null) {
    				
        			sheetRows = sheetvTeminal.getRows();
        			int rowStart = 0;
        			// If no cell in column 0 equals the marker, rowStart ends at sheetRows, rowEnd
        			// starts there too, and the size check below rejects the file.
        			while(rowStart < sheetRows) {
        				if(sheetvTeminal.getCell(0, rowStart).getContents().equals("6. Timing")) {
        					break;
        				}
        				rowStart++;
        			}
        			
        			System.out.println("Start-Line" + rowStart);
        			
        			WbsReadXLS.rowStart = rowStart;

        			// the data block ends at the first row whose first 10 cells are all empty
        			int rowEnd = WbsReadXLS.rowStart;
        			while(rowEnd < sheetRows) {
        				boolean tmpEmptyLine = true;
        				for(int col = 0; col < 10; col++ ) {
        					String content = sheetvTeminal.getCell(col, rowEnd).getContents();
        					tmpEmptyLine = tmpEmptyLine && ( content == null || content.equals("") );
        					if(!tmpEmptyLine) {
        						break;
        					}
        				}
        				
        				if(tmpEmptyLine) {
        					break;
        				}
        				rowEnd++;
        			}

        			System.out.println("End-Line" + rowEnd);
        			WbsReadXLS.rowEnd =  rowEnd;
        			
        			// The block must hold the marker row, one more row and at least one data row.
        			// For example, a marker at 5 and the first empty row at 8 gives one data row,
        			// row 7.
        			if(WbsReadXLS.rowEnd - WbsReadXLS.rowStart < 3) {
        				hasDatas = false;
        				JOptionPane.showMessageDialog(
    	    					frame, "The Excel You Selected Do Not Has Any Data!");
        			}
        			
    			}
    			else {
    				hasDatas = false;
    				JOptionPane.showMessageDialog(
	    					frame, "You Selected a Wrong File!");
    			}
    		}
    		catch(Exception e) {
    			e.printStackTrace();
    			hasDatas = false;
    			JOptionPane.showMessageDialog(
    					frame, "You Selected a Wrong File!");
    		}
    	} else {
    		hasDatas = false;
			JOptionPane.showMessageDialog(
					frame, "You Did Not Select a Correct File!");
    	}
    	
    	return hasDatas;
    }
    
    /**
     * True when the account already has WBS rows, meaning the result holds an entry beyond index
     * 0, which is never read as data here.
     */
    private static boolean dataTableHasDatas()
    {
    	Vector curVector = null;
    	
    	String sql = "select * from essp_pms_wbs_t where ACCOUNT_ID = ?";
    	System.out.println(sql);
    	Object[] para = { acc_id };
    	try {
    		curVector = SavableUtil.queryFromServer(Global.appRoot, sql, para);
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
        return (curVector.size() > 1);
    }
        
    private static Vector getExceldata()
    {
    	Vector resultVector = new Vector();
    	try {

    		Workbook book = null;

			book = Workbook.getWorkbook(file);
			Sheet sheet = book.getSheet("Timing");
			
			// Skips the marker row and the row after it. For example, rowStart 5 and rowEnd 10
			// give 3 records, read from sheet rows 7 to 9.
			int recordcount=WbsReadXLS.rowEnd-WbsReadXLS.rowStart-2;
			
			for(int row = 0; row < recordcount; row++) {
				Vector rowVector = new Vector();
				for(int col = 0; col < 10; col++) {
					// Each row vector holds exactly columns 0 to 9 as the strings returned by
					// getContents.
					rowVector.add(col, sheet.getCell(col, row + WbsReadXLS.rowStart + 2).getContents());
				}
				resultVector.add(row, rowVector);
			}
			
            book.close();

		} catch (Exception e) {
			// On a read error, the rows collected so far are returned and the error is only
			// printed.
			e.printStackTrace();
		}
    	
        return resultVector;
    }

    /**
     * Each step runs only if the previous one passed, so nothing is inserted for an account that
     * already has WBS data or for a sheet that fails checkXls. Only a RuntimeException from
     * insertData produces the failure dialog.
     */
    public static void importExcelData(String strAccountID)
    {
    	WbsReadXLS.acc_id = strAccountID;
    	
    	if(dataTableHasDatas()) {
    		System.out.println(WbsReadXLS.acc_id);
    		JOptionPane.showMessageDialog(frame, "This Account Exists Data Already!");
    	} else {
    		if(excelHasDatas()) {
	    		if(checkXls()) {
	    			try {
	    				insertData();
	    				JOptionPane.showMessageDialog(frame, "Datas have been Imported!");
	    			} catch(RuntimeException e) {
	    				JOptionPane.showMessageDialog(frame, "Datas Import Failed!");
	    			}
	    		}
	    	}
    	}
    }
    
    /**
     * Looks up the employee code for an exact name match and returns "" when nothing matches or
     * the query fails.
     */
    private static String getUserId(String employeeName) {
    	Vector curVector = null;
    	String strUserId = "";
    	
    	String sql = "select code from essp_hr_employee_main_t where name = ?";
    	Object[] para = { employeeName };
    	try {
    		curVector = SavableUtil.queryFromServer(Global.appRoot, sql, para);

    		if(curVector.size() > 1) {
    			strUserId = (String)((Object[])curVector.get(1))[0];
    		}
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    	
        return strUserId;    	
    }
    
    /**
     * Builds the parent code by dropping the last segment, treating '.' and '_' alike and
     * rejoining with '.'. For example, "1.2_3" gives "1.2". A single-segment code yields "", so
     * getWbsid then searches for an empty code.
     */
    private static String getUpID(String wbsCode) {
    	String strUpCode = "";
    	String[] arrCode = wbsCode.replace('.', '_').split("_");
    	strUpCode = arrCode[0]; 
    	int opterator = arrCode.length;
    	if(opterator > 1) {
	    	for(int no = 1; no < opterator - 1; no++) {
	    		strUpCode = strUpCode + "." + arrCode[no];
	    	}
    	} else {
    		strUpCode = "";
    	}
    	
        return getWbsid(strUpCode);    	
    }

    /**
     * Returns the wbs_id for the code within acc_id, or "" when it is not found. Because the value
     * is cast to String, a non-String value lands in the catch and also gives "".
     */
    private static String getWbsid(String wbsCode) {
    	Vector curVector = null;
    	String wbsId = "";
    	
    	String sql = "select wbs_id from essp_pms_wbs_t where wbs_code = ? and ACCOUNT_ID = ?";
    	Object[] para = { wbsCode, acc_id };
    	try {
    		curVector = SavableUtil.queryFromServer(Global.appRoot, sql, para);

    		if(curVector.size() > 1) {
    			wbsId = (String)((Object[])curVector.get(1))[0];
    		}
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    	
        return wbsId;    	
    }
    
    /**
     * Finds the id of the row with this task id for the account. String.valueOf converts a
     * non-String id. Returns "" when no row matches.
     */
    private static String getSucID(String taskId) {
    	Vector curVector = null;
    	String taskSucId = "";
    	
    	String sql = "select id from essp_pwp_temcln where task_id = ? and ACCOUNT = ?";
    	Object[] para = { taskId, acc_id };
    	try {
    		curVector = SavableUtil.queryFromServer(Global.appRoot, sql, para);

    		if(curVector.size() > 1) {
    			taskSucId = String.valueOf(((Object[])curVector.get(1))[0]);
    		}
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    	
        return taskSucId;    	
    }

    
	/**
	 * Links each comma-separated task id in sucIds to actId. Ids are not trimmed, so " 2" is
	 * looked up with its space. Ids that resolve to "" are skipped without notice, and a failed
	 * insert is printed while the loop goes on with the remaining ids.
	 */
	public static void saveActSuc(String sucIds, String actId) throws Exception 
	{
	   String sql = "";
	   String[] IDs = sucIds.split(",");
	   int opterator = IDs.length;
	   sql = "insert into  essp_pms_activity_tasksucc_t ( TASK_SUCC_ID, SUCC_TASK_ID ) values ( ?, ? ) ";
	   Object[] update_para = null;
	   for(int no = 0; no < opterator; no++) {
		   String sucid = getSucID(IDs[no]);
		   update_para = new Object[] { sucid, actId };
	       System.out.println(IDs[no] + "IDs[i]" +sucid+ "sucid" + actId);
	       try {
	    	   if(sucid != null && !sucid.equals("") && actId != null && !actId.equals(""))
	                SavableUtil.updateToServer(Global.appRoot , sql, update_para);
           }
           catch (Exception ex) {
              ex.printStackTrace();
           }
	   }
	}
	
	public static String getNextActId() {
		Vector itemVector = null;
		String strActId = "";
		
		// Takes the next value of a database sequence from result index 1; on any failure, "" is
		// returned.
		String sql = "select ESSP_PWP_TEMCLN_ID_SEQ.NEXTVAL from dual";
		
    	try {
    		itemVector = SavableUtil.queryFromServer(Global.appRoot, sql,  new Object[0]);
    		strActId = ((Object[])itemVector.get(1))[0].toString();
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    	
    	return strActId;
	}
    
    /**
     * Stores the rows in xlsdata and validates them. Every row needs a code, and the first two
     * rows need single-segment codes. Each item row (column 1 filled) with a multi-segment code
     * needs its parent code somewhere in column 0. Rows with an empty column 1 get no further
     * check, and the reported row is the index plus 4.
     */
    private static boolean checkXls()
    {	
    	boolean result = true;

    	xlsdata = getExceldata();
        for (int i = 0; i < xlsdata.size(); i++) {
            Vector rowData = (Vector)xlsdata.get(i);
            
            if(((String)rowData.get(0)).equals("")) {
            	JOptionPane.showMessageDialog(frame, "Rows " + (i + 4) + " is Error !");
            	return false;
            }
            
            if(i < 2) {
            	if(((String)rowData.get(0)).replace('.', '_').split("_").length > 1) {
                	JOptionPane.showMessageDialog(frame, "Rows " + (i + 4) + " is Error !");
                	return false;            		
            	}
            } else {
            	if(((String)rowData.get(1)).equals("")) {
					continue;
				} else {
					// the parent code of an item row must itself appear in the sheet
					String[] arrUpCode = ((String)rowData.get(0)).replace('.', '_').split("_");
                	
            		String strUpCode = arrUpCode[0];
					int opterator = arrUpCode.length;

					if(opterator > 1) {
						for(int no = 1; no < opterator - 1; no++) {
							strUpCode = strUpCode + "." + arrUpCode[no];
						}
						// Scans all rows, including those after row i, so a parent may appear
						// later in the sheet. For example, code "2.1" passes if any row has code
						// "2".
						for(int no = 0; no < xlsdata.size(); no++) {
	                        Vector vector = (Vector)xlsdata.get(no);
	                        String code = (String)vector.get(0);
							if(strUpCode.equals(code)) {
								result = true;
								break;
							} else {
								result = false;
							}
						}
						if(!result) {
							JOptionPane.showMessageDialog(frame, "Row " + (i + 4) + " is Error !");
							// A missing parent ends the outer loop, and result false is returned.
							break;
						}
					} else {
						continue;
					}
				}
            }
       }
   	   return result;	
    }
    
    /**
     * Rereads the sheet instead of using xlsdata and walks the rows in order. Row 0 becomes the
     * top WBS, later rows with column 1 become items, and rows with only column 2 become
     * activities under the latest item. Rows with both columns empty are skipped.
     */
    private static void insertData()
    {
    	Wbs wbs = null;
    	ActivityDefectData activity = null;
    	Vector insertdata = getExceldata();
    	Vector rowData = null;
    	String upWbsId = "";
    	String wbsId = "";
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
    	
    	for (int i = 0; i < insertdata.size(); i++) {
           rowData = (Vector)insertdata.get(i);
           wbs = new Wbs(acc_id);
           activity = new ActivityDefectData();
                      
           if(i == 0) { //insert Manage
				   wbs.setAccountID(acc_id);
				   wbs.setWbsCode((String)rowData.get(0));
				   wbs.setWbsName((String)rowData.get(1));
				   // For the single-segment first code, getUpID looks up an empty code.
				   wbs.setUpWbsID(getUpID((String)rowData.get(0)));
				   wbs.setAnticipatedStart(((String)rowData.get(4)).replace('/', '-'));
				   wbs.setAnticipatedFinish(((String)rowData.get(5)).replace('/', '-') );
				   // The manager code comes from the shared name table keyed by column 9; a name
				   // not in the table gives null.
				   wbs.setManagerCode((String)GlobalInstance.pmsToolInstance.getHumHashtable().
									  get(((String)rowData.get(9))));
				   
				   try {
			   		 wbs.saveToServer();
					} catch (Exception e) {
						  
						// A failed save of the first row is only printed; the import goes on and
						// upWbsId is still looked up.
						e.printStackTrace();
					}
				   
				   
				   // upWbsId becomes the parent for later items whose own parent lookup returns
				   // "".
				   upWbsId = getWbsid((String)rowData.get(0));
           
           } else { //insert item or activity
        	   if(!(rowData.get(1) == null) && !rowData.get(1).equals("")) { // item
					   wbs.setAccountID(acc_id);
					   wbs.setWbsCode((String)rowData.get(0));
					   wbs.setWbsName((String)rowData.get(1));
					   // Falls back to the top WBS when the parent lookup returns "", for example
					   // for a single-segment code such as "2".
					   wbs.setUpWbsID(getUpID((String)rowData.get(0)).equals("") ? upWbsId : getUpID((String)rowData.get(0)));
					   wbs.setAnticipatedStart(((String)rowData.get(4)).replace('/', '-'));
					   wbs.setAnticipatedFinish(((String)rowData.get(5)).replace('/', '-'));
					   wbs.setManagerCode((String)GlobalInstance.pmsToolInstance.getHumHashtable().
										  get(((String)rowData.get(9))));
					   try {
						 wbs.saveToServer();
					   } catch (Exception e) {
							  
						 e.printStackTrace();
						 // Rethrowing stops the remaining rows, and importExcelData turns it into
						 // the failure dialog.
						 throw new RuntimeException(e);
					   }
					   // wbsId stays set until the next item row, so each following activity
					   // attaches to this item; an activity before any item gets "".
					   wbsId = getWbsid((String)rowData.get(0));
        	   } else if(!(rowData.get(2) == null) && !rowData.get(2).equals("")){ //activity
					   String actId = getNextActId();
					   
					   activity.setActivityID(actId);
					   activity.setTaskid((String)rowData.get(0));
					   activity.setWbsID(wbsId);
					   activity.setTitle((String)rowData.get(2));
					   // Dates in yyyy/MM/dd or yyyy-MM-dd form both parse, and text that does not
					   // parse gives null.
					   activity.setPlanstart(formatter.parse(((String)rowData.get(4)).replace('/', '-'), new ParsePosition(0)));
					   activity.setPlanfinish(formatter.parse(((String)rowData.get(5)).replace('/', '-'), new ParsePosition(0)));
					   activity.setHrManager((String)GlobalInstance.pmsToolInstance.getHumHashtable().
											 get(((String)rowData.get(9))));
	
				   try {
                       activity.saveToServer();
                       // The activity is saved before its links; column 6 holds the
                       // comma-separated task ids passed to saveActSuc.
                       saveActSuc((String)rowData.get(6), actId);
				   } catch (Exception e) {
					  
					 e.printStackTrace();
					 throw new RuntimeException(e);
				   }
				   // Drops this account's entries from both static WBS buffers after each saved
				   // activity.
				   HashMap wbsBuffer = Wbs.accWbsBuffer;
			   
				   if (wbsBuffer.containsKey(acc_id)) {
						  
					   wbsBuffer.remove(acc_id);
				   }
				   wbsBuffer = Wbs.accWbsAddBuffer;
				   if (wbsBuffer.containsKey(acc_id)) {
							  
					   wbsBuffer.remove(acc_id);
				   }
           }
        }
     }   
  }    

	public static void main(String[] args)
	{		
		// Runs an import for a fixed account id.
		WbsReadXLS.importExcelData("1980");
	}
};
