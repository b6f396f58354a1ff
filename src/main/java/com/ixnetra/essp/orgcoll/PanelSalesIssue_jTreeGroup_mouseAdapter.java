/*
 * Forwards each mouse click to PanelSalesIssue.jTreeGroup_mouseClicked; setUserId attaches it to
 * the issue table alongside the other adapter.
 */
package com.ixnetra.essp.orgcoll;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelSalesIssue_jTreeGroup_mouseAdapter extends
		MouseAdapter {
	PanelSalesIssue adaptee;

	PanelSalesIssue_jTreeGroup_mouseAdapter(PanelSalesIssue adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jTreeGroup_mouseClicked(e);
	}

}
