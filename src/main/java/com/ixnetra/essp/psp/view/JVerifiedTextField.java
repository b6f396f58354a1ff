/*
 * A text field that accepts only integers. When focus is lost permanently, or when Enter fires an
 * action, verify() trims the text and tries Integer.parseInt. On success the trimmed text becomes
 * the remembered valid value. On failure a message dialog opens, the last valid value is put back,
 * and focus and the selection return to the field. Every setText call also overwrites the
 * remembered value, whether or not the text is an integer.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JVerifiedTextField extends JTextField {
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * jbInit overwrites this with getText(), so the first fallback is whatever the field holds at
	 * construction.
	 */
	private String curValidValue = "0";

	public JVerifiedTextField() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.curValidValue = this.getText();
		this.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				JVerifiedTextField.this.this_focusLost(e);
			}
		});
		this.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JVerifiedTextField.this.this_actionPerformed(e);
			}
		});
	}

	public void this_focusLost(FocusEvent e) {
		// A temporary focus loss, such as switching to another window, skips the check, so no
		// dialog opens while focus is expected to come back.
		if (e.isTemporary()) {
			return;
		}
		verify();

	}

	void this_actionPerformed(ActionEvent e) {
		verify();
	}

	public void setText(String text) {
		super.setText(text);
		this.curValidValue = text;
	}

	/**
	 * Check that the text is an integer; otherwise show a message and restore
	 * the last valid value.
	 */
	public void verify() {
		String strValue = this.getText().trim();
		String oldValue = this.curValidValue;
		try {
			// Integer.parseInt rejects empty text, decimals and values beyond int range, for
			// example "3000000000".
			Integer.parseInt(strValue);
			this.curValidValue = strValue;
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(null, "value type must be integer");
			this.curValidValue = oldValue;
			this.setText(this.curValidValue);
			this.requestFocus();
			this.selectAll();
		}
	}

	public static void main(String[] args) {
		JVerifiedTextField JVerifiedTextField1 = new JVerifiedTextField();
		JVerifiedTextField1.setText("123");
		JTextField f = new JTextField();
		f.setText("hhhhhhhhhhhhh");
		JPanel p = new JPanel();
		p.add(f);
		p.add(JVerifiedTextField1);
		JOptionPane.showMessageDialog(null, p);
	}
}
