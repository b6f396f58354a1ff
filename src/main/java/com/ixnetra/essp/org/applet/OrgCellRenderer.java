package com.ixnetra.essp.org.applet;

import java.awt.Component;

/**
 * This interface defines the method required by any object that displays
 * the data for a particular cell in a OrgGraph.
 */
public interface OrgCellRenderer {
    /**
     * getOrgCellRendererComponent
     *
     * @param frame OrgGraph that is asking the renderer to draw
     * @param value Object the value of the cell to be rendered.  It is up to the specific
     *        renderer to interpret and draw the value.
     * @param isSelected boolean true if the cell is to be rendered with 
     *         the selection highlighted; otherwise false
     * @param hasFocus boolean if true, render cell appropriately
     * @param expanded boolean whether the cell's node is expanded
     * @param leaf boolean whether the cell's node is a leaf
     */
    public Component getOrgCellRendererComponent(OrgGraph frame, 
                                            Object value, boolean isSelected, boolean hasFocus,
                                            boolean expanded, boolean leaf);
    
}
