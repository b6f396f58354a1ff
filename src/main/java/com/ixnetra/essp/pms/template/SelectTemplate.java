/*
 * Offers a dialog listing the stored project templates and applies the chosen one to the current
 * project. Building the UI through the no-argument constructor runs jbInit, which immediately
 * requests the template list with a loadTemplate exchange and fills the table model from the
 * shared map. Choosing a row and pressing OK stores that row's account id, sends an initialProject
 * exchange, and then refreshes either the activity tree or the WBS tree depending on the flag set
 * beforehand through setFlag. The vec field holds the rows in table order, so the selected table
 * index is used directly as an index into vec.
 */
package com.ixnetra.essp.pms.template;

import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.ActivityTreeWBS;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;
import com.ixnetra.essp.pms.activity.PeopleInList;
import com.ixnetra.essp.pms.wbs.WBSTree;
import com.ixnetra.essp.pms.wbs.Wbs;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * 选择模板
 */
public class SelectTemplate extends JDialog {
    private Config cfg = new Config("db");
    templateTableModel model;
    JScrollPane scrollPane;
    JButton CancleButton;
    JButton OKButton;
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel buttonPanel;
    private Vector vec = new Vector();
    BorderLayout borderLayout1 = new BorderLayout();
    JTable table;
    /**
     * Chooses the view refreshed after OK: "activity" or "wbs"; any other value, including the
     * default empty string, refreshes nothing.
     */
    private String flag = "";

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Only the no-argument constructor builds the components; these superclass constructors leave
     * the dialog empty.
     */
    public SelectTemplate(Frame frame) throws HeadlessException {
        super(frame);
    }

    public SelectTemplate(Frame frame, boolean b) throws HeadlessException {
        super(frame, b);
    }

    public SelectTemplate(Frame frame, String s) throws HeadlessException {
        super(frame, s);
    }

    public SelectTemplate(Frame frame, String s, boolean b) throws
            HeadlessException {
        super(frame, s, b);
    }

    public SelectTemplate(Frame frame, String s, boolean b,
                          GraphicsConfiguration graphicsConfiguration) {
        super(frame, s, b, graphicsConfiguration);
    }

    public SelectTemplate(Dialog dialog) throws HeadlessException {
        super(dialog);
    }

    public SelectTemplate(Dialog dialog, boolean b) throws HeadlessException {
        super(dialog, b);
    }

    public SelectTemplate(Dialog dialog, String s) throws HeadlessException {
        super(dialog, s);
    }

    public SelectTemplate(Dialog dialog, String s, boolean b) throws
            HeadlessException {
        super(dialog, s, b);
    }

    public SelectTemplate(Dialog dialog, String s, boolean b,
                          GraphicsConfiguration graphicsConfiguration) throws
            HeadlessException {
        super(dialog, s, b, graphicsConfiguration);
    }

