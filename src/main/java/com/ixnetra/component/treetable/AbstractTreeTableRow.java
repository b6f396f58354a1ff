package com.ixnetra.component.treetable;

import java.awt.Color;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Row base whose values come from subclasses through getValue; it holds names but no value
 * storage.
 */
public abstract class AbstractTreeTableRow implements DataObject {

  //store user defined object
  protected Object userObj;

  //store column name
  protected Vector columnName =new Vector();

  //field store the icon of the row.
  protected ImageIcon icon = null;
  //store the background color of the row. if the value is null, use
  //backgroundColor of treetable
  protected Color backgroundColor = null;

  //the color of the object
  Color color = null;

  public AbstractTreeTableRow() {
  }

  /**
   * get the column total count of the row.
   *
   * @return the column total count of the row.
   */
  public int getColumnCount() {
    return columnName.size();
  }

  /**
   * set the column total count of the row      *
   * @param count int
   */
  public void setColumnCount(int count) {
    // Growing pads with null names; getColumnCount follows this size.
    columnName.setSize(count);
  }

  /**
   *
   * @param column int
   * @param name String
   *
   * set the columnName at a given index. Note that the column=0 is used
   * as show the value.
   */

  public void setColumnName(int column, String name) {

    //fill empty names before the first assignment
    if (columnName.size() == 0) {
      // Runs zero times, because the size is already 0 here, so setColumnCount must come before
      // naming a column.
      for (int i = 0; i < getColumnCount(); i++) {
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
    return (String) columnName.get(column);
  }

  /**
   * use an String expression to describe the object.
   * @return String
   */
  public String toString() {
    if (getColumnCount() > 0) {
      // NullPointerException if getValue(0) returns null.
      return getValue(0).toString();
    }
    else {
      // Returns a single space rather than an empty string when there are no columns.
      return " ";
    }
  }

  /**
   * set the icon of the row
   * @param icon ImageIcon
   */
  public void setIcon(ImageIcon icon) {
    this.icon = icon;
  }

  /**
   * get the icon of the row.
   * @return ImageIcon
   */
  public ImageIcon getIcon() {
    return icon;
  }

  /**
   * set the background color of the row     *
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
   *
   * @param columnIndex int
   * @return Component
   */
  public JComponent getRender(int columnIndex) {
    // null means no custom renderer, so the table's default rendering applies.
    if (backgroundColor == null && color == null) {
      return null;
    }
    else {
      // The concatenation with "" turns a null value into the text "null" rather than failing.
      JLabel render = new JLabel(getValue(columnIndex) + "");
      if (backgroundColor != null) {
        render.setBackground(backgroundColor);
      }
      if (color != null) {
        render.setForeground(color);
      }
      return render;
    }

  }

  /**
   * get the cell editor
   *
   * @param columnIndex int
   * @return CellEditor
   */
  public CellEditor getEditor(int columnIndex) {

    return null;
  }

  /**
   * getUserObj
   *
   * @return Object
   */
  public Object getUserObject() {
    return userObj;
  }

  /**
   * setUserObj
   *
   * @param obj Object
   */
  public void setUserObject(Object obj) {
    // The field is an Object and accepts any value, including null.
    userObj = obj;
  }

  /**
   * the cell of the column is editable.
   * @param columnIndex int
   * @return boolean
   */
  public boolean isCellEditable(int columnIndex) {
    return false;

  }
}
