/*
 * Shows and edits the successor links of the activity selected in the activity tree, as a table
 * with add, remove and goto buttons. open() reads the tree selection: for an activity node it
 * loads rows from the database, and for any other node it clears and disables the panel. Rows are
 * added in two ways. addTableRecord sends the shared PmsTool map to a servlet and appends the
 * returned record only when the reply's flag is "true". TreeTableDialog inserts rows into the
 * model directly through the static instances field. Column 9 of each row holds the value the goto
 * button uses to select that activity in the tree.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.InfoDialog;
import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.gantt.ActivityGanttPanel;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class SuccessorsTab extends JPanel implements PmsFunction
{
	/**
	 * Set to the most recently constructed tab in jbInit; TreeTableDialog reaches this tab's model
	 * through it.
	 */
	public static SuccessorsTab instances;
  SucTableModel model=new SucTableModel();
  /**
   * Settings from the "db" configuration; addTableRecord takes the activity servlet URL from it.
   */
  private Config cfg=new Config("db");
  JPanel jPanel1 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable(model);
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();

	JTreeTable treeTable = null;
  WBSTreeRow dataObject=null;
  /**
   * Inner id of the activity whose successors are shown; set by open() and overwritten from the
   * shared map in addTableRecord.
   */
  private String activityid="";

  JButton AddButton = new JButton();
  JButton DeleteButton = new JButton();
  JButton GotoButton = new JButton();

  ImageIcon AddImg=new ImageIcon(getClass().getResource("add.png"));
  ImageIcon DelImg=new ImageIcon(getClass().getResource("del.png"));
  ImageIcon ListImg=new ImageIcon(getClass().getResource("list.png"));
  BorderLayout borderLayout3 = new BorderLayout();

  public SuccessorsTab()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
  	// Registered before any layout work, so the tab is reachable even if a later step throws,
  	// because the constructor only prints the exception.
  	instances = this;
    this.setLayout(borderLayout3);
    jPanel1.setLayout(borderLayout1);
    jPanel1.setPreferredSize(new Dimension(390, 150));
    jPanel2.setLayout(borderLayout2);
    AddButton.setMaximumSize(new Dimension(30, 25));
    AddButton.setMinimumSize(new Dimension(30, 25));
    AddButton.setPreferredSize(new Dimension(30, 25));
    AddButton.setToolTipText("Add");
    AddButton.setIcon(AddImg);
    AddButton.setText("");
    AddButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        AddButton_actionPerformed(e);
      }
    });
    DeleteButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        DeleteButton_actionPerformed(e);
      }
    });
    DeleteButton.setMaximumSize(new Dimension(30, 25));
    DeleteButton.setMinimumSize(new Dimension(30, 25));
    DeleteButton.setOpaque(true);
    DeleteButton.setPreferredSize(new Dimension(30, 25));
    DeleteButton.setToolTipText("Remove");
    DeleteButton.setIcon(DelImg);
    DeleteButton.setSelected(false);
    DeleteButton.setText("");
    GotoButton.setMaximumSize(new Dimension(30, 25));
    GotoButton.setMinimumSize(new Dimension(30, 25));
    GotoButton.setPreferredSize(new Dimension(30, 25));
    GotoButton.setToolTipText("Goto");
    GotoButton.setIcon(ListImg);
    GotoButton.addActionListener(new SuccessorsTab_GotoButton_actionAdapter(this));
    this.setBorder(null);
    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jPanel3, java.awt.BorderLayout.EAST);
    jPanel3.add(AddButton, null);
    jPanel3.add(DeleteButton, null);
    jPanel3.add(GotoButton, null);
    jScrollPane1.getViewport().add(jTable1, null);

    SucTableRender.assignTo(jTable1);
  }

  /**
   * The selection is read from the activity tab's tree table each time, so the panel always
   * follows the row selected there.
   */
  public void open()
  {
		treeTable = ActivityTab.instance.TreeTable.TreeTable;
    dataObject = (WBSTreeRow)treeTable.getSelectData();

    String activitytype=dataObject.getNodeType();
    if(activitytype.equals("activity"))
    {
      activityid=dataObject.getActivityInnerId();
      this.enable(true);
			model.loadValueFromDb();
    }
    else
    {
    	this.enable(false);
      // Zero rows empties the table. fireTableDataChanged is needed because assigning model.value
      // alone does not notify the JTable.
      Object[][] zerovalue=new Object[0][9];
      model.value=zerovalue;
      model.fireTableDataChanged();
    }
  }

  /**
   * Called by SuccessorsTab_GotoButton_actionAdapter: selects the chosen successor in the activity tree.
   */
  void GotoButton_actionPerformed(ActionEvent e)
  {
    int row = jTable1.getSelectedRow();
    // getSelectedRow returns -1 when nothing is selected, and then the button does nothing. Column
    // 9 is filled from record slot 10 in addTableRecord.
    if (row >= 0)
    {
      ActivityTab.instance.TreeTable.selectActivity((String) model.value[row][9]);
    }
  }

  /**
   * The PmsFunction callbacks are left empty; rows change only through the buttons and the insert
   * paths.
   */
  public void save()
  {
  }

  public void load()
  {
  }

  public void submit()
  {
  }

  /**
   * Opens the activity picker. The "succ" flag is written to the shared map before show(), so it
   * is already there while the dialog is displayed.
   */
  void AddButton_actionPerformed(ActionEvent e)
  {
    ActivityTreeDialog dia=new ActivityTreeDialog();
    dia.setSize(new Dimension(600, 450));
    PmsTool.setCenter(this,dia);

    PmsTool.instance.saveToMap("ActivityTab/ActivityTreeDialog/flag","succ");
    dia.show();
  }

  void DeleteButton_actionPerformed(ActionEvent e)
  {
	InfoDialog dia=new InfoDialog();
		dia.setText("Are you sure you want to delete the selected \nActivity Relationship?");		
		PmsTool.setCenter(this,dia);
    	dia.show();
		// Only an OK answer deletes. The row passed is jTable1's selection at that moment, and the
		// table is refreshed afterwards.
		if(dia.IsOkClicked())
		{
			model.delRecordSelected(jTable1.getSelectedRow());
			model.fireTableDataChanged();
		}
  }

  /**
   * Adds succactivityid as a successor of the activity stored under
   * ActivityTab/condition/activityid. It writes request flags into the PmsTool map, sends the
   * whole map to the activity servlet, and replaces the map with the reply. It then reads the
   * reply's flag for the chosen activity. On "true" the returned record is appended to the table.
   * Unless the user answers Yes at the warning, the general panel is then saved and the Gantt
   * chart is repainted. Any exception is printed and ends the method.
   */
  public void addTableRecord(String succactivityid)
	{

		try{

	PmsTool.instance.saveToMap("ActivityTab/condition/flag","addpredactivity");
	
	// Replaces the id set by open() with the one in the shared map, which is the activity the link
	// is made for.
	activityid=PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();

//选择activity
	PmsTool.instance.saveToMap("ActivityTab/condition/predactivity/id",succactivityid);	
		
	PmsTool.instance.saveToMap("ActivityTab/condition/predactivity/flag","succ");
	
	// Round trip to the server: the map goes out with the flags above and the returned map
	// replaces it, so every later read in this method sees the server's answer.
	PmsTool.instance.setActivityMap(
			InterChangeWithDb.ComunicateWithDb(
					PmsTool.instance.getActivityMap(),
					cfg.getValue("PmsActivityServlet.url")));
	
//	判断该activity是否已经存在circle关系
	String isInCircle= PmsTool.instance.getFromMap("ActivityTab/PredecessorsTab/AddActivity/"+succactivityid+"/flag").toString();
	// A link from an activity to itself, or a "false" flag, shows the warning. Yes returns at
	// once. No skips both this branch and the append below, and goes on to the save and repaint
	// steps.
	if(	activityid.equals(succactivityid)||isInCircle.equals("false")){
		int iRtn=JOptionPane.showConfirmDialog(this, "Can't create a link between these activities, \nif do so,there will be a circle", "ESSP", JOptionPane.YES_NO_OPTION);
		
		if(iRtn==JOptionPane.YES_OPTION){
			return;
		}
	}else
		
	if(isInCircle.equals("true")){

	// Records the pair under a key built from both ids; for example, activity A1 and successor A2
	// give ActivityTab/SuccessorsTab/AddActivity/save/A1/A2.
	PmsTool.instance.saveToMap("ActivityTab/SuccessorsTab/AddActivity/save/"+activityid+"/"+succactivityid,succactivityid);
	
	Object[] curRecord=(Object[])PmsTool.instance.getFromMap("ActivityTab/PredecessorsTab/AddActivity/"+succactivityid+"/record");
	
	Vector vec=(Vector)PmsTool.instance.getFromMap("ActivityTab/SuccessorsTab/table/"+activityid+"/record");
	// The cached record list for this activity is extended only if one was stored earlier; a
	// missing list stays absent.
	if(vec!=null)
		vec.addElement(curRecord);

	HashMap wbsMap=(HashMap)PmsTool.instance.getFromMap("ActivityTab/ESSP/common/wbs");
	HashMap employeeMap=(HashMap)PmsTool.instance.getFromMap("ActivityTab/ESSP/common/employee");

	// Grows the table by one row: with 3 rows, newValue has 4 and the new record goes to index 3.
	// Old rows are copied as references, so they keep their own arrays.
	int newLength=model.value.length+1;
	Object[][] newValue=new Object[model.value.length+1][10];

	for(int i=0; i<model.value.length;i++)
		{
					 newValue[i]=model.value[i];
		}

	newValue[newLength-1][0]=curRecord[0];
	newValue[newLength-1][1]=curRecord[1];
	// WBS and employee ids are shown by their names from the shared lookup maps; a null id becomes
	// an empty string.
	newValue[newLength-1][2]=curRecord[2]==null?"":wbsMap.get(curRecord[2].toString());
	newValue[newLength-1][3]=curRecord[3];
	newValue[newLength-1][4]=curRecord[4]==null?"":employeeMap.get(curRecord[4].toString());
	newValue[newLength-1][5]=curRecord[5];
	newValue[newLength-1][6]=curRecord[6];
	newValue[newLength-1][7]=curRecord[7];
	newValue[newLength-1][8]=curRecord[8];
	// Record slot 10 goes to column 9, which the goto button passes to selectActivity; record slot
	// 9 is not shown.
	newValue[newLength-1][9]=curRecord[10];
	model.value=newValue;

	model.fireTableDataChanged();
	}

	// Runs after both the append and the No answer. It saves the general panel, clears the Gantt
	// panel's link buffer and repaints the chart.
	GeneralPanel.instances.save();
	ActivityGanttPanel.clearLinksBuf();
	ActivityTab.instance.ganttPanel1.repaint();
	
	HashMap generalMap=(HashMap)PmsTool.instance.getFromMap("ActivityTab/GeneralPanel/"+succactivityid);
	// Drops the successor's cached general-panel data by storing null under its key.
	if(generalMap!=null){
			PmsTool.instance.saveToMap("ActivityTab/GeneralPanel/"+succactivityid,null);	
	}
		}catch(Exception ex){
			System.out.println("SucTableModel 184||"+ex.getMessage()+ex.getClass());
		}
	}
}
