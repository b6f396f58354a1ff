/*
 * Read-only table model that serves a fixed three-row, four-column set of risk entries from an
 * in-memory array. The row and column counts are hard-coded to match the array, and a switch
 * supplies the header names.
 */
package com.ixnetra.essp.pms.risk;

import javax.swing.table.DefaultTableModel;

public class RiskTableModel extends DefaultTableModel {

    Object[][] value = {
                        {"Reqirement Change", "ESSP", "Open" , "3-Normal"},
                        {"New Technology", "Sales－FP20", "Open" , "3-High"},
                        {"Coding Delay", "PMS－FP20", "Open" , "3-Normal"}
    };

    public int getRowCount() {
        return 3;
    }

    public int getColumnCount() {
        return 4;
    }

    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "Risk.";
            case 1:
                return "WBS";
            case 2:
                return "Status";
            case 3:
                return "Priority";
            default:
                // Reached only for an index outside 0 to 3, for example 5 gives "test5".
                return "test" + columnIndex;
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
public Object getValueAt(int rowIndex, int columnIndex) {
    // Indexes the array directly, so any index outside 3 rows by 4 columns throws
    // ArrayIndexOutOfBoundsException.
    return value[rowIndex][columnIndex];
}

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        //the table data is fixed; edits are ignored
    }
}
