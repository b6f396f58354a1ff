package com.ixnetra.common.sideCompTab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.UIResource;

/**
 * A tabbed pane that shows one more component (a tool panel) at the right end of its tab strip.
 */
public class SideCompTabbedPane extends JTabbedPane {
    /** Holds the side component; a UIResource, so that the tabbed pane's UI takes it for no tab. */
    private static class SideHolder extends JPanel implements UIResource {
        SideHolder(Component comp) {
            super(new BorderLayout());
            setOpaque(false);
            add(comp, BorderLayout.CENTER);
        }
    }

    private SideHolder side;

    public SideCompTabbedPane() {
        super();
    }

    public void setSideComp(Component comp) {
        if (side != null) {
            // The holder is no tab, so this removes the plain child.
            super.remove(side);
            side = null;
        }
        if (comp != null) {
            side = new SideHolder(comp);
            // Appended: the tab pages that came before keep their child indexes (getComponent(0)).
            addImpl(side, null, -1);
        }
        revalidate();
        repaint();
    }

    public void doLayout() {
        // The tab pages are laid out first, then the holder is placed over the strip.
        super.doLayout();
        if (side == null) {
            return;
        }
        Dimension d = side.getPreferredSize();
        int h = d.height;
        // Only BOTTOM aligns to the lower edge; TOP, LEFT and RIGHT all use the top edge.
        int y = getTabPlacement() == BOTTOM ? getHeight() - h : 0;
        // Right-aligned at its preferred size, so it can cover the last tabs when the strip is
        // full.
        side.setBounds(getWidth() - d.width, y, d.width, h);
    }
}