    /**
     * The UI settings are applied before any component is created, then the components are built
     * and the data loaded; a failure is printed and not rethrown.
     */
    public SelectTemplate() {
        try {
            UISetting.SettingUIManager();
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTemplateDialog() {
    }

    /**
     * Places the table in the center and the OK and Cancel buttons in a right-aligned bar at the
     * bottom. The load runs last, after model and table exist, since getDataFromDb writes into
     * model.
     */
    public void jbInit() {
        model = new templateTableModel();
        scrollPane = new JScrollPane();
        CancleButton = new JButton();
        OKButton = new JButton();
        buttonPanel = new JPanel();
        table = new JTable(model);

        //工具条
        buttonPanel.setMaximumSize(new Dimension(400, 33));
        buttonPanel.setMinimumSize(new Dimension(400, 33));
        buttonPanel.setPreferredSize(new Dimension(400, 33));

        //表格
        scrollPane.setMaximumSize(new Dimension(400, 300));
        scrollPane.setMinimumSize(new Dimension(400, 300));
        scrollPane.setPreferredSize(new Dimension(400, 300));

        CancleButton.setText("Cancle");
        CancleButton.addActionListener(new
                                       SelectTemplate_CancleButton_actionAdapter(this));
        OKButton.setText("  OK   ");
        OKButton.addActionListener(new SelectTemplate_OKButton_actionAdapter(this));
        buttonPanel.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        getContentPane().setLayout(borderLayout1);

        //表格
        table.setMaximumSize(new Dimension(360, 250));
        table.setMinimumSize(new Dimension(360, 250));
        table.setPreferredSize(new Dimension(360, 250));

        //JPanel
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        scrollPane.getViewport().add(table, null);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        buttonPanel.add(OKButton, null);
        buttonPanel.add(CancleButton, null);

        //从数据库中得到要显示的数据
        getDataFromDb();

    }

    /**
     * With no selection getSelectedRow returns -1, so the method returns without closing the
     * dialog; an index past the end of vec is treated the same way.
     */
    void OKButton_actionPerformed(ActionEvent e) {
        int curRow = table.getSelectedRow();
        if (curRow < 0 || curRow >= vec.size()) {
            return;
        }
        if (vec.size() > 0) {
            Object[] rowValue = (Object[]) vec.elementAt(curRow);
            // Column 1 of each template row holds a PeopleInList; its user id is what the
            // initialProject exchange receives under createtemplate/accountid.
            PeopleInList accountSelect = (PeopleInList) rowValue[1];
            String accountIdSelect = accountSelect.getUserId();
            System.out.println("SelectTemplate 119||accountIdSelect " +
                               accountIdSelect);
            PmsTool.instance.saveToMap(
                "ActivityTab/template/createtemplate/accountid", accountIdSelect);
            PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                       "initialProject");
            // The exchange runs before any refresh, so the tree change below starts only after the
            // activity map has been replaced.
            PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(
                PmsTool.
                instance.getActivityMap(), cfg.getValue("PmsTemplateServlet.url")));

            //change content
            if (flag.equals("activity")) {
                ActivityTreeWBS.instance.change();
            } else {
                if (flag.equals("wbs")) {
                    // The WBS tab reloads the account's WBS, now the template's.
                    Wbs.clearWbsByAccId();
                    WBSTree.instance.change();
                }
            }

        }
        // Reached after a valid selection whatever the flag, so the dialog closes once the request
        // has been sent.
        this.dispose();
    }

    void CancleButton_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    /**
     * Fetches the template rows with a loadTemplate exchange and copies them into model in vector
     * order. When the returned map has no table entry, vec becomes null and the model keeps its
     * previous rows. Errors are printed, not thrown.
     */
    public void getDataFromDb() {
        try {
            PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                       "loadTemplate");
            PmsTool.instance.setActivityMap(InterChangeWithDb.ComunicateWithDb(
                PmsTool.
                instance.getActivityMap(), cfg.getValue("PmsTemplateServlet.url")));
            vec = (Vector)
                  PmsTool.instance.getFromMap(
                          "ActivityTab/template/templatetable/table");
            if (vec != null) {
                // The preallocated inner arrays and each new Object[3] are replaced by the stored
                // row arrays, so the model shares rows with vec rather than holding copies.
                Object[][] curValue = new Object[vec.size()][3];
                for (int i = 0; i < vec.size(); i++) {
                    Object[] curRow = new Object[3];
                    curRow = (Object[]) vec.elementAt(i);
                    curValue[i] = curRow;

                }
                System.out.println("curValue.length||" + curValue.length);
                model.setValue(curValue);
                model.fireTableDataChanged();


            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage() + ex.getClass());
        }


    }

    /**
     * Builds the dialog, which runs the template load, without showing it.
     */
    public static void main(String[] args) {
        new SelectTemplate();
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        super.addImpl(comp, constraints, index);
    }

    public void show() {
        super.show();
    }
}
