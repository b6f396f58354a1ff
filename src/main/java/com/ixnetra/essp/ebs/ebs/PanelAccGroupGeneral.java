/*
 * Swing panel that edits one AccountGroup: its name in a text field and its manager, shown by
 * person name but stored as an id. setAccount loads the group, and name edits are written back to
 * it when the user presses Enter or leaves the field, and again on submit. The "..." button hands
 * this panel to tools_ebs.instance.requestHrAlloc, which uses the HrAllocateSponsor pair
 * getOldData/setNewData to read the current manager and store the chosen one. setAccount has to
 * run before the field and sponsor handlers, since they read data directly.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.HrAllocateSponsor;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.ebs.PmsFunction;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PanelAccGroupGeneral extends JPanel implements PmsFunction, HrAllocateSponsor
{
	/**
	 * The group being edited; null until setAccount is called.
	 */
	AccountGroup data;

	GridBagLayout gridBagLayout1 = new GridBagLayout();

	JLabel jLabelName = new JLabel();
	JLabel jLabelMgr = new JLabel();
	JTextField jTextFieldName = new JTextField();
	JTextField jTextFieldMgr = new JTextField();

	public PanelAccGroupGeneral()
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

	/**
	 * Returns true unconditionally, so callers treat the panel as changed whether or not anything
	 * was edited.
	 */
	public boolean isChanged()
	{
		return true;
	}

	/**
	 * Resolves a person id to a display name, showing "<n/a>" when HumanResource finds no person
	 * for the id.
	 */
	public static String getPersonNameById(String id)
	{
		HumanResource person = HumanResource.getPersonsById(id);
		if(person == null)
			return "<n/a>";
		return person.getName();
	}

	/**
	 * The cast throws ClassCastException for anything other than an AccountGroup; the manager
	 * field shows the resolved name, not the stored id.
	 */
	public void setAccount(Object newData)
	{
		data = (AccountGroup) newData;

		jTextFieldName.setText(data.getName());
		jTextFieldMgr.setText(getPersonNameById(data.getManager()));
	}

	/**
	 * Copies only the name back; the manager is written straight to data in setNewData. Does
	 * nothing before setAccount has been called.
	 */
	public void submit()
	{
		if(data == null)
			return;

		data.setName(jTextFieldName.getText());
	}

	// HrAllocateSponsor's methods...
	public String [] [] getOldData()
	{
		// One row pairing the current manager id with the tag "mgr", which the allocation request
		// reads as the existing choice.
		return new String [] []
			{
			{ data.getManager(), "mgr" }
		};
	}

	/**
	 * Uses only the first row's first entry as the chosen person id: it shows that person's name
	 * and stores the id as the manager. A null or empty array leaves everything unchanged.
	 */
	public void setNewData(String [] [] newData)
	{
		if(newData != null)
		{
			if(newData.length > 0)
			{
				String code = newData [0] [0];
				HumanResource hr = HumanResource.getPersonsById(code);
				jTextFieldMgr.setText(hr.getName());
				data.setManager(code);
			}
		}
	}

	private void jbInit() throws Exception
	{
		jLabelName.setPreferredSize(new Dimension(60, 16));
		jLabelName.setText("Name:");
		setLayout(gridBagLayout1);
		jLabelMgr.setPreferredSize(new Dimension(60, 16));
		jLabelMgr.setText("Manager:");
		jTextFieldName.setPreferredSize(new Dimension(125, 22));
		jTextFieldName.setText("jTextField1");
		jTextFieldName.addFocusListener(new PanelAccGroupGeneral_jTextFieldName_focusAdapter(this));
		jTextFieldName.addActionListener(new PanelAccGroupGeneral_jTextFieldName_actionAdapter(this));
		jTextFieldMgr.setPreferredSize(new Dimension(100, 22));
		jTextFieldMgr.setText("jTextField2");
		// jButtonSelect is declared further down, but field initializers run before the
		// constructor body, so the button already exists here.
		jButtonSelect.setMargin(new Insets(1, 5, 1, 5));
		jButtonSelect.setText("...");
		jButtonSelect.addActionListener(new PanelAccGroupGeneral_jButtonSelect_actionAdapter(this));
		this.add(jLabelName, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		this.add(jLabelMgr, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));

		this.add(jTextFieldName, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		// The manager field and the select button share grid cell (1,1); the WEST and EAST anchors
		// put them at opposite ends of that cell.
		this.add(jTextFieldMgr, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));

		this.add(jButtonSelect, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
	}

	JButton jButtonSelect = new JButton();

	void jButtonSelect_actionPerformed(ActionEvent e)
	{
		tools_ebs.instance.requestHrAlloc(this);
	}

	/**
	 * Writes the name and flags the group as changed. It is also called from focus loss with a
	 * null event, so it must not read e.
	 */
	void jTextFieldName_actionPerformed(ActionEvent e)
	{
		data.setName(jTextFieldName.getText());
		data.setChanged(true);
	}

	/**
	 * Leaving the field commits the name the same way pressing Enter does.
	 */
	void jTextFieldName_focusLost(FocusEvent e)
	{
		this.jTextFieldName_actionPerformed(null);
	}
}
