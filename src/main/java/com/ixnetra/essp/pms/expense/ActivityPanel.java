/*
 * Builds a form of labelled editors for one activity, stacked top to bottom. A single button
 * editor forms the first row. Below it are three rows, each a BorderLayout panel holding one
 * editor on its west edge and one on its east edge: accrual type with WBS, status with primary
 * resource, and start with end. All values are fixed strings set once in jbInit, which the
 * constructor runs.
 */
package com.ixnetra.essp.pms.expense;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.ComboxEditor;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class ActivityPanel extends JPanel implements PmsFunction{
	BtnTextEditor btnEditor = new BtnTextEditor();
	JPanel jPanel1 = new JPanel();
	TextEditor textEditor = new TextEditor();
	ComboxEditor combEditor = new ComboxEditor();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	TextEditor textEditor1 = new TextEditor();
	TextEditor textEditor2 = new TextEditor();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	TextEditor textEditor4 = new TextEditor();
	TextEditor textEditor3 = new TextEditor();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	/**
	 * Any exception from jbInit is printed and swallowed, so a failure leaves a partly built panel
	 * instead of reaching the caller.
	 */
	public ActivityPanel() {
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void open(){

	}

	public void save(){

	}

	public void load(){

	}

	public void submit(){

	}


	/**Main method*/
	public static void main(String[] args) {
		new ActivityPanel();
	}


	/**Component initialization*/
	private void jbInit() throws Exception  {
		// Vertical flow stacks the children from top to bottom in the order of the add calls
		// below.
		this.setLayout(verticalFlowLayout1);
		btnEditor.setDisplay("Activity");
		btnEditor.setValue("Define system requirements");
		jPanel1.setLayout(borderLayout1);
		// BorderLayout gives WEST and EAST children their preferred width, so this 350-pixel
		// preferred size sets the width of each half of a row.
		textEditor.setMinimumSize(new Dimension(350, 26));
		textEditor.setPreferredSize(new Dimension(350, 26));
		textEditor.setDisplay("WBS");
		textEditor.setValue("CWRM01.SWD.1");
		combEditor.setMinimumSize(new Dimension(350, 26));
		combEditor.setPreferredSize(new Dimension(350, 26));
		combEditor.setDisplay("Accrual Type");
		jPanel2.setLayout(borderLayout2);
		textEditor1.setValue("Not Started");
		textEditor1.setMinimumSize(new Dimension(350, 26));
		textEditor1.setPreferredSize(new Dimension(350, 26));
		textEditor1.setToolTipText("");
		textEditor1.setDisplay("Activity Status");
		textEditor2.setMinimumSize(new Dimension(350, 26));
		textEditor2.setPreferredSize(new Dimension(350, 26));
		textEditor2.setDisplay("Primary Resource");
		textEditor2.setValue("王小明");
		jPanel3.setLayout(borderLayout3);
		textEditor4.setValue("2003-09-23");
		textEditor4.setMinimumSize(new Dimension(350, 26));
		textEditor4.setPreferredSize(new Dimension(350, 26));
		textEditor4.setDisplay("Activity End");
		textEditor3.setMinimumSize(new Dimension(350, 26));
		textEditor3.setPreferredSize(new Dimension(350, 26));
		textEditor3.setDisplay("Activity Start");
		textEditor3.setValue("2003-09-15");
		this.add(btnEditor);
		this.add(jPanel1, null);
		jPanel1.add(combEditor, BorderLayout.WEST);
		jPanel1.add(textEditor, BorderLayout.EAST);
		this.add(jPanel2, null);
		jPanel2.add(textEditor1, BorderLayout.WEST);
		jPanel2.add(textEditor2, BorderLayout.EAST);
		this.add(jPanel3, null);
		// BorderLayout places children by their constraint, not by add order, so the end date
		// still appears on the right even though it is added before the start date.
		jPanel3.add(textEditor4, BorderLayout.EAST);
		jPanel3.add(textEditor3, BorderLayout.WEST);
	}
}
