/*
 * Builds a Swing panel for choosing earned-value techniques. It has two etched boxes of radio
 * buttons side by side in the panel's box layout: one for how percent complete is computed, one
 * for how Estimate to Complete is computed. Each box's buttons share a ButtonGroup, so at most one
 * per box is selected, and none starts selected. Two choices carry an input: a spinner beside the
 * custom percent-complete option and a text field beside the "PF =" option. setWbs only stores the
 * Wbs; nothing in this panel reads it.
 */
package com.ixnetra.essp.pms.wbs;

import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class EarnedValue extends JPanel implements PmsFunction, WbsSetInterface{

	/**
	 * Left box holding the percent-complete label, four options and the custom row.
	 */
	JPanel jPanel1 = new JPanel();
	Border border1;
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JLabel earnValueLLabel = new JLabel();
	Border border2;
	JRadioButton earnValueLRadioButton = new JRadioButton();
	JRadioButton earnValueLRadioButton1 = new JRadioButton();
	JRadioButton earnValueLRadioButton2 = new JRadioButton();
	JRadioButton earnValueLRadioButton3 = new JRadioButton();
	JRadioButton earnValueLRadioButton4 = new JRadioButton();
	/**
	 * Row that puts the custom percent-complete button and its spinner on one line.
	 */
	JPanel jPanel3 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JSpinner earnValueLSpinner = new JSpinner();
	/**
	 * Groups the five left-box buttons; the right box has its own group, so a choice in one box
	 * never clears the other.
	 */
	ButtonGroup buttonGroupEarnValueL = new ButtonGroup();
	ButtonGroup buttonGroupEarnValueR = new ButtonGroup();

	JRadioButton earnValueRRadioButton3 = new JRadioButton();
	JRadioButton earnValueRRadioButton1 = new JRadioButton();
	/**
	 * Right box holding the ETC label, a formula line, four PF options and the custom PF row.
	 */
	JPanel jPanel2 = new JPanel();
	FlowLayout flowLayout2 = new FlowLayout();
	JRadioButton earnValueRRadioButton4 = new JRadioButton();
	JRadioButton earnValueRRadioButton2 = new JRadioButton();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	JLabel earnValueRLabel = new JLabel();
	JRadioButton earnValueRRadioButton5 = new JRadioButton();
	/**
	 * Row that puts the "PF =" button and its text field on one line.
	 */
	JPanel jPanel4 = new JPanel();
	JTextField earnValueRTextField = new JTextField();
	/**
	 * A plain label, not a choice, placed between the first ETC option and the PF options to show
	 * the formula they feed.
	 */
	JLabel jLabel1 = new JLabel();
	BoxLayout2 boxLayout21 = new BoxLayout2();

	/**
	 * Starts as a fresh Wbs, so the field is non-null until setWbs is given null.
	 */
	Wbs wbs = new Wbs();
	public void setWbs(Wbs wbs) {
		this.wbs = wbs;
	}

	/**
	 * An exception from jbInit is only printed, so the panel may then show just the parts built
	 * before the failure.
	 */
	public EarnedValue() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void open() {
	}

	public void save() {
	}

	public void load() {
	}

	public void submit() {
	}

	/**
	 * Sets each component's text and sizing, then adds components to their containers, then fills
	 * the button groups. Adding to a ButtonGroup only ties selection and does not place a button,
	 * so every button is also added to a panel.
	 */
	private void jbInit() throws Exception {
		border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
		border2 = BorderFactory.createLineBorder(Color.white,1);
		this.setLayout(boxLayout21);
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setLayout(verticalFlowLayout1);
		earnValueLLabel.setBorder(null);
		earnValueLLabel.setOpaque(false);
		earnValueLLabel.setText("Technique for computing performance percent complete");
		earnValueLRadioButton.setMaximumSize(new Dimension(97, 25));
		earnValueLRadioButton.setMargin(new Insets(2, 7, 2, 2));
		earnValueLRadioButton.setText("Active percent complete");
		earnValueLRadioButton1.setMargin(new Insets(2, 7, 2, 2));
		earnValueLRadioButton1.setSelected(false);
		earnValueLRadioButton1.setText("WBS Milestones  percent complete");
		earnValueLRadioButton2.setMargin(new Insets(2, 7, 2, 2));
		earnValueLRadioButton2.setText("0/100");
		earnValueLRadioButton3.setMaximumSize(new Dimension(109, 25));
		earnValueLRadioButton3.setMinimumSize(new Dimension(97, 25));
		earnValueLRadioButton3.setMargin(new Insets(2, 7, 2, 2));
		earnValueLRadioButton3.setText("50/50");
		earnValueLRadioButton4.setDebugGraphicsOptions(0);
		earnValueLRadioButton4.setOpaque(true);
		earnValueLRadioButton4.setPreferredSize(new Dimension(180, 25));
		earnValueLRadioButton4.setText("Custom percent complete");
		// Left-aligned flow with a vertical gap of 5 keeps the custom button and spinner together
		// at the box's left edge.
		jPanel3.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setVgap(5);
		earnValueRRadioButton3.setText("PF = 1/Cost Performance Index");
		earnValueRRadioButton3.setMargin(new Insets(2, 7, 2, 2));
		earnValueRRadioButton1.setText("ETC = remaining cost or activity ");
		earnValueRRadioButton1.setMargin(new Insets(2, 7, 2, 2));
		earnValueRRadioButton1.setMaximumSize(new Dimension(97, 25));
		jPanel2.setLayout(verticalFlowLayout2);
		jPanel2.setBorder(BorderFactory.createEtchedBorder());
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setVgap(5);
		earnValueRRadioButton4.setMaximumSize(new Dimension(109, 25));
		earnValueRRadioButton4.setMinimumSize(new Dimension(97, 25));
		earnValueRRadioButton4.setMargin(new Insets(2, 7, 2, 2));
		earnValueRRadioButton4.setSelected(false);
		earnValueRRadioButton4.setText("PF = 1/(Cost Performance Index * Schedule Performance Index)");
		earnValueRRadioButton2.setMargin(new Insets(2, 7, 2, 2));
		earnValueRRadioButton2.setSelected(false);
		earnValueRRadioButton2.setText("PF = 1");
		earnValueRLabel.setBorder(null);
		earnValueRLabel.setOpaque(false);
		earnValueRLabel.setText("Technique for computing Estimate to Complete (ETC)");
		earnValueRRadioButton5.setDebugGraphicsOptions(0);
		earnValueRRadioButton5.setMaximumSize(new Dimension(60, 25));
		earnValueRRadioButton5.setMinimumSize(new Dimension(60, 25));
		earnValueRRadioButton5.setOpaque(true);
		earnValueRRadioButton5.setPreferredSize(new Dimension(60, 25));
		earnValueRRadioButton5.setRequestFocusEnabled(true);
		// Narrower margins and a fixed 60-pixel size keep "PF = " tight against its text field.
		earnValueRRadioButton5.setMargin(new Insets(2, 2, 2, 2));
		earnValueRRadioButton5.setMnemonic('0');
		earnValueRRadioButton5.setText("PF = ");
		jPanel4.setLayout(flowLayout2);
		earnValueRTextField.setOpaque(true);
		earnValueRTextField.setPreferredSize(new Dimension(80, 22));
		earnValueRTextField.setToolTipText("");
		earnValueRTextField.setVerifyInputWhenFocusTarget(true);
		// The field starts holding spaces rather than being empty.
		earnValueRTextField.setText("           ");
		jLabel1.setMinimumSize(new Dimension(79, 16));
		jLabel1.setPreferredSize(new Dimension(342, 16));
		jLabel1.setText("        or ETC = PF*(Budget at Completion - EarnedValue), where");
		earnValueLSpinner.setPreferredSize(new Dimension(50, 26));
		// The left box is added before the right box, which sets their order in the box layout.
		this.add(jPanel1, null);
		jPanel1.add(earnValueLLabel, null);
		jPanel1.add(earnValueLRadioButton, null);
		jPanel1.add(earnValueLRadioButton1, null);
		jPanel1.add(earnValueLRadioButton2, null);
		jPanel1.add(earnValueLRadioButton3, null);
		jPanel1.add(jPanel3, null);
		jPanel3.add(earnValueLRadioButton4, null);
		jPanel3.add(earnValueLSpinner, null);
		this.add(jPanel2, null);
		jPanel2.add(earnValueRLabel, null);
		// The order of adds sets the top-to-bottom order inside the vertical flow, so the formula
		// label sits under the first ETC option.
		jPanel2.add(earnValueRRadioButton1, null);
		jPanel2.add(jLabel1, null);
		jPanel2.add(earnValueRRadioButton2, null);
		jPanel2.add(earnValueRRadioButton3, null);
		jPanel2.add(earnValueRRadioButton4, null);
		jPanel2.add(jPanel4, null);
		buttonGroupEarnValueL.add(earnValueLRadioButton);
		buttonGroupEarnValueL.add(earnValueLRadioButton1);
		buttonGroupEarnValueL.add(earnValueLRadioButton2);
		buttonGroupEarnValueL.add(earnValueLRadioButton3);
		buttonGroupEarnValueL.add(earnValueLRadioButton4);
		buttonGroupEarnValueR.add(earnValueRRadioButton1);
		buttonGroupEarnValueR.add(earnValueRRadioButton2);
		buttonGroupEarnValueR.add(earnValueRRadioButton3);
		buttonGroupEarnValueR.add(earnValueRRadioButton4);
		buttonGroupEarnValueR.add(earnValueRRadioButton5);
		// The custom PF button joins the group above but is laid out in its own row with the text
		// field.
		jPanel4.add(earnValueRRadioButton5,null);
		jPanel4.add(earnValueRTextField,null);
	}



}
