/*
 * Builds a two-tab Swing editor for one plan item: an event tab with participant, subject, place,
 * reminder and notes fields, and a participant tab that switches between a feasibility table and a
 * response-status panel. The constructor passes the item to jbInit. jbInit reads the item's type
 * to choose whether participants come from assigned-plan records or period-accepter records, then
 * matches those IDs against the shared employee list in JPanelMain to fill the participant field.
 * Button, checkbox and radio events reach the handlers here through the small adapter classes. The
 * repeat-period handler also rewrites the static planItem and planFlag before it opens a modal
 * dialog.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.org.databean.Employee;
import com.ixnetra.essp.psp.databean.AssignedPlan;
import com.ixnetra.essp.psp.databean.PeriodAccepter;
import com.ixnetra.essp.psp.databean.PeriodEvent;
import com.ixnetra.essp.psp.databean.PlanItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Event detail editor with an event tab and a participant tab. The constructor and the
 * repeat-period button store the plan item in a static field, so the most recent of these decides
 * what planItem means for every DetailPanel.
 */
public class DetailPanel extends JPanel {
    TitledBorder titledBorder1;
    JPanel jPanelSide = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton jButton4 = new JButton();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField3 = new JTextField();
    JPanel jPanel5 = new JPanel();
    JCheckBox jCheckBox1 = new JCheckBox();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JTextArea jTextArea1 = new JTextArea();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JPanel jPanel6 = new JPanel();
    FeasibilityPanel feasibilityPanel = new FeasibilityPanel();
    ResponseStatusPanel responseStatusPanel = new ResponseStatusPanel();
    /**
     * True while the participant field and its button are hidden, so the next press of the
     * invite/cancel button shows them; jbInit sets it from whether any participant name was found.
     */
    private boolean bFlag = false;
    public static PlanItem planItem;
    /**
     * Item this panel was built with; the repeat-period handler copies it back into the static
     * planItem so the period dialog works on this panel's item even if another DetailPanel was
     * constructed since.
     */
    private PlanItem ownPlanItem;
    /**
     * Set on each repeat-period press, just before the dialog opens: true for memo, meeting and
     * plan items, false for every other type.
     */
    public static boolean planFlag = true;
    public static boolean periodAll = false;
    /**
     * ListItem entries for the current participants, filled by jbInit from the server lookup and
     * replaced by the selection dialog's rightItems after the participant button is used.
     */
    public Vector Accepters = new Vector();
    public static String[] mode = new String[2];
    public static int operation = -1;
    ButtonGroup buttonGroup1 = new ButtonGroup();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    BorderLayout borderLayout3 = new BorderLayout();

