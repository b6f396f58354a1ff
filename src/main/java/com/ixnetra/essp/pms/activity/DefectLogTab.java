/*
 * Shows one activity's defect figures (original, current, unallocated and distributed) above an
 * editable defect change log table, and keeps those figures consistent when the user edits them.
 * jbInit builds the layout and publishes the panel through the static instance. DefectTabModel
 * uses that instance to push recalculated totals back into the summary fields. open reads the node
 * selected in ActivityTab's tree table, then either loads that activity's ActivityDefectData into
 * the fields and the model or clears and disables the panel. Edits to the original defect
 * recalculate the current and unallocated values and queue the activity in
 * ActivityDefectData.updateActivityVector; save then commits the logs and the queued activity
 * data.
 */
package com.ixnetra.essp.pms.activity;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.component.treetable.DefaultDataObject;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.ebs.AccountPerson;
import com.ixnetra.essp.ebs.budget.DateSelectBoxCellEditor;
import com.ixnetra.essp.ebs.budget.DiferentAligHeaderCellRenderer;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsNumberValueCellRenderer;
import com.ixnetra.essp.pms.wbs.WBSTab;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;
import com.ixnetra.essp.pms.wbs.Wbs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

/**
 * Implements PmsFunction's save, load and submit, of which only save has a body.
 */
