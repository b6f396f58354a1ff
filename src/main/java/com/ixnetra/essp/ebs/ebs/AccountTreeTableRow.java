/*
 * Wraps an Account, which may be null, as a three-column tree-table row. It supplies cell text, a
 * text colour based on status, and a hook for per-column edits. AccGroupTreeTableRow creates these
 * rows when it converts group trees. When an account id lookup fails, getValue and getColor fall
 * back to placeholder text and ERR_COLOR.
 */
package com.ixnetra.essp.ebs.ebs;

import com.ixnetra.component.treetable.AbstractTreeTableRow;
import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.ebs.HumanResource;

import java.awt.Color;

import javax.swing.ImageIcon;

public class AccountTreeTableRow
  extends AbstractTreeTableRow {
    public final static java.awt.Color PLANNED_COLOR = new Color(204, 51, 0);
    public final static java.awt.Color WAITINGAPROVE_COLOR = new Color(11, 5,
            255);
    public final static java.awt.Color APPROVED_COLOR = Color.BLUE;
    public final static java.awt.Color CLOSED_COLOR = new Color(180, 180, 180);
    public final static java.awt.Color ERR_COLOR = Color.lightGray;
    Account account;
    public AccountTreeTableRow (Account account) {
        this.account = account;
        super.setColumnCount(3);
        super.setColumnName(0, "EBS");
        super.setColumnName(1, "Name");
        super.setColumnName(2, "Manager");
        super.setIcon(new ImageIcon(AccountTreeTableRow.class.
                                    getResource("account.gif")));

    }

    /**
     * The column is ignored. A null account or null status gives ERR_COLOR, the four exact status
     * strings map to their colours, and any other status returns null.
     */
    public java.awt.Color getColor(int column) {
        if (account == null || account.getStatus() == null) {
            return ERR_COLOR;
        }
        if (account.getStatus().equals("Planed")) {
            return PLANNED_COLOR;
        }
        if (account.getStatus().equals("Waiting Aprove")) {
            return WAITINGAPROVE_COLOR;
        }
        if (account.getStatus().equals("Approved")) {
            return APPROVED_COLOR;
        }
        if (account.getStatus().equals("Closed")) {
            return CLOSED_COLOR;
        }
        return null;

    }

    public Class getColumnClass(int iCol) {
        return Object.class;
    }


    /**
     * Each column first logs the value to the console. Column 0 renames the account, column 1 only
     * logs, and column 2 stores the manager id. The account's changed flag is not touched here.
     */
    public void setValue(int column, Object value) {
        switch (column) {
            case 0:
                System.out.println("0:" + value.toString());
                account.setAccountName(value.toString());
                break;
            case 1:
                System.out.println("1:" + value.toString());

                break;
            case 2:
                System.out.println("2:" + value.toString());
                account.setManager(value.toString());
                break;
            default:
                ;

        }

    }

    public Object getValue(int column) {
        // This default text remains for any column outside 0 to 2.
        String sRtn = "not defined";
        if (account == null) {
            return "Not define or has deleted";
        }
        switch (column) {
            case 0:
                sRtn = account.getAaccountName();
                break;
            case 1:
                sRtn = account.getAccountCode();
                break;
            case 2:
                sRtn = account.getManager();
                // This uses the same manager rule as the group row: a missing id shows "<Non>",
                // and an unknown id shows "n/a" before the raw id.
                if (sRtn == null || sRtn.length() == 0) {
                    sRtn = "<Non>";
                }
                else {
                    HumanResource hr = HumanResource.getPersonsById(sRtn);
                    if (hr != null) {
                        sRtn = hr.getName();
                    }
                    else {
                        sRtn = "n/a" + sRtn;
                    }
                }
                break;
            default:
                ;

        }
        // Null field values are shown as an empty string.
        return sRtn == null ? "" : sRtn;
    }

    public Account getAccount() {
        return account;
    }

}
