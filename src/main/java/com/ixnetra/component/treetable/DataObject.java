package com.ixnetra.component.treetable;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Row contract for the tree table; column 0 holds the value shown in the tree, and it is
 * Serializable so rows can be serialized.
 */
public interface DataObject extends Serializable {

    /**
     * get the column title
     * @param column int
     * @return String
     */
    public String getColumnName(int column);

    /**
     * return the column total count the row.
     * @return int
     */
    public int getColumnCount();

    /**
     * return the column class
     * @param column int
     * @return Class
     */
    public Class getColumnClass(int column);

    /**
     * the cell of the column is editable.
     * @param columnIndex int
     * @return boolean
     */
    public boolean isCellEditable(int columnIndex);

    /**
     * return the component used to render the cell of the given column.
     * @param column int
     * @return JComponent
     */
    public JComponent getRender(int column);

    /**
     * return the editor used when the cell of the given column is editable.
     * @param column int
     * @return CellEditor
     */
    public CellEditor getEditor(int column);

    /**
     * the field will be show in the treetable
     * @return String
     */
    public String toString();

    /**
     * poseSet the value at a given index. store the value
     * @param column int
     * @param value Object
     */
    public void setValue(int column, Object value);

    /**
     * return the value at a given index.
     * @param column int
     * @return Object
     */
    public Object getValue(int column);

    /**
     * poseSet the icon of the row
     * @param icon ImageIcon
     */
    public void setIcon(ImageIcon icon);

    /**
     * return the icon of the row.
     * @return ImageIcon
     */
    public ImageIcon getIcon();

    /**
     * poseSet the background color of the row     *
     * @param color Color
     */
    public void setBackground(Color color);

    /**
     * return the background color of the row.
     * if the value is equal null, use backgroud of treetable
     * @param column int
     * @return Color
     */
    public Color getBackground(int column);

    /**
     * setColor
     *
     * @param color Color
     */
    public void setColor(Color color);

    /**
     * getColor
     *
     * @param column int
     * @return Color
     */
    public Color getColor(int column);

    /**
     * return user defined object
     * @return Object
     */
    public Object getUserObject();

    /**
     * poseSet user defined object     *
     * @param obj Object
     */
    public void setUserObject(Object obj);
}
