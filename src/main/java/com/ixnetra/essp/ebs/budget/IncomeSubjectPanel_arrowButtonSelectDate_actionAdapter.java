/*
 * Forwards action events to arrowButtonSelectDate_actionPerformed on the IncomeSubjectPanel given
 * at construction, reaching that method through package access.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomeSubjectPanel_arrowButtonSelectDate_actionAdapter implements java.awt.event.ActionListener
{
	IncomeSubjectPanel adaptee;

	IncomeSubjectPanel_arrowButtonSelectDate_actionAdapter(IncomeSubjectPanel adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.arrowButtonSelectDate_actionPerformed(e);
	}
}
