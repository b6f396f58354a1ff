/*
 * Stand-in for JBuilder's jbcl layout library (not available): absolute placement of components
 * by XYConstraints; setWidth/setHeight fix the container's preferred size.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2, Serializable {
    private int width;
    private int height;
    private final Map constraints = new HashMap();

    public XYLayout() {
    }

    public void setWidth(int width) { this.width = width; }
    public int getWidth() { return width; }
    public void setHeight(int height) { this.height = height; }
    public int getHeight() { return height; }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(comp, constraint);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    private XYConstraints of(Component c) {
        XYConstraints xy = (XYConstraints) constraints.get(c);
        return xy == null ? new XYConstraints() : xy;
    }

    private Dimension sizeOf(Component c, XYConstraints xy) {
        Dimension d = c.getPreferredSize();
        return new Dimension(xy.width > 0 ? xy.width : d.width, xy.height > 0 ? xy.height : d.height);
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int w = 0;
            int h = 0;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                XYConstraints xy = of(c);
                Dimension d = sizeOf(c, xy);
                w = Math.max(w, xy.x + d.width);
                h = Math.max(h, xy.y + d.height);
            }
            return new Dimension(in.left + in.right + (width > 0 ? width : w),
                                 in.top + in.bottom + (height > 0 ? height : h));
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                XYConstraints xy = of(c);
                Dimension d = sizeOf(c, xy);
                c.setBounds(in.left + xy.x, in.top + xy.y, d.width, d.height);
            }
        }
    }

    public float getLayoutAlignmentX(Container target) { return 0.5f; }
    public float getLayoutAlignmentY(Container target) { return 0.5f; }
    public void invalidateLayout(Container target) { }
}
