/*
 * Lets the user choose, one column of a TableModelRowFilter at a time, which distinct values are
 * shown: the column list on the left picks a column, and the value list shows that column's values
 * with a show or hide icon. setSelectCol pulls the column's full and currently shown values from
 * the model into fullVector and selectSet. The Show and Hide buttons and popup items add or remove
 * the selected values in selectSet, and the renderer reads selectSet to pick each icon.
 * getShowObjects and getShowSet hand the chosen values back to the caller; the panel never writes
 * them into the model itself.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.bookmgr.view.TableModelRowFilter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

public class PanelTableFilterSelect extends JPanel {
  TableModelRowFilter tblModel;
  /**
   * Values marked as shown for the current column; read directly by SelectColumnCellRenderer and
   * returned live by getShowSet.
   */
  HashSet selectSet=new HashSet();
  /**
   * Distinct, sorted values of the current column; jListMain is built on this Vector, so edits to
   * it appear once the list is repainted.
   */
  Vector fullVector=new Vector();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JList jListMain = new JList(fullVector);
  JPopupMenu jPopupMenu1 = new JPopupMenu();
  JMenuItem jMenuItemShow = new JMenuItem();
  JMenuItem jMenuItemHide = new JMenuItem();
  SideCompTabbedPane jTabbedPane1 = new SideCompTabbedPane();
  JPanel jPanelFunc = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonShow = new JButton();
  JButton jButtonHide = new JButton();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JTabbedPane jTabbedPane2 = new JTabbedPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Replaced in setTblModel by a list of the model's column names, so this first instance is
   * discarded.
   */
  JList jListColNames = new JList();

  /**
   * setTblModel must run before jbInit, because it replaces jListColNames and jbInit then attaches
   * the mouse listener and scroll pane to the new list; any exception is printed and the panel is
   * left partly built.
   */
  public PanelTableFilterSelect(TableModelRowFilter tblModel) {
    try {
      setTblModel(tblModel);
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the column list from the model's column names in index order, so a list index equals
   * the model column index that setSelectCol later uses.
   */
  protected void setTblModel(TableModelRowFilter tblModel){
    this.tblModel=tblModel;
    int colCount= tblModel.getColumnCount();
    Vector colNames=new Vector();
    for (int i = 0; i < colCount; i++) {
      colNames.add(tblModel.getColumnName(i));
    }
    this.jListColNames=new JList(colNames);
  }
  /**
   * Loads column col into the value list; the index check avoids re-selecting the column list when
   * the call already came from a click on it.
   */
  protected void setSelectCol(int col){
     Object[] fullObjects=this.tblModel.getFullData(col);
     Object[] oldSelects=this.tblModel.getShowDatas(col);
     setMainData(fullObjects,oldSelects);
     int oldSel=this.jListColNames.getSelectedIndex();
     if(oldSel!=col){
       jListColNames.setSelectedIndex(col);
     }
  }

  /**
   * Replaces both the value list and the shown set. Example: fullObjects {"b","a","b"} with
   * oldSelects {"a"} gives fullVector [a, b] with only a shown.
   */
  protected void setMainData(Object[] fullObjects,Object[] oldSelects){
    fullVector.clear();
    selectSet.clear();
    // Arrays.sort reorders the caller's array in place; if the values cannot be compared, the
    // message is printed and they are added in whatever order the array then has.
    try{
      Arrays.sort(fullObjects);
    }catch(Exception ex){
        System.out.println("sort error");
    }
    // The contains check drops duplicates, keeping the first occurrence; it scans the vector once
    // per value, so cost grows with the square of the count.
    for (int i = 0; i < fullObjects.length; i++) {
      if(!fullVector.contains(fullObjects[i])){
        fullVector.add(fullObjects[i]);
      }
    }
    for (int i = 0; i < oldSelects.length; i++) {
      selectSet.add(oldSelects[i]);
    }
    // Changing the Vector directly fires no list events, so updateUI is needed for the list to
    // re-read it and re-render the icons.
    jListMain.updateUI();
  }
  /**
   * Returns the live set, not a copy, so later Show or Hide actions change what the caller holds.
   */
  public Set getShowSet(){
    return selectSet;
  }
  /**
   * Returns the shown values in list order; shown entries that are not among the current column's
   * values are left out. Example: fullVector [a, b, c] with selectSet {c, a, z} gives [a, c].
   */
  public Object[] getShowObjects(){
    Vector v=new Vector();
    for (int i = 0; i < fullVector.size(); i++) {
      Object aObj=fullVector.get(i);
      if(selectSet.contains(aObj)){
        v.add(aObj);
      }
    }
    Object[] arrRtn=new Object[v.size()];
    v.toArray(arrRtn);
    return arrRtn;
  }
  /**
   * Puts the column list in a west tab and the value list in the centre tab, with the Show and
   * Hide buttons set as that tab pane's side component.
   */
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jMenuItemShow.setText("Show");
    jMenuItemShow.addActionListener(new
        PanelTableFilterSelect_jMenuItemShow_actionAdapter(this));
    jMenuItemHide.setText("Hide");
    jMenuItemHide.addActionListener(new
        PanelTableFilterSelect_jMenuItemHide_actionAdapter(this));
    jListMain.addMouseListener(new PanelTableFilterSelect_jListMain_mouseAdapter(this));
    jPanelFunc.setLayout(flowLayout1);
    flowLayout1.setVgap(1);
    jButtonShow.setMargin(new Insets(0, 5, 0, 5));
    jButtonShow.setText("Show");
    jButtonShow.addActionListener(new
        PanelTableFilterSelect_jButtonShow_actionAdapter(this));
    jButtonHide.setMargin(new Insets(0, 5, 0, 5));
    jButtonHide.setText("Hide");
    jButtonHide.addActionListener(new
        PanelTableFilterSelect_jButtonHide_actionAdapter(this));
    jPanel1.setLayout(borderLayout2);
    jScrollPane2.setPreferredSize(new Dimension(180, 132));
    jListColNames.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jListColNames.addMouseListener(new PanelTableFilterSelect_jListColNames_mouseAdapter(this));
    this.add(jTabbedPane1, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.WEST);
    jPanel1.add(jTabbedPane2, BorderLayout.CENTER);
    jTabbedPane2.add(jScrollPane2, "Columns");
    jScrollPane2.getViewport().add(jListColNames, null);
    jTabbedPane1.setSideComp(jPanelFunc);
    jPanelFunc.add(jButtonShow, null);
    jPanelFunc.add(jButtonHide, null);
    jTabbedPane1.add(jScrollPane1, "Values");
    jScrollPane1.getViewport().add(jListMain, null);
    jPopupMenu1.add(jMenuItemShow);
    jPopupMenu1.add(jMenuItemHide);
    jListMain.setCellRenderer(new SelectColumnCellRenderer(this));
  }

  /**
   * isMetaDown is true for a right-button click, which opens the Show/Hide popup at the pointer;
   * other clicks only change the list selection.
   */
  void jListMain_mouseClicked(MouseEvent e) {
    if(e.isMetaDown()){
      jPopupMenu1.show(jListMain,e.getX(),e.getY());
    }
  }

  /**
   * Marks every selected value as shown; adding a value that is already shown changes nothing
   * because selectSet is a set.
   */
  void jMenuItemShow_actionPerformed(ActionEvent e) {
    Object[] objSels=jListMain.getSelectedValues();
    for (int i = 0; i < objSels.length; i++) {
      selectSet.add(objSels[i]);
    }
    jListMain.updateUI();
  }

  /**
   * Unmarks the selected values; removing a value that is not in the set is ignored.
   */
  void jMenuItemHide_actionPerformed(ActionEvent e) {
    Object[] objSels=jListMain.getSelectedValues();
    for (int i = 0; i < objSels.length; i++) {
      selectSet.remove(objSels[i]);
    }
    jListMain.updateUI();
  }

  /**
   * Renders each value as DefaultListCellRenderer does, but picks the icon from the panel's
   * selectSet, so the list has to be repainted after that set changes.
   */
  static class SelectColumnCellRenderer extends DefaultListCellRenderer {
  public Icon hideIcon;
  public Icon showIcon;

  private final PanelTableFilterSelect panel;

  SelectColumnCellRenderer(PanelTableFilterSelect panel) {
    this.panel = panel;
    // Both icons are loaded as resources located next to this class.
    hideIcon =new ImageIcon(PanelTableFilterSelect.class.getResource("hide.gif"));
    showIcon = new ImageIcon(PanelTableFilterSelect.class.getResource("show.gif"));

  }

  public Component getListCellRendererComponent(
      JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus) {
    setComponentOrientation(list.getComponentOrientation());
    if (isSelected) {
      setBackground(list.getSelectionBackground());
      setForeground(list.getSelectionForeground());
    }
    else {
      setBackground(list.getBackground());
      setForeground(list.getForeground());
    }
    // values in the shown set get the "show" icon, the rest the "hide" icon
    if(this.panel.selectSet.contains(value)){
      setIcon(showIcon);
    }else{
      setIcon(hideIcon);
    }
    setText( (
        value == null) ? "" : value.toString());
    setEnabled(list.isEnabled());
    setFont(list.getFont());
    setBorder( (cellHasFocus) ? UIManager.getBorder(
        "List.focusCellHighlightBorder") : noFocusBorder);
    return this;
  }

}

  /**
   * Reads the selection after the click; a click that leaves no valid selection (index -1) empties
   * the value list but leaves selectSet as it was.
   */
  void jListColNames_mouseClicked(MouseEvent e) {
    int iSel=this.jListColNames.getSelectedIndex();
    if(iSel>=0&&iSel<this.jListColNames.getModel().getSize()){
      setSelectCol(iSel);
    }else{
      this.fullVector.clear();
      jListMain.validate();
    }
  }

  /**
   * Both buttons reuse the popup menu handlers, so the buttons and the menu act on the same list
   * selection.
   */
  void jButtonShow_actionPerformed(ActionEvent e) {
    jMenuItemShow_actionPerformed(e);
  }

  void jButtonHide_actionPerformed(ActionEvent e) {
    jMenuItemHide_actionPerformed(e);
  }
}
