/*
 * Presents a chosen, reordered subset of another table model's columns. colIndexs maps each shown
 * position to a realModel column, and every cell, name, class and editability call goes through
 * that map, while rows pass straight through. The selection changes by name through
 * setShowColumns, or through the user in showSelectDialog, which fires a structure change. Events
 * from realModel are refired unchanged to this model's listeners.
 */
package com.ixnetra.essp.ebs.ebs;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableModelColDisplay extends AbstractTableModel implements TableModelListener {

    protected TableModel realModel;
    /**
     * Maps each shown position to a real column index; with real columns A, B, C and shown columns
     * C, A it holds {2, 0}, so getValueAt(r, 0) reads real column 2.
     */
    int[] colIndexs;

    public TableModelColDisplay(TableModel realModel) {
        this.realModel = realModel;
        // Starts out showing every real column in its own order.
        this.colIndexs = new int[realModel.getColumnCount()];
        for (int i = 0; i < colIndexs.length; i++) {
            this.colIndexs[i] = i;
        }
        realModel.addTableModelListener(this);
    }

    public void tableChanged(TableModelEvent event) {
        fireTableChanged(event);
    }

    /**
     *  Lets the user choose the shown columns in a confirm dialog.
     *
     *@return true if the selection was confirmed and applied
     */
    public boolean showSelectDialog(Component parentComponent) {

        PanelTableColSelect panel = new PanelTableColSelect(getFullColumns(), getShowColumns());
        // With more than 18 columns the panel gets a taller 280×400 size; otherwise it is 280×200.
        if (this.getFullColumns().length > 18) {
            panel.setPreferredSize(new java.awt.Dimension(280, 400));
        } else {
            panel.setPreferredSize(new java.awt.Dimension(280, 200));
        }

        // Only OK applies the selection; cancelling or closing the dialog leaves the columns as
        // they were and returns false. The structure event makes any JTable using this model
        // rebuild its columns.
        if (JOptionPane.showConfirmDialog(parentComponent, panel) == JOptionPane.OK_OPTION) {
            setShowColumns(panel.getShowObjects());
            fireTableStructureChanged();
            return true;
        } else {
            return false;
        }
    }

    public String[] getShowColumns() {
        String[] newArray = new String[this.colIndexs.length];
        for (int i = 0; i < newArray.length; i++) {
            newArray[i] = this.realModel.getColumnName(colIndexs[i]);
        }
        return newArray;
    }

    public String[] getHideColumns() {
        // Returns the real columns that are not shown, in real-model order.
        Vector showVect = convertToVector(this.getFullColumns());
        for (int i = 0; i < this.colIndexs.length; i++) {
            showVect.remove(this.realModel.getColumnName(this.colIndexs[i]));
        }
        String[] returnArray = new String[showVect.size()];
        showVect.toArray(returnArray);
        return returnArray;
    }

    public int getRealColIndex(int columnIndex) {
        return colIndexs[columnIndex];
    }

    public int getShowColIndex(int realColIndex) {
        // Returns -1 when the real column is hidden.
        for (int i = 0; i < this.colIndexs.length; i++) {
            if (this.colIndexs[i] == realColIndex) {
                return i;
            }
        }
        return -1;
    }

    public String[] getFullColumns() {
        String[] newArray = new String[this.realModel.getColumnCount()];
        for (int i = 0; i < newArray.length; i++) {
            newArray[i] = this.realModel.getColumnName(i);
        }
        return newArray;
    }

    /**
     *  Sets the showColumns attribute of the TableModelColDisplay object
     *
     *@param  showObject The new showColumns value
     */
    public void setShowColumns(Object[] showObject) {
        // Matching by indexOf maps each name to the first real column with that name and stores -1
        // for an unknown name. No event is fired, so callers fire one or install the model into a
        // table afterwards.
        Vector name = convertToVector(this.getFullColumns());
        this.colIndexs = new int[showObject.length];
        for (int i = 0; i < showObject.length; i++) {
            this.colIndexs[i] = name.indexOf(showObject[i]);
        }
    }

    public boolean isCellEditable(int row, int column) {
        return realModel.isCellEditable(row, this.colIndexs[column]);
    }

    public static Vector convertToVector(Object[] v) {
        // A null array gives null, not an empty Vector.
        if (v == null) {
            return null;
        }

        Vector vector = new Vector(v.length);

        for (int i = 0; i < v.length; ++i) {
            vector.addElement(v[i]);
        }

        return vector;
    }

    public Object getValueAt(int i, int j) {
        return this.realModel.getValueAt(i, this.colIndexs[j]);
    }

    public void setValueAt(Object obj, int i, int j) {
        this.realModel.setValueAt(obj, i, this.colIndexs[j]);
    }

    public String getColumnName(int i) {
        return this.realModel.getColumnName(this.colIndexs[i]);
    }

    public Class getColumnClass(int i) {
        return this.realModel.getColumnClass(this.colIndexs[i]);
    }

    public int getRowCount() {
        return this.realModel.getRowCount();
    }

    public int getColumnCount() {
        return this.colIndexs.length;
    }

}
