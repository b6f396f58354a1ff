/*
 * Shows the resources assigned to the activity chosen in the ActivityTab tree table and lets the
 * user add or remove them. open() reads that selection and pulls the activity's rows from the
 * shared PmsTool map. When the map holds none, it first fetches them through the activity servlet,
 * then loads them into ResTableModel. A WBS node gets an empty, disabled grid instead. Add opens
 * AddResDialog, while Delete asks for confirmation with InfoDialog before removing the selected
 * row. save, load and submit do nothing.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.InfoDialog;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class ResourcesTab extends JPanel implements PmsFunction{
	
	

	   
   /**
    * Id of the activity whose resources are shown, taken from the tree selection in open().
    */
   String activityid="";
   String projectid = "";
   JTreeTable treeTable=null;
   /**
    * Source of the PmsActivityServlet.url setting used when open() has to fetch rows.
    */
   private Config cfg = new Config("db");
   /**
    * Static handle to the most recently constructed panel, set in jbInit.
    */
   public static ResourcesTab instances;
   ResTableModel model = new ResTableModel();
   JPanel jPanel1 = new JPanel();
   BorderLayout borderLayout1 = new BorderLayout();
   JScrollPane jScrollPane1 = new JScrollPane();
   /**
    * Built on model, so open() refreshes the view just by replacing model.values and firing a data
    * change.
    */
   JTable jTable1 = new JTable(model);
   JPanel jPanel2 = new JPanel();
   JButton DeleteButton = new JButton();
   JButton AddButton = new JButton();
   FlowLayout flowLayout1 = new FlowLayout();
   ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
   ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
   BorderLayout borderLayout2 = new BorderLayout();

  /**
   * コンストラクタ
   */
  public ResourcesTab() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 画面上のコンポーネントを作成
   * @throws Exception
   */
  private void jbInit() throws Exception {
	instances = this;
    this.setLayout(borderLayout2);
    jPanel1.setLayout(borderLayout1);
    jPanel1.setPreferredSize(new Dimension(390, 150));
    jPanel2.setLayout(flowLayout1);

    // Columns keep their own widths, and the scroll pane scrolls sideways instead of squeezing
    // them into the view.
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    jScrollPane1.setPreferredSize(new Dimension(454, 425));
    DeleteButton.setMaximumSize(new Dimension(30, 25));
    DeleteButton.setMinimumSize(new Dimension(30, 25));
    DeleteButton.setPreferredSize(new Dimension(30, 25));
    DeleteButton.setToolTipText("Remove");
    DeleteButton.setIcon(DelImg);
    DeleteButton.setText("");
    DeleteButton.addActionListener(new ResourcesTab_DeleteButton_actionAdapter(this));
    AddButton.setMaximumSize(new Dimension(30, 25));
    AddButton.setMinimumSize(new Dimension(30, 25));
    AddButton.setPreferredSize(new Dimension(30, 25));
    AddButton.setToolTipText("Add");
    AddButton.setIcon(AddImg);
    AddButton.addActionListener(new ResourcesTab_AddButton_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(AddButton, null);
    jPanel2.add(DeleteButton, null);
    
    ResTableRender.assignTo(jTable1);
    jTable1.setCellSelectionEnabled(true);
    // Column 1 holds the resource name and is edited through a SelectNameEditor rather than a
    // plain text field.
    TableColumn dateColumnName = jTable1.getColumnModel().getColumn(1);
    SelectNameEditor dateSelectName = new SelectNameEditor();
    dateColumnName.setCellEditor(dateSelectName);
    
  }

  /**
   * 画面が開く時に、属性項目にデータロード
   */
  public void open(){

	// Needs ActivityTab.instance to be set and a WBSTreeRow selected in its tree table.
	treeTable = ActivityTab.instance.TreeTable.TreeTable;
	WBSTreeRow dataObject = (WBSTreeRow) treeTable.getSelectData();
	// Only the node types "activity" and "wbs" are handled; any other type leaves the grid and
	// buttons as they were.
	String activitytype = dataObject.getNodeType();
	if(activitytype.equals("activity")){
		panelEnable();
		activityid = dataObject.getActivityInnerId();
		// Stores the id under this key, where SucTableModel.loadValueFromDb and later servlet
		// requests read it.
		PmsTool.instance.saveToMap("ActivityTab/condition/activityid",activityid);
		
		Vector table = (Vector) PmsTool.instance.getFromMap("ActivityTab/ResourcesTab/List/table/" +activityid);
	
		if(table == null){
			// On a cache miss, the flag tells the servlet to load resources. The whole activity
			// map is sent and replaced by the reply, and the lookup is repeated.
			PmsTool.instance.saveToMap("ActivityTab/condition/flag", "loadresource");			
			PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(PmsTool.instance.getActivityMap(),cfg.getValue("PmsActivityServlet.url")));
			table = (Vector) PmsTool.instance.getFromMap("ActivityTab/ResourcesTab/List/table/" +activityid);
		}	
		int tableSize;
		// If the reply still holds no rows for this activity, the grid is built with zero rows.
		if(table == null)
			tableSize = 0;
		else 
			tableSize = table.size();
		
		Object [][] tableArray = new Object[tableSize][13];		
		// Every row except the last is copied into a fresh 13-cell array with column 1 turned from
		// a ResourcesName into its string. With three rows, indexes 0 and 1 pass through here and
		// index 2 is handled below.
		for(int i=0;i<tableSize-1;i++){
			tableArray[i] = (Object[]) table.elementAt(i);
			Object[] bbs = new Object[13];
			ResourcesName curName = (ResourcesName)tableArray[i][1];
			bbs[0] = tableArray[i][0];
			bbs[1] = curName.toString();
			for(int j = 2;j<13;j++){
				bbs[j] = tableArray[i][j];
			}
			tableArray[i] = bbs;
		}
		if(tableSize>0){
			Object[] bbs = new Object[13];	
			
			// The last row is copied cell by cell with column 1 keeping its original object, and
			// that copy is what StatusPanel.instances.OpenByResource receives.
			tableArray[tableSize-1] = (Object[]) table.elementAt(tableSize-1);
			for(int i=0;i<13;i++){
				bbs[i] = tableArray[tableSize-1][i];
			}	
			tableArray[tableSize-1] = bbs;
			// The model is replaced and refreshed here when there is at least one row; an
			// activity with no resources gets an empty grid below.
			model.values = tableArray;
			
			model.fireTableDataChanged();
	 		StatusPanel.instances.OpenByResource(bbs);			
		}else{
			model.values = tableArray;
			model.fireTableDataChanged();
		}
		
		
		
	    
	}
	else if(activitytype.equals("wbs")){
		
		// A WBS node shows no assignments, so the grid is emptied and the buttons and table are
		// disabled.
		Object [][] tableArray = new 	Object[0][13];
		model.values = tableArray;
		model.fireTableDataChanged();
		panelDisable();
	    
	}
	    
  }
  
  public void save(){

  }

  public void load(){

  }

