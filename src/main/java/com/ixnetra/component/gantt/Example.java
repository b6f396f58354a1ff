/*
 * Sample Gantt data source that builds a JTree of CalTreeNode tasks and answers the chart's
 * row-indexed queries. Each query maps a row to a node through the tree's getPathForRow, so rows
 * are the tree's currently visible rows, and expanding or collapsing a node changes which task a
 * row means. A row must be visible, because getPathForRow returns null otherwise. Setters change
 * the node's Calendars in place and repaint both this area and the tree, whose labels are built
 * from the same dates.
 */
package com.ixnetra.component.gantt;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class Example extends GanttGraphicArea {

    public Example() {
        setTree(makeSampleTree());
        
        // Calendar months are zero-based, so the window runs from 20 May 2004 to 1 February 2005.
        setMinDate(new GregorianCalendar(2004, 4, 20).getTime());
        setMaxDate(new GregorianCalendar(2005, 1, 1).getTime());
    }
    static JTree makeSampleTree() {
        // Parents are given current-time Calendars because their range is replaced by their
        // children's span whenever it is read.
        CalTreeNode root = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(), new GregorianCalendar()});
        // A1 is planned for 1–30 July, and index 3 holds 15 July. Because that is before the end,
        // its label gets the "(Aheaded)" suffix and no percentage, even though its rate is 0.3.
        CalTreeNode A1 = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 6, 1), new GregorianCalendar(2004, 6, 30),
                        new GregorianCalendar(2004, 6, 1), new GregorianCalendar(2004, 6, 15)}, .3d);
        root.add(A1);
        CalTreeNode A3 = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(), new GregorianCalendar()});
        // Index 3 equals the end here, so this task's label has no suffix.
        CalTreeNode A31 = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30),
                        new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)});
        A3.add(A31);
        // A1 is linked to A31 and A4, and A6 is linked to A1; getLinkedRows turns these links into
        // row numbers.
        A1.addLink(A31);
        A3.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)},
                .3d));
        A3.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)},
                .3d));
        root.add(A3);
        CalTreeNode A4 = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 31)});
        A1.addLink(A4);
        root.add(A4);
        
        CalTreeNode A5 = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(), new GregorianCalendar()});
        A5.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)},
                .3d));
        A5.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)},
                .3d));
        root.add(A5);
        CalTreeNode A6 = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(), new GregorianCalendar()});
        A6.addLink(A1);
        A6.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)},
                .3d));
        root.add(A6);
        root.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 31)}));
        root.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 6, 1), new GregorianCalendar(2004, 6, 30)},
                .3d));
        CalTreeNode A7 = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)}
                , .3d);
        A7.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)}));
        root.add(A7);
        root.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 31)}, .3d));
        root.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 6, 1), new GregorianCalendar(2004, 6, 30)},
                .3d));
        CalTreeNode A8 = new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)}
                , .3d);
        A8.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 30)}));
        root.add(A8);
        root.add(new CalTreeNode(
                new Calendar[]{new GregorianCalendar(2004, 7, 1), new GregorianCalendar(2004, 7, 31)}, .3d));
        
        
        return new JTree(root);
    }
    
    /**
     * get the height of each row of graphic.
     */
    public int getRowHeight(){
        // Uses the tree's row height so that each chart row lines up with its tree row.
        return tree.getRowHeight();
    }
    
    public boolean isLeaf(int row){
        return ((DefaultMutableTreeNode)(tree.getPathForRow(row).
                getLastPathComponent())).isLeaf();
    }
    
    public Date getTaskBeginDate(int row){
        return ((Calendar[])((DefaultMutableTreeNode)(tree.getPathForRow(row).
                getLastPathComponent())).getUserObject())[0].getTime();
    }
    
    public void setTaskBeginDate(int row, Date beginDate){
        Calendar[] time = (Calendar[])((DefaultMutableTreeNode)(tree.
                getPathForRow(row).getLastPathComponent())).getUserObject();
        time[0].setTime(beginDate);
        // Only the hour is zeroed; the minutes and seconds of beginDate are kept.
        time[0].set(Calendar.HOUR_OF_DAY, 0);
        repaint();
        tree.repaint();
    }
    
    public void setTaskEndDate(int row, Date endDate){
        Calendar[] time = (Calendar[])((DefaultMutableTreeNode)(tree.
                getPathForRow(row).getLastPathComponent())).getUserObject();
        time[1].setTime(endDate);
        // The end is pushed to the last hour and minute of its day, with seconds at the maximum
        // minus one, so 59 gives 23:59:58.
        time[1].set(Calendar.HOUR_OF_DAY, time[1].getActualMaximum(Calendar.HOUR_OF_DAY));
        time[1].set(Calendar.MINUTE, time[1].getActualMaximum(Calendar.MINUTE));
        time[1].set(Calendar.SECOND, time[1].getActualMaximum(Calendar.SECOND) - 1);
        repaint();
        tree.repaint();
    }
    
    public Date getTaskEndDate(int row){
        return ((Calendar[])((DefaultMutableTreeNode)(tree.getPathForRow(row).
                getLastPathComponent())).getUserObject())[1].getTime();
    }
    
    public Date getActualBeginDate(int row){
        return null;
    }
    
    public void setActualBeginDate(int row, Date beginDate){
    }
    
    public Date getActualEndDate(int row){
        return null;
    }
    
    public void setActualEndDate(int row, Date endDate){
    }
    
    public double getProcessRate(int row){
        return ((CalTreeNode)(tree.getPathForRow(row).
                getLastPathComponent())).getFinRate();
    }
    
    public void setProcessRate(int row, double rate){
        ((CalTreeNode)(tree.getPathForRow(row).getLastPathComponent())).
                setFinRate(rate);
        // Both components are repainted because the tree label shows the rate too.
        repaint();
        tree.repaint();
    }
    
    public Set getLinkedRows(int row){
        HashSet set = new HashSet();
        if (row == 4){
            Integer start = new Integer(3);
            Integer end = new Integer(4);
            set.add(start);
            set.add(end);
            return set;
        }
        // Each linked node's full path is converted back to a row. getRowForPath gives -1 for a
        // node hidden under a collapsed parent, so -1 can appear in the set.
        CalTreeNode node = (CalTreeNode)(tree.getPathForRow(row).
                getLastPathComponent());
        CalTreeNode[] linkedNodes = node.getLinks();
        for (int i = 0; i < linkedNodes.length; i++) {
            CalTreeNode link = linkedNodes[i];
            TreePath linkPath = new TreePath(link.getPath());
            Integer linkRow = new Integer(tree.getRowForPath(linkPath));
            set.add(linkRow);
        }
        
        return set;
    }
    
    public int getLinkType(int startRow, int endRow){
        return 4;
    }
    
    public void doubleClickTask(int row){
    }
    
    /**
     * The link is stored only on the start row's node.
     */
    public void addLink(int startRow, int endRow) {
        ((CalTreeNode)tree.getPathForRow(startRow).getLastPathComponent()).
                addLink((CalTreeNode)tree.getPathForRow(endRow).
                getLastPathComponent());
    }

}
