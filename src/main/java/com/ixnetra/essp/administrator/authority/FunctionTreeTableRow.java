/*
 * Adapts one FunctionServer to a tree-table row whose column 0 is the name and column 1 the
 * authority flag. Index 2 exposes the id without being a displayed column. The static converter
 * copies a FunctionServer subtree into DefaultMutableTreeNodes, giving each node one of these
 * rows.
 */
package com.ixnetra.essp.administrator.authority;

import com.ixnetra.component.treetable.AbstractTreeTableRow;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class FunctionTreeTableRow extends AbstractTreeTableRow
{

	FunctionServer data;

	boolean editable = false;

	public FunctionTreeTableRow(FunctionServer data)
	{
		this.data = data;
		super.setColumnCount(2);
		super.setColumnName(0, "Function List");
		super.setColumnName(1, "Authority");

	}

	/**
	 * Class objects are cached lazily on first request and then reused.
	 */
	static Class booleanClass;

	static Class objectClass;

	/**
	 * Index 2 reports Boolean; every other index, including the authority column 1, reports
	 * Object.
	 */
	public Class getColumnClass(int column)
	{
		switch (column)
		{
			case 2:
				return booleanClass == null ?
					(booleanClass = this.
					 classForName("java.lang.Boolean")) : booleanClass;
			default:
				return objectClass == null ?
					(objectClass = classForName("java.lang.Object")) :
					objectClass;

		}
	}

	public static DefaultMutableTreeNode tranSubjectToTreeTableNode(
		FunctionServer model)
	{
		// Child nodes are built through this overload, so each of them gets true here.
		return tranSubjectToTreeTableNode(model,true);
	}

	/**
	 *
	 * @param model FunctionServer
	 * @return DefaultMutableTreeNode
	 */
	public static DefaultMutableTreeNode tranSubjectToTreeTableNode(FunctionServer model,boolean canRemove)
	{
		DefaultMutableTreeNode startNode = null;
		FunctionTreeTableRow frow = new FunctionTreeTableRow(model);
		startNode = new DefaultMutableTreeNode(frow);
		// Only children that are FunctionServer instances are copied; any other TreeNode is
		// skipped together with its subtree.
		int cc = model.getChildCount();
		for (int i = 0; i < cc; i++)
		{
			TreeNode child = model.getChildAt(i);
			if (child instanceof FunctionServer)
			{
				startNode.add(tranSubjectToTreeTableNode( (FunctionServer) child));
			}
		}
		return startNode;
	}


	public boolean isCellEditable(int nodeColumn)
	{
		return editable;
	}

	/**
	 * For column 1, "0" clears the flag, "1" sets it, and "" toggles it; any other string leaves
	 * it unchanged. For example, a flag of true given "" becomes false. Every index, even 2 or an
	 * unknown one, marks the data as changed.
	 */
	public void setValue(int index, Object value)
	{
		switch (index)
		{
			case 0:
				data.setName(value.toString());
				break;
			case 1:
				if (value.toString().equals("0"))
					data.setAuthorty(false);
				else if (value.toString().equals("1"))
					data.setAuthorty(true);
				else if (value.toString().equals(""))
				{
					if (data.isAuthorty())
						data.setAuthorty(false);
					else
						data.setAuthorty(true);
				}
				break;
			case 2:
				break;
			default:
		}

		data.setChanged(true);
	}

	/**
	 * Column 1 returns Boolean.TRUE or FALSE from the flag. Index 2 and any unknown index return
	 * the function id.
	 */
	public Object getValue(int index)
	{
		switch (index)
		{
			case 0:
				return data.getName();
			case 1:
				if (data.isAuthorty())
				{
					data.setAuthorty(true);
					return Boolean.TRUE;
				}
				else
				{
					data.setAuthorty(false);
					return Boolean.FALSE;
				}
			case 2:
				return data.getId();
			default:
		}
		return data.getId();
	}

	public FunctionServer getData()
	{
		return data;
	}


	public boolean isEditable()
	{
		return editable;
	}

	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	/**
	 * A missing class becomes a NoClassDefFoundError that carries the original exception as its
	 * cause.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().
				initCause(ex);
		}
	}

}
