/*
 * A Swing table model over a vector of DataObject rows that hides data column 0. Each table column
 * index is shifted up by one before it reaches a row. The column count and names come from the
 * first row only, so all rows need the same layout.
 */
package com.ixnetra.component.treetable;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DefaultTabModel extends AbstractTableModel {

    //store the element of the object
    private Vector objs =new Vector();

    public DefaultTabModel() {
    }


    /**
     * set the treetable row value
     * @param objs Vector
     */
     public void setData(Vector objs){
         if(this.objs !=null)this.objs.clear();
         // The model keeps the caller's vector itself, so later changes to that vector show up in
         // the model.
         this.objs =objs;
     }

    /**
     * getObject
     *
     * @param row int
     * @return DataObject
     */
      public DataObject getDataObject(int row){
       return (DataObject)objs.get(row);

     }

      public int getRowCount(){
        return objs.size();
    }

    public int getColumnCount(){
       if(objs.size() >0)
         {
            DataObject obj =(DataObject)objs.get(0);
            // For example, a first row with 3 columns gives 2 table columns, and an empty vector
            // gives 0.
            return obj.getColumnCount() -1;
         }

        return 0;
    }

    public Object getValueAt(int rowIndex, int columnIndex){


        // An out-of-range row gives a message string instead of an exception, and the table shows
        // it as the cell value.
        if(rowIndex >=getRowCount() || rowIndex <0)
          return "error in rowIndex";

         if(objs.size() >0)
         {
            DataObject obj =(DataObject)objs.get(rowIndex);
            return obj.getValue(columnIndex+1);
         }

         return "error in columnIndex";

    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex){

        if(rowIndex >=getRowCount() || rowIndex <0)
          return ;

         if(objs.size() >0)
         {
            DataObject obj =(DataObject)objs.get(rowIndex);
            obj.setValue(columnIndex+1,aValue);
         }

    }

    public String getColumnName(int column){
        if(objs.size() >0)
         {
            DataObject obj =(DataObject)objs.get(0);
            return obj.getColumnName(column+1);
         }

         return "";
    }

   public boolean isCellEditable(int rowIndex, int columnIndex)
    {
           if(rowIndex >=getRowCount() || rowIndex <0)
          return false;

            if(objs.size() >0)
            {
               DataObject obj =(DataObject)objs.get(rowIndex);
               return obj.isCellEditable(columnIndex+1);
           }
           return false;
    }

}
