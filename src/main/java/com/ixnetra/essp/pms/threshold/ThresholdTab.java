/*
 * Builds a panel with a vertical split: a read-only threshold table on ThresholdModel at the top,
 * a tabbed detail area below, and a ThresholdButton panel on the east edge. The detail tabs are
 * not fixed in code; jbInit reads their count, titles and JPanel class names from the
 * ThresholdConfig resource bundle and creates each one by reflection. The constructor publishes
 * the panel through the static instance field first and then lays it out.
 */
package com.ixnetra.essp.pms.threshold;

import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;


public class ThresholdTab extends JPanel implements PmsFunction{
  /**
   * Set at the top of the constructor, before layout, so it points at the newest panel even when
   * jbInit throws.
   */
  public static ThresholdTab instance;
  BorderLayout borderLayout1 = new BorderLayout();
  JSplitPane SplitPane = new JSplitPane();
  JPanel ThresholdTablePanel = new JPanel();
  JPanel DetailPanel = new JPanel();
  JTabbedPane TabbedPanel = new JTabbedPane();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  public HashMap tabbedPanelMap = new HashMap();
  JPanel ButtonPanel = new ThresholdButton();
  JScrollPane ThresholdScrollPane = new JScrollPane();
  JTable ThresholdTable = new JTable();
  BorderLayout borderLayout4 = new BorderLayout();


  public ThresholdTab() {
    try {
      instance = this;
      jbInit();
    }
    catch (Exception e) {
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

   private void jbInit() throws Exception {
    this.setSize(800,600);
    this.setLayout(borderLayout1);
    SplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    SplitPane.setPreferredSize(new Dimension(732, 262));
    ThresholdTablePanel.setLayout(borderLayout2);
    DetailPanel.setLayout(borderLayout3);
    ThresholdTable.setMinimumSize(new Dimension(90, 48));
    ThresholdTable.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
    ThresholdTable.setDoubleBuffered(false);
    ThresholdTable.setDebugGraphicsOptions(0);
    ThresholdTable.setEnabled(true);
    ThresholdTable.setPreferredSize(new Dimension(450, 48));
    ThresholdTable.setToolTipText("");
    ThresholdTable.setGridColor(Color.gray);
    ThresholdTable.setModel(new ThresholdModel());
    ThresholdTable.setRowHeight(16);
    ThresholdTable.setRowMargin(1);
    ThresholdTable.setShowVerticalLines(true);
    DetailPanel.setMinimumSize(new Dimension(750, 100));
    ThresholdTablePanel.setMinimumSize(new Dimension(750, 250));
    ThresholdTablePanel.setPreferredSize(new Dimension(750, 250));
    this.add(SplitPane, BorderLayout.CENTER);
    SplitPane.add(ThresholdTablePanel, JSplitPane.TOP);
    ThresholdTablePanel.add(ThresholdScrollPane, BorderLayout.CENTER);
    ThresholdScrollPane.getViewport().add(ThresholdTable, null);
    SplitPane.add(DetailPanel, JSplitPane.BOTTOM);
    DetailPanel.add(TabbedPanel, BorderLayout.CENTER);
    this.add(ButtonPanel, BorderLayout.EAST);

    // A missing ThresholdConfig bundle or TabbedPanel.count key throws here, outside the inner
    // try, and reaches the constructor's catch.
    ResourceBundle res = ResourceBundle.getBundle("ThresholdConfig");
    String tabCountString = res.getString("TabbedPanel.count");
    int tabCount = 0;
    try{
        tabCount = Integer.parseInt(tabCountString);
        // Tabs are numbered from 1; e.g. TabbedPanel.count=2 reads TabbedPanel.1.title and
        // TabbedPanel.1.class, then the same keys for 2, so tabs appear in key order.
        for(int i=1;i<=tabCount;i++){
            String tabTitle = res.getString("TabbedPanel."+i+".title");
            String tabClass = res.getString("TabbedPanel."+i+".class");
            // Each configured class must be a JPanel with an accessible no-argument constructor,
            // otherwise newInstance or the cast throws.
            JPanel panel =  (JPanel)(Class.forName(tabClass)).newInstance();
            TabbedPanel.add(panel,tabTitle);

            tabbedPanelMap.put("tabCount",panel);

        }
    }catch(Exception ex){
    }
   }
}
