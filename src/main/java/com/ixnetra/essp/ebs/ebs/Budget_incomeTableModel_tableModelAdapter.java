/*
 * Forwards every change in the income table model to Budget's incomeTableModel_tableChanged so the
 * income label stays current.
 */
package com.ixnetra.essp.ebs.ebs;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class Budget_incomeTableModel_tableModelAdapter
        implements
        TableModelListener {
    Budget adaptee;

    Budget_incomeTableModel_tableModelAdapter(Budget adaptee) {
        this.adaptee = adaptee;
    }

    public void tableChanged(TableModelEvent e) {
        adaptee.incomeTableModel_tableChanged(e);
    }
}
