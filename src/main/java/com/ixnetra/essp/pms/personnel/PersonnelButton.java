/*
 * Builds a narrow vertical strip of four 30 by 25 icon buttons: Add, Delete, Up and Down. Every
 * button gets two adapters, a mouse adapter that calls its mouseEntered and mouseExited methods
 * here, and an action adapter that calls its actionPerformed method here. Buttons start with no
 * border and show the shared raised bevel only while the pointer is over them. The action methods
 * have empty bodies, so clicks change nothing.
 */
package com.ixnetra.essp.pms.personnel;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PersonnelButton extends JPanel {
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JButton UpButton = new JButton();
	JButton DownButton = new JButton();
	/**
	 * getResource looks beside this class in its package; for a missing image it returns null and
	 * the ImageIcon constructor throws during field setup, before the constructor's try block
	 * runs.
	 */
	ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
	ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
	ImageIcon UpImg = new ImageIcon(this.getClass().getResource("up.png"));
	ImageIcon DownImg = new ImageIcon(this.getClass().getResource("down.png"));
	JButton AddButton = new JButton();
	JButton DelButton = new JButton();
	TitledBorder titledBorder1;
	/**
	 * One bevel border serves all four buttons, since a border paints on whatever component it is
	 * handed and keeps no per-button state.
	 */
	Border raiseBorder = BorderFactory.createRaisedBevelBorder();

	/**
	 * Exceptions from jbInit are printed and swallowed, so a partly wired strip can still be
	 * returned.
	 */
	public PersonnelButton() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder("");
		this.setLayout(verticalFlowLayout1);
		this.setFont(new Font("Dialog", Font.PLAIN, 10));
		UpButton.setText("");
		UpButton.addMouseListener(new PersonnelButton_UpButton_mouseAdapter(this));
		UpButton.addActionListener(new PersonnelButton_UpButton_actionAdapter(this));
		UpButton.setFont(new Font("Dialog", Font.PLAIN, 10));
		// A null border keeps the button flat until the pointer enters; the mouseExited handler
		// sets it back to null.
		UpButton.setBorder(null);
		UpButton.setMaximumSize(new Dimension(30, 25));
		UpButton.setMinimumSize(new Dimension(30, 25));
		UpButton.setPreferredSize(new Dimension(30, 25));
		UpButton.setToolTipText("Up");
		DownButton.setText("");
		DownButton.addMouseListener(new PersonnelButton_DownButton_mouseAdapter(this));
		DownButton.addActionListener(new PersonnelButton_DownButton_actionAdapter(this));
		DownButton.setFont(new Font("Dialog", Font.PLAIN, 10));
		DownButton.setBorder(null);
		DownButton.setMaximumSize(new Dimension(30, 25));
		DownButton.setMinimumSize(new Dimension(30, 25));
		DownButton.setPreferredSize(new Dimension(30, 25));
		DownButton.setToolTipText("Down");
		AddButton.setBorder(null);
		AddButton.setMaximumSize(new Dimension(30, 25));
		AddButton.setMinimumSize(new Dimension(30, 25));
		AddButton.setPreferredSize(new Dimension(30, 25));
		AddButton.setToolTipText("Add");
		AddButton.setIcon(AddImg);
		AddButton.setText("");
		AddButton.addMouseListener(new PersonnelButton_AddButton_mouseAdapter(this));
		AddButton.addActionListener(new PersonnelButton_AddButton_actionAdapter(this));
		DelButton.setBorder(null);
		DelButton.setMaximumSize(new Dimension(30, 25));
		DelButton.setMinimumSize(new Dimension(30, 25));
		DelButton.setPreferredSize(new Dimension(30, 25));
		DelButton.setToolTipText("Delete");
		DelButton.setActionCommand("DelButton");
		DelButton.setIcon(DelImg);
		DelButton.setText("");
		DelButton.addMouseListener(new PersonnelButton_DelButton_mouseAdapter(this));
		DelButton.addActionListener(new PersonnelButton_DelButton_actionAdapter(this));
		// Add order fixes the top-to-bottom order in the vertical flow: Add, Delete, Up, Down.
		this.add(AddButton, null);
		this.add(DelButton, null);
		this.add(UpButton, null);
		this.add(DownButton, null);
		UpButton.setIcon(UpImg);
		DownButton.setIcon(DownImg);
	}

	/**
	 * Only builds the strip and never shows it in a window.
	 */
	public static void main(String[] args) {
		PersonnelButton test = new PersonnelButton();
	}

	void UpButton_actionPerformed(ActionEvent e) {
	}

	void DownButton_actionPerformed(ActionEvent e) {
	}

	void AddButton_actionPerformed(ActionEvent e) {

	}

	void DelButton_actionPerformed(ActionEvent e) {

	}

	/**
	 * Entering swaps in raiseBorder and exiting removes it, so each button's border follows the
	 * pointer on its own.
	 */
	void AddButton_mouseEntered(MouseEvent e) {

		AddButton.setBorder(raiseBorder);
	}

	void AddButton_mouseExited(MouseEvent e) {
		AddButton.setBorder(null);
	}

	void DelButton_mouseEntered(MouseEvent e) {
		DelButton.setBorder(raiseBorder);
	}

	void DelButton_mouseExited(MouseEvent e) {
		DelButton.setBorder(null);
	}

	void UpButton_mouseEntered(MouseEvent e) {
		UpButton.setBorder(raiseBorder);
	}

	void UpButton_mouseExited(MouseEvent e) {
		UpButton.setBorder(null);
	}

	void DownButton_mouseEntered(MouseEvent e) {
		DownButton.setBorder(raiseBorder);
	}

	void DownButton_mouseExited(MouseEvent e) {
		DownButton.setBorder(null);
	}
}
