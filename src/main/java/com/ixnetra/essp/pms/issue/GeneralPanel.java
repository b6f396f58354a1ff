/*
 * Lays out a fixed general-information form. The root FlowLayout places two etched boxes side by
 * side. On the left is a 500x150 box of issue name, manager, date, tracking and identified-by
 * editors; on the right is a 200x150 box stacking status, priority and resolution date. jbInit,
 * run once from the constructor, configures every child before nesting them. The left box stacks
 * three rows: the name at the top of a BorderLayout, then two rows that each pin one editor to
 * each side. The PmsFunction methods leave all fields untouched.
 */
package com.ixnetra.essp.pms.issue;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GeneralPanel extends JPanel implements PmsFunction {

	JPanel jPanel1 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel jPanel2 = new JPanel();
	BtnTextEditor btnTextEditorResolution = new BtnTextEditor();
	ComboxEditor comboxEditorStatus = new ComboxEditor();
	ComboxEditor comboxEditorPriority = new ComboxEditor();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	TextFieldEditor textFieldEditorIssueName = new TextFieldEditor();
	BtnTextEditor btnTextEditorDate = new BtnTextEditor();
	BtnTextEditor btnTextEditorManager = new BtnTextEditor();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	TextFieldEditor textFieldEditorIdentifiedBy = new TextFieldEditor();
	BtnTextEditor btnTextEditorTracking = new BtnTextEditor();
	BorderLayout borderLayout3 = new BorderLayout();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();

	/**
	 * Exceptions from jbInit are printed and swallowed, so a failure still yields a panel,
	 * possibly with some children unconfigured or missing.
	 */
	public GeneralPanel() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void open() {
	}

	public void save() {
	}
	
	public void load() {
	}
	
	public void submit()  {
	}
	
	public static void main(String[] args) {
		GeneralPanel generalPanel = new GeneralPanel();
	}

	private void jbInit() throws Exception {
		// The default FlowLayout has 5-pixel gaps, so both boxes share one line only when the
		// panel is at least 5+500+5+200+5 = 715 pixels wide. Any narrower and the right box wraps
		// below the left.
		this.setLayout(flowLayout1);
		jPanel1.setLayout(verticalFlowLayout2);
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setPreferredSize(new Dimension(500, 150));
		jPanel2.setBorder(BorderFactory.createEtchedBorder());
		jPanel2.setMinimumSize(new Dimension(200, 102));
		jPanel2.setPreferredSize(new Dimension(200, 150));
		jPanel2.setLayout(verticalFlowLayout1);
		comboxEditorStatus.setDisplay("Status");
		comboxEditorPriority.setDisplay("Priority");
		btnTextEditorResolution.setDisplay("Resolution Date");
		btnTextEditorResolution.setValue("");
		btnTextEditorResolution.setButtonSize(new Dimension(30, 25));
		btnTextEditorDate.setMinimumSize(new Dimension(223, 26));
		btnTextEditorDate.setPreferredSize(new Dimension(200, 26));
		btnTextEditorDate.setDisplay("Date Identified");
		btnTextEditorDate.setNameSize(new Dimension(80, 26));
		btnTextEditorManager.setMinimumSize(new Dimension(223, 20));
		btnTextEditorManager.setOpaque(true);
		btnTextEditorManager.setPreferredSize(new Dimension(270, 20));
		btnTextEditorManager.setDisplay("Responsible Manager");
		btnTextEditorManager.setNameSize(new Dimension(105, 26));
		textFieldEditorIssueName.setAlignmentX(0.0F);
		textFieldEditorIssueName.setMinimumSize(new Dimension(300, 20));
		textFieldEditorIssueName.setPreferredSize(new Dimension(480, 26));
		textFieldEditorIssueName.setDisplay("IssueName");
		textFieldEditorIssueName.setNameSize(new Dimension(105, 16));
		textFieldEditorIssueName.setValueSize(new Dimension(200, 20));
		jPanel4.setLayout(borderLayout1);
		jPanel5.setLayout(borderLayout2);
		btnTextEditorTracking.setPreferredSize(new Dimension(223, 26));
		textFieldEditorIdentifiedBy.setMinimumSize(new Dimension(230, 20));
		textFieldEditorIdentifiedBy.setPreferredSize(new Dimension(200, 20));
		textFieldEditorIdentifiedBy.setRequestFocusEnabled(true);
		textFieldEditorIdentifiedBy.setDisplay("Identified By");
		textFieldEditorIdentifiedBy.setNameSize(new Dimension(80, 16));
		// This later call replaces the 223x26 preferred size set above, so the tracking editor
		// asks for 270x26.
		btnTextEditorTracking.setPreferredSize(new Dimension(270, 26));
		btnTextEditorTracking.setDisplay("Tracking Layout");
		btnTextEditorTracking.setNameSize(new Dimension(105, 26));
		borderLayout1.setHgap(0);
		borderLayout1.setVgap(10);
		jPanel3.setLayout(borderLayout3);
		borderLayout2.setHgap(0);
		borderLayout2.setVgap(5);
		jPanel4.setMinimumSize(new Dimension(446, 20));
		jPanel4.setPreferredSize(new Dimension(486, 30));
		borderLayout3.setVgap(0);
		jPanel5.setPreferredSize(new Dimension(486, 30));
		// The add order sets the layout order: jPanel1 comes before jPanel2 on the flow line.
		// Within jPanel1 the order is the name row, then the manager/date row, then the
		// tracking/identified-by row.
		this.add(jPanel1, null);
		this.add(jPanel2, null);
		jPanel2.add(comboxEditorStatus, null);
		jPanel2.add(comboxEditorPriority, null);
		jPanel2.add(btnTextEditorResolution, null);
		jPanel1.add(jPanel3, null);
		jPanel3.add(textFieldEditorIssueName, BorderLayout.NORTH);
		jPanel1.add(jPanel4, null);
		// EAST and WEST take their preferred widths, here 200 and 270, so in the 486-wide row the
		// empty centre leaves a 16-pixel gap. The row below uses the same two widths.
		jPanel4.add(btnTextEditorDate, BorderLayout.EAST);
		jPanel4.add(btnTextEditorManager, BorderLayout.WEST);
		jPanel1.add(jPanel5, null);
		jPanel5.add(textFieldEditorIdentifiedBy, BorderLayout.EAST);
		jPanel5.add(btnTextEditorTracking, BorderLayout.WEST);
	}
	
}
