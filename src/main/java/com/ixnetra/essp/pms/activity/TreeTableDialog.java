/*
 * Dialog for picking a tree row and recording it as a predecessor or successor of the current
 * activity. The tree it shows is decided once, at construction, from the
 * ActivityTab/TreeTableDialog/flag map entry: "wbs" shows the WBS tab's tree and anything else
 * shows the activity tab's. That entry must therefore be in the map before the dialog is created.
 * On OK, the chosen row's ids go into the shared PmsTool map. A "pred" or "succ" flag then makes
 * the matching tab's model insert the link and adjusts the start date. isOK tells whether the
 * dialog closed through OK.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.treetable.JScrollTreeTable;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.wbs.WBSTab;
import com.ixnetra.essp.pms.wbs.WBSTreeRow;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class TreeTableDialog extends JDialog
{
	public static TreeTableDialog instances;
	JScrollTreeTable treeTable = new JScrollTreeTable();
	JPanel jPanel1 = new JPanel();
	JButton CancleButton = new JButton();
	JButton OKButton = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();

	boolean isOK = false;
	/**
	 * Set by setFlag, but OK overwrites it with the map's flag before testing it.
	 */
	public String flag = "";


	/**
	 * Unlike the owner constructors, this calls jbInit directly; either way an exception is
	 * printed and the dialog stays partly built.
	 */
	public TreeTableDialog()
			throws HeadlessException
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public TreeTableDialog(Frame owner)
			throws HeadlessException
	{
		super(owner);
		init();
	}

	public TreeTableDialog(Frame owner, boolean modal)
			throws HeadlessException
	{
		super(owner, modal);
		init();
	}

	public TreeTableDialog(Frame owner, String title)
			throws HeadlessException
	{
		super(owner, title);
		init();
	}

	public TreeTableDialog(Frame owner, String title, boolean modal)
			throws HeadlessException
	{
		super(owner, title, modal);
		init();
	}

	public TreeTableDialog(Frame owner, String title, boolean modal,
												 GraphicsConfiguration gc)
	{
		super(owner, title, modal, gc);
		init();
	}

	public TreeTableDialog(Dialog owner)
			throws HeadlessException
	{
		super(owner);
		init();
	}

	public TreeTableDialog(Dialog owner, boolean modal)
			throws HeadlessException
	{
		super(owner, modal);
		init();
	}

	public TreeTableDialog(Dialog owner, String title)
			throws HeadlessException
	{
		super(owner, title);
		init();
	}

	public TreeTableDialog(Dialog owner, String title, boolean modal)
			throws HeadlessException
	{
		super(owner, title, modal);
		init();
	}

	public TreeTableDialog(Dialog owner, String title, boolean modal,
												 GraphicsConfiguration gc)
			throws HeadlessException
	{
		super(owner, title, modal, gc);
		init();
	}

	private void init()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws HeadlessException
	{
		TreeTableDialog treetabledialog1 = new TreeTableDialog();
	}

	private void jbInit() throws Exception
	{
		//如果没有设置标志，则弹出动作页面treetable
		if (PmsTool.instance.getFromMap("ActivityTab/TreeTableDialog/flag") ==
				null)
		{
			treeTable.setTreeModel(ActivityTab.instance.TreeTable.TreeTable.
														 getTreeModel());

			//标志为wbs时，弹出wbs页面treetable
		}
		else if (PmsTool.instance.getFromMap("ActivityTab/TreeTableDialog/flag").
						 toString().equals("wbs"))
		{
			treeTable.setTreeModel(WBSTab.instance.TreeTable.TreeTable.getTreeModel());
		}
		else
		{
			treeTable.setTreeModel(ActivityTab.instance.TreeTable.TreeTable.
														 getTreeModel());
		}

		CancleButton.setText("Cancle");
		CancleButton.addActionListener(new
																	 TreeTableDialog_CancleButton_actionAdapter(this));
		OKButton.setText("  OK   ");
		OKButton.addActionListener(new TreeTableDialog_OKButton_actionAdapter(this));
		jPanel1.setLayout(flowLayout1);
		flowLayout1.setAlignment(flowLayout1.RIGHT);
		this.getContentPane().add(treeTable, BorderLayout.CENTER);
		this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(OKButton, null);
		jPanel1.add(CancleButton, null);

		// resize is the older form of setSize, here 320 by 200.
		this.resize(320, 200);
	}

	/**
	 * With nothing selected it returns and the dialog stays open.
	 */
	void OKButton_actionPerformed(ActionEvent e)
	{
		WBSTreeRow dataObject = null;
		dataObject = (WBSTreeRow) treeTable.getSelectData();
		if (dataObject == null)
		{
			return;
		}

		String wbsname = "";
		String activityid = "";
		String activityname = "";
		String wbsid = "";

		if (PmsTool.instance.getFromMap("ActivityTab/TreeTableDialog/flag") == null
				|| PmsTool.instance.getFromMap("ActivityTab/TreeTableDialog/flag").toString().
				equals("wbs"))
		{
			;
		}

		//如果选择的是动作action

		if (dataObject.getNodeType().equals("activity"))
		{
			activityid = dataObject.getActivityInnerId();
			activityname = dataObject.getActivityName();

			// The same id is stored for both tabs, whichever flag is active.
			PmsTool.instance.saveToMap("ActivityTab/PredecessorsTab/activityid",
																 activityid);
			PmsTool.instance.saveToMap("ActivityTab/SuccessorsTab/activityid",
																 activityid);

			//如果选择的是wbs action

		}
		else if (dataObject.getNodeType().equals("wbs"))
		{
			// activityid is still empty here, so the keys become ActivityTab/GenaralPanel//wbsname
			// and ActivityTab/GenaralPanel//wbsid.
			wbsid = dataObject.getData().getWbsID();
			wbsname = dataObject.getData().getWbsName();
			PmsTool.instance.saveToMap("ActivityTab/GenaralPanel/" + activityid + "/wbsname",
																 wbsname);
			PmsTool.instance.saveToMap("ActivityTab/GenaralPanel/" + activityid + "/wbsid", wbsid);
		}

//		添加一条前置或后续活动记录
    String curactivityid = PmsTool.instance.getFromMap("ActivityTab/condition/activityid").toString();
    // Reads the flag again from the map, replacing any value given through setFlag.
    flag = PmsTool.instance.getFromMap("ActivityTab/TreeTableDialog/flag").
			toString();
		
		// Each branch inserts the link, calls AdjustActivityDate.AdjustActivityStartDate with the
		// current and chosen ids, then refreshes the table. Other flag values add nothing.
		if(flag.equals("pred"))
		{
			PredecessorsTab.instances.model.insertRecordByActivityID(curactivityid, activityid);

			AdjustActivityDate.AdjustActivityStartDate(curactivityid,activityid);

			PredecessorsTab.instances.model.fireTableDataChanged();
		}else if (flag.equals("succ"))
		{
			SuccessorsTab.instances.model.insertRecordByActivityID(curactivityid, activityid);

			AdjustActivityDate.AdjustActivityStartDate(curactivityid,activityid);
			
			SuccessorsTab.instances.model.fireTableDataChanged();
		}
    // Reached for both node types and any flag; only the empty-selection case leaves without
    // closing.
    isOK = true;
		dispose();
  }

  /**
   * Closes without writing anything to the shared map.
   */
  void CancleButton_actionPerformed(ActionEvent e)
  {
    isOK = false;
    dispose();
  }
  public void setFlag(String flag){
  	this.flag=flag;
  }
}
