/*
 * Shows a scrollable JTree whose root is a FinacSubject looked up by name; IncomeSubjectPanel
 * shows it inside a confirm dialog to pick an income subject. The no-argument constructor only
 * lays out the scroll pane and tree, and setRoot then installs a DefaultTreeModel on the root
 * subject and a custom cell renderer. A panel built without a root therefore keeps JTree's own
 * default model until setRoot runs.
 */
package com.ixnetra.essp.ebs.budget;

import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class IncomeSelectSubjectPanel extends JPanel
{
	FinacSubject rootSubject;
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTree jTree1 = new JTree();

	public IncomeSelectSubjectPanel()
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

	public IncomeSelectSubjectPanel(String root)
	{
		this();
		setRoot(root);
	}

	public void setRoot(String root)
	{
		// The lookup runs only while rootSubject is still null, so a later call with another name
		// keeps the first subject: setRoot("income") then setRoot("other") still shows the income
		// tree, and only the model and renderer are rebuilt.
		if(rootSubject == null)
			rootSubject= FinacSubject.getSubjectByName(root);

		TreeModel treeModel=new DefaultTreeModel(rootSubject);
		jTree1.setModel(treeModel);
		jTree1.setCellRenderer(
			new ExpenseTreeCellRender());
	}

	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		this.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTree1, null);
	}

	/**
	 * Delegates every cell to DefaultTreeCellRenderer, so each node is drawn from its toString
	 * text. A new instance is made on each setRoot call, and each one loads the hide.gif resource
	 * found next to PanelExpenseDisplaySelect.
	 */
	private class ExpenseTreeCellRender extends DefaultTreeCellRenderer
	{
		public Icon hideIcon;
		private ExpenseTreeCellRender()
		{
			hideIcon = new ImageIcon(PanelExpenseDisplaySelect.class.getResource("hide.gif"));

		}

		public Component getTreeCellRendererComponent(
		   JTree tree,
		   Object value,
		   boolean sel,
		   boolean expanded,
		   boolean leaf,
		   int row,
		   boolean hasFocus)
		{
		   Component comp =
		      super.getTreeCellRendererComponent(
		         tree, value, sel, expanded, leaf, row, hasFocus);
		   if(value instanceof FinacSubject)
		   {
			   FinacSubject subject = (FinacSubject)value;
		   }

		   return comp;
		}
	}
}
