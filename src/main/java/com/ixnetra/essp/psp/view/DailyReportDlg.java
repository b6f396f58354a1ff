/*
 * Builds a dialog that shows a daily work report: a top row of read-only worker, total-time and
 * date fields, a table in the middle, and Commit and Cancel buttons at the bottom. The table is
 * filled from the fixed reportTitle and reportContent arrays when the field is initialised, and
 * jbInit then sets texts and assembles the layout. The header values are literal text set in
 * jbInit.
 */
package com.ixnetra.essp.psp.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class DailyReportDlg extends JDialog
{
    /**
     * Seven headers; each row of reportContent must also have seven cells, or JTable's array
     * constructor will misalign or fail on them.
     */
    private String[] reportTitle =
    {
        "Account ID", "PWP No", "Title", "Begin Time", "End Time", "Broken Hours", "Work Hours"
    };
    private String[][] reportContent =
    {
        {"Code1", "No1", "Requirement", "9:00", "18:00", "1", "7"},
        {"Code1", "No1", "Requirement", "9:00", "18:00", "0.5", "7"},
        {"Code1", "No1", "Requirement", "9:00", "18:00", "0.5", "7"},
        {"Code1", "No1", "Requirement", "9:00", "18:00", "0.5", "7"},
        {"Code1", "No1", "Requirement", "9:00", "18:00", "0.5", "7"},
        {"Code1", "No1", "Requirement", "9:00", "18:00", "0.5", "7"}
    };
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField3 = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Field initialisers run in textual order, so reportTitle and reportContent are already set
     * when this table is built from them.
     */
    JTable jTable1 = new JTable(reportContent, reportTitle);
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();

    /**
     * Runs jbInit and then pack so the size fits the assembled parts; an exception is only
     * printed, which leaves a partly built dialog.
     */
    public DailyReportDlg(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try
        {
            jbInit();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public DailyReportDlg()
    {
        // No owner frame, an empty title, and non-modal.
        this(null, "", false);
    }

    private void jbInit()
        throws Exception
    {
        panel1.setLayout(borderLayout1);
        jPanel1.setLayout(flowLayout1);
        jLabel1.setText("Total Time");
        jTextField1.setPreferredSize(new Dimension(80, 22));
        jTextField1.setEditable(false);
        jTextField1.setText("8 hours");
        jLabel2.setText("Date:");
        jLabel3.setText("Worker:");
        jTextField3.setPreferredSize(new Dimension(80, 22));
        jTextField3.setEditable(false);
        jTextField3.setText("12/21/2003");
        jTextField2.setPreferredSize(new Dimension(80, 22));
        jTextField2.setEditable(false);
        jTextField2.setText("Alex Sample");
        jPanel2.setLayout(borderLayout2);
        // Left alignment keeps the header label and field pairs packed at the left edge instead of
        // centred.
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jButton1.setText("Cancel");
        jButton2.setText("Commit");
        // panel1 uses BorderLayout, with the header at NORTH, the table panel at CENTER and the
        // buttons at SOUTH.
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.NORTH);
        // Pairs follow add order, not field numbers: jLabel3 with jTextField2 for the worker,
        // jLabel1 with jTextField1 for the total time, and jLabel2 with jTextField3 for the date.
        jPanel1.add(jLabel3, null);
        jPanel1.add(jTextField2, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jTextField1, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jTextField3, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        panel1.add(jPanel3, BorderLayout.SOUTH);
        // Commit is added before Cancel, so it appears to the left in the default FlowLayout.
        jPanel3.add(jButton2, null);
        jPanel3.add(jButton1, null);
        // Putting the table in the scroll pane's viewport is what makes the column header appear
        // above it.
        jScrollPane1.getViewport().add(jTable1, null);
    }
}
