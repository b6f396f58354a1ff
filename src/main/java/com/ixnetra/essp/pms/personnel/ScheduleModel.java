/*
 * Supplies a Swing table with a fixed three-row, six-column schedule whose headers and cell values
 * are all hard-coded in switches. No cell is editable and writes are ignored, so the inherited
 * DefaultTableModel storage plays no part in what is shown.
 */
package com.ixnetra.essp.pms.personnel;

import javax.swing.table.DefaultTableModel;

public class ScheduleModel extends DefaultTableModel {
    public ScheduleModel() {
    }
    public int getRowCount() {
        // Fixed at 3 to match the rows 0 to 2 that getValueAt answers for.
        return 3;
    }
    public int getColumnCount() {
        return 6;
    }


    public String getColumnName( int columnIndex ) {
        switch ( columnIndex ) {
            case 0: return "No.";
            case 1: return "Start";
            case 2: return "End";
            case 3: return "Role";
            case 4: return "Status";
            case 5: return "Remark";
        }
        // Indices past 5 get a generated header, e.g. column 7 is titled "Default7".
        return "Default" + columnIndex;
    }
    public boolean isCellEditable( int rowIndex, int columnIndex ) {
        return false;
    }
    /**
     * Each column case returns a value for rows 0 to 2 only. Any other row falls through the later
     * cases without a break and ends at the final " ". Column 5 (Remark) has no case, so it is
     * always " ".
     */
    public Object getValueAt( int rowIndex, int columnIndex ) {
        switch( columnIndex ) {
        case 0:
            if( rowIndex == 0 )
                return "1";
            if( rowIndex == 1 )
                return "2";
            if( rowIndex == 2 )
                return "3";
        case 1:
            if( rowIndex == 0 )
                return "2003-09-05";
            if( rowIndex == 1 )
                return "2003-10-01";
            if( rowIndex == 2 )
                return "2003-11-01";
        case 2:
            if( rowIndex == 0 )
                return "2003-09-30";
            if( rowIndex == 1 )
                return "2003-10-30";
            if( rowIndex == 2 )
                return "2003-11-30";
        case 3:
            if( rowIndex == 0 )
                return "PM";
            if( rowIndex == 1 )
                return "PM";
            if( rowIndex == 2 )
                return "PM";
        case 4:
            if( rowIndex == 0 )
                return "Finish";
            if( rowIndex == 1 )
                return "Normal";
            if( rowIndex == 2 )
                return "Schedule";
        }
        return " ";
    }

    /**
     * The body is empty, so the values from getValueAt never change.
     */
    public void setValueAt( Object aValue, int rowIndex, int columnIndex ) {

    }
}
