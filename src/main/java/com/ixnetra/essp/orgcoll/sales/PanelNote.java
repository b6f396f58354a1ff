package com.ixnetra.essp.orgcoll.sales;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The Note tab of a sales issue: the notes of the issue in an editable table
 * (SalesIssueNoteTableModel); new, delete and save act on it for the user set here.
 */
public class PanelNote extends JPanel {
    JTable table = new JTable();
    SalesIssueNoteTableModel model;
    String userId;

    public PanelNote() {
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Shows the notes of the issue, as stored. */
    public void setIssue(SalesIssue issue) {
        // The model takes userId as it is now, so setUserId must come first; a later change does
        // not reach this model.
        model = new SalesIssueNoteTableModel(issue.getIssueId(), userId);
        table.setModel(model);
    }

    public JTable getTable() {
        return table;
    }

    public void jMenuItemNew_actionPerformed(ActionEvent e) {
        if (model != null)
            model.insertOneRow();
    }

    public void jMenuItemDelete_actionPerformed(ActionEvent e) {
        if (model != null)
            model.deleteOneRow(table.getSelectedRow());
    }

    public void jMenuItemSave_actionPerformed(ActionEvent e) {
        if (model != null)
            model.save();
    }
}
