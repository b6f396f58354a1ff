/*
 * Builds a Swing panel split in two by a BorderLayout: a left column with a monitor time window
 * label and from and to date editors, and a center column with a threshold issue label, a scrolled
 * table and a row holding Go To and Delete buttons. The constructor calls jbInit once, which first
 * sets each component's properties and then nests the components into one another. The table's
 * columns and rows come from a ThresholdTableModel created in jbInit.
 */
package com.ixnetra.essp.pms.threshold;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.ixnetra.component.texteditor.BtnTextEditor;
import com.ixnetra.essp.pms.PmsFunction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class DetailsPanel extends JPanel implements PmsFunction {
    /**
     * jPanel1 is the left column and jPanel2 the center one; jPanel3 is a spacer, jPanel4 wraps
     * the scroll pane and jPanel5 holds the two buttons.
     */
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JLabel jLabelMonitor = new JLabel();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    BtnTextEditor btnTextEditorFromDate = new BtnTextEditor();
    BtnTextEditor btnTextEditorToDate = new BtnTextEditor();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JLabel jLabelThresholdIssue = new JLabel();
    JButton jButtonDelete = new JButton();
    JButton jButtonGoTo = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    JScrollPane jScrollPaneThreshold = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JTable jTableThreshold = new JTable();

    public DetailsPanel() {
        try{
            jbInit();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void open() {
    }

    public void save() {
    }

    public void load() {
    }

    public void submit() {
    }

    public static void main(String args[]) {
        new DetailsPanel();
    }
    private void jbInit() throws Exception {

      this.setLayout(borderLayout1);
      jPanel1.setBorder(BorderFactory.createEtchedBorder());
      jPanel1.setPreferredSize(new Dimension(200, 150));
      jPanel1.setLayout(verticalFlowLayout1);
      jPanel2.setPreferredSize(new Dimension(520, 150));
      jPanel2.setLayout(verticalFlowLayout2);
      jPanel2.setBorder(BorderFactory.createEtchedBorder());
      // Sets 5-pixel gaps between the regions of this panel's BorderLayout.
      borderLayout1.setHgap(5);
      borderLayout1.setVgap(5);
      jLabelMonitor.setText("Monitor Time Window");
      // jPanel3 has no children; its 10-pixel height only pushes the date editors below the
      // monitor label.
      jPanel3.setPreferredSize(new Dimension(186, 10));
      btnTextEditorFromDate.setMinimumSize(new Dimension(223, 26));
      btnTextEditorFromDate.setDisplay("From Date");
      btnTextEditorFromDate.setValue("");
      btnTextEditorFromDate.setNameSize(new Dimension(50,26));
      btnTextEditorToDate.setOpaque(true);
      btnTextEditorToDate.setDisplay("To Date");
      btnTextEditorToDate.setValue("");
      btnTextEditorToDate.setNameSize(new Dimension(50,26));
      jPanel5.setBorder(BorderFactory.createEtchedBorder());
      jPanel5.setDebugGraphicsOptions(0);
      jPanel5.setLayout(flowLayout1);
      jPanel4.setBorder(BorderFactory.createEtchedBorder());
      jPanel4.setPreferredSize(new Dimension(591, 100));
      jPanel4.setLayout(borderLayout2);
      jLabelThresholdIssue.setOpaque(false);
      jLabelThresholdIssue.setText("Threshold Issues");
      jButtonDelete.setText("Delete");
      jButtonGoTo.setText("Go To");
      // Left alignment keeps Go To and Delete at the left edge of their row instead of centered.
      flowLayout1.setAlignment(FlowLayout.LEFT);
      jScrollPaneThreshold.setEnabled(true);
      jScrollPaneThreshold.setForeground(Color.black);
      jScrollPaneThreshold.setDoubleBuffered(false);
      jScrollPaneThreshold.setMaximumSize(new Dimension(32767, 32767));
      jScrollPaneThreshold.setMinimumSize(new Dimension(735, 200));
      jScrollPaneThreshold.setOpaque(true);
      jScrollPaneThreshold.setPreferredSize(new Dimension(735, 230));
      jTableThreshold.setMinimumSize(new Dimension(90, 48));
      // The maximum height is 48 with a row height of 16; the preferred size follows the rows of
      // the model so the scroll pane can reach every row.
      jTableThreshold.setMaximumSize(new Dimension(Integer.MAX_VALUE, 48));
      jTableThreshold.setDoubleBuffered(false);
      jTableThreshold.setDebugGraphicsOptions(0);
      jTableThreshold.setEnabled(true);
      jTableThreshold.setPreferredSize(null);
      // Cell selection together with column selection lets the user pick single cells or blocks of
      // cells instead of whole rows.
      jTableThreshold.setCellSelectionEnabled(true);
      jTableThreshold.setToolTipText("");
      jTableThreshold.setGridColor(Color.gray);
      jTableThreshold.setColumnSelectionAllowed(true);
      jTableThreshold.setModel(new ThresholdTableModel());
      jTableThreshold.setRowHeight(16);
      // Rows are 16 pixels high with a 1-pixel margin, and gray grid lines with vertical lines
      // separate the cells.
      jTableThreshold.setRowMargin(1);
      jTableThreshold.setShowVerticalLines(true);
      // VerticalFlowLayout stacks children in the order they are added, so jPanel2 shows the issue
      // label, the table panel, then the button row, and jPanel1 shows the label, spacer, from
      // date and to date; interleaving adds to the two panels does not change either order.
      jPanel2.add(jLabelThresholdIssue, null);
      this.add(jPanel1, BorderLayout.WEST);
      jPanel1.add(jLabelMonitor, null);
      this.add(jPanel2, BorderLayout.CENTER);
      jPanel1.add(jPanel3, null);
      jPanel1.add(btnTextEditorFromDate, null);
      jPanel1.add(btnTextEditorToDate, null);
      jPanel2.add(jPanel4, null);
      jPanel4.add(jScrollPaneThreshold, BorderLayout.CENTER);
      // Adding the table to the viewport makes it the scrolled view, so rows beyond the pane's
      // 230-pixel preferred height are reached by scrolling.
      jScrollPaneThreshold.getViewport().add(jTableThreshold, null);
      jPanel2.add(jPanel5, null);
      // Go To is added before Delete, so in the left-aligned FlowLayout it sits leftmost.
      jPanel5.add(jButtonGoTo, null);
      jPanel5.add(jButtonDelete, null);

    }
}
