/*
 * Lets the user pick an account and then one of that account's activities from two combo boxes.
 * The account list is read once at construction. The activity box is filled from HandleActivity
 * for the selected account, and it is cleared and refilled each time the account selection
 * changes.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pwp.databean.Activity;
import com.ixnetra.essp.pwp.handledatabean.HandleActivity;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NewPwpPanel extends JPanel {

    private Object[] accountList = null;
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel labelAccountName = new JLabel();
    JComboBox cbbAccountName = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JLabel labelActivity = new JLabel();
    JComboBox cbbActivityName = new JComboBox();

    public NewPwpPanel() {
        try {
            // Accounts appear in the hashtable's value order, not sorted; if this call throws,
            // jbInit is skipped and the panel stays empty.
            accountList = Account.getHashTabAllAccount().values().toArray();

            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        labelAccountName.setText("Account Name");
        this.setLayout(flowLayout1);
        jLabel2.setPreferredSize(new Dimension(10, 16));
        jLabel2.setText("");
        labelActivity.setText("Activity Name");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        cbbAccountName.setPreferredSize(new Dimension(200, 22));
        cbbActivityName.setPreferredSize(new Dimension(150, 22));
        this.add(labelAccountName, null);
        this.add(cbbAccountName, null);
        this.add(jLabel2, null);
        this.add(labelActivity, null);
        this.add(cbbActivityName, null);

        if (accountList != null) {
            for (int i = 0; i < accountList.length; i++) {
                Account account = (Account) accountList[i];
                cbbAccountName.addItem(account);
            }
        }
        // The first added account becomes the selection, so activities load for it here; the
        // listener is attached afterwards, so the initial addItem calls do not trigger a second
        // load.
        setActivity();
        cbbAccountName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cbbAccountName_actionPerformed(e);
            }
        });
    }

    public void cbbAccountName_actionPerformed(ActionEvent e) {
        // Clearing first keeps one account's activities from piling onto the previous account's.
        cbbActivityName.removeAllItems();
        setActivity();
    }

    private void setActivity() {
        Account account=(Account)cbbAccountName.getSelectedItem();
        // With no account selected, an empty ID is passed to the activity lookup.
        String accountID="";
        if(account!=null){
            accountID=account.getAccountId();
        }
        String serverURL = HandleServlet.getServerURL();
        Vector activityList = HandleActivity.getActivityList(serverURL, accountID);

        for (int i = 0; i < activityList.size(); i++) {
            Activity activity = (Activity) activityList.get(i);
            cbbActivityName.addItem(activity);
        }
    }
}
