/*
 * Each row of the tree is drawn by this one panel, which is reused for every row. The check box on
 * the left mirrors the node's isSelected flag, and the label holds the tree's own text for the
 * node, coloured by the UIManager tree colours. Only the root gets the role name appended.
 */
package com.ixnetra.essp.org.applet;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a function node as a check box (ticked when the role holds it) and its text; the root
 * also shows the name of the role being edited.
 */
public class CheckRendererFun extends JPanel implements TreeCellRenderer {
  /**
   * When null or empty, the root text is left as it is.
   */
  private String roleName;
  private JCheckBox check = new JCheckBox();
  private JLabel label = new JLabel();

  public CheckRendererFun(String roleName) {
    this.roleName = roleName;
    setLayout(new BorderLayout());
    // The check box and panel are non-opaque, so the tree's background shows through everywhere
    // except a selected label.
    check.setOpaque(false);
    add(check, BorderLayout.WEST);
    add(label, BorderLayout.CENTER);
    setOpaque(false);
  }

  /**
   * The same panel comes back for every row, so each call must set every property again. A value
   * that is not a CheckNode keeps the check state left from the row drawn before.
   */
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    String text = tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
    if (value instanceof CheckNode) {
      CheckNode node = (CheckNode) value;
      check.setSelected(node.isSelected());
      // For example, root text "Functions" with role "Admin" gives "Functions  [Admin]".
      if (node.isRoot() && roleName != null && !roleName.equals("")) {
        text = text + "  [" + roleName + "]";
      }
    }
    label.setText(text);
    label.setFont(tree.getFont());
    label.setForeground(selected ? UIManager.getColor("Tree.selectionForeground")
                        : UIManager.getColor("Tree.textForeground"));
    // The background below is set on every call but only painted when the label is opaque, which
    // is just on selected rows.
    label.setOpaque(selected);
    label.setBackground(UIManager.getColor("Tree.selectionBackground"));
    return this;
  }
}
