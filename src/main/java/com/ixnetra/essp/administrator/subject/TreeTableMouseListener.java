/*
 * Passes every mouse click on the tree table to PanelWealSubject, which opens the popup menu on
 * right clicks.
 */
package com.ixnetra.essp.administrator.subject;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TreeTableMouseListener extends MouseAdapter {
	private final PanelWealSubject owner;
	
	TreeTableMouseListener(PanelWealSubject owner) {
		this.owner = owner;
	}

	public void mouseClicked(MouseEvent e) {
		owner.jTreeTable1_mouseClicked(e);
	}
	
}
