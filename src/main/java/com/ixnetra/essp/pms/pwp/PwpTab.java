/*
 * Builds a panel with a table of PWP records above a PWPPanel that shows the selected record, plus
 * a PwpButton column on the right edge. Records live in the shared PmsTool map under
 * ActivityTab/PwpTab/status/pwprecord/ plus the account id, and PwpTableModel builds its rows from
 * that vector in the same order, so a table row index is also the record index. change() reloads
 * the model for the account now in the map and shows the first record, a row selection shows that
 * record in the lower panel, and save() copies the panel's name and worker back into the table row
 * and the record. accountid is empty until change() sets it, so before that, selection and save()
 * look up the record key with an empty suffix.
 */
package com.ixnetra.essp.pms.pwp;

import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;
import com.ixnetra.essp.psp.view.PWPPanel;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PwpTab extends JPanel implements PmsFunction {
    private Object lastSelectObject = null;//上一选择的对象
    Vector tabVec = new Vector();
    /**
     * Points at the most recently constructed tab; it is set before jbInit runs.
     */
    public static PwpTab instance;
    /**
     * Supplies the PmsActivityTreeServlet.url value used when save() must fetch the employee map.
     */
    private Config cfg=new Config("db");
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Maps a work ID to its worker; it is re-read from the shared map on every save, and an
     * exchange runs only when the map has no entry.
     */
    private HashMap employeeMap=null;

    PwpTableRender tableRender = new PwpTableRender();

    PwpTableModel model = new PwpTableModel();
    /**
     * oldrow is the row last shown in the lower panel and currow the latest selected row, which is
     * -1 while nothing is selected; both start at 0, the row change() shows first.
     */
    int oldrow=0;
    int currow=0;
    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane SplitPane = new JSplitPane();
    JPanel TabPanel = new JPanel();
    PWPPanel pwpPanel=null;

    JTable jTable1 = new JTable(model);
    PwpButton buttonJPanel = new PwpButton();
    JTabbedPane TabbedPanel = new JTabbedPane();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * Read once when the tab is built; change() replaces it with the account now in the map.
     */
    Account account=(Account)PmsTool.instance.getFromMap("PmsCurrentAccount");
    /**
     * Empty until change() copies the current account id; it is the suffix of every record-vector
     * key used here.
     */
    private String accountid="";
    String serverURL=Account.SREVERURL;
    public  PwpTab() {
        // Exceptions from building the UI or from UISetting are printed and not rethrown, so
        // construction does not fail on an Exception.
        try {
            instance = this;
            jbInit();
            UISetting.SettingUIManager();
        } catch (Exception e) {
            System.out.println("PwpTab 43  ||"+e.getMessage());
        }
    }
    public void open() {
    }

    /**
     * Calls the panel's updateData, looks up the worker for the panel's selected item by its work
     * ID, then writes the item name and worker into table row currow and the worker into index 6
     * of the matching record. Any exception, including a missing record vector or employee entry,
     * is printed and shown in an error dialog instead of being thrown.
     */
    public void save() {
        boolean result = false;
        try {
           result= pwpPanel.updateData();
            PwpItem item=pwpPanel.getSelPwpItem();
            employeeMap=(HashMap)PmsTool.instance.getFromMap("ActivityTab/ESSP/common/employee");
            // The employee map is fetched only when the shared map has none: the flag loademployee
            // is stored first, the whole activity map is passed with the configured URL to
            // InterChangeWithDb.ComunicateWithDb, the result replaces the activity map, and the
            // lookup is retried.
            if(employeeMap==null){
                PmsTool.instance.saveToMap("ActivityTab/condition/flag","loademployee");
                PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsActivityTreeServlet.url")));
                employeeMap=(HashMap)PmsTool.instance.getFromMap("ActivityTab/ESSP/common/employee");
            }

            // Fails with a null pointer if the item's work ID has no entry in the employee map;
            // the catch below then prints the message and shows an error dialog.
            String worker=employeeMap.get(item.getWorkID()).toString();
            String pwpname=item.getName();
            Vector vec=(Vector)PmsTool.instance.getFromMap("ActivityTab/PwpTab/status/pwprecord/"+this.accountid);
            // Model rows follow the record vector's order, so currow addresses this record too;
            // index 6 is the slot the model shows in its Worker column.
            Object[] currentValue=(Object[])vec.elementAt(this.currow);
            currentValue[6]=worker;

            // Columns 0 and 4 are PWP Name and Worker, so the table shows the new values without a
            // reload.
            this.model.value[currow][0]=pwpname;
            this.model.value[currow][4]=worker;

            // A full data-changed event makes JTable drop its selection, which fires the listener
            // with row -1 and leaves currow at -1; reselecting oldrow sets currow back, and since
            // it then equals oldrow the listener returns without reloading the panel.
            this.model.fireTableDataChanged();
            this.jTable1.changeSelection(oldrow, 0, false, false);
        } catch (Exception e) {
            System.out.println("PwpTab 69  ||"+e.getMessage());
            JOptionPane.showMessageDialog(this, "Error while saving PWP: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }

    }

    public void load() {
    }

    public void submit() {
    }

    /**
     * Reloads the table for the account id now in the shared map and fills the lower panel with
     * the first record when there are rows, otherwise with a blank item. Exceptions are printed
     * and swallowed, so the panel and table may keep what they showed before.
     */
    public void change() {
        try {
            // toString() throws when the map has no account id; the catch below prints it and
            // nothing is reloaded.
            this.accountid=PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();
            this.account=(Account)PmsTool.instance.getFromMap("PmsCurrentAccount");
           // refresh() runs its own exchange and keeps the old rows if it fails; the event lets
           // the table redraw with whatever rows the model now holds.
           this.model.refresh();
            model.fireTableDataChanged();
            if(this.model.getRowCount()>0){
                Vector vec=(Vector)PmsTool.instance.getFromMap("ActivityTab/PwpTab/status/pwprecord/"+this.accountid);
                Object[] currentValue=(Object[])vec.elementAt(0);
                PwpItem item=(PwpItem)currentValue[0];
                String userid=PmsTool.instance.getFromMap("ActivityTab/userid").toString();


                // The panel is filled directly because selecting row 0 does nothing when oldrow is
                // already 0: for example on the first change() both oldrow and currow are 0, so
                // the listener returns at its unchanged-row check.
                this.pwpPanel.setComponentProperties(this.serverURL,this.account,item,userid, item.getActivityID(),false);
                this.jTable1.changeSelection(0, 0, false, false);
            }else{
              // no PWP records: show a blank placeholder item
              System.out.println("PwpTab 146");

             // Every text field is two spaces and every date is now, with an empty PwpID; the
             // account's id is passed as the activity id argument together with the fixed user id
             // shown.
             PwpItem item=new PwpItem();
                item.setAccountID(this.account.getAccountId());
                item.setActivityID("  ");
                item.setActualDefects("  ");
                item.setActualFinish(new Date());
                item.setActualSize("  ");
                item.setActualStart(new Date());
                item.setActualWorkHours("  ");
                item.setClosedDefects("  ");
                item.setCompleteRate("  ");
                item.setCostScore("  ");
                item.setDefectScore("  ");
                item.setDeliveryPoint("  ");
                item.setDeliveryScore("  ");
                item.setEligibleDefects("  ");
                item.setMyselfBrokenHours("  ");
                item.setName("  ");
                item.setOrganizationalBrokenHours("  ");
                item.setOrganizationalDefects("  ");
                item.setOtherBrokenHours("  ");
                item.setPerformanceScore("  ");
                item.setPlannedSize("  ");
                item.setPlannedWorkHours("  ");
                item.setPwpComment("  ");
                item.setPwpID("");
                item.setReqirement("  ");
                item.setRequiredDefects("  ");
                item.setRequiredFinish(new Date());
                item.setRequiredSize("  ");
                item.setRequiredStart(new Date());
                item.setRequiredWorkHours("  ");
                item.setReservedField("  ");
                item.setStatus("  ");
                item.setTimePoint("  ");
                item.setTimeScore("  ");
                item.setType("  ");
                item.setWorkID("  ");
                this.pwpPanel.setComponentProperties(this.serverURL,this.account,item,"000000",this.account.getAccountId(),false);
                System.out.println("PwpTab 154");
            }
        } catch (Exception ex) {
           System.out.println("error in PwpTab 129||"+ex.getMessage());
           System.out.println(ex.getClass());
        }
        int c=0;
    }

    public static void main(String[] args) {
    }

    /**
     * Lays out the tab as a vertical split with the scrolling table on top and the PWPPanel below,
     * divider at 160 pixels, and the PwpButton column at the east edge, then installs the cell
     * renderer and the selection listener. Exceptions are printed here and not rethrown.
     */
    private void jbInit() throws Exception {
        try {
            PWPPanel.setPermission(true);
            this.pwpPanel = new PWPPanel();
                this.setSize(842, 607);
                this.setLayout(borderLayout1);
                SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
                TabPanel.setLayout(borderLayout3);
                // Table and panel share the same 800-pixel width bounds; the preferred heights 210
                // and 390 divide the space, and the 50-pixel minimum heights let the divider
                // shrink either side that far.
                jScrollPane1.setMaximumSize(new Dimension(800, 550));
                jScrollPane1.setMinimumSize(new Dimension(800, 50));
                jScrollPane1.setPreferredSize(new Dimension(800, 210));
                this.pwpPanel.setMaximumSize(new Dimension(800, 550));
                this.pwpPanel.setMinimumSize(new Dimension(800, 50));
                this.pwpPanel.setPreferredSize(new Dimension(800, 390));
                // Minimum, preferred and maximum widths are all 40, so the button column keeps a
                // fixed width in the east slot.
                buttonJPanel.setMaximumSize(new Dimension(40, 600));
                buttonJPanel.setMinimumSize(new Dimension(40, 185));
                buttonJPanel.setPreferredSize(new Dimension(40, 185));
                this.add(SplitPane, BorderLayout.CENTER);
                SplitPane.add(jScrollPane1, "top");
                jTable1.setRowSelectionAllowed(true);
                // assignTo is static and installs a new shared renderer on the five columns the
                // table already built from its model at construction.
                tableRender.assignTo(jTable1);
                jScrollPane1.getViewport().add(jTable1 ,null);
                this.add(buttonJPanel, BorderLayout.EAST);
                ListSelectionModel listSelectModel = jTable1.getSelectionModel();
                // Every selection change goes to tableSelModel_valueChanged, which shows the
                // chosen record in the lower panel.
                listSelectModel.addListSelectionListener(
                    new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            tableSelModel_valueChanged(e);
                        }
                    });

                    String accid="192";
                    String userid="000018";
                    PwpItem item=new PwpItem();

                    PWPPanel.setPermission(true);
                    SplitPane.add(this.pwpPanel,"bottom");
                    SplitPane.setDividerLocation(160);

                // Here the model still holds its two initial rows, so getRowCount() is 2 and this
                // branch runs: it fills every field of a new item with "11", shows it in the lower
                // panel with the user id above, and selects row 0, which the listener ignores
                // because oldrow is already 0.
                if(this.model.getRowCount()>0){
                    item.setAccountID("173");
                    item.setActivityID("11");
                    item.setActualDefects("11");
                    item.setActualFinish(new Date());
                    item.setActualSize("11");
                    item.setActualStart(new Date());
                    item.setActualWorkHours("11");
                    item.setClosedDefects("11");
                    item.setCompleteRate("11");
                    item.setCostScore("11");
                    item.setDefectScore("11");
                    item.setDeliveryPoint("11");
                    item.setDeliveryScore("11");
                    item.setEligibleDefects("11");
                    item.setMyselfBrokenHours("11");
                    item.setName("11");
                    item.setOrganizationalBrokenHours("11");
                    item.setOrganizationalDefects("11");
                    item.setOtherBrokenHours("11");
                    item.setPerformanceScore("11");
                    item.setPlannedSize("11");
                    item.setPlannedWorkHours("11");
                    item.setPwpComment("11");
                    item.setPwpID("11");
                    item.setReqirement("11");
                    item.setRequiredDefects("11");
                    item.setRequiredFinish(new Date());
                    item.setRequiredSize("11");
                    item.setRequiredStart(new Date());
                    item.setRequiredWorkHours("11");
                    item.setReservedField("11");
                    item.setStatus("11");
                    item.setTimePoint("11");
                    item.setTimeScore("11");
                    item.setType("11");
                    item.setWorkID("11");
                    this.pwpPanel.setComponentProperties(this.serverURL,this.account,item,userid, item.getActivityID(),false);
                    this.jTable1.changeSelection(0, 0, false, false);
                }
            } catch(Exception ex){
              System.out.println("PwpTab255||"+ex.getMessage());
            }


    }

    /**
     * Shows the newly selected record in the lower panel, skipping adjusting events, an empty
     * selection (row -1) and reselection of the row already shown, so the panel reloads once per
     * real row change. currow is set before the last two checks, so save() sees the latest
     * selection. Example: clicking row 3 while row 1 is shown sets currow to 3, loads record 3 and
     * sets oldrow to 3; clicking row 3 again returns at the oldrow check.
     */
    void tableSelModel_valueChanged(ListSelectionEvent e) {

        if (e.getValueIsAdjusting())
            return;

        this.currow=this.jTable1.getSelectedRow();
        if(this.currow<0) return;
        if(this.oldrow==this.currow) return;

        // Element 0 of each record array is its PwpItem; this is the vector the model built its
        // rows from, so row and record indexes match.
        Vector vec=(Vector)PmsTool.instance.getFromMap("ActivityTab/PwpTab/status/pwprecord/"+this.accountid);
        Object[] currentValue=(Object[])vec.elementAt(this.currow);
        PwpItem item=(PwpItem)currentValue[0];
        System.out.println("item.getName()||"+item.getName());
            String userid=PmsTool.instance.getFromMap("ActivityTab/userid").toString();
            this.pwpPanel.setComponentProperties(this.serverURL,this.account,item,userid, item.getActivityID(),false);
          this.oldrow=this.currow;
    }


}
