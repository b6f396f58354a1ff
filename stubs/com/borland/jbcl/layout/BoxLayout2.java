/*
 * Stand-in for JBuilder's jbcl layout library (not available): a javax.swing.BoxLayout that can be
 * made before its container (no-argument constructor, setAxis); it binds to the container it lays out.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;
import javax.swing.BoxLayout;

public class BoxLayout2 implements LayoutManager2, Serializable {
    private int axis = BoxLayout.X_AXIS;
    private transient BoxLayout box;
    private transient Container target;

    public BoxLayout2() {
    }

    public void setAxis(int axis) {
        this.axis = axis;
        box = null;
    }

    public int getAxis() { return axis; }

    private BoxLayout box(Container parent) {
        if (box == null || target != parent) {
            target = parent;
            box = new BoxLayout(parent, axis);
        }
        return box;
    }

    public void addLayoutComponent(Component comp, Object constraints) { }
    public void addLayoutComponent(String name, Component comp) { }
    public void removeLayoutComponent(Component comp) { }
    public Dimension preferredLayoutSize(Container parent) { return box(parent).preferredLayoutSize(parent); }
    public Dimension minimumLayoutSize(Container parent) { return box(parent).minimumLayoutSize(parent); }
    public Dimension maximumLayoutSize(Container parent) { return box(parent).maximumLayoutSize(parent); }
    public float getLayoutAlignmentX(Container parent) { return box(parent).getLayoutAlignmentX(parent); }
    public float getLayoutAlignmentY(Container parent) { return box(parent).getLayoutAlignmentY(parent); }
    public void invalidateLayout(Container parent) { box(parent).invalidateLayout(parent); }
    public void layoutContainer(Container parent) { box(parent).layoutContainer(parent); }
}
