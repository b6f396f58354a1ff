/*
 * Swing panel showing a PBS table backed by PBSTableModel, drawn through DefaultTableRender, with
 * Add and Remove icon buttons at the right beneath it. Only the no-argument constructor calls
 * jbInit to build this layout, printing any exception; the other three pass their arguments to
 * JPanel and leave the panel empty. The PmsFunction methods have empty bodies and no listener is
 * attached to either button here.
 */
package com.ixnetra.essp.pms.activity;

import com.ixnetra.component.DefaultTableRender;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class PBSTab
    extends JPanel
    implements PmsFunction {
  JScrollPane jScrollPane2 = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  TableModel model = new PBSTableModel();

  JTable jTable1 = new JTable(model);
  DefaultTableRender render = new DefaultTableRender();
  JButton jButton2 = new JButton();
  JButton jButton1 = new JButton();
  JPanel jPanel2 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * The icons load from add.png and del.png next to this class on the classpath; if getResource
   * returns null, the ImageIcon constructor throws and the panel cannot be created.
   */
  ImageIcon AddImg = new ImageIcon(this.getClass().getResource("add.png"));
  ImageIcon DelImg = new ImageIcon(this.getClass().getResource("del.png"));

  public PBSTab() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public PBSTab(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public PBSTab(LayoutManager layout) {
    super(layout);
  }

  public PBSTab(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public static void main(String[] args) {
    PBSTab pbstab1 = new PBSTab();
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    // AbstractTableModel reports Object as every column's class and PBSTableModel does not
    // override it, so this renderer draws every cell.
    jTable1.setDefaultRenderer(Object.class, render);
    jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
    jScrollPane1.setPreferredSize(new Dimension(454, 425));
    // Setting minimum, preferred and maximum to 30 by 25 keeps both icon buttons the same fixed
    // size under FlowLayout.
    jButton2.setMaximumSize(new Dimension(30, 25));
    jButton2.setMinimumSize(new Dimension(30, 25));
    jButton2.setPreferredSize(new Dimension(30, 25));
    jButton2.setToolTipText("Revmoe");
    jButton2.setIcon(DelImg);
    // Empty text leaves only the icon on the button; the tooltip carries its label.
    jButton2.setText("");
    jButton1.setMaximumSize(new Dimension(30, 25));
    jButton1.setMinimumSize(new Dimension(30, 25));
    jButton1.setPreferredSize(new Dimension(30, 25));
    jButton1.setToolTipText("Add");
    jButton1.setIcon(AddImg);
    jButton1.setText("");
    jPanel2.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jScrollPane2.setBorder(BorderFactory.createEtchedBorder());
    this.add(jScrollPane2, BorderLayout.CENTER);
    // The table's scroll pane becomes the view of a second, outer scroll pane, each with an etched
    // border.
    jScrollPane2.getViewport().add(jScrollPane1, null);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jButton1, null);
    jPanel2.add(jButton2, null);
  }

  public void open() {
  }

  public void save() {
  }

  public void load() {
  }

  public void submit() {
  }
}
