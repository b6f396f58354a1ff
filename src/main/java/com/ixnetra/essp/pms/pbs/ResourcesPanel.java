/*
 * Panel that stacks two etched-border sub-panels top to bottom, each holding one button text
 * editor labelled "Private Location" and "Public Location" with empty starting values. Errors
 * while building are printed, leaving the panel partly built.
 */
package com.ixnetra.essp.pms.pbs;

import com.borland.jbcl.layout.BoxLayout2;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ResourcesPanel extends JPanel
{
	JPanel jPanel1 = new JPanel();
	BtnTextEditor btnTextEditor1 = new BtnTextEditor();
	JPanel jPanel2 = new JPanel();
	BtnTextEditor btnTextEditor2 = new BtnTextEditor();
	BoxLayout2 boxLayout21 = new BoxLayout2();
	VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
	VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
	public ResourcesPanel()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		setLayout(boxLayout21);
		boxLayout21.setAxis(BoxLayout.Y_AXIS);
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setLayout(verticalFlowLayout1);
		jPanel2.setBorder(BorderFactory.createEtchedBorder());
		jPanel2.setLayout(verticalFlowLayout2);
		btnTextEditor1.setDisplay("Private Location");
		btnTextEditor1.setValue("");
		btnTextEditor2.setDisplay("Public Location");
		btnTextEditor2.setValue("");
		// The order of these add calls sets the vertical order, with the private location above
		// the public one.
		add(jPanel1, null);
		jPanel1.add(btnTextEditor1, null);
		add(jPanel2, null);
		jPanel2.add(btnTextEditor2, null);
	}
}
