/*
 * Represents one Gantt task as a tree node whose user object is a Calendar array, with index 0 as
 * the begin, index 1 as the end and an optional index 3 that is compared with the end. A node also
 * carries a completion fraction and a set of linked nodes. For a parent, reading the user object
 * rewrites its own range to span its children; the rewrite recurses because each child is read the
 * same way. toString turns the range into the label the tree shows.
 */
package com.ixnetra.component.gantt;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;

import javax.swing.tree.DefaultMutableTreeNode;

class CalTreeNode extends DefaultMutableTreeNode{
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Nodes this node is linked to; the links are kept only on this side.
     */
    HashSet links = new HashSet();
    double finRate = 0d;
    NumberFormat nf = new DecimalFormat("#0.0");
    public CalTreeNode(Calendar[] userObject) {
        super(userObject);
    }
    
    public CalTreeNode(Calendar[] userObject, double finRate) {
        super(userObject);
        this.finRate = finRate;
    }
    
    public void addLink(CalTreeNode node){
        if (!links.contains(node))
            links.add(node);
    }
    
    public void removeLink(CalTreeNode node){
        links.remove(node);
    }
    
    public CalTreeNode[] getLinks(){
        CalTreeNode[] childArray = new CalTreeNode[links.size()];
        links.toArray(childArray);
        return childArray;
    }

    public double getFinRate() {
        return finRate;
    }

    public void setFinRate(double finRate) {
        // Values above 1 become 1, so 1.5 is stored as 1. Negative values are stored as given.
        if(finRate > 1)finRate = 1;
        this.finRate = finRate;
    }

    public Object getUserObject(){
        if (this.isLeaf()){
            return super.getUserObject();
        }
        else{
            // a parent's range is widened to span all of its children
            Calendar[] range = (Calendar[])super.getUserObject();
            // When count is 0 the first child's dates are copied unconditionally, so the parent's
            // own starting dates never affect the result. The parent's Calendars are changed in
            // place: children spanning July 1–30 and August 1–31 leave the parent at July 1–August
            // 31.
            int count = 0;
            Enumeration enumChild = children();
            while(enumChild.hasMoreElements()){
                Calendar[] time = (Calendar[])((CalTreeNode)enumChild.nextElement()).getUserObject();
                if (count == 0 ||
                        range[0].getTimeInMillis() > time[0].getTimeInMillis())
                    range[0].setTimeInMillis(time[0].getTimeInMillis());
                if (count == 0 ||
                        range[1].getTimeInMillis() < time[1].getTimeInMillis())
                    range[1].setTimeInMillis(time[1].getTimeInMillis());
                count++;
            }
            return range;
        }
    }

    public String toString(){
        Calendar[] time = (Calendar[])getUserObject();
        String title = df.format(time[0].getTime()) + "~" +
                df.format(time[1].getTime());
        // Four-element arrays show only the delay state, never the percentage. If index 3 equals
        // the end, no suffix is added.
        if (time.length >= 4){
            if (time[3].after(time[1])) {
                title += " (Delayed)";
            }
            if (time[3].before(time[1])) {
                title += " (Aheaded)";
            }
        }
        else{
            // The 1e-6 threshold hides a zero rate; a rate of 0.3 is shown as "(30.0%)".
            if (finRate > 1e-6){
                title += " (" + nf.format(finRate * 100) + "%)";
            }
        }
        return title;
    }
}
