/*
 * Shows one sales issue as a read-only form: four rows of label and text-field pairs, with a blank
 * filler panel to their right. The constructor runs jbInit once to size, label and place every
 * component on a GridBagLayout. After that, setIssue copies eight getter values of a SalesIssue
 * into the matching fields, and it can be called again to show another issue. Fields are created
 * in the declarations, so they exist before jbInit touches them.
 */
package com.ixnetra.essp.orgcoll.sales;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PanelSalesIssueGeneral extends JPanel {
    /**
     * The panel's own layout; every component is added with explicit GridBagConstraints, so
     * changing a cell means changing its gridx and gridy there.
     */
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    /**
     * Each text field is set non-editable in jbInit, so the panel only displays values pushed in
     * by setIssue and never reads them back.
     */
    JTextField jTextFieldStatus = new JTextField();
    JTextField jTextFieldPriority = new JTextField();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JTextField jTextFieldCustomer = new JTextField();
    JTextField jTextFieldIssueName = new JTextField();
    JTextField jTextFieldOpportunity = new JTextField();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JTextField jTextFieldDate = new JTextField();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JTextField jTextFieldAccount = new JTextField();
    JTextField jTextFieldActivity = new JTextField();
    /**
     * Empty spacer that takes up column 4, keeping the form pinned to the left when the panel is
     * wider than its content.
     */
    JPanel jPanel1 = new JPanel();

    /**
     * Any exception from jbInit is printed and swallowed, so a failure leaves a partly built panel
     * rather than failing construction.
     */
    public PanelSalesIssueGeneral() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the panel once and discards it; no window is created, so running it only exercises
     * jbInit.
     */
    public static void main(String[] strin) {
        new PanelSalesIssueGeneral();
    }

    /**
     * Sets sizes and text first, then adds components; the order of the add calls does not matter
     * because each one carries its own grid cell.
     */
    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);
        // Every label gets min, preferred and max of 90 by 16, so the label columns stay exactly
        // 90 pixels wide whatever their text length.
        jLabel5.setMaximumSize(new Dimension(90, 16));
        jLabel5.setMinimumSize(new Dimension(90, 16));
        jLabel5.setPreferredSize(new Dimension(90, 16));
        jLabel5.setText("Priority");
        jLabel6.setMaximumSize(new Dimension(90, 16));
        jLabel6.setMinimumSize(new Dimension(90, 16));
        jLabel6.setPreferredSize(new Dimension(90, 16));
        jLabel6.setText("Status");
        // Fields get min and preferred 250 by 21 but no max; with fill NONE the layout keeps them
        // at 250 wide. One row is 3+90+3+250+3+90+3+250 = 692 pixels wide including the left
        // insets.
        jTextFieldStatus.setMinimumSize(new Dimension(250, 21));
        jTextFieldStatus.setPreferredSize(new Dimension(250, 21));
        // Non-editable, and cleared to an empty string until setIssue supplies a value.
        jTextFieldStatus.setEditable(false);
        jTextFieldStatus.setText("");
        jTextFieldPriority.setMinimumSize(new Dimension(250, 21));
        jTextFieldPriority.setPreferredSize(new Dimension(250, 21));
        jTextFieldPriority.setEditable(false);
        jTextFieldPriority.setText("");
        jLabel7.setMaximumSize(new Dimension(90, 16));
        jLabel7.setMinimumSize(new Dimension(90, 16));
        jLabel7.setPreferredSize(new Dimension(90, 16));
        jLabel7.setText("Customer");
        jLabel8.setMaximumSize(new Dimension(90, 16));
        jLabel8.setMinimumSize(new Dimension(90, 16));
        jLabel8.setPreferredSize(new Dimension(90, 16));
        jLabel8.setText("Issue Name");
        jLabel8.setVerticalAlignment(SwingConstants.CENTER);
        jTextFieldCustomer.setMinimumSize(new Dimension(250, 21));
        jTextFieldCustomer.setPreferredSize(new Dimension(250, 21));
        jTextFieldCustomer.setEditable(false);
        jTextFieldCustomer.setText("");
        jTextFieldIssueName.setDoubleBuffered(false);
        jTextFieldIssueName.setMinimumSize(new Dimension(250, 21));
        jTextFieldIssueName.setPreferredSize(new Dimension(250, 21));
        jTextFieldIssueName.setEditable(false);
        jTextFieldIssueName.setText("");
        jTextFieldOpportunity.setMinimumSize(new Dimension(250, 21));
        jTextFieldOpportunity.setPreferredSize(new Dimension(250, 21));
        jTextFieldOpportunity.setEditable(false);
        jTextFieldOpportunity.setText("");
        jLabel11.setMaximumSize(new Dimension(90, 16));
        jLabel11.setMinimumSize(new Dimension(90, 16));
        jLabel11.setPreferredSize(new Dimension(90, 16));
        jLabel11.setText("Opportunity");
        jLabel12.setMaximumSize(new Dimension(90, 16));
        jLabel12.setMinimumSize(new Dimension(90, 16));
        jLabel12.setPreferredSize(new Dimension(90, 16));
        jLabel12.setText("Date Identified");
        jTextFieldDate.setMinimumSize(new Dimension(250, 21));
        jTextFieldDate.setPreferredSize(new Dimension(250, 21));
        jTextFieldDate.setEditable(false);
        jTextFieldDate.setText("");
        jLabel13.setMaximumSize(new Dimension(90, 16));
        jLabel13.setMinimumSize(new Dimension(90, 16));
        jLabel13.setPreferredSize(new Dimension(90, 16));
        jLabel13.setText("Account");
        jLabel14.setMaximumSize(new Dimension(90, 16));
        jLabel14.setMinimumSize(new Dimension(90, 16));
        jLabel14.setPreferredSize(new Dimension(90, 16));
        jLabel14.setText("Activity");
        jTextFieldAccount.setMinimumSize(new Dimension(250, 21));
        jTextFieldAccount.setPreferredSize(new Dimension(250, 21));
        jTextFieldAccount.setEditable(false);
        jTextFieldAccount.setText("");
        jTextFieldActivity.setMinimumSize(new Dimension(250, 21));
        jTextFieldActivity.setPreferredSize(new Dimension(250, 21));
        jTextFieldActivity.setEditable(false);
        jTextFieldActivity.setText("");
        // Non-opaque, so the filler shows the parent's background instead of painting its own.
        jPanel1.setOpaque(false);
        // Row 3 holds Status in columns 0 and 1 and Priority in columns 2 and 3. Each field row is
        // 3 + 21 = 24 pixels tall, since the field is taller than its label, giving 96 pixels for
        // the four rows.
        this.add(jTextFieldStatus,
                 new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jTextFieldPriority,
                 new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        // Row 0 holds Issue Name and Date Identified; rows 1 and 2 below hold Account and
        // Customer, then Opportunity and Activity.
        this.add(jLabel8,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jTextFieldIssueName,
                 new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jLabel12,
                 new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jTextFieldDate,
                 new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        // The filler spans rows 0 to 4 in column 4, and its 0.1 weights are the only nonzero ones
        // in the grid, so all extra width and height go to it instead of stretching the fixed-size
        // fields, which anchor WEST.
        this.add(jPanel1,
                 new GridBagConstraints(4, 0, 1, 5, 0.1, 0.1
                                        , GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
        // Insets of 3 on top and left only give each cell a gap from its upper and left
        // neighbours; no gap is left at the bottom or right edges.
        this.add(jTextFieldActivity,
                 new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jLabel5,
                 new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jLabel6,
                 new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jLabel14,
                 new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jLabel11,
                 new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jTextFieldOpportunity,
                 new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        // Customer sits at column 3 of row 1, beside Account in column 1, although the two text
        // fields are declared far apart.
        this.add(jTextFieldCustomer,
                 new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jLabel7,
                 new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        // The Account label is jLabel13; the label numbers do not follow the row order, so match
        // labels to fields by their text and grid cell.
        this.add(jLabel13,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
        this.add(jTextFieldAccount,
                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(3, 3, 0, 0), 0, 0));
    }

    /**
     * Calls each of the eight getters once and writes its result straight into the matching field;
     * a null issue throws NullPointerException on the first call and leaves the fields unchanged.
     */
    public void setIssue(SalesIssue salesIssue_p ) {
        jTextFieldIssueName.setText(salesIssue_p.getIssueName());
        // getDate already returns a yyyy-MM-dd string, or an empty string when the stored date
        // cannot be formatted.
        jTextFieldDate.setText(salesIssue_p.getDate());
        jTextFieldAccount.setText(salesIssue_p.getAccount());
        jTextFieldCustomer.setText(salesIssue_p.getCustomer());
        jTextFieldOpportunity.setText(salesIssue_p.getOpportunity());
        jTextFieldActivity.setText(salesIssue_p.getActivity());
        jTextFieldStatus.setText(salesIssue_p.getStatus());
        jTextFieldPriority.setText(salesIssue_p.getPriority());
    }
}
