/*
 * Lets the user pick which values of a table column stay visible. The left list shows the column
 * names of the TableModelRowFilter. Clicking one loads that column's values, sorted and without
 * duplicates, into the Values list and fills selectSet with the values currently shown. Show and
 * Hide, from the buttons or the right-click menu, add or remove the selected values in selectSet,
 * and the cell renderer draws a show or hide icon from that set. Callers read the result through
 * getShowSet or getShowObjects.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

public class PanelTableFilterSelect extends JPanel {
    /**
     * Source of the column names and of each column's full and shown values; set once by the
     * constructor.
     */
    TableModelRowFilter tblModel;
    /**
     * Values marked shown for the current column; read by the renderer and returned live by
     * getShowSet.
     */
    HashSet selectSet = new HashSet();

    /**
     * Backing data of jListMain, which was built on this vector; setMainData refills it in place
     * and then calls updateUI.
     */
    Vector fullVector = new Vector();

    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JList jListMain = new JList(fullVector);
    JPopupMenu jPopupMenu1 = new JPopupMenu();
    JMenuItem jMenuItemShow = new JMenuItem();
    JMenuItem jMenuItemHide = new JMenuItem();
    SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
    JPanel jPanelFunc = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonShow = new JButton();
    JButton jButtonHide = new JButton();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JTabbedPane jTabbedPane2 = new JTabbedPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Placeholder only: setTblModel replaces it with a list of the model's column names before
     * jbInit configures it.
     */
    JList jListColNames = new JList();

    public PanelTableFilterSelect(TableModelRowFilter tblModel) {
        try {
            // Must run before jbInit, because it swaps in the new jListColNames that jbInit then
            // gives a listener and adds to the Columns tab.
            setTblModel(tblModel);
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void setTblModel(TableModelRowFilter tblModel) {
        this.tblModel = tblModel;
        int colCount = tblModel.getColumnCount();
        Vector colNames = new Vector();
        for (int i = 0; i < colCount; i++) {
            colNames.add(tblModel.getColumnName(i));
        }
        jListColNames = new JList(colNames);
    }

    /**
     * Loads column col into the Values list. After a click the column is already selected, so the
     * index is set only when another column is passed.
     */
    protected void setSelectCol(int col) {
        Object[] fullObjects = tblModel.getFullData(col);
        Object[] oldSelects = tblModel.getShowDatas(col);
        setMainData(fullObjects, oldSelects);
        int oldSel = jListColNames.getSelectedIndex();
        if (oldSel != col) {
            jListColNames.setSelectedIndex(col);
        }
    }

    protected void setMainData(Object[] fullObjects, Object[] oldSelects) {
        fullVector.clear();
        selectSet.clear();

        // Sorting needs mutually comparable values; on failure, such as mixed types or a null, the
        // values keep their given order. The array passed in is sorted in place.
        try {
            Arrays.sort(fullObjects);
        } catch (Exception ex) {
            System.out.println("sort error");
        }
        // Drops duplicates with a linear contains check, e.g. [b, a, b] sorts to [a, b, b] and
        // yields [a, b].
        for (int i = 0; i < fullObjects.length; i++) {
            if (!fullVector.contains(fullObjects[i])) {
                fullVector.add(fullObjects[i]);
            }
        }
        // Every previously shown value is marked, even one that is not among the full values.
        for (int i = 0; i < oldSelects.length; i++) {
            selectSet.add(oldSelects[i]);
        }

        // Repaints the list from the refilled vector.
        jListMain.updateUI();
    }

    /**
     * Returns the live set, so changes made by the caller alter what the panel shows and reports.
     */
    public Set getShowSet() {
        return selectSet;
    }
    /**
     * Returns the shown values in the sorted order of the Values list and leaves out set entries
     * missing from that list, e.g. values [a, b, c] with set {c, a, z} give [a, c].
     */
    public Object[] getShowObjects()
    {
        Vector v=new Vector();
        for (int i=0;i<fullVector.size();i++)
        {
           Object  aObj = fullVector.get(i);
           if (selectSet.contains(aObj))
           {
               v.add(aObj);
           }
        }
        Object[] arrRtn=new Object[v.size()];
        v.toArray(arrRtn);
        return arrRtn;
    }
    /**
     * Builds the UI. The column list goes in a Columns tab on the west and the value list in a
     * Values tab in the centre. The Show and Hide buttons are the tab pane's side component, and
     * the popup menu holds the same two actions.
     */
    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jMenuItemShow.setText("Show");
        jMenuItemShow.addActionListener(new
                                        PanelTableFilterSelect_jMenuItemShow_actionAdapter(this));
        jMenuItemHide.setText("Hide");
        jMenuItemHide.addActionListener(new
                                        PanelTableFilterSelect_jMenuItemHide_actionAdapter(this));
        jListMain.addMouseListener(new
                                   PanelTableFilterSelect_jListMain_mouseAdapter(this));
        jPanelFunc.setLayout(flowLayout1);
        flowLayout1.setVgap(1);
        jButtonShow.setMargin(new Insets(0, 5, 0, 5));
        jButtonShow.setText("Show");
        jButtonShow.addActionListener(new
                                      PanelTableFilterSelect_jButtonShow_actionAdapter(this));
        jButtonHide.setMargin(new Insets(0, 5, 0, 5));
        jButtonHide.setText("Hide");
        jButtonHide.addActionListener(new
                                      PanelTableFilterSelect_jButtonHide_actionAdapter(this));
        jPanel1.setLayout(borderLayout2);
        jScrollPane2.setPreferredSize(new Dimension(180, 132));
        jListColNames.setSelectionMode(ListSelectionModel.
                                       SINGLE_SELECTION);
        jListColNames.addMouseListener(new PanelTableFilterSelect_jListColNames_mouseAdapter(this));
        this.add(jTabbedPane1, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.WEST);
        jPanel1.add(jTabbedPane2, BorderLayout.CENTER);
        jTabbedPane2.add(jScrollPane2, "Columns");
        jScrollPane2.getViewport().add(jListColNames, null);
        jTabbedPane1.setSideComp(jPanelFunc);
        jPanelFunc.add(jButtonShow, null);
        jPanelFunc.add(jButtonHide, null);
        jTabbedPane1.add(jScrollPane1, "Values");
        jScrollPane1.getViewport().add(jListMain, null);
        jPopupMenu1.add(jMenuItemShow);
        jPopupMenu1.add(jMenuItemHide);
        // The renderer shows membership in selectSet by icon, separately from the list's own
        // selection highlight.
        jListMain.setCellRenderer(new SelectColumnCellRenderer());
    }

    /**
     * isMetaDown is true for the right mouse button, so a right-click opens the Show/Hide menu at
     * the pointer.
     */
    void jListMain_mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) {
            jPopupMenu1.show(jListMain, e.getX(), e.getY());
        }
    }

    /**
     * Marks every selected value as shown; a value already in the set stays as it is.
     */
    void jMenuItemShow_actionPerformed(ActionEvent e) {
        Object[] objSels = jListMain.getSelectedValues();
        for (int i = 0; i < objSels.length; i++) {
            selectSet.add(objSels[i]);
        }
        jListMain.updateUI();
    }

    /**
     * Unmarks every selected value; updateUI then redraws the icons.
     */
    void jMenuItemHide_actionPerformed(ActionEvent e) {
        Object[] objSels = jListMain.getSelectedValues();
        for (int i = 0; i < objSels.length; i++) {
            selectSet.remove(objSels[i]);
        }
        jListMain.updateUI();
    }

    /**
     * Follows DefaultListCellRenderer's colours, font and border, but picks the show or hide icon
     * for each value from selectSet.
     */
    class SelectColumnCellRenderer extends DefaultListCellRenderer {
        public Icon hideIcon;
        public Icon showIcon;

        SelectColumnCellRenderer() {
            // Both icons are loaded from hide.gif and show.gif beside this class on the classpath,
            // once per renderer.
            hideIcon = new ImageIcon(PanelTableFilterSelect.class.getResource("hide.gif"));
            showIcon = new ImageIcon(PanelTableFilterSelect.class.getResource("show.gif"));
        }

        public Component getListCellRendererComponent(
                JList list,
                Object value, // value to display
                int index, // cell index
                boolean isSelected, // is the cell selected
                boolean cellHasFocus) // the list and the cell have the focus
        {
            setComponentOrientation(list.getComponentOrientation());
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            if (selectSet.contains(value)) {
                setIcon(showIcon);
            } else {
                setIcon(hideIcon);
            }
            // A null value renders as empty text.
            setText((value == null) ? "" : value.toString());
            setEnabled(list.isEnabled());
            setFont(list.getFont());
            setBorder((cellHasFocus) ? UIManager.getBorder(
                    "List.focusCellHighlightBorder") : noFocusBorder);


            return this;
        }

    }



    /**
     * The buttons reuse the menu handlers, so both act on the same list selection in the same way.
     */
    void jButtonShow_actionPerformed(ActionEvent e) {
        jMenuItemShow_actionPerformed(e);
    }

    void jButtonHide_actionPerformed(ActionEvent e) {
        jMenuItemHide_actionPerformed(e);
    }

    /**
     * A click with no valid selection clears the Values list; selectSet keeps its contents until
     * the next column is loaded.
     */
    void jListColNames_mouseClicked(MouseEvent e) {
        int iSel = jListColNames.getSelectedIndex();
        if (iSel >= 0 && iSel < jListColNames.getModel().getSize()) {
            setSelectCol(iSel);
        } else {
            fullVector.clear();
            jListMain.validate();
        }
    }
}
