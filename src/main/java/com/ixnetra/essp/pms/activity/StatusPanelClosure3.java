package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends clicks on the Actual Finish checkbox to StatusPanel.
 */
class StatusPanelClosure3 extends MouseAdapter {
	private final StatusPanel statusPanel;

	StatusPanelClosure3(StatusPanel statusPanel) {
		this.statusPanel = statusPanel;
	}

	public void mouseClicked(MouseEvent e) {
		statusPanel.Status_ActualFinish_JCheckBox_mouseClicked(e);
	}	
}
