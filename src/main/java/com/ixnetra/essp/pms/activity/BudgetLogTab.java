/*
 * Swing panel that shows one activity's original and current budget plus a table of its budget
 * change log, and lets the user edit the original budget. open() reads the node selected in
 * ActivityTab's tree table and either fills the panel from ActivityBudgetData or clears and
 * disables it. Pressing Enter in the original-budget field queues the activity in
 * ActivityBudgetData's shared update vector and shifts the current budget by the same difference.
 * save() later writes the change log and the queued activity data to the database. The log rows
 * live in a BudgetTabModel, which the Add and Delete buttons edit.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

public class BudgetLogTab extends JPanel implements PmsFunction {

    DefaultDataObject curData = null;

    /**
     * Points to the most recently built panel; jbInit sets it, so other classes reach the panel
     * through this static field.
     */
    public static BudgetLogTab instance; //实例
    Wbs wbs = null;
    /**
     * Configured in jbInit for whole numbers only, and used both to parse and to redisplay budget
     * strings.
     */
    NumberFormat nf = NumberFormat.getInstance();
    ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));
    ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));
    ImageIcon SaveImg = new ImageIcon(getClass().getResource("saveDoc.png"));
    BudgetTabModel model = new BudgetTabModel();
    //Layout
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
    TextEditor currentBudget = new TextEditor();
    TextEditor originalBudget = new TextEditor();
    /**
     * The editable text field inside the TextEditor, taken as its first child component; its
     * listeners drive budget edits.
     */
    JTextField textFieldOriginalBudget = (JTextField) originalBudget.getComponent(0);
    BorderLayout borderLayout2 = new BorderLayout();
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
     * Field initializers run before the constructor body, so budget data for this default id is
     * loaded at construction. It may be null if none exists; open() and setActivityID replace it.
     */
    String activityID = "235";
    ActivityBudgetData activity = ActivityBudgetData.getActivityDataByActivityID(activityID);//活动

    /**
     * Reloads the budget data for the given id and then runs open(), which reads the tree
     * selection again and may replace this id with the selected activity's.
     */
    public void setActivityID(String activityID) {
        this.activityID = activityID;
        activity = ActivityBudgetData.getActivityDataByActivityID(this.activityID);
        this.open();
    }

    public BudgetLogTab() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the panel: summary fields at the top, the log table in the centre, and Add and Delete
     * buttons at the bottom. It must run before open(), since it registers this panel as instance
     * and installs the renderers and editors.
     */
    void jbInit() throws Exception {
	instance=this;
	// Zero fraction digits makes nf round, so 1234.6 is shown as 1,235 in a locale that groups
	// thousands with commas.
	nf.setMaximumFractionDigits(0);
	nf.setMinimumFractionDigits(0);
	
	PmsNumberValueCellRenderer budgetLogRender= new PmsNumberValueCellRenderer(0);
        budgetLogRender.setNumberColumns(new int[]{2});
        
        // Registering the renderer for Object covers every column type, and objectClass is loaded
        // once and then reused. Only column 2 is rendered as a number.
        jTable1.setDefaultRenderer((objectClass == null) ? (objectClass=classForName("java.lang.Object")) : objectClass,budgetLogRender);
        
    	DiferentAligHeaderCellRenderer headRenderer = new DiferentAligHeaderCellRenderer(new int[]{0,1,3},null,new int[]{2});
        jTable1.getTableHeader().setDefaultRenderer(headRenderer);
        
        JTextField currentBudgetTextField = (JTextField)currentBudget.getComponent(0);
        currentBudgetTextField.setHorizontalAlignment(JTextField.RIGHT);

        JTextField originalBudgetTextField = (JTextField)originalBudget.getComponent(0);
        originalBudgetTextField.setHorizontalAlignment(JTextField.RIGHT);

        int columnCount = jTable1.getColumnCount();
        // Column 0 is fixed at 50 pixels and columns 1 and 2 at 120; any later columns share the
        // remaining width.
        for (int i=0; i<columnCount; i++) {
        	String columnName = jTable1.getColumnName(i);
        	TableColumn column = jTable1.getColumn(columnName);
        	if (i==0) {
        		column.setWidth(50);
        		column.setMaxWidth(50);
        		column.setMinWidth(50);
        	}
        	if (i==1 || i==2) {
        		column.setWidth(120);
        		column.setMaxWidth(120);
        		column.setMinWidth(120);
        	}
        }

	currentBudget.setEditable(false);
	// Enter in the original-budget field commits the edit. Leaving the field calls changeValue,
	// which does nothing, so leaving without Enter never reaches changed().
	textFieldOriginalBudget.addActionListener(new ActionListener(){
				                            public void actionPerformed(ActionEvent e){
                                            oriBudgetChanged(e);
				                            }
	});
	textFieldOriginalBudget.addFocusListener(new java.awt.event.FocusListener() {
      						    public void focusGained(FocusEvent e) {
      						    }
      						    public void focusLost(FocusEvent e) {
					                changeValue(e);
					            }
                });
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
        titledBorder1 = new TitledBorder(border1,"Budget Summary");
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
        titledBorder2 = new TitledBorder(border2,"Budget Change Log");
        border3 = BorderFactory.createEmptyBorder();
        this.setLayout(borderLayout1);
        jPanel1.setBorder(titledBorder1);
        jPanel1.setLayout(verticalFlowLayout1);
        jPanel3.setLayout(borderLayout2);
        jPanel2.setLayout(borderLayout3);
 	    originalBudget.setMaximumSize(new Dimension(350, 26));
	    originalBudget.setMinimumSize(new Dimension(350, 26));
        originalBudget.setPreferredSize(new Dimension(350, 26));
        originalBudget.setDisplay("Original Budget");
        originalBudget.setDisplaySize(new Dimension(100, 26));
  	    currentBudget.setMaximumSize(new Dimension(350, 26));
  	    currentBudget.setMinimumSize(new Dimension(350, 26));
  	    currentBudget.setPreferredSize(new Dimension(350, 26));
        currentBudget.setDisplay("Current Budget");
        currentBudget.setDisplaySize(new Dimension(100, 26));
        jPanel4.setBorder(titledBorder2);
  	    jPanel4.setMaximumSize(new Dimension(462, 117));
  	    jPanel4.setMinimumSize(new Dimension(462, 117));
        jPanel4.setPreferredSize(new Dimension(462, 117));
        jPanel4.setLayout(borderLayout4);
        DelButton.setText("");
        DelButton.setPreferredSize(new Dimension(30, 25));
        DelButton.setIcon(DelImg);
        DelButton.addActionListener(new ActionListener(){
				  public void actionPerformed(ActionEvent e){
                   DelButton_actionPerformed(e);
                  }});
        AddButton.addActionListener(new ActionListener(){
				  public void actionPerformed(ActionEvent e){
                        AddButton_actionPerformed(e);            
       		          }});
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
        
        // Dates in column 1 are edited through the date select box.
        TableColumn dateColumn = jTable1.getColumnModel().getColumn(1);
        dateColumn.setCellEditor(dateEditor);
        
        // Filled from WBSTab's static table of account persons; when that table is null the box
        // stays empty.
        accountPersons=WBSTab.accountPersons;
        if (accountPersons != null) {
	            Iterator iter = accountPersons.values().iterator();
	            while (iter.hasNext()) {
		                AccountPerson person = (AccountPerson) iter.next();
		                this.responsible.addItem(person);
	            }
        }
        this.setPreferredSize(new Dimension(722, 400));
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanel3, null);
        jPanel3.add(originalBudget, BorderLayout.WEST);
	    jPanel3.add(currentBudget, BorderLayout.EAST);
        jPanel1.add(jPanel2, null);
        this.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(AddButton, null);
        jPanel5.add(DelButton, null);
    }

    //事件响应函数
    public void open() {
    	// Assumes ActivityTab and its tree table exist and a row is selected; a null selection
    	// throws NullPointerException at getNodeType.
    	treeTable =  ActivityTab.instance.TreeTable.TreeTable;
    	dataObject = (WBSTreeRow)treeTable.getSelectData();
        String activitytype= dataObject.getNodeType();
        if (activitytype.equals("activity")){
        	activityID = dataObject.getActivityInnerId();
        	activity = ActivityBudgetData.getActivityDataByActivityID(activityID);
            // An activity with no budget data clears and disables the panel.
            if (activity != null) {
                openActivityBudgetTab();
            } else {
                panelDisable();
            }
        }
        // WBS nodes have no budget log, so the panel is disabled; other node types leave it as it
        // was.
        if (activitytype.equals("wbs")){
           panelDisable();
        }
    }
    
    /**
     * Clears both fields, detaches the activity from the model, and hides the buttons so no log
     * row can be added or removed.
     */
    public void panelDisable(){
       this.currentBudget.setValue("");
       this.originalBudget.setValue("");
       model.setActivity(null);
       jTable1.setModel(model);
       this.originalBudget.setEnabled(false);
       AddButton.setVisible(false);
       DelButton.setVisible(false);
       jTable1.setEnabled(false);
       jTable1.updateUI();
    }

    /**
     * Requires activity to be non-null, as open() checks. The model is set on the table again so
     * that the table shows the new activity's log.
     */
    public void openActivityBudgetTab() {
        this.originalBudget.setEnabled(true);
        AddButton.setVisible(true);
        DelButton.setVisible(true);
        jTable1.setEnabled(true);
	    model.setActivity(activity);
        jTable1.setModel(model);
        String unAllocatedBudget = "";
        originalBudget.setValue("");
        currentBudget.setValue("");
        // The fields are filled only when both current and distributed budget are present. Parse
        // errors from the formatter are ignored, which leaves the field empty.
        if (activity.getCurrent_budget() != null && activity.getDistribute_budget() != null) {
                // A current or distributed budget that is not numeric makes Float.parseFloat throw
                // NumberFormatException, which is not caught in this method.
                float f1 = Float.parseFloat("0");
    	        float f2 = Float.parseFloat("0");
    	        float f3 = Float.parseFloat("0");	
    	        f1 = Float.parseFloat(activity.getCurrent_budget());
    	        f2 = Float.parseFloat(activity.getDistribute_budget());	        
	            f3 = f1 - f2;
                try {
                    // Passing the value through nf normalises the text, so an original budget of
                    // 1500.4 is shown as 1,500.
                    originalBudget.setValue(nf.format(nf.parse(activity.getOriginal_budget()+""))); //控件更新数据
                    currentBudget.setValue(nf.format(nf.parse(activity.getCurrent_budget()+"")));
                } catch (ParseException ex) {
                }
			    }                
    }

    /**
     * Commits the change log first, then the activities queued in ActivityBudgetData's update
     * vector. Any exception is only printed, so the caller is not told that a save failed.
     */
    public void save() { //把变化列表更新到数据库
        try {        
            ActivityBudgetLog.commit();
            ActivityBudgetData.updateToDb();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void load() {

    }

    public void submit() {

    }

    void AddButton_actionPerformed(ActionEvent e) {
        model.addEmpty();
    }

    /**
     * getSelectedRow returns -1 when no row is selected, and then nothing is deleted.
     */
    void DelButton_actionPerformed(ActionEvent e) {
        int rowid = jTable1.getSelectedRow();
        if (rowid >= 0) {
            model.deleteRow(rowid);

        }

    }

    //测试函数
    public static void main(String[] args) {
        TreeMap map1 = new TreeMap();
        map1.put("originalBudget", "set1");
        map1.put("currentBudget", "set2");
        System.out.println("originalBudget="+map1.get("originalBudget"));


    }

    //响应事件完成返回更新
    public void oriBudgetChanged(ActionEvent evt) {
	        // Queues the activity for save() at most once, using contains to skip duplicates. The
	        // activity is marked and queued before changed() checks the input, so rejected input
	        // still leaves it queued.
	        activity.setIsChanged(true);
	        if (!ActivityBudgetData.updateActivityVector.contains(activity)) {
	            ActivityBudgetData.updateActivityVector.add(activity);
	        }
            changed();
    }

    public void changeValue(FocusEvent e) {
	
    }

    //根据事件改变对象数据
    public void changed() {
    	// Ignores an empty field. Otherwise the current budget moves by the change in original
    	// budget: current 1000, old original 800 and new 900 gives 1000 - 800 + 900 = 1100.
    	String newOrigBug=this.originalBudget.getValue();
    	String oldOriBug=activity.getOriginal_budget();
        if ((newOrigBug!=null) && (!newOrigBug.toString().equals(""))) {
            boolean inputValid = false;
            try {
            	// This parse only checks the input; if it fails, inputValid stays false and the
            	// user sees the error dialog.
            	double tryparse=Double.parseDouble(newOrigBug+"");
            	inputValid = true;
                float f1 = Float.parseFloat("0");
    	        float f2 = Float.parseFloat("0");
    	        float f3 = Float.parseFloat("0");	
    	        float f4 = Float.parseFloat("0");	
                float f5 = Float.parseFloat("0");  
    	        f1 = Float.parseFloat(newOrigBug);
    	        f2 = Float.parseFloat(oldOriBug);
    	        f3 = Float.parseFloat(activity.getCurrent_budget());
    	        f3 = f3-f2+f1;
    	        // A null distributed budget becomes the text "null", which fails to parse, so the
    	        // activity keeps its old values and the error is only printed.
    	        f4 = f3-Float.parseFloat(activity.getDistribute_budget()+"");//当前预算-已分配预算=未分配预算
    	        f5 = f3-Float.parseFloat(activity.getDistribute_budget()+"");
    	        // The new values are stored only after every parse has succeeded.
    	        activity.setOriginal_budget(newOrigBug.toString());
                activity.setCurrent_budget(f3+"");//当前预算
	            currentBudget.setValue(nf.format(nf.parse(activity.getCurrent_budget()+"")));              
            }catch (Exception ex) {
                if (!inputValid) {
                    JOptionPane.showMessageDialog(this, "Must input a number!", "ESSP", JOptionPane.ERROR_MESSAGE);
                } else {
                    ex.printStackTrace();
                }
            }
    	    // The field is redrawn from the stored original budget, so rejected input is replaced
    	    // by the previous value.
    	    try {
                originalBudget.setValue(nf.format(nf.parse(activity.getOriginal_budget()+"")));
            } catch (ParseException ex1) {    
            }
            this.updateUI();
        }
    }

	/**
	 * Cached Class for java.lang.Object, loaded on first use in jbInit.
	 */
	static Class  objectClass ;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as an unchecked error, so callers need no try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	

}
