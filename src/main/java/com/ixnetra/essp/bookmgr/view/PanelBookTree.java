/*
 * Shows books grouped under their subjects in a tree table and reports the selected book as a
 * property change. setUserId builds the tree: it copies all buffered books into an array and
 * climbs from one subject to the root. BookTreeTableRow then builds the node hierarchy, and the
 * selection listener is registered. When a selection settles, tblSelModel_valueChanged publishes
 * the row's Book, or null for a subject row or an empty selection. It uses the same property name
 * that PanelBookMgrMain listens for.
 */
package com.ixnetra.essp.bookmgr.view;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.administrator.subject.AppletSubject;
import com.ixnetra.essp.administrator.subject.BookSubject;
import com.ixnetra.essp.bookmgr.Book;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class PanelBookTree extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTreeTable jTreeTable1 = new JTreeTable();
  /**
   * Re-read in setUserId after the tree model is set, and the selection listener is attached to
   * that re-read model.
   */
  ListSelectionModel tblSelModel = jTreeTable1.getSelectionModel();

  public PanelBookTree() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Builds the tree from the shared book buffer and subject map; an empty subject map makes
   * iterator().next() throw NoSuchElementException.
   */
  public void setUserId(String aUserId) {
    HashMap bookMap = Book.getBookBuf();
    Book[] books = new Book[bookMap.size()];
    bookMap.values().toArray(books);
    HashMap bookSubjectMap = BookSubject.getAppSubjectMap();
    // Walk up from any subject to the root of the subject tree
    BookSubject rootSub = (BookSubject) (bookSubjectMap.values().iterator().next());
    while (rootSub.getParent() != null) {
      rootSub = (BookSubject) rootSub.getParent();
    }
    // All books are passed with the root subject, so the row builder places each book under its
    // subject node.
    DefaultMutableTreeNode rootNode = BookTreeTableRow.tranBookToTreeTableNode(rootSub, books);
    DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
    this.jTreeTable1.setTreeModel(treeModel);
    tblSelModel = jTreeTable1.getSelectionModel();
    tblSelModel.addListSelectionListener(new
                                         PanelBookTree_tblSelModel_listSelectionAdapter(this));
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTreeTable1, null);
  }

  public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    PanelBookTree panel = new PanelBookTree();
    panel.setPreferredSize(new Dimension(800, 600));
    AppletSubject.setUserid("000023");
    panel.setUserId("000023");
    JOptionPane.showMessageDialog(null, panel);
    System.exit(0);
  }

  void tblSelModel_valueChanged(ListSelectionEvent e) {
    // Skips intermediate events while the selection is still being dragged, so only the settled
    // row is reported.
    if (e.getValueIsAdjusting()) {
      return;
    }
    BookTreeTableRow oSel = (BookTreeTableRow) jTreeTable1.getSelectData();
    Book selBook;
    if (oSel == null) {
      selBook = null;
    }
    else {
      Object selObj = oSel.getData();
      // A selected row may hold a subject instead of a book; that case reports null, so the main
      // panel disables its detail tabs.
      if (selObj instanceof Book) {
        selBook = (Book) selObj;
      }
      else {
        selBook = null;
      }
    }
    // With null as the old value the event always fires, even when the same book or null is
    // reported again.
    firePropertyChange("select book changed", null, selBook);
  }

}
