/*
 * Applet that shows the daily report panel in a tabbed pane whose side toolbar holds a date field,
 * a Search button and a Save button. init first stores the server root in shared globals, then
 * jbInit builds the components and opens the report on the day before the date taken from
 * HandleServlet. Search parses the typed yyyy-MM-dd text and hands the date to the report panel.
 * Save asks the panel to store its data. jbInit must have run before either button handler,
 * because both use fields it creates.
 */
package com.ixnetra.essp.administrator.dailyreport;

import client.framework.common.Global;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.psp.view.PanelDailyRptList;
import com.ixnetra.ui.UISetting;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.MaskFormatter;

public class DailyList extends JApplet {
    private boolean isStandalone = false;
    public static String serverURL = "";
    JPanel contentPane;
    ImageIcon image1 ;
    ImageIcon image2;
    ImageIcon image3;
    BorderLayout borderLayout1 ;
    JPanel ToolBarPanel ;
    FlowLayout flowLayout1 ;
    JButton SearchButton;
    JLabel jLabel1 ;
    MaskFormatter dateMask;
    JFormattedTextField SelectDateField;
    PanelDailyRptList DailyRport ;
    private Date dnow;
    SideCompTabbedPane tabbedPanelMain ;
    JButton SaveButton ;

/**
 * Look-and-feel failures are ignored, which leaves the default look. The window event mask is
 * enabled either way.
 */
public DailyList() {
	try {
	     UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	     UISetting.SettingUIManager();
	}
	catch (UnsupportedLookAndFeelException e) {
	} catch (IllegalAccessException e) {    }
		catch (InstantiationException e) {    }
		catch (ClassNotFoundException e) {    }
	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  }

    //Component initialization 
    private void jbInit() throws Exception  {
    borderLayout1 = new BorderLayout();
    ToolBarPanel =new JPanel();
    flowLayout1 =new FlowLayout();
    SearchButton = new JButton();
    jLabel1 = new JLabel();
    tabbedPanelMain =new SideCompTabbedPane();
    SaveButton =new JButton();
    dateMask = new MaskFormatter("####-##-##");
    dateMask.setPlaceholderCharacter('_');
    SelectDateField = new JFormattedTextField(dateMask);
    // Cloned so that stepping back one day below does not change the Calendar that HandleServlet
    // returned.
    Calendar now = (Calendar) com.ixnetra.essp.psp.view.HandleServlet.
                          getSelDateFromCalendar().clone();

    SaveButton.setText("Save");
    SaveButton.addMouseListener(new java.awt.event.MouseAdapter() {

          public void mouseClicked(MouseEvent e) {
        	  	SaveButton_mouseClicked(e);
          }
      });
    SearchButton.addMouseListener(new java.awt.event.MouseAdapter() {

        public void mouseClicked(MouseEvent e) {
      	  SearchButton_mouseClicked(e);
        }
    });
    tabbedPanelMain.setBackground(Color.white);

    contentPane = (JPanel)this.getContentPane();
    contentPane.setAlignmentY((float) 0.5);
    getContentPane().setBackground(Color.white);
    now.add(Calendar.DATE, -1);// 默认为前一天。
    dnow = now.getTime();
    DailyRport=new PanelDailyRptList();
    DailyRport.setDate(dnow, true);
	
    DailyRport.setPreferredSize(new Dimension(640,480));

    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(400, 300));

    ToolBarPanel.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    flowLayout1.setVgap(1);
    SearchButton.setMaximumSize(new Dimension(61, 21));
    SearchButton.setMinimumSize(new Dimension(61, 21));
    SearchButton.setOpaque(true);
    SearchButton.setPreferredSize(new Dimension(70, 21));
    SearchButton.setRequestFocusEnabled(true);
    SearchButton.setMnemonic('0');
    SearchButton.setText("Search");
    jLabel1.setText("Date:");

