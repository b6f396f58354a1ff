/*
 * Row model for a four-column tree table in which each row wraps either a BookSubject or a Book.
 * The static builders first mirror the subject hierarchy as non-editable rows, then index those
 * nodes by subject id and hang each book under the node whose id matches its subject id.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.administrator.subject.BookSubject;
import com.ixnetra.essp.bookmgr.Book;

import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class BookTreeTableRow extends AbstractTreeTableRow {
	BookSubject subjectData;
	Book bookData;
	/**
	 * Book rows keep the default true; the subject builder sets subject rows to false.
	 */
	boolean editable = true;

	public BookTreeTableRow(BookSubject data) {
		this.subjectData = data;
		setColumns();
	}

	public BookTreeTableRow(Book data) {
		this.bookData = data;
		setColumns();
	}

	private void setColumns() {
		super.setColumnCount(4);
		super.setColumnName(0, "Subject/Book Name");
		super.setColumnName(1, "Code");
		super.setColumnName(2, "Status");
		super.setColumnName(3, "User");
	}

	/**
	 * Each constructor sets exactly one data field, so a subject row shows the subject name, a
	 * book row the book name, and a row with neither shows <Unknown>.
	 */
	public String toString() {
		if(subjectData != null) {
			return subjectData.getName();
		} else if(bookData != null) {
			return bookData.getName();
		} else {
			return "<Unknown>";
		}

	}

	/** Returns the java.lang.Class for the data stored in this column; every column holds Object. */
	public Class getColumnClass(int iCol) {
		return (Object.class);
	}

	public static DefaultMutableTreeNode tranBookToTreeTableNode(BookSubject rootData, Book[] books) {
		return tranBookToTreeTableNode(rootData, books, true);
	}

	/**
	 * Every book's subject id must be a key in the map, otherwise preNode is null and add throws a
	 * NullPointerException. Books go under their subject in array order, after its subject
	 * children.
	 */
	public static DefaultMutableTreeNode tranBookToTreeTableNode(BookSubject rootData, Book[] books, boolean editable) {
		DefaultMutableTreeNode rootNode = tranSubjectToBookTreeTableNode(rootData);
		HashMap subjNodeMap = new HashMap();
		DefaultMutableTreeNode item;
		// map each subject id to its tree node
		for(Enumeration enumeration = rootNode.depthFirstEnumeration(); enumeration.hasMoreElements();) {
			item = (DefaultMutableTreeNode) enumeration.nextElement();
			BookTreeTableRow aRow = (BookTreeTableRow) item.getUserObject();
			BookSubject subject = aRow.subjectData;
			subjNodeMap.put(subject.getId(), item);

		}
		for(int i = 0; i < books.length; i++) {
			Book aBook = books[i];
			BookTreeTableRow aRow = new BookTreeTableRow(aBook);
			DefaultMutableTreeNode aNode = new DefaultMutableTreeNode(aRow);
			DefaultMutableTreeNode preNode = (DefaultMutableTreeNode) subjNodeMap.get(aBook.getSubjectId());
			preNode.add(aNode);

		}
		return rootNode;

	}

	/**
	 * Recurses through the children, copying only those that are BookSubject; any other TreeNode
	 * child is dropped together with its subtree.
	 */
	protected static DefaultMutableTreeNode tranSubjectToBookTreeTableNode(BookSubject rootData) {
		BookTreeTableRow aRow = new BookTreeTableRow(rootData);
		aRow.setEditable(false); // Subject cant rename in the treetable
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(aRow);
		int iCount = rootData.getChildCount();
		for(int i = 0; i < iCount; i++) {
			TreeNode aSub = rootData.getChildAt(i);
			if(aSub instanceof BookSubject) {
				DefaultMutableTreeNode subNode = tranSubjectToBookTreeTableNode((BookSubject) aSub);
				rootNode.add(subNode);
			}
		}
		return rootNode;

	}

	public boolean isCellEditable(int columnIndex) {
		return editable;
	}

	/** Ignores the value; nothing is written back. */
	public void setValue(int column, Object value) {
	}

	public Object getValue(int column) {
		String sRtn = "";
		// Subject rows show their name in column 0 and empty text elsewhere; through the + "" a
		// null name becomes the text null.
		if(bookData == null) { //it is a subject
			if(column == 0) {
				return subjectData.getName() + "";
			} else {
				return "";
			}
		}
		switch(column) {
			case 0 :
				sRtn = bookData.getName();
				break;
			case 1 :
				sRtn = bookData.getCode();
				break;
			case 2 :
				sRtn = bookData.getStatus();
				break;
			case 3 :
				sRtn = bookData.getLstOwnerName();
				break;
			// Any column outside 0 to 3 falls back to the book name.
			default :
				sRtn = bookData.getName();
				break;
		}

		return sRtn;
	}

	/**
	 * @return Returns the book, or the subject if no book is set.
	 */
	public Object getData() {
		if(bookData != null)
			return bookData;
		return subjectData;
	}

	/**
	 * @return Returns the editable.
	 */
	public boolean isEditable() {
		return editable;
	}

	/**
	 * @param editable The editable to set.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
