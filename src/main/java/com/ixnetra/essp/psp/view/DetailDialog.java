/*
 * Shows a PlanItem's details in a dialog: the PlanItem constructor builds a DetailPanel, and
 * jbInit centers it in a BorderLayout panel filling the content pane before pack sizes the dialog.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.databean.PlanItem;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class DetailDialog
        extends JDialog {

    JPanel panel1 = new JPanel();
    /**
     * Stays null under the Frame constructor, which then shows an empty panel.
     */
    DetailPanel detailPanel = null;

    BorderLayout borderLayout1 = new BorderLayout();

    public DetailDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Uses JDialog's no-argument constructor, so this dialog is untitled and modeless.
     */
    public DetailDialog(PlanItem planItem) {
    	detailPanel = new DetailPanel(planItem);
    	try {
             jbInit();
             pack();
         }
         catch (Exception ex) {
             ex.printStackTrace();
         }
    }

    private void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        if (detailPanel != null) {
            panel1.add(detailPanel, BorderLayout.CENTER);
        }
        this.getContentPane().add(panel1);
    }
}
