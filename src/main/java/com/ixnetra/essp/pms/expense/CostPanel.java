/*
 * Builds a cost form of ten labelled editors in five rows of two, stacked vertically. Each row is
 * a BorderLayout panel with one editor at the west edge and one at the east edge. The rows pair
 * planned with actual units, remaining with at-completion units, price per unit with expense
 * percent complete, planned with actual cost, and remaining with at-completion cost. Every value
 * is a fixed string set in jbInit, which the constructor calls once.
 */
package com.ixnetra.essp.pms.expense;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.TextEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class CostPanel extends JPanel implements PmsFunction {
	TextEditor textEditor = new TextEditor();
	TextEditor textEditor1 = new TextEditor();
	TextEditor textEditor2 = new TextEditor();
	TextEditor textEditor3 = new TextEditor();
	TextEditor textEditor4 = new TextEditor();
	TextEditor textEditor5 = new TextEditor();
	TextEditor textEditor6 = new TextEditor();
	TextEditor textEditor7 = new TextEditor();
	TextEditor textEditor8 = new TextEditor();
	TextEditor textEditor9 = new TextEditor();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	/**
	 * An exception from jbInit is printed and swallowed, so the caller gets a possibly half-built
	 * panel and no error.
	 */
	public CostPanel() {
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
		new CostPanel();
	}

	/**Component initialization*/
	private void jbInit() throws Exception  {
		// Vertical flow stacks the five row panels from top to bottom in the order they are added
		// at the end of this method.
		this.setLayout(verticalFlowLayout1);
		// The 350-pixel preferred width decides how wide each editor is, because BorderLayout's
		// WEST and EAST children take their preferred width.
		textEditor.setMinimumSize(new Dimension(350, 26));
		textEditor.setOpaque(true);
		textEditor.setPreferredSize(new Dimension(350, 26));
		textEditor.setDisplay("Planned Units");
		// The fixed figures agree with one another. 6 planned units at 3.00 per unit give the
		// 18.00 planned cost. With 0 actual units and 0.00 actual cost, the remaining and
		// at-completion values equal the planned ones.
		textEditor.setValue("6");
		textEditor1.setValue("0");
		textEditor1.setMinimumSize(new Dimension(350, 26));
		textEditor1.setPreferredSize(new Dimension(350, 26));
		textEditor1.setDisplay("Actual Units");
		textEditor2.setValue("6");
		// Only this editor, textEditor4 and textEditor8 get a 100×26 name size; the other seven
		// keep TextEditor's own setting.
		textEditor2.setNameSize(new Dimension(100, 26));
		textEditor2.setMinimumSize(new Dimension(350, 26));
		textEditor2.setPreferredSize(new Dimension(350, 26));
		textEditor2.setDisplay("Remaining Units");
		textEditor3.setMinimumSize(new Dimension(350, 26));
		textEditor3.setPreferredSize(new Dimension(350, 26));
		textEditor3.setDisplay("At Completion Units");
		textEditor3.setValue("6");
		textEditor4.setValue("0");
		textEditor4.setNameSize(new Dimension(100, 26));
		textEditor4.setMinimumSize(new Dimension(350, 26));
		textEditor4.setPreferredSize(new Dimension(350, 26));
		textEditor4.setToolTipText("");
		textEditor4.setDisplay("Expense % Complete");
		textEditor5.setMinimumSize(new Dimension(350, 26));
		textEditor5.setPreferredSize(new Dimension(350, 26));
		textEditor5.setDisplay("Price / Unit");
		textEditor5.setValue("3.00");
		textEditor6.setValue("18.00");
		textEditor6.setMinimumSize(new Dimension(350, 26));
		textEditor6.setPreferredSize(new Dimension(350, 26));
		textEditor6.setDisplay("Planned Cost");
		textEditor7.setValue("0.00");
		textEditor7.setMinimumSize(new Dimension(350, 26));
		textEditor7.setPreferredSize(new Dimension(350, 26));
		textEditor7.setDisplay("Actual Cost");
		textEditor8.setMinimumSize(new Dimension(350, 26));
		textEditor8.setPreferredSize(new Dimension(350, 26));
		textEditor8.setDisplay("Remaining Cost");
		textEditor8.setValue("18.00");
		textEditor8.setNameSize(new Dimension(100, 26));
		textEditor9.setMinimumSize(new Dimension(350, 26));
		textEditor9.setPreferredSize(new Dimension(350, 26));
		textEditor9.setDisplay("At Completion Cost");
		textEditor9.setValue("18.00");
		jPanel1.setLayout(borderLayout1);
		jPanel2.setLayout(borderLayout2);
		// jPanel4 takes borderLayout3 and jPanel3 takes borderLayout4. Each panel needs its own
		// BorderLayout instance because the layout records its children, and the crossed numbering
		// does not affect row placement.
		jPanel4.setLayout(borderLayout3);
		jPanel3.setLayout(borderLayout4);
		jPanel5.setLayout(borderLayout5);
		this.add(jPanel1, null);
		jPanel1.add(textEditor, BorderLayout.WEST);
		jPanel1.add(textEditor1, BorderLayout.EAST);
		this.add(jPanel2, null);
		jPanel2.add(textEditor2, BorderLayout.WEST);
		jPanel2.add(textEditor3, BorderLayout.EAST);
		// jPanel3 is added third, so the price and percent row sits in the middle, between the
		// unit rows and the cost rows.
		this.add(jPanel3, null);
		jPanel3.add(textEditor5, BorderLayout.WEST);
		jPanel3.add(textEditor4, BorderLayout.EAST);
		this.add(jPanel4, null);
		jPanel4.add(textEditor6, BorderLayout.WEST);
		jPanel4.add(textEditor7, BorderLayout.EAST);
		this.add(jPanel5, null);
		jPanel5.add(textEditor8, BorderLayout.WEST);
		jPanel5.add(textEditor9, BorderLayout.EAST);
	}

}
