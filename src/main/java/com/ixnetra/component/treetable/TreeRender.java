/*
 * Tree cell renderer that keeps DefaultTreeCellRenderer's label, sets its icon from the row's
 * DataObject, and recolors it from TableProperty. Selected rows take the selection colors. Other
 * rows take the line colors, then any background and foreground the DataObject gives for column 0.
 */
package com.ixnetra.component.treetable;

import com.ixnetra.component.TableProperty;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class TreeRender extends DefaultTreeCellRenderer {
  public TreeRender() {
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                boolean selected,
                                                boolean expanded, boolean leaf,
                                                int row, boolean hasFocus) {

    // The node for the icon is found through the row number, not the value argument. A null path,
    // node, data object or icon leaves the icon as it stands.
    TreePath treepathByRow = tree.getPathForRow(row);
    if (treepathByRow != null) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)
          treepathByRow.getLastPathComponent();

      if (node != null) {
        DataObject obj = (DataObject) node.getUserObject();
        if (obj != null && obj.getIcon() != null) {
          super.setIcon(obj.getIcon());
        }
      }
    }

  // For a DefaultMutableTreeNode, the text is its user object's toString.
  setText(value + "");
  setForeground(TableProperty.TableLineFore);
  setOpaque(true);
  if (selected) {
    setForeground(TableProperty.TableSelectFore);
    setBackground(TableProperty.TableSelectBack);
  }
  else {
    setForeground(TableProperty.TableLineFore);
    setBackground(TableProperty.TableLineOddBack);
    // Only DefaultMutableTreeNode values are recolored, and their user object must be a DataObject
    // or the cast throws.
    if (value instanceof DefaultMutableTreeNode) {
      DataObject dataObj = (DataObject) ( (DefaultMutableTreeNode) value).
          getUserObject();
      Color bkClr = dataObj.getBackground(0);
      if (bkClr != null) {
        setBackground(bkClr);
      }
      Color clr = dataObj.getColor(0);
      if (clr != null) {
        setForeground(clr);
      }
    }
  }
  return this;
}
}
