/*
 * Shows a demo window with a task tree on the left and a GanttPanel chart on the right, inside a
 * split pane, with Pack and Print buttons along the top. The tree shown is the one the chart
 * itself holds, so both sides list the same rows. Each scroll pane has a column header 30 pixels
 * high: a plain button over the tree and a GanttPaneHead date ruler over the chart. Two viewport
 * listeners copy the vertical position between the panes so rows stay level. After layout, the
 * chart is scrolled horizontally to today's column.
 */
package com.ixnetra.essp.pms.gantt;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FrameTest extends JFrame {
    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane jSplitPane1 = new JSplitPane();
    GanttPanel ganttPanel1 = new GanttPanel();
    JScrollPane jScrollPaneGantt = new JScrollPane(ganttPanel1);
    JScrollPane jScrollPaneTree = new JScrollPane();
    JViewport viewPortGannt;
    JViewport viewPortTree;
    JButton treeHead = new JButton("Tree Title");
    GanttPaneHead ganttHead;
    /**
     * Must stay declared after ganttPanel1, because field initializers run in order and this reads
     * the tree the chart was built with.
     */
    JTree jTree1 = ganttPanel1.getTree();
    JPanel jPanel1 = new JPanel();
    JButton jButtonPack = new JButton();
    JButton jButtonPrint = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();

    //Construct the frame
    public FrameTest() {
        // Needed so processWindowEvent below receives window events even though no WindowListener
        // is added.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            // A failure during layout is printed and the frame is left partly built rather than
            // aborting construction.
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception {
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        this.setSize(new Dimension(400, 300));
        this.setTitle("Frame Title");
        jScrollPaneGantt.getViewport().setBackground(Color.white);
        // Height 30 matches GanttPaneHead's preferred height, so the two column headers line up
        // across the split.
        treeHead.setPreferredSize(new Dimension(100, 30));
        jButtonPack.setText("Pack");
        jButtonPack.addActionListener(new
                                      FrameTest_jButtonPack_actionAdapter(this));
        jButtonPack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonPack_actionPerformed(e);
            }
        });
        jButtonPrint.setText("Print");
        jButtonPrint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonPrint_actionPerformed(e);
            }
        });
        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jSplitPane1.add(jScrollPaneTree, JSplitPane.LEFT);
        jSplitPane1.add(jScrollPaneGantt, JSplitPane.RIGHT);
        contentPane.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jButtonPack, null);
        jPanel1.add(jButtonPrint, null);
        jScrollPaneTree.getViewport().add(jTree1, null);
        contentPane.add(jSplitPane1, BorderLayout.CENTER);
        // The tree side starts 185 pixels wide out of the 400-pixel frame.
        jSplitPane1.setDividerLocation(185);

        {
            JViewport v = new JViewport();
            v.add(treeHead);
            jScrollPaneTree.setColumnHeader(v);
        }
        ganttHead = new GanttPaneHead(ganttPanel1);
        {
            JViewport v = new JViewport();
            v.add(ganttHead);
            jScrollPaneGantt.setColumnHeader(v);
        }

        // The tree never shows its own vertical bar; its vertical position is driven from the
        // chart by the listeners below. Both panes always show a horizontal bar, so their
        // viewports lose the same height and the bottom rows stay level.
        jScrollPaneTree.setVerticalScrollBarPolicy(jScrollPaneTree.
                VERTICAL_SCROLLBAR_NEVER);
        jScrollPaneTree.setHorizontalScrollBarPolicy(jScrollPaneTree.
                HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPaneGantt.setVerticalScrollBarPolicy(jScrollPaneTree.
                VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneGantt.setHorizontalScrollBarPolicy(jScrollPaneTree.
                HORIZONTAL_SCROLLBAR_ALWAYS);
        viewPortTree = jScrollPaneTree.getViewport();
        viewPortGannt = jScrollPaneGantt.getViewport();

        // Copies only y from the chart into the tree and keeps the tree's own x, so horizontal
        // chart scrolling never shifts the tree.
        viewPortGannt.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (e.getSource() == this)
                    return;
                Point p = viewPortTree.getViewPosition();
                p.y = viewPortGannt.getViewPosition().y;
                viewPortTree.setViewPosition(p);
            }
        });
        // Mirror of the listener above: scrolling the tree moves the chart to the same y while the
        // chart keeps its own x.
        viewPortTree.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (e.getSource() == this)
                    return;
                Point p = viewPortGannt.getViewPosition();
                p.y = viewPortTree.getViewPosition().y;

                viewPortGannt.setViewPosition(p);
            }
        });

        // A non-null tip text registers the chart with Swing's tooltip manager, which then asks
        // GanttPanel.getToolTipText(MouseEvent) for a tip at each pointer position.
        ganttPanel1.setToolTipText("");
        // Must run after viewPortGannt is assigned above, since it reads and moves that viewport.
        scrollToToday();

    }

    /**
     * Puts today's column 10 pixels in from the left edge of the chart viewport and keeps the
     * current y; for example, a today position of 500 gives a view x of 490.
     */
    void scrollToToday() {
        Point p = viewPortGannt.getViewPosition();
        int todayX = ganttPanel1.getTodayPosX();
        p.x = todayX - 10;
        viewPortGannt.setViewPosition(p);
    }

    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            System.exit(0);
        }
    }

    /**
     * Narrows the chart's date range to the begin and end of row 0, the tree's root row. The
     * header follows through its property-change listener when the panel reports the range change.
     */
    void jButtonPack_actionPerformed(ActionEvent e) {
        ganttPanel1.setMinDate(ganttPanel1.getBeginDate(0));
        ganttPanel1.setMaxDate(ganttPanel1.getEndDate(0));
    }

    void jButtonPrint_actionPerformed(ActionEvent e) {

    }
}

/**
 * Forwards Pack clicks to the frame's handler.
 */
class FrameTest_jButtonPack_actionAdapter
        implements java.awt.event.ActionListener {
    FrameTest adaptee;

    FrameTest_jButtonPack_actionAdapter(FrameTest adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonPack_actionPerformed(e);
    }
}
