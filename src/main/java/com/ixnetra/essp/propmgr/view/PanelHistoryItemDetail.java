/*
 * Displays one StatusChangedItem's date, user, action, clerk and memo in a labelled grid, either
 * embedded in another view or through the static showDialog helper. The constructor builds the
 * layout once through jbInit. setData then copies the record's values into the text components and
 * can be called again to show another record. showDialog creates a fresh panel on every call and
 * blocks in a modal message dialog until the user dismisses it.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.essp.propmgr.StatusChangedItem;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PanelHistoryItemDetail extends JPanel {
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldDate = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextFieldUser = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField jTextFieldAction = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField jTextFieldClerk = new JTextField();
    JTextArea jTextAreaMemo = new JTextArea();
    JScrollPane jScrollPaneMemo = new JScrollPane(jTextAreaMemo);
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();

    /**
     * Exceptions thrown by jbInit are printed and swallowed, so the constructor still returns a
     * panel, possibly with part of its layout missing.
     */
    public PanelHistoryItemDetail() {
	try {
	    jbInit();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    public void setData(StatusChangedItem aData) {
	// A null record returns at once and leaves whatever the fields showed before.
	if (aData == null) {
	    return;
	}
	jTextAreaMemo.setText(aData.getMemo());
	jTextFieldAction.setText(aData.getActName());
	jTextFieldClerk.setText(aData.getClerk());
	// The date is formatted as a four-digit year, two-digit month and two-digit day joined by
	// dashes, with a formatter created for this call only.
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	jTextFieldDate.setText(df.format(aData.getDate()));
	jTextFieldUser.setText(aData.getOwner());
    }

    public static StatusChangedItem showDialog(Component owner,
	    StatusChangedItem itemData) {
	// Each call builds its own panel, so dialogs never share field contents.
	PanelHistoryItemDetail panel = new PanelHistoryItemDetail();
	if (itemData != null) {
	    panel.setData(itemData);
	}
	panel.setPreferredSize(new Dimension(400, 150));
	JOptionPane.showMessageDialog(owner, panel);
	// The argument itself is returned, and nothing typed into the fields is read back into it.
	return itemData;
    }

    void jbInit() throws Exception {
	jLabel1.setPreferredSize(new Dimension(40, 16));
	jLabel1.setText("Date");
	this.setLayout(gridBagLayout1);
	jTextFieldDate.setPreferredSize(new Dimension(100, 22));
	jLabel2.setPreferredSize(new Dimension(40, 16));
	jLabel2.setText("User");
	jTextFieldUser.setPreferredSize(new Dimension(100, 22));
	jTextFieldUser.setText("");
	jLabel3.setPreferredSize(new Dimension(40, 16));
	jLabel3.setText("Action");
	jTextFieldAction.setPreferredSize(new Dimension(100, 22));
	jTextFieldAction.setText("");
	jLabel4.setPreferredSize(new Dimension(40, 16));
	jLabel4.setText("Clerk");
	jTextFieldClerk.setPreferredSize(new Dimension(100, 22));
	jTextFieldClerk.setText("");
	jTextAreaMemo.setBorder(null);
	jTextAreaMemo.setText("");
	jLabel5.setPreferredSize(new Dimension(40, 16));
	jLabel5.setText("Memo");
	jScrollPaneMemo.setMinimumSize(new Dimension(100, 25));
	jScrollPaneMemo.setPreferredSize(new Dimension(200, 22));
	// Columns 0 and 2 hold labels and columns 1 and 3 hold fields; row 0 pairs Date with Action
	// and row 1 pairs User with Clerk. Labels have weightx 0, so extra width is split evenly among
	// the four fields, each with weightx 0.1.
	this.add(
		jLabel1,
		new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(3, 3, 0, 0), 0, 0));
	this.add(
		jTextFieldDate,
		new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0),
			0, 0));
	this.add(
		jLabel2,
		new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(3, 3, 0, 0), 0, 0));
	this.add(
		jTextFieldUser,
		new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0),
			0, 0));
	this.add(
		jLabel3,
		new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(3, 3, 0, 0), 0, 0));
	this.add(
		jTextFieldAction,
		new GridBagConstraints(3, 0, 1, 1, 0.1, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0),
			0, 0));
	this.add(
		jLabel4,
		new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			new Insets(3, 3, 0, 0), 0, 0));
	this.add(
		jTextFieldClerk,
		new GridBagConstraints(3, 1, 1, 1, 0.1, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(3, 0, 0, 0),
			0, 0));
	// The memo pane sits in row 3, spans columns 1 to 3 and fills both directions; ipady 30 adds
	// 30 pixels to its height beyond the size it asks for.
	this.add(
		jScrollPaneMemo,
		new GridBagConstraints(1, 3, 3, 1, 0.1, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			new Insets(3, 0, 0, 0), 0, 30));
	this.add(
		jLabel5,
		new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE, new Insets(3, 3, 0, 0), 0, 0));
	// jLabel6 has no text and is alone in row 2 at column 0, which places the memo row below it.
	this.add(
		jLabel6,
		new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.NONE,
			new Insets(0, 0, 0, 0), 0, 0));
    }
}
