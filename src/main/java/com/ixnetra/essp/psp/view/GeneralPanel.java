/*
 * Builds and drives a Swing form for one work item (PwpItem) inside an account. The top rows show
 * the account's name, code, manager and type. The input rows below hold the item's name, hours,
 * type, worker, size and unit, defect figures, planned and actual dates and requirement text, with
 * a SchedulePanel at the bottom. The constructor fetches phases, measure units and all persons
 * once, then lays out the rows. setValue binds an item and account, fills the header, and then
 * either calls set for a locked view or refills and unlocks the inputs, depending on a permission
 * check and the item's status. writeData later copies the inputs back into that same bound item,
 * and it reads combos that only setValue fills.
 */
package com.ixnetra.essp.psp.view;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.common.calendar.CalendarWin;
import com.ixnetra.common.calendar.PanelCalendar;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.ebs.SystemParamters;
import com.ixnetra.essp.pwp.databean.MeasureUnit;
import com.ixnetra.essp.pwp.databean.Phase;
import com.ixnetra.essp.pwp.databean.PwpAccountMsg;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleMeasureUnit;
import com.ixnetra.essp.pwp.handledatabean.HandlePhase;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.text.JTextComponent;

public class GeneralPanel extends JPanel {
  /**
   * The bound item; setValue replaces it with the caller's object, so writeData changes the
   * caller's instance in place.
   */
  private PwpItem item = new PwpItem();
  /**
   * One pattern is used both to show dates in setValue/set and to parse them in writeData, so text
   * written by the panel parses back unchanged.
   */
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Fetched once in the constructor: phaseList feeds the filtered type combo and set's name
   * lookup, measureUnitVector refills the unit combo on each setValue, and hrList is read only by
   * set to turn a worker code into a name.
   */
  private Vector phaseList = new Vector();
  private Vector measureUnitVector = new Vector();
  private HumanResource[] hrList = null;
  PanelCalendar panelCalendar = new PanelCalendar();
  /**
   * Both calendar windows stay null until their arrow button is first pressed, and are then
   * reused.
   */
  CalendarWin winStart;
  CalendarWin winFinish;
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JPanel jPanel1 = new JPanel();
  JLabel lblAccoutName = new JLabel();
  JTextField txtAccountName = new JTextField();
  /**
   * Labels that hold only spaces or an empty text with a fixed width (jLabel2, jLabel5, jLabel10,
   * jLabel12, jLabel15, jLabel1, jLabel4, jLabel20) act as gaps between the left and right field
   * pairs of a row.
   */
  JLabel jLabel2 = new JLabel();
  JTextField txtAccountCode = new JTextField();
  JLabel lblAccountCode = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel2 = new JPanel();
  JLabel lblAccountManager = new JLabel();
  JTextField txtAccountManager = new JTextField();
  JLabel jLabel5 = new JLabel();
  JLabel lblAccountType = new JLabel();
  JTextField txtAccountType = new JTextField();
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel jPanel3 = new JPanel();
  JLabel lblPwpName = new JLabel();
  JTextField txtPwpName = new JTextField();
  JPanel panelTypeAndWorker = new JPanel();
  JLabel lblWorkHours = new JLabel();
  JVerifiedTextField txtWorkHours = new JVerifiedTextField();
  JLabel jLabel10 = new JLabel();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  JPanel jPanel5 = new JPanel();
  JLabel lblPlannedStart = new JLabel();
  JTextField txtPlannedStart = new JTextField();
  JLabel jLabel12 = new JLabel();
  JLabel lblPlannedFinish = new JLabel();
  JTextField txtPlannedFinish = new JTextField();
  FlowLayout flowLayout5 = new FlowLayout();
  JPanel jPanel6 = new JPanel();
  JPanel panelActualDate = new JPanel();
  JPanel jPanel8 = new JPanel();
  FlowLayout flowLayout6 = new FlowLayout();
  JLabel lblActualStart = new JLabel();
  JTextField txtActualStart = new JTextField();
  JLabel jLabel15 = new JLabel();
  JLabel lblActualFinish = new JLabel();
  JTextField txtActualFinish = new JTextField();
  FlowLayout flowLayout7 = new FlowLayout();
  JPanel jPanel9 = new JPanel();
  JLabel lblReqirement = new JLabel();
  FlowLayout flowLayout8 = new FlowLayout();
  /**
   * Receives the item in setValue; writeData reads its txtCompleteRate when the owner lacks
   * permission.
   */
  SchedulePanel pwpStatusPanel = new SchedulePanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtReqirement = new JTextArea();
  JLabel lblPwpType = new JLabel();
  JPanel panelSizeAndDefects = new JPanel();
  JLabel lblSize = new JLabel();
  JVerifiedTextField txtSize = new JVerifiedTextField();
  JLabel lblDefects = new JLabel();
  JVerifiedTextField txtDefects = new JVerifiedTextField();
  FlowLayout flowLayout9 = new FlowLayout();
  JLabel jLabel20 = new JLabel();
  JPanel jPanel11 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel lblWorker = new JLabel();
  JComboBox cbbWorker = new JComboBox();
  BasicArrowButton arrowButtonStart = new BasicArrowButton(BasicArrowButton.SOUTH);
  BasicArrowButton arrowButtonFinish = new BasicArrowButton(BasicArrowButton.SOUTH);
  JComboBox cbbPwpType = new JComboBox();
  JPanel panelDefectRateAndDensity = new JPanel();
  JLabel lblDefectRate = new JLabel();
  JVerifiedTextField txtDefectRate = new JVerifiedTextField();
  JLabel jLabel4 = new JLabel();
  JLabel lblDefectDensity = new JLabel();
  JVerifiedTextField txtDefectDensity = new JVerifiedTextField();
  FlowLayout flowLayout10 = new FlowLayout();
  JComboBox comboBoxUnit = new JComboBox();

