/*
 * Stand-in for JBuilder's jbcl layout library (not available): a layout that stacks the
 * components top to bottom, each as wide as the container (less the gaps) and of its preferred height.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public class VerticalFlowLayout implements LayoutManager, Serializable {
    public static final int TOP = 0;
    public static final int MIDDLE = 1;
    public static final int BOTTOM = 2;

    private int alignment = TOP;
    private int hgap = 5;
    private int vgap = 5;

    public VerticalFlowLayout() {
    }

    public void setAlignment(int alignment) { this.alignment = alignment; }
    public int getAlignment() { return alignment; }
    public void setHgap(int hgap) { this.hgap = hgap; }
    public int getHgap() { return hgap; }
    public void setVgap(int vgap) { this.vgap = vgap; }
    public int getVgap() { return vgap; }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    private Dimension size(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int w = 0;
            int h = vgap;
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                w = Math.max(w, d.width);
                h += d.height + vgap;
            }
            return new Dimension(w + 2 * hgap + in.left + in.right, h + in.top + in.bottom);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int width = parent.getWidth() - in.left - in.right - 2 * hgap;
            int used = preferredLayoutSize(parent).height - in.top - in.bottom;
            int free = parent.getHeight() - in.top - in.bottom - used;
            int y = in.top + vgap;
            if (alignment == MIDDLE) {
                y += Math.max(0, free / 2);
            } else if (alignment == BOTTOM) {
                y += Math.max(0, free);
            }
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component c = parent.getComponent(i);
                if (!c.isVisible()) {
                    continue;
                }
                int h = c.getPreferredSize().height;
                c.setBounds(in.left + hgap, y, Math.max(0, width), h);
                y += h + vgap;
            }
        }
    }
}
