/*
 * Action listener that forwards its event to IncomePanel.jMenuItem5_actionPerformed, which deletes
 * the table's selected rows.
 */
package com.ixnetra.essp.ebs.budget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomePanel_jMenuItem5_actionAdapter
	implements ActionListener {
    IncomePanel adaptee;

    IncomePanel_jMenuItem5_actionAdapter(IncomePanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem5_actionPerformed(e);
    }
}
