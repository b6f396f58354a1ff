package com.ixnetra.component.treetable;

import java.awt.Color;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * <p>Title: DefaultDataObject</p>
 *
 * <p>Description: DataObject with the columns are dynamic can be retrieved by
 * column name.
 * </p>
 */
public class DefaultDataObject extends AbstractDataObject {

    /**
     * Counter shared by all instances and bumped by getDemo without synchronization.
     */
    static int id =0;
    //store user defined object
    Object userObj = null;
    //store the visible columns
    Vector visibleColumn =new Vector();
    //store the hide columns
    Vector hideColumn =new Vector();

    //field store the icon of the row.
    private ImageIcon icon = null;
    //store the background color of the row. if the value is null, use
    //backgroundColor of treetable
    protected Color backgroundColor =null;

  /**
   * Default constructor
   */
  public DefaultDataObject() {
  }

  /**
   * user constructor
   */
  public DefaultDataObject(Object userObject){
       this.userObj =userObject;
  }

  /**
   * This method can set the real value to the specified column name no matter
   * the column is visible or not
   *
   * @param name String
   * @param value Object
   */
  public void setRealValue(String name, Object value){
     // Searches visible columns first and then hidden ones as a single index range, so the first
     // title match wins and a duplicate hidden title is never reached.
     int visiableSize =visibleColumn.size();
     int hideSize =hideColumn.size();
     int totalCount =visiableSize+hideSize;
     for(int i=0;i<totalCount;i++){
         if(i < visiableSize){
             Column columnObj =(Column)visibleColumn.get(i);
             // An unknown name is ignored without any error.
             if(columnObj.title !=null && columnObj.title.equals(name)){
                 columnObj.value= value;
                 return;
             }
         }
         else{
             Column columnObj =(Column)hideColumn.get(i-visiableSize);
             if(columnObj.title !=null && columnObj.title.equals(name)){
                 columnObj.value= value;
                 return;
             }
         }
     }
  }

  /**
   * This method can return the real value to the specified column name no
   * matter the column is visible or not
   *
   * @param name String
   * @return Object
   */
  public Object getRealValue(String name){
     int visiableSize =visibleColumn.size();
     int hideSize =hideColumn.size();
     int totalCount =visiableSize+hideSize;
     for(int i=0;i<totalCount;i++){
         if(i < visiableSize){
             Column columnObj =(Column)visibleColumn.get(i);
             if(columnObj.title !=null && columnObj.title.equals(name)){
                 return columnObj.value;
             }
         }
         else{
             Column columnObj =(Column)hideColumn.get(i-visiableSize);
             if(columnObj.title !=null && columnObj.title.equals(name)){
                 return columnObj.value;
             }
         }
     }
    // null means either no such column or a stored null.
    return null;
}


  /**
   * Add the column which display in the row
   *
   * @param name
   *            Column name
   * @param isDisplay
   *            if the column will be displayed in the row
   */
  public void addColumn(String name, boolean isDisplay) {
    addColumn(name, isDisplay, "Default");
  }


  /**
   * Add the column which display in the row
   *
   * @param name
   *            Column name
   * @param isDisplay
   *            if the column will be displayed in the row
   * @param group
   *            group of the column
   */
  public void addColumn(String name, boolean isDisplay,String group) {
    // New columns carry the "" value until one is set.
    Column column =new Column();
    column.title =name;
    column.isDisplay =isDisplay;

    // A null group keeps the Column default "Default".
    if(group !=null) {
      column.group =group;
    }
    if(isDisplay){
        visibleColumn.add(column);
    }else{
        hideColumn.add(column);
    }
  }

  /**
   *Add the column which display in the row
   * @param name String
   */
  public void addColumn(String name){
       addColumn(name, true);
  }

