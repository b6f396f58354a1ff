package com.ixnetra.component.treetable;

import java.awt.Color;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Fixed three-column row with the columns WBS, ID and Name.
 */
public class DataObjectImp extends AbstractDataObject {

   /**
    * This field hides the inherited color, so AbstractDataObject.getColor(int) keeps returning the
    * base field, which is never set by this class's setColor.
    */
   Color color = null;

  /**
   * make the column titles
   */
   public DataObjectImp() {
     super();
     // The count has to be set first, because setColumnName indexes into existing slots.
     this.setColumnCount(3);
     this.setColumnName(0, "WBS");
     this.setColumnName(1, "ID");
     this.setColumnName(2, "Name");
   }

  /**
   * get the cell render
   * @param column int
   * @return JComponent
   */
  public JComponent getRender(int column){
    // Reads this class's own color field, not the base one.
    if(backgroundColor ==null && color==null)return null;
    else{
      JLabel render = new JLabel(getValue(column) + "");
      if(backgroundColor != null)render.setBackground(backgroundColor);
      if(color !=null)render.setForeground(color);
      return render;
    }
  }

  /**
   * get the cell editor
   * @param column int
   * @return CellEditor
   */
  public CellEditor getEditor(int column){
    return null;
  }

  /**
   * the cell of the column is editable.
   */
  public boolean isCellEditable(int columnIndex) {
    return false;
  }


  public static DataObject create(String wbs,String ID,String name){
    DataObjectImp obj =new DataObjectImp();
    obj.setValue(0,wbs);
    obj.setValue(1, ID);
    obj.setValue(2,name);
    return obj;
  }

  public static DataObject create(String ID,String name){
    DataObjectImp obj =new DataObjectImp();
    // With no WBS value, the name also fills column 0, so it becomes the text shown in the tree.
    obj.setValue(0,name);
    obj.setValue(1,ID);
    obj.setValue(2,name);
    return obj;
  }

  public ImageIcon getIcon()
  {
    return this.icon;
  }

  /**
   * getColor
   *
   * @return Color
   */
  public Color getColor()
  {
      return color;
  }

  /**
   * setColor
   *
   * @param color Color
   */
  public void setColor(Color color)
  {
      this.color = color;
  }

  /**
   * getColumnClass
   *
   * @param column int
   * @return Class
   */
        static Class objectClass;
      /**
       * Has its own static cache separate from the base class; every column reports Object.
       */
      public Class getColumnClass(int column) {
        return (objectClass == null) ?
            (objectClass = this.classForName("java.lang.Object")) : objectClass;
      }

      /**
       *
       * @param string String
       * @return Class
       */
      static Class classForName(String string)
      {
          try
          {
              return Class.forName(string);
          }
          catch (ClassNotFoundException e)
          {
              throw new NoClassDefFoundError(e.getMessage());
          }
      }
}
