package com.ixnetra.essp.ebs.ebs;

import java.awt.event.FocusEvent;

/**
 * Forwards focus loss on the name field to PanelAccGroupGeneral.jTextFieldName_focusLost, so the
 * typed name is committed on leaving the field.
 */
class PanelAccGroupGeneral_jTextFieldName_focusAdapter extends java.awt.event.FocusAdapter
{
	PanelAccGroupGeneral adaptee;

	PanelAccGroupGeneral_jTextFieldName_focusAdapter(PanelAccGroupGeneral adaptee)
	{
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e)
	{
		adaptee.jTextFieldName_focusLost(e);
	}
}