  /**
   *Insert column to the position.
   *Note: the specified order means the column order in the visible
   *column collection.
   * @param order int
   * @param name Object
   * @param isDisplay boolean
   * @return Object
   */
  public Object insertColumn(int order, String name, boolean isDisplay){
       Column column =new Column();
       column.title =name;
       column.isDisplay =isDisplay;

       if(isDisplay){
           // Throws ArrayIndexOutOfBoundsException when order is below 0 or above the visible
           // size.
           visibleColumn.insertElementAt(column,order);
       }else{
           hideColumn.add(column);
       }
      // Returns the last visible index as a String, whatever the insert position or visibility;
      // e.g. 4 visible columns give "3".
      return (visibleColumn.size()-1)+"";
  }



  /**
   * Insert column to the position.
   * Note: the specified order means the column order in the visible
   * column collection.
   * @param name Object
   * @param order int
   * @return Object
   */
  public Object insertColumn(int order,String name){
      return insertColumn(order,name,true);
  }


  /**
   *set the column visible
   * @param name Object
   * @param isDisplay boolean
   */
  public void setColumnVisible(String name, boolean isDisplay){
       // Moving a column appends it at the end of the other list, so its earlier order is lost.
       if(isDisplay){
         for(int i=0;i<hideColumn.size();i++){
              Column column =(Column)hideColumn.get(i);
              if(column.title !=null &&
                column.title.equals(name)){
                  hideColumn.remove(i);
                  column.isDisplay =true;
                  visibleColumn.add(column);
                  return;
              }
         }
       }
       else{
           for(int i=0;i<visibleColumn.size();i++){
                Column column =(Column)visibleColumn.get(i);
                if(column.title !=null && column.title.equals(name)){
                    visibleColumn.remove(i);
                    column.isDisplay =false;
                    hideColumn.add(column);
                    break;
                }
           }
       }
  }

  /**
   *return the visible of the column
   * @param name String
   * @return boolean
   */
  public boolean getColumnVisible(String name){
      int visiableSize =visibleColumn.size();
      int hideSize =hideColumn.size();
      int totalCount =visiableSize+hideSize;
      // This array is never read.
      String[] allColumns =new String[totalCount];
      for(int i=0;i<totalCount;i++){
          if(i < visiableSize){
              Column columnObj =(Column)visibleColumn.get(i);
              if(columnObj.title !=null && columnObj.title.equals(name)){
                  return true;
              }
          }
          else{
              Column columnObj =(Column)hideColumn.get(i-visiableSize);
              if(columnObj.title !=null && columnObj.title.equals(name)){
                  return false;
              }
          }
      }
     // Also false for an unknown name, so it cannot tell hidden from missing.
     return false;
  }

  /**
   *This method only return the order of the visible column
   * @param name String
   * @return int
   */
  public int getColumnOrder(String name){
    for(int i=0;i<visibleColumn.size();i++){
         Column columnObj =(Column)visibleColumn.get(i);
         if(columnObj.title !=null && columnObj.title.equals(name)){
             return i;
         }
    }
    // -1 for a hidden or unknown column.
    return -1;
  }

  /**
   *This method only set the order of the visible column.
   * Note: if the order is out of the number of the existed columns,
   * the column is removed and not inserted again.
   * @param name String
   * @param order int
   */
  public void setColumnOrder(String name, int order){
       for(int i=0;i<visibleColumn.size();i++){
           Column columnObj =(Column)visibleColumn.get(i);
           if(columnObj.title !=null && columnObj.title.equals(name)){
               // The column is removed before the bounds check, so an order above the new size
               // drops it for good; a negative order throws after the removal.
               visibleColumn.remove(i);
               // The column can be placed at any index up to and including the new size, which
               // puts it at the end.
               if(order < visibleColumn.size()+1) {
                  visibleColumn.insertElementAt(columnObj,order);
                  return;
               }
           }
       }
  }

  /**
   * This method return all column number which in the visible column
   * collection and the hiden column collection
   * @return int
   */
  public int getAllColumnCount(){
    return visibleColumn.size()+hideColumn.size();
  }

  /**
   *This method can return all column name
   * @return String[]
   */
  public String[] getAllColumns(){
       int visiableSize =visibleColumn.size();
       int hideSize =hideColumn.size();
       int totalCount =visiableSize+hideSize;
       // Visible titles come first in display order, followed by hidden ones.
       String[] allColumns =new String[totalCount];
       for(int i=0;i<totalCount;i++){
           if(i < visiableSize){
              Column columnObj =(Column)visibleColumn.get(i);
              allColumns[i] =columnObj.title;
           }
           else{
               Column columnObj =(Column)hideColumn.get(i-visiableSize);
               allColumns[i] =columnObj.title;
           }
       }
      return allColumns;
  }

