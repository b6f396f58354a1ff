/*
 * Builds the personal plan window: a vertical toolbar on the left with the calendar and two
 * work-package lists, a tabbed area for the daily plan, PWP status and billing, and a button strip
 * beside the tabs whose buttons change with the selected tab. The constructor fixes today's date,
 * taking the server's first and the local clock as fallback. It then starts a background thread
 * that shows reminders for today's plan items, lays out the components and loads the daily-report
 * flag. Picking a calendar date updates the selected date held by HandleServlet, refreshes the
 * report flag and reloads the plan table.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.common.calendar.PanelCalendar;
import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.bill.view.PanelPersonalBillGroup;
import com.ixnetra.essp.psp.databean.PlanItem;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * ESSP 主界面
 * 
 */
public class JPanelMain extends JPanel implements Runnable {
    BorderLayout borderLayout1 = new BorderLayout();

    JToolBar toolbar = new JToolBar();

    /**
     * The field has the same name as its class, and in this class the name refers to the field, so
     * calls such as PanelCalendar.getSelectCalendar() go to this instance.
     */
    PanelCalendar PanelCalendar = new PanelCalendar();

    JPanel panelCommArea = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    JPanel PanelWpArea = new JPanel();

    JPanel panelMainArea = new JPanel();

    BorderLayout borderLayout3 = new BorderLayout();

    JPanelMyWpList panelWpList = new JPanelMyWpList();

    JPanel panelBlank1 = new JPanel();

    JPanel panelBlank2 = new JPanel();

    BorderLayout borderLayout4 = new BorderLayout();

    SideCompTabbedPane tabbedPanelMain = new SideCompTabbedPane();

    JPanelDailyPlan panelDailyPlan = new JPanelDailyPlan();

    PWPStatusPanel statusPanel = new PWPStatusPanel();

    /**
     * Produces yyyy-MM-dd strings, which are the keys of the daily plan model's TreeMap read in
     * run and savePlanItem and of htHavaReport, so every lookup must use this same format.
     */
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    BorderLayout borderLayout6 = new BorderLayout();

    JPanel panelToolComponent = new JPanel();

    JButton jButton2 = new JButton();

    JButton jButton1 = new JButton();

    FlowLayout flowLayout1 = new FlowLayout();

    Object[] agentList = new Object[] { "--My Self--", "王五", "赵六" };

    JPanel panelWpStatus = new JPanel();

    /**
     * Hidden by every branch of tabbedPanelMain_stateChanged.
     */
    JComboBox jComboBoxAgentList = new JComboBox(agentList);

    JButton buttonSave = new JButton();

    JButton buttonUpdate = new JButton();

    JButton buttonCustomize = new JButton();

    JButton buttonRemind = new JButton();

    JButton buttonDelete = new JButton();

    JButton buttonOption = new JButton();

    private String ownerID = "000018";

    private String serverURL = "http://localhost:8080/essp";

    /** 存放员工名单 */
    public static Vector employees = null;

    /**
     * Assigned to the panel being built in the constructor, both before and after jbInit; being
     * static, each new construction replaces it.
     */
    public static JPanelMain instance = null;

    /**
     * Cache of daily-report flags keyed by the df string of a date; setReportFlag keeps a stored 1
     * and asks the server again for any other value or a missing key.
     */
    private Hashtable htHavaReport = new Hashtable();

    /**
     * Loop condition of run, checked once per minute.
     */
    private boolean stop = false;

    /**
     * Reminder thread started in the constructor with this panel as its Runnable.
     */
    Thread runner = null;

    /**
     * Turns on console tracing in the constructor, PanelCalendar_propertyChange and savePlanItem.
     */
    private boolean DEBUG = true;

