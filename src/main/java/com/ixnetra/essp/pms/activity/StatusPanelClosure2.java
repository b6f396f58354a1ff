package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends clicks on the Actual Start checkbox to StatusPanel.
 */
class StatusPanelClosure2 extends MouseAdapter {
	private final StatusPanel statusPanel;

	StatusPanelClosure2(StatusPanel statusPanel) {
		this.statusPanel = statusPanel;
	}

	public void mouseClicked(MouseEvent e) {
		statusPanel.Status_ActualStart_JCheckBox_mouseClicked(e);
	}	
}
