/*
 * Adapts a BookSubject to a two-column tree-table row and builds a node tree that mirrors a
 * subject and its children. Both declared columns show and edit the subject's name, and each
 * setValue marks the subject changed.
 */
package com.ixnetra.essp.administrator.subject;

import com.ixnetra.component.treetable.AbstractTreeTableRow;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class SubjectTreeTableRow extends AbstractTreeTableRow{
	BookSubject data;
	boolean editable = true;

	public SubjectTreeTableRow(BookSubject data) {
	      this.data = data;
	      super.setColumnCount(2);
	      super.setColumnName(0,"Subject");
	      super.setColumnName(1,"Name");
	}

	static Class objectClass;

	public Class getColumnClass(int iCol) { 
		// Caches Object's class in a static field on the first call; every column reports Object.
		return (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass;
	}
	
	/**
	 * Builds the node tree with every row editable.
	 */
	public static DefaultMutableTreeNode tranSubjectToTreeTableNode(BookSubject rootData) {
	      return tranSubjectToTreeTableNode( rootData, true );
	}
	
	/**
	 * Every node gets the given editable flag. Children that are not BookSubject are skipped.
	 */
	public static DefaultMutableTreeNode tranSubjectToTreeTableNode(BookSubject rootData, boolean editable) {
	      SubjectTreeTableRow aRow = new SubjectTreeTableRow(rootData);
	      aRow.setEditable(editable);
	      DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(aRow);
	      // Recurses once per child, so node order and depth follow the subject tree.
	      int iCount = rootData.getChildCount();
	      for (int i = 0; i < iCount; i++) {
	         TreeNode aSub = rootData.getChildAt(i);
	         if (aSub instanceof BookSubject) {
	            DefaultMutableTreeNode subNode = tranSubjectToTreeTableNode( (BookSubject) aSub, editable);
	            rootNode.add(subNode);
	         }
	      }
	      return rootNode;
	}

	public boolean isCellEditable(int columnIndex) {
	      return editable;
	}

	/**
	 * Column 2 writes the code; any other index changes nothing yet still marks the subject
	 * changed. value must not be null for columns 0 to 2.
	 */
	public void setValue(int column, Object value) {
	      switch (column) {
	         case 0:
	        	 data.setName(value.toString());
	            break;
	         case 1:
	        	 data.setName(value.toString());
	            break;
	         case 2:
	        	 data.setCode(value.toString());
	            break;
	      }
	      data.setChanged(true);
	}

	public Object getValue(int column) {
	      String sRtn;
	      switch (column) {
	         case 0:
	            sRtn = data.getName();
	            break;
	         case 1:
	            sRtn = data.getName();
	            break;
	         case 2:
		        sRtn = data.getCode();
		        break;
	         default:
	            // Unknown columns fall back to the name.
	            sRtn = data.getName();
	      }
	      return sRtn;
	}

	public BookSubject getData() {
	      return data;
	}

	public boolean isEditable() {
	      return editable;
	}

	public void setEditable(boolean editable) {
	      this.editable = editable;
	}

	static Class classForName(String className) {
	      try {
	         return Class.forName( className );
	      }
	      catch (ClassNotFoundException e) {
	         // Rethrown as an Error so getColumnClass needs no checked exception.
	         throw new NoClassDefFoundError( e.getMessage() );
	      }
	}
}
