/*
 * Passes every mouse click on the scroll pane to PanelWealSubject, which opens the popup menu on
 * right clicks.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JScrollPaneMouseListener extends MouseAdapter {
	private final PanelWealSubject owner;
	
	JScrollPaneMouseListener(PanelWealSubject owner) {
		this.owner = owner;
	}

	public void mouseClicked(MouseEvent e) {
		owner.jScrollPane1_mouseClicked(e);
	}
}
