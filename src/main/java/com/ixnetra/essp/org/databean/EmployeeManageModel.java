/*
 * Backs a read-only Swing table where column holds header strings and data holds one Vector per
 * row, read by column position.
 */
package com.ixnetra.essp.org.databean;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class EmployeeManageModel extends AbstractTableModel
{
    public Vector column = new Vector();
    public Vector data = new Vector();
    public EmployeeManageModel()
    {
    }

    public int getRowCount(){
       return data.size();
    }
    public int getColumnCount(){
       return column.size();
    }
    public Object getValueAt(int row,int col){

        return ((Vector)data.get(row)).get(col);
    }
    /**
     * Takes row and column before the value, so it is called directly rather than through the
     * table-model setter.
     */
    public void setValueAt(int row,int col,Object value){
       Vector r = (Vector)data.get(row);
       r.set(col,value);
       data.set(row,r);

    }
    public String getColumnName(int index){
       return (String)(column.get(index));
    }
    public Class getColumnClass(int col)
    {
        // Uses the first row's cell type for the whole column, so at least one row with a non-null
        // value there is needed.
        return getValueAt( 0,col).getClass();
    }

    public boolean isCellEditable(int i, int j)
    {
        return false;
    }

    public static void main(String[] args)
    {
        EmployeeManageModel mf = new EmployeeManageModel();
    }
}
