/*
 * Shows financial subjects in a tree table inside a panel and keeps edits as pending changes until
 * a save writes them out. Loading reads every subject from the store and builds Swing tree nodes
 * over either all root subjects or one chosen subject. The menu actions add, delete, promote and
 * demote subjects, changing the subject hierarchy and the tree nodes together. Three sets shared
 * by these actions hold the subjects waiting to be deleted, inserted or updated. Saving runs the
 * delete, insert and update passes in that order. A static helper opens the panel read-only in a
 * confirm dialog so the user can pick one subject.
 */
package com.ixnetra.essp.ebs.subject;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.ebs.FinacSubject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class PanelSubject
    extends JPanel {
  /**
   * Subjects removed in the panel and waiting to be deleted from the store; the set is cleared
   * only when every deletion in a pass succeeds.
   */
  HashSet delModelSet = new HashSet();
  /**
   * Subjects created in the panel and not yet inserted; each one leaves this set once its own
   * insert succeeds.
   */
  HashSet newModelSet = new HashSet();
  /**
   * Subjects already in the store; the update pass writes the ones whose changed flag is set.
   */
  HashSet currModelSet = new HashSet();
  BorderLayout borderLayout1 = new BorderLayout();
  static Object clipObj;
  JTreeTable jTreeTable1 = new JTreeTable();
  JTable jTableGroup = jTreeTable1.getTable();
  JPopupMenu jPopupMenuTree = new JPopupMenu();
  JMenuItem jMenuItemDel = new JMenuItem();
  JMenuItem jMenuItemSave = new JMenuItem();
  JMenuItem jMenuItemLoad = new JMenuItem();
  JMenuItem jMenuItemCopy = new JMenuItem();
  JMenuItem jMenuItemPaste = new JMenuItem();
  JMenuItem jMenuItemCut = new JMenuItem();
  JMenuItem jMenuItemAdd = new JMenuItem();
  /**
   * Null shows every root subject; otherwise only the subject equal to this one, with its
   * descendants, is shown.
   */
  FinacSubject showRoot = null;
  /**
   * Passed to each row as its editable flag, so false makes every cell read-only.
   */
  boolean canModify = true;
  JScrollPane jScrollPane1 = new JScrollPane();
  JMenuItem jMenuItemUp = new JMenuItem();
  JMenuItem jMenuItemDown = new JMenuItem();

  /**
   * The data loads inside jbInit, so showRoot and canModify must be assigned before jbInit is
   * called.
   */
  public PanelSubject(FinacSubject root, boolean canModify) {
    showRoot = root;
    this.canModify = canModify;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Leaves showRoot null and canModify true, so the panel shows every root subject and allows
   * edits.
   */
  public PanelSubject() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jTreeTable1.getTree().setRootVisible(false);
    jTableGroup.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    jMenuItemDel.setText("Delete");
    jMenuItemDel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemDel_actionPerformed(e);
      }
    });

    jMenuItemSave.setText("Save");
    jMenuItemSave.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemSave_actionPerformed(e);
      }
    });

    jMenuItemLoad.setText("Reload");
    jMenuItemLoad.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemLoad_actionPerformed(e);
      }
    });

    jMenuItemCopy.setText("Copy");
    jMenuItemCopy.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemCopy_actionPerformed(e);
      }
    });

    jMenuItemPaste.setText("Paste");
    jMenuItemPaste.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemPaste_actionPerformed(e);
      }
    });

    jMenuItemCut.setText("Cut");
    jMenuItemCut.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemCut_actionPerformed(e);
      }
    });

    jMenuItemAdd.setText("Add");
    jMenuItemAdd.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemAdd_actionPerformed(e);
      }
    });

    jScrollPane1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jScrollPane1_mouseClicked(e);
      }
    });

    jTreeTable1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        jTreeTable1_mouseClicked(e);
      }
    });

    jMenuItemUp.setText("Upgrade");
    jMenuItemUp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemUp_actionPerformed(e);
      }
    });

    jMenuItemDown.setText("Degrade");
    jMenuItemDown.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuItemDown_actionPerformed(e);
      }
    });

    jScrollPane1.getViewport().add(jTreeTable1, null);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jPopupMenuTree.add(jMenuItemCopy);
    jPopupMenuTree.add(jMenuItemCut);
    jPopupMenuTree.add(jMenuItemPaste);
    jPopupMenuTree.add(jMenuItemSave);
    jPopupMenuTree.addSeparator();
    jPopupMenuTree.add(jMenuItemUp);
    jPopupMenuTree.add(jMenuItemDown);
    jPopupMenuTree.add(jMenuItemAdd);
    jPopupMenuTree.add(jMenuItemDel);
    jPopupMenuTree.add(jMenuItemLoad);
    // Loads the data during construction, after the listeners and menu items exist.
    jMenuItemLoad_actionPerformed(null);

  }

  /**
   * Returns the selected subject when OK is pressed and null otherwise. Null is also returned when
   * OK is pressed with no row selected.
   */
  public static FinacSubject selectSubjectDialog(Component owner) {
    // Read-only panel showing every root subject; the constructor has already loaded the data.
    PanelSubject ps = new PanelSubject(null, false);
    if (JOptionPane.showConfirmDialog(owner, ps) == JOptionPane.OK_OPTION) {
      if (ps.jTreeTable1.getTree().getSelectionPath() == null) {
        return null;
      }
      SubjectTreeTableRow userTreeSelected = (SubjectTreeTableRow) ( (DefaultMutableTreeNode)
          ps.jTreeTable1.getTree().getSelectionPath().getLastPathComponent()).
          getUserObject();
      return userTreeSelected.getData();
    }
    return null;
  }

  public static void main(String args[]) throws Exception {
    try {
      javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.
                                           getSystemLookAndFeelClassName());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    // Editable panel used as a manual run; the chosen subject's id, name and code are printed.
    PanelSubject ps = new PanelSubject(null, true);
    if(JOptionPane.showConfirmDialog(null, ps) == JOptionPane.OK_OPTION){
      SubjectTreeTableRow userTreeSelected = (SubjectTreeTableRow) ( (DefaultMutableTreeNode)
          ps.jTreeTable1.getTree().getSelectionPath().getLastPathComponent()).
          getUserObject();
      FinacSubject ss = userTreeSelected.getData();
      if (ss != null) {
        System.out.println("id=" + ss.getId());
        System.out.println("name=" + ss.getName());
        System.out.println("code=" + ss.getCode());
      }
      else {
        System.out.println("Cancel Select!");
      }
    }
    else {
      return;
    }
    System.exit(0);
  }

  /**
   * Copy, cut and delete are enabled only while a tree row is selected.
   */
  private void chgMenuEnabledOrNot() {
    boolean hasSelect = (jTreeTable1.getTree().getSelectionPath() != null);
    jMenuItemCopy.setEnabled(hasSelect);
    jMenuItemCut.setEnabled(hasSelect);
    jMenuItemDel.setEnabled(hasSelect);
  }

  /**
   * Rebuilds the whole tree model from the store. If something fails before the new model is
   * installed, a message is shown and the previous model stays on screen.
   */
  void jMenuItemLoad_actionPerformed(ActionEvent e) {
    try {
      // Only the current set is reset here; the delete and insert queues survive a reload and are
      // still applied by the next save.
      this.currModelSet.clear();
      HashMap mp = FinacSubject.loadFromSerDb();
      // With an empty store, one new subject is added so the tree has something to show. It is
      // queued in newModelSet, so subjects added under it keep their parent when saved.
      if(mp.size() == 0){
        FinacSubject rtNode = FinacSubject.creatNew();
        mp.put(rtNode.getId(), rtNode);
        this.newModelSet.add(rtNode);
      }
      this.currModelSet.addAll(mp.values());
      // HashMap order is unspecified, so ebsArry[0], which becomes the hidden root's row, can be
      // any subject.
      FinacSubject[] ebsArry = new FinacSubject[mp.size()];
      mp.values().toArray(ebsArry);
      // hidden root holding either all root subjects or only showRoot
      DefaultMutableTreeNode root = new DefaultMutableTreeNode(new
          SubjectTreeTableRow(ebsArry[0]));
      for (int i = 0; i < ebsArry.length; i++) {
        this.currModelSet.add(ebsArry[i]);
        // Groups as (showRoot == null && isRoot) || equals(showRoot). With no showRoot, each root
        // subject is added together with its descendants; otherwise only the subject equal to
        // showRoot is added.
        if (showRoot == null && ebsArry[i].isRoot()||ebsArry[i].equals(showRoot)) {
          root.add(SubjectTreeTableRow.tranSubjectToTreeTableNode(ebsArry[i],
              canModify));
        }
      }
      DefaultTreeModel treeModel = new DefaultTreeModel(root);
      jTreeTable1.setTreeModel(treeModel);
      jTreeTable1.getTree().setRootVisible(false);
      jTreeTable1.getTree().setShowsRootHandles(true);

      JTree tree1 = jTreeTable1.getTree();
      // Expanding row i inserts its children as rows right after it. Because getRowCount is read
      // again on each pass, the loop reaches those rows too and the whole tree ends up expanded.
      for (int i = 0; i < tree1.getRowCount(); i++) {
        tree1.expandRow(i);
      }

      // Column 0, the tree column, gets a width of 60 pixels.
      String c0 = jTreeTable1.getColumnName(0);
      TableColumn col0 = jTreeTable1.getColumn(c0);
      int w0 = 60;
      col0.setPreferredWidth(w0);
      col0.setWidth(w0);
      jTreeTable1.setRowHeight(20);
      jTreeTable1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
                                    "Can't get EBS Models: " + ex.getMessage());
      return;
    }
  }

  /**
   * A row must be selected. The selected subject is detached from its parent subject, and the
   * selected node is detached from its parent node.
   */
  void jMenuItemDel_actionPerformed(ActionEvent e) {
    DefaultMutableTreeNode selTn = (DefaultMutableTreeNode) jTreeTable1.
        getTree().getSelectionPath().getLastPathComponent();
    DefaultMutableTreeNode parentTn = (DefaultMutableTreeNode) selTn.getParent();
    Object selUserObj = selTn.getUserObject();
    if (selUserObj instanceof SubjectTreeTableRow) {
      SubjectTreeTableRow trow = (SubjectTreeTableRow) selUserObj;
      FinacSubject sub = trow.getData();
      FinacSubject subParent = (FinacSubject)sub.getParent();
      // A top-level subject has no parent subject, so it is only queued for deletion and is not
      // flagged as changed.
      if(subParent != null){
        subParent.remove(sub);
        sub.setChanged(true);
      }
      // Its sub-subjects go with it, so no saved row is left under a deleted parent.
      for (Enumeration en = sub.depthFirstEnumeration(); en.hasMoreElements(); ) {
        Object one = en.nextElement();
        this.delModelSet.add(one);
        this.currModelSet.remove(one);
        this.newModelSet.remove(one);
      }
    }
    if (parentTn != null) {
      parentTn.remove(selTn);
      jTreeTable1.getTree().updateUI();
      jTreeTable1.updateUI();
    }
  }

  /**
   * Creates a subject named newSubName under the subject of tp's node, or under the hidden root
   * when tp is null, and queues it for insertion. An exception from creatNew reaches the caller,
   * which reports it.
   */
  private void addSubject(String newSubName, TreePath tp) throws Exception {
    FinacSubject newSub = FinacSubject.creatNew();
    DefaultMutableTreeNode parent;
    if (tp != null) {
      parent = (DefaultMutableTreeNode) tp.getLastPathComponent();
      SubjectTreeTableRow parentUserObj = (SubjectTreeTableRow) parent.
          getUserObject();
      FinacSubject parentRes = parentUserObj.getData();
      parentRes.add(newSub);
    }
    else {
      // Under the hidden root the new subject gets no parent subject, so it is top-level.
      parent = (DefaultMutableTreeNode) jTreeTable1.getTree().getModel().getRoot();
    }

    newSub.setName(newSubName);
    this.newModelSet.add(newSub);
    SubjectTreeTableRow row = new SubjectTreeTableRow(newSub);
    DefaultMutableTreeNode nd = new DefaultMutableTreeNode(row);
    parent.add(nd);
    jTreeTable1.getTree().updateUI();
    jTreeTable1.updateUI();
  }

  /**
   * Deletes each queued subject on the server, in the set's unspecified order. On the first
   * failure it returns before clearing the set, so the whole queue is tried again on the next
   * save, including subjects this pass already deleted.
   */
  void commitDelModel() {
    FinacSubject tmp;
    FinacSubject[] tmpArray = (FinacSubject[]) delModelSet.toArray(new FinacSubject[]
        {});
    for (int i = 0; i < tmpArray.length; i++) {
      tmp = tmpArray[i];
      try {
        tmp.delFromServer();
      }
      catch (Exception ex1) {
        ex1.printStackTrace();
        return;
      }
    }
    delModelSet.clear();
  }

  /**
   * Like the delete pass: stops at the first failure; subjects not yet inserted stay queued.
   */
  void commitInsModel() {
    FinacSubject tmp;
    FinacSubject[] tmpArray = (FinacSubject[]) newModelSet.toArray(new FinacSubject[]
        {});
    for (int i = 0; i < tmpArray.length; i++) {
      tmp = tmpArray[i];
      try {
        tmp.insertToDb();
        // The flag is cleared so the update pass that runs next does not write the just-inserted
        // subject a second time.
        tmp.setChanged(false);
        newModelSet.remove(tmp);
        currModelSet.add(tmp);
      }
      catch (Exception ex1) {
        ex1.printStackTrace();
        return;
      }
    }
    // Saved subjects are updated by later saves.
    currModelSet.addAll(newModelSet);
    newModelSet.clear();
  }

  /**
   * Writes each stored subject whose changed flag is set. On the first failure the loop stops, and
   * that subject and any not yet reached keep their flag for the next save.
   */
  void commitUpdateModel() {
    FinacSubject[] tmpArray = (FinacSubject[]) currModelSet.toArray(new
        FinacSubject[] {});
    for (int i = 0; i < tmpArray.length; i++) {
      FinacSubject tmp = tmpArray[i];
      if (!tmp.isChanged()) {
        continue;
      }
      try {
        tmp.updateDb();
        tmp.setChanged(false);
      }
      catch (Exception ex1) {
        ex1.printStackTrace();
        break;
      }
    }
  }

  /**
   * Runs the same three passes as the Save menu item.
   */
  public void saveData() {
    jMenuItemSave_actionPerformed(null);
  }

  /**
   * Inserted subjects join currModelSet with their flag cleared, so the update pass writes only
   * stored subjects that were edited or moved.
   */
  void jMenuItemSave_actionPerformed(ActionEvent e) {
    commitDelModel();
    commitInsModel();
    commitUpdateModel();
  }

  void jMenuItemCopy_actionPerformed(ActionEvent e) {

  }

  void jMenuItemPaste_actionPerformed(ActionEvent e) {

  }

  /**
   * Passes the base name "Group" and the names collected from the current and new subjects to
   * AccountGroup.getNextGroupName.
   */
  protected String getDefaultGroupName() {
    String defaultName = "Group";
    String ret = AccountGroup.getNextGroupName(defaultName, getGroupNameSet());
    return ret;
  }

  /**
   * Subjects queued for deletion are left out, so their names do not count.
   */
  private Set getGroupNameSet() {
    Set ret = new HashSet();
    AccountGroup tmp;
    for (Iterator iter = currModelSet.iterator(); iter.hasNext(); ) {
      tmp = (AccountGroup) iter.next();
      ret.addAll(AccountGroup.getGroupNameSet(tmp));
    }
    for (Iterator iter = newModelSet.iterator(); iter.hasNext(); ) {
      tmp = (AccountGroup) iter.next();
      ret.addAll(AccountGroup.getGroupNameSet(tmp));
    }
    return ret;
  }

  /**
   * Copy runs first, then delete acts on the current selection.
   */
  void jMenuItemCut_actionPerformed(ActionEvent e) {
    jMenuItemCopy_actionPerformed(null);
    jMenuItemDel_actionPerformed(null);
  }

  /**
   * A null result from the input dialog means cancel; an empty name is still added. With no
   * selection, the new subject becomes top-level.
   */
  void jMenuItemAdd_actionPerformed(ActionEvent e) {
    TreePath tp = this.jTreeTable1.getTree().getSelectionPath();
    String msg = "Please Input New Subject Name: ";
    String newName = null;
    newName = JOptionPane.showInputDialog(this, msg);
    if (newName == null) {
      return;
    }
    try {
      addSubject(newName, tp);
    }
    catch (Exception ex1) {
      // Any failure in addSubject, including one from creatNew, shows this message.
      JOptionPane.showMessageDialog(this, "Get new id error!");
    }
  }

  void jScrollPane1_mouseClicked(MouseEvent e) {

  }

  void jTreeTable1_mouseClicked(MouseEvent e) {

  }

  /**
   * Moves the selected node out of its parent so it becomes a sibling placed just before that
   * parent. Example: hidden root > A > B; upgrading B leaves the root with children B, A, and B's
   * subject loses its parent subject. A top-level node has the hidden root as parent and no
   * grandparent, so nothing happens.
   */
  void jMenuItemUp_actionPerformed(ActionEvent e) {
    DefaultMutableTreeNode selTn = (DefaultMutableTreeNode) jTreeTable1.
        getTree().getSelectionPath().getLastPathComponent();
    DefaultMutableTreeNode parentTn = (DefaultMutableTreeNode) selTn.getParent();
    if(parentTn == null)return;
    DefaultMutableTreeNode parentTn2 = (DefaultMutableTreeNode) parentTn.
        getParent();
    if(parentTn2 == null)return;

    Object selUserObj = selTn.getUserObject();
    if (selUserObj instanceof SubjectTreeTableRow) {
      SubjectTreeTableRow trow = (SubjectTreeTableRow) selUserObj;
      FinacSubject sub = trow.getData();
      FinacSubject subParent = (FinacSubject)sub.getParent();
      if(subParent != null){
        FinacSubject subParent2 = (FinacSubject)subParent.getParent();

        subParent.remove(sub);
        if(subParent2 != null){
          subParent2.add(sub);
        }else{
          sub.setParent(null);
        }
        sub.setChanged(true);
      }
    }
    if (parentTn != null) {
      // The index is read before the node is removed; removing a child of parentTn does not shift
      // parentTn2's children.
      int upidx = parentTn2.getIndex(parentTn);
      parentTn.remove(selTn);
      parentTn2.insert(selTn, upidx);
      // Builds the path from the hidden root down to the moved node so the node stays selected at
      // its new place.
      Vector v = new Vector();
      TreeNode p = selTn;
      while(p != null){
        v.insertElementAt(p,0);
        p = p.getParent();
      }
      TreePath tp = new TreePath(v.toArray());
      jTreeTable1.getTree().setSelectionPath(tp);
      jTreeTable1.getTree().updateUI();
      jTreeTable1.updateUI();
    }
  }

  // moves the selected node under its previous sibling
  void jMenuItemDown_actionPerformed(ActionEvent e) {
    // Example: siblings A, B, C with C selected at index 2; C becomes the last child of B. The
    // first child, at index 0, has no previous sibling, so nothing happens.
    DefaultMutableTreeNode selTn = (DefaultMutableTreeNode) jTreeTable1.
        getTree().getSelectionPath().getLastPathComponent();
    DefaultMutableTreeNode parentTn = (DefaultMutableTreeNode) selTn.getParent();
    if(parentTn == null)return;
    int idx = parentTn.getIndex(selTn);
    if(idx <= 0)return;
    DefaultMutableTreeNode t3 = (DefaultMutableTreeNode)parentTn.getChildAt(idx-1);

    Object selUserObj = selTn.getUserObject();
    if (selUserObj instanceof SubjectTreeTableRow) {
      SubjectTreeTableRow trow = (SubjectTreeTableRow) selUserObj;
      FinacSubject sub = trow.getData();
      FinacSubject subParent = (FinacSubject)sub.getParent();
      FinacSubject subUP = ((SubjectTreeTableRow)t3.getUserObject()).getData();
      // add() also takes a top-level subject, which has no parent subject, under its sibling.
      subUP.add(sub);
      sub.setChanged(true);
    }
    if (parentTn != null) {
      parentTn.remove(selTn);
      t3.add(selTn);
      // Reselects the node at its new depth, as the upgrade action does.
      Vector v = new Vector();
      TreeNode p = selTn;
      while(p != null){
        v.insertElementAt(p,0);
        p = p.getParent();
      }
      TreePath tp = new TreePath(v.toArray());
      jTreeTable1.getTree().setSelectionPath(tp);
      jTreeTable1.getTree().updateUI();
      jTreeTable1.updateUI();
    }
  }

}
