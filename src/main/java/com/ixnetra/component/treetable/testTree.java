/*
 * Test frame that places a default JTree, with rows 50 pixels high, inside a scroll pane at the
 * top of the content pane. Only the no-argument constructor runs jbInit. main creates that frame,
 * sets it to 800 by 600, shows it and then packs it, so the final size comes from the components'
 * preferred sizes.
 */
package com.ixnetra.component.treetable;

import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class testTree
    extends JFrame {
  JScrollPane jScrollPane1 = new JScrollPane();
  JTree jTree1 = new JTree();

  public testTree() throws HeadlessException {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  public testTree(GraphicsConfiguration gc) {
    super(gc);
  }

  public testTree(String title) throws HeadlessException {
    super(title);

  }

  public testTree(String title, GraphicsConfiguration gc) {
    super(title, gc);
  }

  public static void main(String[] args) throws HeadlessException {
    testTree testTree1 = new testTree();
    testTree1.setSize(800, 600);
    testTree1.show();
    testTree1.pack();
  }

  private void jbInit() throws Exception {
    jTree1.setRowHeight(50);
    getContentPane().add(jScrollPane1, BorderLayout.NORTH);
    jScrollPane1.getViewport().add(jTree1, null);
  }
}
