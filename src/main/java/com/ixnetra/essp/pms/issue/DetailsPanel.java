/*
 * Builds a fixed form of labelled editors, each starting with an empty value. The constructor runs
 * jbInit once, and jbInit sizes every child before nesting it. The panel stacks two etched boxes.
 * The upper box is a row holding the threshold parameter, the lower and upper thresholds and the
 * actual value. The lower box holds two BorderLayout rows, each with one editor pinned to each
 * side: WBS and resource, then ID and activity. The PmsFunction methods leave all fields
 * untouched.
 */
package com.ixnetra.essp.pms.issue;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.component.texteditor.TextFieldEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class DetailsPanel extends JPanel implements PmsFunction {

	JPanel jPanel1 = new JPanel();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	JPanel jPanel2 = new JPanel();
	BtnTextEditor btnTextEditorThresholdParameter = new BtnTextEditor();
	TextFieldEditor textFieldEditorLowThresh = new TextFieldEditor();
	TextFieldEditor textFieldEditorUpperThresh = new TextFieldEditor();
	TextFieldEditor textFieldEditorValue = new TextFieldEditor();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	BtnTextEditor btnTextEditorWBS = new BtnTextEditor();
	BtnTextEditor btnTextEditorResource = new BtnTextEditor();
	BtnTextEditor btnTextEditorActivity = new BtnTextEditor();
	TextFieldEditor textFieldEditorID = new TextFieldEditor();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Any exception from jbInit is printed and swallowed, so construction always returns, possibly
	 * with a panel only partly configured or populated.
	 */
	public DetailsPanel() {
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
		DetailsPanel detailsPanel = new DetailsPanel();
	}

	/**
	 * Properties are set first and containment last. The order of the add calls fixes what appears
	 * where: the vertical flow layouts stack children in the order added, so jPanel2 sits above
	 * jPanel1, and jPanel5 sits above jPanel4.
	 */
	private void jbInit() throws Exception {
		this.setLayout(verticalFlowLayout1);
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setMinimumSize(new Dimension(14, 14));
		jPanel1.setOpaque(true);
		jPanel1.setPreferredSize(new Dimension(701,110));
		jPanel1.setLayout(verticalFlowLayout2);
		jPanel2.setPreferredSize(new Dimension(701,40));
		jPanel2.setLayout(flowLayout1);
		jPanel2.setOpaque(true);
		jPanel2.setMinimumSize(new Dimension(14, 14));
		jPanel2.setBorder(BorderFactory.createEtchedBorder());
		// FlowLayout centres its row by default, so LEFT is what keeps the four threshold editors
		// packed against the left edge of the box.
		flowLayout1.setAlignment(FlowLayout.LEFT);
		btnTextEditorThresholdParameter.setOpaque(true);
		btnTextEditorThresholdParameter.setPreferredSize(new Dimension(240, 26));
		btnTextEditorThresholdParameter.setDisplay("Threshold Parameter");
		btnTextEditorThresholdParameter.setValue("");
		btnTextEditorThresholdParameter.setNameSize(new Dimension(105, 26));
		textFieldEditorLowThresh.setMinimumSize(new Dimension(150, 20));
		textFieldEditorLowThresh.setPreferredSize(new Dimension(150, 26));
		textFieldEditorLowThresh.setDisplay("Lower Threshold");
		textFieldEditorLowThresh.setValue("");
		textFieldEditorUpperThresh.setOpaque(true);
		textFieldEditorUpperThresh.setPreferredSize(new Dimension(150, 26));
		textFieldEditorUpperThresh.setDisplay("Upper Threshold");
		textFieldEditorUpperThresh.setValue("");
		textFieldEditorValue.setPreferredSize(new Dimension(150, 26));
		textFieldEditorValue.setDisplay("Actual Value");
		textFieldEditorValue.setValue("");
		jPanel4.setPreferredSize(new Dimension(733, 26));
		jPanel4.setLayout(borderLayout2);
		jPanel4.setOpaque(true);
		jPanel4.setBorder(null);
		jPanel4.setMinimumSize(new Dimension(14, 14));
		jPanel5.setMinimumSize(new Dimension(14, 14));
		jPanel5.setOpaque(true);
		jPanel5.setPreferredSize(new Dimension(733, 26));
		jPanel5.setLayout(borderLayout1);
		btnTextEditorWBS.setPreferredSize(new Dimension(320, 26));
		btnTextEditorWBS.setDisplay("Applies to WBS");
		btnTextEditorWBS.setValue("");
		btnTextEditorWBS.setNameSize(new Dimension(98, 26));
		btnTextEditorResource.setPreferredSize(new Dimension(320, 26));
		btnTextEditorResource.setDisplay("Applies to Resource");
		btnTextEditorResource.setValue("");
		textFieldEditorID.setPreferredSize(new Dimension(320, 20));
		textFieldEditorID.setDisplay("Acivity ID");
		textFieldEditorID.setValue("");
		textFieldEditorID.setNameSize(new Dimension(98, 16));
		btnTextEditorActivity.setPreferredSize(new Dimension(320, 26));
		btnTextEditorActivity.setDisplay("Applies to Activity");
		btnTextEditorActivity.setValue("");
		this.add(jPanel2, null);
		jPanel2.add(btnTextEditorThresholdParameter, null);
		jPanel2.add(textFieldEditorLowThresh, null);
		jPanel2.add(textFieldEditorUpperThresh, null);
		jPanel2.add(textFieldEditorValue, null);
		this.add(jPanel1, null);
		jPanel1.add(jPanel5, null);
		jPanel1.add(jPanel4, null);
		// With only WEST and EAST filled, BorderLayout gives each editor its 320 preferred width
		// and leaves the centre empty. A 733-wide row therefore keeps a 93-pixel gap between the
		// two editors, and the ID row below does the same.
		jPanel5.add(btnTextEditorWBS, BorderLayout.WEST);
		jPanel5.add(btnTextEditorResource, BorderLayout.EAST);
		jPanel4.add(textFieldEditorID, BorderLayout.WEST);
		jPanel4.add(btnTextEditorActivity, BorderLayout.EAST);
	}
	
}
