/*
 * Forwards Cancle-button clicks to CancleButton_actionPerformed on the TreeTableDialog it was
 * built for.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeTableDialog_CancleButton_actionAdapter implements ActionListener
{
	TreeTableDialog adaptee;

	TreeTableDialog_CancleButton_actionAdapter(TreeTableDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.CancleButton_actionPerformed(e);
	}
}
