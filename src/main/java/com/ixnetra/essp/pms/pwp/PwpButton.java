/*
 * Vertical tool bar of small icon buttons whose handlers act on the shared PwpTab.instance. Up and
 * Down swap the selected row with its neighbour in two places: the table model's value array and
 * the per-account record Vector kept in PmsTool's map. They then select the moved row again.
 * Refresh calls PwpTab.instance.change and Save calls PwpTab.instance.save. Events reach the
 * handlers through small adapter classes registered in jbInit. disable and enable hide or show the
 * editing buttons before passing on to JPanel.
 */
package com.ixnetra.essp.pms.pwp;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.essp.common.util.Config;
import com.ixnetra.essp.pms.PmsTool;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PwpButton extends JPanel {
    private Config cfg = new Config("db");
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JButton UpButton = new JButton();
    JButton DownButton = new JButton();
    JButton AddButton = new JButton();
    JButton DelButton = new JButton();
    JButton SaveButton = new JButton();
    JButton RefreshButton = new JButton();
    /**
     * Icons are resolved next to this class; if a file is absent, getResource returns null, the
     * ImageIcon constructor fails and no PwpButton can be built.
     */
    ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
    ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));
    ImageIcon UpImg = new ImageIcon(this.getClass().getResource("up.png"));
    ImageIcon DownImg = new ImageIcon(this.getClass().getResource("down.png"));
    ImageIcon RefImg = new ImageIcon(this.getClass().getResource("refresh.png"));
    ImageIcon SaveImg = new ImageIcon(this.getClass().getResource("saveDoc.png"));
    TitledBorder titledBorder1;
    /**
     * Shared raised bevel shown while the pointer is over Add or Delete.
     */
    Border raiseBorder = BorderFactory.createRaisedBevelBorder();

    public PwpButton() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        titledBorder1 = new TitledBorder("");
        this.setLayout(verticalFlowLayout1);
        this.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        UpButton.setText("");
        UpButton.addMouseListener(new PwpButton_UpButton_mouseAdapter(this));
        UpButton.addActionListener(new PwpButton_UpButton_actionAdapter(this));
        UpButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        // Each button is fixed at 30 by 25 by giving it equal maximum, minimum and preferred
        // sizes.
        UpButton.setMaximumSize(new Dimension(30, 25));
        UpButton.setMinimumSize(new Dimension(30, 25));
        UpButton.setPreferredSize(new Dimension(30, 25));
        UpButton.setToolTipText("Up");
        DownButton.setText("");
        DownButton.addMouseListener(new PwpButton_DownButton_mouseAdapter(this));
        DownButton.addActionListener(new PwpButton_DownButton_actionAdapter(this));
        DownButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
        DownButton.setMaximumSize(new Dimension(30, 25));
        DownButton.setMinimumSize(new Dimension(30, 25));
        DownButton.setPreferredSize(new Dimension(30, 25));
        DownButton.setToolTipText("Down");
        AddButton.setMaximumSize(new Dimension(30, 25));
        AddButton.setMinimumSize(new Dimension(30, 25));
        AddButton.setPreferredSize(new Dimension(30, 25));
        AddButton.setToolTipText("Add");
        AddButton.setIcon(AddImg);
        AddButton.setText("");
        AddButton.addMouseListener(new PwpButton_AddButton_mouseAdapter(this));
        AddButton.addActionListener(new PwpButton_AddButton_actionAdapter(this));
        DelButton.setMaximumSize(new Dimension(30, 25));
        DelButton.setMinimumSize(new Dimension(30, 25));
        DelButton.setPreferredSize(new Dimension(30, 25));
        DelButton.setToolTipText("Delete");
        DelButton.setActionCommand("DelButton");
        DelButton.setIcon(DelImg);
        DelButton.setText("");
        DelButton.addMouseListener(new PwpButton_DelButton_mouseAdapter(this));
        DelButton.addActionListener(new PwpButton_DelButton_actionAdapter(this));
        SaveButton.setMaximumSize(new Dimension(30, 25));
        SaveButton.setMinimumSize(new Dimension(30, 25));
        SaveButton.setPreferredSize(new Dimension(30, 25));
        SaveButton.setToolTipText("Save");
        SaveButton.setActionCommand("SaveButton");
        SaveButton.setIcon(SaveImg);
        SaveButton.setText("");
        SaveButton.addMouseListener(new PwpButton_SaveButton_mouseAdapter(this));
        SaveButton.addActionListener(new PwpButton_SaveButton_actionAdapter(this));
        RefreshButton.setMaximumSize(new Dimension(30, 25));
        RefreshButton.setMinimumSize(new Dimension(30, 25));
        RefreshButton.setPreferredSize(new Dimension(30, 25));
        RefreshButton.setToolTipText("Refresh");
        RefreshButton.setActionCommand("RefButton");
        RefreshButton.setIcon(RefImg);
        RefreshButton.setText("");
        RefreshButton.addActionListener(new PwpButton_RefreshButton_actionAdapter(this));
        // Only Up, Down, Refresh and Save are placed in the panel, top to bottom in this order.
        this.add(UpButton, null);
        this.add(DownButton, null);
        this.add(RefreshButton, null);
        this.add(SaveButton, null);
        UpButton.setIcon(UpImg);
        DownButton.setIcon(DownImg);
    }


    /**
     * main method
     * @param args String[]
     */
    public static void main(String[] args) {
        // Only constructs the panel; nothing is shown.
        new PwpButton();
    }

    void LeftButton_actionPerformed(ActionEvent e) {

    }

    void RightButton_actionPerformed(ActionEvent e) {

    }

    // moves the selected row one place up
    void UpButton_actionPerformed(ActionEvent e) {
        // Reads the selected row and the model's current value array; a new array is filled and
        // assigned as a whole at the end.
        int currentRow = PwpTab.instance.jTable1.getSelectedRow();
        int rowcount = PwpTab.instance.model.getRowCount();
        int column = PwpTab.instance.model.getColumnCount();
        Object[][] value = new Object[rowcount][column];

        Object[][] oldValue = PwpTab.instance.model.value;
        // With no selection (-1) nothing happens; the top row cannot move up and only gets a
        // notice.
        if (currentRow < 0) {
            return;
        }
        if (currentRow == 0) {
            JOptionPane.showConfirmDialog(null,
                                          "You Can't Up-Move The Top Row",
                                          "ESSP",
                                          JOptionPane.DEFAULT_OPTION);
            return;
        }
        PwpTab.instance.oldrow--;
        // Rows above the swapped pair are copied unchanged; e.g. with currentRow 3, rows 0 and 1
        // are copied, rows 2 and 3 swap, and rows 4 onward are copied.
        for (int i = 0; i < currentRow - 1; i++) {
            value[i] = oldValue[i];
        }
        String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();

        // The account's record Vector gets the same swap, so it stays in step with the table rows.
        // The element above is removed and reinserted at currentRow: [a0,a1,a2,a3] with currentRow
        // 3 becomes [a0,a1,a3,a2]. The Vector must exist and hold at least currentRow+1 elements.
        Vector vec = (Vector)PmsTool.instance.getFromMap("ActivityTab/PwpTab/status/pwprecord/" + accountid);
        Object[]currentValue=(Object[])vec.elementAt(currentRow-1);
        vec.removeElementAt(currentRow-1);
        vec.add(currentRow,currentValue);

        value[currentRow - 1] = oldValue[currentRow];
        value[currentRow] = oldValue[currentRow - 1];
        if (currentRow < rowcount) {
            for (int i = currentRow + 1; i < rowcount; i++) {
                value[i] = oldValue[i];
            }
        }
        PwpTab.instance.model.value = value;
        PwpTab.instance.model.fireTableDataChanged();
        // Selection follows the moved row to its new index.
        PwpTab.instance.jTable1.changeSelection(currentRow - 1, 0, false, false);
    }

    // moves the selected row one place down
    void DownButton_actionPerformed(ActionEvent e) {
        int currentRow = PwpTab.instance.jTable1.getSelectedRow();
        int rowcount = PwpTab.instance.model.getRowCount();
        int column = PwpTab.instance.model.getColumnCount();
        Object[][] value = new Object[rowcount][column];
        Object[][] oldValue = PwpTab.instance.model.value;
        // With no selection nothing happens; the last row (currentRow+1 == rowcount) cannot move
        // down and only gets a notice.
        if (currentRow < 0) {
            return;
        }
        if (currentRow + 1 == rowcount) {
            JOptionPane.showConfirmDialog(null,
                                          "You Can't Down-Move The Bottom Row",
                                          "ESSP",
                                          JOptionPane.DEFAULT_OPTION);
            return;
        }
        PwpTab.instance.oldrow++;
        // e.g. with rowcount 5 and currentRow 1, row 0 is copied, rows 1 and 2 swap, and rows 3
        // and 4 are copied.
        for (int i = 0; i < currentRow; i++) {
            value[i] = oldValue[i];
        }
        String accountid = PmsTool.instance.getFromMap("PmsCurrentAccountId").toString();
        // Record Vector swap: element currentRow is removed and reinserted one place later, so
        // [a,b,c] with currentRow 0 becomes [b,a,c].
        Vector vec = (Vector)PmsTool.instance.getFromMap("ActivityTab/PwpTab/status/pwprecord/" + accountid);
        Object[]currentValue=(Object[])vec.elementAt(currentRow);
        vec.removeElementAt(currentRow);
        vec.add(currentRow+1,currentValue);

        value[currentRow] = oldValue[currentRow + 1];
        value[currentRow + 1] = oldValue[currentRow];
        if (currentRow + 2 < rowcount) {
            for (int i = currentRow + 2; i < rowcount; i++) {
                value[i] = oldValue[i];
            }
        }
        PwpTab.instance.model.value = value;
        PwpTab.instance.model.fireTableDataChanged();
        // Selection follows the moved row one place down.
        PwpTab.instance.jTable1.changeSelection(currentRow + 1, 0, false, false);
    }

    void AddButton_actionPerformed(ActionEvent e) {

    }

    void DelButton_actionPerformed(ActionEvent e) {

    }

    void AddButton_mouseEntered(MouseEvent e) {
        // The raised border shows while the pointer is over Add; leaving sets the border back to
        // null.
        AddButton.setBorder(raiseBorder);

    }

    void AddButton_mouseExited(MouseEvent e) {
        AddButton.setBorder(null);
    }

    void DelButton_mouseEntered(MouseEvent e) {
        DelButton.setBorder(raiseBorder);
    }

    void DelButton_mouseExited(MouseEvent e) {

    }

    void UpButton_mouseEntered(MouseEvent e) {

    }

    void UpButton_mouseExited(MouseEvent e) {

    }

    void DownButton_mouseEntered(MouseEvent e) {

    }

    void DownButton_mouseExited(MouseEvent e) {

    }

    void SaveButton_mouseEntered(MouseEvent e) {

    }

    void SaveButton_mouseExited(MouseEvent e) {

    }
    // refreshes the list
    void RefreshButton_actionPerformed(ActionEvent e) {
        // Delegates entirely to PwpTab.instance.change.
        PwpTab.instance.change();
    }
    // saves the list
    void SaveButton_actionPerformed(ActionEvent e) {
        PwpTab.instance.save();
    }
    /**
     * Hides Add, Delete, Up, Down and Save but leaves Refresh visible, then applies JPanel's
     * disable.
     */
    public void disable()
    {
        AddButton.setVisible(false);
        DelButton.setVisible(false);
        UpButton.setVisible(false);
        DownButton.setVisible(false);
        SaveButton.setVisible(false);
        super.disable();
    }
    /**
     * Reverse of disable: shows the five buttons again and enables the panel.
     */
    public void enable()
    {
        AddButton.setVisible(true);
        DelButton.setVisible(true);
        UpButton.setVisible(true);
        DownButton.setVisible(true);
        SaveButton.setVisible(true);
        super.enable();
    }

}
