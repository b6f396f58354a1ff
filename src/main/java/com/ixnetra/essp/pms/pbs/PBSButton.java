/*
 * Builds a vertical column of seven fixed-size icon buttons that edit the PBS tree held by the
 * shared PBSTab.instance: add, delete, move up, move down, outdent, indent and save. Each button's
 * clicks and hover events reach the package-private handlers here through one small adapter class
 * per button and event kind. The handlers read the selected row from
 * PBSTab.instance.TreeTable.TreeTable. Where a move changes nesting, they change the selected Pbs
 * record's parent id and then ask the JTreeTable to restructure the tree. PBSTab.instance must be
 * set before any button is pressed, because every action handler reads it without a null check.
 */
package com.ixnetra.essp.pms.pbs;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.treetable.DataObject;
import com.ixnetra.component.treetable.JTreeTable;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class PBSButton
    extends JPanel {

  JButton LeftButton = new JButton();
  JButton RightButton = new JButton();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  JButton UpButton = new JButton();
  JButton DownButton = new JButton();
  /**
   * Each icon is looked up next to this class on the classpath. ImageIcon(URL) fails with a
   * NullPointerException when getResource returns null, and field initializers run before the
   * constructor body, so such a failure escapes the try block in the constructor.
   */
  ImageIcon AddImg=new ImageIcon(getClass().getResource("add.png"));
  ImageIcon DelImg=new ImageIcon(getClass().getResource("del.png"));
  ImageIcon UpImg=new ImageIcon(getClass().getResource("up.png"));
  ImageIcon DownImg=new ImageIcon(getClass().getResource("down.png"));
  ImageIcon LeftImg=new ImageIcon(getClass().getResource("left.png"));
  ImageIcon RightImg=new ImageIcon(getClass().getResource("right.png"));
  ImageIcon SaveImg=new ImageIcon(getClass().getResource("save.png"));
  JButton AddButton = new JButton();
  JButton DelButton = new JButton();
  TitledBorder titledBorder1;
  Border raiseBorder = BorderFactory.createRaisedBevelBorder();
  /**
   * SaveImg must stay declared above this field: initializers run top to bottom, and moving it
   * below would leave the save button without an icon.
   */
  JButton jButtonSave = new JButton(SaveImg);

  /**
   * A failure inside jbInit is only printed, so the panel can come back with some buttons missing
   * or not wired.
   */
  public PBSButton() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Gives every button the same 30x25 minimum, preferred and maximum size so VerticalFlowLayout
   * stacks them as an even column. It also wires each button to its action and mouse adapters,
   * which forward to the handlers below.
   */
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    LeftButton.setText("");
    LeftButton.addMouseListener(new PBSButton_LeftButton_mouseAdapter(this));
    LeftButton.addActionListener(new PBSButton_LeftButton_actionAdapter(this));
    LeftButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    LeftButton.setMaximumSize(new Dimension(30, 25));
    LeftButton.setMinimumSize(new Dimension(30, 25));
    LeftButton.setPreferredSize(new Dimension(30, 25));
    LeftButton.setToolTipText("Left");
    RightButton.setText("");
    RightButton.addMouseListener(new PBSButton_RightButton_mouseAdapter(this));
    RightButton.addActionListener(new PBSButton_RightButton_actionAdapter(this));
    RightButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    RightButton.setMaximumSize(new Dimension(30, 25));
    RightButton.setMinimumSize(new Dimension(30, 25));
    RightButton.setPreferredSize(new Dimension(30, 25));
    RightButton.setToolTipText("Right");
    this.setLayout(verticalFlowLayout1);
    this.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    UpButton.setText("");
    UpButton.addMouseListener(new PBSButton_UpButton_mouseAdapter(this));
    UpButton.addActionListener(new PBSButton_UpButton_actionAdapter(this));
    UpButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    UpButton.setMaximumSize(new Dimension(30, 25));
    UpButton.setMinimumSize(new Dimension(30, 25));
    UpButton.setPreferredSize(new Dimension(30, 25));
    UpButton.setToolTipText("Up");
    DownButton.setText("");
    DownButton.addMouseListener(new PBSButton_DownButton_mouseAdapter(this));
    DownButton.addActionListener(new PBSButton_DownButton_actionAdapter(this));
    DownButton.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    DownButton.setMaximumSize(new Dimension(30, 25));
    DownButton.setMinimumSize(new Dimension(30, 25));
    DownButton.setPreferredSize(new Dimension(30, 25));
    DownButton.setToolTipText("Down");
    AddButton.setMaximumSize(new Dimension(30, 25));
    AddButton.setMinimumSize(new Dimension(30, 25));
    AddButton.setPreferredSize(new Dimension(30, 25));
    AddButton.setToolTipText("Add");
    AddButton.setIcon(AddImg);
    AddButton.setText("");
    AddButton.addMouseListener(new PBSButton_AddButton_mouseAdapter(this));
    AddButton.addActionListener(new PBSButton_AddButton_actionAdapter(this));
    DelButton.setMaximumSize(new Dimension(30, 25));
    DelButton.setMinimumSize(new Dimension(30, 25));
    DelButton.setPreferredSize(new Dimension(30, 25));
    DelButton.setToolTipText("Delete");
    DelButton.setActionCommand("DelButton");
    DelButton.setIcon(DelImg);
    DelButton.setText("");
    DelButton.addMouseListener(new PBSButton_DelButton_mouseAdapter(this));
    DelButton.addActionListener(new PBSButton_DelButton_actionAdapter(this));
    //Add a save button
    jButtonSave.setMaximumSize(new Dimension(30, 25));
    jButtonSave.setMinimumSize(new Dimension(30, 25));
    jButtonSave.setPreferredSize(new Dimension(30, 25));
    jButtonSave.addActionListener(new PBSButton_jButtonSave_actionAdapter(this));
    jButtonSave.addMouseListener(new PBSButton_jButtonSave_mouseAdapter(this));
    // The order of these add calls fixes the column from top to bottom: Add, Delete, Up, Down,
    // Left, Right, Save.
    this.add(AddButton, null);
    this.add(DelButton, null);
    this.add(UpButton, null);
    this.add(DownButton, null);
    this.add(LeftButton, null);
    this.add(RightButton, null);
    this.add(jButtonSave, null);
    UpButton.setIcon(UpImg);
    DownButton.setIcon(DownImg);
    LeftButton.setIcon(LeftImg);
    RightButton.setIcon(RightImg);

  }

  /**
   * Only constructs the panel, which loads the icons and wires the buttons; the panel is never put
   * in a window, so nothing is shown.
   */
  public static void main(String[] args) {
    new PBSButton();
  }

  /**
   * Moves the selected node one level out, so it becomes a sibling of its parent. It returns at
   * once when nothing is selected or canLeftMove rejects the path. For example, in A > B > C with
   * C selected, C's upPbsId changes from B's id to A's id (B's own upPbsId) before leftMove
   * restructures the tree.
   */
  void LeftButton_actionPerformed(ActionEvent e) {
    //to check if can move, left
    JTreeTable treeTable = PBSTab.instance.TreeTable.TreeTable;
    TreePath selPath = treeTable.getTreepath();
    if (selPath == null || treeTable.canLeftMove(selPath) == false) {
      return;
    }
    //modify pbs data
    String accId = PBSTab.instance.accId;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) selPath.
        getLastPathComponent();
    PBSTreeRow aRow = (PBSTreeRow) node.getUserObject();
    Pbs selPbs = aRow.getData();
    DefaultMutableTreeNode upNode = (DefaultMutableTreeNode) node.getParent();
    PBSTreeRow parentRow = (PBSTreeRow) upNode.getUserObject();
    Pbs upPbs = parentRow.getData();
    // This is read while the node still sits under its old parent, so it takes that parent's own
    // parent id.
    selPbs.setUpPbsId(upPbs.getUpPbsId());
    treeTable.leftMove(selPath);
    // updateUI rebuilds the tree's UI delegate so the changed structure is redrawn.
    treeTable.getTree().updateUI();
  }

  /**
   * Moves the selected node one level in, under the sibling just above it. For example, if P has
   * children X at index 0 and Y at index 1 and Y is selected, Y's upPbsId becomes X's pbsId and
   * rightMove puts Y under X. It returns without change when nothing is selected, when
   * canRightMove rejects the path, or when the node is its parent's first child.
   */
  void RightButton_actionPerformed(ActionEvent e) {
    //to check if can move, right
    JTreeTable treeTable = PBSTab.instance.TreeTable.TreeTable;
    TreePath selPath = treeTable.getTreepath();
    if (selPath == null || treeTable.canRightMove(selPath) == false) {
      return;
    }
    //modify pbs data
    String accId = PBSTab.instance.accId;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) selPath.
        getLastPathComponent();
    PBSTreeRow aRow = (PBSTreeRow) node.getUserObject();
    Pbs selPbs = aRow.getData();
    DefaultMutableTreeNode upNode = (DefaultMutableTreeNode) node.getParent();
    int index = upNode.getIndex(node);
    // A first child has no sibling above it to become its new parent, so index 0 ends the move
    // here.
    if (index == 0) {
      return;
    }
    DefaultMutableTreeNode newUpNode = (DefaultMutableTreeNode) upNode.
        getChildAt(index - 1);
    PBSTreeRow newParentRow = (PBSTreeRow) newUpNode.getUserObject();
    Pbs newUpPbs = newParentRow.getData();
    selPbs.setUpPbsId(newUpPbs.getPbsId());
    treeTable.rightMove(selPath);
    treeTable.getTree().updateUI();
  }

  /**
   * Reorders the selected node among its siblings through the table alone; this handler changes no
   * Pbs field, and it passes the path to upMove without checking it for null.
   */
  void UpButton_actionPerformed(ActionEvent e) {
    JTreeTable treeTable = PBSTab.instance.TreeTable.TreeTable;
    treeTable.upMove(treeTable.getTreepath());
  }

  /**
   * Same as the Up handler but through downMove; no Pbs field is touched here either.
   */
  void DownButton_actionPerformed(ActionEvent e) {
    JTreeTable treeTable = PBSTab.instance.TreeTable.TreeTable;
    treeTable.downMove(treeTable.getTreepath());
  }

  /**
   * Adds a new Pbs titled "new pbs" for the current account, with the selected record as its
   * parent, wrapped in a PBSTreeRow and handed to addChild. When the selected row index maps to no
   * path, getPathForRow returns null and nothing is added.
   */
  void AddButton_actionPerformed(ActionEvent e) {
    String accId = PBSTab.instance.accId;
    JTree tree = PBSTab.instance.TreeTable.TreeTable.getTree();
    int rowId = PBSTab.instance.TreeTable.TreeTable.getSelectedRow();
    TreePath treePath = tree.getPathForRow(rowId);
    if (treePath == null) {
      return;
    }
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.
        getLastPathComponent();
    PBSTreeRow aRow = (PBSTreeRow) node.getUserObject();
    Pbs selPbs = aRow.getData();
    Pbs aPbs = new Pbs(accId);
    aPbs.setTitle("new pbs");
    aPbs.setUpPbsId(selPbs.getPbsId());
    DataObject obj = new PBSTreeRow(aPbs);
    JTreeTable treeTable = PBSTab.instance.TreeTable.TreeTable;
    treeTable.addChild(obj);
  }

  /**
   * Deletes the selected Pbs only if no record of the account names it as parent and the user
   * confirms. The check scans every Pbs returned by Pbs.getPbsByAccId; the first match shows an
   * error and stops the delete. After OK, delToBuf is called on the record and removeSelectData
   * drops the row from the table. Cancel, or closing the dialog, leaves both as they were.
   */
  void DelButton_actionPerformed(ActionEvent e) {
    String accId = PBSTab.instance.accId;
    JTree tree = PBSTab.instance.TreeTable.TreeTable.getTree();
    int rowId = PBSTab.instance.TreeTable.TreeTable.getSelectedRow();
    TreePath treePath = tree.getPathForRow(rowId);
    if (treePath == null) {
      return;
    }
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.
        getLastPathComponent();
    if (node == null) {
      return;
    }
    PBSTreeRow aRow = (PBSTreeRow) node.getUserObject();
    Pbs selPbs = aRow.getData();
    String selPbsId = selPbs.getPbsId();
    // a pbs that is still the parent of another one may not be deleted
    boolean fal = false;
    // A null account id is looked up as the empty string. If the map itself is null, the scan is
    // skipped and the delete goes straight to the confirmation.
    TreeMap thisPbsTreeMap = Pbs.getPbsByAccId(accId == null ? "" : accId);
    if (thisPbsTreeMap != null) {
      Iterator iter = thisPbsTreeMap.values().iterator();
      Pbs thePbs;
      while (iter.hasNext()) {
        thePbs = (Pbs) iter.next();
        // Records without a parent id are skipped. Example: with record A (no parent) and record B
        // whose upPbsId is A's id, selecting A sets fal and blocks the delete, while selecting B
        // finds no match.
        if (thePbs.getUpPbsId() != null && thePbs.getUpPbsId().equals(selPbsId)) {
          fal = true;
          break;
        }
      }
    }
    if (fal) {
      JOptionPane.showMessageDialog(PBSTab.instance,
                                    "This Pbs has children,cannot be deleted!",
                                    "ESSP", JOptionPane.ERROR_MESSAGE);
    }
    else {
      int toDelete = JOptionPane.showConfirmDialog(PBSTab.instance,
          "Are you sure you want delete this Pbs?", "ESSP",
          JOptionPane.OK_CANCEL_OPTION);
      if (toDelete == JOptionPane.OK_OPTION) {
        selPbs.delToBuf();
        JTreeTable treeTable = PBSTab.instance.TreeTable.TreeTable;
        treeTable.removeSelectData();
      }
    }
  }

  /**
   * The hover handlers for every button have empty bodies, so entering or leaving a button runs no
   * code of this class.
   */
  void AddButton_mouseEntered(MouseEvent e) {
  }

  void AddButton_mouseExited(MouseEvent e) {
  }

  void DelButton_mouseEntered(MouseEvent e) {
  }

  void DelButton_mouseExited(MouseEvent e) {
  }

  void UpButton_mouseEntered(MouseEvent e) {
  }

  void UpButton_mouseExited(MouseEvent e) {
  }

  void DownButton_mouseEntered(MouseEvent e) {
  }

  void DownButton_mouseExited(MouseEvent e) {
  }

  void LeftButton_mouseEntered(MouseEvent e) {
  }

  void LeftButton_mouseExited(MouseEvent e) {
  }

  void RightButton_mouseEntered(MouseEvent e) {
  }

  void RightButton_mouseExited(MouseEvent e) {
  }

  void jButtonSave_mouseExited(MouseEvent e) {
  }

  void jButtonSave_mouseEntered(MouseEvent e) {
  }

  /**
   * Writes every buffered change through PBSTab.instance; a failure is printed and reported to
   * the user in an error message.
   */
  void jButtonSave_actionPerformed(ActionEvent e) {
     // Catching Exception also covers runtime exceptions, so a failure inside save never
     // propagates past this handler to the event thread.
     try {
	   PBSTab.instance.save();
     }
     catch (Exception ex) {
	   ex.printStackTrace();
	   JOptionPane.showMessageDialog(PBSTab.instance,
	                                 "Save failed, the changes were not saved!",
	                                 "ESSP", JOptionPane.ERROR_MESSAGE);
     }
  }
}
