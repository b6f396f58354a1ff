/*
 * Builds a Swing view with two stacked tab groups in a vertical split pane: a property list and a
 * materiel list on top, and General, Contents, History and Maintenance detail tabs below. When the
 * list panel fires a selection event, the handler stores the chosen Property in selProperty and
 * passes it to all four detail panels. Buttons beside each tab strip forward to the menu actions
 * of whichever sub-panel is showing, and most detail actions first require selProperty to be
 * non-null. Data-change events from the history or contents panel reload every detail panel from
 * selProperty. The user ID is static, so every instance shares it.
 */
package com.ixnetra.essp.propmgr.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.administrator.subject.AppWealSubject;
import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.ebs.HumanResource;
import com.ixnetra.essp.propmgr.MaterielItem;
import com.ixnetra.essp.propmgr.Property;
import com.ixnetra.essp.propmgr.PropertyItem;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;

public class PanelPropertyMgrMain extends JPanel {
  /**
   * Event name checked in jPanelPropertyList_propertyChange; the event's new value is cast to
   * Property and may be null when nothing is selected.
   */
  public final static String SELECT_BOOK_PROPERTY =
      "select book changed";
  /**
   * Event name that makes jPanelPropertyHistroy_propertyChange reload the detail panels;
   * contents-panel events are sent to the same handler, so they must use this name as well.
   */
  public final static String PROPERTY_DATA_CHANGED =
      "select book's datas changed";
  /**
   * Static, so setUserId on any instance changes the value for every instance and for the static
   * getters.
   */
  protected static String userId; // 由外界传入,当前登陆用户ID

  public static String getUserId() {
    return userId;
  }

  /**
   * Looks the person up by the stored ID. Any exception, including a null result whose getName
   * call fails, makes it return "Unknown:" plus the ID, for example "Unknown:000023".
   */
  public static String getUserName() {
    try {
      return HumanResource.getPersonsById(userId).getName();
    }
    catch (Exception ex) {
      return new StringBuffer().append("Unknown:").append(userId).toString();
    }
  }

  /**
   * Stays null until the list reports a selection; most detail buttons check it before acting.
   */
  Property selProperty;//选中的资产数据
  /**
   * A new search panel is created on every Search click, so earlier conditions are not kept.
   */
  PanelNewSearch selPanel;

  /**
   * Exceptions from jbInit are only printed, so a half-built panel can still be returned to the
   * caller.
   */
  public PanelPropertyMgrMain() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Updates the shared static ID and then passes it to the property list, the materiel list and
   * AppWealSubject so each of them sees the same user.
   */
  public void setUserId(String userId) {
    PanelPropertyMgrMain.userId = userId;
    jPanelPropertyList.setUserId(userId);
    panelMaterielItem1.setUserId(userId);
    AppWealSubject.setUserid(userId);
  }

