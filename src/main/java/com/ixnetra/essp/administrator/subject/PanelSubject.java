/*
 * Shows BookSubject records as a tree table in a panel, and a right-click menu adds, deletes,
 * re-parents, reloads and saves them. Reload reads every subject through
 * BookSubject.loadFromSerDb, builds top-level nodes under a hidden tree root and resets three
 * pending sets. Each edit changes both the BookSubject parent links and the matching tree nodes,
 * and then either records the subject in the delete or insert set or marks it changed. Save then
 * writes the pending work in the order delete, insert, update. selectSubjectDialog reuses the
 * panel read-only inside a confirm dialog so a caller can pick one subject.
 */
package com.ixnetra.essp.administrator.subject;

import com.ixnetra.component.treetable.JTreeTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class PanelSubject extends JPanel
{

    /**
     * Subjects to delete on save; filled by Delete.
     */
    HashSet<BookSubject> delModelSet = new HashSet <BookSubject> ();
    /**
     * Subjects created by Add that are not yet inserted, plus the root made when a load finds
     * none; commitInsModel drains it, and Delete takes a subject out of it.
     */
    HashSet<BookSubject> newModelSet = new HashSet <BookSubject> ();
    /**
     * Subjects from the last load and subjects inserted since. Their changed flag decides whether
     * the update commit writes them.
     */
    HashSet<BookSubject> currModelSet = new HashSet <BookSubject> ();
    static Object clipObj;
    BorderLayout borderLayout1 = new BorderLayout();
    JTreeTable jTreeTable1 = new JTreeTable();
    /**
     * Table view of the same tree table, taken once at field initialisation; jbInit sets its
     * column resize mode.
     */
    JTable jTableGroup = jTreeTable1.getTable();
    JPopupMenu jPopupMenuTree = new JPopupMenu ();
    JMenuItem jMenuItemDel = new JMenuItem ();
    JMenuItem jMenuItemSave = new JMenuItem ();
    JMenuItem jMenuItemLoad = new JMenuItem ();
    JMenuItem jMenuItemCopy = new JMenuItem ();
    JMenuItem jMenuItemPaste = new JMenuItem ();
    JMenuItem jMenuItemCut = new JMenuItem ();
    JMenuItem jMenuItemAdd = new JMenuItem ();
    /**
     * When null, Reload shows every subject whose isRoot() is true as a top-level row; otherwise
     * it shows only the subject equal to this one.
     */
    BookSubject showRoot = null;
    /**
     * Passed on to each built tree node and, through chgMenuEnabledOrNot, decides whether the menu
     * items that change or save data are enabled.
     */
    boolean canModify = true;
    JScrollPane jScrollPane1 = new JScrollPane ();
    JMenuItem jMenuItemUp = new JMenuItem ();
    JMenuItem jMenuItemDown = new JMenuItem ();

    /**
     * Both fields are set before jbInit because jbInit ends with a reload that reads them. If
     * jbInit throws, the trace is printed and the panel stays partly built.
     */
    public PanelSubject (BookSubject showRoot, boolean canModify)
    {
        this.showRoot = showRoot;
        this.canModify = canModify;
        try
        {
            jbInit ();
        } catch (Exception ex)
        {
            ex.printStackTrace ();
        }
    }

    /**
     * Keeps the field defaults, so all root subjects are shown and editing is allowed.
     */
    public PanelSubject ()
    {
        try
        {
            jbInit ();
        } catch (Exception ex)
        {
            ex.printStackTrace ();
        }
    }

    /**
     * Wires each menu item to its handler, places the tree table in a scroll pane filling the
     * panel and builds the popup menu. Its last step loads the data, so a new panel is filled as
     * soon as it is constructed.
     */
    void jbInit () throws Exception
    {
        this.setLayout (borderLayout1);
        // The tree root only holds the top-level subjects, so it is hidden here and again after
        // each reload.
        jTreeTable1.getTree ().setRootVisible (false);
        jTableGroup.setAutoResizeMode (JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        jMenuItemDel.setText ("Delete");
        jMenuItemDel.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemDel_actionPerformed (e);
            }
        });
        jMenuItemSave.setText ("Save");
        jMenuItemSave.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemSave_actionPerformed (e);
            }
        });
        jMenuItemLoad.setText ("Reload");
        jMenuItemLoad.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemLoad_actionPerformed (e);
            }
        });
        jMenuItemCopy.setText ("Copy");
        jMenuItemCopy.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemCopy_actionPerformed (e);
            }
        });
        jMenuItemPaste.setText ("Paste");
        jMenuItemPaste.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemPaste_actionPerformed (e);
            }
        });
        jMenuItemCut.setText ("Cut");
        jMenuItemCut.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemCut_actionPerformed (e);
            }
        });
        jMenuItemAdd.setText ("Add");
        jMenuItemAdd.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemAdd_actionPerformed (e);
            }
        });
        // Right-clicks on the scroll pane area and on the tree table open the same popup; each
        // listener checks the button itself.
        jScrollPane1.addMouseListener (new MouseAdapter ()
        {
            public void mouseClicked (MouseEvent e)
            {
                jScrollPane1_mouseClicked (e);
            }
        });
        jTreeTable1.addMouseListener (new MouseAdapter ()
        {
            public void mouseClicked (MouseEvent e)
            {
                jTreeTable1_mouseClicked (e);
            }
        });
        jMenuItemUp.setText ("Upgrade");
        jMenuItemUp.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemUp_actionPerformed (e);
            }
        });
        jMenuItemDown.setText ("Degrade");
        jMenuItemDown.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                jMenuItemDown_actionPerformed (e);
            }
        });
        jScrollPane1.getViewport ().add (jTreeTable1, null);
        this.add (jScrollPane1, BorderLayout.CENTER);
        jPopupMenuTree.add (jMenuItemCopy);
        jPopupMenuTree.add (jMenuItemCut);
        jPopupMenuTree.add (jMenuItemPaste);
        jPopupMenuTree.add (jMenuItemSave);
        jPopupMenuTree.addSeparator ();
        jPopupMenuTree.add (jMenuItemUp);
        jPopupMenuTree.add (jMenuItemDown);
        jPopupMenuTree.add (jMenuItemAdd);
        jPopupMenuTree.add (jMenuItemDel);
        jPopupMenuTree.add (jMenuItemLoad);
        // The load handler does not read its event, so null is passed.
        jMenuItemLoad_actionPerformed (null);
    }

    /**
     * Shows a read-only panel with all root subjects in a confirm dialog. Returns null when the
     * user does not press OK or no row is selected, otherwise the subject held by the selected
     * row.
     */
    public static BookSubject selectSubjectDialog (Component owner)
    {
        PanelSubject testPanel = new PanelSubject (null, false);
        int iRtn = JOptionPane.showConfirmDialog (owner, testPanel);
        if (iRtn != JOptionPane.OK_OPTION)
        {
            return null;
        }
        TreePath selPath = testPanel.jTreeTable1.getTree ().getSelectionPath ();
        if (selPath == null)
        {
            return null;
        }
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent ();
        SubjectTreeTableRow aRow = (SubjectTreeTableRow)lstNode.getUserObject ();
        return aRow.getData ();
    }

    /**
     * Test entry point: applies the system look and feel and shows an editable panel in a confirm
     * dialog. After OK it prints the id, name and code of the selected subject, then exits the
     * JVM.
     */
    public static void main (String[] args) throws Exception
    {
        //Set the default look and feel to the system look for the platform
        try
        {
            UIManager.setLookAndFeel (UIManager.
                                      getSystemLookAndFeelClassName ());
        } catch (Exception e)
        {
            e.printStackTrace ();
        }
        PanelSubject testPanel = new PanelSubject (null, true);
        int iRtn = JOptionPane.showConfirmDialog (null, testPanel);
        if (iRtn != JOptionPane.OK_OPTION)
        {
            return;
        }
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)testPanel.jTreeTable1.getTree ().
                                         getSelectionPath ().getLastPathComponent ();
        SubjectTreeTableRow aRow = (SubjectTreeTableRow)lstNode.getUserObject ();
        BookSubject aData = aRow.getData ();

        if (aData != null)
        {
            System.out.println ("id=" + aData.getId ());
            System.out.println ("name=" + aData.getName ());
            System.out.println ("code=" + aData.getCode ());
        } else
        {
            System.out.println ("Cancel Select!");
        }
        System.exit (0);
    }

    /**
     * Copy, Cut and Delete need a selected row. Items that change or save data also need
     * canModify; Copy and Reload otherwise stay enabled.
     */
    private void chgMenuEnabledOrNot ()
    {
        TreePath selPath = jTreeTable1.getTree ().getSelectionPath ();
        boolean hasNodeSelect = (selPath != null);
        jMenuItemCopy.setEnabled ( (hasNodeSelect));
        jMenuItemCut.setEnabled ( (hasNodeSelect && canModify));
        jMenuItemDel.setEnabled ( (hasNodeSelect && canModify));
        jMenuItemAdd.setEnabled (canModify);
        jMenuItemSave.setEnabled (canModify);
        jMenuItemPaste.setEnabled (canModify);
        jMenuItemUp.setEnabled (canModify);
        jMenuItemDown.setEnabled (canModify);
    }

    /**
     * Rebuilds the whole tree from the store. loadFromSerDb returns a map keyed by subject id; an
     * empty map gets one new subject, which is queued for insert so the next save writes it. Any
     * failure is printed and reported in a message dialog, and the sets stay cleared.
     */
    void jMenuItemLoad_actionPerformed (ActionEvent e)
    {
        try
        {
            // Clears the sets before reloading, so subjects and pending edits from a previous load
            // are not kept for the next save.
            currModelSet.clear ();
            newModelSet.clear ();
            delModelSet.clear ();
            HashMap hmSub = BookSubject.loadFromSerDb ();
            if (hmSub.size () == 0)
            {
                BookSubject rootSub = BookSubject.creatNew ();
                hmSub.put (rootSub.getId (), rootSub);
                newModelSet.add (rootSub);
            }
            currModelSet.addAll (hmSub.values ());
            BookSubject subjects[] = new BookSubject[hmSub.size ()];
            hmSub.values ().toArray (subjects);
            // The hidden root's row wraps whichever subject the map's values return first; since
            // the root is never shown, this only fills the node.
            DefaultMutableTreeNode root = new DefaultMutableTreeNode (
                new SubjectTreeTableRow (subjects[0]));
            for (int i = 0; i < subjects.length; i++)
            {
                // Adding again has no effect because the set ignores duplicates. Example: with
                // subjects A and C marked as root, B below A and showRoot null, the loop adds two
                // top-level nodes built from A and C; with showRoot equal to B, only B's node is
                // added.
                currModelSet.add (subjects[i]);
                if (showRoot == null && subjects[i].isRoot ())
                {
                    DefaultMutableTreeNode aSubRoot = SubjectTreeTableRow.
                                                      tranSubjectToTreeTableNode (
                        subjects[i], canModify);
                    root.add (aSubRoot);
                } else if (subjects[i].equals (showRoot))
                {
                    DefaultMutableTreeNode aSubRoot = SubjectTreeTableRow.
                                                      tranSubjectToTreeTableNode (
                        subjects[i], canModify);
                    root.add (aSubRoot);
                }
            }
            jTreeTable1.setTreeModel (new DefaultTreeModel (root));
            jTreeTable1.getTree ().setRootVisible (false);
            jTreeTable1.getTree ().setShowsRootHandles (true);
            // 展开树节点
            JTree tree = jTreeTable1.getTree ();
            // getRowCount grows as rows open, so the loop also reaches rows revealed by earlier
            // expansions. For example, expanding row 0 with two children adds rows 1 and 2, and
            // those are expanded in turn, opening every level.
            for (int i = 0; i < tree.getRowCount (); i++)
            {
                tree.expandRow (i);
            }

            // After each load the first column is set to 60 pixels, rows to 20 pixels and the font
            // to plain 12-point Dialog.
            String name = jTreeTable1.getColumnName (0);

            TableColumn column = jTreeTable1.getColumn (name);
            int width = 60;
            column.setPreferredWidth (width);
            column.setWidth (width);
            jTreeTable1.setRowHeight (20);
            jTreeTable1.setFont (new Font ("Dialog", 0, 12));
        } catch (Exception ex)
        {
            ex.printStackTrace ();
            JOptionPane.showMessageDialog (this,
                                           "Can't get EBS Models: " +
                                           ex.getMessage ());
        }
    }

    /**
     * Expects a selection; the popup enables Delete and Cut only when a row is selected. The
     * subject is detached from its parent subject, queued for deletion and taken out of the insert
     * and current sets, so the save neither inserts nor updates it. The tree node is then removed
     * from its parent node and both views are refreshed.
     */
    void jMenuItemDel_actionPerformed (ActionEvent e)
    {
        TreePath selPath = jTreeTable1.getTree ().getSelectionPath ();
        DefaultMutableTreeNode lstNode =
            (DefaultMutableTreeNode)selPath.getLastPathComponent ();
        DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)
                                            lstNode.getParent ();
        Object lstNodeObj = lstNode.getUserObject ();
        if (lstNodeObj instanceof SubjectTreeTableRow)
        {
            SubjectTreeTableRow subjectRow = (SubjectTreeTableRow)lstNodeObj;
            BookSubject aSubject = subjectRow.getData ();
            BookSubject perSubject = (BookSubject)aSubject.getParent ();
            if (perSubject != null)
            {
                perSubject.remove (aSubject);
                aSubject.setChanged (true);
            }
            delModelSet.add (aSubject);
            newModelSet.remove (aSubject);
            currModelSet.remove (aSubject);
        }
        if (perLstNode != null)
        {
            perLstNode.remove (lstNode);
            jTreeTable1.getTree ().updateUI ();
            jTreeTable1.updateUI ();
        }
    }

    /**
     * Creates a subject through creatNew, which may throw; the caller reports that as an id error.
     * With a selected row, the new subject becomes a child of that row's subject and node. With no
     * selection, it is added under the hidden tree root as a top-level row with no parent subject,
     * and in both cases it is queued for the next save.
     */
    private void addSubject (String newName, TreePath selPath) throws Exception
    {
        BookSubject newSubject = BookSubject.creatNew ();
        DefaultMutableTreeNode lstNode = null;
        if (selPath != null)
        {
            lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent ();
            SubjectTreeTableRow subjectRow = (SubjectTreeTableRow)lstNode.
                                             getUserObject ();
            BookSubject subject = subjectRow.getData ();
            subject.add (newSubject);
        } else
        {
            lstNode =
                (DefaultMutableTreeNode)jTreeTable1.getTree ().getModel ().
                getRoot ();
        }
        newSubject.setName (newName);
        newModelSet.add (newSubject);
        SubjectTreeTableRow newRow = new SubjectTreeTableRow (newSubject);
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode (newRow);
        lstNode.add (newNode);
        jTreeTable1.getTree ().updateUI ();
        jTreeTable1.updateUI ();
    }

    /**
     * Calls delFromServer on every subject queued by Delete. The set is
     * cleared only when every call succeeds.
     */
    void commitDelModel ()
    {
        // On the first failure it reports the error and returns, so the whole set is kept for the
        // next save, including items already processed.
        for (Iterator iter = delModelSet.iterator (); iter.hasNext (); )
        {
            BookSubject item = (BookSubject)iter.next ();
            try
            {
                item.delFromServer ();
            } catch (Exception ex)
            {
                ex.printStackTrace ();
                JOptionPane.showMessageDialog (this,
                                               "Can't delete subject: " +
                                               ex.getMessage ());
                return;
            }
        }
        delModelSet.clear ();
    }

    /**
     * Inserts every subject created by Add since the last full insert pass. Each inserted item
     * leaves the set, so a retry after a failure inserts only the items not yet written.
     */
    void commitInsModel ()
    {
        // Removal goes through iter.remove, because removing from the set directly while iterating
        // would break the iterator.
        for (Iterator iter = newModelSet.iterator (); iter.hasNext (); )
        {
            BookSubject item = (BookSubject)iter.next ();
            try
            {
                item.insertToDb ();
                // Clearing the changed flag keeps commitUpdateModel from writing the row again
                // right after its insert. Adding the subject to currModelSet lets later edits
                // reach the update pass.
                item.setChanged (false);
                currModelSet.add (item);
                iter.remove ();
            } catch (Exception ex)
            {
                ex.printStackTrace ();
                JOptionPane.showMessageDialog (this,
                                               "Can't insert subject: " +
                                               ex.getMessage ());
                return;
            }
        }
        newModelSet.clear ();
    }

    /**
     * Writes back only subjects flagged as changed, taken from the set filled by Reload and by
     * successful inserts. Subjects
     * removed from that set by Delete are not written here.
     */
    void commitUpdateModel ()
    {
        // A failed update stops the pass. The failing subject and any changed ones not yet reached
        // keep their flag, so the next save tries them again.
        for (Iterator iter = currModelSet.iterator (); iter.hasNext (); )
        {
            BookSubject item = (BookSubject)iter.next ();
            if (!item.isChanged ())
            {
                continue;
            }
            try
            {
                item.updateDb ();
                item.setChanged (false);
            } catch (Exception ex)
            {
                ex.printStackTrace ();
                JOptionPane.showMessageDialog (this,
                                               "Can't update subject: " +
                                               ex.getMessage ());
                return;
            }
        }
    }

    /**
     * Public entry for callers outside the panel; it runs the same three commits as the Save menu
     * item.
     */
    public void saveData ()
    {
        jMenuItemSave_actionPerformed (null);
    }

    /**
     * Deletes run first, then inserts, then updates. Each pass reports its own failure and
     * returns, but the next pass still runs. Subjects inserted here leave the insert pass with
     * their changed flag cleared, so the update pass skips them.
     */
    void jMenuItemSave_actionPerformed (ActionEvent e)
    {
        commitDelModel ();
        commitInsModel ();
        commitUpdateModel ();
    }

    void jMenuItemCopy_actionPerformed (ActionEvent e)
    {
    }

    void jMenuItemPaste_actionPerformed (ActionEvent e)
    {

    }

    /**
     * Runs the Copy handler, then removes the selected subject through the Delete handler, which
     * queues it for removal on save.
     */
    void jMenuItemCut_actionPerformed (ActionEvent e)
    {
        jMenuItemCopy_actionPerformed (null);
        jMenuItemDel_actionPerformed (null);
    }

    /**
     * The selection is read before the input dialog opens. A cancelled dialog returns null and
     * nothing is added; an empty name is still accepted.
     */
    void jMenuItemAdd_actionPerformed (ActionEvent e)
    {
        TreePath treePath = jTreeTable1.getTree ().getSelectionPath ();
        String newName = JOptionPane.showInputDialog (this,
            "Please Input New Subject Name: ");
        if (newName == null)
        {
            return;
        }
        try
        {
            addSubject (newName, treePath);
        } catch (Exception ex)
        {
            JOptionPane.showMessageDialog (this, "Get new id error!");
        }
    }

    /**
     * isMetaDown is true for the secondary mouse button, so only right-clicks open the menu. Item
     * states are refreshed first, and the popup is placed at the click point in the scroll pane's
     * coordinates.
     */
    void jScrollPane1_mouseClicked (MouseEvent e)
    {
        if (e.isMetaDown ())
        {
            chgMenuEnabledOrNot ();
            System.out.println ("jScrollPane1_mouseClicked");
            jPopupMenuTree.show (jScrollPane1, e.getX (), e.getY ());
        }
    }

    /**
     * Same as the scroll pane handler, with the popup placed relative to the tree table.
     */
    void jTreeTable1_mouseClicked (MouseEvent e)
    {
        if (e.isMetaDown ())
        {
            chgMenuEnabledOrNot ();
            System.out.println ("jTreeTable1_mouseClicked");
            jPopupMenuTree.show (jTreeTable1, e.getX (), e.getY ());
        }
    }

    /**
     * Moves the selected subject up one level, making it a child of its grandparent just before
     * its former parent. Example: with hidden root > A > B and B selected, A's index under the
     * root is read, then B is removed from A and inserted at that index, giving root > B, A. A
     * top-level row has the hidden root as parent and no grandparent, so nothing happens.
     */
    void jMenuItemUp_actionPerformed (ActionEvent e)
    {
        // 添加带父结点的上移操作
        TreePath selPath = jTreeTable1.getTree ().getSelectionPath ();
        if (selPath == null)
        {
            return;
        }
        DefaultMutableTreeNode lstNode =
            (DefaultMutableTreeNode)selPath.getLastPathComponent ();
        DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)
                                            lstNode.getParent ();
        if (perLstNode == null)
        {
            return;
        }
        DefaultMutableTreeNode perperNode = (DefaultMutableTreeNode)
                                            perLstNode.getParent ();
        if (perperNode == null)
        {
            return;
        }
        Object lstNodeObj = lstNode.getUserObject ();
        if (lstNodeObj instanceof SubjectTreeTableRow)
        {
            SubjectTreeTableRow subjectRow = (SubjectTreeTableRow)lstNodeObj;
            BookSubject aSubject = subjectRow.getData ();
            BookSubject perSubject = (BookSubject)aSubject.getParent ();
            if (perSubject != null)
            {
                BookSubject perperSub = (BookSubject)perSubject.getParent ();
                perSubject.remove (aSubject);
                // When the former parent subject has no parent, the moved subject gets none
                // either, matching its new place as a top-level row.
                if (perperSub != null)
                {
                    perperSub.add (aSubject);
                } else
                {
                    aSubject.setParent (null);
                }
                aSubject.setChanged (true);
            }
        }
        if (perLstNode != null)
        {
            int perInd = perperNode.getIndex (perLstNode);
            perLstNode.remove (lstNode);
            perperNode.insert (lstNode, perInd);

            // Rebuilds the selection path by walking from the moved node up to the tree root,
            // since the old path no longer matches the node's position.
            Vector vPath = new Vector ();
            TreeNode aNode = lstNode;
            while (aNode != null)
            {
                vPath.insertElementAt (aNode, 0);
                aNode = aNode.getParent ();
            }
            TreePath willSelPath = new TreePath (vPath.toArray ());
            jTreeTable1.getTree ().setSelectionPath (willSelPath);
            jTreeTable1.getTree ().updateUI ();
            jTreeTable1.updateUI ();
        }
    }

    /**
     * Moves the selected subject one level down, making it the last child of the sibling just
     * before it. Example: X has children A, B and C; with C selected at index 2, C is removed from
     * X and appended to B. The first child, at index 0, has no previous sibling, so nothing
     * happens.
     */
    void jMenuItemDown_actionPerformed (ActionEvent e)
    {
        TreePath selPath = jTreeTable1.getTree ().getSelectionPath ();
        if (selPath == null)
        {
            return;
        }
        DefaultMutableTreeNode lstNode =
            (DefaultMutableTreeNode)selPath.getLastPathComponent ();
        // moves the selected item under its previous sibling
        DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)
                                            lstNode.getParent ();
        if (perLstNode == null)
        {
            return;
        }
        int iSel = perLstNode.getIndex (lstNode);
        if (iSel <= 0)
        {
            return;
        }
        // Read before the node is removed, so index iSel - 1 still points at the previous sibling.
        DefaultMutableTreeNode willParentNode = (DefaultMutableTreeNode)
            perLstNode.getChildAt (iSel - 1);
        Object lstNodeObj = lstNode.getUserObject ();
        if (lstNodeObj instanceof SubjectTreeTableRow)
        {
            SubjectTreeTableRow subjectRow = (SubjectTreeTableRow)lstNodeObj;
            BookSubject aSubject = subjectRow.getData ();
            BookSubject perSubject = (BookSubject)aSubject.getParent ();

            BookSubject willParentSubject = ( (SubjectTreeTableRow)
                willParentNode.getUserObject ()).getData ();
            // add() also takes the subject from its former parent; the new FATHER_ID is written
            // by the update on save.
            willParentSubject.add (aSubject);
            aSubject.setChanged (true);
        }
        if (perLstNode != null)
        {
            perLstNode.remove (lstNode);
            willParentNode.add (lstNode);

            // Same path rebuild as in the Up handler, so the moved node stays selected under its
            // new parent.
            Vector vPath = new Vector ();
            TreeNode aNode = lstNode;
            while (aNode != null)
            {
                vPath.insertElementAt (aNode, 0);
                aNode = aNode.getParent ();
            }
            TreePath willSelPath = new TreePath (vPath.toArray ());
            jTreeTable1.getTree ().setSelectionPath (willSelPath);
            jTreeTable1.getTree ().updateUI ();
            jTreeTable1.updateUI ();
        }
    }

}
