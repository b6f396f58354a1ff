/*
 * Builds a book management screen: a vertical split with a "Book List" tab on top and
 * "General"/"History" detail tabs below, each tab strip carrying a row of buttons beside it.
 * Selection arrives from the list panel as a "select book changed" property event.
 * jPanelBookList_propertyChange stores it in selBook, loads it into the general and history panels
 * and sets which status buttons are enabled. Lend, Return, Lost and Disuse record an action
 * through the history panel, then refreshData redraws from the same selBook. main calls setUserId
 * after construction to give the list and history panels their operator.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.common.sideCompTab.SideCompTabbedPane;
import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.bookmgr.Book;
import com.ixnetra.essp.ebs.HumanResource;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class PanelBookMgrMain extends JPanel {
  /**
   * Property name that selects a book; PanelBookTree fires the same literal string, so either
   * source is understood by jPanelBookList_propertyChange.
   */
  public static final String SELECT_BOOK_PROPERTY = "select book changed";
  /**
   * Book shown in the detail tabs, null until a book is selected or after the selection is
   * cleared; the Action, Lend, Return, Lost and Disuse handlers check it first.
   */
  Book selBook;
  PanelNewSelectOfYYX selPanel;
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane jSplitPaneMain = new JSplitPane();
  SideCompTabbedPane jTabbedPaneMain = new SideCompTabbedPane();
  SideCompTabbedPane jTabbedPaneDetail = new SideCompTabbedPane();
  JPanel jPanelBookGenCan = new JPanel();
  PanelBookHistory jPanelBookHistroy = new PanelBookHistory();
  PanelBookList jPanelBookList = new PanelBookList();
  BorderLayout borderLayout2 = new BorderLayout();
  PanelBookGeneral jPanelBookGenal = new PanelBookGeneral();
  JLabel fillLabel = new JLabel("Please select a book", null, SwingConstants.CENTER);

  /**
   * Builds the layout once; an exception from jbInit is only printed, leaving the panel partly
   * built instead of failing construction.
   */
  public PanelBookMgrMain() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hands the id to the list panel, then looks up the person so the history panel and the list
   * panel both record that person's name as the operator.
   */
  public void setUserId(String aUserId) {
    jPanelBookList.setUserId(aUserId);
    HumanResource hr = HumanResource.getPersonsById(aUserId);
    jPanelBookHistroy.setTransactor(hr.getName());
    jPanelBookList.operName = hr.getName();
  }

  /**
   * Standalone harness: applies the UI settings, sizes the panel, sets the same user id on
   * AppletSubject and on the panel, shows it as the body of a modal message dialog and exits the
   * JVM once that dialog closes.
   */
  public static void main(String[] args) {
    try {
      UISetting.SettingUIManager();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    PanelBookMgrMain panel = new PanelBookMgrMain();
    panel.setPreferredSize(new Dimension(800, 450));
    AppletSubject.setUserid("000018");
    panel.setUserId("000018");

    JOptionPane.showMessageDialog(null, panel);
    System.exit(0);

  }

  Border border1;
  JPanel jPanelFunc = new JPanel();
  JButton jButtonAdd = new JButton();
  JButton jButtonAction = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton jButtonFilter = new JButton();
  JButton jButtonDisplay = new JButton();
  JButton jButtonSave = new JButton();

  /**
   * Every button listener is a small adapter class that calls back into the matching
   * *_actionPerformed method of this panel.
   */
  private void jbInit() throws Exception {
    border1 = BorderFactory.createEmptyBorder();
    this.setLayout(borderLayout1);
    jSplitPaneMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPaneMain.setBorder(border1);
    jSplitPaneMain.setDividerSize(2);
    jPanelBookGenCan.setLayout(borderLayout2);
    jPanelBookGenal.setPreferredSize(new Dimension(650, 200));
    jPanelBookList.addPropertyChangeListener(new PanelBookMgrMain_jPanelBookList_propertyChangeAdapter(this));
    jButtonAdd.setMargin(new Insets(0, 10, 0, 10));
    jButtonAdd.setText("Add");
    jButtonAdd.addActionListener(new PanelBookMgrMain_jButtonAdd_actionAdapter(this));
    jButtonAction.setMargin(new Insets(0, 10, 0, 10));
    jButtonAction.setText("Action");
    jButtonAction.addActionListener(new PanelBookMgrMain_jButtonAction_actionAdapter(this));
    jPanelFunc.setMaximumSize(new Dimension(32767, 32767));
    jPanelFunc.setLayout(flowLayout1);
    flowLayout1.setVgap(0);
    jButtonFilter.setMargin(new Insets(0, 10, 0, 10));
    jButtonFilter.setText("Filter");
    jButtonFilter.addActionListener(new PanelBookMgrMain_jButtonFilter_actionAdapter(this));
    jButtonDisplay.setMargin(new Insets(0, 10, 0, 10));
    jButtonDisplay.setText("Display");
    jButtonDisplay.addActionListener(new PanelBookMgrMain_jButtonDisplay_actionAdapter(this));
    jButtonSave.addActionListener(new PanelBookMgrMain_jButtonSave_actionAdapter(this));
    jButtonSave.setText("Save");
    jButtonSave.setMargin(new Insets(0, 10, 0, 10));
    // jButtonSearch and the detail buttons are declared further down, but all field initializers
    // run before the constructor calls jbInit, so they already exist here.
    jButtonSearch.setMargin(new Insets(0, 10, 0, 10));
    jButtonSearch.setText("Search");
    jButtonSearch.addActionListener(new PanelBookMgrMain_jButtonSearch_actionAdapter(this));
    jButtonScrap.setMargin(new Insets(0, 10, 0, 10));
    jButtonScrap.setText("Disuse");
    jButtonScrap.addActionListener(new PanelBookMgrMain_jButtonScrap_actionAdapter(this));
    jButtonLost.setMargin(new Insets(0, 10, 0, 10));
    jButtonLost.setText("Lost");
    jButtonLost.addActionListener(new PanelBookMgrMain_jButtonLost_actionAdapter(this));
    jButtonReturn.setMargin(new Insets(0, 10, 0, 10));
    jButtonReturn.setText("Return");
    jButtonReturn.addActionListener(new PanelBookMgrMain_jButtonReturn_actionAdapter(this));
    jButtonLend.setMargin(new Insets(0, 10, 0, 10));
    jButtonLend.setText("Lend");
    jButtonLend.addActionListener(new PanelBookMgrMain_jButtonLend_actionAdapter(this));
    jPanelDetailFunc.setLayout(flowLayout2);
    flowLayout2.setVgap(1);
    this.add(jSplitPaneMain, BorderLayout.CENTER);

    // The "top" and "bottom" constraint strings put the list tabs and the detail tabs in the split
    // pane's two slots.
    jSplitPaneMain.add(jTabbedPaneMain, "top");
    jSplitPaneMain.add(jTabbedPaneDetail, "bottom");

    // The side component sits next to the tab strip; the buttons added below appear there.
    jTabbedPaneMain.setSideComp(jPanelFunc);

    jPanelFunc.add(jButtonSearch, null);
    jPanelFunc.add(jButtonAdd, null);
    jPanelFunc.add(jButtonDisplay, null);

    jTabbedPaneDetail.add(jPanelBookGenCan, "General");
    jPanelBookGenCan.add(jPanelBookGenal, BorderLayout.WEST);
    jTabbedPaneDetail.add(jPanelBookHistroy, "History");
    jTabbedPaneMain.add(jPanelBookList, "Book List");
    jPanelFunc.add(jButtonSave, null);

    jPanelDetailFunc.add(jButtonLend, null);
    jPanelDetailFunc.add(jButtonReturn, null);
    jPanelDetailFunc.add(jButtonLost, null);
    jPanelDetailFunc.add(jButtonScrap, null);

    jTabbedPaneDetail.setSideComp(jPanelDetailFunc);

    // The divider starts at 210 px, and the detail tabs stay disabled until
    // jPanelBookList_propertyChange enables them for a selected book.
    jSplitPaneMain.setDividerLocation(210);
    jTabbedPaneDetail.setEnabled(false);

  }

  /**
   * Divider position to restore after a selection. It is re-read from the split pane whenever the
   * bottom component is visible, so this 230 default only applies if the bottom was hidden at the
   * first selection.
   */
  private int oldDivLoc = 230;

  JButton jButtonSearch = new JButton();
  JPanel jPanelDetailFunc = new JPanel();
  JButton jButtonScrap = new JButton();
  JButton jButtonLost = new JButton();
  JButton jButtonReturn = new JButton();
  JButton jButtonLend = new JButton();
  FlowLayout flowLayout2 = new FlowLayout();

  /**
   * Ignores every property except SELECT_BOOK_PROPERTY, whose new value is the selected Book or
   * null.
   */
  void jPanelBookList_propertyChange(PropertyChangeEvent e) {
    if (e.getPropertyName().equals(SELECT_BOOK_PROPERTY)) {
      selBook = (Book) e.getNewValue();
      if (jSplitPaneMain.getBottomComponent().isVisible()) {
        oldDivLoc = jSplitPaneMain.getDividerLocation();
      }
      // Both detail panels and the button states are loaded before the tabs are enabled, so
      // nothing stale shows as active.
      if (selBook != null) {
        jPanelBookGenal.setBook(selBook);
        jPanelBookHistroy.setBook(selBook);
        setDetailButton(selBook);
       
        jSplitPaneMain.setBottomComponent(jTabbedPaneDetail);        
        jSplitPaneMain.getBottomComponent().setEnabled(true);
        jSplitPaneMain.setDividerLocation(oldDivLoc);
        
      } else {
        // With no book, the detail tabs keep the previous book's data but are disabled, and
        // selBook is already null, so the action buttons show the "select a book" prompt.
        jSplitPaneMain.getBottomComponent().setEnabled(false);
        
      }
    }
  }

  // Enables only the actions allowed for the book's current status
  public void setDetailButton(Book aBook){  
  	 // Matching is exact and case-sensitive on "Disuse", "lost", "loan" and "store"; any other
  	 // status leaves the four buttons as they were. For example, a "loan" book can be returned,
  	 // reported lost or disused, but not lent.
  	 String status=aBook.getStatus();	 
  	 if(status.equals("Disuse")){
       jButtonLend.setEnabled(false);
       jButtonReturn.setEnabled(false);
       jButtonLost.setEnabled(false);
       jButtonScrap.setEnabled(false);   
  	 }
  	 else if(status.equals("lost")){
       jButtonLend.setEnabled(false);
       jButtonReturn.setEnabled(true);
       jButtonLost.setEnabled(false);
       jButtonScrap.setEnabled(false);   
  	 }
  	 else if(status.equals("loan")){
       jButtonLend.setEnabled(false);
       jButtonReturn.setEnabled(true);
       jButtonLost.setEnabled(true);
       jButtonScrap.setEnabled(true);   
   	 }
  	 else if(status.equals("store")){
       jButtonLend.setEnabled(true);
       jButtonReturn.setEnabled(false);
       jButtonLost.setEnabled(true);
       jButtonScrap.setEnabled(true);   	
   	 }          
  }
  /**
   * Reloads the general panel from selBook, repaints the list table and reapplies the button
   * states, so a status change made by addAction shows at once; every shown caller checks selBook
   * for null first.
   */
  public void refreshData() {
    jPanelBookGenal.setBook(selBook);
    jPanelBookList.jTable1.repaint();
    setDetailButton(selBook);
  }

  /**
   * Reuses the list panel's "add" menu handler.
   */
  void jButtonAdd_actionPerformed(ActionEvent e) {
    jPanelBookList.jMenuItemAdd_actionPerformed(e);
  }

  /**
   * Needs a selected book, then opens the history panel's new-action handler for it.
   */
  void jButtonAction_actionPerformed(ActionEvent e) {
    if (selBook == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first. ");
      return;
    }
    jPanelBookHistroy.jMenuItemNewAction_actionPerformed(e);
  }

  /**
   * Acts only while the list panel is actually on screen.
   */
  void jButtonFilter_actionPerformed(ActionEvent e) {
    if (jPanelBookList.isShowing()) {
      jPanelBookList.jMenuItemFilter_actionPerformed(e);
    }

  }

  /**
   * Like Filter, this only delegates while the list panel is showing.
   */
  void jButtonDisplay_actionPerformed(ActionEvent e) {
    if (jPanelBookList.isShowing()) {
      jPanelBookList.jMenuItemSelect_actionPerformed(e);
    }
  }

  /**
   * First writes typed edits in the general panel back into the book and repaints the list. A
   * failure there is only printed, and the list panel's save still runs.
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
    try {
      if (jPanelBookGenal.isDataTyped()) {
        jPanelBookGenal.setBack();
        jPanelBookList.repaint();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    jPanelBookList.jMenuItemSave_actionPerformed(e);
  }

  void jButtonSearch_actionPerformed(ActionEvent e) {
    // Unsaved list changes prompt first: Cancel aborts, Yes runs the Save handler, No discards
    // them and goes on to the search.
    if (jPanelBookList.bufDataChanged()) {
      int iSel = JOptionPane.showConfirmDialog(this, "Data has been changed, Save ?",
                                               "Save Change", JOptionPane.YES_NO_CANCEL_OPTION);
      if (iSel == JOptionPane.CANCEL_OPTION) {
        return;
      }
      if (iSel == JOptionPane.YES_OPTION) {
        jButtonSave_actionPerformed(e);
      }
    }
    try {
      selPanel = new PanelNewSelectOfYYX();
      selPanel.setPreferredSize(new Dimension(130, 180));
      // showConfirmDialog defaults to Yes/No/Cancel, and OK_OPTION equals YES_OPTION (0), so only
      // the first button proceeds; any other choice, or closing the dialog, returns.
      if (JOptionPane.showConfirmDialog(this, selPanel) != JOptionPane.OK_OPTION) {
        return;
      }
      // getCondition yields a condition string at index 0 and a Vector of its parameters at index
      // 1, which the list panel uses to reload its rows.
      Object[] arrRtn = selPanel.getCondition();
      String condi = (String) arrRtn[0];
      Object[] para = ( (Vector) arrRtn[1]).toArray();
      jPanelBookList.setShowByCondition(condi, para);
    }
    catch (Exception ex) {
      // Any failure while building or applying the condition is printed and shown in a message
      // dialog.
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Error:" + ex.getMessage());
    }
  }

  void jButtonLend_actionPerformed(ActionEvent e) {

    if (selBook == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first.");
      return;
    }
    // Records a "lend" action for selBook in the history panel, then refreshes the detail view and
    // buttons.
    jPanelBookHistroy.addAction("lend");
    refreshData();
  }

  void jButtonReturn_actionPerformed(ActionEvent e) {
    if (selBook == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first.");
      return;
    }
    // Records "return" the same way as Lend.
    jPanelBookHistroy.addAction("return");
    refreshData();
  }

  void jButtonLost_actionPerformed(ActionEvent e) {
    if (selBook == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first.");
      return;
    }
    // Note the action string is "lose", while setDetailButton checks the status "lost".
    jPanelBookHistroy.addAction("lose");
    refreshData();
  }

  /**
   * Like Lend, Return and Lost, this handler checks for a selected book before recording.
   */
  void jButtonScrap_actionPerformed(ActionEvent e) {
    if (selBook == null) {
      JOptionPane.showMessageDialog(this, "Please select a book first.");
      return;
    }
    // Uses the capitalised "Disuse", unlike the lower-case strings passed by the other three
    // handlers.
    jPanelBookHistroy.addAction("Disuse");
    refreshData();
  }

}