    SelectDateField.setDisabledTextColor(Color.black);
    SelectDateField.setMinimumSize(new Dimension(6, 21));
    SelectDateField.setOpaque(true);
    SelectDateField.setPreferredSize(new Dimension(72, 21));
    SelectDateField.setSelectionStart(9);
    SelectDateField.setText("");
    SelectDateField.setToolTipText("");
   // 格式化日期
   String foramtDate =getForamtDate(now);
   SelectDateField.setText(foramtDate);
    ToolBarPanel.add(jLabel1, null);
    ToolBarPanel.add(SelectDateField, null);
    ToolBarPanel.add(SearchButton, null);
    ToolBarPanel.add(SaveButton, null);

     // In the NORTH region the tabbed pane keeps its preferred height; the report panel asks for
     // 640 by 480.
     contentPane.add(tabbedPanelMain, BorderLayout.NORTH);
     contentPane.setBackground(Color.WHITE);

     tabbedPanelMain.add(DailyRport, "Daily Report");
     // The toolbar becomes the tab strip's side component rather than a separate row.
     tabbedPanelMain.setSideComp(ToolBarPanel);
  }


      //Get a parameter value
    public String getParameter(String key, String def) {
    // Reads a system property when isStandalone is set. Otherwise it reads the applet parameter
    // and returns def when that parameter is absent.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
    }

    //Initialize the applet
    public void init() {
      try {
        // This local hides the static serverURL field, which keeps its empty value. The same URL
        // goes to Global.appRoot and Account.SREVERURL before jbInit builds the panels.
        String serverURL = getParameter("serverURL","http://localhost:8080/essp");
        Global.applet = this;
        Global.appRoot = serverURL;
        Account.SREVERURL = serverURL;
        jbInit();
      }
      catch(Exception e) {
        // Any failure here, including one thrown inside jbInit, is only printed.
        e.printStackTrace();
      }
    }

    //Start the applet
    public void start() {
      super.start();
    }

    //Destroy the applet
    public void destroy() {
    }
    
    //File | Exit action performed
    public void jMenuFileExit_actionPerformed(ActionEvent e) {
      // Ends the whole JVM, not just this applet.
      System.exit(0);
    }

    //Help | About action performed
    public void jMenuHelpAbout_actionPerformed(ActionEvent e) {

    }

    //格式化日期
	private String getForamtDate(Calendar treeDate) {
	// Builds the year, a two-digit month and a two-digit day with no separators. Calendar.MONTH is
	// zero-based, so MONTH 2 becomes "3" and then "03", and DAY_OF_MONTH 7 becomes "07", giving
	// the year followed by "0307".
	String foramtDate="";
	String year =String.valueOf(treeDate.get(Calendar.YEAR)) ;
	String month =String.valueOf(treeDate.get(Calendar.MONTH)+1) ;
	if (month.length() == 1)
		month = new StringBuffer().append("0").append(month).toString();
	month=new StringBuffer().append(year).append(month).toString();
	
	String day =String.valueOf(treeDate.get(Calendar.DAY_OF_MONTH)) ;
		if (day.length() == 1)
			day = new StringBuffer().append("0").append(day).toString();
		
	day=new StringBuffer().append(month).append(day).toString();
	  return day;
	 }


	/**
	 * Save errors are reported to the user in a message dialog.
	 */
	void SaveButton_mouseClicked(MouseEvent e) {
		 try {
			 // Saving is left entirely to the report panel.
			 DailyRport.saveData();
			} catch (Exception ee){
				ee.printStackTrace();
				JOptionPane.showMessageDialog(this, "Save failed: " + ee.getMessage(),
						"Error", JOptionPane.ERROR_MESSAGE);
			}
      }
	

void SearchButton_mouseClicked(MouseEvent e) {
	 //获得查询时间
	String dateText =SelectDateField.getText();
	
	// A new SimpleDateFormat is made on each click. Its default lenient parsing rolls out-of-range
	// parts over, so month 13 moves into the next year.
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	Date date = null;
	   
	try {
		// Text that still holds '_' placeholders fails to parse. The ParseException is swallowed
		// and the report keeps its current date.
		date = dateFormat.parse(dateText);
		DailyRport.setDate(date, true);
		} catch (ParseException e1) {
		}
 }
}
