/*
 * Builds the form for one check point's log: a read-only table of its existing log entries, a
 * reason field, and a delivery date field filled from a calendar popup. The constructor copies the
 * check point's ID and check date into fields before jbInit runs, because both the default log and
 * every new log read them. When the caller's dialog closes, getCheckPointLog turns the two input
 * fields into a new CheckPointLog. That log is stamped with the current time, the check point's
 * date as baseline and the current owner ID.
 */
package com.ixnetra.essp.psp.view;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.common.calendar.CalendarWin;
import com.ixnetra.essp.pwp.databean.CheckPoint;
import com.ixnetra.essp.pwp.databean.CheckPointLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.table.TableColumn;

public class CheckPointLogPanel extends JPanel {
  private Vector checkBoxList = new Vector();
  private Vector checkPointLogList = new Vector();
  /**
   * Copied from the check point in the constructor and set on every log built by getCheckPointLog.
   */
  private String checkPointID = "";
  /**
   * Baseline date for new logs. getDefaultCheckPointLog also uses it as both baseline and actual
   * date.
   */
  private Date checkDate = new Date();
  private CheckPoint checkPoint = new CheckPoint();
  /**
   * Built in the constructor and handed to the table model through setDefaultLog during jbInit.
   */
  private CheckPointLog defaultLog = new CheckPointLog();
  
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel panelCheckPointLog = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane scrollPane = new JScrollPane();
  /**
   * Stays null until jbInit creates it and binds it to the caller's log Vector.
   */
  CheckPointLogTableModel model = null;
  CheckPointLogRenderer render = new CheckPointLogRenderer();
  JTable tableCheckPointLog = new JTable();
  JPanel panelChange = new JPanel();
  Border border3;
  TitledBorder titledBorder3;
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JLabel lblResult = new JLabel();
  JTextField txtResult = new JTextField();
  JLabel lblDeliveryDate = new JLabel();
  JTextField txtDeliveryDate = new JTextField();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  /**
   * Opens the calendar popup that writes the chosen date into txtDeliveryDate.
   */
  BasicArrowButton arrowButtonStart = new BasicArrowButton(BasicArrowButton.SOUTH);
  
