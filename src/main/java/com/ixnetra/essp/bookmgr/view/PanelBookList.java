/*
 * A Swing panel that lists Book records in a table and lets the user filter, sort, add, delete and
 * save them through a right-click popup menu. setUserId must run first: it builds the chain of
 * table models and loads the first rows, and until then filterTblModel is null, so calling
 * setShowByCondition earlier would fail. Rows live in the shared datas vector, which is wrapped by
 * TableModelBookList, then TableModelRowFilter for filtering and sorting, then
 * TableModelColDisplay for column choice. Row and column indexes from the JTable are mapped back
 * through the filter and column models before they reach the underlying data.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.administrator.subject.BookSubject;
import com.ixnetra.essp.bookmgr.Book;
import com.ixnetra.essp.bookmgr.StatusChangedItem;
import com.ixnetra.essp.ebs.ebs.TableModelColDisplay;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;

public class PanelBookList extends JPanel {
  /**
   * Used as owner, transactor and memo text for the status items attached to newly added books.
   */
  public static String operName = " ";

  /**
   * Holds the Book objects shown in the table; setShowByCondition refills this same Vector
   * instance, which setUserId hands to TableModelBookList.
   */
  Vector datas = new Vector();

  BorderLayout borderLayout1 = new BorderLayout();

  JScrollPane jScrollPane1 = new JScrollPane();

  JTable jTable1 = new JTable();

  JTableHeader tblHeader = jTable1.getTableHeader();

  ListSelectionModel tblSelModel = jTable1.getSelectionModel();

  /**
   * Model chain from data to view: realTblModel is wrapped by filterTblModel, which is wrapped by
   * showTblModel, the model set on jTable1.
   */
  TableModelBookList realTblModel;

  TableModelRowFilter filterTblModel;

  TableModelColDisplay showTblModel;

  JPopupMenu jPopupMenu1 = new JPopupMenu();

  JMenuItem jMenuItemSelect = new JMenuItem();

  JMenuItem jMenuItemSort = new JMenuItem();

  JMenuItem jMenuItemFilter = new JMenuItem();

  JMenuItem jMenuItemAdd = new JMenuItem();

  JMenuItem jMenuItemSave = new JMenuItem();

  JMenuItem jMenuItemReset = new JMenuItem();

  JMenuItem jMenuItemDelete = new JMenuItem();

  public PanelBookList() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setShowByCondition(String condi, Object[] para) throws Exception {
    // The condition and parameters are passed through unchanged; each Book returned becomes one
    // row.
    Book[] books = Book.getAllBookFromDbByCondition(condi, para);
    // Cleared and refilled in place rather than replaced, so the models built around this Vector
    // keep seeing it.
    datas.clear();
    for (int i = 0; i < books.length; i++) {
      datas.add(books[i]);
    }
    filterTblModel.reSort();
  }

  /**
   * Returns true as soon as one loaded book reports isChanged; a null or empty list returns false.
   */
  public boolean bufDataChanged() {
    if (datas == null || datas.size() == 0) {
      return false;
    }
    for (Iterator iter = datas.iterator(); iter.hasNext(); ) {
      Book item = (Book) iter.next();
      if (item.isChanged()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The userId argument is not read; the query depends only on the subjects in
   * BookSubject.getAppSubjectMap. The default condition selects books whose status parameter is
   * "loan" and whose EXPECT_RETURN is earlier than the database's current date.
   */
  public void setUserId(String userId) {
    //get user's subject id's and combine to string
    String defCondi = " EXPECT_RETURN < sysdate and STATUS = ?  ";
    Object[] paras = new Object[] {
        "loan"};
    if (BookSubject.getAppSubjectMap().size() != 0) {
      String subjectsStr = null;
      BookSubject item;
      for (Iterator iter = BookSubject.getAppSubjectMap().values().iterator();
           iter.hasNext(); ) {
        item = (BookSubject) iter.next();
        if (subjectsStr == null) {
          // Joins subject ids as quoted, comma-separated values, for example ids A and B give 'A'
          // ,'B' and then SUBJECT_ID in ( 'A' ,'B' ).
          subjectsStr = new StringBuffer().append("'").append(item.getId()).
              append("'").toString();
        }
        else {
          subjectsStr = new StringBuffer().append(subjectsStr).append(" ,'").
              append(item.getId()).append("'").toString();
        }
      }
      defCondi = new StringBuffer().append(defCondi).append(
          " and SUBJECT_ID in ( ").append(subjectsStr).append(" ) ").toString();

    }
    else {
      // With no subjects the condition can never be true, so an empty list is loaded, and the
      // parameter array is emptied to match the condition, which has no placeholder.
      defCondi = " 1 = 2 ";
      paras = new Object[0];
    }
    // The models are built before loading because setShowByCondition calls filterTblModel.reSort.
    this.realTblModel = new TableModelBookList(datas);
    this.filterTblModel = new TableModelRowFilter(this.realTblModel);
    this.showTblModel = new TableModelColDisplay(this.filterTblModel);
    showTblModel.setShowColumns(TableModelBookList.getDefaultColumnName());
    jTable1.setModel(this.showTblModel);
    try {
      setShowByCondition(defCondi, paras);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jMenuItemSelect.setText("Select");
    jMenuItemSelect.addActionListener(new
                                      PanelBookList_jMenuItemSelect_actionAdapter(this));
    jMenuItemSort.setText("Sort");
    jMenuItemFilter.setText("Filter");
    jMenuItemFilter.addActionListener(new
                                      PanelBookList_jMenuItemFilter_actionAdapter(this));
    jTable1.addMouseListener(new PanelBookList_jTable1_mouseAdapter(this));
    tblHeader.addMouseListener(new
                               PanelBookList_tblHeader_mouseAdapter(this));
    tblSelModel.addListSelectionListener(new
                                         PanelBookList_tblSelModel_listSelectionAdapter(this));
    jMenuItemAdd.setText("Add Books");
    jMenuItemAdd.addActionListener(new
                                   PanelBookList_jMenuItemAdd_actionAdapter(this));
    jMenuItemSave.setText("Save Changed");
    jMenuItemSave.addActionListener(new
                                    PanelBookList_jMenuItemSave_actionAdapter(this));
    jMenuItemReset.setText("Reset");
    jMenuItemReset.addActionListener(new
                                     PanelBookList_jMenuItemReset_actionAdapter(this));
    jMenuItemDelete.setText("Delete");
    jMenuItemDelete.addActionListener(new
                                      PanelBookList_jMenuItemDelete_actionAdapter(this));
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    jPopupMenu1.add(jMenuItemSelect);
    jPopupMenu1.add(jMenuItemSort);
    jPopupMenu1.add(jMenuItemFilter);
    jPopupMenu1.add(jMenuItemAdd);
    jPopupMenu1.add(jMenuItemSave);
    jPopupMenu1.add(jMenuItemReset);
    jPopupMenu1.add(jMenuItemDelete);
  }

  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    PanelBookList panel = new PanelBookList();
    panel.setPreferredSize(new Dimension(800, 600));
    AppletSubject.setUserid("000023");
    panel.setUserId("000023");
    JOptionPane.showMessageDialog(null, panel);
    System.exit(0);
  }

  void jTable1_mouseClicked(MouseEvent e) {
    // isMetaDown is true for a right-button click, so only a right click opens the popup menu.
    if (e.isMetaDown()) {
      jPopupMenu1.show(jTable1, e.getX(), e.getY());
    }
  }

  void jMenuItemSelect_actionPerformed(ActionEvent e) {
    showTblModel.showSelectDialog(this);
  }

  void jMenuItemFilter_actionPerformed(ActionEvent e) {
    filterTblModel.showSelectDialog(this);
  }

  void tblHeader_mouseClicked(MouseEvent e) {
    int clickedCol;
    int tblCol;
    if (e.isMetaDown()) { //mouse right click
      // Converts the view column under the pointer to the model column before passing it on,
      // because the column display model may hide or reorder columns.
      clickedCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
      clickedCol = showTblModel.getRealColIndex(clickedCol);
      filterTblModel.showSimpleSelectDialog(this, clickedCol);
    }
    else {
      clickedCol = jTable1.getColumnModel().getColumnIndexAtX(e.getX());
      tblCol = showTblModel.getRealColIndex(clickedCol);
      // Clicking the column that is already sorted flips the direction flag; a different column is
      // sorted using the current flag. For example, sorted on column 2, clicking column 2 calls
      // sort(2, !upFlag), while clicking column 4 calls sort(4, upFlag).
      boolean upFlag = filterTblModel.isUpFlag();
      if (tblCol == filterTblModel.getSortCol()) {
        upFlag = !upFlag;
      }
      filterTblModel.sort(tblCol, upFlag);
    }
  }

  void tblSelModel_valueChanged(ListSelectionEvent e) {
    // Skips the intermediate events of a drag so only the final selection is handled.
    if (e.getValueIsAdjusting()) {
      return;
    }
    int iSel = jTable1.getSelectedRow();
    if (iSel < 0 || iSel > jTable1.getRowCount()) {
      return;
    }
    // Maps the view row through the filter model to the index in the real model before reading the
    // Book.
    iSel = filterTblModel.getRealRowIndex(iSel);
    Book selBook = realTblModel.getRowData(iSel);
    // With null as the old value, the change event is delivered whenever selBook is not null, even
    // if the same book is selected again.
    firePropertyChange("select book changed", null, selBook);
  }

  void jMenuItemAdd_actionPerformed(ActionEvent e) {
    Book[] newBooks = PanelBookGeneral.showAddBookDialog(this);
    // A null result ends the method with nothing added.
    if (newBooks == null) {
      return;
    }
    //add a changed item
    HashMap bookMap = Book.getBookBuf();
    for (int i = 0; i < newBooks.length; i++) {
      Book aNewBook = newBooks[i];
      // Each new book is registered in the shared book buffer under its id; a duplicate id
      // replaces the earlier entry.
      bookMap.put(aNewBook.getId(), aNewBook);
      // Each new book gets a "new" status item stamped with operName and the current time.
      StatusChangedItem newItem = new StatusChangedItem(aNewBook);
      newItem.setActName("new");
      newItem.setOwner(operName);
      newItem.setDate(new Date());
      newItem.setMemo("New book check in by " + operName);
      newItem.setTransactor(operName);
      aNewBook.addChanged(newItem);
    }
    realTblModel.addBook(newBooks);
  }

  void jMenuItemSave_actionPerformed(ActionEvent e) {
    try {
      // All loaded books are passed to saveAllToServer first; the books queued for deletion are
      // deleted only after that call returns.
      Book[] books = new Book[datas.size()];
      datas.toArray(books);
      Book.saveAllToServer(books);
      Vector delDatas = realTblModel.getdelDatas();
      for (int i = 0; i < delDatas.size(); i++) {
        Book data = (Book) delDatas.get(i);
        data.delete();
      }
      // Reached only if every save and delete succeeded; an exception skips this, so the deletion
      // list keeps its entries.
      delDatas.clear();
      JOptionPane.showMessageDialog(this,"Save successfully");
    }
    catch (Exception ex) {
     JOptionPane.showMessageDialog(this,new StringBuffer().append("Save error:").append(ex.getMessage()).toString());
    }
  }

  void jMenuItemReset_actionPerformed(ActionEvent e) {
    filterTblModel.reset();
  }

  void jMenuItemDelete_actionPerformed(ActionEvent e) {
    int iSel = jTable1.getSelectedRow();
    if (iSel < 0 || iSel > jTable1.getRowCount()) { // not selected anyone
      return;
    }
    // The selected view row is mapped to the real row before deleting, then the filter model
    // re-sorts to refresh the view.
    iSel = filterTblModel.getRealRowIndex(iSel);
    realTblModel.delItem(iSel);
    filterTblModel.reSort();
  }

}
