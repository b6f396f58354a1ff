package com.ixnetra.component.treetable;

import java.awt.Color;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Base row model keeping column names and values in two parallel Vectors; a value is only readable
 * once the value Vector has as many slots as there are names.
 */
public abstract class AbstractDataObject implements DataObject {

    HashMap userObj = new HashMap();

    protected Vector columnName = new Vector();
    protected Vector columnValue = new Vector();

    //field store the icon of the row.
    protected ImageIcon icon = null;
    //field store the background color of the row. if the value is null, use
    //backgroundColor of treetable
    protected Color backgroundColor = null;
    //color of cell
    protected Color color;

    public AbstractDataObject() {
    }

    /**
     * return the column total count of the row.
     *
     * @return the column total count of the row.
     */
    public int getColumnCount() {
        return columnName.size();
    }

    /**
     * set the column total count of the row       *
     * @param count int
     */
    public void setColumnCount(int count) {
        // Vector.setSize pads with nulls when growing and drops trailing names when shrinking.
        columnName.setSize(count);
    }

    /**
     * @param column int
     * @param name String
     * @poseSet the columnName at a given index. Note that the column=0 is used
     * as show the value.
     */
    public void setColumnName(int column, String name) {

        //fill empty names before the first assignment
        if (columnName.size() == 0) {
            // Runs zero times, because the size was just checked to be 0, so on an empty name list
            // the set below throws ArrayIndexOutOfBoundsException unless setColumnCount ran first.
            for (int i = 0; i < this.getColumnCount(); i++) {
                columnName.add("");
            }
        }

        columnName.set(column, name);
    }

    /**
     * return the columnName at a given index.
     * @param column int
     * @return the columnName at a given index.
     */
    public String getColumnName(int column) {
        return (String)columnName.get(column);
    }

    /**
     * pose set the value at a given index. Note that the column=0 is used as
     * show the value.
     * @param column int
     * @param value Object
     */

    public void setValue(int column, Object value) {
        // A null value, or a column at or past getColumnCount(), is dropped without notice.
        if (value != null && column < this.getColumnCount()) {
            //fill empty values before the first assignment
            if (columnValue.size() == 0) {
                // On the first set the value Vector is filled with "" to the current column count,
                // e.g. 3 columns give ["", "", ""] and then slot 1 is overwritten.
                for (int i = 0; i < this.getColumnCount(); i++) {
                    columnValue.add("");
                }
            }

            columnValue.set(column, value);
        }
    }

    /**
     * return the value at a given index.
     * @param column int
     * @return the value at a given index.
     */

    public Object getValue(int column) {
        // Returns null until a value has been set, and also after setColumnCount changes the
        // count, since the sizes then differ.
        if (column < this.getColumnCount() &&
            columnValue.size() == getColumnCount()) {
            return columnValue.get(column);
        }
        else {
            return null;
        }

    }

    /**
     * the field will be show in the treetable.
     * @return String
     */
    public String toString() {

        if (columnValue == null || columnValue.size() == 0) {
            return "";
        }
        else {
            // The cast throws ClassCastException when column 0 holds a non-String value.
            return (String)columnValue.get(0);
        }
    }

    /**
     * poseSet the icon of the row
     * @param icon ImageIcon
     */
    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }

    /**
     * return the icon of the row.
     * @return ImageIcon
     */
    public ImageIcon getIcon() {
        return icon;
    }

    /**
     * poseSet the background color of the row     *
     * @param color Color
     */
    public void setBackground(Color color) {
        backgroundColor = color;
    }

    /**
     * return the background color of the row.
     * @return Color
     */
    public Color getBackground(int column) {
        return backgroundColor;
    }

    /**
     * setColor
     *
     * @param color Color
     */
    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * getColor
     *
     * @param column int
     * @return Color
     */
    public Color getColor(int column) {
        return this.color;
    }

    /**
     * return user defined object.
     * @return Object
     */
    public Object getUserObject() {
        return userObj;
    }

    /**
     * poseSet user defined object     *
     * @param obj Object
     */
    public void setUserObject(Object obj) {
        // The cast throws ClassCastException for anything that is neither null nor a HashMap.
        userObj = (HashMap)obj;
    }

    /**
     * getColumnClass
     *
     * @param column int
     * @return Class
     */
    static Class objectClass;
    public Class getColumnClass(int column) {
      // Resolved once and cached in a static field shared by every instance; every column reports
      // Object.
      return (objectClass == null) ?
          (objectClass = this.classForName("java.lang.Object")) : objectClass;
    }

    /**
     *
     * @param string String
     * @return Class
     */
    static Class classForName(java.lang.String string)
    {
        try
        {
            return Class.forName(string);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked exception into an Error so callers need no try block.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
