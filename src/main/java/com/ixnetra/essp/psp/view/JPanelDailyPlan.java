/*
 * Swing panel that shows one day's plan items in a table with a time-bar column, offers a
 * right-click menu to set an item's recurrence, reminder minutes or deletion, and turns the
 * selected date's items into daily reports sent through HandleServlet. The constructor builds
 * everything in jbInit and wires each listener to a handler method. Every table model change calls
 * adjScales while autoAdj is on. adjScales widens the hour range shared by the cell renderer, cell
 * editor and header time bars so every row fits. Menu actions edit the PlanItem and PeriodEvent
 * objects held in the model's vectors in place. The model's tree map is keyed by df-formatted date
 * strings.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.databean.DailyReport;
import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.databean.PlanItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;

public class JPanelDailyPlan extends JPanel
{
  /**
   * Static, so it applies to every instance: when true each plan item of the day becomes a report
   * line, when false only items with a non-empty wpID do.
   */
  static boolean writeMemoToReport = true;
  
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel panelDailyReport = new JPanel();
  JPanel panelPlanItemList = new JPanel();
  JPanel panelSelDate = new JPanel();
  JLabel labelSelDate = new JLabel();
  JButton buttonDailyReport = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane scrollPanePlanItemList = new JScrollPane();
  TableModelDailyPlan tblModel = new TableModelDailyPlan();
  JTable tablePlanItemList = new JTable(tblModel);
  CellRenderDailyPlan cellRender = new CellRenderDailyPlan();
  CellEditorDailyPlan cellEditor = new CellEditorDailyPlan();
  CellRenderDailyPlanHead headCellRender = new CellRenderDailyPlanHead();
  /**
   * Gates the call to adjScales from tblModel_tableChanged; turning it off freezes the time-bar
   * range until it is turned back on.
   */
  boolean autoAdj = true;
  Border border1;
  JPopupMenu pMenu = new JPopupMenu();
  JMenuItem menuItemSetPeriod = new JMenuItem();
  JMenuItem menuItemRemind = new JMenuItem();
  JMenuItem menuItemSort = new JMenuItem();
  JMenuItem menuItemDelete = new JMenuItem();
  private boolean DEBUG = true;
  /**
   * Builds the tree map keys from dates; delete and the daily report both use it, so the key
   * format must match the one the model stores under.
   */
  DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  JPanel jPanel1 = new JPanel();
  JCheckBox checkBoxHavaReport = new JCheckBox();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();


  public JPanelDailyPlan()
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception
  {
    border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.white, new Color(115, 114, 105), new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    labelSelDate.setText("2003-11-20");
    labelSelDate.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e){
        labelSelDate_mouseClicked(e);
      }
    });
    buttonDailyReport.setMargin(new Insets(0, 2, 0, 2));
    buttonDailyReport.setText("Daily Report");
    buttonDailyReport.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonDailyReport_actionPerformed(e);
      }
    });
    panelPlanItemList.setLayout(borderLayout2);
    // Set again further down.
    tablePlanItemList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Runs once before the model listener is attached, so the three time bars start on the range
    // the initial rows need.
    adjScales();
    tablePlanItemList.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        tablePlanItemList_mouseClicked(e);
      }
    });
    tablePlanItemList.setFont(new Font("Dialog", Font.PLAIN, 12));

    tblModel.addTableModelListener(new javax.swing.event.TableModelListener(){
      public void tableChanged(TableModelEvent e)
      {
        tblModel_tableChanged(e);
      }
    });
    scrollPanePlanItemList.setBorder(border1);
    menuItemSetPeriod.setText("Customize ");
    menuItemSetPeriod.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        menuItemSetPeriod_actionPerformed(e);
      }
    });
    menuItemRemind.setText("Remind");
    menuItemRemind.addActionListener(new java.awt.event.ActionListener()
                                  {
      public void actionPerformed(ActionEvent e)
      {
        menuItemRemind_actionPerformed(e);
      }
    });
    menuItemSort.setText("Sort");
    menuItemDelete.setText("Delete");
    menuItemDelete.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuItemDelete_actionPerformed(e);
      }
    });
    checkBoxHavaReport.setEnabled(false);
    checkBoxHavaReport.setText("Have delivered Dialy Reports");
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    panelDailyReport.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setHgap(0);
    jPanel1.setPreferredSize(new Dimension(379, 35));
    this.add(panelDailyReport, BorderLayout.SOUTH);
    this.add(panelPlanItemList, BorderLayout.CENTER);
    this.add(panelSelDate, BorderLayout.NORTH);
    panelSelDate.add(labelSelDate, null);
    panelDailyReport.add(buttonDailyReport, null);
    panelDailyReport.add(jPanel1, null);
    jPanel1.add(checkBoxHavaReport, null);
    panelPlanItemList.add(scrollPanePlanItemList, BorderLayout.CENTER);
    scrollPanePlanItemList.getViewport().add(tablePlanItemList, null);
    tablePlanItemList.setRowHeight(22);
    tablePlanItemList.setDefaultRenderer(Object.class,cellRender);
    // Only takes effect for columns whose model class is Calendar[]; adjScales reads column 1 as
    // such a pair, begin then end.
    tablePlanItemList.setDefaultEditor(Calendar[].class, cellEditor);
    // JTable.getColumn throws IllegalArgumentException if no column has the identifier "Time". The
    // constructor's catch would then print the trace and leave the later setup undone, including
    // the selection mode, drop target and popup items.
    tablePlanItemList.getColumn("Time").setHeaderRenderer(headCellRender);
    tablePlanItemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tablePlanItemList.getTableHeader().setReorderingAllowed(false);
    // The DropTarget constructor attaches itself to the table, so the local reference need not be
    // kept.
    DropTarget dropTarget = new DropTarget(tablePlanItemList, new TablePlanTargetListener(tablePlanItemList));
    pMenu.add(menuItemSetPeriod);
    pMenu.add(menuItemRemind);
    pMenu.add(menuItemSort);
    pMenu.add(menuItemDelete);
  }


  void tablePlanItemList_mouseClicked(MouseEvent e)
  {
    // In AWT isMetaDown is true for right-button clicks; the menu then acts on the current
    // selection, which is not necessarily the row under the pointer.
    if(e.isMetaDown())  //单击鼠标右键
    {
      int i = tablePlanItemList.getSelectedRow();
      // Rejects "no selection" (-1) and any index at or past the data vector's size, so every menu
      // action starts from a real plan item.
      if (i < 0 || i >= tblModel.getData().size())
      {
        return;
      }
      pMenu.show(tablePlanItemList, e.getX(), e.getY());
      e.consume();
    }
  }

  /**
   * If the item already has a period ID, the dialog is loaded from the matching PeriodEvent and
   * delete is enabled. After the modal dialog closes, OKPERIOD either updates that event in place
   * or creates a linked new one, and DELETEPERIOD removes the event and clears the link. If no
   * event matches the ID, periodEvent stays a new, unlisted object.
   */
  public void menuItemSetPeriod_actionPerformed(ActionEvent e)
  {
    PeriodDialog periodDlg = new PeriodDialog();
    TableModelDailyPlan model = (TableModelDailyPlan) tablePlanItemList.getModel();
    Vector planItems = model.getData();
    Vector periodItems = model.getPeriodItems();
    if(planItems != null && periodItems != null)
    {
      int selIndex = tablePlanItemList.getSelectedRow();
      if(selIndex == planItems.size())
      {
        return;
      }
      PlanItem item = (PlanItem)planItems.get(selIndex);
      String prioidItemID = item.getPeriodItemID();
      PeriodEvent periodEvent = new PeriodEvent();
      boolean periodItem = false;
      if(prioidItemID != null && !prioidItemID.trim().equals(""))
      {
        periodDlg.buttonDeletePeriod.setEnabled(true);
        periodItem = true;
        if(DEBUG)
        {
          System.out.println("JPanelDailyPlan.menuItemSetPeriod_actionPerformed()：periodItems＝null");
        }
        for(int i = 0; i < periodItems.size(); i++)
        {
          PeriodEvent event = (PeriodEvent)periodItems.get(i);
          if(prioidItemID.equals(event.getPeriodItemID()))
          {
            String timeMode = event.getTimeMode();
            String repeatRange = event.getRepeatRange();
            periodDlg.panelPeriodDef.setDbStringData(timeMode,repeatRange);
            periodEvent = event;
            break;
          }
        }
      }else{
        periodDlg.buttonDeletePeriod.setEnabled(false);
      }
      periodDlg.setTitle("Customize Period");
      periodDlg.setSize(500, 320);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = periodDlg.getSize();
      if (frameSize.height > screenSize.height)
      {
        frameSize.height = screenSize.height;
      }
      if (frameSize.width > screenSize.width)
      {
        frameSize.width = screenSize.width;
      }
      // Centres the dialog, with its size clamped to the screen first; for example a 1280x1024
      // screen and the 500x320 dialog give a location of (390, 352).
      periodDlg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
      periodDlg.setModal(true);
      // The dialog is modal, so this call blocks until it closes, and getOperationType then
      // reports the user's choice.
      periodDlg.show(true);
      String operationType = periodDlg.getOperationType();
      if(operationType.equals("OKPERIOD"))
      {
        String[] mode = periodDlg.getMode();
        if(periodItem)
        {
          periodEvent.setTimeMode(mode[0]);
          periodEvent.setRepeatRange(mode[1]);
        }else{
          PeriodEvent perItem = new PeriodEvent();
          // The new key is stored on both the plan item and the new PeriodEvent; that shared ID is
          // the only link between them.
          String periodItemID = model.createKeyWord();
          item.setPeriodItemID(periodItemID);
          perItem.setPeriodItemID(periodItemID);
          perItem.setBeginTime(item.getBeginTime());
          perItem.setEndTime(item.getEndTime());
          perItem.setOwnerID(item.getOwnerID());
          perItem.setPlace(item.getPlace());
          perItem.setPredate(item.getPredate());
          perItem.setRepeatRange(mode[1]);
          perItem.setTimeMode(mode[0]);
          perItem.setTitle(item.getTitle());
          perItem.setType(item.getType());
          perItem.setWpID(item.getWpID());
          perItem.setPwpName(item.getPwpName());
          perItem.setActivityID(item.getActivityID());
          perItem.setActivityName(item.getActiviyName());
          periodItems.add(perItem);
          // Only column 2 of the selected row is refreshed, to show the item's new recurrence
          // state.
          model.fireTableCellUpdated(selIndex, 2);
          if(DEBUG)
          {
            System.out.println("JPanelDailyPlan.menuItemSetPeriod_actionPerformed()：periodItems.size()＝" + periodItems.size());
          }
        }
      }
      if(operationType.equals("DELETEPERIOD"))
      {
        periodItems.remove(periodEvent);
        item.setPeriodItemID("");
      }
    }else{
      if(DEBUG)
      {
        System.out.println("JPanelDailyPlan.menuItemSetPeriod_actionPerformed()：periodItems＝null或者planItems＝null");
      }
    }
  }

  public void menuItemRemind_actionPerformed(ActionEvent e)
  {
    PeriodDialog periodDlg = new PeriodDialog();
    TableModelDailyPlan model = (TableModelDailyPlan) tablePlanItemList.getModel();
    Vector planItems = model.getData();
    Vector periodItems = model.getPeriodItems();
    if(planItems != null && periodItems != null)
    {
      int selIndex = tablePlanItemList.getSelectedRow();
      if(selIndex == planItems.size())
      {
        return;
      }
      PlanItem item = (PlanItem)planItems.get(selIndex);
     // Concatenating with "" turns the current minutes into the dialog's default text.
     String ininPredate = item.getPredate()+"";
     String strResult = JOptionPane.showInputDialog(this, "input minutes", ininPredate);
     int predate = 0;
     try
     {
       // Cancelling the dialog returns null, and Integer.parseInt(null) throws
       // NumberFormatException just like non-numeric text, so either case stores 0.
       predate = Integer.parseInt(strResult);
     }
     catch (NumberFormatException ex1)
     {
     }
     item.setPredate(predate);
    }else{
      if(DEBUG)
      {
        System.out.println("JPanelDailyPlan.menuItemSetPeriod_actionPerformed()：periodItems＝null或者planItems＝null");
      }
    }
  }

  /**
   * Removes the selected item from the model's vector and puts that same vector back into the tree
   * map under the item's date key. It then resets the model data and fires the row deletion so the
   * table redraws.
   */
  public void menuItemDelete_actionPerformed(ActionEvent e) {
    TableModelDailyPlan model = (TableModelDailyPlan) tablePlanItemList.getModel();
    Vector items = model.getData();
    TreeMap mapData = model.getTreeMapItems();
    int selRowIndex = tablePlanItemList.getSelectedRow();
    PlanItem planItem = (PlanItem) items.get(selRowIndex);
    String strDate = df.format(planItem.getPlanDate());
    items.removeElement(planItem);
    mapData.put(strDate,items);
    tblModel.setData(items);
    model.fireTableRowsDeleted(selRowIndex,selRowIndex);
  }

  public void adjScales() {
    // Subtracting one leaves the model's last row out of the scan.
    int iCount = tblModel.getRowCount() - 1;
    int oldMin = headCellRender.getPanelTimeBar().getTimeBar().getMinValue();
    int oldMax = headCellRender.getPanelTimeBar().getTimeBar().getMaxValue() - 1;
    // The range starts at 8..19, so the bars never show less than 8:00 to 20:00, whatever the rows
    // contain.
    int minHour = 8;
    int maxHour = 19;
    for (int i = 0; i < iCount; ++i) {
      Calendar[] cals = (Calendar[]) tblModel.getValueAt(i, 1);
      int aMinHour = cals[0].get(Calendar.HOUR_OF_DAY);
      int aMaxHour = cals[1].get(Calendar.HOUR_OF_DAY);
      // An end hour of 0 on a different day than the begin means the item runs to midnight, so it
      // counts as hour 23. For example, 22:00 to next-day 00:00 gives a max of 23 and a bar
      // maximum of 24.
      if (aMaxHour == 0 && cals[0].get(Calendar.DATE) != cals[1].get(Calendar.DATE)) {
        aMaxHour = 23;
      }
      minHour = Math.min(minHour, aMinHour);
      maxHour = Math.max(maxHour, aMaxHour);
    }
    // The header bar holds max as maxHour + 1, hence the - 1 above. Nothing is reset or repainted
    // unless the range changed; an item from 07:30 to 21:00 would set all three bars to 7..22.
    if (minHour != oldMin || maxHour != oldMax) {
      cellRender.getPanelTimeBar().getTimeBar().setMaxValue(maxHour + 1);
      cellRender.getPanelTimeBar().getTimeBar().setMinValue(minHour);
      cellEditor.getPanelTimeBar().getTimeBar().setMaxValue(maxHour + 1);
      cellEditor.getPanelTimeBar().getTimeBar().setMinValue(minHour);
      headCellRender.getPanelTimeBar().getTimeBar().setMaxValue(maxHour + 1);
      headCellRender.getPanelTimeBar().getTimeBar().setMinValue(minHour);
      tablePlanItemList.getTableHeader().repaint();
      tablePlanItemList.repaint();
    }
  }

  void tblModel_tableChanged(TableModelEvent e) {
    if (autoAdj) {
      adjScales();
    }
  }

  public boolean isAutoAdj() {
    return autoAdj;
  }

  public void setAutoAdj(boolean autoAdj) {
    this.autoAdj = autoAdj;
  }

  void buttonDailyReport_actionPerformed(ActionEvent e) {
    // Asks the main panel to save its plan items before the report is built from the model.
    if(JPanelMain.instance != null)
    JPanelMain.instance.savePlanItem();
    Calendar todayDate = (Calendar) HandleServlet.getSelDateFromCalendar().clone();
    TreeMap treeMapItems = tblModel.getTreeMapItems();
    String keyDate = df.format(todayDate.getTime());
    Vector planItems = (Vector) treeMapItems.get(keyDate);
    Vector vecDailyReport = new Vector();
    String ownerId = "";
    if (planItems != null) {
      for (int i = 0; i < planItems.size(); i++) {
        PlanItem item = (PlanItem) planItems.get(i);
        String wpID = item.getWpID();
        // && binds tighter than ||, so this reads writeMemoToReport || (wpID non-null and
        // non-empty).
        if (writeMemoToReport || wpID != null && !wpID.equals("")) {
          DailyReport dailyReport = new DailyReport();
          dailyReport.setBeginTime(item.getBeginTime());
          dailyReport.setEndTime(item.getEndTime());
          dailyReport.setOwnerID(item.getOwnerID());
          dailyReport.setPlace(item.getPlace());
          dailyReport.setPlanDate(item.getPlanDate());
          dailyReport.setPlanItemID(item.getPlanItemID());
          dailyReport.setRecorderID(item.getOwnerID());
          dailyReport.setTitle(item.getTitle());
          dailyReport.setType(item.getType());
          dailyReport.setWpID(item.getWpID());
          dailyReport.setPwpName(item.getPwpName());
          dailyReport.setActivityID(item.getActivityID());
          dailyReport.setActivityName(item.getActiviyName());
          vecDailyReport.add(dailyReport);
          // The owner passed to the servlet is that of the last item included.
          ownerId = item.getOwnerID();
        }
      }
    }
    // Nothing is sent when no item qualifies, including when the date has no entry in the tree
    // map.
    if (vecDailyReport.size() == 0) {
      JOptionPane.showMessageDialog(this, "0 recorders,can't commit Daily Report");
      return ;
    }
    boolean bRtn = HandleServlet.updataDailyReport(ownerId, todayDate, vecDailyReport);
    if (bRtn == false) {
      JOptionPane.showMessageDialog(this, "fail to update");
    }
    else {
      JOptionPane.showMessageDialog(this, "update successfully");
      // The checkbox is disabled, so it only shows the result; only a successful update ticks it.
      checkBoxHavaReport.setSelected(true);
    }
  }

  void labelSelDate_mouseClicked(MouseEvent e)
  {
    // Only a double-click opens a 640x480 list of the selected date's reports in a message dialog.
    if (e.getClickCount() == 2)
    {
      Calendar todayDate = (Calendar)HandleServlet.getSelDateFromCalendar().clone();
      Date aDate = todayDate.getTime();
      PanelDailyRptList rptList = new PanelDailyRptList();
      rptList.setDate(aDate);
      rptList.setPreferredSize(new Dimension(640,480));
      JOptionPane.showMessageDialog(this,rptList);
    }
  }
}