    /**
     * The static field is assigned before jbInit because jbInit reads planItem, not ownPlanItem;
     * an exception in jbInit is printed and leaves the panel partly built.
     */
    public DetailPanel(PlanItem planItem) {
        DetailPanel.planItem = planItem;
        this.ownPlanItem = planItem;

        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {

        titledBorder1 = new TitledBorder("");
        this.setLayout(borderLayout2);
        jPanelSide.setAlignmentX((float) 0.5);
        jPanelSide.setBorder(null);
        jPanelSide.setLayout(flowLayout1);
        jButton1.setAlignmentX((float) 0.5);
        jButton1.setHorizontalAlignment(SwingConstants.CENTER);
        jButton1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jButton1.setMargin(new Insets(0, 3, 0, 3));
        jButton1.setText("保存并关闭");
        jButton1.addActionListener(new DetailPanel_jButton1_actionAdapter(this));
        jButton2.setHorizontalAlignment(SwingConstants.RIGHT);
        jButton2.setMargin(new Insets(0, 3, 0, 3));
        jButton2.setText("重复周期");
        jButton2.addActionListener(new DetailPanel_jButton2_actionAdapter(this));
        jButton3.setHorizontalAlignment(SwingConstants.RIGHT);
        jButton3.setMargin(new Insets(0, 3, 0, 3));
        jButton3.setText("邀请参与者");
        jButton3.addActionListener(new DetailPanel_jButton3_actionAdapter(this));
        jPanel2.setLayout(borderLayout3);
        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setPreferredSize(new Dimension(1, 80));
        // jPanel4, jPanel5 and jPanel3 use no layout manager, so each child appears only where its
        // setBounds call places it.
        jPanel4.setLayout(null);
        jButton4.setBounds(new Rectangle(3, 6, 78, 19));
        jButton4.setText("参与者...");
        jButton4.addActionListener(new DetailPanel_jButton4_actionAdapter(this));

        // getType must not return null here, since equals is called on it. Memo, meeting and plan
        // use assigned-plan participants; any other value, including an unrecognised one, is read
        // as a periodic event.
        String strType = planItem.getType();
        String strAccepter = "";

        if (strType.equals("memo") || strType.equals("meeting") ||
            strType.equals("plan")) {
            Accepters = getListItems(planItem.getPlanItemID(), true);
            strAccepter = getDisplayString(Accepters);
        } else {
            Accepters = getListItems(planItem.getPlanItemID(), false);
            strAccepter = getDisplayString(Accepters);
        }

        // An empty string means no participant ID matched a known employee, so the participant row
        // starts hidden and the button offers to invite.
        if (strAccepter.equals("")) {
            jButton3.setText("邀请参与者");
            jTextField1.setVisible(false);
            jButton4.setVisible(false);
            bFlag = true;
        } else {
            jButton3.setText("取消参与者");
            jTextField1.setVisible(true);
            jButton4.setVisible(true);
            jTextField1.setText(strAccepter);
            bFlag = false;
        }
        jTextField1.setBounds(new Rectangle(84, 6, 328, 19));
        jLabel1.setText("主题");
        jLabel1.setBounds(new Rectangle(25, 27, 34, 20));
        jTextField2.setText(planItem.getTitle());
        jTextField2.setBounds(new Rectangle(84, 28, 328, 18));
        jLabel2.setText("地点");
        jLabel2.setBounds(new Rectangle(24, 54, 34, 15));
        jTextField3.setText(planItem.getPlace());
        jTextField3.setBounds(new Rectangle(83, 50, 330, 18));
        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setLayout(null);
        jCheckBox1.setText("提醒");

        // The reminder starts checked only for a positive predate; zero or a negative value leaves
        // the minutes combo disabled.
        if (planItem.getPredate() > 0) {
            jCheckBox1.setSelected(true);
            jComboBox1.setEnabled(true);
        } else {
            jCheckBox1.setSelected(false);
            jComboBox1.setEnabled(false);
        }

        // Lead-time choices in minutes, in ascending order; adding the first item to the empty
        // combo makes it the selection.
        jComboBox1.addItem("5");
        jComboBox1.addItem("10");
        jComboBox1.addItem("15");
        jComboBox1.addItem("30");
        jComboBox1.addItem("60");
        jComboBox1.addItem("120");
        jCheckBox1.setBounds(new Rectangle(7, 6, 51, 25));
        jCheckBox1.addActionListener(new DetailPanel_jCheckBox1_actionAdapter(this));
        jLabel3.setText("提前");
        jLabel3.setBounds(new Rectangle(63, 9, 31, 17));
        jComboBox1.setBounds(new Rectangle(102, 9, 65, 18));
        jLabel4.setText("分钟");
        jLabel4.setBounds(new Rectangle(173, 11, 51, 16));
        jTextArea1.setBorder(BorderFactory.createEtchedBorder());
        jTextArea1.setBounds(new Rectangle(9, 35, 396, 117));
        jRadioButton1.setText("显示参与者可行性");
        jRadioButton1.setSelected(true);
        jRadioButton1.setBounds(new Rectangle(12, 3, 114, 25));
        jRadioButton1.addActionListener(new DetailPanel_jRadioButton1_actionAdapter(this));
        jPanel3.setLayout(null);
        jRadioButton2.setText("显示参与者状态");
        jRadioButton2.setBounds(new Rectangle(167, 6, 123, 23));
        jRadioButton2.addActionListener(new DetailPanel_jRadioButton2_actionAdapter(this));
        jPanel6.setLayout(borderLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        flowLayout1.setVgap(1);
        // Grouping makes the two radios exclusive. Feasibility starts selected, matching jPanel6,
        // which starts out holding feasibilityPanel.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        jPanel6.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel6.setBounds(new Rectangle(15, 29, 396, 191));
        jPanel6.add(feasibilityPanel, BorderLayout.CENTER);

        jPanelSide.add(jButton1, null);
        jPanelSide.add(jButton2, null);
        jPanelSide.add(jButton3, null);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel4.add(jTextField1, null);
        jPanel4.add(jButton4, null);
        jPanel4.add(jLabel2, null);
        jPanel4.add(jTextField3, null);
        jPanel4.add(jTextField2, null);
        jPanel4.add(jLabel1, null);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jCheckBox1, null);
        jPanel5.add(jLabel3, null);
        jPanel5.add(jComboBox1, null);
        jPanel5.add(jLabel4, null);
        jPanel5.add(jTextArea1, null);
        jTabbedPane1.add(jPanel2, "事件");
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        jTabbedPane1.add(jPanel3, "参与者可行性");
        jPanel3.add(jRadioButton2, null);
        jPanel3.add(jRadioButton1, null);
        jPanel3.add(jPanel6, null);
        jTabbedPane1.setSideComp(jPanelSide);

    }

    /**
     * Scans every employee for each accepter, so results follow accepter order, unmatched IDs are
     * dropped and a repeated ID gives repeated items. With accepters [E2, E9] and employees E1,
     * E2, the result is one item for E2. Elements are cast to AssignedPlan when flag is true and
     * to PeriodAccepter otherwise, and the cast happens inside the inner loop, so an empty
     * employee list returns an empty vector without casting.
     */
    public Vector getListItems(String planItemID, boolean flag) {
        Vector vecListItem = new Vector();
        Vector vecAccepter = new Vector();

        if (flag) {
            vecAccepter = HandleServlet.getAccepters(planItemID);
        } else {
            vecAccepter = HandleServlet.getPeriodAccepters(planItem.
                    getPlanItemID());
        }

        for (int j = 0; j < vecAccepter.size(); j++) {
            for (int i = 0; i < JPanelMain.employees.size(); i++) {
                Employee employee = (Employee) JPanelMain.employees.get(i);
                String employeeID = employee.getEmployeeID();
                String accepterID;

                if (flag) {
                    AssignedPlan assignedPlan = (AssignedPlan) vecAccepter.get(j);
                    accepterID = assignedPlan.getAccepter();
                } else {
                    PeriodAccepter periodAccepter = (PeriodAccepter) vecAccepter.get(j);
                    accepterID = periodAccepter.getAccepterID();
                }

                if (employeeID.equals(accepterID)) {
                    ListItem item = new ListItem();

                    item.employeeID = employeeID;
                    item.employeeName = employee.getName();
                    vecListItem.add(item);
                }
            }
        }

        return vecListItem;
    }

    /**
     * Joins employeeName values with ';' and no trailing separator; three items A, B, C give
     * "A;B;C". A null or empty vector gives "". Every element must be a ListItem.
     */
    public String getDisplayString(Vector vecListItem) {
        String rntString = "";

        if (vecListItem == null || vecListItem.size() == 0) {
            return "";
        }

        for (int i = 0; i < vecListItem.size(); i++) {
            ListItem item = (ListItem) vecListItem.get(i);

            if (i == vecListItem.size() - 1) {
                rntString += item.employeeName;
            } else {
                rntString += item.employeeName + ";";
            }
        }

        return rntString;
    }

    /**
     * Works like getListItems followed by getDisplayString, for AssignedPlan entries only, and
     * returns "" when either list is null or empty. Whether ';' follows a name depends on the
     * accepter's position j, not on how many names have been written.
     */
    public String getAccepterString(Vector vecAccepter) {
        if (vecAccepter == null || vecAccepter.size() == 0) {
            return "";
        }

        if (JPanelMain.employees == null || JPanelMain.employees.size() == 0) {
            return "";
        }

        String rtnString = "";

        for (int j = 0; j < vecAccepter.size(); j++) {
            for (int i = 0; i < JPanelMain.employees.size(); i++) {
                Employee employee = (Employee) JPanelMain.employees.get(i);
                AssignedPlan assignedPlan = (AssignedPlan) vecAccepter.get(j);
                String employeeID = employee.getEmployeeID();
                String accepterID = assignedPlan.getAccepter();

                if (employeeID.equals(accepterID)) {
                    if (j == vecAccepter.size() - 1) {
                        rtnString += employee.getName();
                    } else {
                        rtnString += employee.getName() + ";";
                    }
                }
            }
        }

        return rtnString;
    }

    /**
     * For periodic types, fetches the PeriodEvent by the item's ID and preloads its time mode and
     * repeat range into the dialog's definition panel; getPeriodEvent must return an object here.
     * show(true) on the modal dialog blocks until the dialog closes.
     */
    void jButton2_actionPerformed(ActionEvent e) {
        DetailPanel.planItem = ownPlanItem;
        PeriodDialog periodDlg = new PeriodDialog();
        String strType = planItem.getType();

        if (strType.equals("memo") || strType.equals("meeting") ||
            strType.equals("plan")) {
            planFlag = true;
        } else {
            String periodItemID = planItem.getPlanItemID();
            PeriodEvent periodEvent = HandleServlet.getPeriodEvent(periodItemID);
            String timeMode = periodEvent.getTimeMode();
            String repeatRange = periodEvent.getRepeatRange();

            periodDlg.panelPeriodDef.setDbStringData(timeMode, repeatRange);
            planFlag = false;
        }

        periodDlg.setModal(true);
        periodDlg.setSize(450, 320);
        periodDlg.show(true);
    }

    /**
     * Changes only visibility and labels; Accepters and the field text are kept, so hiding and
     * then reshowing the participant row shows the same names.
     */
    void jButton3_actionPerformed(ActionEvent e) {
        if (bFlag) {
            jButton3.setText("取消参与者");
            jButton4.setVisible(true);
            jTextField1.setVisible(true);
            bFlag = false;
        } else {
            jButton3.setText("邀请参与者");
            jButton4.setVisible(false);
            jTextField1.setVisible(false);
            bFlag = true;
        }
    }

    /**
     * removeAll before add keeps jPanel6 to a single child. validate and updateUI run even when
     * the radio is not selected.
     */
    void jRadioButton1_actionPerformed(ActionEvent e) {
        if (jRadioButton1.isSelected()) {
            jPanel6.removeAll();
            jPanel6.add(feasibilityPanel, BorderLayout.CENTER);
        }

        jPanel6.validate();
        jPanel6.updateUI();
    }

    void jRadioButton2_actionPerformed(ActionEvent e) {
        if (jRadioButton2.isSelected()) {
            jPanel6.removeAll();
            jPanel6.add(responseStatusPanel, BorderLayout.CENTER);
        }

        jPanel6.validate();
        jPanel6.updateUI();
    }

    /**
     * show blocks until the modal dialog closes. Accepters then refers to the dialog panel's
     * rightItems vector itself, and the field is refilled from it. Those entries must be ListItem
     * for getDisplayString.
     */
    void jButton4_actionPerformed(ActionEvent e) {
        SelectPersonDialog selPersonDlg = new SelectPersonDialog();

        selPersonDlg.setSize(370, 330);
        selPersonDlg.setModal(true);
        selPersonDlg.show(true);

        Accepters = selPersonDlg.selPersonPanel.rightItems;
        jTextField1.setText(getDisplayString(selPersonDlg.selPersonPanel.
                                             rightItems));
    }

    /**
     * Keeps the minutes combo's enabled state matching the reminder checkbox.
     */
    void jCheckBox1_actionPerformed(ActionEvent e) {
        if (jCheckBox1.isSelected()) {
            jComboBox1.setEnabled(true);
        } else {
            jComboBox1.setEnabled(false);
        }
    }

}
