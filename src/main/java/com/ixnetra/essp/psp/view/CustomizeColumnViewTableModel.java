/*
 * Wraps a real table model so that only a per-user chosen subset of its columns is shown, with
 * names taken from the wrapped TotalPwpViewTableModel by real column index. The constructor loads
 * the current owner's ColumnView list from the server. setAccountType picks which view applies,
 * and updateModel applies the first view whose account type matches, so the type must be set
 * before updateModel. showCustomizeColViewDlg lets the user pick columns, saves them to the server
 * and reapplies them only when the save succeeds.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.ebs.ebs.TableModelColDisplay;
import com.ixnetra.essp.pwp.databean.ColumnView;
import com.ixnetra.essp.pwp.handledatabean.HandleColumnView;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.table.TableModel;

public class CustomizeColumnViewTableModel extends TableModelColDisplay {
    private Vector viewColumnList = new Vector();
    /**
     * Stays null until setAccountType is called, and then no view can match, so updateModel leaves
     * the column set unchanged.
     */
    private String typeID = null;
    public CustomizeColumnViewTableModel( TableModel realModel )
    {
        super( realModel );
        String serverURL = HandleServlet.getServerURL();
        String userID = HandleServlet.getOwnerID();
        viewColumnList = HandleColumnView.getColumnViewList(serverURL , userID);
    }

    public boolean showCustomizeColViewDlg( Component parent )
    {
        boolean bRtn = false;
        Vector colNameList = TableModelColDisplay.convertToVector( super.getFullColumns() );
        SetColumnViewPanel setColumnViewPanel = new SetColumnViewPanel( colNameList );
        // Only OK saves.
        int iRtn = JOptionPane.showConfirmDialog( parent, setColumnViewPanel, "Set Display Column", JOptionPane.OK_CANCEL_OPTION );
        if( iRtn == JOptionPane.OK_OPTION )
        {
            Vector colViewList = setColumnViewPanel.getParaData();
            String serverURL = HandleServlet.getServerURL();
            String userID = HandleServlet.getOwnerID();
            // The local view list and the visible columns change only when the server insert
            // returns true; on Cancel or a failed save the method returns false.
            bRtn = HandleColumnView.insertColumnViewList(serverURL,userID, colViewList, new Object[0]);
            if( bRtn )
            {
                viewColumnList = colViewList;
                updateModel();
            }
        }
        return bRtn;
    }

    public void setAccountType(String typeID)
    {
        this.typeID = typeID;
    }

    public String getColumnName(int columnIndex)
    {
        // Converts the visible index to the real model's index before asking for the short name;
        // getFullColumnName does the same for the full name.
        return ((TotalPwpViewTableModel)realModel).getShortColName( super.getRealColIndex( columnIndex ) );
    }
    public String getFullColumnName(int columnIndex)
    {
        return ((TotalPwpViewTableModel)realModel).getFullColName( super.getRealColIndex( columnIndex ) );
    }

    public void updateModel()
    {
        for (int i = 0;i<viewColumnList.size();i++ )
        {
            ColumnView colView = (ColumnView) viewColumnList.get(i);
            String columns = colView.getColumns();
            String accountType = colView.getAccountType();
            // Views with null columns or another account type are skipped; only the first match is
            // applied, then the loop stops.
            if (columns !=null && accountType.equals(typeID))
            {
                // The column string is semicolon-separated, so " No;Title " trims and splits into
                // the two names "No" and "Title".
                String[] colNames = columns.trim().split(";");
                super.setShowColumns(colNames);
                this.fireTableStructureChanged();
                break;
            }
        }
    }
}
