/*
 * Pairs a name label in a fixed-width west panel with an editable JComboBox filling the rest of
 * the row. Item, selection, model and listener methods forward to the combo box. The size setters
 * pin preferred, minimum and maximum sizes together, so the BorderLayout keeps the label column
 * width. disable() also empties the item list.
 */
package com.ixnetra.component.texteditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ComboxEditor extends JPanel {
	TitledBorder titledBorder1;

	TitledBorder titledBorder2;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel NamePanel = new JPanel();

	JLabel name = new JLabel();

	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Created editable in jbInit, so the user can type a value that is not one of the items.
	 */
	JComboBox value = new JComboBox();

	Border border1;
	
	/**
	 * Affects only the combo box; the name label stays enabled.
	 */
	public void setEnabled(boolean newState) {
        value.setEnabled(newState);
    }

	/**
	 * Only this constructor runs jbInit; the other three leave the panel without label or combo
	 * box.
	 */
	public ComboxEditor() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public ComboxEditor(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public ComboxEditor(LayoutManager layout) {
		super(layout);
	}

	public ComboxEditor(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public static void main(String[] args) {
		new TextEditor();
	}

	private void jbInit() throws Exception {
		// A one-pixel light-gray line border that replaces the combo box's default look.
		border1 = BorderFactory.createLineBorder(Color.lightGray, 1);
		this.setSize(new Dimension(190, 26));
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		this.setLayout(borderLayout1);
		name.setMaximumSize(new Dimension(64, 26));
		name.setText("fill name here");
		NamePanel.setMinimumSize(new Dimension(100, 26));
		NamePanel.setPreferredSize(new Dimension(100, 26));
		NamePanel.setLayout(borderLayout2);
		value.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		value.setBorder(border1);
		// An editable combo box can return typed text from getSelectedItem that matches no item in
		// the list.
		value.setEditable(true);
		this.add(NamePanel, BorderLayout.WEST);
		NamePanel.add(name, BorderLayout.WEST);
		this.add(value, BorderLayout.CENTER);
	}

	public void setDisplay(String name) {
		this.name.setText(name);
	}

	public String getDisplay() {
		return name.getText();
	}

	public Dimension getNameSize() {
		return NamePanel.getPreferredSize();
	}

	/**
	 * BorderLayout gives the WEST panel its preferred width, so setting all three sizes fixes the
	 * label column, for example the default 100×26.
	 */
	public void setNameSize(Dimension dim) {
		NamePanel.setMaximumSize(dim);
		NamePanel.setMinimumSize(dim);
		NamePanel.setPreferredSize(dim);
	}

	public Dimension getValueSize() {
		return value.getPreferredSize();
	}

	/**
	 * The combo box sits in CENTER, so BorderLayout stretches it to the remaining width whatever
	 * preferred width is given here.
	 */
	public void setValueSize(Dimension dim) {
		value.setMaximumSize(dim);
		value.setMinimumSize(dim);
		value.setPreferredSize(dim);
	}

	public Dimension getDisplaySize() {
		return name.getPreferredSize();
	}

	public void setDisplaySize(Dimension dim) {
		name.setMaximumSize(dim);
		name.setMinimumSize(dim);
		name.setPreferredSize(dim);
	}

	public void addItem(Object anObject) {
		value.addItem(anObject);
	}

	public int getItemCount() {
		return value.getItemCount();
	}

	public Object getItemAt(int index) {
		return value.getItemAt(index);
	}

	public void removeItem(Object anObject) {
		value.removeItem(anObject);
	}

	public void removeAllItems() {
		value.removeAllItems();
	}

	public void insertItemAt(Object anObject, int index) {
		value.insertItemAt(anObject, index);
	}

	public void addActionListener(ActionListener l) {
		value.addActionListener(l);
	}

	public void addItemListener(ItemListener aListener) {
		value.addItemListener(aListener);
	}
	
	public ComboBoxModel getModel() {
		return value.getModel();
	}
	
	public void setModel(ComboBoxModel aModel) {
		value.setModel(aModel);
	}
	
	/**
	 * Removes every item before disabling. enable() does not restore them, so callers must add
	 * items again after re-enabling.
	 */
	public void disable() {
		value.removeAllItems();
		value.disable();
	}

	public void enable() {
		value.enable();
	}

	public boolean getEditable() {
		return value.isEditable();
	}

	public void setEditable(boolean aFlag) {
		value.setEditable(aFlag);
	}
	
	public int getSelectedIndex() {
		return value.getSelectedIndex();
	}
	
	public Object getSelectedItem() {		
		return value.getSelectedItem();
	}
	
	/**
	 * Because the combo box is editable, an object not in the list is still shown as the current
	 * value.
	 */
	public void setSelectItem(Object obj) {
		value.setSelectedItem(obj);
	}
	
}
