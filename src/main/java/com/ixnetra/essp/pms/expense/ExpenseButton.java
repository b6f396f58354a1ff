/*
 * Builds a vertical strip of four small icon buttons: add, delete, up and down. Each button gets a
 * mouse adapter and an action adapter, and these call back into this panel's package-private
 * handlers. The mouse handlers show a raised bevel border while the pointer is over a button and
 * remove it when the pointer leaves. Icons are loaded from image resources next to this class when
 * the object is created.
 */
package com.ixnetra.essp.pms.expense;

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

public class ExpenseButton extends JPanel {
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JButton UpButton = new JButton();
	JButton DownButton = new JButton();
	/**
	 * getResource resolves the name relative to this class's package. If an image is missing it
	 * returns null, and the ImageIcon constructor then throws during field initialization, before
	 * the constructor's try block can catch it.
	 */
	ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));
	ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));
	ImageIcon UpImg = new ImageIcon(getClass().getResource("up.png"));
	ImageIcon DownImg = new ImageIcon(getClass().getResource("down.png"));
	JButton AddButton = new JButton();
	JButton DelButton = new JButton();
	TitledBorder titledBorder1;
	/**
	 * One bevel border instance is shared by all four buttons, which works because this border
	 * keeps no per-component state.
	 */
	Border raiseBorder = BorderFactory.createRaisedBevelBorder();
	
	public ExpenseButton() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**Component initialization*/
	private void jbInit() throws Exception  {
		titledBorder1 = new TitledBorder("");
		this.setLayout(verticalFlowLayout1);
		this.setFont(new Font("Dialog", Font.PLAIN, 10));
		UpButton.setText("");
		UpButton.addMouseListener(new ExpenseButton_UpButton_mouseAdapter(this));
		UpButton.addActionListener(new ExpenseButton_UpButton_actionAdapter(this));
		UpButton.setFont(new Font("Dialog", Font.PLAIN, 10));
		// A null border keeps the button flat until the pointer enters; the hover handlers switch
		// between this and raiseBorder.
		UpButton.setBorder(null);
		// Setting the maximum, minimum and preferred sizes all to 30×25 keeps the button at that
		// size under any layout that honours these hints.
		UpButton.setMaximumSize(new Dimension(30, 25));
		UpButton.setMinimumSize(new Dimension(30, 25));
		UpButton.setPreferredSize(new Dimension(30, 25));
		UpButton.setToolTipText("Up");
		DownButton.setText("");
		DownButton.addMouseListener(new ExpenseButton_DownButton_mouseAdapter(this));
		DownButton.addActionListener(new ExpenseButton_DownButton_actionAdapter(this));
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
		AddButton.addMouseListener(new ExpenseButton_AddButton_mouseAdapter(this));
		AddButton.addActionListener(new ExpenseButton_AddButton_actionAdapter(this));
		DelButton.setBorder(null);
		DelButton.setMaximumSize(new Dimension(30, 25));
		DelButton.setMinimumSize(new Dimension(30, 25));
		DelButton.setPreferredSize(new Dimension(30, 25));
		DelButton.setToolTipText("Delete");
		// ActionEvents from this button then report this string as their action command, instead
		// of the button's empty text.
		DelButton.setActionCommand("DelButton");
		DelButton.setIcon(DelImg);
		DelButton.setText("");
		DelButton.addMouseListener(new ExpenseButton_DelButton_mouseAdapter(this));
		DelButton.addActionListener(new ExpenseButton_DelButton_actionAdapter(this));
		// Vertical flow shows the buttons from top to bottom in this add order: add, delete, up,
		// down.
		this.add(AddButton, null);
		this.add(DelButton, null);
		this.add(UpButton, null);
		this.add(DownButton, null);
		UpButton.setIcon(UpImg);
		DownButton.setIcon(DownImg);
	}
	/**Main method*/
	public static void main(String[] args) {
		new ExpenseButton();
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
	 * Called by the add button's mouse adapter. Raising the border on entry and clearing it on
	 * exit gives the hover effect, and the other three buttons repeat the same pair.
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
