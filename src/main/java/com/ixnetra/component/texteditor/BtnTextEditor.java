/*
 * Wraps a TextEditor with a fixed-size "..." button on its east side, so a caller can open some
 * chooser and write the result back. Most value, label and size methods pass straight through to
 * the inner TextEditor. The button's listeners are added through addActionListener, and enabling
 * or disabling shows or hides it. The child layout is built only by the no-argument constructor.
 */
package com.ixnetra.component.texteditor;

import com.borland.jbcl.layout.BoxLayout2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class BtnTextEditor extends JPanel {
	JPanel jPanel1 = new JPanel();

	/**
	 * Protected so that subclasses can reach the button directly; DateEditor instead goes through
	 * addActionListener.
	 */
	protected JButton EditButton = new JButton();

	BorderLayout borderLayout1 = new BorderLayout();

	BoxLayout2 boxLayout21 = new BoxLayout2();

	JPanel jPanel2 = new JPanel();

	TextEditor textEditor = new TextEditor();

	JLabel jLabel1 = new JLabel();

	BorderLayout borderLayout2 = new BorderLayout();
	
	public TextEditor getTextEditor(){
		return textEditor;
	}
	public JButton getJButton(){
		return EditButton;
	}
	
	public void setEditable(boolean v){
		textEditor.setEditable(v);
	}
	
	/**
	 * Overriding setEnabled Method
	 * @param newValue
	 */
	public void setEnabled(boolean newValue) {
		// Only the button is enabled or disabled; the text field keeps its state, which callers
		// control through setEditable.
		EditButton.setEnabled(newValue);
	}

	/**
	 * jbInit builds the whole child layout, and any exception it throws is only printed, so
	 * construction still returns a panel.
	 */
	public BtnTextEditor() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Does not call jbInit, so a panel made through this constructor holds no text editor or
	 * button until children are added some other way.
	 */
	public BtnTextEditor(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public BtnTextEditor(LayoutManager layout) {
		super(layout);
	}

	public BtnTextEditor(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public static void main(String[] args) {
		new TextEditor();
	}

	/**
	 * Sets the button's minimum, maximum and preferred sizes to the same 30×25, so the X-axis box
	 * layout in jPanel1 cannot stretch or squeeze it.
	 */
	private void jbInit() throws Exception {
		EditButton.setMaximumSize(new Dimension(30, 25));
		EditButton.setMinimumSize(new Dimension(30, 25));
		EditButton.setPreferredSize(new Dimension(30, 25));
		EditButton.setHorizontalTextPosition(SwingConstants.CENTER);
		EditButton.setText("...");
		this.setLayout(borderLayout1);
		jPanel1.setLayout(boxLayout21);
		boxLayout21.setAxis(BoxLayout.X_AXIS);
		jLabel1.setText(" ");
		jPanel2.setLayout(borderLayout2);
		textEditor.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		this.add(jPanel1, BorderLayout.EAST);
		jPanel1.add(EditButton, null);
		this.add(jPanel2, java.awt.BorderLayout.CENTER);
		// A one-space label between the field and the button acts as a small horizontal gap.
		jPanel2.add(jLabel1, java.awt.BorderLayout.EAST);
		jPanel2.add(textEditor, java.awt.BorderLayout.CENTER);
	}

	public void setDisplay(String name) {
		textEditor.setDisplay(name);
	}

	public String getDisplay() {
		return textEditor.getDisplay();
	}

	/**
	 * Clears the value as well as disabling the field, and hides the button rather than disabling
	 * it. enable() brings both back but not the cleared text.
	 */
	public void disable() {
		textEditor.disable();
		textEditor.setValue("");
		EditButton.setVisible(false);
	}

	public void enable() {
		textEditor.enable();
		EditButton.setVisible(true);
	}

	public void setValue(String value) {
		textEditor.setValue(value);
	}

	public String getValue() {
		return textEditor.getValue();
	}

	public Dimension getNameSize() {
		return textEditor.getNameSize();
	}

	public void setNameSize(Dimension dim) {
		textEditor.setNameSize(dim);
	}

	public Dimension getValueSize() {
		return textEditor.getValueSize();
	}

	public void setValueSize(Dimension dim) {
		textEditor.setValueSize(dim);
	}

	public Dimension getDisplaySize() {
		return textEditor.getDisplaySize();
	}

	public void setDisplaySize(Dimension dim) {
		textEditor.setDisplaySize(dim);
	}

	/**
	 * Sets all three sizes so the box layout holds the button at exactly this size, as jbInit does
	 * for the default 30×25.
	 */
	public void setButtonSize(Dimension dim) {
		EditButton.setPreferredSize(dim);
		EditButton.setMaximumSize(dim);
		EditButton.setMinimumSize(dim);
	}

	public Dimension getButtonSize() {
		return EditButton.getPreferredSize();
	}

	public void addActionListener(ActionListener l) {
		EditButton.addActionListener(l);
	}

	public void setValueAlignment(int align) {
		textEditor.setValueAlignment(align);
	}

	public int getValueAlignment() {
		return textEditor.getValueAlignment();
	}
}