  /**
   * This method will return all the groups
   * @return String[]
   */
  public String[] getGroups() {
    java.util.HashSet groupSet = new java.util.HashSet();
    int visiableSize = visibleColumn.size();
    int hideSize = hideColumn.size();
    int totalCount = visiableSize + hideSize;
    for (int i = 0; i < totalCount; i++) {
      if (i < visiableSize) {
        Column columnObj = (Column)visibleColumn.get(i);
        // The HashSet collapses duplicates and the order of the result is not defined; a null
        // group shows up as a null entry.
        groupSet.add(columnObj.group);
      }
      else {
        Column columnObj = (Column)hideColumn.get(i - visiableSize);
        groupSet.add(columnObj.group);
      }
    }

    if (groupSet.size() > 0) {
      String[] groups = new String[groupSet.size()];
      Iterator keys = groupSet.iterator();
      int i = 0;
      while (keys.hasNext()) {
        String group = (String)keys.next();
        groups[i] = group;
        i++;
      }
      return groups;
    }
    else return null;
  }

  /**
   * This method will return the hide column by the specified group
   * @param group String
   * @return String[]
   */
  public String[] getHideColumnByGroup(String group){
    HashSet set =new HashSet();
    int visiableSize =visibleColumn.size();
    int hideSize =hideColumn.size();
    // Only hidden columns are searched, and titles are deduplicated.
    int totalCount =visiableSize+hideSize;
    for(int i=0; i<hideSize;i++){
        Column columnObj =(Column)hideColumn.get(i);
        if(columnObj.group !=null && columnObj.group.equals(group)){
              set.add(columnObj.title);
        }
    }
    if(set.size() >0){
        String[] names =new String[set.size()];
        Iterator keys =set.iterator();
        int i=0;
        while(keys.hasNext()){
          String name =(String)keys.next();
          names[i] =name;
          i++;
        }
        return names;
    }
    else return null;
  }


  /**
   * return the column width at a given index.
   * @param column int
   * @return int
   */
  public int getColumnWidth(int column) {
    // Width is never set in the shown code, so this returns 0.
    Column columnObj = (Column) visibleColumn.get(column);
    return columnObj.width;
  }

  /**
   * poseSet the column total count the row
   *
   * @param count
   *            int
   */
  public void setColumnCount(int count) {
    int oldCount =visibleColumn.size();
    // Shrinking drops trailing visible columns and their values; growing fills the new slots with
    // fresh Columns instead of nulls.
    visibleColumn.setSize(count);
    for(int i=oldCount;i<count;i++){
        visibleColumn.set(i,new Column());
    }
  }

  /**
   * setColumnName
   *
   * @param column
   *            int
   * @param name
   *            String
   */
  public void setColumnName(int column, String name) {
    if (column >= visibleColumn.size()) {
      // Naming past the end grows the list; any gap in between stays null.
      visibleColumn.setSize(column+1);
    }
    Column columnObj =(Column)visibleColumn.get(column);
    // Fills a null gap slot left by a setSize call.
    if(columnObj ==null){
        columnObj =new Column();
        visibleColumn.set(column,columnObj);
    }
    columnObj.title =name;
  }

  /**
   * getColumnName
   *
   * @param column
   *            int
   * @return String
   */
  public String getColumnName(int column) {

    // Throws NullPointerException on a null gap slot left by setColumnName.
    Column columnObj =(Column)visibleColumn.get(column);
    return columnObj.title;
  }

  public int getColumnCount() {
    return visibleColumn.size();
  }

  public boolean isCellEditable(int columnIndex) {

    // Only the tree column at index 0 is editable.
    if (columnIndex == 0) {
      return true;
    } else {
      return false;
    }

  }