  /**
   * getCheckPointLog parses the delivery date text with this pattern. Text that does not parse
   * falls back to the current time.
   */
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Created on the first arrow click and reused on later clicks.
   */
  CalendarWin winStart;
  /**
   * Construct the panel
   */
  public CheckPointLogPanel(CheckPoint checkPoint , Vector checkPointLogList) {
    // Get the check point and CP log list.
    this.checkPoint = checkPoint;
    // The check point is dereferenced at once, so a null argument throws NullPointerException
    // here.
    this.checkPointID = this.checkPoint.getCheckPointID();
    this.checkDate = this.checkPoint.getCheckDate();
    this.checkPointLogList = checkPointLogList;
    // This must run after checkDate is assigned. Otherwise the default log would carry the field's
    // initial value, the time the panel was constructed, instead of the check point's date.
    this.defaultLog = getDefaultCheckPointLog();
    // Init.    
    try {
      // Exceptions from building the components are printed and swallowed, so the panel can be
      // left partly built.
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Component initialization
   * @throws Exception
   */
    void jbInit() throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"CheckPoint Log");
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"CheckPoint Reason");
        border3 = BorderFactory.createEmptyBorder();
        titledBorder3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Change Delivery Date");
        this.setLayout(borderLayout1);
        panelCheckPointLog.setBorder(titledBorder1);
        panelCheckPointLog.setPreferredSize(new Dimension(22, 200));
        panelCheckPointLog.setLayout(borderLayout2);
        model = new CheckPointLogTableModel();
        // The model receives the caller's Vector itself, so the table rows follow that list.
        model.setCheckPointLogList(checkPointLogList);
        model.setDefaultLog(defaultLog);
        tableCheckPointLog.setModel(model);
        // Assumes the model has six columns, matching its six titles. Column 0 (No) gets 30,
        // column 3 (Reason) gets 200 and the rest get 80.
        for(int i = 0; i < 6; i++) {
            TableColumn column = tableCheckPointLog.getColumnModel().getColumn(i);
            if (i==0) {
                column.setPreferredWidth(30);
                }
            else if (i==3) {
                column.setPreferredWidth(200);
                } 
            else {
                column.setPreferredWidth(80); 
                }
        }
        // The model reports every column as String. JTable has no String-specific renderer and
        // falls back to the Object renderer, so this renderer draws every cell.
        tableCheckPointLog.setDefaultRenderer(Object.class, render);
        panelChange.setBorder(titledBorder3);
        panelChange.setLayout(verticalFlowLayout1);
        lblResult.setPreferredSize(new Dimension(80, 16));
        lblResult.setText("Reason");
        lblDeliveryDate.setPreferredSize(new Dimension(80, 16));
        lblDeliveryDate.setText("Delivery Date");
        jPanel2.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jPanel1.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        txtResult.setPreferredSize(new Dimension(300, 22));
        txtResult.setText("");
        txtDeliveryDate.setPreferredSize(new Dimension(100, 22));
        // Typing is blocked, so the text changes only through code such as the CalendarWin built
        // on this field.
        txtDeliveryDate.setEditable(false);
        txtDeliveryDate.setText("");
        this.setPreferredSize(new Dimension(800, 306));
        this.add(panelCheckPointLog, BorderLayout.NORTH);
        panelCheckPointLog.add(scrollPane, BorderLayout.CENTER);
        this.add(panelChange, BorderLayout.CENTER);
        scrollPane.getViewport().add(tableCheckPointLog, null);
        panelChange.add(jPanel2, null);
        jPanel2.add(lblResult, null);
        jPanel2.add(txtResult, null);
        panelChange.add(jPanel1, null);
        jPanel1.add(lblDeliveryDate, null);
        jPanel1.add(txtDeliveryDate, null);
        jPanel1.add(arrowButtonStart, null);
      // Listener
        arrowButtonStart.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        arrowButtonStart_actionPerformed(e);
      }
    });
    }
  
// Listener of delivery button
  void arrowButtonStart_actionPerformed(ActionEvent e) {
    if(winStart == null) {
      winStart = new CalendarWin(txtDeliveryDate, arrowButtonStart);
    }
    winStart.show();
   } 
  
// Get value of delivery log
  public CheckPointLog getCheckPointLog() {
    // Each call builds a new log object with a fresh change timestamp. Repeated calls therefore
    // return distinct objects.
    CheckPointLog checkPointLog = new CheckPointLog();
    String results = txtResult.getText();
    
    Calendar cal = Calendar.getInstance();
    Date date = cal.getTime();
    checkPointLog.setChangeDate(date);
    checkPointLog.setBaselineDate(checkDate);
    checkPointLog.setCheckPointID(checkPointID);
    Date actualDate = date;
    try {
      // A blank or malformed field throws ParseException, and the actual date then falls back to
      // the current time.
      actualDate = df.parse(txtDeliveryDate.getText());
    } catch (ParseException ex) {
      actualDate = date;
    }
    checkPointLog.setActualDate(actualDate);   
    checkPointLog.setResults(results);
    // The author of the entry is the logged-in owner, not anyone chosen in the form.
    checkPointLog.setFrom(HandleServlet.getOwnerID());
    return checkPointLog;
    }
  /**
   * Describes an unchanged check point: empty reason, baseline and actual date both equal to the
   * check date, and change date now. No check point ID is set.
   */
  private CheckPointLog getDefaultCheckPointLog() {
    CheckPointLog log = new CheckPointLog();
    log.setResults("");
    log.setFrom(HandleServlet.getOwnerID());
    Calendar cal = Calendar.getInstance();
    Date date = cal.getTime();
    log.setChangeDate(date);
    log.setBaselineDate(checkDate);
    log.setActualDate(checkDate);
    return log;
  }
  
}
