/*
 * Builds a demo window with a JTreeTable that shows a small fixed tree of DataObjectImp records,
 * under a panel holding a label and three buttons. The constructor enables window events and then
 * runs jbInit, which lays out the content pane, wires each button to its own adapter class and
 * builds the model. Each adapter calls back the matching *_actionPerformed method on this frame,
 * so button handling for this window belongs in those methods. The model's root node has three
 * direct children, and each node holds a new DataObjectImp created from the same three arguments.
 */
package com.ixnetra.component.treetable;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class MainFrame
    extends JFrame
    implements Serializable {
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JTreeTable jTreeTable1 = new JTreeTable();
  JPanel jPanel1 = new JPanel();
  JButton DelButton = new JButton();
  JButton AddButton = new JButton();
  JButton SizeButton = new JButton();
  JLabel jLabel1 = new JLabel();
  Border border1;

  //Construct the frame
  public MainFrame() {
    // Enabling the window event mask makes the frame deliver window events to its own processEvent
    // chain even when no listener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // A failure during layout is printed and swallowed, so the constructor still returns a frame
    // that may lack the components added after the failing step.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    contentPane = (JPanel) this.getContentPane();
    border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                               new Color(165, 163, 151));
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(400, 300));
    this.setTitle("Frame Title");
    DelButton.setText("Delete");
    DelButton.addActionListener(new MainFrame_DelButton_actionAdapter(this));
    AddButton.setEnabled(true);
    AddButton.setText("Add");
    AddButton.addActionListener(new MainFrame_AddButton_actionAdapter(this));
    SizeButton.setText("Size");
    SizeButton.addActionListener(new MainFrame_SizeButton_actionAdapter(this));
    jLabel1.setBorder(BorderFactory.createRaisedBevelBorder());
    jLabel1.setText("jLabel1");
    // The tree table fills the center, and the button panel sits above it. The panel lays out its
    // children in the order they are added: label, Add, Delete, Size.
    contentPane.add(jTreeTable1, BorderLayout.CENTER);
    contentPane.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1, null);
    jPanel1.add(AddButton, null);
    jPanel1.add(DelButton, null);
    jPanel1.add(SizeButton, null);
    Vector objs = new Vector();
    DataObject obj = DataObjectImp.create("sampleco", "UNIT0001",
                                          "Sampleco");
    objs.add(obj);
    // Model
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(obj);
    obj = DataObjectImp.create("sampleco", "UNIT0001", "Sampleco");
    objs.add(obj);
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(obj);
    root.add(node);

    obj = DataObjectImp.create("sampleco", "UNIT0001", "Sampleco");
    objs.add(obj);
    root.add(new DefaultMutableTreeNode(obj));

    obj = DataObjectImp.create("sampleco", "UNIT0001", "Sampleco");
    objs.add(obj);
    root.add(new DefaultMutableTreeNode(obj));

    // The model is built only after every child is attached, then handed to the tree table as the
    // last step, so the table starts with the complete tree.
    DefaultTreeModel treeModel = new DefaultTreeModel(root);
    jTreeTable1.setTreeModel(treeModel);
  }

  void DelButton_actionPerformed(ActionEvent e) {

  }

  void AddButton_actionPerformed(ActionEvent e) {

  }

  void SizeButton_actionPerformed(ActionEvent e) {

  }
}