  /**
   * Loads reference data before building the UI; everything sits in one try, so if any fetch
   * throws, jbInit is skipped and the exception is only printed.
   */
  public GeneralPanel() {
    try {
      // Phases and measure units come from the server URL that HandleServlet reports.
      phaseList = HandlePhase.getAllPhase(HandleServlet.getServerURL());
      measureUnitVector = HandleMeasureUnit.getAllMeasureUnit(HandleServlet.
          getServerURL());
      System.out.println("General: serverURL=" + HandleServlet.getServerURL());

      HumanResource humanResourceBean = new HumanResource();
      hrList = humanResourceBean.getAllPersons();
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Configures every component first and adds them afterwards; each row is a FlowLayout panel
   * stacked by the VerticalFlowLayout, so the order of add calls fixes the order on screen.
   */
  void jbInit() throws Exception {
    this.setLayout(verticalFlowLayout1);
    // Left-column labels are 95 wide, right-column labels 85, and most fields 140, so the columns
    // line up from row to row.
    lblAccoutName.setPreferredSize(new Dimension(95, 16));
    lblAccoutName.setText("Account Name");
    jLabel2.setText("     ");
    lblAccountCode.setPreferredSize(new Dimension(85, 16));
    lblAccountCode.setText("Account Code");
    txtAccountName.setPreferredSize(new Dimension(140, 22));
    txtAccountName.setEditable(false);
    txtAccountName.setText("");
    txtAccountCode.setDoubleBuffered(false);
    txtAccountCode.setPreferredSize(new Dimension(140, 22));
    txtAccountCode.setEditable(false);
    txtAccountCode.setText("");
    jPanel1.setLayout(flowLayout1);
    lblAccountManager.setMaximumSize(new Dimension(95, 16));
    lblAccountManager.setPreferredSize(new Dimension(95, 16));
    lblAccountManager.setText("Account Manager");
    txtAccountManager.setPreferredSize(new Dimension(140, 22));
    txtAccountManager.setEditable(false);
    txtAccountManager.setText("");
    jLabel5.setText("     ");
    lblAccountType.setPreferredSize(new Dimension(85, 16));
    lblAccountType.setText("Account Type");
    txtAccountType.setPreferredSize(new Dimension(140, 22));
    txtAccountType.setEditable(false);
    txtAccountType.setText("");
    // Each row panel is left aligned with a vertical gap of 0, matching the zero gap of the outer
    // layout, so the rows pack tightly.
    flowLayout1.setAlignment(FlowLayout.LEFT);
    flowLayout1.setVgap(0);
    jPanel2.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setVgap(0);
    lblPwpName.setPreferredSize(new Dimension(95, 16));
    lblPwpName.setText("PWP Name");
    txtPwpName.setPreferredSize(new Dimension(140, 22));
    txtPwpName.setEditable(true);
    txtPwpName.setText("");
    lblWorkHours.setPreferredSize(new Dimension(85, 16));
    lblWorkHours.setText("Work Hours");
    txtWorkHours.setPreferredSize(new Dimension(140, 22));
    txtWorkHours.setEditable(true);
    txtWorkHours.setText("");
    jLabel10.setText("     ");
    jPanel3.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    flowLayout3.setVgap(0);
    panelTypeAndWorker.setLayout(flowLayout4);
    flowLayout4.setAlignment(FlowLayout.LEFT);
    flowLayout4.setVgap(0);
    lblPlannedStart.setPreferredSize(new Dimension(95, 16));
    lblPlannedStart.setText("Planned Start");
    // The planned date fields are 120 wide instead of 140, leaving room for the arrow button that
    // follows each one.
    txtPlannedStart.setPreferredSize(new Dimension(120, 22));
    // Planned dates can't be typed; the field is handed to a CalendarWin instead.
    txtPlannedStart.setEditable(false);
    txtPlannedStart.setText("");
    jLabel12.setText("     ");
    lblPlannedFinish.setPreferredSize(new Dimension(85, 16));
    lblPlannedFinish.setText("Planned Finish");
    txtPlannedFinish.setPreferredSize(new Dimension(120, 22));
    txtPlannedFinish.setEditable(false);
    txtPlannedFinish.setText("");
    jPanel5.setLayout(flowLayout5);
    flowLayout5.setAlignment(FlowLayout.LEFT);
    flowLayout5.setVgap(0);
    jPanel8.setLayout(flowLayout6);
    flowLayout6.setAlignment(FlowLayout.LEFT);
    flowLayout6.setVgap(0);
    lblActualStart.setText("");
    lblActualStart.setPreferredSize(new Dimension(95, 16));
    lblActualStart.setText("Actual Start");
    txtActualStart.setPreferredSize(new Dimension(140, 22));
    txtActualStart.setEditable(false);
    txtActualStart.setText("");
    jLabel15.setText("     ");
    lblActualFinish.setPreferredSize(new Dimension(85, 16));
    lblActualFinish.setText("Actual Finish   ");
    txtActualFinish.setPreferredSize(new Dimension(140, 22));
    txtActualFinish.setEditable(false);
    txtActualFinish.setText("");
    panelActualDate.setLayout(flowLayout7);
    flowLayout7.setAlignment(FlowLayout.LEFT);
    flowLayout7.setVgap(0);
    lblReqirement.setText("PWP Requirement");
    jPanel9.setLayout(flowLayout8);
    flowLayout8.setAlignment(FlowLayout.LEFT);
    flowLayout8.setVgap(0);
    // The requirement row is 500 by 50 and its scroll pane 495 by 50, so the text area scrolls
    // rather than growing the form.
    jPanel9.setPreferredSize(new Dimension(500, 50));
    verticalFlowLayout1.setVgap(0);
    txtReqirement.setBorder(BorderFactory.createLineBorder(Color.black));
    txtReqirement.setLineWrap(true);
    txtReqirement.setWrapStyleWord(true);
    jScrollPane1.setBorder(null);
    jScrollPane1.setPreferredSize(new Dimension(495, 50));
    lblPwpType.setPreferredSize(new Dimension(95, 16));
    lblPwpType.setRequestFocusEnabled(true);
    lblPwpType.setText("PWP Type");
    lblSize.setPreferredSize(new Dimension(95, 16));
    lblSize.setText("Size");
    txtSize.setPreferredSize(new Dimension(70, 22));
    txtSize.setEditable(true);
    txtSize.setText("");
    lblDefects.setPreferredSize(new Dimension(85, 16));
    lblDefects.setText("Defects");
    txtDefects.setDoubleBuffered(false);
    txtDefects.setPreferredSize(new Dimension(140, 22));
    txtDefects.setText("");
    panelSizeAndDefects.setLayout(flowLayout9);
    flowLayout9.setAlignment(FlowLayout.LEFT);
    flowLayout9.setVgap(0);
    jLabel20.setPreferredSize(new Dimension(15, 16));
    jLabel20.setText("");
    jLabel1.setPreferredSize(new Dimension(15, 16));
    jLabel1.setText("");
    lblWorker.setPreferredSize(new Dimension(85, 16));
    lblWorker.setText("Worker");
    cbbWorker.setPreferredSize(new Dimension(140, 22));
    cbbPwpType.setPreferredSize(new Dimension(140, 22));
    lblDefectRate.setPreferredSize(new Dimension(95, 16));
    lblDefectRate.setText("Defect Rate");
    txtDefectRate.setPreferredSize(new Dimension(140, 22));
    jLabel4.setPreferredSize(new Dimension(15, 16));
    jLabel4.setText("");
    lblDefectDensity.setPreferredSize(new Dimension(85, 16));
    lblDefectDensity.setText("Density");
    txtDefectDensity.setPreferredSize(new Dimension(140, 22));
    txtDefectDensity.setText("");
    panelDefectRateAndDensity.setLayout(flowLayout10);
    flowLayout10.setAlignment(FlowLayout.LEFT);
    flowLayout10.setVgap(0);

    comboBoxUnit.setPreferredSize(new Dimension(65, 22));
    this.add(jPanel1, null);
    jPanel1.add(lblAccoutName, null);
    jPanel1.add(txtAccountName, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(lblAccountCode, null);
    jPanel1.add(txtAccountCode, null);
    this.add(jPanel2, null);
    jPanel2.add(lblAccountManager, null);
    jPanel2.add(txtAccountManager, null);
    jPanel2.add(jLabel5, null);
    jPanel2.add(lblAccountType, null);
    jPanel2.add(txtAccountType, null);
    // jPanel6 is added with no children and sits as an empty row between the account header and
    // the item fields.
    this.add(jPanel6, null);
    this.add(jPanel3, null);
    jPanel3.add(lblPwpName, null);
    jPanel3.add(txtPwpName, null);
    jPanel3.add(jLabel10, null);
    jPanel3.add(lblWorkHours, null);
    jPanel3.add(txtWorkHours, null);
    this.add(panelTypeAndWorker, null);
    panelTypeAndWorker.add(lblPwpType, null);
    panelTypeAndWorker.add(cbbPwpType, null);

    // cbbWorker is appended to this row only at the end of jbInit; it still lands after lblWorker
    // because this row has no other add calls in between.
    panelTypeAndWorker.add(jLabel1, null);
    panelTypeAndWorker.add(lblWorker, null);
    this.add(panelSizeAndDefects, null);
    panelSizeAndDefects.add(lblSize, null);
    this.add(panelDefectRateAndDensity, null);
    panelDefectRateAndDensity.add(lblDefectRate, null);
    panelDefectRateAndDensity.add(txtDefectRate, null);
    panelDefectRateAndDensity.add(jLabel4, null);
    panelDefectRateAndDensity.add(lblDefectDensity, null);
    panelDefectRateAndDensity.add(txtDefectDensity, null);
    // These calls come after the defect rate row is added to the form, but they still finish the
    // size row: size, unit, gap, defects.
    panelSizeAndDefects.add(txtSize, null);
    panelSizeAndDefects.add(comboBoxUnit, null);
    panelSizeAndDefects.add(jLabel20, null);
    panelSizeAndDefects.add(lblDefects, null);
    panelSizeAndDefects.add(txtDefects, null);
    this.add(jPanel5, null);
    jPanel5.add(lblPlannedStart, null);
    jPanel5.add(txtPlannedStart, null);
    jPanel5.add(arrowButtonStart, null);
    jPanel5.add(jLabel12, null);
    jPanel5.add(lblPlannedFinish, null);
    jPanel5.add(txtPlannedFinish, null);
    jPanel5.add(arrowButtonFinish, null);

    this.add(panelActualDate, null);
    panelActualDate.add(lblActualStart, null);
    panelActualDate.add(txtActualStart, null);
    panelActualDate.add(jLabel15, null);
    panelActualDate.add(lblActualFinish, null);
    panelActualDate.add(txtActualFinish, null);

    this.add(jPanel8, null);
    jPanel8.add(lblReqirement, null);
    this.add(jPanel9, null);
    jPanel9.add(jScrollPane1, null);
    // jPanel11 is another empty row, placed before the schedule panel.
    this.add(jPanel11, null);
    this.add(pwpStatusPanel, null);
    // The requirement area is placed in the scroll pane's viewport. It wraps its lines to the
    // viewport's width, and long text scrolls.
    jScrollPane1.getViewport().add(txtReqirement, null);
    panelTypeAndWorker.add(cbbWorker, null);
    // The anonymous listeners only forward to the named handlers below.
    arrowButtonStart.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        arrowButtonStart_actionPerformed(e);
      }
    });
    arrowButtonFinish.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        arrowButtonFinish_actionPerformed(e);
      }
    });

  }

  /**
   * Creates the popup for the start field on first use and shows the same instance on every later
   * click.
   */
  void arrowButtonStart_actionPerformed(ActionEvent e) {
    if (winStart == null) {
      winStart = new CalendarWin(txtPlannedStart, arrowButtonStart);
    }
    winStart.show();
  }

  /**
   * Same as the start handler, bound to the finish field and its own button.
   */
  void arrowButtonFinish_actionPerformed(ActionEvent e) {
    if (winFinish == null) {
      winFinish = new CalendarWin(txtPlannedFinish, arrowButtonFinish);
    }

    winFinish.show();
  }

  /**
   * Copies the form into the bound item; it expects a Phase selected in the type combo and a
   * MeasureUnit in the unit combo, as the editable branch of setValue leaves them.
   */
  public void writeData() {

    item.setName(txtPwpName.getText());
    Phase phase = (Phase) cbbPwpType.getSelectedItem();
    item.setType(phase.getPhaseID());

    item.setRequiredWorkHours(txtWorkHours.getText());

    // For example, with status "create_status" and index 2 selected, the worker becomes that
    // person's CODE and the status "assigned_status"; with status "rejected_status" the selection
    // is ignored and the stored worker and status are kept.
    int selIndex = cbbWorker.getSelectedIndex();
    String workerID = item.getWorkID();
    String status = item.getStatus();
    // index 0 is the "<--All Team-->" entry; choosing a person assigns a new item
    if (selIndex != 0 && (status == null || status.equals("create_status"))) {
      com.ixnetra.essp.ebs.AccountPerson hr = (AccountPerson)cbbWorker.
          getSelectedItem();
      workerID = hr.getCODE();
      status = "assigned_status";
    }

    // Permission is checked here for the owner ID, while setValue checks the userID it was given.
    boolean bl = PWPPanel.getPermission(HandleServlet.getOwnerID());

    if (bl == false) {
      // Only a user without permission has the completion rate taken from the schedule panel,
      // trimmed.
      String completeRate = pwpStatusPanel.txtCompleteRate.getText().trim();
      item.setCompleteRate(completeRate);
    }

    item.setWorkID(workerID);

    item.setRequiredSize(txtSize.getText());

    // The unit is stored by ID, taken from the selected MeasureUnit object.
    MeasureUnit unit = (MeasureUnit) comboBoxUnit.getSelectedItem();
    item.setMeasureUnitID(unit.getMeasureUnitID());

    item.setRequiredDefects(txtDefects.getText());
    item.setDefectDensity(txtDefectDensity.getText());
    item.setEligibleDefects(txtDefectRate.getText());
    item.setReqirement(txtReqirement.getText());
    item.setStatus(status);

    // If the start date fails to parse, the finish date is not parsed either and both keep their
    // earlier values; if only the finish fails, the new start is already stored.
    try {
      item.setRequiredStart(df.parse(txtPlannedStart.getText()));
      item.setRequiredFinish(df.parse(txtPlannedFinish.getText()));
    }
    catch (ParseException e) {}

  }

  /**
   * Binds the item and account and chooses between the read-only and editable views; the account
   * header is filled the same way in both cases.
   */
  public void setValue(com.ixnetra.essp.pwp.databean.PwpItem item,
                       com.ixnetra.essp.ebs.Account account,String userID) {

    this.item = item;

    String accountName = account.getAaccountName();
    String accountCode = account.getAccountCode();
    // The manager is stored as a code on the account and resolved to a name here; the account type
    // code is turned into a display name through the "AccountType" system parameter kind.
    String managerName = account.getmanagerNameByManagerCode(account.getManager());
    String accountType = account.getAccountType();
    String accountTypeName = SystemParamters.getNameByCodeKind(null, "AccountType", accountType);
    PwpAccountMsg pam = new PwpAccountMsg();
    pam.setName(accountName);
    pam.setCode(accountCode);
    pam.setManagerName(managerName);
    pam.setType(accountTypeName);
    txtAccountName.setText(pam.getName());
    txtAccountCode.setText(pam.getCode());
    txtAccountManager.setText(pam.getManagerName());
    txtAccountType.setText(pam.getType());

    pwpStatusPanel.setValue(item);

    // A null ID becomes "" so the equals call below can run; "" then matches no unit.
    String measureUnitID = this.item.getMeasureUnitID();
    if(measureUnitID==null) measureUnitID="";
    
    
    // Rebuilds the unit list each time; the first unit added to the empty combo becomes selected
    // by default, so with no ID match the first unit stays selected.
    comboBoxUnit.removeAllItems();
    for (int i = 0; i < measureUnitVector.size(); i++) {
      MeasureUnit measureUnit=(MeasureUnit)measureUnitVector.get(i);
      comboBoxUnit.addItem(measureUnit);
      if(measureUnitID.equals(measureUnit.getMeasureUnitID())) {
        comboBoxUnit.setSelectedItem(measureUnit);
        // This static is updated only when a unit actually matches the item's ID, not for the
        // default first unit.
        PerformancePanel.MeasurementUnit = measureUnit.getMeasureUnitName();
      }
    }
    
    
    // Without permission the item is always shown locked, whatever its status.
    boolean bl = PWPPanel.getPermission(userID);
    if (bl == false) {
      set(item);
    }
    else {
      // update is true only for a non-null status other than create, rejected or assigned; a null
      // status leaves it false, so such an item is editable.
      String status = item.getStatus();
      boolean update = false;
      if (status != null) {
        update = (!status.equals("create_status") &&
                  !status.equals("rejected_status") &&
                  !status.equals("assigned_status"));
      }

      // items that are not yet in progress stay editable
      if (!update) {
        // unlocks what set() locked when this panel showed a read-only item before
        for (JTextComponent t : new JTextComponent[] {txtPwpName, txtWorkHours, txtSize, txtDefects, txtDefectDensity, txtDefectRate, txtReqirement}) t.setEditable(true);
        for (JComponent c : new JComponent[] {cbbPwpType, cbbWorker, comboBoxUnit, arrowButtonStart, arrowButtonFinish}) c.setEnabled(true);
       
        // Only phases whose account type equals this account's type are offered; the item's phase
        // is selected if its ID is among them.
        cbbPwpType.removeAllItems();
        String pwpType = item.getType();
        for (int i = 0; i < phaseList.size(); i++) {
          Phase phase = (Phase) phaseList.get(i);
          String type = phase.getAccountType();
          if (type.equals(accountType)) {
            cbbPwpType.addItem(phase);
            if (pwpType != null) {
              if (pwpType.equals(phase.getPhaseID())) {
                cbbPwpType.setSelectedItem(phase);
              }
            }
          }
        }

        // Entry 0 is the team placeholder, which is why writeData treats index 0 as no choice.
        cbbWorker.removeAllItems();
        String workerID = "";//account code

        cbbWorker.addItem("<--All Team-->");

        // Hashtable values have no defined order, so the people after the placeholder may appear
        // in any order.
        Hashtable personTable = AccountPerson.getPersonsByAccountId(item.getAccountID());
        Object[] worker = personTable.values().toArray();

        for (int i = 0; i < worker.length; i++) {
          com.ixnetra.essp.ebs.AccountPerson accountPerson = (com.ixnetra.essp.ebs.AccountPerson) worker[
              i];
          cbbWorker.addItem(accountPerson);
        }

        // This runs after the unlock loop has enabled cbbWorker, so an assigned item's worker
        // stays fixed, in line with writeData reassigning only new items.
        if ("assigned_status".equals(status)) {
          cbbWorker.setEnabled(false);
        }
        
        // Finds the person whose CODE matches the stored worker; with no match or no stored
        // worker, the placeholder added first stays selected.
        com.ixnetra.essp.ebs.AccountPerson accountPerson=null;
        workerID = this.item.getWorkID();
        if(workerID!=null&&!workerID.equals("")) {
        for (int i = 0; i < worker.length; i++) {
          com.ixnetra.essp.ebs.AccountPerson candidate = (com.ixnetra.essp.ebs.AccountPerson) worker[
              i];
          if(workerID.equals(candidate.getCODE())){
            accountPerson = candidate;
            break;
          }
        }
        }
        
       
        if(accountPerson!=null) {
          cbbWorker.setSelectedItem(accountPerson);
        }

        txtPwpName.setText(this.item.getName());
        txtWorkHours.setText(this.item.getRequiredWorkHours());
        txtSize.setText(this.item.getRequiredSize());
        txtDefects.setText(this.item.getRequiredDefects());
        txtDefectDensity.setText(this.item.getDefectDensity());
        txtDefectRate.setText(this.item.getEligibleDefects());
        // Both required dates are formatted directly, so the editable view expects the item to
        // carry a start and a finish.
        txtPlannedStart.setText(df.format(this.item.getRequiredStart()));
        txtPlannedFinish.setText(df.format(this.item.getRequiredFinish()));
        txtReqirement.setText(this.item.getReqirement());

        // Actual dates are hidden in the editable view.
        panelActualDate.setVisible(false);
      }
      else {
        set(item);
      }
    }

  }

  // shows the item read-only
  void set(PwpItem item) {

    // Fills the fields with plain display values rather than the lookup objects the editable view
    // uses.
    txtPwpName.setText(item.getName());

    String pwpType = item.getType();
    String workerID = item.getWorkID();
    String workerName = "";
    if (workerID != null) {
      // The worker name comes from the list of all persons fetched at construction, matched by
      // code; an unknown or null code leaves the name empty.
      for (int i = 0; i < hrList.length; i++) {
        HumanResource hr = hrList[i];
        if (workerID.equals(hr.getCode())) {
          workerName = hr.getName();
          break;
        }
      }
    }

    // The phase is looked up by ID among all phases, with no filter by account type, and falls
    // back to an empty name.
    String phaseName = "";
    for (int i = 0; i < phaseList.size(); i++) {
      Phase phase = (Phase) phaseList.get(i);
      if (pwpType.equals(phase.getPhaseID())) {
        phaseName = phase.getPhaseName();
        break;
      }
    }

    // The name is added as a String on top of whatever the combo already holds and then selected;
    // the worker combo below is handled the same way.
    cbbPwpType.addItem(phaseName);
    cbbPwpType.setSelectedItem(phaseName);
    txtWorkHours.setText(item.getRequiredWorkHours());
    // Publishes the resolved worker name through HandleServlet as the owner name, which may be
    // empty.
    HandleServlet.setOwnerName(workerName);

    cbbWorker.addItem(workerName);
    cbbWorker.setSelectedItem(workerName);
    txtSize.setText(item.getRequiredSize());
    txtDefects.setText(item.getRequiredDefects());
    txtDefectDensity.setText(item.getDefectDensity());
    txtDefectRate.setText(item.getEligibleDefects());
    txtPlannedStart.setText(df.format(item.getRequiredStart()));
    txtPlannedFinish.setText(df.format(item.getRequiredFinish()));

    txtReqirement.setText(item.getReqirement());

    // Every input is locked, including both calendar buttons, so writeData has nothing new to
    // read; the editable branch of setValue unlocks them again.
    txtPwpName.setEditable(false);
    cbbPwpType.setEnabled(false);
    txtWorkHours.setEditable(false);
    cbbWorker.setEnabled(false);
    txtSize.setEditable(false);
    comboBoxUnit.setEnabled(false);
    txtDefects.setEditable(false);
    txtDefectDensity.setEditable(false);
    txtDefectRate.setEditable(false);
    arrowButtonStart.setEnabled(false);
    arrowButtonFinish.setEnabled(false);
    txtReqirement.setEditable(false);

  }

}
