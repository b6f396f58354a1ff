/*
 * Shows a PWP item's defect logs in a table backed by DefectLogTableModel, with a Delete button
 * below it. The constructor loads all phases from the server into the static phaseList, and jbInit
 * wires the model, a colour renderer and integer editors on columns 2 to 4. setValue then loads
 * the defect types for the item's type, fills the two combo boxes, installs them as editors for
 * column 1 (defect type) and column 4 (phase), and loads the item's logs when
 * PWPPanel.getPermission returns false. Delete removes the selected entry from the model's list
 * and fires a row deletion.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.Account;
import com.ixnetra.essp.pwp.databean.DefectType;
import com.ixnetra.essp.pwp.databean.Phase;
import com.ixnetra.essp.pwp.databean.PwpItem;
import com.ixnetra.essp.pwp.handledatabean.HandleDefectLog;
import com.ixnetra.essp.pwp.handledatabean.HandleDefectType;
import com.ixnetra.essp.pwp.handledatabean.HandlePhase;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class DefectLogPanel extends JPanel
{
    /**
     * Static, so one list is shared by every panel; each construction reloads it from the server.
     */
    public static Vector phaseList = new Vector();
    /**
     * Static and shared; setValue replaces it with the defect types for the item's type.
     */
    public static Vector defectTypeList = new Vector();
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    DefectLogTableModel modelDefectsLog = new DefectLogTableModel();
    DefaultTableCellRenderer renderDefectsLog = new ColorTableCellRender();
    JTable tableDefectLog = new JTable();
    IntegerTextCellEditor editor = new IntegerTextCellEditor();
    JButton buttonDelete = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel panelButtonGroup = new JPanel();

    JComboBox cbDefectType = new JComboBox();
    JComboBox cbPhase = new JComboBox();

    public DefectLogPanel()
    {
        try
        {
            phaseList = HandlePhase.getAllPhase(HandleServlet.getServerURL());
            // A null server result is replaced with an empty Vector so the loop in setValue can
            // still run.
            if (phaseList == null)
            {
                phaseList = new Vector();
            }
            if (defectTypeList == null)
            {
                defectTypeList = new Vector();

            }
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    void jbInit()
        throws Exception
    {
        this.setLayout(borderLayout1);
        tableDefectLog.setModel(modelDefectsLog);
        // Registers the renderer for Object, which covers every column that reports Object as its
        // class; that Class is resolved once and kept in objectClass.
        tableDefectLog.setDefaultRenderer(
            (objectClass == null) ?
            (objectClass = classForName("java.lang.Object")) :
            objectClass,
            renderDefectsLog);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        panelButtonGroup.setLayout(flowLayout1);
        buttonDelete.setText("Delete");
        buttonDelete.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                buttonDelete_actionPerformed(e);
            }
        });
        this.add(jScrollPane1, BorderLayout.CENTER);
        this.add(panelButtonGroup, BorderLayout.SOUTH);
        panelButtonGroup.add(buttonDelete, null);
        // add table to UI
        jScrollPane1.getViewport().add(tableDefectLog, null);
        // This only shows the button when editable; setValue later sets its visibility either way.
        boolean editable = PWPPanel.isEditable();
        if(editable == true)
        {
            buttonDelete.setVisible(editable);
        }
        // Columns 2, 3 and 4 get the integer editor; setValue later replaces column 4's editor
        // with the phase combo box.
        for (int i = 2; i <= 4; i++)
        {
            TableColumn column = tableDefectLog.getColumnModel().getColumn(i);
            column.setCellEditor(editor);
        }
    }

    // remove the selected defect log from the table
    public void buttonDelete_actionPerformed(ActionEvent e)
    {
        //remove record from table
        int selRowIndex = tableDefectLog.getSelectedRow();
        Vector vecCheckPoint = modelDefectsLog.getDefectLogList();
        int count = vecCheckPoint.size();
        // getSelectedRow returns -1 when no row is selected, so this shows a message instead of
        // removing anything.
        if (selRowIndex < 0 || count == selRowIndex)
        {
            JOptionPane.showMessageDialog(this, "Select a valid row first");
            return;
        }
        // Removes the entry from the Vector returned by the model, then fires the deletion so the
        // JTable drops that row and repaints.
        vecCheckPoint.remove(selRowIndex);
        modelDefectsLog.fireTableRowsDeleted(selRowIndex, selRowIndex);
    }

    public void setValue(PwpItem item, String userID)
    {
        TableColumn columnDefectType = tableDefectLog.getColumnModel().
            getColumn(1);
        TableColumn columnPhase = tableDefectLog.getColumnModel().getColumn(4);
        String accountID = item.getAccountID();
        Account account = Account.getAccountById(accountID);
        String accountType = account.getAccountType().trim();
        String pwpType = item.getType().trim();
        String pwpUserID = item.getWorkID();
        String pwpID = item.getPwpID();

        // The combo boxes are reused across calls and are emptied first, so repeated calls do not
        // pile up duplicate entries.
        cbDefectType.removeAllItems();
        cbPhase.removeAllItems();
        defectTypeList = HandleDefectType.getAllDefectType(HandleServlet.getServerURL() ,pwpType);
	for (int i = 0; i < defectTypeList.size(); i ++)
        {
	    DefectType defectType = (DefectType) defectTypeList.get(i);
	    cbDefectType.addItem(defectType);
	}
        for (int i = 0; i < phaseList.size(); i ++)
        {
	    Phase phase = (Phase) phaseList.get(i);
	    cbPhase.addItem(phase);
	}

        // A new DefaultCellEditor is built around the refilled combo boxes on every call.
        columnDefectType.setCellEditor(new DefaultCellEditor(cbDefectType));
        columnPhase.setCellEditor(new DefaultCellEditor(cbPhase));
        // Stays empty when getPermission returns true, so the table then shows no rows.
        Vector defectLogList = new Vector();

        String serverURL = HandleServlet.getServerURL();
        if(PWPPanel.getPermission(userID) == false)
        {
            // Logs are fetched for this PWP id and the item's work id, not for the userID passed
            // in.
            defectLogList = HandleDefectLog.getDefectLogListByPwpID(serverURL, pwpID,pwpUserID);

        }
        modelDefectsLog.setDefectLogList(defectLogList);
        boolean editable = PWPPanel.isEditable();
        if(editable == true)
        {
            buttonDelete.setVisible(true);
        }
        else
        {
            buttonDelete.setVisible(false);
        }
    }

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError that carries the
     * same message.
     */
    static Class classForName( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    // cached class used for the table's default renderer
    static Class objectClass;
}