public void submit() {
	
}

/**
 * 
 * the function is to set the Panel to be enable displayed
 */
public void panelEnable(){
	// enable() and disable() are the older AWT forms of setEnabled(true) and setEnabled(false).
	AddButton.enable();
	DeleteButton.enable();
	jTable1.enable();
}
/**
 * 
 * the function is to set the Panel to be disable displayed
 */
public void panelDisable(){
	AddButton.disable();
	DeleteButton.disable();
	jTable1.disable();
}


  void AddButton_actionPerformed(ActionEvent e) {
	  AddResDialog dia = new AddResDialog();
	  dia.setTitle("Select Resource");
	  // The dialog's job-level and resource boxes are filled before it is centred and shown.
	  dia.instances.addDefaultJobLevelBox();
	  dia.instances.addResourceBoxByProject();
	  
	  PmsTool.setCenter(this,dia );
	  dia.show();
  }

  void DeleteButton_actionPerformed(ActionEvent e) {
	  InfoDialog dia = new InfoDialog();
	  dia.setText("Are you sure you want to delete the selected\n resource assignment from activity?");
	  PmsTool.setCenter(this,dia );
	  dia.show();
	  System.out.println(dia.IsOkClicked());
	  // IsOkClicked is read right after show(), which relies on show() returning only once the
	  // user has answered.
	  if(dia.IsOkClicked()){
	  	// Passes the table's selected row index, which JTable reports as -1 when no row is
	  	// selected.
	  	model.removeRowSelected(jTable1.getSelectedRow());
	  	model.fireTableDataChanged();
	  }
  }




}
