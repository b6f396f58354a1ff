/*
 * Shows a vertical strip of four icon-only 30x25 buttons, in the order add, delete, up and down.
 * Each button gets one mouse adapter and one action adapter, small classes that call back into
 * this panel. The mouse handlers give a button a raised bevel border while the pointer is over it
 * and remove the border on exit. Each action event lands in that button's own actionPerformed
 * method here.
 */
package com.ixnetra.essp.pms.issue;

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

public class IssueButton extends JPanel {

	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JButton UpButton = new JButton();
	JButton DownButton = new JButton();
	/**
	 * The icons are looked up next to this class on the class path. If a file is absent,
	 * getResource returns null and building the ImageIcon fails during field initialisation,
	 * before the constructor's try block runs.
	 */
	ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
	ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
	ImageIcon UpImg = new ImageIcon(this.getClass().getResource("up.png"));
	ImageIcon DownImg = new ImageIcon(this.getClass().getResource("down.png"));
	JButton AddButton = new JButton();
	JButton DelButton = new JButton();
	TitledBorder titledBorder1;

	/**
	 * Field initialisers run in textual order before this body, so raiseBorder is already built
	 * when jbInit wires the hover handlers, even though it is declared after the constructor.
	 */
	public IssueButton() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Border shown while the mouse hovers over a button
	Border raiseBorder = BorderFactory.createRaisedBevelBorder();
	
	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder("");
		this.setLayout(verticalFlowLayout1);
		this.setFont(new Font("Dialog", Font.PLAIN, 10));
		UpButton.setText("");
		UpButton.addMouseListener(new IssueButton_UpButton_mouseAdapter(this));
		UpButton.addActionListener(new IssueButton_UpButton_actionAdapter(this));
		UpButton.setFont(new Font("Dialog", Font.PLAIN, 10));
		// A null border leaves only the icon visible until the mouse enters. The equal minimum,
		// preferred and maximum sizes hold each button at 30x25 whatever the icon size.
		UpButton.setBorder(null);
		UpButton.setMaximumSize(new Dimension(30, 25));
		UpButton.setMinimumSize(new Dimension(30, 25));
		UpButton.setPreferredSize(new Dimension(30, 25));
		UpButton.setToolTipText("Up");
		DownButton.setText("");
		DownButton.addMouseListener(new IssueButton_DownButton_mouseAdapter(this));
		DownButton.addActionListener(new IssueButton_DownButton_actionAdapter(this));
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
		AddButton.addMouseListener(new IssueButton_AddButton_mouseAdapter(this));
		AddButton.addActionListener(new IssueButton_AddButton_actionAdapter(this));
		DelButton.setBorder(null);
		DelButton.setMaximumSize(new Dimension(30, 25));
		DelButton.setMinimumSize(new Dimension(30, 25));
		DelButton.setPreferredSize(new Dimension(30, 25));
		DelButton.setToolTipText("Delete");
		// Only this button sets an explicit action command; the others report their text instead,
		// which is empty.
		DelButton.setActionCommand("DelButton");
		DelButton.setIcon(DelImg);
		DelButton.setText("");
		DelButton.addMouseListener(new IssueButton_DelButton_mouseAdapter(this));
		DelButton.addActionListener(new IssueButton_DelButton_actionAdapter(this));
		this.add(AddButton, null);
		this.add(DelButton, null);
		this.add(UpButton, null);
		this.add(DownButton, null);
		UpButton.setIcon(UpImg);
		DownButton.setIcon(DownImg);		
	}
	
	public static void main(String[] args) {
		IssueButton issueButton = new IssueButton();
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
	 * Entered and exited handlers come in pairs for each button, so leaving always restores the
	 * null border, matching the borderless state set in jbInit.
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
