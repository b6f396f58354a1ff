/*
 * Lets the user mark financial subjects as hidden or shown in a tree of all subjects. setBudget
 * copies the budget's hidden-subject ids into hideIdSet, loads the tree from the shared root
 * subject and installs a renderer that gives hidden ids their own icon. The Show and Hide buttons
 * and the matching popup items act on the tree's selected nodes and edit only the copy. A caller
 * reads the result back through getHideIdSet.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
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
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class PanelExpenseDisplaySelect extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTree jTree1 = new JTree();
	JPopupMenu jPopupMenu1 = new JPopupMenu();
	JMenuItem jMenuItemShow = new JMenuItem();
	JMenuItem jMenuItemHide = new JMenuItem();
	AccountBudget budget;
	/**
	 * Ids of hidden subjects; null until setBudget runs.
	 */
	HashSet hideIdSet;
	SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
	JPanel jPanelFunc = new JPanel();
	JButton jButtonShow = new JButton();
	JButton jButtonHide = new JButton();
	FlowLayout flowLayout1 = new FlowLayout();

	public PanelExpenseDisplaySelect() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public PanelExpenseDisplaySelect(AccountBudget budget) {
		this();
		this.setBudget(budget);
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jMenuItemShow.setText("Show");
		jMenuItemShow.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItemShow_actionPerformed(e);
			}
		});
		jMenuItemHide.setText("Hide");
		jMenuItemHide.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItemHide_actionPerformed(e);
			}
		});
		jTree1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				jTree1_mouseClicked(e);
			}
		});
		jTree1.setShowsRootHandles(true);
		jButtonShow.setMargin(new Insets(0, 10, 0, 10));
		jButtonShow.setText("Show");
		jButtonShow.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonShow_actionPerformed(e);
			}
		});
		jButtonHide.setMargin(new Insets(0, 10, 0, 10));
		jButtonHide.setText("Hide");
		jButtonHide.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonHide_actionPerformed(e);
			}
		});
		jPanelFunc.setLayout(flowLayout1);
		flowLayout1.setHgap(5);
		flowLayout1.setVgap(1);
		this.add(jTabbedPane1, BorderLayout.CENTER);
		// The Show and Hide buttons sit beside the tabs as the tabbed pane's side component, next
		// to the single Subjects tab.
		jTabbedPane1.setSideComp(jPanelFunc);
		jPanelFunc.add(jButtonShow, null);
		jPanelFunc.add(jButtonHide, null);
		jTabbedPane1.add(jScrollPane1, "Subjects");
		jScrollPane1.getViewport().add(jTree1, null);
		jPopupMenu1.add(jMenuItemShow);
		jPopupMenu1.add(jMenuItemHide);
	}

	public AccountBudget getBudget() {
		return budget;
	}

	public void setBudget(AccountBudget budget) {
		this.budget = budget;
		// HashSet.clone gives a shallow copy, so adding or removing ids here leaves the budget's
		// own set unchanged while the id objects themselves are shared.
		hideIdSet = (HashSet) budget.getHideSubject().clone();
		FinacSubject root = AccountBudget.getRootSubject();
		TreeModel treeModel = new DefaultTreeModel(root);
		jTree1.setModel(treeModel);
		// Installed after hideIdSet is assigned, so the renderer never sees a null set.
		jTree1.setCellRenderer(this.new ExpenseTreeCellRender());
	}

	/** Marks hidden subjects with a dedicated icon. */
	private class ExpenseTreeCellRender extends DefaultTreeCellRenderer {
		public Icon hideIcon;

		private ExpenseTreeCellRender() {
			super();
			hideIcon = new ImageIcon(PanelExpenseDisplaySelect.class.getResource("hide.gif"));
		}

		public Component getTreeCellRendererComponent(
			JTree tree,
			Object value,
			boolean sel,
			boolean expanded,
			boolean leaf,
			int row,
			boolean hasFocus) {
			Component comp =
				super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
			if(value instanceof FinacSubject) {
				FinacSubject subject = (FinacSubject) value;
				// Visible subjects keep the default rendering; for hidden ones only the icon
				// changes, so text and selection look the same.
				if(hideIdSet.contains(subject.getId())) {
					this.setIcon(hideIcon);
				}
			}
			return comp;
		}
	}

	void jMenuItemHide_actionPerformed(ActionEvent e) {
		TreePath[] treePaths = jTree1.getSelectionPaths();
		// With no selection the array is null and nothing changes.
		if(treePaths == null) {
			return;
		}
		for(int i = 0; i < treePaths.length; i++) {
			// Each selected node is cast to FinacSubject; a node of any other type would throw
			// ClassCastException. Adding an id that is already hidden is a no-op because the ids
			// are held in a set.
			FinacSubject aSubject = (FinacSubject) treePaths[i].getLastPathComponent();
			hideIdSet.add(aSubject.getId());
		}
		// updateUI re-renders every row so the changed icons appear; the tree model itself is not
		// touched.
		jTree1.updateUI();
	}

	void jMenuItemShow_actionPerformed(ActionEvent e) {
		TreePath[] treePaths = jTree1.getSelectionPaths();
		if(treePaths == null) {
			return;
		}
		for(int i = 0; i < treePaths.length; i++) {
			FinacSubject aSubject = (FinacSubject) treePaths[i].getLastPathComponent();
			// Removing an id that is not hidden is a no-op.
			hideIdSet.remove(aSubject.getId());
		}
		jTree1.updateUI();
	}

	void jTree1_mouseClicked(MouseEvent e) {
		// isMetaDown is true for the right mouse button, so a right click opens the popup at the
		// click point.
		if(e.isMetaDown()) {
			jPopupMenu1.show(jTree1, e.getX(), e.getY());
		}
	}

	public HashSet getHideIdSet() {
		return hideIdSet;
	}

	void jButtonShow_actionPerformed(ActionEvent e) {
		// The button reuses the popup item's handler so both act on the same selection.
		this.jMenuItemShow_actionPerformed(e);
	}

	void jButtonHide_actionPerformed(ActionEvent e) {
		this.jMenuItemHide_actionPerformed(e);
	}
}
