/*
 * Builds the demo window: a right-aligned button bar at the top and a split pane with the task
 * tree on the left and the Example chart on the right. Each side sits in its own scroll pane with
 * a column header, a plain button over the tree and a GanttPaneHead timeline over the chart. Two
 * change listeners copy the vertical view position between the viewports, and the tree's vertical
 * bar is hidden so the chart's bar drives both. At startup the chart scrolls so that today is near
 * the left edge.
 */
package com.ixnetra.component.gantt;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FrameTest extends JFrame {
    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    JSplitPane jSplitPane1 = new JSplitPane();
    Example example = new Example();
    JScrollPane jScrollPaneGantt = new JScrollPane(example);
    JScrollPane jScrollPaneTree = new JScrollPane();
    JViewport viewPortGannt;
    JViewport viewPortTree;
    JButton treeHead = new JButton("Tree Title");
    GanttPaneHead ganttHead;
    /**
     * Relies on field order: example must already be built, because the tree shown on the left is
     * the same JTree the chart reads its rows from.
     */
    JTree jTree1 = example.getTree();
    JPanel jPanel1 = new JPanel();
    JButton jButtonPack = new JButton();
    JButton jButtonPrint = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();

    /**Construct the frame*/
    public FrameTest() {
        // Lets processWindowEvent receive the closing event even when no window listener is
        // registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**Component initialization*/
    private void jbInit() throws Exception  {
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        this.setSize(new Dimension(400, 300));
        this.setTitle("Frame Title");
        jScrollPaneGantt.getViewport().setBackground(Color.white);
        treeHead.setPreferredSize(new Dimension(100, 30));
        jButtonPack.setText("Pack");
        jButtonPack.addActionListener(new FrameTest_jButtonPack_actionAdapter(this));
        jButtonPack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jButtonPack_actionPerformed(ae);
            }
        });
        jButtonPrint.setText("Print");
        jButtonPrint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                jButtonPrint_actionPerformed(ae);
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
        // Gives the tree pane 185 pixels of the split.
        jSplitPane1.setDividerLocation(185);
        JViewport treeHeadPort = new JViewport();
        treeHeadPort.add(treeHead);
        jScrollPaneTree.setColumnHeader(treeHeadPort);
        ganttHead = new GanttPaneHead(example);
        ganttHead.setPreferredSize(new Dimension(100, 30));
        JViewport ganttHeadPort = new JViewport();
        ganttHeadPort.add(ganttHead);
        jScrollPaneGantt.setColumnHeader(ganttHeadPort);
        // The tree has no vertical bar of its own; it follows the chart's bar through the
        // listeners below.
        jScrollPaneTree.setVerticalScrollBarPolicy(ScrollPaneConstants.
                VERTICAL_SCROLLBAR_NEVER);
        jScrollPaneTree.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPaneGantt.setVerticalScrollBarPolicy(ScrollPaneConstants.
                VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPaneGantt.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                HORIZONTAL_SCROLLBAR_ALWAYS);
        viewPortTree = jScrollPaneTree.getViewport();
        viewPortGannt = jScrollPaneGantt.getViewport();
        // keep the tree and the gantt area scrolled to the same row
        viewPortGannt.addChangeListener( new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if(e.getSource() == this)return;
                Point point = viewPortTree.getViewPosition();
                point.y = viewPortGannt.getViewPosition().y;
                viewPortTree.setViewPosition(point);
            }
        });
        
        viewPortTree.addChangeListener( new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if(e.getSource() == this)return;
                Point point = viewPortGannt.getViewPosition();
                point.y = viewPortTree.getViewPosition().y;
                viewPortGannt.setViewPosition(point);
            }
        });
        // A non-null tooltip text registers the chart with Swing's tooltip manager.
        example.setToolTipText("");
        
        scrollToToday();
    }

    void scrollToToday(){
        Point point = viewPortGannt.getViewPosition();
        // Places today's x position 10 pixels in from the left of the visible area.
        point.x = example.getTodayPosX() - 10;
        viewPortGannt.setViewPosition(point);
    }

    /**Overridden so we can exit when window is closed*/
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            // Ends the whole JVM when the window is closed.
            System.exit(0);
        }
    }

    /**
     * Row 0 is the root, since JTree shows its root by default. The root's range spans all of its
     * children, so the date window is narrowed to the whole project's range.
     */
    void jButtonPack_actionPerformed(ActionEvent e) {
        example.setMinDate(example.getTaskBeginDate(0));
        example.setMaxDate(example.getTaskEndDate(0));
    }

    void jButtonPrint_actionPerformed(ActionEvent e) {
    }

}
