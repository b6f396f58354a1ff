package com.ixnetra.essp.org.applet;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A node of the function tree with a check box (AuthorizeFunction).
 */
public class CheckNode extends DefaultMutableTreeNode {
  boolean isSelected = false;

  public CheckNode(String text) {
    super(text);
  }

  /** Ticks or clears this node and everything below it. */
  public void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
    if (children != null) {
      // Every child must be a CheckNode; any other node type throws ClassCastException in the cast
      // below.
      Enumeration e = children.elements();
      while (e.hasMoreElements()) {
        ((CheckNode) e.nextElement()).setSelected(isSelected);
      }
    }
  }

  public boolean isSelected() {
    return isSelected;
  }

  /** Ticks or clears this node's own box only. */
  public void setSelectedBox(boolean isSelected) {
    this.isSelected = isSelected;
  }

  /**
   * Carries a change up to the ancestors: ticking ticks every ancestor; clearing clears each
   * ancestor that is left with no ticked child.
   */
  public void setSelectedFather(boolean isSelected) {
    for (TreeNode p = getParent(); p instanceof CheckNode; p = p.getParent()) {
      CheckNode father = (CheckNode) p;
      if (isSelected) {
        // Ticking needs no look at the siblings, since one ticked child is enough to tick the
        // father.
        father.isSelected = true;
      } else {
        boolean anyChild = false;
        Enumeration e = father.children();
        while (e.hasMoreElements()) {
          if (((CheckNode) e.nextElement()).isSelected) {
            anyChild = true;
          }
        }
        // The loop walks upward, so a grandfather is judged after its child's new state is set.
        // Only the field is set, so the siblings' subtrees are untouched.
        father.isSelected = anyChild;
      }
    }
  }
}