public class DefectLogTab extends JPanel implements PmsFunction {
    DefaultDataObject curData = null;   
    /**
     * Set by jbInit to the most recently built panel. DefectTabModel reads and writes the summary
     * fields and the activity through it, so its edits reach only that one panel.
     */
    public static DefectLogTab instance = null;
    Wbs wbs = null;
    /**
     * Configured in jbInit with zero fraction digits, so every figure shown is a whole number,
     * e.g. "12.0" is displayed as "12".
     */
    NumberFormat nf = NumberFormat.getInstance();
    ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));
    ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));
    ImageIcon SaveImg = new ImageIcon(getClass().getResource("saveDoc.png"));
    /**
     * Backs jTable1; calling setActivity on it reloads the log rows for that activity.
     */
    DefectTabModel model = new DefectTabModel();
    BorderLayout borderLayout1 = new BorderLayout();
    DateSelectBoxCellEditor dateEditor = new DateSelectBoxCellEditor();
    JComboBox responsible = new JComboBox();
    Hashtable accountPersons;
    JTreeTable treeTable = null;
    WBSTreeRow dataObject = null;
    JPanel jPanel1 = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    TextEditor currentDefect = new TextEditor();
    TextEditor originalDefect = new TextEditor();
    /**
     * Assumes the TextEditor's first child is its JTextField; the action and focus listeners added
     * in jbInit hang on this field.
     */
    JTextField textFieldOriginalDefect = ((JTextField)originalDefect.
                                          getComponent(0));
    BorderLayout borderLayout2 = new BorderLayout();
    TextEditor distributedCurrentDefect = new TextEditor();
    TextEditor unallocatedDefect = new TextEditor();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    Border border2;
    TitledBorder titledBorder2;
    JPanel jPanel5 = new JPanel();
    JButton DelButton = new JButton();
    JButton AddButton = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable(model);
    BorderLayout borderLayout4 = new BorderLayout();
    Border border3;

    /**
     * Default activity loaded at construction; it is replaced by setActivityID, or by open when an
     * activity node is selected.
     */
    String activityID = "235";
    ActivityDefectData activity = ActivityDefectData.getActivityDataByActivityID(
            activityID);

    /**
     * Stores the ID and loads its data, but open then reads the tree selection. When an activity
     * node is selected, that node's inner ID replaces the one passed in.
     */
    public void setActivityID(String activityID) {
        this.activityID = activityID;
        activity = ActivityDefectData.getActivityDataByActivityID(
                this.activityID);
        open();
    }

    /**
     * A failure in jbInit is only printed, leaving a partly built panel.
     */
    public DefectLogTab() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        // Published first, so the model's callbacks can reach this panel's fields.
        instance = this;
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        // Column 2 (Number) is rendered as a centred number. The header renderer receives columns
        // 0, 1 and 3 in one array and column 2 in another.
        PmsNumberValueCellRenderer budgetLogRender = new PmsNumberValueCellRenderer(
                JLabel.CENTER);
        budgetLogRender.setNumberColumns(new int[] {2});
        jTable1.setDefaultRenderer(Object.class, budgetLogRender);
        //表头
        DiferentAligHeaderCellRenderer headRenderer = new
                DiferentAligHeaderCellRenderer(new int[] {0, 1, 3}, null, new int[] {2});
        jTable1.getTableHeader().setDefaultRenderer(headRenderer);
        JTextField currentDefectTextField = ((JTextField)currentDefect.
                                             getComponent(0));
        currentDefectTextField.setHorizontalAlignment(JLabel.RIGHT);
        JTextField originalDefectTextField = ((JTextField)originalDefect.
                                              getComponent(0));
        originalDefectTextField.setHorizontalAlignment(JLabel.RIGHT);
        JTextField distributedCurrentDefectTextField = ((JTextField)
                distributedCurrentDefect.getComponent(0));
        distributedCurrentDefectTextField.setHorizontalAlignment(JLabel.RIGHT);
        JTextField unallocatedDefectTextField = ((JTextField)unallocatedDefect.
                                                 getComponent(0));
        unallocatedDefectTextField.setHorizontalAlignment(JLabel.RIGHT);
        // Fixes column 0 at 50 px and columns 1 and 2 at 120 px; column 3 (Reason) takes the
        // remaining width.
        int columnCount = jTable1.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            String columnName = jTable1.getColumnName(i);
            TableColumn column = jTable1.getColumn(columnName);
            if (i == 0) {
                column.setWidth(50);
                column.setMaxWidth(50);
                column.setMinWidth(50);
            }
            if (i == 1 || i==2) {
                column.setWidth(120);
                column.setMaxWidth(120);
                column.setMinWidth(120);
            }
        }
        //缺省不可编辑
        currentDefect.setEditable(false);
        // Current, distributed and unallocated are derived values; only the original defect is
        // typed by the user.
        distributedCurrentDefect.setEditable(false);
        unallocatedDefect.setEditable(false);
        //Original Defect输入后触发的事件
        textFieldOriginalDefect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                oriDefectChanged(e);
            }
        });

        // focusLost calls changeValue, whose body is empty, so only pressing Enter in the field
        // triggers the recalculation.
        textFieldOriginalDefect.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                changeValue(e);
            }
        });

        border1 = BorderFactory.createEtchedBorder(Color.white,
                new Color(165, 163, 151));
        titledBorder1 = new TitledBorder(border1, "Defect Summary");
        border2 = BorderFactory.createEtchedBorder(Color.white,
                new Color(165, 163, 151));
        titledBorder2 = new TitledBorder(border2, "Defect Change Log");
        border3 = BorderFactory.createEmptyBorder();
        this.setLayout(borderLayout1);
        jPanel1.setBorder(titledBorder1);
        jPanel1.setLayout(verticalFlowLayout1);
        jPanel3.setLayout(borderLayout2);
        jPanel2.setLayout(borderLayout3);
        originalDefect.setMaximumSize(new Dimension(350, 26));
        originalDefect.setMinimumSize(new Dimension(350, 26));
        originalDefect.setPreferredSize(new Dimension(350, 26));
        originalDefect.setDisplay("Original Defect");
        originalDefect.setDisplaySize(new Dimension(100, 26));
        currentDefect.setMaximumSize(new Dimension(350, 26));
        currentDefect.setMinimumSize(new Dimension(350, 26));
        currentDefect.setPreferredSize(new Dimension(350, 26));
        currentDefect.setDisplay("Current Defect");
        currentDefect.setDisplaySize(new Dimension(100, 26));
        unallocatedDefect.setMaximumSize(new Dimension(350, 26));
        unallocatedDefect.setMinimumSize(new Dimension(350, 26));
        unallocatedDefect.setPreferredSize(new Dimension(350, 26));
        unallocatedDefect.setDisplay("Unallocated Defect");
        unallocatedDefect.setDisplaySize(new Dimension(100, 26));
        distributedCurrentDefect.setMaximumSize(new Dimension(350, 26));
        distributedCurrentDefect.setMinimumSize(new Dimension(350, 26));
        distributedCurrentDefect.setPreferredSize(new Dimension(350, 26));
        distributedCurrentDefect.setDisplay("Distributed Defect");
        distributedCurrentDefect.setDisplaySize(new Dimension(100, 26));
        jPanel4.setBorder(titledBorder2);
        jPanel4.setMaximumSize(new Dimension(462, 117));
        jPanel4.setMinimumSize(new Dimension(462, 117));
        jPanel4.setPreferredSize(new Dimension(462, 117));
        jPanel4.setLayout(borderLayout4);
        DelButton.setText("");
        DelButton.setPreferredSize(new Dimension(30, 25));
        DelButton.setIcon(DelImg);
        DelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DelButton_actionPerformed(e);
            }
        });
        AddButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AddButton_actionPerformed(e);
            }
        });
        AddButton.setText("");
        AddButton.setPreferredSize(new Dimension(30, 25));
        AddButton.setToolTipText("Add");
        AddButton.setIcon(AddImg);
        jPanel5.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jScrollPane1.setBorder(border3);
        jScrollPane1.setMaximumSize(new Dimension(450, 90));
        jScrollPane1.setMinimumSize(new Dimension(450, 90));
        jScrollPane1.setPreferredSize(new Dimension(450, 90));
        jTable1.setMaximumSize(new Dimension(800, 600));
        jTable1.setMinimumSize(new Dimension(450, 50));
        jTable1.setPreferredSize(new Dimension(450, 500));
        jTable1.setCellSelectionEnabled(false);
        jTable1.setRowSelectionAllowed(true);
        // Dates in column 1 are edited through the date select box editor.
        TableColumn dateColumn = jTable1.getColumnModel().getColumn(1);

        dateColumn.setCellEditor(dateEditor);
        // Fills the responsible box from the account persons shared by WBSTab; a null map leaves
        // the box empty.
        accountPersons = WBSTab.accountPersons;

        if (accountPersons != null) {
            Iterator iter = accountPersons.values().iterator();

            while (iter.hasNext()) {
                AccountPerson person = (AccountPerson)iter.next();
                responsible.addItem(person);
            }
        }

        // The summary fields sit at the top in two rows, the log table in the centre, and the add
        // and delete buttons at the bottom right.
        this.setOpaque(true);
        this.setPreferredSize(new Dimension(722, 400));
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanel3, null);
        jPanel3.add(originalDefect, BorderLayout.WEST);
        jPanel3.add(currentDefect, BorderLayout.EAST);
        jPanel1.add(jPanel2, null);
        jPanel2.add(unallocatedDefect, BorderLayout.WEST);
        jPanel2.add(distributedCurrentDefect, BorderLayout.EAST);
        this.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(AddButton, null);
        jPanel5.add(DelButton, null);
    }

    public void open() {
        // Requires ActivityTab to be built and a row to be selected in its tree table; the row's
        // node type decides what is shown.
        treeTable = ActivityTab.instance.TreeTable.TreeTable;
        dataObject = (WBSTreeRow)treeTable.getSelectData();
        String activitytype = dataObject.getNodeType();
        if(activitytype.equals("activity"))
        {
        // For an activity node, the defect data is looked up by the row's inner activity ID.
        activityID = dataObject.getActivityInnerId();
        activity = ActivityDefectData.getActivityDataByActivityID(
                activityID);
        // If no defect data is found for the activity, the panel is cleared and disabled.
        if (activity!=null){
            openActivityDefectTab();
        } else {
            panelDisable();
        }
        }
        // A wbs node empties the panel; any other node type leaves the panel as it was.
        if(activitytype.equals("wbs"))
        {
            panelDisable();
        }
    }

    /**
     * Clears all four figures and empties the table by giving the model no activity. It also hides
     * the buttons, so no log rows can be added or deleted.
     */
    public void panelDisable(){
        
            currentDefect.setValue("");
            distributedCurrentDefect.setValue("");
            unallocatedDefect.setValue("");
            originalDefect.setValue("");
            model.setActivity(null);
            jTable1.setModel(model);
            originalDefect.setEnabled(false);
            AddButton.setVisible(false);
            DelButton.setVisible(false);
            jTable1.setEnabled(false);
            jTable1.updateUI();
    }
    public void openActivityDefectTab()
    {
        // 启用控件、加数据
               originalDefect.setEnabled(true);
              AddButton.setVisible(true);
             DelButton.setVisible(true);
             jTable1.setEnabled(true);
             // The statistic computed from the PWP defects, when non-empty, replaces the
             // activity's stored distributed defect before anything is shown.
             String activityDistributedDefects = PWPDefectData.statPwpDefectsOfActivity(
                    activity.getActivityID());
              if (activityDistributedDefects != null &&
                !activityDistributedDefects.equals("")){
                 activity.setDistribute_defect( activityDistributedDefects);
              }
            model.setActivity(activity);
            jTable1.setModel(model);
             String unAllocatedDefect = "";
            //初始化缺陷
            if ((activity.getCurrent_defect() != null) &&
                    (activity.getDistribute_defect() != null)) {
                float f1 = Float.parseFloat("0");
                float f2 = Float.parseFloat("0");
                float f3 = Float.parseFloat("0");
                    f1 = Float.parseFloat(activity.getCurrent_defect());
                    f2 = Float.parseFloat(activity.getDistribute_defect());
                    f3 = f1 - f2;
                    try {
                        currentDefect.setValue(nf.format(nf.parse(activity.getCurrent_defect() +
                                    "")));
                        unallocatedDefect.setValue(nf.format(nf.parse(f3 + "")));
                        distributedCurrentDefect.setValue(nf.format(nf.parse(activity.
                                getDistribute_defect() + "")));
                        originalDefect.setValue(nf.format(nf.parse(activity.getOriginal_defect() +
                                    "")));
                    }
                    catch (ParseException ex) {
                        originalDefect.setValue("");
                    }
            }
    }
    
    
    /**
     * Commits the log changes before writing the queued activities; any failure is printed and not
     * reported to the user.
     */
    public void save() {
        try {
            ActivityDefectLog.commit();
            ActivityDefectData.updateToDb();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void load() {
    }

    public void submit() {

    }

    /**
     * Adds an entry through ActivityDefectLog for the current activity. The model then reloads, so
     * the new row appears wherever the log map orders it.
     */
    void AddButton_actionPerformed(ActionEvent e) {
        model.addEmpty();
    }

    /**
     * getSelectedRow returns -1 when nothing is selected, so the click is ignored.
     */
    void DelButton_actionPerformed(ActionEvent e) {
        int rowid = jTable1.getSelectedRow();
        if (rowid >= 0) {
            model.deleteRow(rowid);
        }
    }

    public static void main(String[] args) {
        TreeMap map1 = new TreeMap();
        map1.put("originalDefect", "set1");
        map1.put("currentDefect", "set2");
        System.out.println("originalDefect=" + map1.get("originalDefect"));

    }

    /**
     * Original Defect 被用户改后的事件
     * @param evt ActionEvent
     */
    public void oriDefectChanged(ActionEvent evt) {
        // Marks the activity changed and queues it once; the contains check keeps the shared
        // update vector free of duplicates.
        activity.setIsChanged(true);
        if (!ActivityDefectData.updateActivityVector.contains(activity)) {
            ActivityDefectData.updateActivityVector.add(activity);
        }
        changed();
    }

    public void changeValue(FocusEvent e) {
    }
/**
 * 左右计算
 */
    public void changed() {
        // Rebuilds current as old current minus old original plus new original, then unallocated
        // as current minus distributed. For example, current 10, original 4, new original 6 and
        // distributed 3 give current 12 and unallocated 9. Null or empty input is ignored
        // entirely.
        String newOrigBug = originalDefect.getValue(); //新输入的原始缺陷
        String oldOriBug = activity.getOriginal_defect(); //原来的原始缺陷
        if ((newOrigBug != null) && !newOrigBug.toString().equals("")) {
            // Separates a non-numeric entry, which gets the error dialog, from a failure in the
            // later steps, which is only printed.
            boolean inputValid = false;
            try {
                Double.parseDouble(newOrigBug + "");
                inputValid = true;
                // Set as soon as the input is a number, even if a later parse fails.
                ActivityTab.isNeedToStatDefect = true;
                // The new original value is stored together with the recalculated current value,
                // after all parses have succeeded.
                float f1 = Float.parseFloat("0"); //新输入的原始缺陷
                float f2 = Float.parseFloat("0"); //原来的原始缺陷
                float f3 = Float.parseFloat("0"); //原来的当前缺陷
                float f4 = Float.parseFloat("0"); //新的未分配缺陷
                float f5 = Float.parseFloat("0"); //新的未分配缺陷
                f1 = Float.parseFloat(newOrigBug);
                f2 = Float.parseFloat(oldOriBug);
                f3 = Float.parseFloat(activity.getCurrent_defect());
                f3 = f3 - f2; //当前缺陷减去原始缺陷等于未加原始缺陷的当前缺陷
                f3 = f3 + f1; //未加原始缺陷的当前缺陷加上新的原始缺陷等于加上新的原始缺陷后的当前缺陷
                f4 = f3 - Float.parseFloat(activity.getDistribute_defect() + ""); //当前缺陷减去已分配缺陷等于新的未分配缺陷
                f5 = f3 - Float.parseFloat(activity.getDistribute_defect() + ""); //当前缺陷减去已分配缺陷等于新的未分配缺陷
                activity.setOriginal_defect(newOrigBug.toString());
                activity.setCurrent_defect(f3 + "");
                    currentDefect.setValue(nf.format(nf.parse(activity.getCurrent_defect() +
                            "")));
                    unallocatedDefect.setValue(nf.format(nf.parse(f5 + "")));
                    distributedCurrentDefect.setValue(nf.format(nf.parse(activity.
                        getDistribute_defect() + "")));
            }

            catch (Exception ex) {
                if (!inputValid) {
                    JOptionPane.showMessageDialog(this, "Must input a number!",
                                                  "ESSP",
                                                  JOptionPane.ERROR_MESSAGE);
                } else {
                    ex.printStackTrace();
                }
            }
            try {
                  // Reformats the field from the stored original, so a rejected entry is replaced
                  // by the last accepted value.
                  originalDefect.setValue(nf.format(nf.parse(activity.getOriginal_defect() +
                            "")));
            }
            catch (ParseException ex1) {
            }
            this.updateUI();
          
        }
    }
}