  /**
   * getRender
   *
   * @param columnIndex
   *            int
   * @return JComponent
   */
  public JComponent getRender(int columnIndex) {
    Column columnObj =(Column)visibleColumn.get(columnIndex);
    // Always builds a renderer, and ignores the background and colour fields.
    JLabel render = new JLabel(columnObj.value + "");
    return render;
  }

  /**
   * getEditor
   *
   * @param columnIndex
   *            int
   * @return CellEditor
   */
  public CellEditor getEditor(int columnIndex) {
    return null;
  }

  /**
   * the field will be show in the treetable.
   * @return String
   */
  public String toString() {
      // A row with no visible columns shows as an empty string.
      if (visibleColumn.isEmpty()) {
        return "";
      }
      Column columnObj =(Column)visibleColumn.get(0);
    if (columnObj == null || columnObj.value == null) {
      return "";
    } else {
      return columnObj.value.toString();
    }
  }

  /**
   * poseSet the value at a given index. Note that the column=0 is used as
   * show the value.
   *
   * @param column
   *            int
   * @param value
   *            Object
   */
  public void setValue(int column, Object value) {

      // Unlike the base class, null values are stored, and out-of-range or gap columns throw
      // exceptions.
      Column columnObj =(Column)visibleColumn.get(column);
      columnObj.value =value;

  }

  /**
   *
   * @param column int
   * @return Object
   */
  public Object getValue(int column) {
    // Out of range gives "" rather than null; a negative index still throws.
    if(column >=visibleColumn.size()){
      System.out.println("column too large: " + column);
      return "";
    }
     Column columnObj =(Column)visibleColumn.get(column);
     return columnObj.value;
  }

  /**
   * setIcon
   *
   * @param icon
   *            ImageIcon
   */
  public void setIcon(ImageIcon icon) {
    this.icon = icon;
  }

  /**
   * getIcon
   *
   * @return ImageIcon
   */
  public ImageIcon getIcon() {
    return icon;
  }

  /**
   * setBackground
   *
   * @param color
   *            Color
   */
  public void setBackground(Color color) {
    backgroundColor = color;
  }

  /**
   * getBackground
   *
   * @return Color
   */
  public Color getBackground() {
    return backgroundColor;
  }

  /**
   * setUserObj
   *
   * @param obj
   *            Object
   */
  public void setUserObject(Object obj) {
    userObj = obj;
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
   * clear value
   */
  public void clear() {
    hideColumn.clear();
    visibleColumn.clear();
    // The hidden and visible lists are cleared as well, so getColumnCount drops to 0 and toString
    // then returns an empty string.
    userObj =null;
  }

  /**
   * getColumnClass
   *
   * @param column int
   * @return Class
   */
  public Class getColumnClass(int column) {
    // Every column reports String here, unlike the Object reported by the base class.
    return (stringClass == null) ?
        (stringClass = this.classForName("java.lang.String")) : stringClass;
  }

  /**
   * getDemo
   *
   * @return DataObject
   */
  public static DataObject getDemo(){
        id++;
        DefaultDataObject obj =new DefaultDataObject();
        obj.addColumn("ID");
        obj.addColumn("Name");
        // The value is padded with trailing spaces.
        obj.setRealValue("ID",id+"              ");
        obj.setRealValue("Name","tom");
        return obj;
  }

  /**
   * Inner (non-static) class, so serializing a Column also pulls in the enclosing row.
   */
  class Column implements Serializable{
         String title ="";
         Object value ="";
         int order =-1;
         int width =0;
         String group ="Default";
         boolean isDisplay =true;

      /**
       * clone
       *
       * @return Object
       */
      public Object clone(){
         Column newColumn =new Column();
         // Width is not copied, so a clone always has width 0.
         newColumn.title =(this.title +"");
         newColumn.value =this.value;
         newColumn.order =this.order;
         newColumn.group =this.group;
         newColumn.isDisplay =this.isDisplay;
         return newColumn;
     }
  }

  static Class stringClass;
  static Class classForName(java.lang.String string)
  {
      try
      {
          return Class.forName(string);
      }
      catch (ClassNotFoundException e)
      {
          throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
  }

}
