/*
 * Table model listener that forwards every event to IncomePanel.incomeTabMod_tableChanged, which
 * marks the panel and its account as changed.
 */
package com.ixnetra.essp.ebs.budget;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class IncomePanel_incomeTabMod_tableModelAdapter
	implements TableModelListener {
    IncomePanel adaptee;

    IncomePanel_incomeTabMod_tableModelAdapter(IncomePanel adaptee) {
        this.adaptee = adaptee;
    }

    public void tableChanged(TableModelEvent e) {
        adaptee.incomeTabMod_tableChanged(e);
    }
}
