/*
 * Lets the user mark subjects of the budget's subject tree as hidden or shown, through a
 * right-click popup menu or two buttons beside the tab. setBudget copies the budget's hidden-id
 * set and shows the tree from the static root subject. The show and hide actions only add or
 * remove the selected subjects' ids in that copy, and the renderer shows a hide icon for ids in
 * it. The budget's own set is not changed here; callers read the result through getHideIdSet.
 */
package com.ixnetra.essp.ebs.budgetcost;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.AccountBudgetForP;
import com.ixnetra.essp.ebs.FinacSubject;
import com.ixnetra.essp.ebs.budget.PanelExpenseDisplaySelect;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class PanelExpenseDisplayForP extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();

	JScrollPane jScrollPane1 = new JScrollPane();

	JTree jTree1 = new JTree();
	JPopupMenu jPopupMenu1 = new JPopupMenu();
	JMenuItem jMenuItemShow = new JMenuItem();
	JMenuItem jMenuItemHide = new JMenuItem();
	AccountBudgetForP budget;
	/**
	 * A copy of the budget's set, so edits stay separate until a caller uses getHideIdSet. It is
	 * null until setBudget runs.
	 */
	HashSet hideIdSet;
	SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
	JPanel jPanelFunc = new JPanel();
	JButton jButtonShow = new JButton();
	JButton jButtonHide = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();

	public PanelExpenseDisplayForP()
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

	public PanelExpenseDisplayForP(AccountBudgetForP budget)
	{
		this();
		setBudget(budget);
	}

	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jMenuItemShow.setText("Show");
		jMenuItemShow.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jMenuItemShow_actionPerformed(e);
			}
		});
		jMenuItemHide.setText("Hide");
		jMenuItemHide.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jMenuItemHide_actionPerformed(e);
			}
		});
		jTree1.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				jTree1_mouseClicked(e);
			}
		});
		jTree1.setShowsRootHandles(true);
		jButtonShow.setMargin(new Insets(0, 10, 0, 10));
		jButtonShow.setText("Show");
		jButtonShow.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonShow_actionPerformed(e);
			}
		});
		jButtonHide.setMargin(new Insets(0, 10, 0, 10));
		jButtonHide.setText("Hide");
		jButtonHide.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonHide_actionPerformed(e);
			}
		});
		jPanelFunc.setLayout(flowLayout1);
		flowLayout1.setHgap(5);
		flowLayout1.setVgap(1);
		this.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.setSideComp(jPanelFunc);
		jPanelFunc.add(jButtonShow, null);
		jPanelFunc.add(jButtonHide, null);
		jTabbedPane1.add(jScrollPane1, "Subjects");
		jScrollPane1.getViewport().add(jTree1, null);
		jPopupMenu1.add(jMenuItemShow);
		jPopupMenu1.add(jMenuItemHide);
	}

	public AccountBudgetForP getBudget()
	{
		return budget;
	}

	public void setBudget(AccountBudgetForP budget)
	{
		this.budget = budget;
		// HashSet.clone makes a new set holding the same ids, so adding or removing ids here
		// leaves the budget's set unchanged.
		hideIdSet = (HashSet) budget.getHideSubject().clone();
		// The tree uses the static root subject, not a root taken from the budget passed in.
		FinacSubject root = AccountBudgetForP.getRootSubject();
		DefaultTreeModel model = new DefaultTreeModel(root);
		jTree1.setModel(model);
		jTree1.setCellRenderer(new ExpenseTreeCellRender());
	}

	void jMenuItemHide_actionPerformed(ActionEvent e)
	{
		// Only the selected nodes are marked; their descendants keep their own state.
		TreePath[] paths = jTree1.getSelectionPaths();
		if (paths == null)return;
		for (int i = 0; i < paths.length; i++)
		{
			FinacSubject subject = (FinacSubject) paths[i].getLastPathComponent();
			hideIdSet.add(subject.getId());
		}
		// Makes the tree render again so the icons match the updated set.
		jTree1.updateUI();
	}

	void jMenuItemShow_actionPerformed(ActionEvent e)
	{
		TreePath[] paths = jTree1.getSelectionPaths();
		if (paths == null)return;
		for (int i = 0; i < paths.length; i++)
		{
			FinacSubject subject = (FinacSubject) paths[i].getLastPathComponent();
			hideIdSet.remove(subject.getId());
		}
		jTree1.updateUI();
	}

	void jTree1_mouseClicked(MouseEvent e)
	{
		// isMetaDown is true for the right mouse button, so the menu opens at the click point only
		// on a right-click.
		if (e.isMetaDown())
		{
			jPopupMenu1.show(jTree1, e.getX(), e.getY());
		}
	}

	public HashSet getHideIdSet()
	{
		return hideIdSet;
	}

	/**
	 * The buttons reuse the menu handlers, which never read the event.
	 */
	void jButtonShow_actionPerformed(ActionEvent e)
	{
		jMenuItemShow_actionPerformed(e);
	}

	void jButtonHide_actionPerformed(ActionEvent e)
	{
		jMenuItemHide_actionPerformed(e);
	}

	private class ExpenseTreeCellRender extends DefaultTreeCellRenderer
	{

		/**
		 * Loaded relative to the PanelExpenseDisplaySelect class, so hide.gif must sit in that
		 * class's package.
		 */
		public Icon hideIcon = new ImageIcon(PanelExpenseDisplaySelect.class
				.getResource("hide.gif"));

		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean sel, boolean expanded, boolean leaf, int row,
				boolean hasFocus)
		{
			Component c = super.getTreeCellRendererComponent(tree, value,
					sel, expanded, leaf, row, hasFocus);
			if (value instanceof FinacSubject)
			{
				FinacSubject subject = (FinacSubject) value;
				// Hidden subjects get the hide icon; all others keep the default leaf or folder
				// icon.
				if (hideIdSet.contains(subject.getId()))
				{
					setIcon(hideIcon);
				}
			}
			return c;
		}

	}
}
