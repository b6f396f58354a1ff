/*
 * Lays out a panel whose center is a scroll pane showing a Coordinate chart; the constructor
 * builds this once through jbInit and prints, rather than rethrows, any exception it raises.
 */
package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.pwp.draw.Coordinate;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ChartPanel extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane scrollPaneChart = new JScrollPane();
    Coordinate chart = new Coordinate();

    public ChartPanel() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        this.add(scrollPaneChart, BorderLayout.CENTER);
        // Adding the chart to the viewport, not to the scroll pane itself, makes it the view that
        // scrolls.
        scrollPaneChart.getViewport().add(chart, null);
    }
}
