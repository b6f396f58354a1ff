/*
 * Builds a labelled text area: a JEditorPane fills the center, and a name label sits in a 100×26
 * west column. The label sits in an inner BorderLayout panel inside an outer panel with a zero-gap
 * vertical flow layout, so it stays at the top even when the editor pane grows taller. Value,
 * label and size accessors mirror TextEditor's. The size accessors for the name act on the outer
 * column panel.
 */
package com.ixnetra.component.texteditor;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class TextFieldEditor extends JPanel {

	JEditorPane value = new JEditorPane();

	JPanel NamePanel2 = new JPanel();

	JPanel NamePanel = new JPanel();

	JLabel name = new JLabel();

	BorderLayout borderLayout1 = new BorderLayout();

	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	Border border1;

	public TextFieldEditor() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets only the pane's X-alignment hint, which the parent's layout manager may read; it does
	 * not change how text is aligned inside the pane.
	 */
	public void setValueAlignmentRight() {
		this.value.setAlignmentX(Component.RIGHT_ALIGNMENT);
	}

	/**
	 * Clears the text before disabling, so getValue returns an empty string while disabled.
	 */
	public void disable() {
		this.value.setText("");
		this.value.disable();
	}

	public void enable() {
		this.value.enable();
	}

	public JEditorPane getJEditorPane() {
		return this.value;
	}

	public void setEditable(boolean value) {
        this.value.setEditable(value);
    }

	/**
	 * Acts only on the editor pane; setEnabled on this panel itself is not overridden here and
	 * does not reach the pane.
	 */
	public void setEnable(boolean value) {
        this.value.setEnabled(value);
    }

	/**
	 * These constructors skip jbInit, leaving the panel without its pane and label.
	 */
	public TextFieldEditor(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public TextFieldEditor(LayoutManager layout) {
		super(layout);
	}

	public TextFieldEditor(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public static void main(String[] args) {
		new TextFieldEditor();
	}

	private void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(178,
				178, 178));
		value.setBorder(border1);
		value.setText("set value here");
		value.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		name.setHorizontalAlignment(SwingConstants.LEADING);
		name.setHorizontalTextPosition(SwingConstants.LEADING);
		name.setText("set name here");
		NamePanel.setLayout(borderLayout1);
		NamePanel2.setLayout(verticalFlowLayout1);
		this.setLayout(borderLayout2);
		// Zero gaps place the inner name panel flush at the top-left of the west column.
		verticalFlowLayout1.setHgap(0);
		verticalFlowLayout1.setVgap(0);
		NamePanel2.setMinimumSize(new Dimension(100, 26));
		NamePanel2.setPreferredSize(new Dimension(100, 26));
		this.add(value, BorderLayout.CENTER);
		this.add(NamePanel2, BorderLayout.WEST);
		NamePanel2.add(NamePanel, null);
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

	/**
	 * Reports the outer column panel, the one whose width the BorderLayout uses, not the inner
	 * panel holding the label.
	 */
	public Dimension getNameSize() {
		return NamePanel2.getPreferredSize();
	}

	public void setNameSize(Dimension dim) {
		NamePanel2.setMaximumSize(dim);
		NamePanel2.setMinimumSize(dim);
		NamePanel2.setPreferredSize(dim);
	}

	public Dimension getValueSize() {
		return value.getPreferredSize();
	}

	/**
	 * The pane sits in CENTER, so the width set here is overridden by the space BorderLayout gives
	 * it.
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

}
