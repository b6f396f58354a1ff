/*
 * Builds a modal dialog where the user picks an account and a date range, then regenerates
 * attendance report rows for that range and asks the hosting web page to show them. Pressing View
 * checks the inputs and looks up the account's employees whose dimission flag is '0'. It then
 * deletes stored report rows for the range, sums each employee's attendance items into one row per
 * person, batch-saves the rows and passes the user id and slash-formatted dates to the page's
 * JavaScript. Planned hours come from counting weekdays in the range, and position names are kept
 * in a static cache shared by every dialog instance.
 */
package com.ixnetra.essp.attemgr.view;

import client.framework.common.Global;

import com.ixnetra.common.calendar.CalendarSelectComponent;
import com.ixnetra.essp.attemgr.AttendanceItem;
import com.ixnetra.essp.attemgr.ReportTabelObj;
import com.ixnetra.essp.attemgr.UserShow;
import com.ixnetra.essp.common.SavableUtil;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.HumanResource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class DialogReport extends JDialog {
	
  private JPanel jContentPane = null;

  private JLabel LBL_Title = new JLabel();

  private JLabel LBL_Line = new JLabel();

  private JLabel jLabel1 = new JLabel();

  private CalendarSelectComponent compDateFrom = new CalendarSelectComponent();

  private JLabel LBL_From = new JLabel();

  private CalendarSelectComponent compDateTo = new CalendarSelectComponent();

  private JLabel LBL_To = new JLabel();

  private JButton BTN_View = new JButton();

  private JButton BTN_Back = new JButton();

  private JLabel jLabel2 = new JLabel();
  
  /**
   * Set by showDialog; it is written into every report row and sent to the page as the report's
   * user id.
   */
  private String userid = "";
  
  /**
   * Refilled with employee codes on each View press; InsertReportTable reads it, so it must be set
   * before that call.
   */
  Vector vPersonList = null;  
  
  Vector statistMeths = AttendanceTableRow.getStatistMeths();
  
  /**
   * Used by openHtml to reach the browser window; main passes null.
   */
  AppletAttendMgr applet = null;
  
  /**
   * Position code to position name, shared across dialogs; entries are only added, and failed
   * lookups are not stored, so they are retried.
   */
  private static HashMap positionHash = new HashMap();
  
  JLabel jLabel3 = new JLabel();

  JComboBox jComboBoxAccount = new JComboBox();

  /**
   * Modal, so while the dialog is shown it blocks input to the owner; the layout is built here and
   * setup exceptions are only printed.
   */
  public DialogReport(Frame owner, String title) {
      super(owner, title, true);
      try {
          jbInit();
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  /**
   * Both fields must be set before setVisible, because on a modal dialog that call blocks until
   * the dialog closes and the View handler reads them meanwhile.
   */
  public void showDialog(String userid, AppletAttendMgr applet) {
      this.userid = userid;
      this.applet = applet;
      this.setVisible(true);
  }

  private void jbInit() throws Exception {
      this.setSize(500, 400);
      Dimension dimScreen = this.getToolkit().getScreenSize();
      Dimension dimDialog = this.getSize();
      // Centres the fixed 500x400 dialog; on a 1280x1024 screen this gives (390, 312).
      int iDialogX = (dimScreen.width - dimDialog.width) / 2;
      int iDialogY = (dimScreen.height - dimDialog.height) / 2;
      this.setLocation(iDialogX, iDialogY);
      this.setResizable(false);
      this.getContentPane().add(getJContentPane(), null);

  }
  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
private JPanel getJContentPane() {
      if (jContentPane == null) {
          jContentPane = new JPanel();
          // Null layout, so every component below is placed by its absolute bounds.
          jContentPane.setLayout(null);
          LBL_Title.setFont(new Font("Dialog", Font.PLAIN, 18));
          LBL_Title.setForeground(new Color(50, 0, 0));
          LBL_Title.setHorizontalAlignment(SwingConstants.CENTER);
          LBL_Title.setText("work attendance report");
          LBL_Title.setBounds(new Rectangle(92, 26, 300, 40));
          LBL_Line.setBorder(BorderFactory.createLineBorder(Color.black));
          LBL_Line.setText("");
          LBL_Line.setBounds(new Rectangle(33, 169, 426, 74));
          jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
          jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
          jLabel1.setText("Choose Date");
          jLabel1.setBounds(new Rectangle(32, 151, 78, 25));
          compDateFrom.setBounds(new Rectangle(94, 187, 90, 20));
          LBL_From.setText("From");
          LBL_From.setBounds(new Rectangle(53, 187, 35, 20));
          compDateTo.setBounds(new Rectangle(309, 187, 90, 20));
          LBL_To.setBounds(new Rectangle(268, 187, 35, 20));
          LBL_To.setText("To");
          BTN_View.setBounds(new Rectangle(232, 286, 95, 30));
          BTN_View.setText("View");
          BTN_View.addActionListener(new java.awt.event.ActionListener() {
              public void actionPerformed(java.awt.event.ActionEvent e) {
                  BTN_View_actionPerformed(e);
              }
          });
          BTN_Back.setBounds(new Rectangle(346, 286, 95, 30));
          BTN_Back.setText("Back");
          BTN_Back.addActionListener(new java.awt.event.ActionListener() {
              public void actionPerformed(java.awt.event.ActionEvent e) {
                  BTN_Back_actionPerformed(e);
              }
          });
          jLabel2.setRequestFocusEnabled(true);
          jLabel2.setVerifyInputWhenFocusTarget(true);
          jLabel2.setText("Date format(yyyy-mm-dd)");
          jLabel2.setBounds(new Rectangle(313, 219, 140, 19));
          jLabel3.setBounds(new Rectangle(32, 100, 52, 20));
          jLabel3.setText("Accout");
          jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
          jLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
          //account
            java.util.Map h = Account.getHashTabAllAccount();
            Iterator it = h.values().iterator();
            
            List l = new ArrayList();
            while (it.hasNext()) {
                Account acc = (Account) it.next();
                // Keeps only accounts whose trimmed type is "2"; accounts with a null type are
                // skipped.
                if (acc.getAccountType() == null || !acc.getAccountType().trim().equals("2"))
                    continue;
                l.add(acc);
                
            }
            //按account name 排序
            Collections.sort(l, Account.nameComparator);
            
            // The combo is rebuilt from the sorted list, so its items are Account objects, which
            // BTN_View_actionPerformed casts back.
            jComboBoxAccount = new JComboBox(l.toArray());
            jComboBoxAccount.setBounds(new Rectangle(89, 100, 149, 20));
          jContentPane.add(LBL_Title, null);
          jContentPane.add(LBL_From, null);
          jContentPane.add(compDateFrom, null);
          jContentPane.add(LBL_To, null);
          jContentPane.add(compDateTo, null);
          jContentPane.add(jLabel2, null);
          jContentPane.add(BTN_View, null);
          jContentPane.add(BTN_Back, null);
          jContentPane.add(jLabel1, null);
          jContentPane.add(jLabel3, null);
          jContentPane.add(LBL_Line, null);
          jContentPane.add(jComboBoxAccount, null);
      }
      return jContentPane;
  }

  /**
   * Checks run in order (account, start date, end date, range) and stop at the first failure with
   * a message, so nothing is written on bad input.
   */
  void BTN_View_actionPerformed(ActionEvent e) {
      if(jComboBoxAccount.getSelectedItem() == null) {
      	JOptionPane.showMessageDialog(this, "please select Account");
      	return;
      }   
      if (this.compDateFrom.getValue() == null) {
          JOptionPane.showMessageDialog(this,
                  "Date From is blank or input is error!please input again!!");
          return;
      }
      if (this.compDateTo.getValue() == null) {
          JOptionPane.showMessageDialog(this,
                  "Date to is blank or input is error!please input again!!");
          return;
      }
      // yyyyMMdd strings are zero-padded, so comparing them as strings matches date order; equal
      // dates pass as a one-day range.
      SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
      String sDateFrom = df.format(this.compDateFrom.getValue());
      String sDateTo = df.format(this.compDateTo.getValue());
      if (sDateFrom.compareTo(sDateTo) > 0) {
          JOptionPane.showMessageDialog(this,
                  "Date To must be later than Date From!!!!");
          return;
      }
      Account acc = (Account)jComboBoxAccount.getSelectedItem();
		try {
			this.vPersonList = this.getPersonsFromAccount(acc.getAccountId());
			// A null list means the account has no matching employees; an empty report is not
			// produced in that case.
			if(vPersonList == null) {
				JOptionPane.showMessageDialog(this, "No persons in this Account!!!!");
				return;
			}
			// Deleting before inserting lets the same range be run again without doubling rows; if
			// either step throws, the page is not opened.
			this.DeleteReportTable(sDateFrom, sDateTo);
			this.InsertReportTable(sDateFrom, sDateTo);
		} catch (Exception ea) {
            ea.printStackTrace();
			JOptionPane.showMessageDialog(this, "database operation failed!");
			return;
		}
      openHtml(userid, sDateFrom, sDateTo);
      System.out.println("zys Insert Ok!!!");
  }

  void BTN_Back_actionPerformed(ActionEvent e) {
      this.dispose();
  }
   
/**
 * Removes the report rows stored for the given date range.
 */

 private void DeleteReportTable(String sDateFrom,String sDateTo) throws Exception {
 	ReportTabelObj reportTabelObj = new ReportTabelObj();
 	// Slices yyyyMMdd into yyyy/MM/dd, the form stored in the report rows; the insert builds the
 	// same strings, so the delete matches them.
 	reportTabelObj.setSWorkTimeStart(sDateFrom.substring(0,4)+"/"+sDateFrom.substring(4,6)+"/"+sDateFrom.substring(6,8));
 	reportTabelObj.setSWorkTimeFinish(sDateTo.substring(0,4)+"/"+sDateTo.substring(4,6)+"/"+sDateTo.substring(6,8));
	ReportTabelObj.deleteFromDB(reportTabelObj);
 }
/**
 * Sums up the attendance items of every person in vPersonList within the
 * given date range and saves one report row per person to the database.
 */

 private void InsertReportTable(String sDateFrom,String sDateTo) throws Exception {
 	// One report row per person code; codes with no HumanResource are skipped and get no row.
 	int rows = vPersonList.size();
 	
    Date now = new Date();
 	
 	SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
 	ReportTabelObj report;
 	Vector reportv = new Vector();
 	Vector ItemCache = null;
 	for (int i = 0; i < (rows); i++) {
 		
 		HumanResource person = HumanResource
				.getPersonsById((String) vPersonList.get(i));
 		if(person == null) continue;
 		ItemCache = AttendanceItem.getAttendanceItemListInHash(person.getCode());
 	  //读取符合时间段的当前员工的Item
 		Vector vItems = new Vector();
 		Iterator it = ItemCache.iterator();
 		while(it.hasNext()) {
 			
 			AttendanceItem item = (AttendanceItem)it.next();

            // Keeps items whose start date falls inclusively between the two bounds, compared as
            // strings, which matches date order only if formateDate yields yyyyMMdd; a null start
            // becomes "", which sorts before any bound and is dropped.
            String sItemDate = item.getStartDate() == null ? "" : AttendanceItem.formateDate(item.getStartDate());
            int iA = sItemDate.compareTo(sDateFrom);
            int iB = sItemDate.compareTo(sDateTo);
            if (iA >= 0 && iB <= 0) {
            	vItems.add(item);
            }
 		}

   report = new ReportTabelObj();

 	Iterator itr = vItems.iterator();
 	double dVacation = 0;
 	double dOvertime = 0;
 	double dShiftAdjustment = 0;
 	double dPrivateLeaveTime = 0;
 	double dSickLeaveTime = 0;
 	double dAbsentFromWork = 0;
 	double dOthers = 0;
 	StringBuffer remark = new StringBuffer();
 	while(itr.hasNext()) {
 		AttendanceItem item = (AttendanceItem)itr.next();
 		SimpleDateFormat sdfInput = new SimpleDateFormat("MM/dd HH:mm");
 		Date dStart = item.getStartDate();
 		Date dFinish = item.getFinishDate();
 		// dStart is non-null here because items without a start date were dropped by the filter
 		// above.
 		String sStart = sdfInput.format(dStart);
 		String sFinish = dFinish == null ? "" : sdfInput.format(dFinish);
 		// Types are matched as exact strings; an item of any other type adds nothing to the sums
 		// or the remark.
 		if (item != null && item.getType() != null) {
 			if (item.getType().equals("Marriage Leave")
 					|| item.getType().equals("Vacation")
 					|| item.getType().equals("Annual Leave With Pay")) {
 				dVacation += item.getHourTime();
 				remark.append(sStart + " - " + sFinish+"（休假）； ");

 			} else if (item.getType().equals("Overtime")) {

 				dOvertime += item.getHourTime();
 				remark.append(sStart + " - " + sFinish+"（加班）； ");
 			} else if (item.getType().equals("Shift-Adjustment")) {
 				dShiftAdjustment += item.getHourTime();
 				remark.append(sStart + " - " + sFinish+"（调修）； ");
 			} else if (item.getType().equals("Private Leave")) {
 				dPrivateLeaveTime += item.getHourTime();
 				remark.append(sStart + " - " + sFinish+"（事假）； ");
 			} else if (item.getType().equals("Sick Leave")) {
 				dSickLeaveTime += item.getHourTime();
 				remark.append(sStart + " - " + sFinish+"（病假）； ");
 			} else if (item.getType().equals("Absent From Work")) {
 				dAbsentFromWork += item.getHourTime();
 				remark.append(sStart + " - " + sFinish+"（矿工）； ");
 			} else if(item.getType().equals("Being Late")) {
 				// Each late item adds 1 to dOthers instead of its hours, and its remark shows only
 				// the finish time.
 				dOthers = dOthers +1;
 				remark.append(sFinish+"（迟到）； ");
 			}else if (item.getType().equals("Lacking Magcard Record")
 					|| item.getType().equals("Others")) {
 				// Both types add their hours to dOthers; the remark shows the finish time with a
 				// fixed label or, for "Others", the item's memo.
 				dOthers += item.getHourTime();
 				if(item.getType().equals("Lacking Magcard Record"))remark.append(sFinish+"（未刷卡）； ");
 				else remark.append(sFinish+"（"+item.getMemo()+"）; ");
 				
 			}
 		}
 	}
 	//set attendance_report value
 	report.setSUserid(userid);
 	// Account fields are written as zero or empty whatever account was chosen.
 	report.setLAccount(0L);
 	report.setSAccountCode("");
 	report.setSAccountName("");
 	report.setSEmployee(person.getCode());
 	report.setSEmployee_name(person.getName());
 	report.setSEmployee_position(this.getPositonName((String)person.getProp("POSITION_LEVEL")));
 	report.setSWorkTimeStart(sDateFrom.substring(0,4)+"/"+sDateFrom.substring(4,6)+"/"+sDateFrom.substring(6,8));
 	report.setSWorkTimeFinish(sDateTo.substring(0,4)+"/"+sDateTo.substring(4,6)+"/"+sDateTo.substring(6,8));
 	report.setDWorkTimePlan(countTime(sDateFrom,sDateTo));
 	// Actual hours are planned hours plus overtime minus vacation, shift adjustment, private, sick
 	// and absent hours; dOthers is not subtracted. Example: 40 planned, 4 overtime and 8 sick
 	// gives 36.
 	report.setDWorkTimeActual(countTime(sDateFrom,sDateTo)+dOvertime-dVacation-dShiftAdjustment-dPrivateLeaveTime-dSickLeaveTime-dAbsentFromWork);
 	report.setDVacation(dVacation);
 	report.setDOvertime(dOvertime);
 	report.setDShiftAdjustment(dShiftAdjustment);
 	report.setDPrivateLeaveTime(dPrivateLeaveTime);
 	report.setDSickLeaveTime(dSickLeaveTime);
 	report.setDAbsentFromWork(dAbsentFromWork);
 	report.setDOthers(dOthers);
 	report.setSRemark(remark.toString());
 	// Every row gets the same timestamp, taken once before the loop.
 	report.setAddDate(sdf1.format(now));
    reportv.add(report);
 	}
   // All rows are saved in one batch after the loop, even when the list is empty.
   ReportTabelObj.addBatchToDB(reportv);
  }
 
/**
 * Builds yyyy/MM/dd strings and sets the page globals userId, startTime and endTime as quoted
 * JavaScript strings before calling showReport, so the page must define that function.
 */
private void openHtml(String userid,String dateFrom,String dateTo){
    String startDate = dateFrom.substring(0,4)+"/"+dateFrom.substring(4,6)+"/"+dateFrom.substring(6,8);
    String endDate = dateTo.substring(0,4)+"/"+dateTo.substring(4,6)+"/"+dateTo.substring(6,8);


         try {
             // 获得 Applet 上下文
        		 JSObject jso = JSObject.getWindow(applet);
        		 jso.eval("userId='"+userid+"'");
        		 jso.eval("startTime='"+startDate+"'");
        		 jso.eval("endTime='"+endDate+"'");
        		 jso.eval("showReport();");
         } catch (JSException e) {
             System.out.println("showReport error:"+e.getMessage());
         }
}

  /**
   * Returns "" for a blank code, a cache hit as is, or otherwise the first NAME_CHINESE found for
   * the RANK kind; a null name is cached as "".
   */
  private String getPositonName(String sPositionCode) {
      if (sPositionCode == null || sPositionCode.trim().equals(""))
          return "";

      String ret = null;
      ret = (String) positionHash.get(sPositionCode);
      String sql;
      Vector vValues = null;
      if (ret == null) {
    	  try {
              sql = "select NAME_CHINESE from ESSP_HR_CODE_T WHERE KIND_CODE = 'RANK' AND trim(CODE) = ?";
        	  
    		  vValues = SavableUtil.queryFromServer(Global.appRoot,sql,new Object[]{sPositionCode});
        	  
                // The result's first element holds the column names, so a size above 1 means at
                // least one data row; only the first data row is used.
                if (vValues.size() > 1) {
                    Vector vNames = (Vector) vValues.get(0);
                    Object[] row = (Object[]) vValues.get(1);
                    if (row[0] == null)
                        row[0] = "";
                    ret = (String) row[0];
                    positionHash.put(sPositionCode, row[0]);
                } else {
                    return "";
                }
    	  }
          catch(Exception ee) {
          	ee.printStackTrace();
          	// On a query failure the name is not cached and "" is returned, so the report row gets
          	// an empty position.
          	return "";
          }
                  
      }

      return ret;
  }
  
  /**
   * Counts the weekdays from start to finish inclusive and returns 8 hours for each; a
   * Monday-to-Sunday range gives 5 days, so 40. A parse failure or a start after the finish gives
   * 0.
   */
  private long countTime(String startTime,String finishTime) {
  	int days = 0;
  	int time = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        Date d1;
		try {
			
			// Both dates get the same time of day, so the millisecond comparison includes the
			// finish day itself.
			d1 = sdf.parse(startTime+" 19:00:00");
        Date d2 = sdf.parse(finishTime+" 19:00:00");
        Calendar c1 = new GregorianCalendar();
        Calendar c2 = new GregorianCalendar();
        c1.setTime(d1);
        c2.setTime(d2);
        while (c2.getTimeInMillis() >= c1.getTimeInMillis()){
        	days++;
        	if (c1.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && c1.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)time++;
        	c1.add(Calendar.DATE,1);
        }
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return time * 8;
  }
  
	/**
	 * Returns the distinct scope codes of the account that match an employee code whose dimission
	 * flag is '0', or null when there are none. The first element of the query result holds the
	 * column names and is skipped.
	 */
	private Vector getPersonsFromAccount(String accountId) throws Exception {
		Vector persons = new Vector();
		Vector row = null;

		 row = SavableUtil.queryFromServer(Global.appRoot,"select distinct t1.SCOPE_CODE from essp_hr_account_scope_t t1,essp_hr_employee_main_t t2  WHERE ACCOUNT_ID =? and t2.dimission_flag ='0' and t1.scope_code = t2.code",new Object[]{accountId});
		if(row.size() > 1) {
	        Vector names = (Vector) row.get(0);
			for(int j= 1;j<row.size();j++) {
				Object[] value = (Object[])row.get(j);
				persons.add(value[0]);
			}
		}
		else
			return null;
		return persons;
	}
/**
 * Test launcher with no owner and no applet; showDialog blocks until the dialog is closed, and
 * then the program exits.
 */
public static void main(String[] args) {
  try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
  } catch (Exception e) {
      e.printStackTrace();
  }
  DialogReport dialogReport = new DialogReport(null, "test");
  new UserShow("000001");
  dialogReport.showDialog("000001",null);
  System.exit(0);
}

}