    /**
     * 检查计划启动时间的线程的线程
     */
    public void run() {

        // Each pass looks only at today's entry in the daily plan model's map, then waits a
        // minute.
        while (!stop) {
            TreeMap mapPlanItem = panelDailyPlan.tblModel.getTreeMapItems();

            // Today's date comes from HandleServlet and is cloned so the shared Calendar is not
            // changed.
            Calendar today = (Calendar) HandleServlet.getTodayDate().clone();
            //取出今天的计划项
            Vector todayPlanItem = (Vector) mapPlanItem.get(df.format(today
                    .getTime()));
            if (todayPlanItem != null) {
                PlanItem item = null;
                for (int i = 0; i < todayPlanItem.size(); i++) {
                    item = (PlanItem) todayPlanItem.get(i);
             
                    //取出预约消息提前设置的时间
                    int predate = item.getPredate() * 60 * 1000;
                    // A zero lead time means either no reminder or one that was already shown.
                    if (predate != 0) {
                        long beginDate = item.getBeginTime().getTime();

                        long todayLocal = Calendar.getInstance()
                                .getTimeInMillis();
                        // The message is shown only when the item starts between now and now plus
                        // the lead time; for example a lead of 15 minutes gives 900000 ms, so an
                        // item at 10:00 checked at 9:50 (600000 ms ahead) is announced, while one
                        // at 9:40 is already past and is not.
                        boolean showMsg = beginDate - todayLocal >= 0
                                && beginDate - todayLocal <= predate;
                        // Minutes are appended without padding, so a start at 10:05 reads as 10：5.
                        String msg = new StringBuffer().append("计划项“").append(
                                item.getTitle()).append("”将在今天").append(
                                item.getBeginTime().getHours()).append("：")
                                .append(item.getBeginTime().getMinutes())
                                .append("发生").toString();
                        if (showMsg) {
                            // The dialog is modal, so this thread waits here until the user closes
                            // it before checking further items.
                            JOptionPane.showMessageDialog(this, msg);
                            //只提示一次
                            item.setPredate(0);
                        }
                    }

                }//for end
          
                
            }
            try {
                // An interrupt only cuts one wait short; the loop goes on.
                Thread.sleep(60 * 1000);
            } catch (InterruptedException ex) {
            }
      
        }//while end
    }

