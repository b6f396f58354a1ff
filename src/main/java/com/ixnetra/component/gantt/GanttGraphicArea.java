package com.ixnetra.component.gantt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

/**
 * Gantt graphic area whose rows are the rows of a JTree, drawn at the scale of GanttPaneHead
 * (DEFALT_ZOOM_FACTOR ms per pixel, x = 0 at the minimum date). Per row: the planned bar (leaves
 * filled, the done part by getProcessRate darker; parents as a summary bar), the actual bar under
 * it when there are actual dates, an arrow to each linked row (TaskRelationship numbers: 0 FS,
 * 1 SS, 2 FF, 3 SF, others FS) and the today line. Dragging an end of a leaf bar moves that date,
 * dragging from a bar to another row links the two rows, a double click opens the task.
 * Changes of the date range are fired as "Property minDate scope" and "Property maxDate scope".
 */
public abstract class GanttGraphicArea extends JComponent {
    static final Color PLAN_COLOR = new Color(51, 102, 204);
    static final Color DONE_COLOR = new Color(0, 0, 102);
    static final Color ACTUAL_COLOR = new Color(0, 153, 0);
    static final Color LINK_COLOR = Color.darkGray;
    static final Color TODAY_COLOR = Color.red;
    /**
     * Pixels either side of a bar end within which a press grabs that end.
     */
    private static final int GRIP = 3;

    protected JTree tree;
    private Date minDate = new Date();
    private Date maxDate = new Date();

    /** Row pressed on, and which end is dragged: -1 begin, 1 end, 0 none (a link is drawn). */
    private int pressRow = -1;
    private int dragEnd;

    public GanttGraphicArea() {
        setOpaque(true);
        setBackground(Color.white);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                pressed(e.getX(), getRowAt(e.getY()));
            }

            public void mouseReleased(MouseEvent e) {
                int row = getRowAt(e.getY());
                // A link needs a press that grabbed no end and a release on a different existing
                // row.
                if (pressRow >= 0 && dragEnd == 0 && row != pressRow && row >= 0 && row < getRowCount()) {
                    addLink(pressRow, row);
                    repaint();
                }
                // Reset on every release, so a drag cannot carry over into the next press.
                pressRow = -1;
            }

