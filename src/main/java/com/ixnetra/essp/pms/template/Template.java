/*
 * Builds the template tab: an upper table of project templates with Add and Delete buttons and a
 * lower General tab showing the selected template's values. Rows live in a Vector stored in
 * PmsTool's shared map under ActivityTab/template/templatetable/table; change and getDataFromDb
 * refresh it from the server, and the add and delete paths edit it and rebuild the table model
 * from it. The selection listener copies the chosen row into the General panel, using currow and
 * oldrow to skip repeat selections. The constructor publishes the panel in the static instances
 * field, which AddTemplate uses to refresh this table after adding.
 */
package com.ixnetra.essp.pms.template;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsFunction;
import com.ixnetra.essp.pms.PmsTool;
import com.ixnetra.essp.pms.activity.InterChangeWithDb;
import com.ixnetra.essp.pms.activity.PeopleInList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 模板选项
 */
public class Template
    extends JPanel implements PmsFunction{
        BorderLayout borderLayout = new BorderLayout();
        private boolean isStandalone = false;
        //得到所选的行
        int currow = 0;
        /**
         * Row last shown in the General panel; it starts at -1 so the first row chosen differs
         * from it and is displayed.
         */
        int oldrow = -1;
        private Config cfg = new Config("db");
        /**
         * Set to the most recently built Template in jbInit; AddTemplate reads it to update this
         * panel's model.
         */
        public static Template instances = null;
        JPanel panelUpButton;
        JPanel panelDownButton;
        JButton buttonAdd;
        JButton buttonDelete;
        JButton buttonSave;
        /**
         * Both this panel and AddTemplate write rows into this model; each row is a stored
         * template array whose column 1 is a PeopleInList.
         */
        templateTableModel model = new templateTableModel();
        templateTableRender render = new templateTableRender();
        JTable table;
        JScrollPane jScrollPane1;
        /**
         * Local reference to the shared table Vector; the listener and the delete handler re-read
         * it from the map, so rows appended there by AddTemplate are seen.
         */
        Vector vec = new Vector();
        panelTemplateGeneral templateGeneral;
        JPanel templateTable;
        SideCompTabbedPane upTabbedPane;
        SideCompTabbedPane bottomTabbedPane;
        FlowLayout flowLayout1 = new FlowLayout();
        BorderLayout borderLayout1 = new BorderLayout();
        BorderLayout borderLayout2 = new BorderLayout();

        public Template() {
            try {
                jbInit();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Template 56||" + e.getMessage());
            }
        }

        /**
         * Sets instances first, then creates every component, lays out the two side-tabbed panes
         * and attaches the selection listener. It loads no rows; the table stays empty until
         * change or getDataFromDb runs.
         */
        private void jbInit() throws Exception {
            instances = this;
            //上方tabbedPanel的工具条
            panelUpButton = new JPanel();
            panelDownButton = new JPanel();
            table = new JTable(model);
            jScrollPane1 = new JScrollPane();
            templateGeneral = new panelTemplateGeneral();
            templateTable = new JPanel();
            buttonAdd = new JButton();
            buttonDelete = new JButton();
            buttonSave = new JButton();
            // flowLayout1 is shared by both button panels, so its right alignment and zero gaps
            // apply to each of them.
            flowLayout1.setAlignment(FlowLayout.RIGHT);
            flowLayout1.setHgap(0);
            flowLayout1.setVgap(0);
            upTabbedPane = new SideCompTabbedPane();
            bottomTabbedPane = new SideCompTabbedPane();
            jScrollPane1.setMaximumSize(new Dimension(800, 117));
            jScrollPane1.setMinimumSize(new Dimension(800, 117));
            jScrollPane1.setPreferredSize(new Dimension(800, 117));

            buttonSave.setText("Save");
            buttonSave.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonSave_actionPerformed(e);
                }
            });
            buttonSave.setHorizontalAlignment(SwingConstants.LEFT);
            buttonSave.setMargin(new Insets(0, 5, 0, 5));
            buttonSave.setFocusPainted(true);

            buttonAdd.setText("Add");
            buttonAdd.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonAdd_actionPerformed(e);
                }
            });
            buttonAdd.setHorizontalAlignment(SwingConstants.LEFT);
            buttonAdd.setMargin(new Insets(0, 5, 0, 5));
            buttonAdd.setFocusPainted(true);

            buttonDelete.setText("Delete");
            buttonDelete.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonDelete_actionPerformed(e);
                }
            });
            buttonDelete.setHorizontalAlignment(SwingConstants.LEFT);
            buttonDelete.setMargin(new Insets(0, 5, 0, 5));
            buttonDelete.setAlignmentX((float) 2.0);
            buttonDelete.setAlignmentY((float) 0.5);
            buttonDelete.setFocusPainted(true);

            panelUpButton.setLayout(flowLayout1);
            panelUpButton.setOpaque(true);
            templateTable.setMaximumSize(new Dimension(800, 117));
            templateTable.setMinimumSize(new Dimension(800, 117));
            templateTable.setPreferredSize(new Dimension(800, 117));
            templateTable.setLayout(borderLayout2);
            table.setMaximumSize(new Dimension(600, 48));
            table.setMinimumSize(new Dimension(600, 48));
            table.setPreferredScrollableViewportSize(new Dimension(600, 48));

            templateGeneral.setMaximumSize(new Dimension(800, 200));
            templateGeneral.setMinimumSize(new Dimension(800, 200));
            templateGeneral.setPreferredSize(new Dimension(800, 200));

            panelUpButton.add(buttonAdd, null);
            panelUpButton.add(buttonDelete, null);
            panelUpButton.setMaximumSize(new Dimension(400, 33));
            panelUpButton.setMinimumSize(new Dimension(400, 33));
            panelUpButton.setPreferredSize(new Dimension(400, 33));

            panelDownButton.setOpaque(true);
            panelDownButton.setLayout(flowLayout1);
            panelDownButton.add(buttonSave, null);
            panelDownButton.setMaximumSize(new Dimension(400, 33));
            panelDownButton.setMinimumSize(new Dimension(400, 33));
            panelDownButton.setPreferredSize(new Dimension(400, 33));

            upTabbedPane.setMaximumSize(new Dimension(800, 150));
            upTabbedPane.setMinimumSize(new Dimension(800, 150));
            upTabbedPane.setPreferredSize(new Dimension(800, 150));

            bottomTabbedPane.setMaximumSize(new Dimension(800, 250));
            bottomTabbedPane.setMinimumSize(new Dimension(800, 250));
            bottomTabbedPane.setPreferredSize(new Dimension(800, 250));

            this.setLayout(borderLayout);
            this.add(upTabbedPane, BorderLayout.NORTH);
            this.add(bottomTabbedPane, BorderLayout.CENTER);
            this.setMaximumSize(new Dimension(800, 600));
            this.setMinimumSize(new Dimension(800, 600));
            this.setPreferredSize(new Dimension(800, 600));

            //upTabbedPane的tab页
            upTabbedPane.add(templateTable, "Project Template");
            upTabbedPane.setSideComp(panelUpButton);

            //templateTable的tab页
            templateTable.add(jScrollPane1, BorderLayout.CENTER);
            jScrollPane1.getViewport().add(table, null);

            //bottomTabbedPane的tab页
            bottomTabbedPane.add(templateGeneral, "General");
            bottomTabbedPane.setSideComp(panelDownButton);
            render.assignTo(table);

            // The listener sits on the selection model, so both mouse clicks and the
            // changeSelection calls made in code reach tableSelModel_valueChanged.
            ListSelectionModel listSelectModel = table.getSelectionModel();
            listSelectModel.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    tableSelModel_valueChanged(e);
                }
            });
        }
        /**
         * 从DB得到数据
         */
        public void getDataFromDb() {
            // Sends a loadTemplate exchange, then copies the returned rows into the model in
            // vector order, sharing the row arrays. When the map has no table entry the model
            // keeps its previous rows; errors are printed, not thrown.
            try {
                PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                           "loadTemplate");
                PmsTool.instance.setActivityMap(InterChangeWithDb.
                                                ComunicateWithDb(PmsTool.
                        instance.getActivityMap(), cfg.getValue("PmsTemplateServlet.url")));
                vec = (Vector)
                      PmsTool.instance.getFromMap(
                              "ActivityTab/template/templatetable/table");
                if (vec != null) {
                    Object[][] curValue = new Object[vec.size()][3];
                    for (int i = 0; i < vec.size(); i++) {
                        Object[] curRow = new Object[3];
                        curRow = (Object[]) vec.elementAt(i);
                        curValue[i] = curRow;
                    }
                    System.out.println("curValue.length||" + curValue.length);
                    model.setValue(curValue);
                    model.fireTableDataChanged();
                    //如果表格中有行就选中第0行并显示其值
                    if (vec.size() > 0) {
                        // changeSelection also fires the listener, which fills the panel only if
                        // oldrow is not already 0, so row 0 is also written directly to cover that
                        // case. With three rows returned, row 0 is highlighted and shown.
                        table.changeSelection(0, 0, false, false);
                        templateGeneral.setValue(curValue[0]);
                    }
                }
            } catch (Exception ex) {
                System.out.println(ex.getMessage() + ex.getClass());
            }
        }

        /**
         * 得到所选的行
         */
        void tableSelModel_valueChanged(ListSelectionEvent e) {
            // The vector is re-read on every event, including adjusting ones, and the selected
            // index is used directly into it because the model was built in vector order.
            vec = (Vector)
                  PmsTool.instance.getFromMap("ActivityTab/template/templatetable/table");
            // Skipping adjusting events means a drag across rows updates the panel once, when the
            // selection settles.
            if (e.getValueIsAdjusting()) {
                return;
            }
            // A cleared selection gives -1, which leaves the panel as it was.
            currow = table.getSelectedRow();
            if (currow < 0) {
                return;
            }
            //不需要重新刷新面板
            if (oldrow == currow) {
                return;
            }
            System.out.println("template 182||" + currow);
            System.out.println("template 184||" + vec.size());
            if (vec.size() > 0) {
                Object[] rowValue = (Object[]) vec.elementAt(currow);
                templateGeneral.setValue(rowValue);
            }
            // Example: clicking row 2 after row 0 shows row 2 and sets oldrow to 2, so clicking
            // row 2 again changes nothing.
            oldrow = currow;

        }

        /**
         * 工具条提交、保存按扭接口方法
         */
        public void submit() {

        }

        public void save() {

        }

        public void open() {

        }

        public void load() {

        }

        /**
         * Of submit, save, open, load and change, only change has a body: it reloads the rows from
         * the server and, when there are any, selects and shows row 0.
         */
        public void change() {
            getDataFromDb();
        }

        /**
         *添加按钮
         */
        void buttonAdd_actionPerformed(ActionEvent e) {
            // The (Frame, String, boolean) constructor is one of the two that build the form and
            // load accounts. false makes the dialog non-modal, so this method returns at once and
            // the table is refreshed later by the dialog's OK handler through instances.
            AddTemplate addTemplate = new AddTemplate(null, "Add a Template", false);
            addTemplate.setSize(new Dimension(430, 350));
            PmsTool.setCenter(this, addTemplate);
            addTemplate.show();

        }

        /**
         *删除按钮
         */
        void buttonDelete_actionPerformed(ActionEvent e) {
            int iRtn = JOptionPane.showConfirmDialog(null,
                    "A Template Will Be Deleted,Sure?",
                    "ESSP", JOptionPane.OK_CANCEL_OPTION);
            // Cancel and closing the dialog both fall through without deleting.
            if (iRtn == JOptionPane.OK_OPTION) {
                // The shared vector is fetched again so the removal acts on the rows the table
                // shows, with currow indexing it directly.
                vec = (Vector) PmsTool.instance.getFromMap(
                        "ActivityTab/template/templatetable/table");
                if (vec.size() > 0 && currow >= 0) {
                    // The row's account is captured before removal, since remove shifts later rows
                    // down and the index would then point at another template.
                    Object[] rowValue = (Object[]) vec.elementAt(currow);
                    //得到要删除的那个行对应的人员
                    PeopleInList account = (PeopleInList) rowValue[1];
                    // Example: with rows 0 to 3 and currow 1, row 1 goes and rows 2 and 3 become
                    // rows 1 and 2.
                    vec.remove(currow);
                    //将vec重新赋到model
                    Object[][] value = new Object[vec.size()][3];

                    for (int i = 0; i < vec.size(); i++) {
                        value[i] = (Object[]) vec.elementAt(i);
                    }
                    model.setValue(value);
                    model.fireTableDataChanged();

                    if (vec.size() > 0) {
                        // Selecting row 0 updates the General tab only when oldrow is not already
                        // 0, so the General tab is also filled directly.
                        table.changeSelection(0, 0, false, false);
                        templateGeneral.setValue(value[0]);
                    }
                    //将要删除的相关人员赋到map中
                    PmsTool.instance.saveToMap(
                            "ActivityTab/template/del/" + account.getUserId(),
                            account.getUserId());
                    // The deleted account's id is stored under a key ending in that same id, then
                    // the deleteTemplate flag is set for the exchange; the table and General panel
                    // were already updated above, before this exchange.
                    PmsTool.instance.saveToMap("ActivityTab/condition/flag",
                                               "deleteTemplate");
                    PmsTool.instance.setActivityMap(InterChangeWithDb.
                                                    ComunicateWithDb(PmsTool.
                            instance.getActivityMap(),
                            cfg.getValue("PmsTemplateServlet.url")));
                } else {
                    return;
                }
            }

        }

        /**
         *保存按钮
         */

        void buttonSave_actionPerformed(ActionEvent e) {
            System.out.println("111+++111");

            System.out.println("333+++333");
        }
    }
