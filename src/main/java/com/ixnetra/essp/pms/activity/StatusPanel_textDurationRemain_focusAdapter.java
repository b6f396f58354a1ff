/*
 * Focus listener holding a StatusPanel reference; focusLost has an empty body, so losing focus
 * runs no code.
 */
package com.ixnetra.essp.pms.activity;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class StatusPanel_textDurationRemain_focusAdapter extends FocusAdapter {
	private final StatusPanel statusPanel;

	StatusPanel_textDurationRemain_focusAdapter(StatusPanel statusPanel) {
		this.statusPanel = statusPanel;
	}

	public void focusLost(FocusEvent e) {
	}
}
