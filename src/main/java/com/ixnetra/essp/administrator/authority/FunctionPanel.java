/*
 * Shows a function tree as a two-column tree table, with the function names on the left and each
 * function's authority flag on the right. A load fetches every function model for a person code
 * through FunctionServer.loadFromSerDb. It marks the functions named in that person's HumanData
 * authority table and builds a fresh static allHuFuhash of granted function ids. The person's
 * HumanData is found in AuthorityPanel.allhash, under the kind code of the authority panel's
 * selected row. A click in the authority column toggles the clicked row and its selected children,
 * then writes allHuFuhash back onto that HumanData through updateFuHush.
 */
package com.ixnetra.essp.administrator.authority;

import client.framework.common.Global;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.component.treetable.JTreeTable;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class FunctionPanel extends JPanel
{

	/**
	 * Static, so it is shared by every panel: function id to FunctionData for the granted
	 * functions. Each load replaces it with a new table instead of clearing it, so a table already
	 * handed to a HumanData keeps its entries.
	 */
	static Hashtable allHuFuhash = new Hashtable();

	AuthorityPanel authorityPanel = null;

    HashSet delModelSet = new HashSet();
    HashSet newModelSet = new HashSet();
    /**
     * Cleared and refilled with every loaded model on each load.
     */
    HashSet currModelSet = new HashSet();

	static Object clipObj;
	BorderLayout borderLayout1 = new BorderLayout();
	JTreeTable jTreeTable1 = new JTreeTable();
	JTable jTableGroup = jTreeTable1.getTable();
	JPopupMenu jPopupMenuTree = new JPopupMenu();
	/**
	 * Empty until a person is loaded; authority clicks change nothing while it is empty.
	 */
	String humancode = "";
	String KindCode = "";
    String LinkUrl = "";
	int positionx = 0;
	int positiony = 0;
	int length = 0;
	int high = 0;
	/**
	 * When set, this model alone becomes the visible top-level node instead of the root matching
	 * KindCode.
	 */
	FunctionServer showRoot = null;
	/**
	 * Passed to tranSubjectToTreeTableNode for each top-level node.
	 */
	boolean canModify = true;
	JScrollPane jScrollPane1 = new JScrollPane();
	public FunctionPanel()
	{
	}

	public FunctionPanel(FunctionServer root, boolean canAdd)
	{
		showRoot = root;
		canModify = canAdd;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The kind code selects which root model is shown; an empty or null code is later turned into
	 * M000000000.
	 */
	public FunctionPanel(String kindcode)
	{
		try
		{
			KindCode = kindcode;
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Ends with a load for the empty person code, so the tree appears before any person is chosen.
	 */
	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jTreeTable1.getTree().setRootVisible(false);
		jTreeTable1.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				jTreeTable1_mouseClicked(e);
			}
		});

		jTableGroup.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		jScrollPane1.getViewport().add(jTreeTable1, null);
		this.add(jScrollPane1, BorderLayout.CENTER);
		jMenuItemLoad_actionPerformed(null,"");
	}

	/**
	 * Loads the function tree for the given person and marks the functions
	 * the person is authorized for.
	 */
	void jMenuItemLoad_actionPerformed(ActionEvent e, String humancode)
	{
		try
		{
			// A new table instead of clear(): HumanPanel reads FunctionPanel.allHuFuhash after
			// updateFData, so it gets this fresh table.
			allHuFuhash = new Hashtable();
			setHumancode(humancode);
			currModelSet.clear();
			// Map values are the models; only the values are used from here on.
			HashMap allnodes =FunctionServer.loadFromSerDb(Global.appRoot,humancode);
			currModelSet.addAll(allnodes.values());
			java.util.Collection tmpCol = allnodes.values();
			FunctionServer[] allmodels = new FunctionServer[allnodes.size()];
			tmpCol.toArray(allmodels);
			Hashtable auth = new Hashtable();
			try
			{
				// Without an authority panel, or if the lookup fails, auth stays empty and only
				// flags already set on the models count.
				if(getAuthorityPanel()!=null)
				{
					String kindcode = getAuthorityPanel().jTreeTable1.getSelectData().
						getValue(1).toString();
					HumanData data = (HumanData) ((AuthorityData) (AuthorityPanel.
						allhash.get(kindcode))).getHuman().get(humancode);
					if (data != null)
						auth = data.getAuthority();
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
			// The hidden super root wraps the first model; an empty map makes this index fail, and
			// the outer catch shows the error dialog.
			FunctionTreeTableRow frow = new FunctionTreeTableRow(allmodels[0]);
			DefaultMutableTreeNode superRoot = new DefaultMutableTreeNode(frow);
			for (int i = 0; i < allmodels.length; i++)
			{
				currModelSet.add(allmodels[i]);
				// Without showRoot, only root models with the kind code (M000000000 when none is
				// given) become top-level nodes. With showRoot set, only that model does.
				if (KindCode == null || KindCode.equals("")) KindCode = "M000000000";
				if(showRoot==null&&allmodels[i].isRoot()&&allmodels[i].
					getId().equals(KindCode))
				    superRoot.add(FunctionTreeTableRow.tranSubjectToTreeTableNode(allmodels[i],canModify));
                else if (allmodels[i].equals(showRoot))
                    superRoot.add(FunctionTreeTableRow.tranSubjectToTreeTableNode(allmodels[i],canModify));

				// This only ever sets the flag; a model missing from auth keeps the flag it
				// arrived with.
				if (auth != null)
					if (auth.get(allmodels[i].getId()) != null)
						allmodels[i].setAuthorty(true);

				if (allmodels[i].isAuthorty())
				{
					FunctionData fdata = new FunctionData();
					fdata.setFunId(allmodels[i].getId());
					fdata.setHumancode(allmodels[i].getHumancode());
					// Each granted id is entered once; a later model with the same id does not
					// overwrite it.
					if ( (FunctionData) allHuFuhash.get(allmodels[i].getId()) ==
						null)
						allHuFuhash.put(allmodels[i].getId(), fdata);
				}
			}
			DefaultTreeModel model = new DefaultTreeModel(superRoot);
			jTreeTable1.setTreeModel(model);
			jTreeTable1.getTree().setRootVisible(false);
			jTreeTable1.getTree().setShowsRootHandles(true);
			JTree tree = jTreeTable1.getTree();
			// getRowCount grows as rows expand, so this loop also opens the rows revealed by
			// earlier expansions, down to every level.
			for (int tmpi = 0; tmpi < tree.getRowCount(); tmpi++)
			{
				tree.expandRow(tmpi);
			}
			int twid = 200;
			String columnName = jTreeTable1.getColumnName(0);
			TableColumn column = jTreeTable1.getColumn(columnName);
			column.setPreferredWidth(twid);
			column.setWidth(twid);
			this.jTreeTable1.setRowHeight(20);
			this.jTreeTable1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Can't get REPORT Models: " +
										  ex.getMessage());
		}
	}

    public void updateFData(String humancode)
    {
		jMenuItemLoad_actionPerformed(null,humancode);
    }

	/**
	 * The parameter hides the static field of the same name. It needs an authority panel with a
	 * selected row, and stores the given table as the authority of the person in humancode.
	 */
	public void updateFuHush(Hashtable allHuFuhash)
	{
		String kindcode = this.getAuthorityPanel().jTreeTable1.getSelectData().
			getValue(1).toString();
		HumanData data = (HumanData) ((AuthorityData) (this.getAuthorityPanel().
			allhash.get(kindcode))).getHuman().get(humancode);
		if (data != null)
			data.setAuthority(allHuFuhash);
	}

	/**
	 * Column 1 is the authority column; clicks anywhere else only refresh the table.
	 */
	void jTreeTable1_mouseClicked(MouseEvent e)
	{
		System.out.println("Mouse click");
		AbstractTreeTableRow selectedTreeTableRow = (AbstractTreeTableRow)
			jTreeTable1.getSelectData();
		int iRowNumber = jTreeTable1.getSelectedColumn();
		if (iRowNumber == 1)
		{
			Object[] selectedRows = (Object[])
				jTreeTable1.getSelectChilds();
			// toggles the authority of the clicked row
			selectedTreeTableRow.setValue(1, "");

			// After the toggle, TRUE means granted: the clicked row and all selected child rows
			// are forced to "1" and entered into allHuFuhash. Otherwise they are forced to "0" and
			// removed. For example, toggling an ungranted parent with two selected children adds
			// three ids.
			if (!humancode.equals(""))
			{
				if (selectedTreeTableRow.getValue(1).equals(Boolean.TRUE))
				{
					FunctionData fdata = new FunctionData();
					String fid = (String) selectedTreeTableRow.getValue(2);
					fdata.setFunId(fid);
					fdata.setHumancode(this.getHumancode());
					allHuFuhash.put(fid, fdata);

					if (selectedRows != null)
					{
						for (int i = 0; i < selectedRows.length; i++)
						{
							AbstractTreeTableRow frow = (AbstractTreeTableRow)
								selectedRows[i];
							frow.setValue(1, "1");
							FunctionData ffdata = new FunctionData();
							String ffid = (String) frow.getValue(2);
							ffdata.setFunId(ffid);
							ffdata.setHumancode(this.getHumancode());
							allHuFuhash.put(ffid, ffdata);
						}
					}
					// Pushes the updated table onto the person's HumanData so the grant outlives
					// the next load.
					this.updateFuHush(allHuFuhash);
				}
				else
				{
					String fid = (String) selectedTreeTableRow.getValue(2);
					allHuFuhash.remove(fid);

					if (selectedRows != null)
					{
						for (int i = 0; i < selectedRows.length; i++)
						{
							AbstractTreeTableRow frow = (AbstractTreeTableRow)
								selectedRows[i];
							frow.setValue(1, "0");
							String ffid = (String) frow.getValue(2);
							allHuFuhash.remove(ffid);
						}
					}
					this.updateFuHush(allHuFuhash);
				}

			}

		}
		jTreeTable1.updateUI();
		this.jTreeTable1.setRowHeight(20);
		this.jTreeTable1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		System.out.println("The iRowNumber is " + iRowNumber);
	}


	public AuthorityPanel getAuthorityPanel()
	{
		return authorityPanel;
	}

	public void setAuthorityPanel(AuthorityPanel authorityPanel)
	{
		this.authorityPanel = authorityPanel;
	}

	public String getHumancode()
	{
		return humancode;
	}

	public void setHumancode(String humancode)
	{
		this.humancode = humancode;
	}
}
