package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener for StatusPanel whose focus-lost handler does nothing.
 */
class StatusPanelClosure extends FocusAdapter {
	private final StatusPanel statusPanel;

	StatusPanelClosure(StatusPanel statusPanel) {
		this.statusPanel = statusPanel;
	}

	public void focusLost(FocusEvent e) {
	}
}
