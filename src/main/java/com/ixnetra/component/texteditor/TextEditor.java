/*
 * Builds a labelled single-line text field: a name label in a fixed-width west panel and a
 * JTextField filling the center. Getters and setters expose the label text, the field text, the
 * field's alignment and the preferred, minimum and maximum sizes of each part. Only the
 * no-argument constructor lays out the children.
 */
package com.ixnetra.component.texteditor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class TextEditor extends JPanel {
	/**
	 * The editable value; getTextField hands out this instance itself so callers can attach
	 * listeners or documents to it.
	 */
	JTextField value = new JTextField();

	TitledBorder titledBorder1;

	TitledBorder titledBorder2;

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel NamePanel = new JPanel();

	JLabel name = new JLabel();

	BorderLayout borderLayout2 = new BorderLayout();
	
	public JTextField getTextField(){
		return this.value;
	}

	/**
	 * Only the text field is enabled or disabled; the label and panel keep their state.
	 */
	public void setEnabled(boolean value) {
        this.value.setEnabled(value);
    }
	
	public void setEditable(boolean value) {
        this.value.setEditable(value);
    }

	public TextEditor() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Skips jbInit, so the label and text field are never added to panels made this way.
	 */
	public TextEditor(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}
	
	public TextEditor(LayoutManager layout) {
		super(layout);
	}

	public TextEditor(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public static void main(String[] args) {
		new TextEditor();
	}

	/**
	 * Placeholder texts are shown until setDisplay and setValue replace them. The field starts at
	 * 90×26 and the name panel at 100×26.
	 */
	private void jbInit() throws Exception {
		this.setSize(new Dimension(190, 26));
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		value.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		value.setBorder(BorderFactory.createEtchedBorder());
		value.setMinimumSize(new Dimension(90, 26));
		value.setPreferredSize(new Dimension(90, 26));
		value.setText("set value here");				
		this.setLayout(borderLayout1);
		name.setMaximumSize(new Dimension(64, 26));
		name.setText("fill name here");
		NamePanel.setMinimumSize(new Dimension(100, 26));
		NamePanel.setPreferredSize(new Dimension(100, 26));
		NamePanel.setLayout(borderLayout2);
		this.add(value, BorderLayout.CENTER);
		// Placed WEST, the name panel keeps its preferred width, while the CENTER field takes all
		// remaining width.
		this.add(NamePanel, BorderLayout.WEST);
		NamePanel.add(name, BorderLayout.WEST);
	}

	public void setDisplay(String name) {
		this.name.setText(name);
	}

	public String getDisplay() {
		return name.getText();
	}

	public void setValue(String value) {
		this.value.setText(value);
	}

	public String getValue() {
		return value.getText();
	}

	public Dimension getNameSize() {
		return NamePanel.getPreferredSize();
	}

	/**
	 * Sets all three sizes so the west column keeps exactly this width under BorderLayout.
	 */
	public void setNameSize(Dimension dim) {
		NamePanel.setMaximumSize(dim);
		NamePanel.setMinimumSize(dim);
		NamePanel.setPreferredSize(dim);
	}

	public Dimension getValueSize() {
		return value.getPreferredSize();
	}

	public void setValueSize(Dimension dim) {
		value.setMaximumSize(dim);
		value.setMinimumSize(dim);
		value.setPreferredSize(dim);
	}

	/**
	 * Clears the text before disabling, so a disabled editor always reads back as an empty string
	 * from getValue.
	 */
	public void disable() {
		value.setText("");
		value.disable();
	}

	public void enable() {
		value.enable();
	}

	public Dimension getDisplaySize() {
		return name.getPreferredSize();
	}

	public void setDisplaySize(Dimension dim) {
		name.setMaximumSize(dim);
		name.setMinimumSize(dim);
		name.setPreferredSize(dim);
	}
	
	/**
	 * Expects a SwingConstants value such as LEFT, CENTER, RIGHT, LEADING or TRAILING; JTextField
	 * rejects any other value with IllegalArgumentException.
	 */
	public void setValueAlignment(int align){
		value.setHorizontalAlignment(align);
	}

	public int getValueAlignment(){
		return value.getHorizontalAlignment();
	}
	
}
