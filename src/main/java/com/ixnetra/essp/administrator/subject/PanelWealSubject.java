/*
 * Shows a tree of WealthSubject records in a tree table and lets the user edit it from a
 * right-click popup: add, delete, move a subject up a level or under its previous sibling, reload
 * and save. Each edit changes both the tree nodes and the subject objects at once, and nothing is
 * written until Save. Three sets hold the pending work: subjects to delete, new subjects to
 * insert, and current subjects whose changed flag marks them for update. Save runs deletes, then
 * inserts, then updates, and each stage runs only if the one before left nothing pending. Loading
 * replaces the tree model and the current set, and it first runs while the panel is being built.
 */
package com.ixnetra.essp.administrator.subject;

import com.ixnetra.component.treetable.JTreeTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class PanelWealSubject
    extends JPanel
{
    /**
     * Subjects removed in the tree; Save passes each to delFromServer and clears the set only when
     * every call succeeds.
     */
    HashSet delModelSet = new HashSet();
    /**
     * Subjects created by Add; Save inserts them and drops each one that was inserted.
     */
    HashSet newModelSet = new HashSet();
    /**
     * Subjects loaded from the store or already inserted; Save updates those whose changed flag is
     * set, and Delete takes a subject out of this set.
     */
    HashSet currModelSet = new HashSet();

    static Object clipObj;
    BorderLayout borderLayout1 = new BorderLayout();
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
     * When null, every root subject is shown; otherwise only the loaded subject equal to this one
     * appears as the single top-level entry.
     */
    WealthSubject showRoot = null;
    /**
     * Gates the editing and saving menu items and is passed to the row builder for the nodes it
     * makes.
     */
    boolean canModify = true;
    JScrollPane jScrollPane1 = new JScrollPane();
    JMenuItem jMenuItemUp = new JMenuItem();
    JMenuItem jMenuItemDown = new JMenuItem();

    public PanelWealSubject( WealthSubject showRoot, boolean canModify )
    {
        // Both fields are set before jbInit, because jbInit ends by loading data that depends on
        // them.
        this.showRoot = showRoot;
        this.canModify = canModify;
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Leaves showRoot null and canModify true, so all root subjects are shown and editing is
     * allowed.
     */
    public PanelWealSubject()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the layout and the popup menu and wires each item to its handler; the popup is shown
     * only by the two mouse listeners.
     */
    void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);

        jTreeTable1.getTree().setRootVisible(false);
        jTableGroup.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        jMenuItemDel.setText("Delete");
        jMenuItemDel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jMenuItemDel_actionPerformed(e);
            }
        });
        jMenuItemSave.setText("Save");
        jMenuItemSave.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jMenuItemSave_actionPerformed(e);
            }
        });
        jMenuItemLoad.setText("Reload");
        jMenuItemLoad.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jMenuItemLoad_actionPerformed(e);
            }
        });
        jMenuItemCopy.setText("Copy");
        jMenuItemCopy.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jMenuItemCopy_actionPerformed(e);
            }
        });
        jMenuItemPaste.setText("Paste");
        jMenuItemPaste.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jMenuItemPaste_actionPerformed(e);
            }
        });
        jMenuItemCut.setText("Cut");
        jMenuItemCut.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jMenuItemCut_actionPerformed(e);
            }
        });
        jMenuItemAdd.setText("Add");
        jMenuItemAdd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jMenuItemAdd_actionPerformed(e);
            }
        });
        // Right clicks are caught on both the scroll pane and the tree table, so a click that
        // misses the table's rows can still open the menu, for example to Add a top-level subject.
        jScrollPane1.addMouseListener(new JScrollPaneMouseListener(this));
        jTreeTable1.addMouseListener(new TreeTableMouseListener(this));
        jMenuItemUp.setText("Upgrade");
        jMenuItemUp.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jMenuItemUp_actionPerformed(e);
            }
        });
        jMenuItemDown.setText("Degrade");
        jMenuItemDown.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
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
        // Loading last fills the first view as soon as the panel is built; a load failure shows a
        // message instead of escaping the constructor.
        jMenuItemLoad_actionPerformed(null);
    }

    /**
     * Shows a read-only picker. Returns null on anything but OK, and also when OK is pressed with
     * no row selected.
     */
    public static WealthSubject selectSubjectDialog(Component owner)
    {
        // Built read-only, so the popup enables only Copy and the rows get canModify false.
        PanelWealSubject testPanel = new PanelWealSubject(null, false);
        // The two-argument showConfirmDialog offers Yes, No and Cancel, and OK_OPTION has the same
        // value as YES_OPTION, so Yes is the accepting button.
        int iRtn = JOptionPane.showConfirmDialog(owner, testPanel);
        if( iRtn!=JOptionPane.OK_OPTION ){
            return null;
        }
        TreePath selPath = testPanel.jTreeTable1.getTree().getSelectionPath();
        if( selPath==null ){
            return null;
        }
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)
                                         selPath.
                                         getLastPathComponent();
        WealSubjectTreeTableRow aRow = (WealSubjectTreeTableRow)lstNode.getUserObject();
        return aRow.getData();
    }

    /**
     * Runs the panel alone in an editable confirm dialog and prints the chosen subject's id, name
     * and code; it assumes a row is selected when the dialog is accepted.
     */
    public static void main(String args[]) throws Exception
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.
                                     getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        PanelWealSubject testPanel = new PanelWealSubject(null, true);
        int iRtn = JOptionPane.showConfirmDialog(null, testPanel);
        if( iRtn!=JOptionPane.OK_OPTION ){
            return;
        }
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)
                                         testPanel.jTreeTable1.getTree().
                                         getSelectionPath().
                                         getLastPathComponent();
        WealSubjectTreeTableRow aRow = (WealSubjectTreeTableRow)lstNode.getUserObject();
        WealthSubject aData = aRow.getData();
        if( aData!=null ){
        	System.out.println("id="+aData.getId());
        	System.out.println("name="+aData.getName());
        	System.out.println("code="+aData.getCode());
        }else{
        	System.out.println("Cancel Select!");
        }
        System.exit(0);
    }

    /**
     * Copy, Cut and Delete need a selected node, so they follow the selection. Items that change
     * or save data also need canModify; Add with nothing selected puts the subject at the top level.
     */
    private void chgMenuEnabledOrNot()
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        boolean hasNodeSelect = (selPath != null);
        jMenuItemCopy.setEnabled(hasNodeSelect);
        jMenuItemCut.setEnabled(hasNodeSelect && canModify);
        jMenuItemDel.setEnabled(hasNodeSelect && canModify);
        jMenuItemAdd.setEnabled(canModify);
        jMenuItemSave.setEnabled(canModify);
        jMenuItemPaste.setEnabled(canModify);
        jMenuItemUp.setEnabled(canModify);
        jMenuItemDown.setEnabled(canModify);
    }

    /**
     * Reads every subject from the store and rebuilds the tree model, expansion and column look;
     * the current set is rebuilt from what the store returns, while the pending new and delete
     * sets are kept.
     */
    void jMenuItemLoad_actionPerformed(ActionEvent e)
    {
        try
        {
            currModelSet.clear();
            HashMap hmSub = WealthSubject.loadFromSerDb();
            // An empty store still needs a top subject: a root already waiting in the new set is
            // reused, otherwise a fresh one is created and queued, so repeated reloads before Save
            // queue only one root.
            if( hmSub.size()==0 ){
                WealthSubject rootSub = null;
                Iterator newIter = newModelSet.iterator();
                while( newIter.hasNext() ){
                    WealthSubject pending = (WealthSubject) newIter.next();
                    if( pending.isRoot() ){
                        rootSub = pending;
                        break;
                    }
                }
                if( rootSub==null ){
                    rootSub = WealthSubject.creatNew();
                    newModelSet.add(rootSub);
                }
                hmSub.put(rootSub.getId(), rootSub);
            }
            currModelSet.addAll(hmSub.values());
            WealthSubject[] subjects = new WealthSubject[hmSub.size()];
            hmSub.values().toArray(subjects);
            // The hidden top node needs a row object, so it takes whichever subject the map yields
            // first; setRootVisible(false) keeps it off screen.
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(new WealSubjectTreeTableRow(subjects[0]));
            for(int i=0;i<subjects.length;i++)
            {
                currModelSet.add(subjects[i]);
                // With no showRoot, each subject whose isRoot is true becomes a top-level entry;
                // with a showRoot, only the subject equal to it does, even if it is not a root.
                if( showRoot==null && subjects[i].isRoot()){
                    DefaultMutableTreeNode aSubRoot = WealSubjectTreeTableRow.tranSubjectToTreeTableNode(subjects[i], canModify);
                    root.add(aSubRoot);
                }
                else if( subjects[i].equals(showRoot) ){
                    DefaultMutableTreeNode aSubRoot = WealSubjectTreeTableRow.tranSubjectToTreeTableNode(subjects[i], canModify);
                    root.add(aSubRoot);
                }
            }
            jTreeTable1.setTreeModel(new DefaultTreeModel(root));
            jTreeTable1.getTree().setRootVisible(false);
            jTreeTable1.getTree().setShowsRootHandles(true);

            //expand the JTree
            JTree tree = jTreeTable1.getTree();
            // getRowCount is read again on each pass, and expanding a row adds its children right
            // after it, so the loop opens the whole tree. Example: A holds B and C, B holds D; one
            // row becomes A,B,C after i=0, then A,B,D,C after i=1, and the loop ends at i=3.
            for (int i = 0; i < tree.getRowCount(); i++)
            {
                tree.expandRow(i);
            }

            String name = jTreeTable1.getColumnName(0);
            TableColumn column = jTreeTable1.getColumn(name);
            int width = 60;
            // The first column gets a fixed 60-pixel width.
            column.setPreferredWidth(width);
            column.setWidth(width);

            jTreeTable1.setRowHeight(20);

            jTreeTable1.setFont(new Font("Dialog", Font.PLAIN, 12));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this,
                                          "Can't get EBS Models: " +
                                          ex.getMessage());
        }
    }

    /**
     * Expects a selected node; the popup enables Delete and Cut only when one exists. The subject
     * leaves the new set too, so a subject added and deleted before Save is not inserted.
     */
    void jMenuItemDel_actionPerformed(ActionEvent e)
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)
                                         selPath.
                                         getLastPathComponent();
        DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)
                                            lstNode.getParent();
        Object lstNodeObj = lstNode.getUserObject();
        if (lstNodeObj instanceof WealSubjectTreeTableRow)
        {
            WealSubjectTreeTableRow subjectRow = (WealSubjectTreeTableRow)
                                                 lstNodeObj;
            WealthSubject aSubject = subjectRow.getData();
            WealthSubject perSubject = (WealthSubject)aSubject.getParent();
            if (perSubject != null)
            {
                // Only this subject is detached and queued; its child nodes leave the view with
                // it.
                perSubject.remove(aSubject);
                aSubject.setChanged(true);
            }
            delModelSet.add(aSubject);
            newModelSet.remove(aSubject);
            currModelSet.remove(aSubject);
        }

        if (perLstNode != null)
        {
            perLstNode.remove(lstNode);
            // Nodes are changed directly, so the model sends no change event; updateUI on both
            // tree and table makes them show the new structure.
            jTreeTable1.getTree().updateUI();
            jTreeTable1.updateUI();
        }
    }

    /**
     * Creates a subject, attaches it, names it and queues it for insertion; any exception here
     * reaches jMenuItemAdd_actionPerformed, which reports it as an id error.
     */
    private void addSubject(String newName, TreePath selPath) throws Exception
    {
        WealthSubject newSubject = WealthSubject.creatNew();
        DefaultMutableTreeNode lstNode;
        if (selPath != null)
        {
            lstNode = (DefaultMutableTreeNode)selPath.getLastPathComponent();
            WealSubjectTreeTableRow subjectRow = (WealSubjectTreeTableRow)
                                                 lstNode.getUserObject();
            WealthSubject subject = subjectRow.getData();
            subject.add(newSubject);
        }
        else
        {
            // With nothing selected the node goes under the hidden root and shows at the top
            // level, and no parent subject is set.
            lstNode = (DefaultMutableTreeNode)jTreeTable1.getTree().getModel().
                      getRoot();
        }

        newSubject.setName(newName);
        // The subject waits in the new set, not the current one, until Save inserts it.
        newModelSet.add(newSubject);
        WealSubjectTreeTableRow newRow = new WealSubjectTreeTableRow(newSubject);
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(newRow);
        lstNode.add(newNode);
        jTreeTable1.getTree().updateUI();
        jTreeTable1.updateUI();
    }

    void commitDelModel()
    {
        Iterator iter = delModelSet.iterator();
        while (iter.hasNext())
        {
            WealthSubject item = (WealthSubject) iter.next();
            try
            {
                item.delFromServer();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                // Returning skips clear, so the caller sees a non-empty set and reports the
                // failure; items already deleted stay queued as well.
                return;
            }
        }
        delModelSet.clear();
    }

    /**
     * Stops at the first failure like deletes; each inserted item leaves the set, so later items
     * stay pending and a retry inserts only the items not yet written.
     */
    void commitInsModel()
    {
        Iterator iter = newModelSet.iterator();
        while (iter.hasNext())
        {
            WealthSubject item = (WealthSubject) iter.next();
            try
            {
                item.insertToDb();
                item.setChanged(false);
                // Moving the subject into the current set lets later edits reach the update stage.
                currModelSet.add(item);
                iter.remove();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return;
            }
        }
        // Reached only when every insert succeeded, by which point iter.remove has already emptied
        // the set.
        newModelSet.clear();
    }

    /**
     * Updates each current subject whose changed flag is set and clears its flag; on the first
     * failure it stops, so that item and any not yet reached keep their flag for Save to detect.
     */
    void commitUpdateModel()
    {
        Iterator iter = currModelSet.iterator();
        while (iter.hasNext())
        {
            WealthSubject item = (WealthSubject) iter.next();
            if (!item.isChanged())
            {
                continue;
            }
            try
            {
                item.updateDb();
                item.setChanged(false);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                return;
            }
        }
    }

    /**
     * Public way to save from outside the panel; it runs the same steps and messages as the Save
     * menu item.
     */
    public void saveData()
    {
    	jMenuItemSave_actionPerformed(null);
    }

    /**
     * A failed stage shows its message and stops, leaving its queue and the later stages for the
     * next Save; success shows nothing.
     */
    void jMenuItemSave_actionPerformed(ActionEvent e)
    {
        commitDelModel();
        if (!delModelSet.isEmpty())
        {
            JOptionPane.showMessageDialog(this, "Can't delete EBS Models.");
            return;
        }
        commitInsModel();
        if (!newModelSet.isEmpty())
        {
            JOptionPane.showMessageDialog(this, "Can't insert EBS Models.");
            return;
        }
        commitUpdateModel();
        // A flag still set after the update stage means one update failed.
        Iterator iter = currModelSet.iterator();
        while (iter.hasNext())
        {
            if (((WealthSubject) iter.next()).isChanged())
            {
                JOptionPane.showMessageDialog(this, "Can't update EBS Models.");
                return;
            }
        }
    }

    void jMenuItemCopy_actionPerformed(ActionEvent e)
    {
    }

    void jMenuItemPaste_actionPerformed(ActionEvent e)
    {
    }

    /**
     * Runs the Copy handler and then Delete, so Cut shares Delete's need for a selected node.
     */
    void jMenuItemCut_actionPerformed(ActionEvent e)
    {
        jMenuItemCopy_actionPerformed(null);
        jMenuItemDel_actionPerformed(null);
    }

    void jMenuItemAdd_actionPerformed(ActionEvent e)
    {
        TreePath treePath = jTreeTable1.getTree().getSelectionPath();
        // Cancel returns null and nothing is added; an empty name is still accepted.
        String newName = JOptionPane.showInputDialog(this, "Please Input New Subject Name: ");
        if (newName == null)
        {
            return;
        }

        try
        {
            addSubject(newName, treePath);
        }catch(Exception ex){
            JOptionPane.showMessageDialog(this,
                                          "Get new id error!");
        }
    }

    void jScrollPane1_mouseClicked(MouseEvent e)
    {
        // isMetaDown is true for a right-button click, so only right clicks open the popup.
        if (e.isMetaDown())
        {
            chgMenuEnabledOrNot();
            System.out.println("jScrollPane1_mouseClicked");
            // Menu states are refreshed just before showing, since they follow the current
            // selection; the coordinates are relative to the clicked component.
            jPopupMenuTree.show(jScrollPane1, e.getX(), e.getY());
        }
    }

    void jTreeTable1_mouseClicked(MouseEvent e)
    {
        if (e.isMetaDown())
        {
            chgMenuEnabledOrNot();
            System.out.println("jTreeTable1_mouseClicked");
            jPopupMenuTree.show(jTreeTable1, e.getX(), e.getY());
        }
    }

    /**
     * Moves the selected subject one level up, next to its former parent. Example: hidden root R
     * holds A and D, A holds B; Upgrade on B puts it at A's index 0 under R, giving R the children
     * B, A, D.
     */
    void jMenuItemUp_actionPerformed(ActionEvent e)
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        if( selPath==null ){
            return ;
        }
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)
                                         selPath.
                                         getLastPathComponent();
        DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)
                                            lstNode.getParent();
        // A top-level node's parent is the hidden root, which has no parent, so top-level subjects
        // cannot move up.
        if( perLstNode==null ){
            return ;
        }
        DefaultMutableTreeNode perperNode = (DefaultMutableTreeNode)
                                            perLstNode.getParent();
        if( perperNode==null ){
            return ;
        }
        Object lstNodeObj = lstNode.getUserObject();
        if (lstNodeObj instanceof WealSubjectTreeTableRow)
        {
            WealSubjectTreeTableRow subjectRow = (WealSubjectTreeTableRow)
                                                 lstNodeObj;
            WealthSubject aSubject = subjectRow.getData();
            WealthSubject perSubject = (WealthSubject)aSubject.getParent();
            if (perSubject != null)
            {
                WealthSubject perperSub = (WealthSubject)perSubject.getParent();
                perSubject.remove(aSubject);
                // If the parent subject has no parent, the moved subject is left with none, making
                // it top level in the model as in the tree.
                if( perperSub!=null ){
                    perperSub.add(aSubject);
                }else{
                    aSubject.setParent(null);
                }
                aSubject.setChanged(true);
            }
        }

        if (perLstNode != null)
        {
            // Inserting at the former parent's index places the node just before that parent.
            int perInd = perperNode.getIndex(perLstNode);
            perLstNode.remove(lstNode);
            perperNode.insert(lstNode, perInd);
            Vector vPath = new Vector();
            TreeNode aNode = lstNode;
            // The old path is stale after the move, so a new one is built by walking up to the
            // hidden root and prepending each node, giving the root-first order TreePath expects.
            while( aNode!=null ){
                vPath.insertElementAt(aNode, 0);
                aNode = aNode.getParent();
            }
            TreePath willSelPath = new TreePath(vPath.toArray());
            jTreeTable1.getTree().setSelectionPath(willSelPath);
            jTreeTable1.getTree().updateUI();
            jTreeTable1.updateUI();
        }

    }

    /**
     * Moves the selected subject under its previous sibling as that sibling's last child. Example:
     * R holds A, B, C; Degrade on C makes it B's last child, and on A it does nothing.
     */
    void jMenuItemDown_actionPerformed(ActionEvent e)
    {
        TreePath selPath = jTreeTable1.getTree().getSelectionPath();
        if( selPath==null ){
            return ;
        }
        DefaultMutableTreeNode lstNode = (DefaultMutableTreeNode)
                                                             selPath.
                                                             getLastPathComponent();
        DefaultMutableTreeNode perLstNode = (DefaultMutableTreeNode)
                                            lstNode.getParent();
        if( perLstNode==null ){
            return ;
        }
        int iSel = perLstNode.getIndex(lstNode);
        // The first child has no earlier sibling to move into.
        if( iSel<=0 ){
            return ;
        }
        DefaultMutableTreeNode willParentNode = (DefaultMutableTreeNode)perLstNode.getChildAt(iSel-1);

        Object lstNodeObj = lstNode.getUserObject();
        if (lstNodeObj instanceof WealSubjectTreeTableRow)
        {
            WealSubjectTreeTableRow subjectRow = (WealSubjectTreeTableRow)
                                                 lstNodeObj;
            WealthSubject aSubject = subjectRow.getData();
            WealthSubject perSubject = (WealthSubject)aSubject.getParent();
            WealthSubject willParentSubject = ((WealSubjectTreeTableRow)willParentNode.getUserObject()).getData();
            // add() also takes the subject from its former parent; the new FATHER_ID is written
            // by the update on save.
            willParentSubject.add( aSubject );
            aSubject.setChanged(true);
        }

        if (perLstNode != null)
        {
            perLstNode.remove(lstNode);
            // add appends, so the node lands after the sibling's existing children.
            willParentNode.add(lstNode);
            Vector vPath = new Vector();
            TreeNode aNode = lstNode;
            while( aNode!=null ){
                vPath.insertElementAt(aNode, 0);
                aNode = aNode.getParent();
            }
            TreePath willSelPath = new TreePath(vPath.toArray());
            jTreeTable1.getTree().setSelectionPath(willSelPath);
            jTreeTable1.getTree().updateUI();
            jTreeTable1.updateUI();
        }
    }

}
