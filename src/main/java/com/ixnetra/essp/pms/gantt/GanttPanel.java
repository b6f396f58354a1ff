/*
 * Supplies the row data for a Gantt chart whose rows are the visible rows of a JTree; every row
 * lookup resolves the row to its tree node through the tree path. Each node's user object is a
 * Calendar array: indices 0 and 1 hold the row's begin and end. When the array has four or more
 * entries, indices 2 and 3 hold the pair behind the ...3 methods. The ...2 methods derive a
 * progress bar from the node's finish rate, and the fill color of the ...3 bar compares its end
 * with the row's end. Setters rewrite the calendars or the rate in place and repaint both the
 * chart and the tree.
 */
package com.ixnetra.essp.pms.gantt;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class GanttPanel
        extends AbstractGanttPanel {

    /**
     * Uses the caller's tree as it is; no date range is set here.
     */
    public GanttPanel(JTree aTree) {
        setTree(aTree);
    }

    /**
     * Builds the sample tree and a fixed range; GregorianCalendar months are zero-based.
     */
    public GanttPanel() {
        setTree(makeSampleTree());
        setMinDate(new GregorianCalendar(2004, 4, 20).getTime());
        setMaxDate(new GregorianCalendar(2005, 1, 1).getTime());
    }

    public String getToolTip() {
        return "test";
    }

    /**
     * Returns null, meaning no tip, for rows past the last one or when the pointer lies outside
     * the row's begin-to-end x span. Otherwise the tip is the node's text.
     */
    public String getToolTipText(MouseEvent e) { //Overriden to display tips only when mouse point within gantt bar area.
        Point p = e.getPoint();
        int iRow = getRowAtPoint(p);
        if (iRow >= getRowCount()) {
            return null;
        }
        int x0 = getBeginPosX(iRow);
        int x1 = getEndPosX(iRow);
        if (p.x < x0 || p.x > x1) {
            return null;
        }
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(iRow).getLastPathComponent();
        return aNode.toString();

    }

    /**
     * Converts each linked node into its current row index. JTree.getRowForPath gives -1 for a
     * link whose path is hidden under a collapsed ancestor, so callers must handle -1 entries. A
     * node with no links yields an empty array.
     */
    public int[] getRowLinks(int row) {
        CalTreeNode aNode = (CalTreeNode) tree.getPathForRow(row).
                            getLastPathComponent();
        CalTreeNode[] links = aNode.getLinks();
        int[] rows = new int[links.length];
        for (int i = 0; i < links.length; i++) {
            CalTreeNode aLink = links[i];
            TreePath aPath = new TreePath(aLink.getPath());
            rows[i] = tree.getRowForPath(aPath);
        }
        return rows;
    }

    /**
     * Changes the Calendar inside the node in place, so any other holder of that array sees the
     * new date. Only the hour is cleared; minutes and seconds from the given date remain.
     */
    public void setBeginDate(int row, Date date) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        dates[0].setTime(date);
        dates[0].set(Calendar.HOUR_OF_DAY, 0);
        repaint();
        tree.repaint();
    }

    /**
     * Pushes the end to the day's maximum hour 23, minute 59 and second 59 minus 1, giving
     * 23:59:58.
     */
    public void setEndDate(int row, Date date) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        dates[1].setTime(date);
        dates[1].set(Calendar.HOUR_OF_DAY, dates[1].getActualMaximum(Calendar.HOUR_OF_DAY));
        dates[1].set(Calendar.MINUTE, dates[1].getActualMaximum(Calendar.MINUTE));
        dates[1].set(Calendar.SECOND, dates[1].getActualMaximum(Calendar.SECOND) - 1);
        repaint();
        tree.repaint();
    }

    /**
     * Plain read of index 0; the cast fails if a node's user object is not a Calendar array.
     */
    public Date getBeginDate(int row) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        return dates[0].getTime();
    }

    public Date getEndDate(int row) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        return dates[1].getTime();

    }

    public boolean isLeaf(int row) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        return aNode.isLeaf();
    }

    /**
     * Begin of bar 3, or null when the node's array has fewer than four entries.
     */
    public Date getBeginDate3(int row) {
        return getActualBeginDate(row);
    }

    private Date getActualBeginDate(int row) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        if (dates.length >= 4) {
            return dates[2].getTime();
        }
        else {
            return null;
        }
    }

    public Date getEndDate3(int row) {
        return getActualEndDate(row);
    }

    private Date getActualEndDate(int row) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        if (dates.length >= 4) {
            return dates[3].getTime();
        }
        else {
            return null;
        }
    }

    public void setBeginDate3(int row, Date beginDate) {
        setActualBeginDate(row, beginDate);
        repaint();
        tree.repaint();
    }

    /**
     * Returns without change for nodes whose array lacks the two extra entries. Unlike
     * setBeginDate3, it does not repaint.
     */
    public void setActualBeginDate(int row, Date beginDate) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        if (dates.length < 4) {
            return;
        }

        dates[2].setTime(beginDate);
        dates[2].set(Calendar.HOUR_OF_DAY, 0);
    }

    public void setEndDate3(int row, Date endDate) {
        setActualEndDate3(row, endDate);
        repaint();
        tree.repaint();
    }

    /**
     * Applies the same end-of-day rounding as setEndDate, 23:59:58, with the maxima read from the
     * index-1 calendar. It does not repaint; setEndDate3 does.
     */
    public void setActualEndDate3(int row, Date endDate) {
        DefaultMutableTreeNode aNode = (DefaultMutableTreeNode) tree.
                getPathForRow(row).getLastPathComponent();
        Calendar[] dates = (Calendar[]) aNode.getUserObject();
        if (dates.length < 4) {
            return;
        }
        dates[3].setTime(endDate);
        dates[3].set(Calendar.HOUR_OF_DAY, dates[1].getActualMaximum(Calendar.HOUR_OF_DAY));
        dates[3].set(Calendar.MINUTE, dates[1].getActualMaximum(Calendar.MINUTE));
        dates[3].set(Calendar.SECOND, dates[1].getActualMaximum(Calendar.SECOND) - 1);
    }

    public Color getLeafFillColor3(int row) {
        return getActualBarFillColor(row);
    }

    /**
     * Compares the end of bar 3 with the row end in whole half-day units, truncated toward zero.
     * For example, 36 hours late gives 3 and red, 6 hours early gives 0 and the default color, and
     * 24 hours early gives -2 and green. Rows without bar 3 also get the default color.
     */
    private Color getActualBarFillColor(int row) {

        Date date3 = getEndDate3(row);
        if (date3 == null) {
            return LEAF_FILL_COLOR_3;
        }
        Date date1 = getEndDate(row);
        // The divisor, 43,200,000 ms per half day, fits in an int, so this product does not
        // overflow.
        int iDiffDay = (int) ( (date3.getTime() - date1.getTime()) / (1000 * 60 * 60 * 12));
        if (iDiffDay == 0) {
            return LEAF_FILL_COLOR_3;
        }
        else if (iDiffDay > 0) {
            return Color.red;
        }
        else {
            return Color.GREEN;
        }

    }

    /**
     * A progress bar starts at the row's begin, but only for leaf rows with no bar 3 and a finish
     * rate of at least one millionth. Otherwise null hides it.
     */
    public Date getBeginDate2(int row) {
        if (!isLeaf(row)) {
            return null;
        }
        if (hasBar3(row)) {
            return null;
        }
        CalTreeNode aNode = (CalTreeNode) tree.getPathForRow(row).
                            getLastPathComponent();
        double rate = aNode.getFinRate();
        if (rate < 0.000001) { //< 0.0001%
            return null;
        }
        return getBeginDate(row);
    }

    /**
     * Progress end is interpolated by rate across the begin-to-end span: a 10-day span at rate .3
     * ends 3 days after begin. Unlike getBeginDate2, there is no leaf or bar-3 check here.
     */
    public Date getEndDate2(int row) {
        double rate = getRate(row);
        Date date1 = getBeginDate(row);
        Date date2 = getEndDate(row);
        long addMillSec = (long) ( (date2.getTime() - date1.getTime()) * rate);
        return new Date(date1.getTime() + addMillSec);
    }

    /**
     * Returns the raw finish rate with no range check; getEndDate2 uses it directly as the
     * interpolation factor.
     */
    public double getRate(int row) {
        CalTreeNode aNode = (CalTreeNode) tree.getPathForRow(row).
                            getLastPathComponent();
        double rate = aNode.getFinRate();
        return rate;
    }

    public void setBeginDate2(int row, Date beginDate) { //cannot be modified right now
    }

    /**
     * Inverse of getEndDate2: the rate is the new end's offset from begin divided by the span, so
     * dragging to the midpoint gives .5. The result is not clamped: an end past the row end gives
     * a rate above 1, and one before begin gives a negative rate. A zero-length span gives
     * Infinity or NaN, because the division is done in double.
     */
    public void setEndDate2(int row, Date endDate) {
        CalTreeNode aNode = (CalTreeNode) tree.getPathForRow(row).
                            getLastPathComponent();
        long date1 = getBeginDate(row).getTime();
        long date2 = getEndDate(row).getTime();

        double finRate = (double) (endDate.getTime() - date1) / (date2 - date1);
        aNode.setFinRate(finRate);
        repaint();
        tree.repaint();
    }

    /**
     * Bars 2 and 3 are editable on every row, the main bar only on leaf rows.
     */
    public boolean isEditable3(int row) {
        return true;
    }

    public boolean isEditable2(int row) {
        return true;
    }

    public boolean isEditable(int row) {
        return isLeaf(row);
    }

    /**
     * Chart rows use the tree's row height so they line up with the tree rows.
     */
    public int getRowHeight() {
        return tree.getRowHeight();
    }

    /**
     * Builds a sample tree of CalTreeNode rows. Some parent rows carry two calendars set to the
     * current time, two leaves carry four calendars and so show bar 3, and several nodes pass a
     * second argument of .3. The first child is linked to a child of the second row and to the
     * third row, and the fifth row links back to the first child.
     */
    static JTree makeSampleTree() {
        CalTreeNode aRoot = new CalTreeNode(new Calendar[]
                                            {
                                            new GregorianCalendar(),
                                            new GregorianCalendar()});
        CalTreeNode aNode = new CalTreeNode(new Calendar[]
                                            {
                                            new GregorianCalendar(2004, 6, 1),
                                            new GregorianCalendar(2004, 6, 30),
                                            new GregorianCalendar(2004, 6, 1),
                                            new GregorianCalendar(2004, 6, 15)}
                                            , .3);
        CalTreeNode linkHead = aNode;
        aRoot.add(aNode);

        aNode = new CalTreeNode(new Calendar[]
                                {new GregorianCalendar(),
                                new GregorianCalendar()});
        CalTreeNode aSubNode;
        aNode.add(aSubNode = new CalTreeNode(new Calendar[]
                                             {
                                             new GregorianCalendar(2004, 7, 1),
                                             new GregorianCalendar(2004, 7, 30),
                                             new GregorianCalendar(2004, 7, 1),
                                             new GregorianCalendar(2004, 7, 30),
        }));
        linkHead.addLink(aSubNode);
        aNode.add(new CalTreeNode(new Calendar[]
                                  {
                                  new GregorianCalendar(2004, 7, 1),
                                  new GregorianCalendar(2004, 7, 30)}, .3));
        aNode.add(new CalTreeNode(new Calendar[]
                                  {
                                  new GregorianCalendar(2004, 7, 1),
                                  new GregorianCalendar(2004, 7, 30)}, .3));

        aRoot.add(aNode);
        aNode = new CalTreeNode(new Calendar[]
                                {
                                new GregorianCalendar(2004, 7, 1),
                                new GregorianCalendar(2004, 7, 31)});
        linkHead.addLink(aNode);
        aRoot.add(aNode);
        aNode = new CalTreeNode(new Calendar[]
                                {new GregorianCalendar(),
                                new GregorianCalendar()});
        aNode.add(new CalTreeNode(new Calendar[]
                                  {
                                  new GregorianCalendar(2004, 7, 1),
                                  new GregorianCalendar(2004, 7, 30)}, .3));
        aNode.add(new CalTreeNode(new Calendar[]
                                  {
                                  new GregorianCalendar(2004, 7, 1),
                                  new GregorianCalendar(2004, 7, 30)}, .3));
        aRoot.add(aNode);
        aNode = new CalTreeNode(new Calendar[]
                                {new GregorianCalendar(),
                                new GregorianCalendar()});
        aNode.addLink(linkHead);
        aNode.add(new CalTreeNode(new Calendar[]
                                  {
                                  new GregorianCalendar(2004, 7, 1),
                                  new GregorianCalendar(2004, 7, 30)}, .3));

        aRoot.add(aNode);

        aNode = new CalTreeNode(new Calendar[]
                                {
                                new GregorianCalendar(2004, 7, 1),
                                new GregorianCalendar(2004, 7, 31)});
        aRoot.add(aNode);
        aNode = new CalTreeNode(new Calendar[]
                                {
                                new GregorianCalendar(2004, 6, 1),
                                new GregorianCalendar(2004, 6, 30)}, .3);
        aRoot.add(aNode);

        aNode = new CalTreeNode(new Calendar[]
                                {
                                new GregorianCalendar(2004, 7, 1),
                                new GregorianCalendar(2004, 7, 30)}, .3);
        aNode.add(new CalTreeNode(new Calendar[]
                                  {
                                  new GregorianCalendar(2004, 7, 1),
                                  new GregorianCalendar(2004, 7, 30)}));
        aRoot.add(aNode);
        aNode = new CalTreeNode(new Calendar[]
                                {
                                new GregorianCalendar(2004, 7, 1),
                                new GregorianCalendar(2004, 7, 31)}, .3);
        aRoot.add(aNode);

        aNode = new CalTreeNode(new Calendar[]
                                {
                                new GregorianCalendar(2004, 6, 1),
                                new GregorianCalendar(2004, 6, 30)}, .3);
        aRoot.add(aNode);

        aNode = new CalTreeNode(new Calendar[]
                                {
                                new GregorianCalendar(2004, 7, 1),
                                new GregorianCalendar(2004, 7, 30)}, .3);
        aNode.add(new CalTreeNode(new Calendar[]
                                  {
                                  new GregorianCalendar(2004, 7, 1),
                                  new GregorianCalendar(2004, 7, 30)}));
        aRoot.add(aNode);

        aNode = new CalTreeNode(new Calendar[]
                                {
                                new GregorianCalendar(2004, 7, 1),
                                new GregorianCalendar(2004, 7, 31)}, .3);
        aRoot.add(aNode);

        JTree tree = new JTree(aRoot);
        return tree;
    }

}