    /**
     * Constructor
     */
    public JPanelMain() {
        try {
            JPanelMain.instance = this;
            if (DEBUG) {
            }
            
            // A null from getTodayDate() is kept as null here, so the fallback below applies.
            Calendar todayDate = HandleServlet.getTodayDate() == null ? null
                    : (Calendar) HandleServlet.getTodayDate().clone();
            if (todayDate == null) {
                if (DEBUG) {
                    System.out.println("从服务器上取得今天时间失败");
                }
                todayDate=Calendar.getInstance();
            }
       
            // The calendar, the daily plan's date label and HandleServlet's selected date all
            // start at the same day.
            this.PanelCalendar.setToDay(todayDate);
            this.panelDailyPlan.labelSelDate.setText(df.format(todayDate
                    .getTime()));
            HandleServlet.setSelDateFromCalendar(todayDate);

            // The reminder thread starts before jbInit; it reads only panelDailyPlan's model,
            // which already exists because field initializers run before the constructor body.
            runner = new Thread(this);
            runner.start();

            jbInit();

            JPanelMain.instance = this;

            // Runs after layout because it sets the daily plan's checkbox and report button.
            setReportFlag();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * for test
     * 
     * @param args
     */
    public static void main(String[] args) {
        // Stand-alone run: applies the system look and feel, sets the owner id, shows the panel
        // inside a message dialog and exits once that dialog closes.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            UISetting.SettingUIManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HandleServlet.setOwnerID("000018");
        JPanelMain JPanelMain1 = new JPanelMain();
        JPanelMain1.setPreferredSize(new Dimension(980, 450));
        JOptionPane.showMessageDialog(null, JPanelMain1);
        System.exit(0);
    }

    //Component initialization
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        toolbar.setOrientation(SwingConstants.VERTICAL);
        PanelWpArea.setLayout(borderLayout3);
        panelBlank1.setMinimumSize(new Dimension(5, 5));
        panelBlank2.setMinimumSize(new Dimension(5, 5));
        panelMainArea.setLayout(borderLayout4);
        PanelCalendar.setMinimumSize(new Dimension(210, 148));
        PanelCalendar.setPreferredSize(new Dimension(210, 148));
        PanelCalendar
                .addPropertyChangeListener(new JPanelMain_PanelCalendar_propertyChangeAdapter(
                        this));
        // Tab changes decide which buttons the side strip shows.
        tabbedPanelMain.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                tabbedPanelMain_stateChanged(e);
            }
        });
        panelWpStatus.setLayout(borderLayout6);
        jButton2.setMargin(new Insets(0, 0, 0, 0));
        jButton2.setText("Earned Value Analysis");
        jButton1.setMargin(new Insets(0, 0, 0, 0));
        jButton1.setText("Statistical Analysis");
        buttonOption.setMargin(new Insets(0, 0, 0, 0));
        buttonOption.setText("Display");
        // jButton1 and buttonOption are made visible only on the PWP Status tab; jButton2 stays
        // hidden in every branch.
        jButton1.setVisible(false);
        jButton2.setVisible(false);
        buttonOption.setVisible(false);
        panelToolComponent.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(5);
        flowLayout1.setVgap(1);

        buttonOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonOption_actionPerformed(e);
            }
        });

        // The bill buttons are fields declared after jbInit, but field initializers run before the
        // constructor body, so they already exist here.
        jButtonAddBill.setMargin(new Insets(0, 2, 0, 2));
        jButtonAddBill.setText("Add");
        jButtonAddBill
                .addActionListener(new JPanelMain_jButtonAddBill_actionAdapter(
                        this));
        jButtonBillDel.setMargin(new Insets(0, 2, 0, 2));
        jButtonBillDel.setText("Delete");
        jButtonBillDel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonBillDel_actionPerformed(e);
            }
        });
        jButtonBillSubmit.setMargin(new Insets(0, 2, 0, 2));
        jButtonBillSubmit.setText("Submit");
        jButtonBillSubmit
                .addActionListener(new JPanelMain_jButtonBillSubmit_actionAdapter(
                        this));

        buttonSave.setMargin(new Insets(0, 2, 0, 2));
        buttonSave.setText("Save");
        buttonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonSave_actionPerformed(e);
            }
        });
        buttonUpdate.setMargin(new Insets(0, 2, 0, 2));
        buttonUpdate.setText("Update");
        buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonUpdate_actionPerformed(e);
            }
        });
        buttonCustomize.setMargin(new Insets(0, 2, 0, 2));
        buttonCustomize.setText("Customize");
        buttonCustomize
                .addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        buttonCustomize_actionPerformed(e);
                    }
                });
        buttonRemind.setMargin(new Insets(0, 2, 0, 2));
        buttonRemind.setText("Remind");
        buttonRemind.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonRemind_actionPerformed(e);
            }
        });
        buttonDelete.setMargin(new Insets(0, 2, 0, 2));
        buttonDelete.setText("Delete");
        buttonDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonDelete_actionPerformed(e);
            }
        });
        panelCommArea.setPreferredSize(new Dimension(210, 404));
        panelCommWpList.setPreferredSize(new Dimension(210, 200));
        toolbar.add(PanelCalendar, null);
        toolbar.add(panelBlank1, null);
        panelCommArea.setLayout(borderLayout2);
        PanelCalendar.setMaximumSize(new Dimension(900, 148));
        this.add(toolbar, BorderLayout.WEST);
        toolbar.add(PanelWpArea, null);
        PanelWpArea.add(panelWpList, BorderLayout.CENTER);
        toolbar.add(panelBlank2, null);
        toolbar.add(panelCommArea, null);
        panelCommArea.add(panelCommWpList, BorderLayout.CENTER);
        this.add(panelMainArea, BorderLayout.CENTER);
        panelMainArea.add(tabbedPanelMain, BorderLayout.CENTER);
        // The order of adding fixes the indices tabbedPanelMain_stateChanged tests: 0 Daily Plan,
        // 1 PWP Status, 2 Billing.
        tabbedPanelMain.add(panelDailyPlan, "Daily Plan");
        tabbedPanelMain.add(panelWpStatus, "PWP Status & Analysis");
        tabbedPanelMain.add(jPanelBill, "Billing");
        // The billing panel takes the owner id from HandleServlet, which main sets before
        // construction.
        jPanelBill.setUserId(HandleServlet.getOwnerID());
        panelWpStatus.add(statusPanel, BorderLayout.CENTER);
        this.add(panelToolComponent, BorderLayout.SOUTH);
        panelToolComponent.add(jButton1, null);
        panelToolComponent.add(jButton2, null);

        panelToolComponent.add(jComboBoxAgentList, null);
        panelToolComponent.add(buttonOption, null);

        panelToolComponent.add(jButtonAddBill, null);
        panelToolComponent.add(jButtonBillDel, null);
        panelToolComponent.add(jButtonBillSubmit, null);

        panelToolComponent.add(buttonCustomize, null);
        panelToolComponent.add(buttonRemind, null);
        panelToolComponent.add(buttonDelete, null);
        panelToolComponent.add(buttonSave, null);
        panelToolComponent.add(buttonUpdate, null);
        tabbedPanelMain.setSideComp(panelToolComponent);
    }

    PanelPersonalBillGroup jPanelBill = new PanelPersonalBillGroup();
    JButton jButtonBillSubmit = new JButton();
    JButton jButtonAddBill = new JButton();
    JButton jButtonBillDel = new JButton();
    JPanelCommWpList panelCommWpList = new JPanelCommWpList();

    /**
     * 根据选择的tab显示相应的按钮
     * @param e
     */
    void tabbedPanelMain_stateChanged(ChangeEvent e) {
        int index = tabbedPanelMain.getSelectedIndex();
        if (index == 2) { //计划账单
            toolbar.show();
            jButton1.setVisible(false);
            jButton2.setVisible(false);
            buttonOption.setVisible(false);
            jComboBoxAgentList.setVisible(false);
            buttonSave.setVisible(false);
            buttonUpdate.setVisible(false);
            buttonCustomize.setVisible(false);
            buttonRemind.setVisible(false);
            buttonDelete.setVisible(false);
            jButtonAddBill.setVisible(true);
            jButtonBillSubmit.setVisible(true);
            jButtonBillDel.setVisible(true);
        } else if (index == 1) { //PWP Status
            // Hiding the left toolbar lets the status view take the whole width of the
            // BorderLayout.
            toolbar.hide();
            jButton1.setVisible(true);
            jButton2.setVisible(false);
            
            // With no tree node selected, Display is shown as for a non-leaf node.
            DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) statusPanel.treePWP
                    .getLastSelectedPathComponent();
            // Display stays visible for a leaf only when it is also the root, that is a tree of
            // one node; any other selected leaf hides it.
            if (selNode != null && selNode.isLeaf()) {
                if (selNode.isLeaf() && selNode.isRoot()) {
                    buttonOption.setVisible(true);
                } else {
                    buttonOption.setVisible(false);
                }

            } else {
                buttonOption.setVisible(true);
            }
            jComboBoxAgentList.setVisible(false);
            buttonSave.setVisible(false);
            buttonUpdate.setVisible(false);
            buttonCustomize.setVisible(false);
            buttonRemind.setVisible(false);
            buttonDelete.setVisible(false);
            jButtonAddBill.setVisible(false);
            jButtonBillSubmit.setVisible(false);
            jButtonBillDel.setVisible(false);
        } else {
            // Any other index, including the Daily Plan tab at 0, shows the plan buttons.
            toolbar.show();
            jButton1.setVisible(false);
            jButton2.setVisible(false);
            buttonOption.setVisible(false);
            jComboBoxAgentList.setVisible(false);
            buttonSave.setVisible(true);
            buttonUpdate.setVisible(true);
            buttonCustomize.setVisible(true);
            buttonRemind.setVisible(true);
            buttonDelete.setVisible(true);
            jButtonAddBill.setVisible(false);
            jButtonBillSubmit.setVisible(false);
            jButtonBillDel.setVisible(false);
        }
    }

    void PanelCalendar_propertyChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();
        // Only a date-selection event changes the selected date; any other property still reaches
        // the table reload below.
        if (propertyName.equals("calendar data select changed")) {
            Calendar selDateFromCal = this.PanelCalendar.getSelectCalendar();
            this.panelDailyPlan.labelSelDate.setText(df.format(selDateFromCal
                    .getTime()));
            HandleServlet.setSelDateFromCalendar(selDateFromCal);
            // Cloned so the comparison cannot change HandleServlet's Calendar.
            Calendar todayDate = (Calendar) HandleServlet.getTodayDate()
                    .clone();
            boolean year = (todayDate.get(Calendar.YEAR) == selDateFromCal
                    .get(Calendar.YEAR));
            boolean month = (todayDate.get(Calendar.MONTH) == selDateFromCal
                    .get(Calendar.MONTH));
            boolean day = (todayDate.get(Calendar.DATE) == selDateFromCal
                    .get(Calendar.DATE));
            // Enables the report button only for today; setReportFlag below then sets the checkbox
            // and button again.
            if (year && month && day)
                this.panelDailyPlan.buttonDailyReport.setEnabled(true);
            else
                this.panelDailyPlan.buttonDailyReport.setEnabled(false);
            if (DEBUG) {
                System.out.println(new StringBuffer().append(
                        "JPanelMain:selDate=").append(
                        df.format(HandleServlet.getSelDateFromCalendar()
                                .getTime())).toString());
            }
            this.setReportFlag();
        }

        //当调历修改后必须取消编辑状态
        if (this.panelDailyPlan.tablePlanItemList.isEditing()) {
            // Cancelling rather than stopping discards the open cell's value before the model is
            // reloaded.
            this.panelDailyPlan.tablePlanItemList
                    .editingCanceled(new ChangeEvent(
                            this.panelDailyPlan.tablePlanItemList));
        }

        TableModelDailyPlan model = (TableModelDailyPlan) this.panelDailyPlan.tablePlanItemList
                .getModel();
        // Reloads the model, sets it back on the table, rescales and repaints.
        model.updateModel();
        this.panelDailyPlan.tablePlanItemList.setModel(model);
        this.panelDailyPlan.adjScales();
        this.panelDailyPlan.tablePlanItemList.updateUI();

    }

    /**
     * Sets the daily plan's have-report checkbox and report button for the selected date: a flag
     * of 0 leaves it unchecked with the button enabled, 1 checks it and disables the button, and
     * -1 shows an error and returns without further changes.
     */
    void setReportFlag() {

        Calendar selDateFromCal = PanelCalendar.getSelectCalendar();
        Calendar todayDate = HandleServlet.getTodayDate();
   
        String strSelDate = df.format(selDateFromCal.getTime());
        //若缓存中没有合适的值，就要到服务器去取吧?

        String userID = HandleServlet.getOwnerID();
        //取值
        Integer oFlag = (Integer) this.htHavaReport.get(strSelDate);
        int flag = 0;
        // A missing key, 0 or -1 is fetched again, so a day without a report is re-checked on
        // every call, while a cached 1 is reused.
        if (oFlag == null || (oFlag != null && oFlag.intValue() != 1)) {
            oFlag = new Integer(HandleServlet.havaDailyReport(selDateFromCal,
                    userID));
            htHavaReport.put(strSelDate, oFlag);
        }
        //必须先转换成Integer后，才能转成int
        flag = oFlag.intValue();

        if (flag == -1) {
            JOptionPane.showMessageDialog(this,
                    "Error:fail to  get data from database server");
            return;
        } else if (flag == 0) {
            this.panelDailyPlan.checkBoxHavaReport.setSelected(false);
            this.panelDailyPlan.buttonDailyReport.setEnabled(true);
        } else if (flag == 1) {
            this.panelDailyPlan.checkBoxHavaReport.setSelected(true);
            this.panelDailyPlan.buttonDailyReport.setEnabled(false);
        }
        // after compares full instants, so a later selected day disables the button even when no
        // report exists; the same-day case is settled by the check that follows.
        if (selDateFromCal.after(todayDate)) {
            this.panelDailyPlan.buttonDailyReport.setEnabled(false);
        }

        boolean year = (todayDate.get(Calendar.YEAR) == selDateFromCal
                .get(Calendar.YEAR));

        boolean month = (todayDate.get(Calendar.MONTH) == selDateFromCal
                .get(Calendar.MONTH));
        boolean day = (todayDate.get(Calendar.DATE) == selDateFromCal
                .get(Calendar.DATE));
        
        // Today always ends enabled, even with flag 1, so a report already sent today leaves the
        // box checked yet the button usable.
        if (year && month && day) {
            this.panelDailyPlan.buttonDailyReport.setEnabled(true);
        }
            

    }


    void buttonOption_actionPerformed(ActionEvent e) {
        this.statusPanel.customizeColumnViewTableModel
                .showCustomizeColViewDlg(this);

    }

    void buttonSave_actionPerformed(ActionEvent e) {
        // On the Billing tab the bill panel is showing, so Save goes to its save handler; on any
        // other tab the plan items are saved.
        if (this.jPanelBill.isShowing()) {
            jPanelBill.jMenuItemSave_actionPerformed(null);
        } else {
            savePlanItem();
        }
    }

    public void savePlanItem() {
        String ownerID = HandleServlet.getOwnerID();
        Calendar todayDate = (Calendar) HandleServlet.getTodayDate().clone();
        TreeMap planItems = new TreeMap();

        TableModelDailyPlan model = (TableModelDailyPlan) this.panelDailyPlan.tablePlanItemList
                .getModel();

        // TreeMap.clone copies the map but not the Vectors inside, so the items are still those
        // held by the table model.
        TreeMap mapItems = (TreeMap) model.getTreeMapItems().clone();
        Vector periodItems = model.getPeriodItems();

        Set set = mapItems.entrySet();
        Iterator i = set.iterator();
        while (i.hasNext()) {
            Map.Entry recorder = (Map.Entry) i.next();
            String strDate = (String) recorder.getKey();
            Date keyDate = null;
            try {
                keyDate = df.parse(strDate);
            } catch (ParseException ex) {
            }
            Date today = todayDate.getTime();
            boolean flag = (today.getYear() == keyDate.getYear())
                    && (today.getMonth() == keyDate.getMonth())
                    && (today.getDate() == keyDate.getDate());
            // the date check is bypassed, every date is taken
            boolean bTrue = true;
            // Because bTrue is true, every date key is copied into planItems, whatever flag or the
            // date order gives.
            if (bTrue || !today.after(keyDate) || flag) {
                if (DEBUG) {
                    System.out
                            .println(new StringBuffer().append(
                                    "buttonSave_actionPerformed:strDate=")
                                    .append(strDate).toString());
                }
                Vector items = (Vector) recorder.getValue();
                planItems.put(strDate, items);
            }
        }
        // Sends the cloned map with every date, plus periodItems, for the owner and today's date;
        // a false return shows an error.
        boolean bRtn = HandleServlet.updataAllItems(ownerID, todayDate,
                mapItems, periodItems);
        if (bRtn == false) {
            JOptionPane.showMessageDialog(this, "fail to update");
        }
    }

    void buttonUpdate_actionPerformed(ActionEvent e) {
        //update myWp 
        panelWpList.tblModel.updateModel();
        panelWpList.tblModel.fireTableDataChanged();

    }

    void buttonCustomize_actionPerformed(ActionEvent e) {
        int i = this.panelDailyPlan.tablePlanItemList.getSelectedRow();
        // getSelectedRow gives -1 with no selection, and the upper bound catches a row beyond the
        // model's data; both cases show a prompt instead of delegating.
        if (i < 0 || i >= this.panelDailyPlan.tblModel.getData().size()) {
            JOptionPane.showMessageDialog(this,
                    "Please select a work item first!");
            return;
        }
        this.panelDailyPlan.menuItemSetPeriod_actionPerformed(e);

    }

    void buttonRemind_actionPerformed(ActionEvent e) {
        int i = this.panelDailyPlan.tablePlanItemList.getSelectedRow();
        // Same selection guard as the Customize button, before handing over to the daily plan's
        // remind handler.
        if (i < 0 || i >= this.panelDailyPlan.tblModel.getData().size()) {
            JOptionPane.showMessageDialog(this,
                    "Please select a work item first!");
            return;
        }
        this.panelDailyPlan.menuItemRemind_actionPerformed(e);
    }

    void buttonDelete_actionPerformed(ActionEvent e) {
        int i = this.panelDailyPlan.tablePlanItemList.getSelectedRow();
        // Same selection guard, then the daily plan's delete handler does the removal.
        if (i < 0 || i >= this.panelDailyPlan.tblModel.getData().size()) {
            JOptionPane.showMessageDialog(this,
                    "Please select a work item first!");
            return;
        }
        this.panelDailyPlan.menuItemDelete_actionPerformed(e);
    }

    /**
     * 新建账单
     * @param e 
     */
    void jButtonAddBill_actionPerformed(ActionEvent e) {
        // Hands the click to the bill panel's New handler.
        jPanelBill.jMenuItemNew_actionPerformed(e);
    }

    /**
     * 提交账单
     * @param e 
     */
    void jButtonBillSubmit_actionPerformed(ActionEvent e) {
        // Hands the click to the bill panel's Submit handler.
        jPanelBill.jMenuItemSubmit_actionPerformed(e);
    }

    /**
     * 刪除账单
     * @param e  
     */
    void jButtonBillDel_actionPerformed(ActionEvent e) {
        // Hands the click to the bill panel's Delete handler.
        jPanelBill.jMenuItemDelete_actionPerformed(e);
    }

}
