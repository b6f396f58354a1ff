/*
 * Shows per-user statistics in a tree-table, with a detail area beneath it that follows the
 * clicked row. setUserId fetches the tree model on a background thread. On the event dispatch
 * thread it then installs the model with a right-aligning cell renderer, a custom header renderer
 * and a tree listener. Clicks on the tree-table reach jTreeTable1_mouseClicked through
 * PanelEbsStat_jTreeTable1_mouseAdapter, which swaps jPanelGroupTotal or jPanelAccountDetail into
 * jPanelDetail. updateTable reinstalls the stored model and sets the resize mode and column
 * alignment.
 */
package com.ixnetra.essp.orgcoll;

import com.ixnetra.component.treetable.JTreeTable;
import com.ixnetra.component.treetable.TableRender;
import com.ixnetra.essp.ebs.AccountGroup;
import com.ixnetra.essp.orgcoll.statist.InterfaceStatist;
import com.ixnetra.ui.UISetting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.DefaultTreeModel;

public class PanelEbsStat  extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JTreeTable jTreeTable1 = new JTreeTable();
  JTree jTreeGroup;
  JPanel jPanelDetail = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  PanelAccountDetail jPanelAccountDetail = new PanelAccountDetail();
  PanelGroupDetail jPanelGroupTotal = new PanelGroupDetail();
  Border border1;
  /**
   * Set on the event thread once loading ends and null until then; updateTable reinstalls it.
   */
  DefaultTreeModel dataModel;
  public PanelEbsStat() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception {
    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    this.setLayout(borderLayout1);
    jPanelDetail.setLayout(borderLayout2);
    // At SOUTH only the 300 height counts, because BorderLayout stretches the component to the
    // panel's width.
    jPanelDetail.setPreferredSize(new Dimension(10, 300));
    jPanelGroupTotal.setBorder(border1);
    // This panel is later added at CENTER of jPanelDetail, where this preferred size is ignored
    // and the panel fills the area.
    jPanelGroupTotal.setPreferredSize(new Dimension(14, 3));
    jPanelGroupTotal.setRequestFocusEnabled(true);
    jTreeTable1.addMouseListener(new PanelEbsStat_jTreeTable1_mouseAdapter(this));
    add(new JScrollPane(jTreeTable1), BorderLayout.CENTER);
    this.add(jPanelDetail, BorderLayout.SOUTH);
    jTreeGroup = jTreeTable1.getTree();
  }
  /**
   * Loads the model off the calling thread so the caller does not block. The Swing updates below
   * run on the event dispatch thread.
   */
  public void setUserId(final String userId) {
      Thread thread = new Thread(new Runnable() {
          public void run() {
              final DefaultTreeModel model = EbsTableRow.getEbsTreeModelByUserId(
                              userId);
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
              dataModel = model;
              jTreeTable1.setTreeModel(dataModel);
              TableRender render = (TableRender)jTreeTable1.getDefaultRenderer(
                      Object.class);
              // Makes right alignment the default for every column.
              if (render != null)
                  render.defaultAlig = SwingConstants.RIGHT;
              // Fetched again after setTreeModel so the listener lands on the tree the table holds
              // now.
              jTreeGroup = jTreeTable1.getTree();
              jTreeGroup.addMouseListener(new PanelEbsStat_jTreeGroup_mouseAdapter(PanelEbsStat.
                                            this));
              StatistHeaderRenderer headRender = new StatistHeaderRenderer();
              jTreeTable1.getTableHeader().setDefaultRenderer(headRender);
                  }
              });
          }
      });
      thread.start();
  }

  public void updateTable() {
      jTreeTable1.setTreeModel(dataModel);
      // Above six columns, auto-resize is off, so columns keep their widths and the scroll pane
      // scrolls sideways. Otherwise, resizing a column adjusts the columns after it.
      if (jTreeTable1.getColumnCount()>6)
          jTreeTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      else
          jTreeTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
      TableRender render = (TableRender)jTreeTable1.getDefaultRenderer(
                      Object.class);
      Vector vShowCol = EbsTableRow.getStatistMeths();
      // Statistic i aligns column i+1, so column 0 keeps the default; with three statistics,
      // columns 1 to 3 are set.
      for (int i = 0; i < vShowCol.size(); i++) {
          InterfaceStatist aMethod = (InterfaceStatist)vShowCol.get(i);
          render.setAColumnAlig(i+1, aMethod.getAlig());
      }
  }

  public static void main(String[] args) {
      try {
          UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
          UISetting.SettingUIManager();
      } catch (Exception e) {
          e.printStackTrace();
      }
      PanelEbsStat panel1 = new PanelEbsStat();
      // This returns before loading ends, so the dialog may open empty and fill in once the
      // event-thread update runs.
      panel1.setUserId("000002");
      panel1.setPreferredSize(new Dimension(800, 600));
      JOptionPane.showMessageDialog(null, panel1,
                                                "Organization Collaboration",
                                                JOptionPane.
                                                INFORMATION_MESSAGE, null);
      System.exit(0);
  }
  void jTreeGroup_mouseClicked(MouseEvent e) {
  }

  void jTreeTable1_mouseClicked(MouseEvent e) {
      EbsTableRow aRow = (EbsTableRow)jTreeTable1.getSelectData();
      if (aRow == null)
          return;
      if (aRow.getData() instanceof AccountGroup) {
          Collection coll = aRow.getElemSet();
          // A group without elements clears the detail area, whichever panel it showed.
          if (coll == null || coll.size() == 0) {
              this.jPanelDetail.removeAll();
          } else {
              this.jPanelGroupTotal.setData(aRow);
              // Removing a panel that is not a child has no effect, so the swap works from any
              // prior state.
              this.jPanelDetail.remove(this.jPanelAccountDetail);
              this.jPanelDetail.add(this.jPanelGroupTotal, BorderLayout.CENTER);
          }
      } else {
          // Non-group rows must carry a String user object naming the account, or this cast
          // throws.
          this.jPanelAccountDetail.setAccount((String)aRow.getData().
                                              getUserObject());
          this.jPanelDetail.remove(this.jPanelGroupTotal);
          this.jPanelDetail.add(this.jPanelAccountDetail, BorderLayout.CENTER);
      }
      // The children changed on a container already on screen, so the layout is redone and the
      // area redrawn for the swap to appear.
      this.jPanelDetail.validate();
      this.jPanelDetail.repaint();
  }
}
