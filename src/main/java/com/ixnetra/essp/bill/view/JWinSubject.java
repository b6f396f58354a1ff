/*
 * Shows a borderless window containing the financial subject tree, so a user can pick one subject.
 * jbInit loads the root subject from AccountBudget into a DefaultTreeModel. getSelectSubject and
 * setSelectSubject read and write the tree selection as FinacSubject nodes, so every node in the
 * tree is expected to be a FinacSubject.
 */
package com.ixnetra.essp.bill.view;

import com.ixnetra.essp.ebs.AccountBudget;
import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JWindow;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class JWinSubject extends JWindow
{
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTree jTreeSubject = new JTree();

	protected JWinSubject()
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

	public JWinSubject(JComponent ownerComp)
	{
		// Resolving the owner needs a static method, because the superclass constructor must be
		// called before any instance state exists.
		super(getCompWinOwner(ownerComp));

		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public FinacSubject getSelectSubject()
	{
		TreePath selPath = jTreeSubject.getSelectionPath();
		if( selPath == null )
			return null;
		// The cast holds because the model is built from AccountBudget.getRootSubject, whose nodes
		// are FinacSubject instances.
		return  (FinacSubject)selPath.getLastPathComponent();
	}

    public void setSelectSubject(FinacSubject selNode)
    {
        if( selNode != null  )
        { 
            Vector v = new Vector();
            // Walks from the node up to the root and inserts each ancestor at the front. For C
            // under B under A, the vector ends as [A, B, C], which is the root-first order
            // TreePath needs. A null argument leaves the current selection unchanged.
            for (FinacSubject perNode =selNode;perNode!= null;perNode = (FinacSubject)perNode.getParent() )
            {
                v.add(0,perNode);
            }
            TreePath path = new TreePath(v.toArray());
            jTreeSubject.setSelectionPath(path);
        }
    }
    
	//Main method
	public static void main(String[] args)
	{
		JWinSubject JWinSubject1 = new JWinSubject();
		JWinSubject1.setSize(640, 480);
		JWinSubject1.show();
	}

	//Component initialization
	private void jbInit() throws Exception
	{

		this.getContentPane().setLayout(borderLayout1);
		
		this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTreeSubject, null);

		FinacSubject node = 
				AccountBudget.getRootSubject();
		DefaultTreeModel treeModel = new DefaultTreeModel(
				node);
		jTreeSubject.setModel(treeModel);

	}

	/**
	 * Climbs from the component's parent to the first Window and returns null if none is found.
	 * The result becomes the JWindow owner.
	 */
	static Window getCompWinOwner(Component aComp)
	{
		Container parent = aComp.getParent();
		while (!(parent instanceof Window))
		{
			if (parent == null)
				break;
			parent = parent.getParent();
		}
		return (Window) parent;
	}

	/**
	 * Works like getCompWinOwner but stops only at a Frame, passing over any other kind of window.
	 */
	static Frame getCompFrameOwner(Component aComp)
	{
		Container parent = aComp.getParent();
		while (!(parent instanceof Frame))
		{
			if (parent == null)
				break;
			parent = parent.getParent();
		}
		return (Frame) parent;
	}

}