  /**
   * Standalone test launcher: applies the UI settings, shows the panel in a modal message dialog,
   * and ends the JVM when that dialog closes.
   */
  public static void main(String[] args) {
    try {
      UISetting.SettingUIManager();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    PanelPropertyMgrMain main = new PanelPropertyMgrMain();
    main.setPreferredSize(new Dimension(800, 450));
    //测试用
    AppletSubject.setUserid("000023");
    main.setUserId("000023");

    // The dialog blocks until the user closes it, so the exit runs only after that.
    JOptionPane.showMessageDialog(null, main);
    System.exit(0);
  }

  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane jSplitPaneMain = new JSplitPane();
  SideCompTabbedPane jTabbedPaneMain = new SideCompTabbedPane();
  SideCompTabbedPane jTabbedPaneDetail = new SideCompTabbedPane();
  JPanel jPanelPropertyGenCan = new JPanel();
  PanelPropertyHistory jPanelPropertyHistroy = new PanelPropertyHistory();
  PanelPropertyList jPanelPropertyList = new PanelPropertyList();
  BorderLayout borderLayout2 = new BorderLayout();
  PanelPropertyGeneral jPanelPropertyGenal = new PanelPropertyGeneral();
  PanelPropertyItem jPanelPropertyItem = new PanelPropertyItem();
  PanelPropertyMaintains jPanelPropertyMaintain = new PanelPropertyMaintains();
  JLabel fillLabel = new JLabel("Please select a book", null, JLabel.CENTER);
  JPanel jPanelFunc = new JPanel();
  JButton jButtonAdd = new JButton();
  JButton jButtonAction = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonFilter = new JButton();
  JButton jButtonDisplay = new JButton();
  JButton jButtonSave = new JButton();
  Border border1;
  JButton jButtonNewSelect = new JButton();
  JPanel jPanelDetailFunc = new JPanel();
  JButton jButtonModiDetail = new JButton();
  JButton jButtonAddItem = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();
  JButton jButtonMoveItem = new JButton();
  JButton jButtonDisuse = new JButton();
  JButton jButtonLost = new JButton();
  JButton jButtonReturn = new JButton();
  JButton jButtonMaintain = new JButton();
  JButton jButtonLoan = new JButton();
  PanelMaterielItem panelMaterielItem1 = new PanelMaterielItem();
  JButton jButtonAddOri = new JButton();
  /**
   * Refers to the list panel's own table. Field initializers run in declaration order, so
   * jPanelPropertyList must stay declared above this line, or this field is read from a null
   * reference.
   */
  JTable jTableMain = jPanelPropertyList.jTable1;
  JLabel jLabelRowCount = new JLabel();

  /**
   * Wires every listener, builds the split pane and tab groups, and fills both button bars; only
   * the buttons added to jPanelFunc or jPanelDetailFunc appear on screen.
   */
  private void jbInit() throws Exception{
    border1 = BorderFactory.createEmptyBorder();
    this.setLayout(borderLayout1);
    jSplitPaneMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPaneMain.setBorder(border1);
    jSplitPaneMain.setDividerSize(2);
    jPanelPropertyGenCan.setLayout(borderLayout2);
    jPanelPropertyGenal.setMinimumSize(new Dimension(650, 215));
    jPanelPropertyGenal.setPreferredSize(new Dimension(750, 300));
    // Selection changes in the list reach jPanelPropertyList_propertyChange through this listener.
    jPanelPropertyList.addPropertyChangeListener(new
        PanelPropertyMgrMain_jPanelPropertyList_propertyChangeAdapter(this));

    jButtonAdd.setMargin(new Insets(0, 10, 0, 10));
    jButtonAdd.setText("Add");
    jButtonAdd.addActionListener(new
        PanelPropertyMgrMain_jButtonAdd_actionAdapter(this));
    jButtonAction.setMargin(new Insets(0, 10, 0, 10));
    jButtonAction.setText("Action");
    jButtonAction.addActionListener(new
        PanelPropertyMgrMain_jButtonAction_actionAdapter(this));
    jPanelFunc.setMaximumSize(new Dimension(32767, 32767));
    jPanelFunc.setLayout(flowLayout1);
    flowLayout1.setVgap(0);
    jButtonFilter.setMargin(new Insets(0, 10, 0, 10));
    jButtonFilter.setText("Filter");
    jButtonFilter.addActionListener(new
        PanelPropertyMgrMain_jButtonFilter_actionAdapter(this));
    jButtonDisplay.setMargin(new Insets(0, 10, 0, 10));
    jButtonDisplay.setText("Display");
    jButtonDisplay.addActionListener(new
        PanelPropertyMgrMain_jButtonDisplay_actionAdapter(this));
    jButtonSave.setText("Save");
    jButtonSave.addActionListener(new
        PanelPropertyMgrMain_jButtonSave_actionAdapter(this));
    jButtonSave.setMargin(new Insets(0, 10, 0, 10));
    jButtonNewSelect.setMargin(new Insets(0, 10, 0, 10));
    jButtonNewSelect.setSelected(false);
    jButtonNewSelect.setText("Search");
    jButtonNewSelect.addActionListener(new
        PanelPropertyMgrMain_jButtonNewSelect_actionAdapter(this));
    jButtonModiDetail.setMargin(new Insets(0, 10, 0, 10));
    jButtonModiDetail.setText("Submit Modify");
    jButtonModiDetail.addActionListener(new
        PanelPropertyMgrMain_jButtonModiDetail_actionAdapter(this));
    jButtonAddItem.setMargin(new Insets(0, 10, 0, 10));
    jButtonAddItem.setText("Add From Materiel");
    jButtonAddItem.addActionListener(new
        PanelPropertyMgrMain_jButtonAddItem_actionAdapter(this));
    jPanelDetailFunc.setLayout(flowLayout2);
    flowLayout2.setVgap(0);
    jTabbedPaneDetail.addChangeListener(new
        PanelPropertyMgrMain_jTabbedPaneDetail_changeAdapter(this));
    jButtonMoveItem.setMargin(new Insets(0, 10, 0, 10));
    jButtonMoveItem.setText("Remove");    jButtonMoveItem.addActionListener(new
        PanelPropertyMgrMain_jButtonMoveItem_actionAdapter(this));
    jButtonDisuse.setMargin(new Insets(0, 10, 0, 10));
    jButtonDisuse.setText("Disuse");
    jButtonDisuse.addActionListener(new
        PanelPropertyMgrMain_jButtonDisuse_actionAdapter(this));
    jButtonLost.setMargin(new Insets(0, 10, 0, 10));
    jButtonLost.setText("Lost");
    jButtonLost.addActionListener(new
        PanelPropertyMgrMain_jButtonLost_actionAdapter(this));
    jButtonReturn.setMargin(new Insets(0, 10, 0, 10));
    jButtonReturn.setText("Return");
    jButtonReturn.addActionListener(new
        PanelPropertyMgrMain_jButtonReturn_actionAdapter(this));
    jButtonMaintain.setMargin(new Insets(0, 10, 0, 10));
    jButtonMaintain.setText("Maintain");
    jButtonMaintain.addActionListener(new
        PanelPropertyMgrMain_jButtonMaintain_actionAdapter(this));
    jButtonLoan.setMargin(new Insets(0, 10, 0, 10));
    jButtonLoan.setText("Loan");
    jButtonLoan.addActionListener(new
        PanelPropertyMgrMain_jButtonLoan_actionAdapter(this));
    jPanelPropertyHistroy.addPropertyChangeListener(new
        PanelPropertyMgrMain_jPanelPropertyHistroy_propertyChangeAdapter(this));
    jPanelPropertyItem.addPropertyChangeListener(new
        PanelPropertyMgrMain_jPanelPropertyItem_propertyChangeAdapter(this));
    jTabbedPaneMain.addChangeListener(new
                                      PanelPropertyMgrMain_jTabbedPaneMain_changeAdapter(this));
    jButtonAddOri.setMargin(new Insets(0, 10, 0, 10));
    jButtonAddOri.setText("Add Original");
    jButtonAddOri.addActionListener(new
        PanelPropertyMgrMain_jButtonAddOri_actionAdapter(this));
    // A model replacement on the shared table refreshes the row-count label through
    // jTableMain_propertyChange.
    jTableMain.addPropertyChangeListener(new
        PanelPropertyMgrMain_jTableMain_propertyChangeAdapter(this));
    jLabelRowCount.setText("0 Properties");
    this.add(jSplitPaneMain, BorderLayout.CENTER);
    // The list tabs go in the top half and the detail tabs in the bottom half. The detail tabs
    // start disabled until a property is selected.
    jSplitPaneMain.add(jTabbedPaneMain, JSplitPane.TOP);
    jSplitPaneMain.add(jTabbedPaneDetail, JSplitPane.BOTTOM);
    jTabbedPaneDetail.setEnabled(false);
    // jPanelFunc becomes the side component of the upper tab strip; jPanelDetailFunc has the same
    // role for the lower strip further down.
    jTabbedPaneMain.setSideComp(jPanelFunc);
    jPanelFunc.add(jLabelRowCount, null);
    jPanelFunc.add(jButtonNewSelect, null);
    jPanelFunc.add(jButtonAdd, null);
    jPanelFunc.add(jButtonDisplay, null);
    jTabbedPaneDetail.setSideComp(jPanelDetailFunc);
    jTabbedPaneDetail.add(jPanelPropertyGenCan, "General");
    jTabbedPaneDetail.add(jPanelPropertyItem, "Contents");
    jTabbedPaneDetail.add(jPanelPropertyHistroy, "History");
    jTabbedPaneDetail.add(jPanelPropertyMaintain, "Maintenance");
    jPanelPropertyGenCan.add(jPanelPropertyGenal, BorderLayout.WEST);
    jTabbedPaneMain.add(jPanelPropertyList, "Property List");
    jTabbedPaneMain.add(panelMaterielItem1, "Materiel List");
    // Save is added after the tab setup, so with FlowLayout it appears last: row count, Search,
    // Add, Display, Save.
    jPanelFunc.add(jButtonSave, null);
    jPanelDetailFunc.add(jButtonLoan, null);
    jPanelDetailFunc.add(jButtonMaintain, null);
    jPanelDetailFunc.add(jButtonReturn, null);
    jPanelDetailFunc.add(jButtonDisuse, null);
    jPanelDetailFunc.add(jButtonLost, null);
    jPanelDetailFunc.add(jButtonMoveItem, null);
    jPanelDetailFunc.add(jButtonAddItem, null);
    jPanelDetailFunc.add(jButtonAddOri, null);
    // Puts the divider 190 pixels from the top, which sets the height of the list area.
    jSplitPaneMain.setDividerLocation(190);
  }

  void jPanelPropertyList_propertyChange(PropertyChangeEvent e) {
    if (e.getPropertyName().equals(SELECT_BOOK_PROPERTY)) {
      Property tmpprop = (Property) e.getNewValue();
      // setBack runs before selProperty is replaced, so edits made in the General panel are
      // written to the property that was shown before, not to the new one.
      if (selProperty != null) { //补Filter等在表格的修改
        jPanelPropertyGenal.setBack();
      }
      selProperty = tmpprop;
      // The divider position is saved here and restored after the bottom component is reset, so
      // the user's split stays where it was.
      int sp = jSplitPaneMain.getDividerLocation();
      if (selProperty != null) {
        jPanelPropertyGenal.setProperty(selProperty);
        jPanelPropertyHistroy.setProperty(selProperty);
        jPanelPropertyItem.setProperty(selProperty);
        jPanelPropertyMaintain.setProperty(selProperty);
        jSplitPaneMain.setBottomComponent(jTabbedPaneDetail);
      }
      // On a null selection the detail panels keep their previous data, but the bottom area is
      // disabled.
      jSplitPaneMain.getBottomComponent().setEnabled(selProperty != null);
      jSplitPaneMain.setDividerLocation(sp);
    }

  }

  /**
   * Sends the click to whichever top tab is showing: the property list's Add item or the materiel
   * list's New item. If neither is showing, nothing happens.
   */
  void jButtonAdd_actionPerformed(ActionEvent e) {
    if (jPanelPropertyList.isShowing()) {
      jPanelPropertyList.jMenuItemAdd_actionPerformed(e);
    }
    else if (panelMaterielItem1.isShowing()) {
      panelMaterielItem1.jMenuItemNew_actionPerformed(e);
    }
  }

  /**
   * Needs a selected property; it then starts a new history action through the history panel's
   * menu handler.
   */
  void jButtonAction_actionPerformed(ActionEvent e) {
    if (selProperty == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first. ");
      return;
    }
    jPanelPropertyHistroy.jMenuItemNewAction_actionPerformed(e);
  }

  void jButtonFilter_actionPerformed(ActionEvent e) {
    if (jPanelPropertyList.isShowing()) {
      jPanelPropertyList.jMenuItemFilter_actionPerformed(e);
    }
  }

  void jButtonDisplay_actionPerformed(ActionEvent e) {
    if (jPanelPropertyList.isShowing()) {
      jPanelPropertyList.jMenuItemSelect_actionPerformed(e);
    }
  }

  /**
   * Runs in order: General-panel edits are written back to selProperty, then the list is saved,
   * then the free materiel buffer is saved. Only the last step is inside the try, so only its
   * failure shows "Save error:" with the message, and the success dialog appears once it finishes.
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
    jButtonModiDetail_actionPerformed(e);
    jPanelPropertyList.jMenuItemSave_actionPerformed(e);
    try {
      MaterielItem.saveFreeItemBuf();
      JOptionPane.showMessageDialog(this, "Save successfully.");
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, "Save error:" + ex.getMessage());
    }

  }

  /**
   * Works only while the property list tab is showing. Cancelling or closing the dialog leaves the
   * current filter as it is. getCondition returns a condition string and a Vector of parameters,
   * and the Vector is turned into an array for setShowByCondition.
   */
  void jButtonNewSelect_actionPerformed(ActionEvent e) {
    if (jPanelPropertyList.isShowing()) {
      // 当前显示列表视图时
      selPanel = new PanelNewSearch();
      selPanel.setPreferredSize(new Dimension(340, 220));
      if (JOptionPane.showConfirmDialog(this, selPanel) !=
          JOptionPane.OK_OPTION) {
        return;
      }
      Object[] objs = selPanel.getCondition();
      String s = (String) objs[0];
      Vector v = (Vector) objs[1];
      Object[] parm = v.toArray();
      jPanelPropertyList.setShowByCondition(s, parm);
    }
  }

  /**
   * Shows only the buttons that fit the detail tab. Index 0 (General) shows Loan, Maintain,
   * Return, Lost and Disuse. Index 1 (Contents) shows Lost, Disuse, Remove, Add From Materiel and
   * Add Original. Index 2 or 3 hides all of them. An index of -1 matches no branch and leaves
   * visibility unchanged.
   */
  void jTabbedPaneDetail_stateChanged(ChangeEvent e) {
    int i = jTabbedPaneDetail.getSelectedIndex();
    if (i == 0) { //General Panel
      jButtonLoan.setVisible(true);
      jButtonMaintain.setVisible(true);
      jButtonReturn.setVisible(true);
      jButtonLost.setVisible(true);
      jButtonDisuse.setVisible(true);
      jButtonMoveItem.setVisible(false);
      jButtonAddItem.setVisible(false);
      jButtonAddOri.setVisible(false);
    }
    else if (i == 1) { //Item Panel
      jButtonLoan.setVisible(false);
      jButtonMaintain.setVisible(false);
      jButtonReturn.setVisible(false);
      jButtonLost.setVisible(true);
      jButtonDisuse.setVisible(true);
      jButtonMoveItem.setVisible(true);
      jButtonAddItem.setVisible(true);
      jButtonAddOri.setVisible(true);
    }
    else if (i >= 2) { //History and Maintenance Panels
      jButtonLoan.setVisible(false);
      jButtonMaintain.setVisible(false);
      jButtonReturn.setVisible(false);
      jButtonLost.setVisible(false);
      jButtonDisuse.setVisible(false);
      jButtonMoveItem.setVisible(false);
      jButtonAddItem.setVisible(false);
      jButtonAddOri.setVisible(false);
    }
  }

  void jButtonModiDetail_actionPerformed(ActionEvent e) {
    //保存jPanelPropertyGenal对selProperty的修改
    jPanelPropertyGenal.setBack();
  }

  /**
   * Needs a selected property and a selected row while the materiel tab is showing; it can show
   * because it sits in the upper tab group, apart from the detail tabs. The materiel is flagged
   * changed with status "Use", wrapped as a PropertyItem, and added to the contents panel. With no
   * selected property, nothing happens.
   */
  void jButtonAddItem_actionPerformed(ActionEvent e) {
    if (selProperty != null) {//只有在某一资产被选定的情况下有效
      MaterielItem mi = panelMaterielItem1.getSelectItemData();
      if (mi == null||!panelMaterielItem1.isShowing()) {
        JOptionPane.showMessageDialog(this, "Please select a materiel first. ");
        return;
      }
      mi.setChanged(true);
      mi.setStatus("Use");
      PropertyItem pi = new PropertyItem(mi);
      jPanelPropertyItem.addExistItem(pi);
    }
  }

  /**
   * Records a "Lend" history action for the selected property; Maintain and Return below follow
   * the same pattern with their own action names.
   */
  void jButtonLoan_actionPerformed(ActionEvent e) {
    if (selProperty == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first. ");
      return;
    }
    jPanelPropertyHistroy.newAction("Lend");
  }

  void jButtonMaintain_actionPerformed(ActionEvent e) {
    if (selProperty == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first. ");
      return;
    }
    jPanelPropertyHistroy.newAction("Maintain");
  }

  void jButtonReturn_actionPerformed(ActionEvent e) {
    if (selProperty == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first. ");
      return;
    }
    jPanelPropertyHistroy.newAction("Return");
  }

  /**
   * What happens depends on the detail tab. On General it records an "Unused" history action. On
   * Contents it marks the selected content "Disuse" after the user confirms. On the other tabs it
   * does nothing.
   */
  void jButtonDisuse_actionPerformed(ActionEvent e) {
    if (selProperty == null) {
      JOptionPane.showMessageDialog(this,
                                    "Please select a property first. ");
      return;
    }

    if (jPanelPropertyGenCan.isShowing()) {
      jPanelPropertyHistroy.newAction("Unused");
    }
    else if (jPanelPropertyItem.isShowing()) {
      PropertyItem pi = jPanelPropertyItem.getSelectItemData();
      if (pi == null) {
        JOptionPane.showMessageDialog(this,
                                      "Please select a property content first. ");
        return;
      }
      if (JOptionPane.showConfirmDialog(this,
                                        "Are you sure that your selected content is disuse? "
          ) != JOptionPane.OK_OPTION) {
        return;
      }
      pi.setStatus("Disuse");
      // Save stores only changed contents of a changed property
      pi.setChanged(true);
      selProperty.setChanged(true);
      jPanelPropertyItem.repaint();
    }
  }

  /**
   * Same pattern as Disuse, but the history action is named "Lose" while the content status
   * becomes "Lost".
   */
  void jButtonLost_actionPerformed(ActionEvent e) {
    if (selProperty == null) {
          JOptionPane.showMessageDialog(this,
                                        "Please select a property first. ");
      return;
      }
    if (jPanelPropertyGenCan.isShowing()) {
      jPanelPropertyHistroy.newAction("Lose");
    }
    else if (jPanelPropertyItem.isShowing()) {
      PropertyItem pi = jPanelPropertyItem.getSelectItemData();
      if (pi == null) {
        JOptionPane.showMessageDialog(this,
                                      "Please select a property content first. ");
        return;
      }
      if (JOptionPane.showConfirmDialog(this,
                                        "Are you sure that your selected content is lost? "
          ) != JOptionPane.OK_OPTION) {
        return;
      }
      pi.setStatus("Lost");
      // Save stores only changed contents of a changed property
      pi.setChanged(true);
      selProperty.setChanged(true);
      jPanelPropertyItem.repaint();
    }
  }

  /**
   * Does not check selProperty; it checks only that the contents tab is showing and has a selected
   * row, then passes the click to that panel's remove handler.
   */
  void jButtonMoveItem_actionPerformed(ActionEvent e) {
    if (jPanelPropertyItem.isShowing()) {
      PropertyItem pi = jPanelPropertyItem.getSelectItemData();
      if (pi == null) {
        JOptionPane.showMessageDialog(this,
                                      "Please select a property content first. ");
        return;
      }
      jPanelPropertyItem.jMenuItemMoveItem_actionPerformed(e);
    }
  }

  /**
   * Reloads every detail panel from selProperty, re-sorts the materiel list and repaints the
   * property list, because one action can change both the property's own fields and which materiel
   * belongs to it. Events with any other name are ignored.
   */
  void jPanelPropertyHistroy_propertyChange(PropertyChangeEvent e) {
    if (e.getPropertyName().equals(PROPERTY_DATA_CHANGED)) {
      jPanelPropertyGenal.setProperty(selProperty);//Materiel Belong Property Change
      panelMaterielItem1.filterTblModel.reSort();//refresh materiel list here
      jPanelPropertyHistroy.setProperty(selProperty);
      jPanelPropertyItem.setProperty(selProperty);
      jPanelPropertyMaintain.setProperty(selProperty);
      jPanelPropertyList.repaint();
    }
  }

  /**
   * Contents-panel events are handled exactly like history events, so only PROPERTY_DATA_CHANGED
   * triggers a reload.
   */
  void jPanelPropertyItem_propertyChange(PropertyChangeEvent e) {
    jPanelPropertyHistroy_propertyChange(e);
  }

  /**
   * Index 0 (Property List) shows Search, Add, Display and Save. Any other tab keeps only Add and
   * Save, and there Add creates a materiel item.
   */
  void jTabbedPaneMain_stateChanged(ChangeEvent e) {
    if (jTabbedPaneMain.getSelectedIndex()==0) {
      jButtonNewSelect.setVisible(true);
      jButtonAdd.setVisible(true);
      jButtonDisplay.setVisible(true);
      jButtonSave.setVisible(true);
    }
    else {
      jButtonNewSelect.setVisible(false);
      jButtonAdd.setVisible(true);
      jButtonDisplay.setVisible(false);
      jButtonSave.setVisible(true);
    }
  }

  /**
   * With a property selected, opens a new content entry through the contents panel's New handler;
   * otherwise it does nothing.
   */
  void jButtonAddOri_actionPerformed(ActionEvent e) {
    if (selProperty != null) {//只有在某一资产被选定的情况下有效
      jPanelPropertyItem.jMenuItemNew_actionPerformed(e);
    }
  }

  /**
   * JTable reports a "model" change when its model is replaced, and the name is compared without
   * regard to case. The count comes from the list's realTblModel rather than from the table's
   * current model; for example, 12 rows gives "12 Properties".
   */
  void jTableMain_propertyChange(PropertyChangeEvent e) {
    if(e.getPropertyName().equalsIgnoreCase("model"))
      jLabelRowCount.setText(jPanelPropertyList.realTblModel.getRowCount()+" "+"Properties");
  }

}