            public void mouseClicked(MouseEvent e) {
                int row = getRowAt(e.getY());
                // Clicks below the last row open nothing.
                if (e.getClickCount() == 2 && row < getRowCount()) {
                    doubleClickTask(row);
                }
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) {
                // Only a grabbed end moves; a link drag just waits for the release.
                if (pressRow < 0 || dragEnd == 0) {
                    return;
                }
                // The inverse of getPosX: x pixels times the ms per pixel, counted from minDate.
                // Runs on every motion event, so the setter sees each intermediate date.
                Date date = new Date(getMinDate().getTime() + (long) (e.getX() * GanttPaneHead.DEFALT_ZOOM_FACTOR));
                if (dragEnd < 0) {
                    setTaskBeginDate(pressRow, date);
                } else {
                    setTaskEndDate(pressRow, date);
                }
            }
        });
    }

    // the rows, given by the subclass

    public abstract int getRowHeight();

    public abstract boolean isLeaf(int row);

    public abstract Date getTaskBeginDate(int row);

    public abstract void setTaskBeginDate(int row, Date beginDate);

    public abstract Date getTaskEndDate(int row);

    public abstract void setTaskEndDate(int row, Date endDate);

    public abstract Date getActualBeginDate(int row);

    public abstract void setActualBeginDate(int row, Date beginDate);

    public abstract Date getActualEndDate(int row);

    public abstract void setActualEndDate(int row, Date endDate);

    public abstract double getProcessRate(int row);

    public abstract void setProcessRate(int row, double rate);

    /** Rows (Integer) this row links to; -1 for a row not shown. */
    public abstract Set getLinkedRows(int row);

    public abstract int getLinkType(int startRow, int endRow);

    public abstract void doubleClickTask(int row);

    public abstract void addLink(int startRow, int endRow);

    // tree and date range

    public JTree getTree() {
        return tree;
    }

    public void setTree(JTree aTree) {
        tree = aTree;
        // Expanding or collapsing changes the row count, so the size and the bars must be redone.
        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent e) {
                revalidate();
                repaint();
            }

            public void treeCollapsed(TreeExpansionEvent e) {
                revalidate();
                repaint();
            }
        });
    }

    public Date getMinDate() {
        return minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMinDate(Date date) {
        Date old = minDate;
        minDate = date;
        // Date values that are equal fire nothing.
        firePropertyChange("Property minDate scope", old, date);
        revalidate();
        repaint();
    }

    public void setMaxDate(Date date) {
        Date old = maxDate;
        maxDate = date;
        firePropertyChange("Property maxDate scope", old, date);
        revalidate();
        repaint();
    }

    // geometry

    int getRowCount() {
        return tree == null ? 0 : tree.getRowCount();
    }

    private int rowHeight() {
        int h = getRowHeight();
        // A non-positive height falls back to the tree's first row, then to 16, so getRowAt never
        // divides by zero.
        if (h <= 0 && getRowCount() > 0) {
            h = tree.getRowBounds(0).height;
        }
        return h > 0 ? h : 16;
    }

    int getRowAt(int y) {
        // Integer division: with rows 16 high, y = 40 is row 2; y below the last row gives an
        // index of getRowCount() or more.
        return y / rowHeight();
    }

    int getPosX(Date date) {
        // Dates before minDate give a negative x; the long quotient is cut to int.
        return (int) ((date.getTime() - minDate.getTime()) / GanttPaneHead.DEFALT_ZOOM_FACTOR);
    }

    public int getTodayPosX() {
        return getPosX(new Date());
    }

    public Dimension getPreferredSize() {
        // The width ends at maxDate; the height covers all tree rows currently shown.
        return new Dimension(getPosX(maxDate), getRowCount() * rowHeight());
    }

    private void pressed(int x, int row) {
        // A press below the last row grabs nothing.
        pressRow = row < getRowCount() ? row : -1;
        dragEnd = 0;
        if (pressRow >= 0 && isLeaf(row)) {
            // The end is tested first, so on a bar short enough for both ends to be in reach, the
            // end date is dragged.
            if (Math.abs(x - getPosX(getTaskEndDate(row))) <= GRIP) {
                dragEnd = 1;
            } else if (Math.abs(x - getPosX(getTaskBeginDate(row))) <= GRIP) {
                dragEnd = -1;
            }
        }
    }

    // painting

    protected void paintComponent(Graphics g) {
        Rectangle clip = g.getClipBounds();
        if (clip == null) {
            clip = new Rectangle(getSize());
        }
        g.setColor(getBackground());
        g.fillRect(clip.x, clip.y, clip.width, clip.height);
        int rh = rowHeight();
        for (int row = 0; row < getRowCount(); row++) {
            // All rows are painted whatever the clip, because a link can run from a row outside
            // it.
            paintBars(g, row, row * rh, rh);
            paintLinks(g, row, rh);
        }
        g.setColor(TODAY_COLOR);
        int today = getTodayPosX();
        // Drawn after the bars so it stays on top; it spans the clip only.
        g.drawLine(today, clip.y, today, clip.y + clip.height);
    }

    private void paintBars(Graphics g, int row, int y, int rh) {
        int x0 = getPosX(getTaskBeginDate(row));
        // At least 1 pixel wide, so a zero-length or reversed task still shows.
        int x1 = Math.max(getPosX(getTaskEndDate(row)), x0 + 1);
        Date actualBegin = getActualBeginDate(row);
        Date actualEnd = getActualEndDate(row);
        boolean actual = actualBegin != null && actualEnd != null;
        // With actual dates the planned bar rises and thins to leave room below: with rh = 18 the
        // planned bar is at 3 and 6 high, and the actual bar at 10 and 6 high.
        int top = y + (actual ? rh / 6 : rh / 4);
        int height = actual ? rh / 3 : rh / 2;
        if (isLeaf(row)) {
            g.setColor(PLAN_COLOR);
            g.fillRect(x0, top, x1 - x0, height);
            g.setColor(DONE_COLOR);
            // The done part is the middle third of the bar, its width scaled by the rate (0.5 of a
            // 40-pixel bar is 20), and at least 1 pixel high.
            g.fillRect(x0, top + height / 3, (int) ((x1 - x0) * getProcessRate(row)), Math.max(height / 3, 1));
        } else {
            // Summary bar: half the bar height, at least 2, with a triangle at each end that
            // reaches 2h below top.
            int h = Math.max(height / 2, 2);
            g.setColor(Color.black);
            g.fillRect(x0, top, x1 - x0, h);
            g.fillPolygon(new int[] {x0, x0 + h + 1, x0}, new int[] {top, top + h, top + 2 * h}, 3);
            g.fillPolygon(new int[] {x1, x1 - h - 1, x1}, new int[] {top, top + h, top + 2 * h}, 3);
        }
        if (actual) {
            int a0 = getPosX(actualBegin);
            g.setColor(ACTUAL_COLOR);
            g.fillRect(a0, y + rh / 2 + rh / 12, Math.max(getPosX(actualEnd) - a0, 1), rh / 3);
        }
    }

    private void paintLinks(Graphics g, int row, int rh) {
        Set links = getLinkedRows(row);
        if (links == null) {
            return;
        }
        g.setColor(LINK_COLOR);
        for (Iterator it = links.iterator(); it.hasNext();) {
            int to = ((Integer) it.next()).intValue();
            // Hidden rows (-1), rows past the end and links to the row itself draw nothing.
            if (to < 0 || to >= getRowCount() || to == row) {
                continue;
            }
            int type = getLinkType(row, to);
            // the start row's finish (FS, FF) or start (SS, SF) to the other row's start (FS, SS) or finish
            int xa = getPosX(type == 1 || type == 3 ? getTaskBeginDate(row) : getTaskEndDate(row));
            int xb = getPosX(type == 2 || type == 3 ? getTaskEndDate(to) : getTaskBeginDate(to));
            int ya = row * rh + rh / 2;
            int yb = to * rh + rh / 2;
            // For start-based links (SS, SF) the elbow sits 6 pixels left of both points,
            // otherwise 6 pixels right of xa: an FS link with xa = 100 bends at 106.
            int xm = (type == 1 || type == 3 ? Math.min(xa, xb) : xa) - (type == 1 || type == 3 ? 6 : -6);
            g.drawLine(xa, ya, xm, ya);
            g.drawLine(xm, ya, xm, yb);
            g.drawLine(xm, yb, xb, yb);
            // The tip is at xb and the base 5 pixels back toward the elbow, so the arrow points
            // right when the elbow is to its left.
            int dir = xb >= xm ? -1 : 1;
            g.fillPolygon(new int[] {xb, xb + 5 * dir, xb + 5 * dir}, new int[] {yb, yb - 3, yb + 3}, 3);
        }
    }
}
