/*
 * Builds a narrow vertical tool panel of six borderless icon buttons (cut, copy, paste, save, add
 * and delete) stacked from the top. The constructor runs jbInit, which sets the panel's layout and
 * size. It gives each button a fixed 30 by 25 size, a tooltip and an icon, and adds them in
 * display order. Hover methods set a shared raised bevel border or clear a border. The package's
 * mouse adapter classes forward mouse enter and exit events to these methods by name.
 */
package com.ixnetra.essp.ebs.budget;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class WBSButton_budget extends JPanel {

	/**
	 * Each icon resolves against this class's package through getResource and loads once per panel
	 * instance.
	 */
	ImageIcon CutImg = new ImageIcon(getClass().getResource("cut.png"));

	ImageIcon CopyImg = new ImageIcon(getClass().getResource("copy.png"));

	ImageIcon SaveImg = new ImageIcon(getClass().getResource("Save.gif"));

	ImageIcon PasteImg = new ImageIcon(getClass().getResource("paste.png"));

	ImageIcon AddImg = new ImageIcon(getClass().getResource("add.png"));

	ImageIcon DelImg = new ImageIcon(getClass().getResource("del.png"));

	JButton AddButton = new JButton();
	JButton DelButton = new JButton();

	TitledBorder titledBorder1;
	/**
	 * One bevel border instance, set by every mouseEntered method.
	 */
	Border raiseBorder = BorderFactory.createRaisedBevelBorder();

	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();

	JButton pasteButton1 = new JButton();
	JButton copyButton2 = new JButton();
	JButton cutButton3 = new JButton();
	JButton Add_accountButton = new JButton();
	JButton SaveButton = new JButton();

	/**
	 * Any exception from jbInit is printed, and the panel is kept as far as it was built.
	 */
	public WBSButton_budget() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {

		setLayout(verticalFlowLayout1);
		setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		// The 40-pixel width leaves room for one 30-pixel-wide button per row.
		setMinimumSize(new Dimension(40, 150));
		setPreferredSize(new Dimension(40, 180));

		// A null border keeps the button flat until a hover method sets raiseBorder; minimum,
		// maximum and preferred sizes are equal, pinning it to one size.
		AddButton.setBorder(null);
		AddButton.setMaximumSize(new java.awt.Dimension(30, 25));
		AddButton.setMinimumSize(new java.awt.Dimension(30, 25));
		AddButton.setPreferredSize(new java.awt.Dimension(30, 25));
		AddButton.setToolTipText("Add");
		AddButton.setIcon(AddImg);

		AddButton.setText("");

		DelButton.setBorder(null);
		DelButton.setMaximumSize(new java.awt.Dimension(30, 25));
		DelButton.setMinimumSize(new java.awt.Dimension(30, 25));
		DelButton.setPreferredSize(new java.awt.Dimension(30, 25));
		DelButton.setToolTipText("Delete");
		// Only DelButton gets an explicit action command, so listeners can tell its events apart
		// by that string.
		DelButton.setActionCommand("DelButton");
		DelButton.setIcon(DelImg);

		DelButton.setText("");

		// TOP alignment and a 5-pixel gap are passed straight to the layout.
		verticalFlowLayout1.setAlignment(VerticalFlowLayout.TOP);
		verticalFlowLayout1.setHgap(5);

		pasteButton1.setIcon(PasteImg);
		// Border painting is on, but with the null border set below nothing shows until a hover
		// method sets a border.
		pasteButton1.setBorderPainted(true);
		pasteButton1.setToolTipText("Paste");
		pasteButton1.setPreferredSize(new java.awt.Dimension(30, 25));
		pasteButton1.setMinimumSize(new java.awt.Dimension(30, 25));
		pasteButton1.setMaximumSize(new java.awt.Dimension(30, 25));
		pasteButton1.setBorder(null);
		pasteButton1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));

		pasteButton1.setText("");

		copyButton2.setIcon(CopyImg);
		copyButton2.setBorderPainted(true);
		copyButton2.setToolTipText("Copy");
		copyButton2.setPreferredSize(new java.awt.Dimension(30, 25));
		copyButton2.setMinimumSize(new java.awt.Dimension(30, 25));
		copyButton2.setMaximumSize(new java.awt.Dimension(30, 25));
		copyButton2.setBorder(null);
		copyButton2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));

		copyButton2.setText("");
		
		cutButton3.setIcon(CutImg);
		cutButton3.setBorderPainted(true);
		cutButton3.setToolTipText("Cut");
		cutButton3.setPreferredSize(new java.awt.Dimension(30, 25));
		cutButton3.setMinimumSize(new java.awt.Dimension(30, 25));
		cutButton3.setMaximumSize(new java.awt.Dimension(30, 25));
		cutButton3.setBorder(null);
		cutButton3.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));

		cutButton3.setText("");

		SaveButton.setText("");
		SaveButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
		SaveButton.setBorder(null);
		SaveButton.setMaximumSize(new java.awt.Dimension(30, 25));
		SaveButton.setMinimumSize(new java.awt.Dimension(30, 25));
		SaveButton.setPreferredSize(new java.awt.Dimension(30, 25));
		SaveButton.setToolTipText("Save");
		SaveButton.setBorderPainted(true);

		SaveButton.setIcon(SaveImg);

		// Add order is display order, top to bottom: cut, copy, paste, save, add, delete; the null
		// argument means no layout constraint.
		add(cutButton3, null);

		add(copyButton2, null);
		add(pasteButton1, null);

		add(SaveButton, null);
		add(AddButton, null);

		add(DelButton, null);

	}

	/**
	 * Only constructs the panel; no window is created to show it.
	 */
	public static void main(String args[]) {

		WBSButton_budget WBSButton_budgetFrame = new WBSButton_budget();

	}

	void pasteButton1_mouseEntered(MouseEvent e) {
		AddButton.setBorder(raiseBorder);
	}

	void pasteButton1_mouseExited(MouseEvent e) {
		AddButton.setBorder(null);
	}

	void copyButton2_mouseEntered(MouseEvent e) {
		AddButton.setBorder(raiseBorder);
	}

	void SaveButton_mouseExited(MouseEvent e) {
		cutButton3.setBorder(null);
	}

	void SaveButton_mouseEntered(MouseEvent e) {
		AddButton.setBorder(raiseBorder);
	}

	void copyButton2_mouseExited(MouseEvent e) {
		cutButton3.setBorder(null);
	}

	/**
	 * Hover pair for cutButton3, reached through WBSButton_cutButton3_mouseAdapter.
	 */
	void cutButton3_mouseEntered(MouseEvent e) {
		cutButton3.setBorder(raiseBorder);
	}

	void cutButton3_mouseExited(MouseEvent e) {
		cutButton3.setBorder(null);
	}

	/**
	 * The enter and exit methods for AddButton, reached through WBSButton_AddButton_mouseAdapter,
	 * raise and flatten its border to give a hover highlight.
	 */
	void AddButton_mouseEntered(MouseEvent e) {
		AddButton.setBorder(raiseBorder);
	}

	void AddButton_mouseExited(MouseEvent e) {
		AddButton.setBorder(null);
	}

	void Add_accountButton_mouseEntered(MouseEvent e) {
		Add_accountButton.setBorder(raiseBorder);
	}

	void Add_accountButton_mouseExited(MouseEvent e) {
		Add_accountButton.setBorder(null);
	}

	/**
	 * The same hover pairing for DelButton, reached through WBSButton_DelButton_mouseAdapter.
	 */
	void DelButton_mouseEntered(MouseEvent e) {
		DelButton.setBorder(raiseBorder);
	}

	void DelButton_mouseExited(MouseEvent e) {
		DelButton.setBorder(null);
	}

}
