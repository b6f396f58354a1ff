/*
 * Panel with two side tabs, Activity and Subject, both bound to the current account id read from
 * PmsTool's map. A Recalculate and a Save button sit in a tool bar that is also the tab pane's
 * side component. Each button acts on whichever tab is showing. Recalculate recalculates and
 * refreshes the activity table model, or asks the subject panel to recalculate. Save saves the
 * subject panel, or else writes the activity model to the database and reports the result.
 * setAccount rebinds both tabs, and it relies on jbInit, run by the constructor, having created
 * them.
 */
package com.ixnetra.essp.pms.project;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.bill.view.BillActivityTableModel;
import com.ixnetra.essp.bill.view.PanelAccBillActivity;
import com.ixnetra.essp.bill.view.PanelAccBillBySubject;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.psp.view.HandleServlet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ExpensePanel extends JPanel {
    private Config cfg = new Config("db");
    private boolean isStandalone = false;
    SideCompTabbedPane tabbedPane;
    PanelAccBillActivity panelAccBillActivity = null;
    PanelAccBillBySubject panelAccBillBySubject;
    BorderLayout borderLayout1;
    JPanel panelToolButton;
    JButton buttonSave;
    JButton buttonCalculate;
    FlowLayout flowLayout1;
    public ExpensePanel()
    {
        try {
            // Any exception while building the UI is only printed, so the panel may be left partly
            // built.
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception
    {
        // Reads the current account id from the PmsTool map; the server URL is the applet's
        // serverURL, which PmsTool put in Account.SREVERURL.
        String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();
        String serverURL  =  Account.SREVERURL ;
        HandleServlet.setServerURL(serverURL);
        borderLayout1 = new BorderLayout();
        panelToolButton = new JPanel();
        buttonSave = new JButton();
        buttonCalculate = new JButton();
        flowLayout1 = new FlowLayout();
        // Both tabs get the same account id: the activity panel through its constructor, the
        // subject panel through setAccId.
        panelAccBillActivity = new PanelAccBillActivity(accountid);
        tabbedPane = new SideCompTabbedPane();
        panelAccBillBySubject = new PanelAccBillBySubject();
        panelAccBillBySubject.setAccId(accountid);
        this.setLayout(borderLayout1);
        buttonSave.setText("Save");
        buttonCalculate.setText("Recalculate");
        buttonSave.setMargin(new Insets(0, 8, 0, 8));
        buttonCalculate.setMargin(new Insets(0, 2, 0, 2));
        panelToolButton.setLayout(flowLayout1);
        flowLayout1.setVgap(1);
        this.add(tabbedPane, BorderLayout.CENTER);
        this.setBackground(Color.white);
        tabbedPane.add(panelAccBillActivity, "Activity");
        tabbedPane.add(panelAccBillBySubject, "Subject");
        this.add(panelToolButton, BorderLayout.NORTH);
        panelToolButton.add(buttonCalculate, null);
        panelToolButton.add(buttonSave, null);
        tabbedPane.setSideComp(panelToolButton);
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonCalculate_actionPerformed(e);
            }
        });
        buttonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonSave_actionPerformed(e);
            }
        });
    }
    /**
     * Empty; no work is done on start, stop or destroy.
     */
    public void start()
    {
    }

    public void stop()
    {
    }
    public void destroy()
    {
    }
    /**
     * Rebinds both tabs to the given account's id; aAcc must not be null.
     */
    public void setAccount(Account aAcc)
    {
        String accId = aAcc.getAccountId();
        panelAccBillActivity.setAccount(accId);
        panelAccBillBySubject.setAccId(accId);
    }
    void buttonCalculate_actionPerformed(ActionEvent e) {
        // Only the showing tab is recalculated; when neither tab is showing, the click does
        // nothing.
        if (panelAccBillActivity.isShowing()) {
            BillActivityTableModel model = panelAccBillActivity.getModel();
            model.calculate();
            // Fired after calculate so that the table redraws every row with the new values.
            model.fireTableDataChanged();
        } else if (panelAccBillBySubject.isShowing()) {
            panelAccBillBySubject.reCalculate();
        }
    }

    void buttonSave_actionPerformed(ActionEvent e) {
        // When the subject tab shows, only it is saved, a failure appears as a message with the
        // exception text, and the activity model is left alone.
        if (panelAccBillBySubject.isShowing()) {
            try {
                panelAccBillBySubject.save();
            }
            catch (Exception ex) {
                JOptionPane.showMessageDialog(this, "Save error: " + ex);
            }
            return;
        }

        BillActivityTableModel model = panelAccBillActivity.
            getModel();
        // Otherwise the activity model is written through updateDB even if the activity tab is not
        // showing; its boolean result picks the message.
        boolean bFlag = model.updateDB();
        // the message is shown relative to the top-level container
        Container parent = getParent();
        // Climbs until an ancestor has no parent; this expects the panel to sit inside a
        // container, since getParent would otherwise be null.
        while (parent.getParent() != null) {
            parent = parent.getParent();
        }
        if (bFlag) {
            JOptionPane.showMessageDialog(parent, "save successfully");
        }
        else {
            JOptionPane.showMessageDialog(parent, "fail to save");
        }
    }

}
