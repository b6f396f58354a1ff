/*
 * Backs an editable JTable of DefectLog beans held in a Vector, plus one extra trailing row for
 * entering a new log. getValueAt turns stored type and phase IDs into names by scanning the static
 * lists on DefectLogPanel. setValueAt receives DefectType and Phase objects and stores only their
 * IDs. Editing the trailing row first appends a log from getDefaultDefectLog, whose ID comes from
 * createKeyWord.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.databean.DefectLog;
import com.ixnetra.essp.pwp.databean.DefectType;
import com.ixnetra.essp.pwp.databean.Phase;

import java.util.Calendar;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DefectLogTableModel extends AbstractTableModel {

    private String[] title = {
        "No", "Type", "Actual", "Closed", "Injected Phase"
    };
    private String[][] content = {
        {"001", "语法错误", "10", "", "3", "SA"},
        {"002", "语法错误", "", "10", "3", "SA"},
        {"003", "语法错误", "10", "8", "3", "SA"},
    	{"004", "语法错误", "20", "19", "3", "SA"},
    	{"005", "语法错误", "7", "", "3", "SA"}
    };

    /**
     * Live list shown by the table; getRowCount returns its size plus one, so an empty list shows
     * only the placeholder row.
     */
    private Vector defectLogList = new Vector();


    public int getRowCount() {

        return defectLogList.size() + 1;
    }

    public int getColumnCount() {
        return title.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        // the trailing row is a placeholder for entering a new defect log
        if (rowIndex == defectLogList.size() || defectLogList == null) {
        	        	
            switch (columnIndex) {
            case 0:
                return rowIndex + 1 + "";
            case 1:
                return "select type";
            case 2:
                return "0";
            case 3:
                return "0";
            case 4:
                return "select phase";
            }

        }

        // Stored rows: column 0 is the one-based row number, columns 2 and 3 are the bean's
        // counts, and columns 1 and 4 map IDs to names.
        DefectLog defectLog = (DefectLog) defectLogList.get(rowIndex);

        switch (columnIndex) {

        case 0:
            return rowIndex + 1 + "";

        case 1: {
            String defectTypeID = defectLog.getDefectType();
            return getDefectTypeByID(defectTypeID);
        }

        case 2:
            return defectLog.getActualDefects();

        case 3:
            return defectLog.getClosedDefects();

        case 4: {
            String injectPhaseID = defectLog.getInjectPhase();
            return getPhaseByID(injectPhaseID);
        }
        }

        return null;
    }

    /**
     * Returns the name of the first matching entry in DefectLogPanel.defectTypeList, or an empty
     * string when none matches; the ID must be non-null because equals is called on it.
     */
    private String getDefectTypeByID(String defectTypeID) {

        for (int i = 0; i < DefectLogPanel.defectTypeList.size(); i++) {

            DefectType defectType = (DefectType) DefectLogPanel.defectTypeList
                    .get(i);

            if (defectTypeID.equals(defectType.getDefectTypeID())) {
                return defectType.getDefectTypeName();
            }
        }

        return "";
    }

    private String getPhaseByID(String phaseID) {

        for (int i = 0; i < DefectLogPanel.phaseList.size(); i++) {

            Phase phase = (Phase) DefectLogPanel.phaseList.get(i);

            if (phaseID.equals(phase.getPhaseID())) {
                return phase.getPhaseName();
            }
        }

        return "";
    }

    /**
     * Column 0 holds generated row numbers, so it is never editable; other columns follow
     * PWPPanel.isEditable(), read on every call.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
    	
    	boolean editable = PWPPanel.isEditable();
    	
    	if (editable) 
    		return (columnIndex != 0);
    	else
    		return false;
    }

    public String getColumnName(int column) {
        return title[column];
    }

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

		DefectLog defectLog;
		boolean addRow = false;

		// Editing the placeholder appends a default log first; e.g. with 3 logs, editing row 3
		// adds a fourth log, and row 4 becomes the new placeholder.
		if (rowIndex == defectLogList.size()) {
			defectLog = getDefaultDefectLog();
			defectLogList.add(defectLog);
			addRow = true;
		} else {
			defectLog = (DefectLog) defectLogList.get(rowIndex);
		}

		String strResult = "";
		switch (columnIndex) {

		case 1: {
			DefectType defectType = (DefectType) aValue;
			defectLog.setDefectType(defectType.getDefectTypeID());
		}
			break;

		case 2:
			strResult = (String) aValue;
			defectLog.setActualDefects(strResult);
			break;

		case 3:
			strResult = (String) aValue;
			defectLog.setClosedDefects(strResult);
			break;

		case 4: {
			Phase phase = (Phase) aValue;
			defectLog.setInjectPhase(phase.getPhaseID());
		}
			break;
		}

		// After an append, the inserted row reported is rowIndex + 1, the new placeholder, since
		// row rowIndex now shows the appended log.
		if (addRow) {
			super.fireTableRowsInserted(rowIndex + 1, rowIndex + 1);
		} else {
			fireTableCellUpdated(rowIndex, columnIndex);
		}

	}

    /**
     * The ID is the owner ID, then "DL", then the current time in milliseconds.
     */
    public String createKeyWord(){
    	long seconds = java.util.Calendar.getInstance().getTimeInMillis();
    	String UserID = HandleServlet.getOwnerID();
    	return UserID+"DL"+seconds;
    }

	public DefectLog getDefaultDefectLog() {

		DefectLog defectLog = new DefectLog();

		defectLog.setDefectLogID(createKeyWord());
		defectLog.setDefectType("");
		defectLog.setActualDefects("0");
		defectLog.setClosedDefects("0");
		defectLog.setDerivedDefects("0");
		defectLog.setInjectPhase("");
		// Counts start at "0", and the empty type and phase IDs show as empty names.
		defectLog.setDefectFrom(HandleServlet.getOwnerID());

		return defectLog;
	}

    public static void main(String[] args) {
        new DefectLogTableModel();
    }

	public Vector getDefectLogList() {
		return defectLogList;
	}

	/**
	 * A null argument keeps the current list; no table event is fired here.
	 */
	public void setDefectLogList(Vector defectLogList) {
	    if(defectLogList != null)
		    this.defectLogList = defectLogList;
	}

}
