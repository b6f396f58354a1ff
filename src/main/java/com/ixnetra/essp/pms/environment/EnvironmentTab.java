/*
 * Assembles the environment screen: a vertical split pane with the environment list table on top
 * and the detail item table below, an EnvironmentButton strip on the east edge and an Add/Delete
 * row at the bottom. Both tables get fixed-content models, EnvironmentList and EnvironmentTable,
 * so what they show never changes. The constructor records itself in the static instance field
 * before building the layout in jbInit. The PmsFunction operations have empty bodies.
 */
package com.ixnetra.essp.pms.environment;

import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

public class EnvironmentTab extends JPanel implements PmsFunction{
   public static EnvironmentTab instance;
   BorderLayout borderLayout1 = new BorderLayout();
   JSplitPane SplitPane = new JSplitPane();
   JPanel EnvironmentTablePanel = new JPanel();
   JPanel DetailPanel = new JPanel();
   BorderLayout borderLayout2 = new BorderLayout();
   BorderLayout borderLayout3 = new BorderLayout();
   public HashMap tabbedPanelMap = new HashMap();
   JPanel ButtonPanel = new EnvironmentButton();
   JScrollPane EnvironmentScrollPane = new JScrollPane();
   JTable EnvironmentTable = new JTable();
   JScrollPane DetailScrollPane = new JScrollPane();
   JTable EnvironmentTable1 = new JTable();
   JPanel jPanel1 = new JPanel();
   JButton AddButton = new JButton();
   JButton DelButton = new JButton();

  public EnvironmentTab() {
    try {
      // Assigned before jbInit, so instance refers to this panel even if building the layout
      // throws. Each new EnvironmentTab replaces the previous value.
      instance =this;
      jbInit();

    }catch(Exception e) {
      e.printStackTrace();
    }
  }

 public void open(){
 }

 public void save(){

 }
 public void load(){

 }
 public void submit(){

 }
 public static void main(String[] args){
    // Builds the panel without showing it in any window.
    EnvironmentTab environmenttable = new EnvironmentTab();
 }
  /**
   * The detail table gets a fixed 48-pixel preferred height, which is three 16-pixel rows; inside a
   * scroll pane, rows beyond that are not scrolled into view. The environment table uses 48 pixels
   * as its preferred viewport height only.
   */
  private void jbInit() throws Exception {
    this.setSize(new Dimension(800, 415));
    this.setLayout(borderLayout1);
    SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    EnvironmentTablePanel.setLayout(borderLayout2);
    DetailPanel.setLayout(borderLayout3);
    EnvironmentTable.setMinimumSize(new Dimension(90, 48));
    EnvironmentTable.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
    EnvironmentTable.setDoubleBuffered(false);
    EnvironmentTable.setDebugGraphicsOptions(0);
    EnvironmentTable.setEnabled(true);
    // Four 16-pixel rows need 64 pixels, so the 48-pixel viewport first shows three rows. The
    // fourth is reached by scrolling or by dragging the divider down.
    EnvironmentTable.setPreferredScrollableViewportSize(new Dimension(450, 48));
    EnvironmentTable.setToolTipText("");
    EnvironmentTable.setGridColor(Color.gray);
    EnvironmentTable.setModel(new EnvironmentList());
    EnvironmentTable.setRowHeight(16);
    EnvironmentTable.setRowMargin(1);
    EnvironmentTable.setShowVerticalLines(true);
    DetailPanel.setMinimumSize(new Dimension(750, 100));
    // The top pane's 250-pixel minimum height stops the divider from moving above that point, and
    // the detail panel's 100-pixel minimum limits how far it moves down.
    EnvironmentTablePanel.setMinimumSize(new Dimension(750, 250));
    EnvironmentTablePanel.setPreferredSize(new Dimension(750, 250));
    EnvironmentTable1.setShowVerticalLines(true);
    EnvironmentTable1.setRowMargin(1);
    EnvironmentTable1.setRowHeight(16);
    // Despite its name, EnvironmentTable is a table model; here it supplies the three fixed detail
    // rows.
    EnvironmentTable1.setModel(new EnvironmentTable());
    EnvironmentTable1.setGridColor(Color.gray);
    EnvironmentTable1.setToolTipText("");
    EnvironmentTable1.setPreferredSize(new Dimension(450, 48));
    EnvironmentTable1.setEnabled(true);
    EnvironmentTable1.setDebugGraphicsOptions(0);
    EnvironmentTable1.setDoubleBuffered(false);
    EnvironmentTable1.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
    EnvironmentTable1.setMinimumSize(new Dimension(90, 48));
    AddButton.setToolTipText("");
    AddButton.setText("Add");
    DelButton.setText("Delete");
    this.add(SplitPane, BorderLayout.CENTER);
    // JSplitPane.TOP and BOTTOM place each panel in the matching half of the vertical split.
    SplitPane.add(EnvironmentTablePanel, JSplitPane.TOP);
    EnvironmentTablePanel.add(EnvironmentScrollPane, BorderLayout.CENTER);
    EnvironmentScrollPane.getViewport().add(EnvironmentTable, null);
    SplitPane.add(DetailPanel, JSplitPane.BOTTOM);
    DetailPanel.add(DetailScrollPane, BorderLayout.CENTER);
    DetailScrollPane.getViewport().add(EnvironmentTable1, null);
    this.add(ButtonPanel, BorderLayout.EAST);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(AddButton, null);
    jPanel1.add(DelButton, null);
  }

}
