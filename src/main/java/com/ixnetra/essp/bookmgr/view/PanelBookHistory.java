/*
 * Panel that shows a book's status-change history in a table and lets the user add to it or save
 * it. setBook installs a fresh TableModelBookHistory for the chosen book. A right-button click on
 * the table or its scroll pane opens a popup: New Action runs addAction, and Save sends the book
 * to the server. book and tblModel stay null until setBook runs, so both menu actions need it to
 * run first.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.bookmgr.Book;
import com.ixnetra.essp.bookmgr.StatusChangedItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;

public class PanelBookHistory extends JPanel {
	Book book;
	TableModelBookHistory tblModel;
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JPopupMenu jPopupMenu1 = new JPopupMenu();
	JMenuItem jMenuItemNewAction = new JMenuItem();
	JMenuItem jMenuItemSave = new JMenuItem();
	/**
	 * Handed to PanelNewHistory.showDialog by addAction; it stays null until setTransactor is
	 * called.
	 */
	private String transactor; // Transactor of the new action

	public PanelBookHistory() {
		super();
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void setBook(Book aBook) {
		book = aBook;
		tblModel = new TableModelBookHistory(aBook);
		jTable1.setModel(tblModel);
	}

	/**
	 * Demo entry point that takes the first book from Book.getBookBuf(), so the buffer must hold
	 * at least one book or next throws NoSuchElementException.
	 */
	public static void main(String[] args) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch(Exception e) {
			e.printStackTrace();
		}

		PanelBookHistory panel = new PanelBookHistory();
		panel.setPreferredSize(new Dimension(700, 300));
		AppletSubject.setUserid("000023");
		Book aBook = (Book) Book.getBookBuf().values().iterator().next();
		panel.setBook(aBook);
		JOptionPane.showMessageDialog(null, panel);
		System.exit(0);
	}

	/**
	 * The popup is not attached to any component; the two mouse handlers show it by hand.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jMenuItemNewAction.setText("New Action");
		jMenuItemNewAction.addActionListener(new PanelBookHistory_jMenuItemNewAction_actionAdapter(this));
		jTable1.addMouseListener(new PanelBookHistory_jTable1_mouseAdapter(this));
		jScrollPane1.addMouseListener(new PanelBookHistory_jScrollPane1_mouseAdapter(this));
		jMenuItemSave.setText("Save");
		jMenuItemSave.addActionListener(new PanelBookHistory_jMenuItemSave_actionAdapter(this));
		this.add(jScrollPane1, java.awt.BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1, null);
		jPopupMenu1.add(jMenuItemNewAction);
		jPopupMenu1.add(jMenuItemSave);

	}

	void jMenuItemNewAction_actionPerformed(ActionEvent e) {
		addAction(null);

	}

	/**
	 * A null action leaves the dialog unfilled; a cancelled dialog returns null and nothing
	 * changes, and so does one confirmed without an action (a status that allows none).
	 */
	public void addAction(String action) {
		StatusChangedItem histItem = PanelNewHistory.showDialog(this, book, action, getTransactor());
		if(histItem != null && histItem.getActName() != null) {
			try {
				book.addChanged(histItem);
			} catch(Exception ex) {
				ex.printStackTrace();
			}
			// Runs even after addChanged throws, so the table redraws from whatever the book now
			// holds.
			tblModel.fireTableDataChanged();
		}
	}

	void jTable1_mouseClicked(MouseEvent e) {
		// isMetaDown is true for right-button clicks, and the popup appears at the click point in
		// the table's coordinates.
		if(e.isMetaDown()) {
			jPopupMenu1.show(jTable1, e.getX(), e.getY());

		}
	}

	void jScrollPane1_mouseClicked(MouseEvent e) {
		if(e.isMetaDown()) {
			jPopupMenu1.show(jScrollPane1, e.getX(), e.getY());

		}

	}

	void jMenuItemSave_actionPerformed(ActionEvent e) {
		try {
			book.saveToServer();
		} catch(Exception ex) {
			// The table is left as it was; only the exception text is shown.
			JOptionPane.showMessageDialog(this, "Save fail:" + ex);
		}
	}

	public String getTransactor() {
		return transactor;
	}

	public void setTransactor(String transactor) {
		this.transactor = transactor;
	}
}
