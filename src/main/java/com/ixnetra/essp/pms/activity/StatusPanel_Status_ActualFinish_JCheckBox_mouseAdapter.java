/*
 * Forwards mouse clicks on the actual-finish check box to
 * StatusPanel.Status_ActualFinish_JCheckBox_mouseClicked; other mouse events fall to
 * MouseAdapter's empty defaults.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StatusPanel_Status_ActualFinish_JCheckBox_mouseAdapter extends MouseAdapter {
	private final StatusPanel statusPanel;

	StatusPanel_Status_ActualFinish_JCheckBox_mouseAdapter(StatusPanel statusPanel) {
		this.statusPanel = statusPanel;
	}

	public void mouseClicked(MouseEvent e) {
		statusPanel.Status_ActualFinish_JCheckBox_mouseClicked(e);
	}	
}
